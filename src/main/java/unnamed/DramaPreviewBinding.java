/*
 * View binding for the drama preview fragment layout. inflate builds the view tree and looks up
 * twenty-one required child views in a fixed order, stopping at the first missing one and naming
 * its resource in a NullPointerException. When every lookup succeeds, it wraps the root
 * ConstraintLayout and four of the found views in an immutable binding. getRoot hands back that
 * root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.media3.ui.SubtitleView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.views.StrokeTextView;
import com.google.android.material.card.MaterialCardView;

public final class DramaPreviewBinding implements ViewBinding {

    /**
     * Image view with id cover_iv.
     */
    @NonNull
    public final AppCompatImageView coverImage;

    /**
     * Bound to the view with id playerView, looked up as a FrameLayout.
     */
    @NonNull
    public final FrameLayout playerContainer;

    /**
     * Bound to root_layout, which is a MaterialCardView inside the root rather than the root
     * itself.
     */
    @NonNull
    public final MaterialCardView rootCard;

    /**
     * The inflated layout root. inflate casts it to ConstraintLayout, so a layout with another
     * root type fails with ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Subtitle view found under id SubtitleView.
     */
    @NonNull
    public final SubtitleView subtitleView;

    /**
     * Receives sixteen views in a fixed positional order but stores only the five exposed fields.
     * Arguments of the same type, such as the TextViews, can be swapped without a compile error,
     * so keep this order in step with the call at the end of inflate.
     */
    public DramaPreviewBinding(@NonNull ConstraintLayout rootView2, @NonNull SubtitleView subtitleView2, @NonNull RelativeLayout relativeLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull FrameLayout frameLayout, @NonNull StrokeTextView strokeTextView, @NonNull NestedScrollView nestedScrollView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull MaterialCardView materialCardView, @NonNull TextView textView4, @NonNull TextView textView5) {
        this.rootView = rootView2;
        this.subtitleView = subtitleView2;
        this.coverImage = appCompatImageView;
        this.playerContainer = frameLayout;
        this.rootCard = materialCardView;
    }

    @NonNull
    public static DramaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and without a parent for layout params, so the caller must add the
        // root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DramaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root rather than
        // the parent. The parent is still passed so that the root gets layout params suited to it.
        View view = inflater.inflate(R.layout.fragment_drama_preview, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps the return value as the layout root. attachToParent true
            // requires a non-null parent.
            parent.addView(view);
        }
        // i holds the id currently being looked up, and each step below updates it before its
        // lookup. The final exception can then name the first view that was not found.
        int i = R.id.SubtitleView;
        // A child whose type differs from the cast fails with ClassCastException rather than being
        // reported as missing.
        SubtitleView subtitleView = (SubtitleView) ViewBindings.findChildViewById(view, R.id.SubtitleView);
        if (subtitleView != null) {
            i = R.id.coming_soon_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.coming_soon_layout);
            if (relativeLayout != null) {
                i = R.id.cover_iv;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cover_iv);
                if (appCompatImageView != null) {
                    i = R.id.drama_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.drama_list);
                    if (recyclerView != null) {
                        i = R.id.exclusive_preview;
                        // exclusive_preview, high_quality, preview_bottom_bg, preview_center_bg,
                        // preview_top_bg and zuoyi are checked here but never passed to the
                        // constructor. Removing them from the layout still makes inflate throw.
                        StrokeTextView strokeTextView = (StrokeTextView) ViewBindings.findChildViewById(view, R.id.exclusive_preview);
                        if (strokeTextView != null) {
                            i = R.id.high_quality;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.high_quality);
                            if (textView != null) {
                                i = R.id.lEmpty;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.lEmpty);
                                if (linearLayoutCompat != null) {
                                    i = R.id.mine;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.mine);
                                    if (imageView != null) {
                                        i = R.id.more_fan_title;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.more_fan_title);
                                        if (textView2 != null) {
                                            i = R.id.playerView;
                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.playerView);
                                            if (frameLayout != null) {
                                                i = R.id.preview_bottom_bg;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.preview_bottom_bg);
                                                if (imageView2 != null) {
                                                    i = R.id.preview_center_bg;
                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.preview_center_bg);
                                                    if (imageView3 != null) {
                                                        i = R.id.preview_date;
                                                        StrokeTextView strokeTextView2 = (StrokeTextView) ViewBindings.findChildViewById(view, R.id.preview_date);
                                                        if (strokeTextView2 != null) {
                                                            i = R.id.preview_layout;
                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.preview_layout);
                                                            if (nestedScrollView != null) {
                                                                i = R.id.preview_now;
                                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.preview_now);
                                                                if (textView3 != null) {
                                                                    i = R.id.preview_top_bg;
                                                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.preview_top_bg);
                                                                    if (imageView4 != null) {
                                                                        i = R.id.remaining_coins;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.remaining_coins);
                                                                        if (textView4 != null) {
                                                                            i = R.id.root_layout;
                                                                            MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.root_layout);
                                                                            if (materialCardView != null) {
                                                                                i = R.id.rules;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.rules);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.tv_refresh;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_refresh);
                                                                                    if (textView6 != null) {
                                                                                        i = R.id.zuoyi;
                                                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.zuoyi);
                                                                                        if (imageView5 != null) {
                                                                                            // Positional mapping: textView2 is more_fan_title,
                                                                                            // strokeTextView2 is preview_date, textView3 is
                                                                                            // preview_now, textView4 is remaining_coins,
                                                                                            // textView5 is rules and textView6 is tv_refresh.
                                                                                            // Only the root, SubtitleView, cover_iv, playerView
                                                                                            // and root_layout end up in fields.
                                                                                            return new DramaPreviewBinding((ConstraintLayout) view, subtitleView, relativeLayout, appCompatImageView, recyclerView, linearLayoutCompat, imageView, textView2, frameLayout, strokeTextView2, nestedScrollView, textView3, textView4, materialCardView, textView5, textView6);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if drama_list is absent, i holds its
        // id and the message ends with its full resource name in the form package:id/drama_list.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root, not rootCard.
        return this.rootView;
    }
}
