/*
 * Binds one recommended-drama page. inflate builds it from its layout and may add it to a parent.
 * The private constructor takes the root as the outer frame, fills each child field from that
 * root, then calls setRootTag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.media3.ui.SubtitleView;

import com.zenvovia.happy.look.R;

/**
 * Binding of item_recommend_drama: one recommended drama with room for its preview player
 * (playerView holds the player's view), subtitles, cover, loading spinner and title.
 */
public final class ItemRecommendDramaBinding extends DataBindingBase {
    public final FrameLayout rootLayout;
    public final FrameLayout playerView;
    public final SubtitleView SubtitleView;
    public final ImageView coverIv;
    public final ProgressBar loadingView;
    public final TextView titleText;

    private ItemRecommendDramaBinding(View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        // The layout's root must be a FrameLayout; any other root type makes this cast throw
        // ClassCastException.
        this.rootLayout = (FrameLayout) root;
        this.playerView = require(root, R.id.playerView);
        // The field has the same name as its type SubtitleView, so inside this class a bare
        // SubtitleView in an expression means the field, not the class.
        this.SubtitleView = require(root, R.id.SubtitleView);
        this.coverIv = require(root, R.id.cover_iv);
        this.loadingView = require(root, R.id.loading_view);
        this.titleText = require(root, R.id.title_text);
        setRootTag(root);
    }

    public static ItemRecommendDramaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_recommend_drama, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemRecommendDramaBinding(root);
    }
}
