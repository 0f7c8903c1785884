/*
 * Binds the search screen's six views as fields, looking each one up through require in the
 * constructor after the superclass has been set up with the same root. Both inflate overloads end
 * in bind, which wraps the given root without a check of its own.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvovia.happy.look.R;

/**
 * Binding of activity_search: the search screen: the input row, the list and its empty and error
 * views.
 */
public final class ActivitySearchBinding extends SearchDataBinding {
    public final ImageView backButton;
    public final EditText searchInput;
    public final ImageView clearButton;
    public final RecyclerView recyclerView;
    public final TextView emptyView;
    public final TextView errorView;

    private ActivitySearchBinding(@NonNull View root) {
        super(root);
        // Lookups run in field order. If require throws, construction stops and no binding is
        // returned.
        this.backButton = require(root, R.id.search_back_button);
        this.searchInput = require(root, R.id.search_input);
        this.clearButton = require(root, R.id.search_clear_button);
        this.recyclerView = require(root, R.id.search_recycler_view);
        this.emptyView = require(root, R.id.search_empty_view);
        this.errorView = require(root, R.id.search_error_view);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so the layout root reaches bind. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View root) {
        return new ActivitySearchBinding(root);
    }
}
