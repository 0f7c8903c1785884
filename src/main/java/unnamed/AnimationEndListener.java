/*
 * Listens for the end of an animator and, depending on a type code fixed at construction, either
 * shrinks a view or falls back to default handling.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final int type;
    public final View view;

    public AnimationEndListener(final View view, final int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.type) {
            default: {
                super.onAnimationEnd(animator);
                return;
            }
            // Type 0 resets the view to quarter scale on both axes once the animation finishes;
            // any other type does only what the adapter does by default.
            case 0: {
                this.view.setScaleY(0.25f);
                this.view.setScaleX(0.25f);
                return;
            }
        }
    }
}
