/*
 * Inflates or binds the activity_splash layout and checks that its three required child views
 * exist. Both inflate overloads end in bind, which looks up each view by id and throws
 * NullPointerException naming the first id it cannot find. The root must be a FrameLayout, because
 * bind casts it to one. getRoot returns that same root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvovia.happy.look.R;

/**
 * View binding for activity_splash: the splash video, the still cover shown when there is no
 * video, and the container a splash ad is shown in.
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextureView splashVideoView;
    @NonNull
    public final View splashCoverView;
    @NonNull
    public final ConstraintLayout splashAdContainer;

    private ActivitySplashBinding(@NonNull FrameLayout root, @NonNull TextureView splashVideoView, @NonNull View splashCoverView, @NonNull ConstraintLayout splashAdContainer) {
        this.root = root;
        this.splashVideoView = splashVideoView;
        this.splashCoverView = splashCoverView;
        this.splashAdContainer = splashAdContainer;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false yields a detached layout whose root carries no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and bind searches the right view.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this throws NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View view) {
        TextureView video = view.findViewById(R.id.splash_video_view);
        View cover = view.findViewById(R.id.splash_cover_view);
        ConstraintLayout ad = view.findViewById(R.id.splash_ad_container);
        // Checks in the order video, cover, ad and reports only the first absent view; 0 means all
        // three were found, since Android resource ids are never 0.
        int missing = video == null ? R.id.splash_video_view : cover == null ? R.id.splash_cover_view : ad == null ? R.id.splash_ad_container : 0;
        if (missing != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missing));
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new ActivitySplashBinding((FrameLayout) view, video, cover, ad);
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
