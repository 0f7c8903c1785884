/*
 * Reports whether an ad network SDK can be loaded in the running app. It touches a class from that
 * SDK and catches the failure when the SDK is absent. isAdapterAvailable maps a lowercase network
 * name to one such probe, sends "bigo" to isBigoAvailable, and returns false for any other name.
 */
package unnamed;

import android.text.TextUtils;

import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.api.PangleAd;
import com.google.android.gms.ads.MobileAds;
import com.tradplus.ads.base.TradPlus;

import sg.bigo.ads.BigoAdSdk;

public abstract class AdapterAvailability {
    public static boolean isBigoAvailable() {
        boolean empty;
        try {
            // Resolving the class literal throws NoClassDefFoundError when the SDK is not on the
            // classpath, which is why the catch covers Error as well as Exception. A loaded class
            // always has a non-empty name, so a successful probe yields true.
            empty = TextUtils.isEmpty(BigoAdSdk.class.getName());
        } catch (Exception | Error e) {
            Logger.error("error : " + e);
            return false;
        }
        return !empty;
    }

    public static boolean isAdapterAvailable(String adapterName) {
        // TextUtils.equals accepts null, so a null name falls through every branch to false.
        // Matching is case-sensitive: "AdMob" returns false.
        if (TextUtils.equals("admob", adapterName)) {
            boolean empty;
            try {
                empty = TextUtils.isEmpty(MobileAds.class.getName());
            } catch (Exception | Error e) {
                Logger.error("error : " + e);
                return false;
            }
            return !empty;
        }
        if (TextUtils.equals("applovin", adapterName)) {
            boolean empty;
            try {
                empty = TextUtils.isEmpty(AppLovinSdk.class.getName());
            } catch (Exception | Error e) {
                Logger.error("error : " + e);
                return false;
            }
            return !empty;
        }
        if (TextUtils.equals("tradplus", adapterName)) {
            boolean empty;
            try {
                empty = TextUtils.isEmpty(TradPlus.class.getName());
            } catch (Exception | Error e) {
                Logger.error("error : " + e);
                return false;
            }
            return !empty;
        }
        if (TextUtils.equals("bigo", adapterName)) {
            return isBigoAvailable();
        }
        if (TextUtils.equals("pangle", adapterName)) {
            boolean empty;
            try {
                empty = TextUtils.isEmpty(PangleAd.class.getName());
            } catch (Exception | Error e) {
                Logger.error("error : " + e);
                return false;
            }
            return !empty;
        }
        return false;
    }
}
