/*
 * Inflates the Rewards tab's layout and finds its twenty child views once, by id, so the fragment
 * reaches them as fields. inflate builds the view and passes it to bind, which only wraps it. The
 * constructor stops at the first id the layout lacks and names it, so a removed or renamed view
 * fails when the binding is made, not when the field is first used.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.happy.look.R;

/**
 * View binding for fragment_check_in, the Rewards tab: the coin balance, the daily check-in grid
 * and button with the calendar reminder, the lucky wheel and ad-free banners, the auto-renew
 * switch, the watch-ad task, the offer list, the task list and the six coins of the claim
 * animation.
 */
public final class CheckInBinding implements ViewBinding {
    /**
     * bind casts the inflated view to FrameLayout, so the layout's root must be one.
     */
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView myPointsTv;
    @NonNull
    public final TextView rewardRemainingTv;
    @NonNull
    public final TextView dailyCheckInTv;
    @NonNull
    public final RecyclerView checkInRv;
    @NonNull
    public final TextView checkInBtn;
    @NonNull
    public final ImageView checkInBadge;
    @NonNull
    public final TextView remindMeLabel;
    @NonNull
    public final CheckBox remindMeCb;
    @NonNull
    public final TextView spinnerBanner;
    @NonNull
    public final TextView bannerBtn;
    @NonNull
    public final SwitchCompat autoRenewSwitch;
    @NonNull
    public final TextView watchAdBtn;
    @NonNull
    public final RecyclerView giftList;
    @NonNull
    public final RecyclerView taskRv;
    @NonNull
    public final ImageView ivBonusAnim1;
    @NonNull
    public final ImageView ivBonusAnim2;
    @NonNull
    public final ImageView ivBonusAnim3;
    @NonNull
    public final ImageView ivBonusAnim4;
    @NonNull
    public final ImageView ivBonusAnim5;
    @NonNull
    public final ImageView ivBonusAnim6;

    /**
     * The casts from require are unchecked until each assignment here, so a view of another class
     * under a listed id throws ClassCastException in this constructor.
     */
    private CheckInBinding(@NonNull FrameLayout root) {
        this.root = root;
        this.myPointsTv = require(root, R.id.my_points_tv);
        this.rewardRemainingTv = require(root, R.id.reward_remaining_tv);
        this.dailyCheckInTv = require(root, R.id.daily_check_in_tv);
        this.checkInRv = require(root, R.id.check_in_rv);
        this.checkInBtn = require(root, R.id.check_in_btn);
        this.checkInBadge = require(root, R.id.check_in_badge);
        this.remindMeLabel = require(root, R.id.remind_me_label);
        this.remindMeCb = require(root, R.id.remind_me_cb);
        this.spinnerBanner = require(root, R.id.spinner_banner);
        this.bannerBtn = require(root, R.id.banner_btn);
        this.autoRenewSwitch = require(root, R.id.auto_renew_switch);
        this.watchAdBtn = require(root, R.id.watch_ad_btn);
        this.giftList = require(root, R.id.gift_list);
        this.taskRv = require(root, R.id.task_rv);
        this.ivBonusAnim1 = require(root, R.id.iv_bonus_anim1);
        this.ivBonusAnim2 = require(root, R.id.iv_bonus_anim2);
        this.ivBonusAnim3 = require(root, R.id.iv_bonus_anim3);
        this.ivBonusAnim4 = require(root, R.id.iv_bonus_anim4);
        this.ivBonusAnim5 = require(root, R.id.iv_bonus_anim5);
        this.ivBonusAnim6 = require(root, R.id.iv_bonus_anim6);
    }

    @NonNull
    public static CheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters from the XML are not applied, and the
        // caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent; the
        // view is then added by hand.
        View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
        // attachToParent true with a null parent throws NullPointerException on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInBinding bind(@NonNull View root) {
        // Nothing checks that root came from fragment_check_in beyond the ids the constructor
        // requires.
        return new CheckInBinding((FrameLayout) root);
    }

    // Throws with the missing view's name, as generated bindings do.
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        // Searches the views below root, not root itself, and returns null when none has the id.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the id's package:type/name form, and it runs only on this
            // failure path.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
