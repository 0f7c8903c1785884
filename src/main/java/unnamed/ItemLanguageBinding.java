/*
 * Binds one language row. inflate builds the row from its layout and hands it to bind, which finds
 * the name text and the choice mark by id and stops with an exception if either is absent. The
 * binding keeps the row's root view, which getRoot returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/** View binding for item_language: a language's name and the mark of the chosen one. */
public final class ItemLanguageBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextView tvLanguage;
    @NonNull
    public final ImageView ivChoose;

    private ItemLanguageBinding(@NonNull View root, @NonNull TextView tvLanguage, @NonNull ImageView ivChoose) {
        this.root = root;
        this.tvLanguage = tvLanguage;
        this.ivChoose = ivChoose;
    }

    @NonNull
    public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the attachToParent
        // check.
        View view = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemLanguageBinding bind(@NonNull View view) {
        TextView name = view.findViewById(R.id.tv_language);
        ImageView mark = view.findViewById(R.id.iv_choose);
        // Resource ids are never 0, so 0 means both views were found. Only the first absent view
        // is named, checked in the order tv_language then iv_choose, so a row lacking both reports
        // tv_language.
        int missing = name == null ? R.id.tv_language : mark == null ? R.id.iv_choose : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        return new ItemLanguageBinding(view, name, mark);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
