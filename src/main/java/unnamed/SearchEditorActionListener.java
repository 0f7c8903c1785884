/*
 * Starts a search when the keyboard's search action fires.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zenvovia.happy.look.ui.search.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
	public final SearchActivity activity;

	public SearchEditorActionListener(SearchActivity searchActivity) {
		this.activity = searchActivity;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			SearchActivity searchActivity = this.activity;
			// The activity's flags are set before search runs so that the search sees result mode,
			// and the search is labelled "keyboard_done".
			searchActivity.searchTriggered = true;
			searchActivity.searchMode = SearchMode.RESULT;
			searchActivity.search(searchActivity.getSearchText(), "keyboard_done");
			return true;
		}
		// Other actions return false, so the default handling for them still runs.
		return false;
	}
}
