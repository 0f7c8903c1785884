/*
 * Enlarges a view's touch target by touchSlop pixels on every side and installs it as the parent's
 * TouchDelegate; it must run after layout so that getHitRect returns real bounds.
 */
package unnamed;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchAreaExpander implements Runnable {
    public final View targetView;

    public final int touchSlop;
    public final View parentView;

    public TouchAreaExpander(View targetView, View parentView, int touchSlop) {
        this.targetView = targetView;
        this.touchSlop = touchSlop;
        this.parentView = parentView;
    }

    @Override
    public final void run() {
        Rect touchRect = new Rect();

        View target = this.targetView;
        // The hit rect is in the parent's coordinates, which is what a TouchDelegate on the parent
        // expects. Example: (10,10,50,50) with a slop of 8 becomes (2,2,58,58).
        target.getHitRect(touchRect);

        int slopVariable = this.touchSlop;
        touchRect.top -= slopVariable;
        touchRect.bottom += slopVariable;
        touchRect.left -= slopVariable;
        touchRect.right += slopVariable;

        TouchDelegate delegate = new TouchDelegate(touchRect, target);
        // A view holds one TouchDelegate, so this replaces any delegate the parent already had.
        parentView.setTouchDelegate(delegate);
    }
}
