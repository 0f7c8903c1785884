/*
 * Adapts the Pangle mediation SDK to the AdNetworkAdapter contract for interstitial, rewarded and
 * app-open ads; banner and native report false. Each load method runs the same gate sequence (ads
 * disabled, bad config, SDK not initialised, ad already ready, load in flight), reports through
 * getAdCallback and returns at the first gate that trips. Otherwise it marks the adapter loading
 * and asks the SDK to load with a callback holder. When the SDK is not initialised, a load call
 * only starts initSdk, so no ad is requested in that call. Show methods play the ad held in the
 * matching field and report the show, while the static helpers label error codes and turn SDK
 * revenue info into RevenueReport records.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.sdk.openadsdk.adapter.PangleMediationAdapter;
import com.bytedance.sdk.openadsdk.api.init.PAGMConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGMSdk;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.bytedance.sdk.openadsdk.api.model.PAGAdEcpmInfo;
import com.bytedance.sdk.openadsdk.api.model.PAGRevenueInfo;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenRequest;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedRequest;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PangleAdapter extends AdNetworkAdapter {
    static {
        new AtomicBoolean(false);
    }

    /**
     * Init stops once initAttempts exceeds this value, so PAGMSdk.init can be reached four times,
     * at counts 0, 1, 2 and 3.
     */
    public final int maxInitRetries = 3;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last revenue parsed from a show eCPM by reportShowRevenue; it keeps its old value when a
     * report carries no eCPM info.
     */
    public double revenue = 0.0;
    /**
     * Nothing in this class resets it, so the retry cap holds for the adapter's lifetime.
     */
    public int initAttempts = 0;
    public PAGRewardedAd rewardedAd;

    public String showScene;
    public AppOpenHolder appOpenHolder;
    public PAGInterstitialAd interstitialAd;
    public PAGAppOpenAd appOpenAd;
    /**
     * Built on the first app-open load and reused by every later one, so its timeout and extra
     * info are fixed from then on.
     */
    public PAGAppOpenRequest appOpenRequest;

    /**
     * Starts SDK initialisation with the app id from ConfigStore. On the attempt cap or an empty
     * id it returns without calling cb. Errors as well as exceptions are caught and logged, so a
     * failing init never propagates to the load methods.
     */
    public final void initSdk(final Context context, final InitCallback cb) {
        try {
            Logger.info("simple", "initPangle ...");
            if (initAttempts > maxInitRetries) {
                Logger.info("simple", "initPangle beyond max count...");
                return;
            }

            final String appKey = ConfigStore.getPangleAppId(context);
            if (TextUtils.isEmpty(appKey)) {
                Logger.info("simple", "pangleAppId is empty ...");
                return;
            }

            Logger.info("simple", "pangle start to initializing ...");
            PAGMConfig.Builder configBuilder = new PAGMConfig.Builder()
                    .debugLog(false)
                    .appId(appKey);

            // The icon id stays 0 if reading the application info throws, and only a positive id
            // reaches the builder, so a missing icon leaves the config without one.
            int iconResId = 0;
            try {
                iconResId = context.getApplicationInfo().icon;
            } catch (Exception ignore) {}

            if (iconResId > 0) {
                configBuilder.appIcon(iconResId);
            }

            PAGMSdk.init(context, configBuilder.build(), new PangleInitListener(this, cb));

            // Counted only after init returns, so an init that throws is caught below without
            // using up an attempt.
            initAttempts++;
        } catch (Exception | Error ex) {
            Logger.info("simple","pangle sdk init Exception: " + ex);
        }
    }

    /**
     * Gates run in a fixed order. Disabled ads give onLoadFailed(17), bad config gives 1, an
     * already-ready ad gives onLoaded, and a load in flight gives onLoadFailed(3). An
     * uninitialised SDK only triggers initSdk with code 1, and no callback fires here.
     */
    @Override
    public final void loadInterstitial() {
        if (isAdDisabled()) {
            Logger.debug("user action : " + getName() + " - pangle - " + getSlotId() + " , ads is disable loading");
            if (getAdCallback() != null) getAdCallback().onLoadFailed(17);
            return;
        }
        if (!hasValidConfig()) {
            Logger.info("simple","pangle incorrect config : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoadFailed(1);
            return;
        }

        boolean initialized = false;
        // Any exception from the SDK check counts as not initialised and routes to initSdk.
        try {
            initialized = PAGSdk.isInitSuccess();
        } catch (Exception ignored) {}

        if (!initialized) {
            initSdk(context, new InitCallback(this, 1));
            return;
        }

        if (isInterstitialReady()) {
            Logger.info("simple","pangle has loaded : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoaded();
            return;
        }

        if (isLoading()) {
            Logger.info("simple","pangle is loading : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoadFailed(3);
            return;
        }

        // Marked loading before the request, so a second call while it runs hits the isLoading
        // gate and gets code 3.
        setLoadState(1, true);
        // Its callback is handed to the SDK cast to MultiTaskHandler, so that field must hold one
        // or the cast throws.
        final LoadCallbackHolder loadCallback = new LoadCallbackHolder(this, 19);
        if (reporter != null) reporter.reportLoadStart(context, getName(), "pangle", getSlotId());
        Logger.info("simple", "");

        // The interstitial request is built with the load context; the rewarded request below
        // takes none.
        PAGInterstitialRequest request = new PAGInterstitialRequest(getLoadContext());
        request.setExtraInfo(buildExtraInfo());
        // An empty network extras bundle is attached under the mediation adapter class, as on the
        // other request types.
        request.addNetworkExtrasBundle(PangleMediationAdapter.class,new Bundle());
        PAGInterstitialAd.loadAd(getAdUnitId(), request, (MultiTaskHandler) loadCallback.callback);
    }

    /**
     * Same gate order and result codes as loadInterstitial, with init code 0 and holder constant
     * 20.
     */
    @Override
    public final void loadReward() {
        if (isAdDisabled()) {
            Logger.debug("user action : " + getName() + " - pangle - " + getSlotId() + " , ads is disable loading");
            if (getAdCallback() != null) getAdCallback().onLoadFailed(17);
            return;
        }

        if (!hasValidConfig()) {
            Logger.info("simple","config error : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoadFailed(1);
            return;
        }

        boolean initialized = false;
        try {
            initialized = PAGSdk.isInitSuccess();
        } catch (Exception ignored) {}

        if (!initialized) {
            initSdk(context, new InitCallback(this, 0));
            return;
        }

        if (isRewardedReady()) {
            Logger.info("simple","already loaded : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoaded();
            return;
        }

        if (isLoading()) {
            Logger.info("simple","already loading : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoadFailed(3);
            return;
        }

        setLoadState(1, true);
        final LoadCallbackHolder loadCallback = new LoadCallbackHolder(this, 20);
        if (reporter != null) reporter.reportLoadStart(context, getName(), "pangle", getSlotId());
        Logger.info("simple", "");

        PAGRewardedRequest request = new PAGRewardedRequest();
        request.setExtraInfo(buildExtraInfo());
        request.addNetworkExtrasBundle(PangleMediationAdapter.class,new Bundle());

        PAGRewardedAd.loadAd(getAdUnitId(), request, (MultiTaskHandler) loadCallback.callback);
    }

    /**
     * Same gates and codes as the other loads with init code 2, but the SDK listener comes from a
     * fresh AppOpenHolder instead of a LoadCallbackHolder.
     */
    @Override
    public final void loadAppOpen() {
        if (isAdDisabled()) {
            Logger.debug("user action : " + getName() + " - pangle - " + getSlotId() + " , ads is disable loading");
            if (getAdCallback() != null) getAdCallback().onLoadFailed(17);
            return;
        }

        if (!hasValidConfig()) {
            Logger.info("simple","pangle incorrect config : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoadFailed(1);
            return;
        }

        boolean initialized = false;
        try {
            initialized = PAGSdk.isInitSuccess();
        } catch (Exception ignored) {}

        if (!initialized) {
            initSdk(context, new InitCallback(this, 2));
            return;
        }

        if (isAppOpenReady()) {
            Logger.info("simple","pangle has loaded : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoaded();
            return;
        }

        if (isLoading()) {
            Logger.info("simple","pangle is loading : " + getName() + " - pangle - " + getSlotId());
            if (getAdCallback() != null) getAdCallback().onLoadFailed(3);
            return;
        }

        setLoadState(1, true);
        AppOpenHolder holder = new AppOpenHolder();
        holder.adapter = this;
        holder.adId = null;
        holder.scene = null;
        // The holder links back to this adapter, and its task handler, built with constant 13, is
        // the listener passed to the SDK below; adId and scene start null.
        holder.taskHandler = new MultiTaskHandler(holder, 13);
        // Each load replaces the holder, so showAppOpen only tags the most recent one with its
        // scene.
        appOpenHolder = holder;
        if (reporter != null) reporter.reportLoadStart(context, getName(), "pangle", getSlotId());
        Logger.info("simple", "");

        String rid = getAdUnitId();
        if (appOpenRequest == null) {
            appOpenRequest = new PAGAppOpenRequest();
            // 300 * 100 sets a timeout value of 30000.
            appOpenRequest.setTimeout(300 * 100);
            appOpenRequest.setExtraInfo(buildExtraInfo());
            appOpenRequest.addNetworkExtrasBundle(PangleMediationAdapter.class,new Bundle());
        }

        // appOpenHolder was just set to this call's holder, so the SDK gets this load's handler.
        PAGAppOpenAd.loadAd(rid, appOpenRequest, (MultiTaskHandler) appOpenHolder.taskHandler);
    }

    /**
     * Disabled ads give onShowFailed and false; with no rewarded ad held it returns false and
     * fires no callback.
     */
    @Override
    public final boolean showRewarded(String scene) {
        if (isAdDisabled()) {
            Logger.debug("user action : " + getName() + " - pangle - " + getSlotId() + " , ads is disable to show");
            if (getAdCallback() != null) getAdCallback().onShowFailed();
            return false;
        }

        Logger.info("simple","pangle show reward");
        // The scene is recorded before the null check, so it is kept even when nothing is shown.
        showScene = scene;

        if (rewardedAd != null) {
            rewardedAd.show(getActivity());
            // Here the reporter runs before onShown, while showInterstitial calls onShown first.
            markShown(rewardedAd);

            if (this.reporter != null) reporter.reportShow(context, getName(), "pangle", getSlotId());
            if (this.getAdCallback() != null) getAdCallback().onShown();
            return true;
        }

        return false;
    }

    @Override
    public final boolean isRewardedReady() {
        boolean loaded = false;
        if (rewardedAd != null && !isExpired(rewardedAd)) loaded = true;
        if (loaded) Logger.info("simple",formatLog("ad loaded : " + loaded));
        return loaded;
    }

    @Override
    public final boolean showInterstitial(String scene) {
        if (isAdDisabled()) {
            Logger.debug("user action : " + getName() + " - pangle - " + getSlotId() + " , ads is disable to show");
            if (getAdCallback() != null) getAdCallback().onShowFailed();
            return false;
        }

        Logger.info("simple","pangle show interstitial");
        showScene = scene;
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
            markShown(interstitialAd);

            if (this.getAdCallback() != null) getAdCallback().onShown();
            if (this.reporter != null) reporter.reportShow(context, getName(), "pangle", getSlotId());

            return true;
        }

        return false;
    }

    @Override
    public final boolean isInterstitialReady() {
        boolean loaded = false;
        if (interstitialAd != null && !isExpired(interstitialAd)) loaded = true;
        if (loaded) Logger.info("simple",formatLog("ad loaded : " + loaded));
        return loaded;
    }

    /**
     * Tags the latest app-open holder with scene "splash" before checking for an ad, so the tag is
     * set even when appOpenAd is null and false is returned.
     */
    @Override
    public final boolean showAppOpen(ConstraintLayout layout) {
        if (isAdDisabled()) {
            Logger.debug("user action : " + getName() + " - pangle - " + getSlotId() + " , ads is disable to show");
            if (getAdCallback() != null) getAdCallback().onShowFailed();
            return false;
        }

        Logger.info("simple","pangle show splash");
        AppOpenHolder holder = appOpenHolder;
        if (holder != null) holder.scene = "splash";

        if (appOpenAd != null) {
            appOpenAd.show(getActivity());

            markShown(appOpenAd);
            if (this.getAdCallback() != null) getAdCallback().onShown();
            if (this.reporter != null) reporter.reportShow(context, getName(), "pangle", getSlotId());
            return true;
        }

        return false;
    }

    @Override
    public final boolean isAppOpenReady() {
        boolean loaded = (appOpenAd != null && !isExpired(appOpenAd));
        if (loaded) Logger.info("simple","pangle - " + getSlotId() + " - " + getName() + " - loaded : " + loaded);
        return loaded;
    }

    /**
     * Banner and native formats are not offered through this adapter.
     */
    @Override
    public final boolean canShowBanner() {
        return false;
    }

    @Override
    public final boolean isNativeSupported() {
        return false;
    }

    /**
     * Acts only when ads are disabled, reporting load failure 17 as the load methods do; otherwise
     * nothing happens.
     */
    @Override
    public final void onAdError(int error) {
        if (isAdDisabled()) {
            Logger.debug("user action : " + getName() + " - pangle - " + getSlotId() + " , ads is disable loading");
            if (getAdCallback() != null) getAdCallback().onLoadFailed(17);
        }
    }

    @Override
    public final void onConfigReceived(AdConfig configReceived) {}

    @Override
    public final String getProviderName() {
        return "pangle";
    }

    @Override
    public final String getName() {
        // Null until a config is set, and log lines built with it then show "null".
        return config != null ? config.name : null;
    }

    /**
     * Builds the extra-info map sent with requests: one "scenario" entry of "PGM6576" followed by
     * the version code, e.g. version code 42 gives "PGM657642". If package info can't be read the
     * code becomes -1, giving "PGM6576-1".
     */
    public final HashMap buildExtraInfo() {
        HashMap<String, String> map = new HashMap<>();
        int versionCode;
        Context context = getLoadContext();

        try {
            PackageInfo packageInfo = AdConfigProvider.getPackageInfo(context);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Logger.debug("error : " + e);
            versionCode = -1;
        }

        map.put("scenario", "PGM6576" + versionCode);
        return map;
    }

    public static final int DEFAULT_CODE = 0;

    /**
     * Labels 20005 as NO_FILL, 44404 as NO_NETWORK and any other code as UNKNOWN; each label and
     * the code are combined by StringUtil.surround with "]" as suffix.
     */
    public static String describeErrorCode(PangleAdapter adapter, int code) {
        if (code == 20005) {
            return StringUtil.surround(20005, "NO_FILL[", "]");
        }

        if (code == 44404) {
            return StringUtil.surround(44404, "NO_NETWORK[", "]");
        }

        return StringUtil.surround(code, "UNKNOWN[", "]");
    }

    /**
     * Builds a RevenueReport from the show eCPM of revenueInfo and passes it to reportRevenue with
     * the given placement; reason only feeds resolvePlacement for the scenario. With no eCPM info
     * the network fields stay null and the last stored revenue is reported. Any exception, such as
     * a null revenueInfo or a revenue string that doesn't parse, is logged and drops the report.
     */
    public static void reportShowRevenue(PangleAdapter adapter, PAGRevenueInfo revenueInfo, String placement, String reason) {
        try {
            PAGAdEcpmInfo ecpmInfo = revenueInfo.getShowEcpm();

            String adnName = null;
            String adUnit = null;
            String place = null;
            String precision = null;
            String adFormat = null;
            String version = null;

            if (ecpmInfo != null) {
                adnName = ecpmInfo.getAdnName();
                adUnit = ecpmInfo.getAdUnit();
                place = ecpmInfo.getPlacement();
                precision = ecpmInfo.getPrecision();
                adFormat = ecpmInfo.getAdFormat();

                // App-open reports are labelled "splash", the same name showAppOpen gives its
                // scene.
                if (TextUtils.equals(adFormat, "AppOpenAd")) {
                    adFormat = "splash";
                }

                // Stored on the adapter, so the value persists and is reused by later reports that
                // lack eCPM info.
                adapter.revenue = Double.parseDouble(ecpmInfo.getRevenue());
            }

            Logger.debug("ReportValue : " + adapter.revenue);

            String scenario = adapter.resolvePlacement(reason);
            String app = adapter.getSlotId();
            double value = adapter.revenue;
            String plat = adapter.getName();

            Context context = adapter.context;
            try {
                PackageInfo packageInfo = AdConfigProvider.getPackageInfo(context);
                // versionName stays null if package info can't be read; the report is still sent.
                version = packageInfo.versionName;
            } catch (Exception ignored) {}

            RevenueReport report = new RevenueReport();
            // offerName carries the slot id and network carries the config name.
            report.offerName = app;
            report.revenue = value;
            report.adUnit = adUnit;
            report.type = adFormat;
            report.network = plat;
            report.version = version;
            report.adnName = adnName;
            report.placement = place;
            report.precision = precision;
            report.scenario = scenario;

            adapter.reportRevenue(adUnit, placement, report);
        } catch (Exception e) {
            Logger.debug("report pangle error : " + e);
        }
    }

    /**
     * Returns the win eCPM revenue times 1000, e.g. "0.0025" gives 2.5. A null info, a null win
     * eCPM or an unparsable string gives 0.
     */
    public static double getWinRevenue(PangleAdapter adapter, PAGRevenueInfo info) {
        try {
            return Double.parseDouble(info.getWinEcpm().getRevenue()) * 1000;
        } catch (Exception ignored) {
            return 0;
        }
    }
}
