/*
 * Runs when posted, and the kind picks the action: kind 0 shrinks the view to a quarter of its
 * size toward its bottom-left corner over 800 ms, and any other kind only asks for a new layout.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class AnimateScaleRunnable implements Runnable {
	public final int kind;
	public final View view;

	public AnimateScaleRunnable(View view, int i) {
		this.kind = i;
		this.view = view;
	}

	@Override
	public final void run() {
		View view = this.view;
		switch (this.kind) {
			case 0:
				AppLog2.log("ObjectAnimator", "ScaleX:" + view.getScaleX());
				// The animation starts only when scaleX is at least 1, so a view already below
				// full size is not shrunk again.
				if (!(view.getScaleX() < 1.0f)) {
					ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.25f);
					ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.25f);
					ofFloat.setDuration(800L);
					ofFloat2.setDuration(800L);
					view.setPivotX(0.0f);
					// The pivot at (0, height) is the bottom-left corner, so a 200px-tall view
					// shrinks toward the point (0, 200).
					view.setPivotY(view.getHeight());
					AnimatorSet animatorSet = new AnimatorSet();
					animatorSet.playTogether(ofFloat, ofFloat2);
					animatorSet.start();
					animatorSet.addListener(new AnimationEndListener(view, 0));
					view.setTag(animatorSet);
					return;
				}
				return;
			default:
				view.requestLayout();
				return;
		}
	}
}
