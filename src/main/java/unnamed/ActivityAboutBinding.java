/*
 * Resolves the about screen's back button, version text and watched-count text and keeps them as
 * final fields. bind checks all three before any binding is built, and it throws, naming the first
 * missing view.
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
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/** View binding for activity_about: the back button, the app's version and the watched count. */
public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvVersion;
    @NonNull
    public final TextView tvWatchedCount;

    private ActivityAboutBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack, @NonNull TextView tvVersion, @NonNull TextView tvWatchedCount) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvVersion = tvVersion;
        this.tvWatchedCount = tvWatchedCount;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the layout its params, while attaching waits for the next step, so
        // inflate returns the layout root rather than parent. A true attachToParent therefore
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        ImageView back = view.findViewById(R.id.iv_back);
        TextView version = view.findViewById(R.id.tv_version);
        TextView watched = view.findViewById(R.id.tv_watched_count);
        // Yields the id of the first absent view, checked in the order back, version, watched. If
        // back is found and version is null, missing is R.id.tv_version. 0 means none is missing,
        // since valid resource ids are never 0.
        int missing = back == null ? R.id.iv_back : version == null ? R.id.tv_version : watched == null ? R.id.tv_watched_count : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        return new ActivityAboutBinding((LinearLayout) view, back, version, watched);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
