/*
 * Inflates or wraps search_title_header and exposes its title text view. The three-argument
 * inflate does the work; the one-argument form delegates to it, and bind finds the title by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovia.happy.look.R;

/**
 * Binding of search_title_header: the header row above the trending dramas shown when a word has
 * no match.
 */
public final class TitleHeaderBinding extends SearchDataBinding {
    public final TextView title;

    private TitleHeaderBinding(@NonNull View root) {
        super(root);
        this.title = require(root, R.id.search_title_header_text);
    }

    @NonNull
    public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the inflated root without container layout params and
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below, so the returned
        // view is always this layout's own root.
        View root = inflater.inflate(R.layout.search_title_header, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleHeaderBinding bind(@NonNull View root) {
        return new TitleHeaderBinding(root);
    }
}
