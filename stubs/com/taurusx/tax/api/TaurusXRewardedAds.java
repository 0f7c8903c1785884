/* Stand-in for the TaurusX SDK (not served): a rewarded ad; a shown ad plays and rewards 1 coin before it closes. */
package com.taurusx.tax.api;

import android.content.Context;

public class TaurusXRewardedAds extends TaurusXInterstitialAds {
    public static class RewardItem {
        private final int amount;
        private final String type;

        public RewardItem(int amount, String type) {
            this.amount = amount;
            this.type = type;
        }

        public int getAmount() {
            return amount;
        }

        public String getType() {
            return type;
        }
    }

    public TaurusXRewardedAds(Context context) {
        super(context);
    }

    @Override
    void onCompleted() {
        OnTaurusXRewardListener rewardListener = (OnTaurusXRewardListener) listener;
        rewardListener.onVideoStart();
        rewardListener.onVideoCompleted();
        rewardListener.onRewarded(new RewardItem(1, "coin"));
    }
}
