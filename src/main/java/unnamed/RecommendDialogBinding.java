/*
 * Finds the back-recommend dialog's twelve child views in its constructor, calling
 * ActivityDetailBBinding.require once per id. Each lookup searches from the top-level
 * LinearLayout. The inflate overloads build dialog_recommend_back and go through bind, which casts
 * the inflated root to LinearLayout. getRoot returns that LinearLayout (rootView). The field named
 * root is a different view: the child whose id is root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.detail.recommend.RecommendCarouselView;

/**
 * View binding for dialog_recommend_back, the back-recommend dialog of the detail page: poster
 * carousel, My List button, play (action) and close buttons, title, subtitle and hint. root is
 * the spacer under the buttons.
 */
public final class RecommendDialogBinding implements ViewBinding {
    /**
     * The layout's top-level view; getRoot returns it, so a dialog shows this as its content.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final FrameLayout carouselContainer;
    /**
     * Looked up from rootView like carouselContainer, not from inside the container, so its place
     * in the nesting does not change the lookup.
     */
    @NonNull
    public final RecommendCarouselView carousel;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView hintView;
    /**
     * favoriteButton is the clickable row; favoriteIcon and favoriteText are its icon and label,
     * found separately.
     */
    @NonNull
    public final LinearLayout favoriteButton;
    @NonNull
    public final AppCompatImageView favoriteIcon;
    @NonNull
    public final TextView favoriteText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView closeButton;
    /**
     * A child view with id root, the spacer, not the layout's root; getRoot returns rootView.
     */
    @NonNull
    public final View root;

    private RecommendDialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.titleText = ActivityDetailBBinding.require(rootView, R.id.title_text);
        this.subtitleText = ActivityDetailBBinding.require(rootView, R.id.subtitle_text);
        this.carouselContainer = ActivityDetailBBinding.require(rootView, R.id.carousel_container);
        this.carousel = ActivityDetailBBinding.require(rootView, R.id.carousel);
        this.loadingView = ActivityDetailBBinding.require(rootView, R.id.loading_view);
        this.hintView = ActivityDetailBBinding.require(rootView, R.id.hint_view);
        this.favoriteButton = ActivityDetailBBinding.require(rootView, R.id.favorite_button);
        this.favoriteIcon = ActivityDetailBBinding.require(rootView, R.id.favorite_icon);
        this.favoriteText = ActivityDetailBBinding.require(rootView, R.id.favorite_text);
        this.actionButton = ActivityDetailBBinding.require(rootView, R.id.action_button);
        this.closeButton = ActivityDetailBBinding.require(rootView, R.id.close_button);
        this.root = ActivityDetailBBinding.require(rootView, R.id.root);
    }

    @NonNull
    public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the new view itself comes back, then adds it by hand. A
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_recommend_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendDialogBinding bind(@NonNull View root) {
        // The layout's top-level element must be a LinearLayout; any other root view makes this
        // cast throw ClassCastException.
        return new RecommendDialogBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
