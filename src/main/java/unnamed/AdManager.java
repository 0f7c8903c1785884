package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's ad manager: one ad network adapter per placement id (pid), grouped by format
 * ("splash", "interstitial", "reward", "native", "banner"). A pid ending in "_max" is served by
 * AppLovin MAX, one ending in "_pangle" by Pangle, any other by AdMob; the pid is the network's
 * unit id (AdPidConfig maps a pid to another first). A loaded splash ad lets the splash go on
 * (ConfigStore.adLoaded); a dismissed full-screen ad is loaded again for its next show.
 */
public final class AdManager {
    private static volatile AdManager instance;

    public final Context appContext;
    /** Set by the app: ads are off while it says so (VPN connected and the remote flag on). */
    public AdSwitch adSwitch;
    /** The pid of the last load asked for one ad, until it answers. */
    public volatile String loadingAdUnitId;
    /** The revenue of every shown ad, in the order the networks reported it. */
    public final List<RevenueReport> revenueReports = new CopyOnWriteArrayList<>();
    private final Map<String, AdNetworkAdapter> adapters = new LinkedHashMap<>();
    private final Map<String, Dispatch> dispatches = new HashMap<>();
    private final Map<String, List<String>> pidsByFormat = new HashMap<>();
    private final AdEventReporter reporter = new AdEventReporter();
    private boolean initialized;

    private AdManager(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
    }

    /**
     * The manager of the context's application. A manager belongs to one application: another
     * application (under Robolectric, each test's) gets a fresh one, since the old one's loads
     * answer on a main looper that is gone and would stay "loading" for good.
     */
    public static AdManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        AdManager current = instance;
        if (current == null || (app != null && current.appContext != app)) {
            synchronized (AdManager.class) {
                current = instance;
                if (current == null || (app != null && current.appContext != app)) {
                    instance = new AdManager(context);
                }
            }
        }
        return instance;
    }

    /** Safe to call often; only the first call does the work. */
    public synchronized void init() {
        if (!initialized) {
            initialized = true;
            Logger.info("AdHelper", "ad manager init");
        }
    }

    public boolean isAdDisabled() {
        return adSwitch != null && adSwitch.isAdDisabledOnVpn();
    }

    /** "applovin" for a pid ending in "_max", "pangle" for one ending in "_pangle", else "admob". */
    public static String providerOf(String pid) {
        if (pid != null && pid.endsWith("_max")) {
            return "applovin";
        }
        if (pid != null && pid.endsWith("_pangle")) {
            return "pangle";
        }
        return "admob";
    }

    /** The format a pid names, for pids loaded on their own. */
    public static String formatOf(String pid) {
        String name = pid == null ? "" : pid;
        if (name.contains("splash")) {
            return "splash";
        }
        if (name.contains("reward")) {
            return "reward";
        }
        if (name.contains("native")) {
            return "native";
        }
        if (name.contains("banner")) {
            return "banner";
        }
        return "interstitial";
    }

    private synchronized AdNetworkAdapter adapterFor(String pid, String format) {
        AdNetworkAdapter adapter = adapters.get(pid);
        if (adapter != null) {
            return adapter;
        }
        String provider = providerOf(pid);
        if (!AdapterAvailability.isAdapterAvailable(provider)) {
            Logger.info("AdHelper", "no sdk for " + provider + ", skip " + pid);
            return null;
        }
        switch (provider) {
            case "applovin":
                adapter = new MaxAdWrapper();
                break;
            case "pangle":
                adapter = new PangleAdapter();
                break;
            default:
                adapter = new AdRevenueData();
                break;
        }
        adapter.reporter = reporter;
        adapter.init(appContext, new AdConfig(pid, format, provider, pid));
        Dispatch dispatch = new Dispatch(pid, format);
        adapter.callback = dispatch;
        adapters.put(pid, adapter);
        dispatches.put(pid, dispatch);
        List<String> pids = pidsByFormat.get(format);
        if (pids == null) {
            pids = new ArrayList<>();
            pidsByFormat.put(format, pids);
        }
        if (!pids.contains(pid)) {
            pids.add(pid);
        }
        return adapter;
    }

    /** Loads every pid of the list as the format; a pid of an absent SDK is skipped. */
    public void loadAds(String format, List<String> pids) {
        init();
        for (String pid : pids) {
            load(pid, format, null);
        }
    }

    /** Loads one pid; the listener hears how the load ends. */
    public void loadAd(String pid, AdLoadListener listener) {
        init();
        loadingAdUnitId = pid;
        load(pid, formatOf(pid), listener);
    }

    private void load(String pid, String format, AdLoadListener listener) {
        AdNetworkAdapter adapter = adapterFor(pid, format);
        if (adapter == null) {
            if (listener != null) {
                listener.onLoadFailed(1);
            }
            return;
        }
        dispatches.get(pid).loadListener = listener;
        String adFormat = adapter.getSlotId();
        switch (adFormat) {
            case "splash":
                adapter.loadAppOpen();
                break;
            case "reward":
                adapter.loadReward();
                break;
            case "native":
                adapter.loadNative();
                break;
            case "banner":
                adapter.loadBanner(1007);
                break;
            default:
                adapter.loadInterstitial();
                break;
        }
    }

    public AdNetworkAdapter getAdapter(String pid) {
        return pid == null ? null : adapters.get(pid);
    }

    public boolean isReady(String pid) {
        AdNetworkAdapter adapter = getAdapter(pid);
        if (adapter == null || adapter.isAdDisabled()) {
            return false;
        }
        switch (adapter.getSlotId()) {
            case "splash":
                return adapter.isAppOpenReady();
            case "reward":
                return adapter.isRewardedReady();
            case "native":
                return adapter.isNativeReady();
            case "banner":
                return adapter.isBannerReady();
            default:
                return adapter.isInterstitialReady();
        }
    }

    /** The first ready pid of the format, else its first pid, else null. */
    public String getAdUnitId(String format) {
        List<String> pids = pidsByFormat.get(format);
        if (pids == null || pids.isEmpty()) {
            return null;
        }
        for (String pid : pids) {
            if (isReady(pid)) {
                return pid;
            }
        }
        return pids.get(0);
    }

    /**
     * Shows the pid's ad over the activity at the placement (e.g. "shorts_swipe"); false, with
     * onShowFailed, when no ad of it is ready.
     */
    public boolean show(Activity activity, String pid, String placement, AdLoadListener listener) {
        AdNetworkAdapter adapter = getAdapter(pid);
        boolean shown = false;
        if (adapter != null && isReady(pid) && !AdShowState.showing) {
            adapter.activity = activity;
            adapter.showPlacement = placement;
            dispatches.get(pid).showListener = listener;
            switch (adapter.getSlotId()) {
                case "splash":
                    shown = adapter.showAppOpen(null);
                    break;
                case "reward":
                    shown = adapter.showRewarded(placement);
                    break;
                default:
                    shown = adapter.showInterstitial(placement);
                    break;
            }
        }
        if (!shown && listener != null) {
            listener.onShowFailed();
        }
        return shown;
    }

    /**
     * Shows the ready splash (app-open) ad; the listener hears its impression, click and end, or
     * onFailure when none is ready.
     */
    public boolean showSplash(Activity activity, ConstraintLayout layout, SplashAdListener listener) {
        String pid = getAdUnitId("splash");
        AdNetworkAdapter adapter = getAdapter(pid);
        if (adapter == null || !isReady(pid)) {
            listener.onFailure();
            return false;
        }
        adapter.activity = activity;
        adapter.showPlacement = "splash";
        dispatches.get(pid).showListener = new AdLoadListener() {
            @Override
            public void onShow(Object info) {
                listener.onShow();
                listener.onAdImpression(adapter.getProviderName());
            }

            @Override
            public void onClick(Object info) {
                listener.onClick();
            }

            @Override
            public void onDismiss() {
                listener.onDismiss();
            }

            @Override
            public void onShowFailed() {
                listener.onShowError();
            }
        };
        if (!adapter.showAppOpen(layout)) {
            listener.onFailure();
            return false;
        }
        return true;
    }

    /** Keeps the revenue of a shown ad; see revenueReports. */
    void onRevenue(AdNetworkAdapter adapter, RevenueReport report) {
        Logger.info("AdHelper", "revenue : " + report);
        revenueReports.add(report);
    }

    /** Passes one adapter's events on to whoever loads or shows its ad now. */
    private final class Dispatch implements AdLoadListener {
        final String pid;
        final String format;
        AdLoadListener loadListener;
        AdLoadListener showListener;

        Dispatch(String pid, String format) {
            this.pid = pid;
            this.format = format;
        }

        @Override
        public void onLoaded() {
            if (TextUtils.equals(loadingAdUnitId, pid)) {
                loadingAdUnitId = null;
            }
            if ("splash".equals(format)) {
                ConfigStore.adLoaded = true;
            }
            AdLoadListener listener = loadListener;
            loadListener = null;
            if (listener != null) {
                listener.onLoaded();
            }
        }

        @Override
        public void onLoadFailed(int code) {
            Logger.info("AdHelper", pid + " load failed : " + code);
            if (TextUtils.equals(loadingAdUnitId, pid)) {
                loadingAdUnitId = null;
            }
            AdLoadListener listener = loadListener;
            loadListener = null;
            if (listener != null) {
                listener.onLoadFailed(code);
            }
        }

        @Override
        public void onShown() {
            if (showListener != null) {
                showListener.onShown();
            }
        }

        @Override
        public void onShowFailed() {
            AdLoadListener listener = showListener;
            showListener = null;
            if (listener != null) {
                listener.onShowFailed();
            }
        }

        @Override
        public void onShow(Object info) {
            if (showListener != null) {
                showListener.onShow(info);
            }
        }

        @Override
        public void onClick(Object info) {
            if (showListener != null) {
                showListener.onClick(info);
            }
        }

        @Override
        public void onReward(AdReward reward) {
            if (showListener != null) {
                showListener.onReward(reward);
            }
        }

        @Override
        public void onAdNetwork(String network) {
            if (showListener != null) {
                showListener.onAdNetwork(network);
            }
        }

        @Override
        public void onDismiss() {
            AdLoadListener listener = showListener;
            showListener = null;
            if (listener != null) {
                listener.onDismiss();
            }
            if (!"native".equals(format) && !"banner".equals(format)) {
                load(pid, format, null);
            }
        }
    }
}
