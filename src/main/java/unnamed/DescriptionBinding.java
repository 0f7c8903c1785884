/*
 * Holds the info panel's root LinearLayout and looks up its five child views once, when bind is
 * called, so callers such as CollectLogic use them as plain fields. After that, none of the
 * lookups run again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for layout_detail_description, the drama info panel over the detail player: title,
 * watched-count description and the My List (favourite) button.
 */
public final class DescriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView dramaTitle;
    @NonNull
    public final TextView description;
    @NonNull
    public final LinearLayout favorButton;
    @NonNull
    public final ImageView favorIcon;
    @NonNull
    public final TextView favorText;

    /**
     * Each view is looked up by its id in the layout through ActivityDetailBBinding.require.
     */
    private DescriptionBinding(@NonNull LinearLayout root) {
        this.root = root;
        this.dramaTitle = ActivityDetailBBinding.require(root, R.id.drama_title);
        this.description = ActivityDetailBBinding.require(root, R.id.description);
        this.favorButton = ActivityDetailBBinding.require(root, R.id.favor_button);
        this.favorIcon = ActivityDetailBBinding.require(root, R.id.favor_icon);
        this.favorText = ActivityDetailBBinding.require(root, R.id.favor_text);
    }

    @NonNull
    public static DescriptionBinding bind(@NonNull View root) {
        // The cast requires root to be a LinearLayout, so any other view type throws
        // ClassCastException.
        return new DescriptionBinding((LinearLayout) root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
