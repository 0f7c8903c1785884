/*
 * Runs mediation adapters through PangleHost and checks the lines it logs. The host loads each
 * adapter by reflection, initializes it, then loads and shows every listed format and records each
 * callback as a text line. Two tests work without the host. One sends SDK events for a single
 * instance id straight to IronSourceManager and watches what the loaded ad reports. The other runs
 * the banner load task directly and records its refusals. The assertions compare exact strings, so
 * a change to how the host or an adapter formats a line must be matched here.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.ironsource.ad.IronSourceManager;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Each adapter as the Pangle SDK drives it: loaded by class name, initialized, then every format
 * loaded and shown (see PangleHost).
 */
@RunWith(RobolectricTestRunner.class)
public class PangleAdaptersTest {
    /**
     * Prefix that turns a relative name such as "inmobi.InmobiMediationAdapter" into the full name
     * Class.forName needs.
     */
    private static final String PKG = "com.bytedance.sdk.openadsdk.mediation.adapter.";

    private PangleHost host() {
        // Each call builds a new activity and runs it through setup, so the content view exists
        // when the host adds banner and native views to it.
        return new PangleHost(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * The three events are matched by prefix because a loaded line ends with the ad's class name.
     * Each failure message includes the whole log.
     */
    private static void assertShown(PangleHost host, String... formats) {
        for (String format : formats) {
            for (String event : new String[]{"loaded", "showed", "clicked"}) {
                assertTrue(format + " " + event + " in " + host.log, host.log.stream().anyMatch(l -> l.startsWith(format + ": " + event)));
            }
        }
    }

    @Test
    public void bigoServesAllSevenFormats() throws Exception {
        PangleHost host = host();
        // A suffix such as "/4" makes the host put that number into the load parameters as
        // sub_ad_type.
        host.run(PKG + "bigo.BigoMediationAdapter", "appopen", "banner", "banner/4", "interstitial", "interstitial/7", "native", "reward");
        assertShown(host, "appopen", "banner", "banner/4", "interstitial", "interstitial/7", "native", "reward");
        // With sub_ad_type 4, the banner load must answer with this ad class rather than the plain
        // banner class.
        assertTrue(host.log.contains("banner/4: loaded BigoNativeBannerAd"));
        assertTrue(host.log.contains("interstitial/7: loaded BigoInterstitialRewardAd"));
        // The exact line, trailing space included, is the host's "reward " prefix followed by the
        // reward item's text.
        assertTrue(host.log.contains("reward: reward 1 "));
    }

    @Test
    public void chartboostServesRewardInterstitialAndBanner() throws Exception {
        PangleHost host = host();
        host.run(PKG + "chartboost.ChartboostMediationAdapter", "reward", "interstitial", "interstitial/7", "banner");
        assertShown(host, "reward", "interstitial", "interstitial/7", "banner");
        assertTrue(host.log.contains("interstitial/7: loaded ChartboostInterstitialRewardAd"));
        // A dismissed event must still reach the reward ad after it has been shown.
        assertTrue(host.log.contains("reward: dismissed"));
    }

    @Test
    public void inmobiRewardTakesTheAmountFromTheRewardMap() throws Exception {
        PangleHost host = host();
        host.run(PKG + "inmobi.InmobiMediationAdapter", "reward", "banner", "banner/4", "interstitial", "native");
        assertShown(host, "reward", "banner", "banner/4", "interstitial", "native");
        // The amount and name come from the adapter's reward data and print as "10 coins".
        assertTrue(host.log.contains("reward: reward 10 coins"));
    }

    @Test
    public void mintegralServesAppOpenAndTheLoadTaskFormats() throws Exception {
        PangleHost host = host();
        host.run(PKG + "mintegral.MintegralMediationAdapter", "appopen", "appopen/15", "reward", "banner", "banner/4", "native", "interstitial", "interstitial/7");
        assertShown(host, "appopen", "appopen/15", "reward", "banner", "banner/4", "native", "interstitial", "interstitial/7");
        assertTrue(host.log.contains("appopen/15: loaded MintegralAppOpenInterstitialAd"));
    }

    @Test
    public void taurusxServesRewardBannerInterstitialAndNative() throws Exception {
        PangleHost host = host();
        host.run(PKG + "taurusx.TaurusXMediationAdapter", "reward", "banner", "interstitial", "native");
        assertShown(host, "reward", "banner", "interstitial", "native");
        assertTrue(host.log.contains("reward: reward 1 coin"));
    }

    /** The served ironSource SDK cannot reach its server here, so its events are sent as it would. */
    @Test
    public void ironSourceRoutesTheSdkEventsOfAnInstanceToItsAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built by reflection the way the host does it, but never initialized, because the events
        // below are sent by hand.
        PAGMAdapter adapter = (PAGMAdapter) Class.forName(PKG + "ironsource.IronSourceMediationAdapter").getDeclaredConstructor().newInstance();
        List<String> log = new ArrayList<>();
        Bundle params = new Bundle();
        // "7001" is the instance id the events below carry. The load and the events must use the
        // same id, or no event reaches this ad.
        params.putString("adn_slot_id", "7001");
        adapter.loadRewardAd(new PAGMRewardAdConfiguration(activity, params, new Bundle(), -1), new PAGMAdLoadCallback<PAGMRewardAd>() {
            @Override
            public void onSuccess(PAGMRewardAd ad) {
                log.add("loaded");
                // The show callback is set before showAd so that every show event lands in the
                // same log.
                ad.pagmRewardAdCallback = new RecordingCallback(log);
                ad.showAd(activity, null);
            }

            @Override
            public void onFailure(PAGMErrorModel error) {
                log.add("failed " + error);
            }
        });
        // The load has already registered its ad under "7001". The load-success event then
        // triggers onSuccess, and that shows the ad, before the open, rewarded and closed events
        // arrive.
        IronSourceManager sdk = IronSourceManager.getInstance();
        sdk.onRewardedVideoAdLoadSuccess("7001");
        sdk.onRewardedVideoAdOpened("7001");
        sdk.onRewardedVideoAdRewarded("7001");
        sdk.onRewardedVideoAdClosed("7001");
        // Only the first five entries are compared, so later events do not fail the test. The
        // revenue entry comes between showed and the reward.
        assertEquals(List.of("loaded", "showed", "revenue", "reward 1 ", "dismissed"), log.subList(0, 5));
    }

    @Test
    public void loadsWithoutASlotIdGetTheAdaptersOwnError() throws Exception {
        PangleHost host = host();
        host.serverParameters().putString("adn_slot_id", "");
        host.run(PKG + "chartboost.ChartboostMediationAdapter", "reward");
        host.run(PKG + "mintegral.MintegralMediationAdapter", "native");
        // A non-numeric id is rejected with code 104, not the 103 that an empty id gets.
        host.serverParameters().putString("adn_slot_id", "not-a-number");
        host.run(PKG + "inmobi.InmobiMediationAdapter", "interstitial");
        assertTrue(host.log.toString(), host.log.contains("reward: load failed 103 invalid ad slot id"));
        assertTrue(host.log.toString(), host.log.contains("native: load failed 103 invalid ad slot id"));
        assertTrue(host.log.toString(), host.log.contains("interstitial: load failed 104 invalid ad slot id"));
    }

    /** The MAX banner task checks the slot id first, then the size, before MAX is asked. */
    @Test
    public void maxBannerTaskRefusesAnEmptySlotAndAnUnservedSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> log = new ArrayList<>();
        // Typed as Object so one callback can serve both task runs.
        PAGMAdLoadCallback<Object> callback = new PAGMAdLoadCallback<Object>() {
            @Override
            public void onSuccess(Object ad) {
                log.add("loaded");
            }

            @Override
            public void onFailure(PAGMErrorModel error) {
                log.add(error.toString());
            }
        };
        Bundle params = new Bundle();
        params.putString("adn_slot_id", "");
        // The empty slot id fails first with 103, before the size is looked at.
        new unnamed.BannerLoadTask(new com.myself.adapter.ad.NativeBannerAdImpl(),
                new PAGMBannerAdConfiguration(activity, params, new Bundle(), -1, new PAGMBannerSize(320, 50)), callback).run();
        // Changing the bundle after the first run is harmless because that task has already
        // finished synchronously.
        params.putString("adn_slot_id", "max-banner");
        // Now the slot id passes, and 728x90 is refused as a size.
        new unnamed.BannerLoadTask(new com.myself.adapter.ad.NativeBannerAdImpl(),
                new PAGMBannerAdConfiguration(activity, params, new Bundle(), -1, new PAGMBannerSize(728, 90)), callback).run();
        // Both refusals come back synchronously inside run(), so the log holds exactly these two
        // errors, in order, and no "loaded".
        assertEquals(List.of("103 invalid ad slot id", "101 Invalid banner size."), log);
    }
}
