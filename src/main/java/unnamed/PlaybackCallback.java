/*
 * View binding for the Home container layout. It looks up each view by id once, through
 * DataBindingBase.require, and keeps them in final fields. Instances come only from inflate.
 * NavigatorAdapter reads viewPager from it to switch sub-tabs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.views.marqueeview.MarqueeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding of fragment_home2, the Home tab's container (HomeFragment2): the top bar with the
 * search marquee, the reward entry and the settings entry, the sub-tab indicator and the sub-tab
 * pager.
 */
public final class PlaybackCallback implements ViewBinding {
    public final View root;
    public final View topBar;
    public final MarqueeView marqueeView;
    public final View rewardLayout;
    public final ImageView rewardButton;
    public final ImageView settingButton;
    public final MagicIndicator tabIndicator;
    public final ViewPager2 viewPager;

    private PlaybackCallback(View root) {
        this.root = root;
        // The ids are resolved once, here, so later code reads these fields instead of searching
        // the view tree.
        this.topBar = DataBindingBase.require(root, R.id.top_bar);
        this.marqueeView = DataBindingBase.require(root, R.id.marquee_view);
        this.rewardLayout = DataBindingBase.require(root, R.id.reward_layout);
        this.rewardButton = DataBindingBase.require(root, R.id.reward_button);
        this.settingButton = DataBindingBase.require(root, R.id.setting_button);
        this.tabIndicator = DataBindingBase.require(root, R.id.tab_indicator);
        this.viewPager = DataBindingBase.require(root, R.id.view_pager);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static PlaybackCallback inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so its layout params come from
        // parent, and it is then added by hand. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_home2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new PlaybackCallback(root);
    }
}
