/*
 * Inflates the recommend-drama dialog layout and checks that nine child views exist, keeping four
 * of them plus the root as fields. inflate looks up each id in turn and records that id before
 * each lookup. This way the first missing view names itself in the thrown NullPointerException.
 * One overload inflates with no parent. The other can attach the new root to a given parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.media3.ui.SubtitleView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.happy.look.R;
import com.google.android.material.card.MaterialCardView;

public final class DialogRecommendDramaBinding implements ViewBinding {

    @NonNull
    public final AppCompatImageView coverIv;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final SubtitleView SubtitleView;

    @NonNull
    public final FrameLayout playerView;

    @NonNull
    public final MaterialCardView rootLayout;

    @NonNull
    public static DialogRecommendDramaBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so no parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRecommendDramaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToParent false, then added by hand, so the root is attached
        // before the child lookups run. Passing true with a null parent throws from addView.
        View rootView = inflater.inflate(R.layout.dialog_recommend_drama, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id tracks the view currently being looked up. When a lookup returns null, the nested ifs
        // fall through to the throw, which reports that id's resource name.
        int id = R.id.SubtitleView;
        SubtitleView SubtitleView = (SubtitleView) ViewBindings.findChildViewById(rootView, R.id.SubtitleView);
        if (SubtitleView != null) {
            id = R.id.coverIv;
            AppCompatImageView coverIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.coverIv);
            if (coverIv != null) {
                id = R.id.dramaTitleTv;
                AppCompatTextView dramaTitleTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.dramaTitleTv);
                if (dramaTitleTv != null) {
                    id = R.id.ll_btn;
                    LinearLayout llBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_btn);
                    if (llBtn != null) {
                        id = R.id.ll_not_interested;
                        LinearLayout llNotInterested = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_not_interested);
                        if (llNotInterested != null) {
                            id = R.id.ll_play;
                            LinearLayout llPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_play);
                            if (llPlay != null) {
                                id = R.id.playerView;
                                FrameLayout playerView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.playerView);
                                if (playerView != null) {
                                    id = R.id.root_layout;
                                    MaterialCardView rootLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.root_layout);
                                    if (rootLayout != null) {
                                        id = R.id.title;
                                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                                        if (title != null) {
                                            // dramaTitleTv, the three LinearLayouts and title are
                                            // only checked for presence and are not kept.
                                            return new DialogRecommendDramaBinding((FrameLayout) rootView, SubtitleView, coverIv, playerView, rootLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, ending in "id/coverIv" when the cover image
        // is missing, for example.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Takes views that inflate has already checked. The constructor itself checks nothing.
     */
    public DialogRecommendDramaBinding(@NonNull FrameLayout rootView, @NonNull SubtitleView SubtitleView, @NonNull AppCompatImageView coverIv, @NonNull FrameLayout playerView, @NonNull MaterialCardView rootLayout) {
        this.rootView = rootView;
        this.SubtitleView = SubtitleView;
        this.coverIv = coverIv;
        this.playerView = playerView;
        this.rootLayout = rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
