/*
 * Inflates activity_reward and exposes the lucky wheel page's ten child views as final fields. The
 * constructor resolves each of them once by id through CheckInBinding.require. The entry points
 * chain: the one-argument inflate calls the three-argument one with no parent. That one inflates
 * detached, adds the root to parent only when asked, and hands it to bind, which wraps it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.reward.spinner.WheelSurfView;

/**
 * View binding for activity_reward, the lucky wheel page: back and records buttons, the coin
 * balance and today's won coins, the wheel (prizeView) with its GO button and the spin cost, and
 * the watch-ad button with its title and countdown.
 */
public final class RewardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView recordButton;
    @NonNull
    public final TextView coinsText;
    @NonNull
    public final TextView todayCoinsText;
    @NonNull
    public final WheelSurfView prizeView;
    @NonNull
    public final TextView goButton;
    @NonNull
    public final TextView spinCostText;
    @NonNull
    public final LinearLayout watchAdButton;
    @NonNull
    public final TextView watchAdTitle;
    @NonNull
    public final TextView watchAdCountdown;

    private RewardBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.backButton = CheckInBinding.require(root, R.id.back_button);
        this.recordButton = CheckInBinding.require(root, R.id.record_button);
        this.coinsText = CheckInBinding.require(root, R.id.coins_text);
        this.todayCoinsText = CheckInBinding.require(root, R.id.today_coins_text);
        this.prizeView = CheckInBinding.require(root, R.id.prize_view);
        this.goButton = CheckInBinding.require(root, R.id.go_button);
        this.spinCostText = CheckInBinding.require(root, R.id.spin_cost_text);
        this.watchAdButton = CheckInBinding.require(root, R.id.watch_ad_button);
        this.watchAdTitle = CheckInBinding.require(root, R.id.watch_ad_title);
        this.watchAdCountdown = CheckInBinding.require(root, R.id.watch_ad_countdown);
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater creates no layout params for the root, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater: the root is inflated detached and then
        // added by hand. So parent must be non-null whenever attachToParent is true, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_reward, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RewardBinding bind(@NonNull View root) {
        // The view passed in must be the layout's LinearLayout root. Any other view type fails
        // here with a ClassCastException before any child lookup runs.
        return new RewardBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
