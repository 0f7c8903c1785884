/*
 * Stands in for the host SDK when driving one mediation adapter. run creates the adapter by
 * reflection, prints its versions and initializes it with the shared server parameters. It then
 * calls load for each format; load copies those parameters, adds any sub_ad_type and passes a
 * callback that counts the answer and shows the ad. The answers counter is the state shared
 * between those callbacks and run's wait loop. pump advances the Robolectric main looper and
 * sleeps so background threads can move. Every event goes through print, which writes to stdout
 * and appends to log, the list the tests check.
 */
package com.bytedance.sdk.openadsdk.mediation.adapter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerSize;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMNativeAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.feed.PAGMViewBinder;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardItem;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plays the Pangle SDK's part for one mediation adapter: loads it by class name, initializes it,
 * then loads each format and shows it (full-screen ads through showAd, banners and native ads by
 * putting their views on the activity and tapping them), printing every callback it gets.
 * A format is "reward", "interstitial", "appopen", "banner" or "native", optionally followed by
 * "/" and a sub_ad_type (e.g. "interstitial/7", "banner/4", "appopen/15").
 */
public class PangleHost {
    /**
     * A copy-on-write list, so callbacks on SDK threads can append while the test thread reads or
     * streams the list.
     */
    public final List<String> log = new CopyOnWriteArrayList<>();
    /**
     * Counts load answers, success or failure alike. It is volatile so run's wait loop sees
     * increments made on callback threads.
     */
    private volatile int answers;
    private final Activity activity;
    /**
     * Initialization gets this bundle itself and each load gets a copy, so a test's change shows
     * up in every later init and load.
     */
    private final Bundle serverParameters = new Bundle();

    public PangleHost(Activity activity) {
        this.activity = activity;
        serverParameters.putString("app_id", "100200");
        serverParameters.putString("app_key", "demo_key");
        // A numeric default, because the tests show that an empty or non-numeric slot id fails the
        // load.
        serverParameters.putString("adn_slot_id", "300400");
        serverParameters.putString("adn_unit_id", "500600");
    }

    /** Server parameters sent with init and every load; a test may blank one of them. */
    public Bundle serverParameters() {
        return serverParameters;
    }

    public PAGMAdapter run(String adapterClassName, String... formats) throws Exception {
        // The adapter needs a no-argument constructor; any reflection failure is thrown out of
        // run.
        PAGMAdapter adapter = (PAGMAdapter) Class.forName(adapterClassName).getDeclaredConstructor().newInstance();
        print(adapter.getClass().getSimpleName() + " " + adapter.getAdapterVersion() + " (sdk " + adapter.getSDKVersionInfo() + ")");
        adapter.initialize(new PAGMInitConfiguration(activity, serverParameters, 1, 0, 0, 1, false), new PAGMInitializationCompleteCallback() {
            @Override
            public void onInitializationSucceeded() {
                print("init: succeeded");
            }

            @Override
            public void onInitializationFailed(PAGMErrorModel error) {
                print("init: failed " + error);
            }
        });
        // Gives initialization one pump, about 1 s of looper time, before the first load. Its
        // result is only logged, not waited for.
        pump();
        for (String format : formats) {
            // A snapshot taken before the load, so the loop below stops only when this load has
            // answered.
            int before = answers;
            load(adapter, format);
            // Waits for the load's answer (up to 20 s: a served SDK may first try its server).
            for (long end = System.currentTimeMillis() + 20000; answers == before && System.currentTimeMillis() < end; ) {
                pump();
            }
            // One more pump after the answer lets events posted to the looper during show, such as
            // showed, clicked and dismissed, be logged before the next format. If no answer
            // arrives within 20 s, run moves on without failing, and the test's assertions catch
            // the gap.
            pump();
        }
        return adapter;
    }

    private void load(PAGMAdapter adapter, String format) {
        // "banner/4" splits into "banner" and "4"; "reward" gives a single part and no
        // sub_ad_type. A non-numeric suffix makes Integer.parseInt throw.
        String[] parts = format.split("/");
        // A copy, so sub_ad_type does not leak into the shared bundle and reach later formats.
        Bundle params = new Bundle(serverParameters);
        if (parts.length > 1) {
            params.putInt("sub_ad_type", Integer.parseInt(parts[1]));
        }
        Bundle extras = new Bundle();
        switch (parts[0]) {
            case "reward":
                adapter.loadRewardAd(new PAGMRewardAdConfiguration(activity, params, extras, 1), callback(format, ad -> {
                    // The callback is assigned before showAd so the events raised during show are
                    // printed.
                    ad.pagmRewardAdCallback = showCallback(format);
                    ad.showAd(activity, new HashMap<>());
                }));
                break;
            case "interstitial":
                adapter.loadInterstitialAd(new PAGMInterstitialAdConfiguration(activity, params, extras, 1), callback(format, ad -> {
                    ad.pagmInterstitialAdCallback = showCallback(format);
                    ad.showAd(activity, new HashMap<>());
                }));
                break;
            case "appopen":
                adapter.loadAppOpenAd(new PAGMAppOpenAdConfiguration(activity, params, extras, 1), callback(format, ad -> {
                    ad.pagmAppOpenAdCallback = showCallback(format);
                    ad.showAd(activity, new HashMap<>());
                }));
                break;
            case "banner":
                // Every banner is requested at 320x50.
                adapter.loadBannerAd(new PAGMBannerAdConfiguration(activity, params, extras, 1, new PAGMBannerSize(320, 50)), callback(format, ad -> {
                    ad.pagmBannerAdCallback = showCallback(format);
                    View view = ad.getBannerView();
                    // The view is attached to the activity and pumped before the tap, so attach
                    // and layout work has run first.
                    content().addView(view);
                    pump();
                    tapFirstClickable(view);
                }));
                break;
            case "native":
                adapter.loadNativeAd(new PAGMNativeAdConfiguration(activity, params, extras, 1), callback(format, ad -> {
                    ad.pagmNativeAdCallback = showCallback(format);
                    print(format + ": title=" + ad.getTitle() + ", description=" + ad.getAdDescription() + ", action=" + ad.getActionText());
                    showNative(ad);
                }));
                break;
            default:
                // An unknown format throws and ends run for the remaining formats.
                throw new IllegalArgumentException(format);
        }
    }

    /**
     * Builds a container with title, description, call-to-action, icon and media views, and binds
     * them to the ad. It registers title, description and action as clickable, taps the action,
     * then unregisters. The icon never gets an image, and the media frame stays empty when the ad
     * has no media view.
     */
    private void showNative(PAGMNativeAd ad) {
        LinearLayout container = new LinearLayout(activity);
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        TextView description = new TextView(activity);
        description.setText(ad.getAdDescription());
        Button action = new Button(activity);
        action.setText(ad.getActionText());
        ImageView icon = new ImageView(activity);
        FrameLayout media = new FrameLayout(activity);
        if (ad.getMediaView() != null) {
            media.addView(ad.getMediaView());
        }
        for (View view : new View[]{icon, title, description, media, action}) {
            container.addView(view);
        }
        PAGMViewBinder binder = new PAGMViewBinder.Builder(container).titleId(title).descriptionTextId(description)
                .callToActionId(action).iconImageId(icon).mediaViewIdId(media).build();
        content().addView(container);
        // Registration happens only after the container is inside the activity's content.
        ad.registerViewForInteraction(binder, Arrays.asList(title, description, action));
        pump();
        // The click and its following pump must come before unregisterView, or the ad has no
        // registered views to report the click from.
        action.performClick();
        pump();
        ad.unregisterView();
    }

    private ViewGroup content() {
        // Requires an activity that has been through setup, so the content frame exists.
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Searches depth first and stops at the first view that has a click listener, ignoring that
     * view's children, then returns performClick's result. For example, a frame with no listener
     * that holds an image with one gets the image clicked. If nothing has a listener, it returns
     * false and no click is logged.
     */
    private boolean tapFirstClickable(View view) {
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (tapFirstClickable(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Lets each case in load pass a lambda that receives the ad already typed for that format.
     */
    interface Shower<T> {
        void show(T ad);
    }

    /**
     * Both outcomes raise answers, which ends run's wait loop. onSuccess logs the ad's simple
     * class name, which the tests match exactly.
     */
    private <T> PAGMAdLoadCallback<T> callback(String format, Shower<T> shower) {
        return new PAGMAdLoadCallback<T>() {
            @Override
            public void onSuccess(T ad) {
                answers++;
                print(format + ": loaded " + ad.getClass().getSimpleName());
                shower.show(ad);
            }

            @Override
            public void onFailure(PAGMErrorModel error) {
                answers++;
                print(format + ": load failed " + error);
            }
        };
    }

    /**
     * One callback type is assigned to the callback field of every format. Each event is printed
     * with the format prefix the tests match.
     */
    private PAGMRewardAdCallback showCallback(String format) {
        return new PAGMRewardAdCallback() {
            @Override
            public void onUserEarnedReward(PAGMRewardItem rewardItem) {
                print(format + ": reward " + rewardItem);
            }

            @Override
            public void onUserEarnedRewardFail(PAGMErrorModel error) {
                print(format + ": reward failed " + error);
            }

            @Override
            public void onAdShowed() {
                print(format + ": showed");
            }

            @Override
            public void onAdReturnRevenue(HashMap<String, String> revenueInfo) {
                print(format + ": revenue " + revenueInfo);
            }

            @Override
            public void onAdClicked() {
                print(format + ": clicked");
            }

            @Override
            public void onAdDismissed() {
                print(format + ": dismissed");
            }

            @Override
            public void onAdShowFailed(PAGMErrorModel error) {
                print(format + ": show failed " + error);
            }
        };
    }

    private void print(String line) {
        // The "[pangle-host]" tag goes only to stdout; log keeps the bare line the tests compare.
        System.out.println("[pangle-host] " + line);
        log.add(line);
    }

    /** Lets the main looper and the SDKs' background threads run for a while. */
    public static void pump() {
        // Twenty rounds of 50 ms of looper time plus a 10 ms real sleep: 1 s of main-looper time
        // and at least 200 ms of wall time per call. An interrupt ends the pumping early.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
