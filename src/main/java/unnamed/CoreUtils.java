package unnamed;

import android.content.Context;

import java.util.List;

/**
 * Ad helpers of the app core.
 */
public final class CoreUtils {
    private CoreUtils() {
    }

    /** Loads the interstitial pids through the ad manager. */
    public static void loadInterstitialAds(Context context, List<String> pids) {
        AdManager.getInstance(context).loadAds("interstitial", pids);
    }
}
