/*
 * Resolves the search history row's three views once through SearchDataBinding's require, either
 * from a fresh inflate of search_history_item or through bind on an existing row.
 * HistoryEyeClickListener toggles eyeContainer's visibility and swaps eyeIcon's image.
 * HistoryEyeCoroutine refills eyeContainer with one label per searched word.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovia.happy.look.R;
import com.zenvovia.happy.look.ui.search.WrapFlowLayout;

/**
 * Binding of search_history_item: the search history row: the searched words, the eye toggle that
 * hides them and the clear button.
 */
public final class HistoryItemBinding extends SearchDataBinding {
    public final ImageView eyeIcon;
    public final ImageView clearButton;
    /**
     * HistoryEyeCoroutine clears this container and refills it on each history load, so it holds
     * only the labels of the latest word list.
     */
    public final WrapFlowLayout eyeContainer;

    private HistoryItemBinding(@NonNull View root) {
        super(root);
        this.eyeIcon = require(root, R.id.search_history_eye);
        this.clearButton = require(root, R.id.search_history_clear);
        this.eyeContainer = require(root, R.id.search_history_words);
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so it takes the parent's layout parameters, and attached
        // below only when asked.
        View root = inflater.inflate(R.layout.search_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryItemBinding bind(@NonNull View root) {
        return new HistoryItemBinding(root);
    }
}
