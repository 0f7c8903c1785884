/*
 * Looks up dialog_rating's five child views by id once and keeps them in final fields. Both
 * inflate overloads end in bind, which throws before building the binding if any of the five is
 * absent. RatingDialog uses the one-argument inflate, so its view is not added to any parent here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for dialog_rating: the close button, title, text, the star bar and the button
 * that sends the rating.
 */
public final class RatingDialogBinding implements ViewBinding {
    @NonNull
    public final View root;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvSubmit;

    private RatingDialogBinding(@NonNull View root, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull RatingBar ratingBar, @NonNull TextView tvSubmit) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.ratingBar = ratingBar;
        this.tvSubmit = tvSubmit;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the layout's root params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so the new view itself is returned, then adds it to
        // the parent by hand. A true attachToParent needs a non-null parent.
        View view = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View view) {
        ImageView close = view.findViewById(R.id.iv_close);
        TextView title = view.findViewById(R.id.tv_title);
        TextView content = view.findViewById(R.id.tv_content);
        RatingBar bar = view.findViewById(R.id.rating_bar);
        TextView submit = view.findViewById(R.id.tv_submit);
        // Checks in field order and reports only the first missing id. If both tv_title and
        // rating_bar are absent, the message names tv_title. Android resource ids are never 0, so
        // 0 means all five views were found.
        int missing = close == null ? R.id.iv_close : title == null ? R.id.tv_title : content == null ? R.id.tv_content
                : bar == null ? R.id.rating_bar : submit == null ? R.id.tv_submit : 0;
        if (missing != 0) {
            // getResourceName turns the numeric id into its readable package:type/name form for
            // the message.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        return new RatingDialogBinding(view, close, title, content, bar, submit);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
