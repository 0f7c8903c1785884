/*
 * Keeps typed references to the Shorts player's views so player code reads them as fields instead
 * of searching the view tree. The inflate overloads create player_layout and pass its root to
 * bind, which looks up each id and builds the concrete PlayerLayoutBinding, returned as this
 * abstract type. The constructor only stores what it is handed, so all lookups happen in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.media3.ui.SubtitleView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.media3play.VideoLoadingBarView;
import com.zenvovia.happy.look.ui.search.WrapFlowLayout;
import com.zenvovia.happy.look.ui.views.VideoSeekBar;

/**
 * Binding of player_layout, the Shorts player's views (PlayerLayoutBinding is its implementation):
 * the video surface holder, subtitles, cover, collect button, episode entry, buffering views,
 * pause overlay, drama info rows, tags and seek bar.
 */
public abstract class ViewHolderRef extends SimpleDataBinding {
    /**
     * All eighteen view fields are final and filled once by the constructor. Layout ids differ
     * from field names in case and style: EpisodeLayout fills episodeLayout, and progress_bar
     * fills progressBar.
     */
    @NonNull
    public final LinearLayout episodeLayout;
    @NonNull
    public final SubtitleView subtitleView;
    @NonNull
    public final TextView tvEpisode;
    @NonNull
    public final RoundedImageView collectImg;
    /**
     * Despite its name, this field is an ImageView, so ProgressBar methods are not available on
     * it.
     */
    @NonNull
    public final ImageView progressBar;
    @NonNull
    public final ConstraintLayout loadingLayout;
    @NonNull
    public final AppCompatImageView coverIv;
    @NonNull
    public final ConstraintLayout dramaInfoLayout;
    @NonNull
    public final ConstraintLayout dramaInfoNewLayout;
    @NonNull
    public final VideoLoadingBarView loadingBar;
    @NonNull
    public final TextView bottomDramaTitle;
    @NonNull
    public final RoundedImageView bottomImg;
    @NonNull
    public final AppCompatImageView playIv;
    /**
     * The player view is held as a plain FrameLayout, so callers get only ViewGroup operations on
     * it.
     */
    @NonNull
    public final FrameLayout playerView;
    @NonNull
    public final VideoSeekBar seekBar;
    @NonNull
    public final ConstraintLayout controlLayout;
    @NonNull
    public final WrapFlowLayout tagsViewLayout;
    @NonNull
    public final AppCompatTextView freeWatch;

    /**
     * Views arrive as arguments in the order the fields are declared, and each is assigned to the
     * field of the same name.
     */
    public ViewHolderRef(DataBindingComponent component, View root, LinearLayout episodeLayout, SubtitleView subtitleView,
                         TextView tvEpisode, RoundedImageView collectImg, ImageView progressBar, ConstraintLayout loadingLayout,
                         AppCompatImageView coverIv, ConstraintLayout dramaInfoLayout, ConstraintLayout dramaInfoNewLayout,
                         VideoLoadingBarView loadingBar, TextView bottomDramaTitle, RoundedImageView bottomImg,
                         AppCompatImageView playIv, FrameLayout playerView, VideoSeekBar seekBar, ConstraintLayout controlLayout,
                         WrapFlowLayout tagsViewLayout, AppCompatTextView freeWatch) {
        super(component, root);
        this.episodeLayout = episodeLayout;
        this.subtitleView = subtitleView;
        this.tvEpisode = tvEpisode;
        this.collectImg = collectImg;
        this.progressBar = progressBar;
        this.loadingLayout = loadingLayout;
        this.coverIv = coverIv;
        this.dramaInfoLayout = dramaInfoLayout;
        this.dramaInfoNewLayout = dramaInfoNewLayout;
        this.loadingBar = loadingBar;
        this.bottomDramaTitle = bottomDramaTitle;
        this.bottomImg = bottomImg;
        this.playIv = playIv;
        this.playerView = playerView;
        this.seekBar = seekBar;
        this.controlLayout = controlLayout;
        this.tagsViewLayout = tagsViewLayout;
        this.freeWatch = freeWatch;
    }

    @NonNull
    public static ViewHolderRef inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching gives the root layout params for that parent; the
     * root is added to parent only when attachToParent is true, and the one-argument overload
     * passes null and false.
     */
    @NonNull
    public static ViewHolderRef inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.player_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewHolderRef bind(@NonNull View root) {
        // The component is always null here, and the eighteen ids are passed in constructor order,
        // so moving one id changes which view a field holds; the result is the concrete
        // PlayerLayoutBinding.
        return new PlayerLayoutBinding(null, root,
                require(root, R.id.EpisodeLayout),
                require(root, R.id.SubtitleView),
                require(root, R.id.tvEpisode),
                require(root, R.id.collectImg),
                require(root, R.id.progress_bar),
                require(root, R.id.loadingLayout),
                require(root, R.id.cover_iv),
                require(root, R.id.dramaInfoLayout),
                require(root, R.id.dramaInfoNewLayout),
                require(root, R.id.loading_bar),
                require(root, R.id.bottom_drama_title),
                require(root, R.id.bottom_img),
                require(root, R.id.playIv),
                require(root, R.id.playerView),
                require(root, R.id.seek_bar),
                require(root, R.id.control_layout),
                require(root, R.id.tagsViewLayout),
                require(root, R.id.free_watch));
    }
}
