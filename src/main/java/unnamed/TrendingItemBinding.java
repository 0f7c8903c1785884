/*
 * Gives a search row's adapter typed access to the row's views. inflate creates the layout and
 * passes its root to bind, which calls the private constructor; the constructor looks up each view
 * id under that root once, so later reads are plain field reads.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovia.happy.look.R;

/**
 * Binding of search_trending_item: a trending or result row: cover, rank badge, title, sub-tags,
 * description and hot count.
 */
public final class TrendingItemBinding extends SearchDataBinding {
    public final ImageView coverImage;
    public final ImageView rankImage;
    public final TextView titleText;
    public final LinearLayout tagsLayout;
    public final TextView descriptionText;
    public final LinearLayout hotLayout;
    public final TextView hotText;

    /**
     * Every field is filled here and never reassigned, so one binding belongs to one inflated row.
     */
    private TrendingItemBinding(@NonNull View root) {
        super(root);
        this.coverImage = require(root, R.id.search_item_cover);
        this.rankImage = require(root, R.id.search_item_rank);
        this.titleText = require(root, R.id.search_item_title);
        this.tagsLayout = require(root, R.id.search_item_tags);
        this.descriptionText = require(root, R.id.search_item_description);
        this.hotLayout = require(root, R.id.search_item_hot);
        this.hotText = require(root, R.id.search_item_hot_text);
    }

    @NonNull
    public static TrendingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrendingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params for that parent;
        // the row is added to it only when attachToParent is true, and the one-argument overload
        // passes null and false.
        View root = inflater.inflate(R.layout.search_trending_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrendingItemBinding bind(@NonNull View root) {
        return new TrendingItemBinding(root);
    }
}
