package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.zenvovia.happy.look.reward.AdFreeConfig;

/**
 * The app facts that ad requests and revenue reports carry.
 */
public final class AdConfigProvider {
    private AdConfigProvider() {
    }

    /** This app's package info; throws when the package manager cannot answer. */
    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * The rates of ad-free time bought with coins: remote config "ads_free_config" (JSON), or null
     * when it is unset, unreadable or Firebase is not set up (the callers then use their defaults).
     */
    public static AdFreeConfig getAdFreeConfig() {
        try {
            // Without a Firebase app getInstance throws IllegalStateException.
            String json = FirebaseRemoteConfig.getInstance().getString("ads_free_config");
            return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AdFreeConfig.class);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
