/*
 * Inflates layout_history_thumb and keeps its root and three child views for direct access;
 * inflate is the only way to build one, since the constructor is private.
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

/**
 * View binding of layout_history_thumb, the continue-watching thumbnail: its container (the
 * root), cover, title and episode line.
 */
public final class HistoryThumbBinding implements ViewBinding {
    @NonNull
    public final View container;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    private HistoryThumbBinding(@NonNull View root) {
        // The root doubles as the container that getRoot returns.
        this.container = root;
        this.coverView = root.findViewById(R.id.thumb_cover);
        this.titleView = root.findViewById(R.id.thumb_title);
        this.subtitleView = root.findViewById(R.id.thumb_subtitle);
    }

    @NonNull
    public static HistoryThumbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is the layout's own root rather than the
        // parent. It is then added by hand only when asked, and the parent still supplies its
        // layout params.
        View root = inflater.inflate(R.layout.layout_history_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HistoryThumbBinding(root);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.container;
    }
}
