package unnamed;

import android.view.View;

/**
 * The clear button of the search history row (kind 0, the only kind the adapter makes): deletes
 * the history and redraws the row, which then hides.
 */
public final class HistoryClearClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final int kind;

    public HistoryClearClickListener(SearchResultAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        SearchHistoryStore.clear();
        // The history row is the trending list's first row.
        adapter.notifyItemChanged(0);
    }
}
