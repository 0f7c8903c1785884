/*
 * Runs one of five jobs chosen by the type code. Type 0 sends an ad impression's revenue through
 * the data's AdEventReporter and then zeroes the amount. Types 1 to 4 each create an AppLovin MAX
 * ad for a Pangle mediation adapter and start its load. The four load paths share one sequence:
 * read "adn_slot_id" from the server parameters, fail with adapter error 103 if it is empty,
 * create the MAX ad, point its listener at the adapter's outer ad, apply mute and consent
 * settings, then call loadAd. A type outside 0 to 4 matches no case and run() does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.appopenad.PAGMAppOpenAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.interstitial.PAGMInterstitialAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.reward.PAGMRewardAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.myself.adapter.MyAdapterUtils;
import com.myself.adapter.ad.AppOpenAdImpl;
import com.myself.adapter.ad.AppOpenInterstitialAdImpl;
import com.myself.adapter.ad.InterstitialAdImpl;
import com.myself.adapter.ad.RewardAdImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Runnable that picks its work by type; what target, payload and extra hold depends on type, and
 * run() casts them to that type's classes. Types 1 to 4 report their own failures through a
 * callback, while a wrong object for type 0 throws out of run(). The merged library types (5 to 7,
 * OAID) are in unnamed/lib/MultiTaskRunnableLibraryParts, out of the build.
 */
public final class MultiTaskRunnable implements Runnable
{
    /**
     * Selects the branch in run(); only 0 to 4 have a case.
     */
    public final int type;
    /**
     * An AdRevenueData for type 0, a PAGMAdLoadCallback for types 1 to 4.
     */
    public final Object payload;
    /**
     * The placement string for type 0, the matching PAGM ad configuration for types 1 to 4.
     */
    public final Object extra;
    /**
     * The ad type string for type 0; for types 1 to 4, the adapter ad object that receives the new
     * MAX ad.
     */
    public final Object target;

    /**
     * Note the order of storage: the ad type goes to target and the placement goes to extra, which
     * is how case 0 reads them back.
     */
    public MultiTaskRunnable(AdRevenueData adRevenueData, String aDType, String placement)
    {
        this.type = 0;
        this.payload = adRevenueData;
        this.target = aDType;
        this.extra = placement;
    }

    /**
     * Nothing here checks that the objects suit the type. The payload and extra casts in run() sit
     * outside the try blocks, so a wrong callback or configuration throws out of run() instead of
     * reaching a callback.
     */
    public MultiTaskRunnable(Object target, Object extra, int type, Object payload)
    {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final void run()
    {
        switch (this.type)
        {
            case 0:
                AdRevenueData adRevenueData = (AdRevenueData) this.payload;
                // Logged before the reporter check, so the amount appears in the log even when
                // nothing is reported.
                Logger.log("simple", "report ad imp revenue : " + adRevenueData.adValueUsd);
                AdEventReporter adEventReporter = adRevenueData.reporter;
                // With no reporter, nothing is sent and adValueUsd keeps its value.
                if (adEventReporter != null)
                {
                    Context context = adRevenueData.context;
                    final String name = adRevenueData.getName();
                    String placement = adRevenueData.getSlotId();
                    String id = adRevenueData.getAdUnitId();
                    final double v = adRevenueData.adValueUsd;
                    String aDType = (String) this.target;
                    String placement1 = (String) this.extra;
                    // The network argument is always "admob". The remaining arguments are, in
                    // order: slot id, ad unit id, the ad type from target, the value, null, and
                    // the placement from extra.
                    adEventReporter.reportRevenue(context, name, "admob", placement, id, aDType, v, null, placement1);
                    // Zeroing after the report means running again with the same data reports 0
                    // rather than the same revenue a second time.
                    adRevenueData.adValueUsd = 0;
                }
                return;
            case 1:
                final PAGMAdLoadCallback appOpenAdLoadCallback = (PAGMAdLoadCallback) this.payload;
                final PAGMAppOpenAdConfiguration param = (PAGMAppOpenAdConfiguration) this.extra;
                try
                {
                    Bundle bundle = param.getServerParameters();
                    // The slot id comes from the server parameters under "adn_slot_id"; every load
                    // path reads the same key.
                    String slotID = bundle.getString("adn_slot_id");
                    Context context = param.getContext();
                    // TextUtils.isEmpty is true for both null and "", so a missing key also gives
                    // error 103.
                    if (TextUtils.isEmpty(slotID))
                    {
                        appOpenAdLoadCallback.onFailure(
                            MyAdapterUtils.getAdapterError(103));
                    } else
                    {
                        // This cast is inside the try, so a wrong target object here ends in the
                        // catch as error 110.
                        AppOpenInterstitialAdImpl interstitialAd = (AppOpenInterstitialAdImpl) this.target;
                        // An app-open slot is served here by a MaxInterstitialAd; the new instance
                        // replaces whatever the field held before.
                        interstitialAd.maxInterstitialAd = new MaxInterstitialAd(slotID, context);
                        interstitialAd.maxInterstitialAd.setListener(interstitialAd.getOuterAd());
                        // -1 leaves the SDK-wide mute setting untouched; 1 mutes, and any other
                        // value unmutes, so status 0 calls setMuted(false).
                        int status = MyAdapterUtils.getMuteAudioStatus(param);
                        if (status != -1)
                        {
                            AppLovinSdk.getInstance(context).getSettings().setMuted(status == 1);
                        }
                        // Mute and consent are applied before loadAd, the last step of the
                        // sequence.
                        MyAdapterUtils.setPAConsent(param.getPAConsent(), context);

                        // Load the ad.
                        interstitialAd.maxInterstitialAd.loadAd();
                    }
                } catch (Throwable e)
                {
                    // Any throwable from the steps above becomes error 110, whose message is the
                    // fixed prefix followed by the throwable text from ExceptionMessageBuilder.
                    // The callback is notified before the log line is written.
                    appOpenAdLoadCallback.onFailure(new PAGMErrorModel(
                        110,
                        ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load banner ad from ADN, internal error: "), e)));
                    PAGMLog.e("max_in_pangle", "MyLoadInterstitial", e.getMessage());
                }
                return;
            // Same sequence as type 1, but with an interstitial configuration and an
            // InterstitialAdImpl.
            case 2:
                final PAGMAdLoadCallback interstitialAdLoadCallback = (PAGMAdLoadCallback) this.payload;
                final PAGMInterstitialAdConfiguration param_interstitial = (PAGMInterstitialAdConfiguration) this.extra;
                try
                {
                    Bundle bundle = param_interstitial.getServerParameters();
                    String slotID = bundle.getString("adn_slot_id");
                    Context context = param_interstitial.getContext();
                    if (TextUtils.isEmpty(slotID))
                    {
                        interstitialAdLoadCallback.onFailure(
                            MyAdapterUtils.getAdapterError(103));
                    } else
                    {
                        InterstitialAdImpl interstitialAd = (InterstitialAdImpl) this.target;
                        interstitialAd.maxInterstitialAd = new MaxInterstitialAd(slotID, context);
                        interstitialAd.maxInterstitialAd.setListener(interstitialAd.getOuterAd());
                        int status = MyAdapterUtils.getMuteAudioStatus(param_interstitial);
                        if (status != -1)
                        {
                            AppLovinSdk.getInstance(context).getSettings().setMuted(status == 1);
                        }
                        MyAdapterUtils.setPAConsent(param_interstitial.getPAConsent(), context);

                        // Load the ad.
                        interstitialAd.maxInterstitialAd.loadAd();
                    }
                } catch (Throwable e)
                {
                    interstitialAdLoadCallback.onFailure(new PAGMErrorModel(
                        110,
                        ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load banner ad from ADN, internal error: "), e)));
                    PAGMLog.e("max_in_pangle", "MyLoadInterstitial", e.getMessage());
                }
                return;
            // All three casts here come before the try, so a mismatched object throws out of
            // run().
            case 3:
                final AppOpenAdImpl appOpenAd = (AppOpenAdImpl) this.target;
                final PAGMAdLoadCallback adLoadCallback = (PAGMAdLoadCallback) this.payload;
                final PAGMAppOpenAdConfiguration adConfiguration = (PAGMAppOpenAdConfiguration) this.extra;
                try
                {
                    Bundle bundle = adConfiguration.getServerParameters();
                    String slotID = bundle.getString("adn_slot_id");
                    Context context = adConfiguration.getContext();
                    if (TextUtils.isEmpty(slotID))
                    {
                        adLoadCallback.onFailure(
                            MyAdapterUtils.getAdapterError(103));
                    } else if (context == null) {
                        adLoadCallback.onFailure(
                            MyAdapterUtils.getAdapterError(102));
                    } else
                    {
                        // The MaxAppOpenAd is stored on the adapter object so that later calls can
                        // reach the loaded ad.
                        appOpenAd.maxAppOpenAd = new MaxAppOpenAd(slotID, context);
                        appOpenAd.maxAppOpenAd.setListener(appOpenAd.getOuterAd());
                        int status = MyAdapterUtils.getMuteAudioStatus(adConfiguration);
                        if (status != -1)
                        {
                            AppLovinSdk.getInstance(context).getSettings().setMuted(status == 1);
                        }
                        MyAdapterUtils.setPAConsent(adConfiguration.getPAConsent(), context);

                        // Load the ad.
                        appOpenAd.maxAppOpenAd.loadAd();
                    }
                } catch (Throwable e)
                {
                    adLoadCallback.onFailure(new PAGMErrorModel(
                        110,
                        ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load banner ad from ADN, internal error: "), e)));
                    PAGMLog.e("max_in_pangle", "MyLoadOpen", e.getMessage());
                }
                return;
            case 4:
                final PAGMAdLoadCallback rewardedAdLoadCallback = (PAGMAdLoadCallback) this.payload;
                final RewardAdImpl rewardAd = (RewardAdImpl) this.target;
                final PAGMRewardAdConfiguration param3 = (PAGMRewardAdConfiguration) this.extra;
                try
                {
                    Bundle bundle = param3.getServerParameters();
                    String slotID = bundle.getString("adn_slot_id");
                    Context context = param3.getContext();
                    if (TextUtils.isEmpty(slotID))
                    {
                        rewardedAdLoadCallback.onFailure(
                            MyAdapterUtils.getAdapterError(103));
                    } else
                    {
                        // Rewarded ads are obtained through MaxRewardedAd.getInstance, which may
                        // hand back an instance already used for this slot id. The setListener
                        // call below therefore points that instance at this adapter's outer ad.
                        rewardAd.maxRewardAd = MaxRewardedAd.getInstance(slotID, context);
                        rewardAd.maxRewardAd.setListener(rewardAd.getOuterAd());
                        int status = MyAdapterUtils.getMuteAudioStatus(param3);
                        if (status != -1)
                        {
                            AppLovinSdk.getInstance(context).getSettings().setMuted(status == 1);
                        }
                        MyAdapterUtils.setPAConsent(param3.getPAConsent(), context);

                        // Load the ad.
                        rewardAd.maxRewardAd.loadAd();
                    }
                } catch (Throwable e)
                {
                    rewardedAdLoadCallback.onFailure(new PAGMErrorModel(
                        110,
                        ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load banner ad from ADN, internal error: "), e)));
                    PAGMLog.e("max_in_pangle", "MyLoadReward", e.getMessage());
                }
                return;
        }
    }
}
