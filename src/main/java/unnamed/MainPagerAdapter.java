/*
 * Builds ViewPager2 pages from a list of tab descriptions, and can be hosted by either an activity
 * or a fragment. For each position it creates a new fragment by reflection from the tab's fragment
 * class and passes the tab id in its arguments under KEY_BUNDLE_PAGE_ID. The page count is the
 * size of the tab list.
 */
package unnamed;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenvovia.happy.look.ui.activity.MainActivity;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class MainPagerAdapter extends FragmentStateAdapter {
    public final List tabs;

    public MainPagerAdapter(final List tabs, final MainActivity mainActivity) {
        super(mainActivity);
        Intrinsics.checkNotNullParameter(tabs, "tableList");
        this.tabs = tabs;
    }

    public MainPagerAdapter(final List tabs, final HomeFragment2 homeFragment2) {
        super(homeFragment2);
        Intrinsics.checkNotNullParameter(tabs, "tableList");
        this.tabs = tabs;
    }

    @Override
    public final Fragment createFragment(final int n) {
        try {
            final List tabs = this.tabs;
            // A position outside the tab list throws IndexOutOfBoundsException, which passes
            // through the catch unchanged.
            final TabInfo tabInfo = (TabInfo) tabs.get(n);
            // newInstance needs an accessible no-argument constructor; its checked exceptions
            // reach the caller unwrapped through rethrow.
            final Object instance = tabInfo.fragmentClass.newInstance();
            Intrinsics.checkNotNull(instance);
            final Fragment fragment = (Fragment) instance;
            fragment.setArguments(BundleKt.bundleOf(new Pair("KEY_BUNDLE_PAGE_ID", tabInfo.tabId)));
            return fragment;
        } catch (final Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final int getItemCount() {
        return this.tabs.size();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape a method that declares no throws; the
        // RuntimeException return type only lets the call site write throw, because this method
        // never returns normally.
        throw (T) thrown;
    }
}
