/*
 * Finds the suggestion row's cover, title and tag container from search_recommend_item in its
 * constructor, through the inherited require. inflate and bind both end in that constructor, so
 * all three fields are set before a caller gets the binding.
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
 * Binding of search_recommend_item: a suggestion row: cover, title and sub-tags of a matching
 * drama.
 */
public final class RecommendItemBinding extends SearchDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    /**
     * Only the container is bound here; this class neither adds nor clears its tag views.
     */
    public final LinearLayout tagsLayout;

    private RecommendItemBinding(@NonNull View root) {
        super(root);
        this.coverImage = require(root, R.id.search_suggest_cover);
        this.titleText = require(root, R.id.search_suggest_title);
        this.tagsLayout = require(root, R.id.search_suggest_tags);
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view by hand when asked; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.search_recommend_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendItemBinding bind(@NonNull View root) {
        return new RecommendItemBinding(root);
    }
}
