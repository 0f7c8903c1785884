/*
 * Wraps the search header row's view and its title TextView. inflate builds the row from
 * search_header_item, and bind wraps a row that already exists. Both end in the private
 * constructor, which resolves the title through SearchDataBinding's require.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovia.happy.look.R;

/** Binding of search_header_item: the header row above the trending dramas. */
public final class HeaderItemBinding extends SearchDataBinding {
    public final TextView title;

    private HeaderItemBinding(@NonNull View root) {
        super(root);
        this.title = require(root, R.id.search_header_title);
    }

    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The row is inflated without attaching so it takes the parent's layout parameters, and it
        // is added afterwards only when asked.
        View root = inflater.inflate(R.layout.search_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View root) {
        return new HeaderItemBinding(root);
    }
}
