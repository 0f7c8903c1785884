/*
 * Runs a search when a tag on the search screen is clicked. The clicked label is put into the
 * search input, the screen switches to result mode, and a search starts with the input's text. The
 * source code chosen at construction only changes the origin string passed to the search: 0 sends
 * trending, and any other value sends history.
 */
package unnamed;

import com.zenvovia.happy.look.ui.search.SearchActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTagClickAction implements Function1 {
    public final int source;
    public final SearchActivity activity;

    public SearchTagClickAction(final SearchActivity activity, final int source) {
        this.source = source;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        final Unit unit = Unit.INSTANCE;
        final SearchActivity activity = this.activity;
        switch (this.source) {
            default: {
                final SearchActivity.Companion companion = SearchActivity.Companion;
                final String s = (String) o;
                // A null label fails this check with an exception before any state changes.
                Intrinsics.checkNotNullParameter(s, "label");
                activity.searchTriggered = true;
                activity.searchMode = SearchMode.RESULT;
                ((ActivitySearchBinding) activity.getMBinding()).searchInput.setText(s);
                // Searches with the text read back from the input rather than the label itself, so
                // the search uses whatever getSearchText returns after setText.
                activity.search(activity.getSearchText(), "history");
                return unit;
            }
            case 0: {
                final SearchActivity.Companion companion = SearchActivity.Companion;
                final String s2 = (String) o;
                Intrinsics.checkNotNullParameter(s2, "label");
                activity.searchTriggered = true;
                activity.searchMode = SearchMode.RESULT;
                ((ActivitySearchBinding) activity.getMBinding()).searchInput.setText(s2);
                activity.search(activity.getSearchText(), "trending");
                return unit;
            }
        }
    }
}
