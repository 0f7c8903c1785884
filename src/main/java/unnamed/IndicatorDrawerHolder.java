/*
 * Holds the indicator drawer that matches the options' style and forwards draw calls to it.
 */
package unnamed;

import android.graphics.Canvas;
import kotlin.jvm.internal.Intrinsics;

public final class IndicatorDrawerHolder implements IndicatorDrawer {
	public BaseIndicatorDrawer mIDrawer;

	public IndicatorDrawerHolder(IndicatorOptions indicatorOptions) {
		Intrinsics.n(indicatorOptions, "indicatorOptions");
		// Calling this from the constructor sets mIDrawer before the first draw, and any later
		// call replaces the drawer.
		setIndicatorOptions(indicatorOptions);
	}

	@Override
	public final void draw(Canvas canvas) {
		IndicatorDrawer indicatorDrawer = this.mIDrawer;
		if (indicatorDrawer != null) {
			indicatorDrawer.draw(canvas);
		} else {
			Intrinsics.b0("mIDrawer");
			throw null;
		}
	}

	public final void setIndicatorOptions(IndicatorOptions indicatorOptions) {
		Intrinsics.n(indicatorOptions, "indicatorOptions");
		BaseIndicatorDrawer baseIndicatorDrawer;
		// Style 2 gives the animated drawer with 0 and style 4 gives it with 1; any other value,
		// such as 3, falls through to the dot drawer.
		int i = indicatorOptions.indicatorStyle;
		if (i == 2) {
			baseIndicatorDrawer = new AnimatedIndicatorDrawer(indicatorOptions, 0);
		} else if (i != 4) {
			baseIndicatorDrawer = new DotIndicatorDrawer(indicatorOptions);
		} else {
			baseIndicatorDrawer = new AnimatedIndicatorDrawer(indicatorOptions, 1);
		}
		this.mIDrawer = baseIndicatorDrawer;
	}
}
