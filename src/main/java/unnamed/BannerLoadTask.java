/*
 * Loads a native banner ad through an AppLovin MAX native loader on behalf of Pangle's mediation
 * layer and reports failures through the Pangle load callback. The constructor only stores the
 * banner, configuration and callback. run validates the request, stores the size and loader on the
 * banner object, and configures sound, placement and consent. It then starts the load, and later
 * results arrive through the attached listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.adapter.PangleBannerAd;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMAdLoadCallback;
import com.bytedance.sdk.openadsdk.mediation.adapter.PAGMErrorModel;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerAdConfiguration;
import com.bytedance.sdk.openadsdk.mediation.adapter.banner.PAGMBannerUtils;
import com.bytedance.sdk.openadsdk.mediation.adapter.util.PAGMLog;
import com.myself.adapter.MyAdapterUtils;
import com.myself.adapter.ad.NativeBannerAdImpl;

public final class BannerLoadTask implements Runnable{
    public final NativeBannerAdImpl banner;
    public final PAGMBannerAdConfiguration config;
    public final PAGMAdLoadCallback callback;

    public BannerLoadTask(NativeBannerAdImpl nativeBannerAd, PAGMBannerAdConfiguration config, PAGMAdLoadCallback callback) {
        this.banner = nativeBannerAd;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PAGMAdLoadCallback callback = this.callback;
        NativeBannerAdImpl banner = this.banner;
        PAGMBannerAdConfiguration config = this.config;

        try {
            // The ad unit id comes from the server parameters. An empty or missing id fails with
            // 103 before the context is checked, so a request lacking both reports 103.
            String string = config.getServerParameters().getString("adn_slot_id");
            Context context = config.getContext();

            if (TextUtils.isEmpty(string)) {
                callback.onFailure(MyAdapterUtils.getAdapterError(103));
                return;
            }

            if (context == null) {
                callback.onFailure(MyAdapterUtils.getAdapterError(102));
                return;
            }

            // The requested size is matched against Pangle's supported banner sizes; when nothing
            // matches, the result is null and the load fails with 101.
            banner.mBannerSize = PAGMBannerUtils.mappingSize(config.getServerParameters(), config.getPagBannerSize(), PangleBannerAd.getBannerSizeCollection());

            if (banner.mBannerSize == null) {
                callback.onFailure(new PAGMErrorModel(101, "Invalid banner size."));
                return;
            }

            banner.nativeAdLoader = new MaxNativeAdLoader(string, context);
            // The listener is attached before loadAd is called, so no load result arrives without
            // a listener to receive it.
            banner.nativeAdLoader.setNativeAdListener(new NativeAdListenerImpl(this, 2));

            // A value of -1 leaves the SDK's mute setting as it is; 1 mutes, and any other value
            // unmutes.
            int muteAudioStatus = MyAdapterUtils.getMuteAudioStatus(config);

            if (muteAudioStatus != -1) {
                AppLovinSdk.getInstance(context).getSettings().setMuted(muteAudioStatus == 1);
            }

            banner.nativeAdLoader.setPlacement(MyAdapterUtils.getScenario(config.getMediationExtras()));
            MyAdapterUtils.setPAConsent(config.getPAConsent(), context);
            banner.nativeAdLoader.loadAd();
        } catch (Throwable th) {
            // Any throwable from the steps above is reported as error 110 with the throwable
            // appended to the message, then logged. This includes one thrown after the loader was
            // created.
            callback.onFailure(new PAGMErrorModel(110, ExceptionMessageBuilder.appendThrowable(new StringBuilder("Failed to load banner ad from ADN, internal error: "), th)));
            PAGMLog.e("max_in_pangle", "MyLoadNativeBanner", th.getMessage());
        }
    }
}
