/*
 * Callback contract for a ValueAnimator: per-frame updates, completion, and a state change
 * carrying an int, a string and a flag.
 */
package unnamed;

import android.animation.ValueAnimator;

public interface AnimationCallback {
    void onAnimationUpdate(ValueAnimator valueAnimator);

    void onFinish();

    void onStateChanged(int i, String str, boolean z);
}
