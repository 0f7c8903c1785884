package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Finds or adds the headless fragment that keeps a screen's status-bar setup (its delegate)
 * under a tag, so the setup is made once per screen fragment.
 */
public final class BarRetrieverHolder {
    public static final BarRetrieverHolder instance = new BarRetrieverHolder();

    public final String tag = BarRetrieverHolder.class.getName();

    private BarRetrieverHolder() {
    }

    /** A fragment without a view that only carries the bar delegate. */
    public static final class BarFragment extends Fragment {
        public BarDelegate delegate;
    }

    public BarFragment getBarFragment(FragmentManager fragmentManager, String tag) {
        Fragment found = fragmentManager.findFragmentByTag(tag);
        if (found instanceof BarFragment) {
            return (BarFragment) found;
        }
        BarFragment fragment = new BarFragment();
        fragmentManager.beginTransaction().add(fragment, tag).commitNowAllowingStateLoss();
        return fragment;
    }
}
