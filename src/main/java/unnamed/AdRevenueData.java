/*
 * Wraps the Google Mobile Ads SDK as one ad network adapter that loads, checks and shows app-open,
 * interstitial, rewarded, banner and native ads, and turns paid events into revenue reports. Each
 * public load method runs the same guard chain (ads disabled gives failure 17, bad config gives 1,
 * an ad already held reports loaded, a load in progress gives 3) before a private *Normal method
 * marks the load state, reports the load start and calls the SDK. Ready checks read the ad fields
 * and pass them through isExpired, and show methods record a placement before calling the SDK.
 * init must run before loadBanner, because it fills the shared size table that loadBanner reads.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

/**
 * The adapter holds one slot per ad format, so a new load of a format replaces what the matching
 * field held before; the base class supplies context, config, handler, reporter and the load-state
 * helpers used here.
 */
public final class AdRevenueData extends AdNetworkAdapter {
    /**
     * Static table from integer size keys 1000–1007 to AdSize, shared by all instances and
     * refilled on each init; key 1007 holds the adaptive size computed by the instance that ran
     * init last and may be null if that computation failed.
     */
    public static final HashMap adSizes = new HashMap<>();
    /**
     * Set from the latest non-null paid value as micros divided by one million, e.g. 250000 micros
     * becomes 0.25; a null value leaves it unchanged.
     */
    public double adValueUsd;
    public InterstitialAd interstitialAd;
    public AppOpenAd appOpenAd;
    public AppOpenAdHelper appOpenAdHelper;
    public RewardedAd rewardedAd;
    public AdView bannerAd;
    public AdLoader.Builder nativeAdBuilder;
    public NativeAd nativeAd;
    public NativeAdInfoCollector listener;
    public KeyHolder nativeAdHelper;
    public AdView collapsibleBannerAd;
    /**
     * Written by showInterstitial and showRewarded just before the SDK show call, so it holds the
     * placement of the most recent interstitial or rewarded show.
     */
    public String pendingPlacement;
    /**
     * Process-wide flag: getAndSet in init lets only the first init call, across all instances,
     * start the background thread.
     */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Compared with config.collapsiblePosition in loadBanner and sent as the value of the
     * "collapsible" network extra; collapsibleBottom is used the same way.
     */
    public static final String collapsibleTop = "top";
    public static final String collapsibleBottom = "bottom";

    /**
     * Reads the class name of the adapter that filled the held app-open ad and shortens it with
     * normalizeAdapterName; a null ad, null response info or any other exception along the chain
     * yields null.
     */
    public static String getAppOpenAdapterName(AdRevenueData adapter) {
        try {
            return normalizeAdapterName(adapter.appOpenAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup as the other name getters but on collapsibleBannerAd, the view that loadBanner
     * creates.
     */
    public static String getBannerAdapterName(AdRevenueData adapter) {
        try {
            return normalizeAdapterName(adapter.collapsibleBannerAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup on the held interstitial; null when none is loaded.
     */
    public static String getInterstitialAdapterName(AdRevenueData adapter) {
        try {
            return normalizeAdapterName(adapter.interstitialAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup on the held native ad.
     */
    public static String getNativeAdapterName(AdRevenueData adapter) {
        try {
            return normalizeAdapterName(adapter.nativeAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same lookup on the held rewarded ad.
     */
    public static String getRewardedAdapterName(AdRevenueData adapter) {
        try {
            return normalizeAdapterName(adapter.rewardedAd.getResponseInfo().getLoadedAdapterResponseInfo().getAdapterClassName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a readable label for an SDK error by passing its code and the matching name prefix to
     * StringUtil.surround; a null error counts as code 3 and so gets the no-fill label, and any
     * code outside 0–3 gets the UNKNOWN prefix.
     */
    public static String describeError(AdRevenueData adapter, AdError error) {
        int code;
        if (error != null) {
            code = error.getCode();
        } else {
            code = 3;
        }
        if (code == 0) {
            return StringUtil.surround(code, "ERROR_CODE_INTERNAL_ERROR[", "]");
        }
        if (code == 1) {
            return StringUtil.surround(code, "ERROR_CODE_INVALID_REQUEST[", "]");
        }
        if (code == 2) {
            return StringUtil.surround(code, "ERROR_CODE_NETWORK_ERROR[", "]");
        }
        if (code == 3) {
            return StringUtil.surround(code, "ERROR_CODE_NO_FILL[", "]");
        }
        return StringUtil.surround(code, "UNKNOWN[", "]");
    }

    /**
     * Runs the delayed revenue report (MultiTaskRunnable type 0) 1.5 seconds later on the
     * adapter's handler. With no handler the task is dropped silently.
     */
    public static void postDelayedTask(AdRevenueData adapter, String adType, String placement) {
        Handler handler = adapter.handler;
        if (handler != null) {
            handler.postDelayed(new MultiTaskRunnable(adapter, adType, placement), 1500L);
        }
    }

    /**
     * Collects value, currency and precision from the AdValue and source details from the
     * AdapterResponseInfo, builds one AdRevenueEvent and passes it to reportRevenue keyed by the
     * ad unit id. Either argument may be null, which leaves its fields as 0 or null. Every
     * exception is logged and swallowed, so a paid-event callback can never throw out of here.
     */
    public static void reportPaidEvent(AdRevenueData adapter, AdValue value, AdapterResponseInfo info, String adType, String placement) {
        try {
            String versionName = null;
            String currencyCode;
            long valueMicros;
            int precisionType;
            if (value != null) {
                valueMicros = value.getValueMicros();
                currencyCode = value.getCurrencyCode();
                precisionType = value.getPrecisionType();
                // Converts micros to units of the reported currency, e.g. 1234567 micros becomes
                // 1.234567.
                adapter.adValueUsd = valueMicros / 1E06;
            } else {
                valueMicros = 0L;
                precisionType = 0;
                currencyCode = null;
            }
            String adSourceInstanceId;
            String adSourceInstanceName;
            String adSourceId;
            String adSourceName;
            String adapterClassName;
            if (info != null) {
                adSourceInstanceId = info.getAdSourceInstanceId();
                adSourceInstanceName = info.getAdSourceInstanceName();
                adSourceId = info.getAdSourceId();
                adSourceName = info.getAdSourceName();
                adapterClassName = info.getAdapterClassName();
            } else {
                adSourceInstanceId = null;
                adSourceInstanceName = null;
                adSourceId = null;
                adSourceName = null;
                adapterClassName = null;
            }
            // Source details are only logged here; of them, the event keeps just the instance name
            // and the shortened adapter name.
            Logger.debug("simple", "sourceInstanceId : " + adSourceInstanceId);
            Logger.debug("simple", "sourceInstanceName : " + adSourceInstanceName);
            Logger.debug("simple", "sourceId : " + adSourceId);
            Logger.debug("simple", "sourceName : " + adSourceName);
            Logger.debug("simple", "adapterClass : " + adapterClassName);
            String adapterName = normalizeAdapterName(adapterClassName);
            // The caller's placement goes through resolvePlacement before it is stored in the
            // event.
            String resolvedPlacement = adapter.resolvePlacement(placement);
            String slotId = adapter.getSlotId();
            String adUnitId = adapter.getAdUnitId();
            // getSlotId is read twice and fills both the first and the sixth constructor argument
            // of the event.
            String reportSlotId = adapter.getSlotId();
            String name = adapter.getName();
            Context context = adapter.context;
            // A failed package lookup is ignored and the event is sent with a null version name.
            try {
                versionName = AdConfigProvider.getPackageInfo(context).versionName;
            } catch (Exception e) {}
            AdRevenueEvent event = new AdRevenueEvent(slotId, valueMicros, currencyCode, precisionType, adUnitId,
                    reportSlotId, name, versionName, adapterName, resolvedPlacement, adSourceInstanceName);
            adapter.reportRevenue(adapter.getAdUnitId(), adType, event);
        } catch (Exception e) {
            Logger.log("report admob error : " + e);
        }
    }

    // Turns an adapter class name into a short lower-case network name.
    public static String normalizeAdapterName(String className) {
        // Keeps the text after the last dot, lower-cases it with the English locale so results do
        // not change with the device language, then removes "mediationadapter" and then "adapter".
        // For example "com.google.ads.mediation.facebook.FacebookMediationAdapter" becomes
        // "facebook", and "com.google.ads.mediation.admob.AdMobAdapter" becomes "admob". A null or
        // empty name, or one without a dot, returns null.
        try {
            if (!TextUtils.isEmpty(className)) {
                int lastIndexOf = className.lastIndexOf(".");
                if (lastIndexOf >= 0) {
                    lastIndexOf++;
                    String simpleName = className.substring(lastIndexOf);
                    Locale locale = Locale.ENGLISH;
                    return simpleName.toLowerCase(locale).replace("mediationadapter", "").toLowerCase(locale)
                            .replace("adapter", "");
                }
            }
        } catch (Exception e) {}
        return null;
    }

    /**
     * Translates SDK load-error codes to this adapter's failure codes: 0 gives 11, 1 gives 10, 2
     * gives 9, 3 gives 12, and any other code gives 0. A null error is treated as code 3, so it
     * maps to 12.
     */
    public static int mapLoadErrorCode(LoadAdError error) {
        int code;
        if (error != null) {
            code = error.getCode();
        } else {
            code = 3;
        }
        if (code == 0) {
            return 11;
        }
        if (code == 1) {
            return 10;
        }
        if (code == 2) {
            return 9;
        }
        if (code == 3) {
            return 12;
        }
        return 0;
    }

    /**
     * Computes an anchored adaptive banner for the full screen width in dp, widthPixels divided by
     * density and truncated, e.g. 1080 px at density 2.75 gives 392. Any Exception or Error yields
     * null, which loadBanner replaces with AdSize.BANNER.
     */
    public final AdSize getAdaptiveBannerSize() {
        try {
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
            int width = (int) (displayMetrics.widthPixels / displayMetrics.density);
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this.context, width);
        } catch (Exception | Error e) {
            return null;
        }
    }

    @Override
    public final void init(Context context, AdConfig config) {
        // The adaptive size at key 1007 reads this.context, so it is computed only after
        // super.init has received the context.
        super.init(context, config);
        HashMap sizes = adSizes;
        // Puts run on every init and overwrite the same keys, so repeated inits leave one entry
        // per key.
        sizes.put(1000, AdSize.BANNER);
        sizes.put(1001, AdSize.FULL_BANNER);
        sizes.put(1002, AdSize.LARGE_BANNER);
        sizes.put(1003, AdSize.LEADERBOARD);
        sizes.put(1004, AdSize.MEDIUM_RECTANGLE);
        sizes.put(1005, AdSize.WIDE_SKYSCRAPER);
        sizes.put(1006, AdSize.SMART_BANNER);
        sizes.put(1007, this.getAdaptiveBannerSize());
        // Only the first init in the process starts the ThreadStarter task of type 3. A failure to
        // start the thread is swallowed, and the flag stays set, so no later init retries it.
        if (!initialized.getAndSet(true)) {
            try {
                new Thread(new ThreadStarter(this, 3)).start();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Marks load state 1 as true before the request, then keeps the AppOpenAdHelper in a field so
     * that showAppOpen can later set its placement; the helper's loadCallback receives the SDK
     * result.
     */
    private void loadAppOpenNormal() {
        this.setLoadState(1, true);
        this.appOpenAdHelper = new AppOpenAdHelper(this);
        AdEventReporter tracker = this.reporter;
        if (tracker != null) {
            tracker.reportLoadStart(this.context, this.getName(), this.getProviderName(), this.getSlotId());
        }

        Logger.debug("simple", "");
        AppOpenAd.load(this.getLoadContext(), this.getAdUnitId(), new AdRequest.Builder().build(), this.appOpenAdHelper.loadCallback);
    }

    /**
     * The holder of type 1 supplies the interstitial load callback; the rewarded path uses type 2
     * of the same class.
     */
    private void loadInterstitialNormal() {
        this.setLoadState(1, true);
        LoadCallbackHolder holder = new LoadCallbackHolder(this, 1);
        AdEventReporter tracker = this.reporter;
        if (tracker != null) {
            tracker.reportLoadStart(this.context, this.getName(), this.getProviderName(), this.getSlotId());
        }

        Logger.debug("simple", "");
        InterstitialAd.load(this.getLoadContext(), this.getAdUnitId(), new AdRequest.Builder().build(), (InterstitialLoadCallback) holder.callback);
    }

    /**
     * Builds a native AdLoader whose ad callback and listener both come from one KeyHolder kept in
     * nativeAdHelper, and sets default video options before building. The request is sent only if
     * build returns a loader.
     */
    private void loadNativeNormal() {
        this.setLoadState(1, true);
        this.nativeAdBuilder = new AdLoader.Builder(this.getLoadContext(), this.getAdUnitId());
        KeyHolder helper = new KeyHolder(this);
        this.nativeAdHelper = helper;
        this.nativeAdBuilder.forNativeAd(helper.keyCallback).withAdListener(this.nativeAdHelper.changeListener);
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions nativeAdOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        this.nativeAdBuilder.withNativeAdOptions(nativeAdOptions);
        AdLoader loader = this.nativeAdBuilder.build();
        AdEventReporter tracker = this.reporter;
        if (tracker != null) {
            tracker.reportLoadStart(this.context, this.getName(), this.getProviderName(), this.getSlotId());
        }

        Logger.debug("simple", "");
        if (loader != null) {
            loader.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Ready only when an ad is held and isExpired rejects it; only a positive result is logged.
     * The other four ready checks follow the same rule for their own field.
     */
    @Override
    public final boolean isRewardedReady() {
        RewardedAd ad = this.rewardedAd;
        boolean ready;
        if (ad != null && !this.isExpired(ad)) {
            ready = true;
        } else {
            ready = false;
        }

        if (ready) {
            Logger.debug("simple", this.formatLog("ad loaded : " + ready));
        }

        return ready;
    }

    @Override
    public final String getName() {
        // A missing config gives a null name, which then appears as "null" in the log lines that
        // concatenate it.
        AdConfig config = this.config;
        return config != null ? config.name : null;
    }

    @Override
    public final boolean isBannerReady() {
        AdView ad = this.collapsibleBannerAd;
        boolean ready;
        if (ad != null && !this.isExpired(ad)) {
            ready = true;
        } else {
            ready = false;
        }

        if (ready) {
            Logger.debug("simple", "admob - " + this.getSlotId() + " - " + this.getName() + " - loaded : " + ready);
        }

        return ready;
    }

    @Override
    public final boolean isAppOpenReady() {
        AppOpenAd ad = this.appOpenAd;
        boolean ready;
        if (ad != null) {
            ready = !this.isExpired(ad);
        } else {
            ready = false;
        }

        if (ready) {
            Logger.debug("simple", "admob - " + this.getSlotId() + " - " + this.getName() + " - loaded : " + ready);
        }

        return ready;
    }

    @Override
    public final boolean isInterstitialReady() {
        InterstitialAd ad = this.interstitialAd;
        boolean ready;
        if (ad != null && !this.isExpired(ad)) {
            ready = true;
        } else {
            ready = false;
        }

        if (ready) {
            Logger.debug("simple", this.formatLog("ad loaded : " + ready));
        }

        return ready;
    }

    @Override
    public final boolean isNativeReady() {
        NativeAd ad = this.nativeAd;
        boolean ready;
        if (ad != null && !this.isExpired(ad)) {
            ready = true;
        } else {
            ready = false;
        }

        if (ready) {
            Logger.debug("simple", "admob - " + this.getSlotId() + " - " + this.getName() + " - loaded : " + ready);
        }

        return ready;
    }

    @Override
    public final String getProviderName() {
        return "admob";
    }

    /**
     * Guard chain for app-open: disabled ads fail with 17, invalid config with 1, a ready ad
     * reports onLoaded, a load in progress fails with 3, and only the last case starts a request.
     * With no callback set, each early case ends silently.
     */
    @Override
    public final void loadAppOpen() {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable loading");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(17);
            }
        } else if (!this.hasValidConfig()) {
            Logger.debug("simple", "admob incorrect config : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(1);
            }
        } else if (this.isAppOpenReady()) {
            Logger.debug("simple", "admob has loaded : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoaded();
            }
        } else if (this.isLoading()) {
            Logger.debug("simple", "admob is loading : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(3);
            }
        } else {
            this.loadAppOpenNormal();
        }
    }

    /**
     * Runs the same guard chain, but a ready banner goes to onAlreadyLoaded instead of onLoaded. A
     * fresh load creates a new AdView each time and replaces collapsibleBannerAd, so the previous
     * view is no longer referenced here.
     */
    @Override
    public final void loadBanner(int sizeKey) {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable loading");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(17);
            }
        } else if (!this.hasValidConfig()) {
            Logger.debug("simple", "incorrect config : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(1);
            }
        } else if (this.isBannerReady()) {
            Logger.debug("simple", "admob has loaded : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            this.onAlreadyLoaded();
        } else if (this.isLoading()) {
            Logger.debug("simple", "admob is loading : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(3);
            }
        } else {
            this.setLoadState(1, true);
            // Picks the size by key, e.g. 1002 gives LARGE_BANNER; a key that is not in the table
            // gives null, which later falls back to BANNER.
            AdSize size = (AdSize) adSizes.get(sizeKey);
            Bundle extras = null;
            // A top or bottom collapsible position adds the "collapsible" extra and switches to
            // the adaptive size, whatever key was asked for. uniqueCollapsibleRequest adds a
            // random request id, so each load sends a different value.
            if (this.config != null && TextUtils.equals(this.config.collapsiblePosition, collapsibleTop)) {
                extras = BundleKt.bundleOf(new Pair<>("collapsible", collapsibleTop));
                if (this.config.uniqueCollapsibleRequest) {
                    extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                }

                size = this.getAdaptiveBannerSize();
            } else {
                AdConfig config = this.config;
                if (config != null && TextUtils.equals(config.collapsiblePosition, collapsibleBottom)) {
                    extras = BundleKt.bundleOf(new Pair<>("collapsible", collapsibleBottom));
                    if (this.config.uniqueCollapsibleRequest) {
                        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
                    }

                    size = this.getAdaptiveBannerSize();
                }
            }

            // Catches both an unknown key and a failed adaptive size computation.
            if (size == null) {
                size = AdSize.BANNER;
            }

            Logger.debug("simple", this.formatLog("banner size : " + size));
            AdView adView = new AdView(this.getLoadContext());
            // The new view is stored in collapsibleBannerAd, where isBannerReady reads it.
            this.collapsibleBannerAd = adView;
            adView.setAdUnitId(this.getAdUnitId());
            this.collapsibleBannerAd.setAdSize(size);
            // A holder with no data links this adapter to a listener of type 0 and a paid-event
            // handler of type 9, both attached to the new view before the request.
            AppOpenHolder holder = new AppOpenHolder();
            holder.adapter = this;
            holder.data = null;
            holder.adListener = new AdListenerAdapter(holder, 0);
            holder.paidEventListener = new AdEventHandler(holder, 9);
            this.collapsibleBannerAd.setAdListener((AdListenerAdapter) holder.adListener);
            this.collapsibleBannerAd.setOnPaidEventListener((AdEventHandler) holder.paidEventListener);
            AdEventReporter tracker = this.reporter;
            if (tracker != null) {
                tracker.reportLoadStart(this.context, this.getName(), this.getProviderName(), this.getSlotId());
            }

            Logger.debug("simple", "");
            AdRequest.Builder builder = new AdRequest.Builder();
            // Extras are attached under AdMobAdapter.class only for collapsible banners; other
            // banners send a plain request.
            if (extras != null) {
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }

            this.collapsibleBannerAd.loadAd(builder.build());
        }
    }

    @Override
    public final void loadInterstitial() {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable loading");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(17);
            }
        } else if (!this.hasValidConfig()) {
            Logger.debug("simple", "admob incorrect config : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(1);
            }
        } else {
            if (this.isInterstitialReady()) {
                Logger.debug("simple", "admob has loaded : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
                if (this.getAdCallback() != null) {
                    this.getAdCallback().onLoaded();
                    return;
                }
            } else {
                if (!this.isLoading()) {
                    this.loadInterstitialNormal();
                    return;
                }

                Logger.debug("simple", "admob is loading : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
                if (this.getAdCallback() != null) {
                    this.getAdCallback().onLoadFailed(3);
                    return;
                }
            }
        }
    }

    @Override
    public final void loadNative() {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable loading");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(17);
            }
        } else if (!this.hasValidConfig()) {
            Logger.debug("simple", "incorrect config : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(1);
            }
        } else {
            if (this.isNativeReady()) {
                Logger.debug("simple", "admob has loaded : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
                this.onAlreadyLoaded();
                return;
            }

            if (this.isLoading()) {
                Logger.debug("simple", "admob is loading : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
                if (this.getAdCallback() != null) {
                    this.getAdCallback().onLoadFailed(3);
                    return;
                }
            } else {
                this.loadNativeNormal();
            }
        }
    }

    @Override
    public final void loadReward() {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable loading");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(17);
            }
        } else if (!this.hasValidConfig()) {
            Logger.debug("simple", "config error : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
            if (this.getAdCallback() != null) {
                this.getAdCallback().onLoadFailed(1);
            }
        } else {
            if (this.isRewardedReady()) {
                Logger.debug("simple", "already loaded : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
                if (this.getAdCallback() != null) {
                    this.getAdCallback().onLoaded();
                    return;
                }
            } else {
                if (!this.isLoading()) {
                    this.loadRewardNormal();
                    return;
                }

                Logger.debug("simple", "already loading : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId());
                if (this.getAdCallback() != null) {
                    this.getAdCallback().onLoadFailed(3);
                    return;
                }
            }
        }
    }

    /**
     * Same sequence as the interstitial load, using holder type 2 for the rewarded load callback.
     */
    private void loadRewardNormal() {
        this.setLoadState(1, true);
        LoadCallbackHolder holder = new LoadCallbackHolder(this, 2);
        AdEventReporter tracker = this.reporter;
        if (tracker != null) {
            tracker.reportLoadStart(this.context, this.getName(), this.getProviderName(), this.getSlotId());
        }

        Logger.debug("simple", "");
        RewardedAd.load(this.getLoadContext(), this.getAdUnitId(), new AdRequest.Builder().build(), (RewardedLoadCallback) holder.callback);
    }

    @Override
    public final boolean showAppOpen(ConstraintLayout layout) {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable to show");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onShowFailed();
            }

            return false;
        } else {
            Logger.debug("simple", "admob show splash");
            AppOpenAdHelper helper = this.appOpenAdHelper;
            if (helper != null) {
                helper.placement = "splash";
            }

            AppOpenAd ad = this.appOpenAd;
            if (ad != null) {
                ad.show(this.getActivity());
                AdNetworkAdapter.markShown(this.appOpenAd);
                if (this.getAdCallback() != null) {
                    this.getAdCallback().onShown();
                }

                AdEventReporter tracker = this.reporter;
                if (tracker != null) {
                    tracker.reportShow(this.context, this.getName(), this.getProviderName(), this.getSlotId());
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean showInterstitial(String placement) {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable to show");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onShowFailed();
            }

            return false;
        } else {
            Logger.debug("simple", "admob show interstitial");
            this.pendingPlacement = placement;
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                ad.show(this.getActivity());
                AdNetworkAdapter.markShown(this.interstitialAd);
                if (this.getAdCallback() != null) {
                    this.getAdCallback().onShown();
                }

                AdEventReporter tracker = this.reporter;
                if (tracker != null) {
                    tracker.reportShow(this.context, this.getName(), this.getProviderName(), this.getSlotId());
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean showRewarded(String placement) {
        if (this.isAdDisabled()) {
            Logger.log("user action : " + this.getName() + " - " + this.getProviderName() + " - " + this.getSlotId() + " , ads is disable to show");
            if (this.getAdCallback() != null) {
                this.getAdCallback().onShowFailed();
            }

            return false;
        } else {
            Logger.debug("simple", "admob show reward");
            this.pendingPlacement = placement;
            RewardedAd ad = this.rewardedAd;
            if (ad != null) {
                ad.show(this.getActivity(), new AdEventHandler(this, 5));
                AdNetworkAdapter.markShown(this.rewardedAd);
                AdEventReporter tracker = this.reporter;
                if (tracker != null) {
                    tracker.reportShow(this.context, this.getName(), this.getProviderName(), this.getSlotId());
                }

                if (this.getAdCallback() != null) {
                    this.getAdCallback().onShown();
                }

                return true;
            } else {
                return false;
            }
        }
    }
}
