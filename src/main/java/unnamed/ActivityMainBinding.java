/*
 * Resolves the main screen's pager, bottom bar and four tab views through one id table, and stops
 * at the first id not found. The tabs are exposed as a list in bottom-bar order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvovia.happy.look.R;

import java.util.Arrays;
import java.util.List;

/**
 * View binding for activity_main: the pager holding the four tab pages and the bottom bar with
 * the four tabs (Home, Shorts, My List, Rewards), in page order in tabs.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final List<View> tabs;

    private ActivityMainBinding(@NonNull LinearLayout root, @NonNull ViewPager2 viewPager, @NonNull LinearLayout bottomBar, @NonNull List<View> tabs) {
        this.root = root;
        this.viewPager = viewPager;
        this.bottomBar = bottomBar;
        this.tabs = tabs;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so bind gets the layout root. Attaching afterwards
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        // Order matters here. Indices 0 and 1 are cast to ViewPager2 and LinearLayout below, and
        // indices 2 to 5 become tabs in that order, so tabs.get(0) is the Home tab.
        int[] ids = {R.id.view_pager, R.id.bottom_bar, R.id.tab_home, R.id.tab_shorts, R.id.tab_my_list, R.id.tab_rewards};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = view.findViewById(ids[i]);
            // Throws at the first absent id and names it in the message. Ids after it are not
            // looked up.
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(ids[i]));
            }
        }
        // Arrays.asList returns a fixed-size list backed by the array. Its elements can be
        // replaced, but none can be added or removed.
        return new ActivityMainBinding((LinearLayout) view, (ViewPager2) found[0], (LinearLayout) found[1],
                Arrays.asList(found[2], found[3], found[4], found[5]));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
