/*
 * Adapts the Pangle rewarded-ad interaction callback. Show, click, dismiss and failure go to a
 * PangleShowCallback built for the same ad; only the earned reward is handled here.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionCallback;

/**
 * The show events of a Pangle rewarded ad; the reward goes to the listener as its amount in text.
 */
public final class PangleRewardedCallback extends PAGRewardedAdInteractionCallback {
    private final ImageTarget2 host;
    private final PangleShowCallback show;

    public PangleRewardedCallback(ImageTarget2 host, PAGRewardedAd ad) {
        this.host = host;
        this.show = new PangleShowCallback(host, ad);
    }

    @Override
    public void onAdShowed() {
        show.onAdShowed();
    }

    @Override
    public void onAdClicked() {
        show.onAdClicked();
    }

    @Override
    public void onAdDismissed() {
        show.onAdDismissed();
    }

    @Override
    public void onAdShowFailed(PAGErrorModel error) {
        show.onAdShowFailed(error);
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
        // host.adapter is cast, not checked, so this callback must only be attached to ads whose
        // host holds a PangleAdapter; any other type throws ClassCastException.
        PangleAdapter adapter = (PangleAdapter) host.adapter;
        Logger.log("simple", adapter.formatLog("ad reward"));
        AdReward reward = new AdReward();
        // The reward's name becomes its type, and its amount becomes text, so an amount of 10
        // arrives as "10".
        reward.type = item.getRewardName();
        reward.amount = String.valueOf(item.getRewardAmount());
        // With no ad callback set, the reward is only logged.
        if (adapter.getAdCallback() != null) {
            adapter.getAdCallback().onReward(reward);
        }
    }
}
