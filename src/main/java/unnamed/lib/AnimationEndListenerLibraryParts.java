// Library-internal part (TradPlus's count-down view) of the merged class AnimationEndListener,
// moved aside: nothing in the app builds it with a type other than 0; kept out of the build.
package unnamed.lib;

import com.tp.adx.sdk.ui.views.CountDownAnimiView;

final class AnimationEndListenerLibraryParts {
    void onAnimationEnd() {
                // Any type other than 0 assumes view is a CountDownAnimiView; any other view makes
                // the cast throw.
                final AnimationCallbacks callbacks = ((CountDownAnimiView) this.view).i;
                // The callback may be unset. The view becomes clickable whether or not it exists.
                if (callbacks != null) {
                    ((CountDownEndCallback) callbacks).listener.onCountDownFinished();
                }
                ((CountDownAnimiView) this.view).setClickable(true);
    }
}
