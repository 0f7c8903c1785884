/*
 * Loads and shows MAX app-open, interstitial and rewarded ads behind the AdNetworkAdapter calls.
 * Each load passes the startLoad gate, waits in whenSdkReady, then creates its ad with this object
 * as listener. MAX's load, display, click, hide and reward events come back to the listener
 * methods here. These set the load state and AdShowState and notify the ad callback and reporter.
 * Each show stores its placement in showPlacement, which defaultPlacement later falls back to.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

import java.util.HashMap;

/**
 * AppLovin MAX network adapter: app-open, interstitial and rewarded ads of one MAX ad unit. Every
 * shown ad's revenue comes through AdEventHandler kind 12, which calls reportRevenue here. MAX
 * loads only after its SDK has started with the app's sdk key (manifest meta-data
 * "applovin.sdk.key"); without a key every load fails with code 1.
 */
public final class MaxAdWrapper extends AdNetworkAdapter implements MaxRewardedAdListener {
    /**
     * Each ad field is set on a load of its format and read by that format's isReady check; it
     * stays null until the first such load gets past the SDK wait.
     */
    public MaxInterstitialAd interstitialAd;
    public MaxRewardedAd rewardedAd;
    public MaxAppOpenAd appOpenAd;
    /** Binds the revenue listener (AdEventHandler kind 12) to this adapter. */
    public final ImageTarget2 revenueHolder = new ImageTarget2();

    public MaxAdWrapper() {
        // Every revenue handler these loads create reads the adapter from revenueHolder, so the
        // adapter is set here before any load.
        revenueHolder.adapter = this;
    }

    /** The MAX network name in lower case, "applovin" when the ad is unknown. */
    public static String networkNameOf(MaxAdWrapper wrapper, MaxAd ad) {
        String network = ad != null ? ad.getNetworkName() : null;
        // A null ad or an empty network name gives "applovin"; any other name is lower-cased, so
        // "AdMob" becomes "admob".
        return TextUtils.isEmpty(network) ? "applovin" : network.toLowerCase();
    }

    public static double revenueOf(MaxAdWrapper wrapper, MaxAd ad) {
        return ad != null ? ad.getRevenue() : 0.0;
    }

    /** The sdk key from the manifest, or null. */
    static String sdkKey(Context context) {
        // Any failure while reading the package's meta-data yields null, and so does an absent
        // meta-data bundle.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null ? info.metaData.getString("applovin.sdk.key") : null;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public boolean hasValidConfig() {
        // The key is read from the manifest again on every call.
        return super.hasValidConfig() && !TextUtils.isEmpty(sdkKey(context));
    }

    /** Starts the MAX SDK once; the load waits for it. */
    private void whenSdkReady(Runnable load) {
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        // Once the SDK is initialized, the load runs at once on the calling thread. Otherwise it
        // runs from the initialization callback, after the SDK starts with the manifest key and
        // the "max" mediation provider.
        if (sdk.isInitialized()) {
            load.run();
            return;
        }
        sdk.initialize(AppLovinSdkInitializationConfiguration.builder(sdkKey(context), context).setMediationProvider("max").build(), configuration -> {
            Logger.log("simple", "applovin sdk init successfully");
            load.run();
        });
    }

    @Override
    public String getName() {
        return config != null ? config.name : null;
    }

    @Override
    public String getProviderName() {
        return "applovin";
    }

    public String defaultPlacement(String placement) {
        // A null or empty placement falls back to showPlacement, the one the last show stored. For
        // example, after showInterstitial("unlock"), a call with "" resolves "unlock".
        return resolvePlacement(TextUtils.isEmpty(placement) ? showPlacement : placement);
    }

    public void logRevenue(MaxAd ad, String name, String requestId, Object extra) {
        Logger.log("simple", formatLog("revenue " + revenueOf(this, ad) + " from " + networkNameOf(this, ad) + " , request " + requestId + " , name " + name));
    }

    /** One shown MAX ad's revenue (USD) for its network and placement. */
    public void reportRevenue(String network, double revenue, HashMap<String, String> extras, String placement, Object unused) {
        // The slot id fills both offerName and type. The config name is the network, and the MAX
        // network name goes to adnName. The extras' "network_id" entry is the placement, and the
        // show placement is the scenario. The report goes to the base reportRevenue with
        // revenueHolder's request id, then to the reporter if one is set.
        RevenueReport report = new RevenueReport();
        report.offerName = getSlotId();
        report.revenue = revenue;
        report.adUnit = getAdUnitId();
        report.type = getSlotId();
        report.network = getName();
        report.adnName = network;
        report.placement = extras != null ? extras.get("network_id") : null;
        report.scenario = placement;
        reportRevenue(getAdUnitId(), revenueHolder.requestId, report);
        if (reporter != null) {
            reporter.reportRevenue(context, getName(), "applovin", getSlotId(), getAdUnitId(), revenueHolder.requestId, revenue, network, placement);
        }
    }

    private boolean startLoad() {
        // The checks run in this order, and the first that fails ends the load with its code: 17
        // when ads are disabled, 1 for an invalid config, 3 when isLoading is true.
        if (isAdDisabled()) {
            if (getAdCallback() != null) {
                getAdCallback().onLoadFailed(17);
            }
            return false;
        }
        if (!hasValidConfig()) {
            if (getAdCallback() != null) {
                getAdCallback().onLoadFailed(1);
            }
            return false;
        }
        if (isLoading()) {
            if (getAdCallback() != null) {
                getAdCallback().onLoadFailed(3);
            }
            return false;
        }
        // The state becomes 1 here, before whenSdkReady, so it is already set while the SDK is
        // still initializing.
        setLoadState(1, true);
        if (reporter != null) {
            reporter.reportLoadStart(context, getName(), "applovin", getSlotId());
        }
        return true;
    }

    @Override
    public void loadAppOpen() {
        // A ready ad is not loaded again: onAlreadyLoaded is called and no new ad object is made.
        if (isAppOpenReady()) {
            onAlreadyLoaded();
        } else if (startLoad()) {
            whenSdkReady(() -> {
                // The new ad object replaces the previous one. It gets this adapter as listener
                // and a fresh kind-12 revenue handler over revenueHolder.
                appOpenAd = new MaxAppOpenAd(getAdUnitId(), context);
                appOpenAd.setListener(this);
                appOpenAd.setRevenueListener(new AdEventHandler(revenueHolder, 12));
                appOpenAd.loadAd();
            });
        }
    }

    @Override
    public void loadInterstitial() {
        if (isInterstitialReady()) {
            onAlreadyLoaded();
        } else if (startLoad()) {
            whenSdkReady(() -> {
                interstitialAd = new MaxInterstitialAd(getAdUnitId(), context);
                interstitialAd.setListener(this);
                interstitialAd.setRevenueListener(new AdEventHandler(revenueHolder, 12));
                interstitialAd.loadAd();
            });
        }
    }

    @Override
    public void loadReward() {
        if (isRewardedReady()) {
            onAlreadyLoaded();
        } else if (startLoad()) {
            whenSdkReady(() -> {
                // The rewarded ad comes from MaxRewardedAd.getInstance for the ad unit, not from a
                // constructor.
                rewardedAd = MaxRewardedAd.getInstance(getAdUnitId(), context);
                rewardedAd.setListener(this);
                rewardedAd.setRevenueListener(new AdEventHandler(revenueHolder, 12));
                rewardedAd.loadAd();
            });
        }
    }

    @Override
    public boolean isAppOpenReady() {
        return appOpenAd != null && appOpenAd.isReady();
    }

    @Override
    public boolean isInterstitialReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public boolean isRewardedReady() {
        return rewardedAd != null && rewardedAd.isReady();
    }

    private boolean beforeShow(String placement) {
        if (isAdDisabled()) {
            if (getAdCallback() != null) {
                getAdCallback().onShowFailed();
            }
            return false;
        }
        // Each show method stores showPlacement before its readiness check. So the placement
        // changes even when the ad is not ready and the show returns false without any callback.
        showPlacement = placement;
        return true;
    }

    private void afterShow() {
        // This runs as soon as showAd returns, apart from the onAdDisplayed and onAdDisplayFailed
        // events.
        if (reporter != null) {
            reporter.reportShow(context, getName(), "applovin", getSlotId());
        }
        if (getAdCallback() != null) {
            getAdCallback().onShown();
        }
    }

    @Override
    public boolean showAppOpen(ConstraintLayout layout) {
        if (!beforeShow("splash") || !isAppOpenReady()) {
            return false;
        }
        // App-open ads are shown under the fixed "splash" placement.
        appOpenAd.showAd("splash");
        afterShow();
        return true;
    }

    @Override
    public boolean showInterstitial(String placement) {
        if (!beforeShow(placement) || !isInterstitialReady()) {
            return false;
        }
        interstitialAd.showAd(placement, getActivity());
        afterShow();
        return true;
    }

    @Override
    public boolean showRewarded(String placement) {
        if (!beforeShow(placement) || !isRewardedReady()) {
            return false;
        }
        rewardedAd.showAd(placement, getActivity());
        afterShow();
        return true;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Logger.log("simple", formatLog("ad loaded from " + networkNameOf(this, ad)));
        // State 2 marks the load as finished. The callback learns the serving network through
        // onAdNetwork before it gets onLoaded.
        setLoadState(2, false);
        if (getAdCallback() != null) {
            getAdCallback().onAdNetwork(networkNameOf(this, ad));
            getAdCallback().onLoaded();
        }
    }

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {
        // For example, an error with code 204 and message "No Fill" gives the reason "204 No
        // Fill"; a null error gives "unknown".
        String reason = error != null ? error.getCode() + " " + error.getMessage() : "unknown";
        Logger.log("simple", "reason : " + reason + " , place name : " + getName() + " , sdk : applovin , type : " + getSlotId() + " , pid : " + adUnitId);
        setLoadState(3, false);
        if (getAdCallback() != null) {
            // The callback always gets code 0, whatever MAX's code was; the reason text goes only
            // to the log and the reporter.
            getAdCallback().onLoadFailed(0);
        }
        if (reporter != null) {
            reporter.reportLoadFailed(context, getName(), "applovin", getSlotId(), reason);
        }
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        // AdShowState.showing stays true until a display failure or the hiding of the ad resets
        // it.
        AdShowState.showing = true;
        if (getAdCallback() != null) {
            getAdCallback().onShow(networkNameOf(this, ad));
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdShowState.reset();
        if (getAdCallback() != null) {
            getAdCallback().onShowFailed();
        }
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        if (getAdCallback() != null) {
            getAdCallback().onClick(networkNameOf(this, ad));
        }
        if (reporter != null) {
            reporter.reportClick(context, getName(), "applovin", getSlotId(), getAdUnitId(), networkNameOf(this, ad), revenueHolder.requestId);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        AdShowState.reset();
        if (getAdCallback() != null) {
            getAdCallback().onDismiss();
        }
        if (reporter != null) {
            reporter.reportDismiss(context, getName(), "applovin", getSlotId(), getAdUnitId());
        }
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        AdReward adReward = new AdReward();
        // A null reward gives a null type and amount "0". Otherwise the label is the type and the
        // amount is turned into text, so 5 becomes "5".
        adReward.type = reward != null ? reward.getLabel() : null;
        adReward.amount = String.valueOf(reward != null ? reward.getAmount() : 0);
        if (getAdCallback() != null) {
            getAdCallback().onReward(adReward);
        }
    }
}
