/*
 * Answers whether a touch start point lies on a view, either directly or by delegating down a
 * chain.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public final class TouchBoundsChecker implements BoundsChecker {
	public boolean allowOverlap;
	public BoundsChecker next;
	public PointF startPoint;

	public final boolean isPointOnView(View view) {
		// When a next checker is set, the answer comes entirely from it, so only the last
		// checker's point and flag are used; a next checker of another BoundsChecker type fails
		// the cast.
		BoundsChecker boundsChecker = this.next;
		if (boundsChecker != null) {
			return ((TouchBoundsChecker) boundsChecker).isPointOnView(view);
		}
		return TouchUtils.isPointOnView(view, this.startPoint);
	}

	public final boolean isViewPointVisible(View view) {
		BoundsChecker boundsChecker = this.next;
		if (boundsChecker != null) {
			return ((TouchBoundsChecker) boundsChecker).isViewPointVisible(view);
		}
		return TouchUtils.isPointVisible(view, this.startPoint, this.allowOverlap);
	}
}
