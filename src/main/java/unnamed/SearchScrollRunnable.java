package unnamed;

import com.zenvovia.happy.look.ui.search.SearchActivity;

/**
 * Posted after the search list gets new rows: scrolls it back to the top. The loaders pass kind 0
 * (results) and 2 (trending); both scroll the same way.
 */
public final class SearchScrollRunnable implements Runnable {
    public final SearchActivity activity;
    public final int kind;

    public SearchScrollRunnable(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.mBinding.recyclerView.scrollToPosition(0);
    }
}
