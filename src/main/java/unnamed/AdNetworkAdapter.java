package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * One ad network serving one placement (AdConfig) for the ad manager: it loads, tells whether its
 * ad is ready, shows it, and reports what happens to the listener (getAdCallback) and to the event
 * reporter. Load state: 0 idle, 1 loading, 2 loaded, 3 failed.
 */
public abstract class AdNetworkAdapter {
    /** A loaded ad older than this counts as expired. */
    public static final long AD_LIFETIME_MS = 55 * 60 * 1000L;
    /** Load time of each loaded ad; 0 once it has been shown. */
    private static final Map<Object, Long> loadTimes = Collections.synchronizedMap(new WeakHashMap<>());

    public Context context;
    public AdConfig config;
    public AdEventReporter reporter;
    public Handler handler;
    /** Told of this adapter's load and show events; the ad manager sets it. */
    public AdLoadListener callback;
    /** The activity an ad is shown over and where in the app; the ad manager sets both. */
    public Activity activity;
    public String showPlacement;
    private int loadState;
    private boolean loading;

    public void init(Context context, AdConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
        this.handler = new Handler(Looper.getMainLooper());
        if (reporter == null) {
            reporter = new AdEventReporter();
        }
    }

    public final AdLoadListener getAdCallback() {
        return callback;
    }

    public void setLoadState(int state, boolean loading) {
        this.loadState = state;
        this.loading = loading;
    }

    public int getLoadState() {
        return loadState;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isAdDisabled() {
        return context != null && AdManager.getInstance(context).isAdDisabled();
    }

    public boolean hasValidConfig() {
        return config != null && !TextUtils.isEmpty(config.adUnitId);
    }

    public String getSlotId() {
        return config != null ? config.slotId : null;
    }

    public String getAdUnitId() {
        return config != null ? config.adUnitId : null;
    }

    public abstract String getName();

    public abstract String getProviderName();

    /** Loads run on the showing activity when there is one. */
    public Context getLoadContext() {
        return activity != null ? activity : context;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * An empty placement falls back to where the ad is being shown, else to the placement's
     * format, e.g. "reward".
     */
    public String resolvePlacement(String placement) {
        if (!TextUtils.isEmpty(placement)) {
            return placement;
        }
        return TextUtils.isEmpty(showPlacement) ? getSlotId() : showPlacement;
    }

    public String formatLog(String message) {
        return getProviderName() + " - " + getSlotId() + " - " + getName() + " : " + message;
    }

    /** A load asked for an ad that is already loaded. */
    public void onAlreadyLoaded() {
        if (getAdCallback() != null) {
            getAdCallback().onLoaded();
        }
    }

    /** Hands the revenue of one shown ad (impression requestId) to the ad manager. */
    public void reportRevenue(String adUnitId, String requestId, RevenueReport report) {
        report.adUnit = report.adUnit != null ? report.adUnit : adUnitId;
        report.requestId = requestId;
        report.provider = getProviderName();
        if (context != null) {
            AdManager.getInstance(context).onRevenue(this, report);
        }
    }

    public boolean isExpired(Object ad) {
        Long loadedAt = loadTimes.get(ad);
        return loadedAt != null && (loadedAt == 0L || System.currentTimeMillis() - loadedAt > AD_LIFETIME_MS);
    }

    public static void markLoaded(Object ad) {
        if (ad != null) {
            loadTimes.put(ad, System.currentTimeMillis());
        }
    }

    /** A shown ad cannot be shown again. */
    public static void markShown(Object ad) {
        if (ad != null) {
            loadTimes.put(ad, 0L);
        }
    }

    public static void destroy(Object ad) {
        if (ad != null) {
            loadTimes.remove(ad);
        }
    }

    /** A fresh id for one impression. */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    public boolean canShowBanner() {
        return true;
    }

    public boolean isNativeSupported() {
        return true;
    }

    public abstract void loadAppOpen();

    public abstract void loadInterstitial();

    public abstract void loadReward();

    /** Formats a network does not serve fail with code 1. */
    public void loadBanner(int sizeKey) {
        if (getAdCallback() != null) {
            getAdCallback().onLoadFailed(1);
        }
    }

    public void loadNative() {
        if (getAdCallback() != null) {
            getAdCallback().onLoadFailed(1);
        }
    }

    public abstract boolean isAppOpenReady();

    public abstract boolean isInterstitialReady();

    public abstract boolean isRewardedReady();

    public boolean isBannerReady() {
        return false;
    }

    public boolean isNativeReady() {
        return false;
    }

    public abstract boolean showAppOpen(ConstraintLayout layout);

    public abstract boolean showInterstitial(String placement);

    public abstract boolean showRewarded(String placement);

    public void onAdError(int error) {
    }

    public void onConfigReceived(AdConfig config) {
    }
}
