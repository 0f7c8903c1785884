/*
 * Finds search_recommend's nine views in the constructor through SearchDataBinding's require, one
 * call per field. Every inflate overload ends in bind, and bind only calls that constructor, so
 * each field is set before a caller gets the binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvovia.happy.look.R;

/**
 * Binding of search_recommend: the hot-word row: four words, the button that changes them and the
 * eye toggle that hides them.
 */
public final class RecommendBinding extends SearchDataBinding {
    /**
     * Bound to search_recommend_more, the button that brings new words; refreshIcon is its icon.
     */
    public final View moreButton;
    public final ImageView refreshIcon;
    /**
     * Bound to search_recommend_eye_button, the eye toggle's button; eyeIcon below is its icon.
     */
    public final View closeButton;
    public final ImageView eyeIcon;
    /**
     * Bound to search_recommend_words, the container of the four word views.
     */
    public final View eyeContainer;
    /**
     * The four word views are filled in slot order, word1 through word4.
     */
    public final TextView itemAction1;
    public final TextView itemAction2;
    public final TextView itemAction3;
    public final TextView itemAction4;

    private RecommendBinding(@NonNull View root) {
        super(root);
        this.moreButton = require(root, R.id.search_recommend_more);
        this.refreshIcon = require(root, R.id.search_recommend_refresh);
        this.closeButton = require(root, R.id.search_recommend_eye_button);
        this.eyeIcon = require(root, R.id.search_recommend_eye);
        this.eyeContainer = require(root, R.id.search_recommend_words);
        this.itemAction1 = require(root, R.id.search_recommend_word1);
        this.itemAction2 = require(root, R.id.search_recommend_word2);
        this.itemAction3 = require(root, R.id.search_recommend_word3);
        this.itemAction4 = require(root, R.id.search_recommend_word4);
    }

    @NonNull
    public static RecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the new view itself is returned, and adds it by hand only
        // when asked. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.search_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecommendBinding bind(@NonNull View root) {
        return new RecommendBinding(root);
    }
}
