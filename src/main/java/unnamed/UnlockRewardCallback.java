/*
 * Callbacks for the reward unlock flow of a drama detail screen, with one class serving several
 * steps selected by kind. Kind 0 takes the rewarded flag and either shows a reward ad or requests
 * an unlock, building the kind 1 or kind 2 callback to handle the outcome. Kind 1 hides the unlock
 * layout and records a success, while every other kind only refreshes the unlock state.
 */
package unnamed;

import android.view.View;
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaDetailActivityForB;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnlockRewardCallback implements Function1 {
    // Selects which step of the reward unlock flow this callback handles.
    public final int kind;
    public final DramaDetailActivityForB activity;
    public final RewardState state;

    public UnlockRewardCallback(DramaDetailActivityForB activity, RewardState state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RewardState state = this.state;
        DramaDetailActivityForB activity = this.activity;
        switch (this.kind) {
            case 0:
                boolean isRewarded = ((Boolean) obj).booleanValue();
                DramaDetailActivityForB.Companion companion = DramaDetailActivityForB.Companion;
                // The flag is stored globally before the branch, so other code sees it even if no
                // ad is shown.
                GlobalState.rewarded = isRewarded;
                if (isRewarded) {
                    UnlockRewardCallback onUnlocked = new UnlockRewardCallback(activity, state, 1);
                    DetailActivityCallback onFailed = new DetailActivityCallback(activity, 0);
                    // The listener carries the kind 1 callback together with
                    // DetailActivityCallback 0, and the placement name unlock_5_Episode.
                    ServiceLocator.showRewardAd(GlobalState.client, "unlock_5_Episode", new UnlockListener(onUnlocked, onFailed, 0));
                    return unit;
                } else {
                    GlobalState.requestUnlock(activity, new UnlockRewardCallback(activity, state, 2), new DetailActivityCallback(activity, 1));
                    return unit;
                }
            case 1:
                boolean success = ((Boolean) obj).booleanValue();
                DramaDetailActivityForB.Companion companion2 = DramaDetailActivityForB.Companion;
                ((ActivityDetailBBinding) activity.getMBinding()).unlockLayout.setVisibility(View.GONE);
                // On success the event is logged and the global unlock status is set to 3. In both
                // cases the layout is hidden and the state refreshed.
                if (success) {
                    Analytics.getInstance().logEvent("reward_unlock_layout", "unlock_success");
                    GlobalState.unlockStatus = 3;
                }
                activity.refreshUnlock(state);
                return unit;
            // The value must still be a Boolean or the cast throws, but it does not change the
            // outcome.
            case 2:
                ((Boolean) obj).booleanValue();
                DramaDetailActivityForB.Companion companion3 = DramaDetailActivityForB.Companion;
                activity.refreshUnlock(state);
                return unit;
            default:
                ((Boolean) obj).booleanValue();
                DramaDetailActivityForB.Companion companion4 = DramaDetailActivityForB.Companion;
                activity.refreshUnlock(state);
                return unit;
        }
    }
}
