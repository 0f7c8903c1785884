/*
 * Resolves every child view of detail page B in the constructor, with one require call per field,
 * so a constructed binding holds all of them. The included description layout is wrapped in its
 * own DescriptionBinding. inflate builds the layout and calls bind, which only casts the root and
 * constructs the binding. The missing-view check therefore happens inside the constructor, not in
 * bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.media3play.detail.DetailMedia3PlayViewPage;
import com.zenvovia.happy.look.ui.media3play.detail.DetailSeekBar;

/**
 * View binding for activity_detail_b, the detail page B: the episode pager with its seek bar,
 * the drama info panel, the unlock layout, the episode table and the loading and error views.
 */
public final class ActivityDetailBBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final DetailMedia3PlayViewPage videoPlayer;
    @NonNull
    public final DetailSeekBar videoSeekBar;
    @NonNull
    public final TextView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final DescriptionBinding descriptionLayout;
    @NonNull
    public final TextView episodeButton;
    @NonNull
    public final TextView tipView;
    @NonNull
    public final TextView guideView;
    @NonNull
    public final LinearLayout unlockLayout;
    @NonNull
    public final TextView unlockButton;
    @NonNull
    public final ProgressBar unlockProgress;
    @NonNull
    public final ProgressBar loadingView;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final LinearLayout episodeLayout;
    @NonNull
    public final TextView episodeTitle;
    @NonNull
    public final RecyclerView episodeRecyclerView;

    private ActivityDetailBBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order, and the first absent id throws, so later views are never
        // searched. require's return type is inferred from the field, so a view of another class
        // fails here with ClassCastException.
        this.videoPlayer = require(rootView, R.id.video_player);
        this.videoSeekBar = require(rootView, R.id.video_seek_bar);
        this.backButton = require(rootView, R.id.back_button);
        this.titleText = require(rootView, R.id.title_text);
        this.bottomLayout = require(rootView, R.id.bottom_layout);
        // The included layout is found like the other views, then passed to
        // DescriptionBinding.bind. That call receives the included root, not the page root.
        this.descriptionLayout = DescriptionBinding.bind(require(rootView, R.id.description_layout));
        this.episodeButton = require(rootView, R.id.episode_button);
        this.tipView = require(rootView, R.id.tip_view);
        this.guideView = require(rootView, R.id.guide_view);
        this.unlockLayout = require(rootView, R.id.unlock_layout);
        this.unlockButton = require(rootView, R.id.unlock_button);
        this.unlockProgress = require(rootView, R.id.unlock_progress);
        this.loadingView = require(rootView, R.id.loading_view);
        this.errorView = require(rootView, R.id.error_view);
        this.episodeLayout = require(rootView, R.id.episode_layout);
        this.episodeTitle = require(rootView, R.id.episode_title);
        this.episodeRecyclerView = require(rootView, R.id.episode_recycler_view);
    }

    @NonNull
    public static ActivityDetailBBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDetailBBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is not attached during inflation, so the layout root, not the parent, comes
        // back for bind. Passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_detail_b, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDetailBBinding bind(@NonNull View root) {
        // The root must be a FrameLayout. Any other view type throws ClassCastException before any
        // child is looked up.
        return new ActivityDetailBBinding((FrameLayout) root);
    }

    // Throws with the missing view's name, as generated bindings do.
    @SuppressWarnings("unchecked")
    static <T extends View> T require(View root, int id) {
        // findChildViewById searches the views below root, not root itself.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the id into its package:type/entry form for the message. This
            // requires the id to exist in root's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        // This cast is unchecked. The real type check to T happens only where the caller assigns
        // the result.
        return (T) view;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
