/* Stand-in for the Bigo Ads SDK (not served): a splash ad; the user skips it before it closes. */
package sg.bigo.ads.api;

import android.app.Activity;

public class SplashAd extends Ad {
    public void show(Activity activity) {
        showFullscreen(() -> ((SplashAdInteractionListener) listener).onAdSkipped());
    }
}
