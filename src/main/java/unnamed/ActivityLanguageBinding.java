/*
 * Resolves the language screen's back button, confirm button and language list once, so callers
 * use final fields. bind throws with the missing view's resource name before building the binding,
 * so a returned binding never holds a null view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/** View binding for activity_language: the back button, the confirm button and the language list. */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final RecyclerView rvLanguage;

    private ActivityLanguageBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull TextView tvConfirm, @NonNull RecyclerView rvLanguage) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvConfirm = tvConfirm;
        this.rvLanguage = rvLanguage;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so bind receives the layout root rather than the
        // parent. Attaching then happens by hand, which requires a non-null parent when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View view) {
        ImageView back = view.findViewById(R.id.iv_back);
        TextView confirm = view.findViewById(R.id.tv_confirm);
        RecyclerView list = view.findViewById(R.id.rv_language);
        // The nested conditionals return the id of the first absent view, checked in the order
        // back, confirm, list. If only the list is missing, missing is R.id.rv_language. Zero
        // signals that all three views exist.
        int missing = back == null ? R.id.iv_back : confirm == null ? R.id.tv_confirm : list == null ? R.id.rv_language : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // This cast fails unless the layout's root is a LinearLayout.
        return new ActivityLanguageBinding((LinearLayout) view, back, confirm, list);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
