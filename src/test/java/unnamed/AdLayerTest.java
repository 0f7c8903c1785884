/*
 * Drives AdManager end to end under Robolectric. Each test loads a placement id with loadAds or
 * loadAd and pumps the main looper so the adapter's callbacks run. It then shows the ad through
 * show or showSplash and checks what the shared recorder logged and the RevenueReport appended to
 * manager.revenueReports. setUp gives each test a started Activity, the manager for it, an empty
 * report list and a reset AdShowState. The last tests call the error-mapping helpers of
 * AdRevenueData and PangleAdapter directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each ad format through the app's ad manager and its network adapters, as the app loads and
 * shows them, and the revenue each shown ad reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {
    private Activity activity;
    private AdManager manager;
    /**
     * Filled by recorder in call order; JUnit makes a new instance for each test, so it starts
     * empty every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = AdManager.getInstance(activity);
        // Cleared so lastRevenue can only see reports this test caused.
        manager.revenueReports.clear();
        AdShowState.reset();
    }

    /**
     * Advances the main looper's clock in 40 steps of 100 ms, 4 s in all, running each task due by
     * then. Tests call it after every load and show before asserting.
     */
    private static void pump() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Records what a shown ad tells the app. */
    private final AdLoadListener recorder = new AdLoadListener() {
        @Override
        public void onLoaded() {
            events.add("loaded");
        }

        @Override
        public void onLoadFailed(int code) {
            events.add("failed " + code);
        }

        @Override
        public void onShow(Object info) {
            events.add("show");
        }

        @Override
        public void onClick(Object info) {
            events.add("click");
        }

        @Override
        public void onReward(AdReward reward) {
            events.add("reward " + reward.amount + " " + reward.type);
        }

        @Override
        public void onDismiss() {
            events.add("dismiss");
        }

        @Override
        public void onShowFailed() {
            events.add("show failed");
        }
    };

    /**
     * The newest report is the last entry; with no report, get(-1) throws and the test fails.
     */
    private RevenueReport lastRevenue() {
        return manager.revenueReports.get(manager.revenueReports.size() - 1);
    }

    @Test
    public void interstitialShowsAndReportsItsPaidValueForThePlacement() {
        manager.loadAds("interstitial", Collections.singletonList("pid_int_global"));
        pump();
        assertTrue(manager.isReady("pid_int_global"));
        // The test makes no click, yet the expected events include one, between show and dismiss.
        assertTrue(manager.show(activity, "pid_int_global", "shorts_swipe", recorder));
        pump();
        assertEquals(List.of("show", "click", "dismiss"), events);
        RevenueReport revenue = lastRevenue();
        assertEquals(0.0025, revenue.revenue, 1e-9);
        assertEquals("shorts_swipe", revenue.scenario);
        assertEquals("admob", revenue.provider);
        // The dismissed ad is loaded again for the next show.
        assertTrue(manager.isReady("pid_int_global"));
    }

    @Test
    public void rewardReachesTheShowListener() {
        manager.loadAds("reward", Collections.singletonList("pid_reward_global"));
        pump();
        assertTrue(manager.show(activity, "pid_reward_global", "episode_unlock", recorder));
        pump();
        // The events list is the failure message; the entry reads reward, then amount 1 and type
        // coin, as recorder formats it.
        assertTrue(events.toString(), events.contains("reward 1 coin"));
        assertEquals("episode_unlock", lastRevenue().scenario);
        // Its Firebase ad_impression names the reward format.
        assertTrue(ShadowLog.getLogsForTag("AnalyticsReporter").stream()
                .anyMatch(log -> log.msg.startsWith("firebase ad_impression") && log.msg.contains("ad_format=reward")));
    }

    @Test
    public void splashLoadLetsTheSplashGoOnAndShowsTheAppOpenAd() {
        // Reset first so the check after the load proves this load set it.
        ConfigStore.adLoaded = false;
        manager.loadAds("splash", Collections.singletonList("pid_splash_global"));
        pump();
        assertTrue(ConfigStore.adLoaded);
        List<String> splash = new ArrayList<>();
        // The listener logs only show, impression, click, dismiss, error, show error and failure,
        // so the expected list also proves none of the error callbacks ran.
        manager.showSplash(activity, null, new SplashAdListener() {
            public void onAdImpression(String network) { splash.add("impression " + network); }
            public void onAdStarted() { }
            public void onAdLoading() { }
            public void onLoaded() { }
            public void onShow() { splash.add("show"); }
            public void onDismiss() { splash.add("dismiss"); }
            public void onClick() { splash.add("click"); }
            public void onRewarded() { }
            public void onCompleted() { }
            public void onError() { splash.add("error"); }
            public void onShowError() { splash.add("show error"); }
            public void onClose() { }
            public void onFailure() { splash.add("failure"); }
        });
        pump();
        // The impression comes after show and names the network admob.
        assertEquals(List.of("show", "impression admob", "click", "dismiss"), splash);
    }

    @Test
    public void bannerReportsItsValueOnceOnScreen() {
        manager.loadAds("banner", Collections.singletonList("pid_banner_global"));
        pump();
        assertTrue(manager.isReady("pid_banner_global"));
        // Revenue is checked only after the banner's view is attached to the activity's content
        // view and the looper is pumped, the on-screen point the test name ties the report to.
        AdRevenueData adapter = (AdRevenueData) manager.getAdapter("pid_banner_global");
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(adapter.collapsibleBannerAd);
        pump();
        assertEquals(0.00025, lastRevenue().revenue, 1e-9);
    }

    @Test
    public void nativeAdKeepsItsAssets() {
        manager.loadAds("native", Collections.singletonList("pid_native_global"));
        pump();
        assertTrue(manager.isReady("pid_native_global"));
        AdRevenueData adapter = (AdRevenueData) manager.getAdapter("pid_native_global");
        // The native title is read from the fields map of the adapter's listener.
        assertEquals("AdMob native headline", adapter.listener.fields.get("title"));
    }

    @Test
    public void pangleStartsItsSdkThenShowsAndReportsTheShowRevenue() {
        // The Pangle app id that ConfigStore.getPangleAppId gives must not be empty here.
        RemoteDefaults.INSTANCE.set(Collections.singletonMap("pangle_app_id", "8000001"));
        // Same interstitial flow as the AdMob test; for this id the report names pangle with the
        // same 0.0025 value.
        manager.loadAds("interstitial", Collections.singletonList("pid_int_global_pangle"));
        pump();
        assertTrue(manager.show(activity, "pid_int_global_pangle", "history_page", recorder));
        pump();
        assertEquals(List.of("show", "click", "dismiss"), events);
        RevenueReport revenue = lastRevenue();
        assertEquals("pangle", revenue.provider);
        assertEquals(0.0025, revenue.revenue, 1e-9);
        assertEquals("history_page", revenue.scenario);
    }

    @Test
    public void anEmptyPidFailsTheLoadAndNothingShows() {
        // An empty id fails the load with code 1 and no other event. show then returns false and
        // calls onShowFailed on the same recorder, which becomes the second entry.
        manager.loadAd("", recorder);
        pump();
        assertEquals(List.of("failed 1"), events);
        assertFalse(manager.show(activity, "", "shorts_swipe", recorder));
        assertEquals("show failed", events.get(1));
    }

    @Test
    public void errorsMapToTheAppsLoadCodesAndNames() {
        // Expected mapping: load code 3 and a null error give 12, 1 gives 10, and an unmapped code
        // such as 7 gives 0. describeError and describeErrorCode write NAME[code], with UNKNOWN
        // when no name is known, and normalizeAdapterName reduces the class name to foo.
        assertEquals(12, AdRevenueData.mapLoadErrorCode(new com.google.android.gms.ads.LoadAdError(3, "no fill")));
        assertEquals(12, AdRevenueData.mapLoadErrorCode(null));
        assertEquals(10, AdRevenueData.mapLoadErrorCode(new com.google.android.gms.ads.LoadAdError(1, "invalid")));
        assertEquals(0, AdRevenueData.mapLoadErrorCode(new com.google.android.gms.ads.LoadAdError(7, "other")));
        assertEquals("ERROR_CODE_NETWORK_ERROR[2]", AdRevenueData.describeError(null, new com.google.android.gms.ads.AdError(2, "net")));
        assertEquals("NO_FILL[20005]", PangleAdapter.describeErrorCode(null, 20005));
        assertEquals("UNKNOWN[7]", PangleAdapter.describeErrorCode(null, 7));
        assertEquals("foo", AdRevenueData.normalizeAdapterName("com.x.FooMediationAdapter"));
    }

    /** Without the app's MAX sdk key the MAX placement fails its load, and the app goes on. */
    @Test
    public void maxPlacementWithoutSdkKeyFailsItsLoad() {
        // Fails with the same code 1 as the empty id, and nothing else is logged.
        manager.loadAd("pid_reward_global_max", recorder);
        pump();
        assertEquals(List.of("failed 1"), events);
    }
}
