/*
 * Holds the views of one Shorts feed page, each looked up once by id from the inflated shorts_item
 * layout, so a page can be filled without repeated searches of the tree. The root must be a
 * ConstraintLayout. The fields cover the first-frame image, the player container, the chapter
 * count panels and both drama info styles. One style is a cover with a title; the other is a label
 * cover, a label title and a WrapFlowLayout of sub-tags.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.search.WrapFlowLayout;

/**
 * Binding of shorts_item, one page of the Shorts feed: the first frame, the container the player
 * is put in, the episode count panel and the two styles of drama info (cover + title, or label
 * title with sub-tags).
 */
public final class ShortsItemBinding extends SimpleDataBinding {
    @NonNull
    public final ImageView firstFrameImage;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout primaryPanel;
    @NonNull
    public final LinearLayout secondaryPanel;
    @NonNull
    public final LinearLayout collapsedPanel;
    @NonNull
    public final TextView chapterCount;
    @NonNull
    public final LinearLayout coverInfoLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout labelInfoLayout;
    @NonNull
    public final ImageView labelCover;
    @NonNull
    public final TextView labelTitle;
    /**
     * The sub-tags of the label info style are laid out in this WrapFlowLayout.
     */
    @NonNull
    public final WrapFlowLayout subTagFlow;

    /**
     * Passes a null component to the base class, then resolves every child through require. The
     * binding is only usable once all fourteen fields are set.
     */
    private ShortsItemBinding(@NonNull ConstraintLayout root) {
        super(null, root);
        this.firstFrameImage = require(root, R.id.first_frame_image);
        this.container = require(root, R.id.container);
        this.contentLayout = require(root, R.id.content_layout);
        this.primaryPanel = require(root, R.id.primary_panel);
        this.secondaryPanel = require(root, R.id.secondary_panel);
        this.collapsedPanel = require(root, R.id.collapsed_panel);
        this.chapterCount = require(root, R.id.chapter_count);
        this.coverInfoLayout = require(root, R.id.cover_info_layout);
        this.coverImage = require(root, R.id.cover_image);
        this.titleText = require(root, R.id.title_text);
        this.labelInfoLayout = require(root, R.id.label_info_layout);
        this.labelCover = require(root, R.id.label_cover);
        this.labelTitle = require(root, R.id.label_title);
        this.subTagFlow = require(root, R.id.sub_tag_flow);
    }

    /**
     * Only the three-argument form exists here. parent supplies layout params, and the view is
     * added to it only when attachToParent is true.
     */
    @NonNull
    public static ShortsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shorts_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortsItemBinding bind(@NonNull View root) {
        // If the root is not a ConstraintLayout, this cast throws ClassCastException.
        return new ShortsItemBinding((ConstraintLayout) root);
    }
}
