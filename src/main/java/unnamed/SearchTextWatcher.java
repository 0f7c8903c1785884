/*
 * Reacts to edits in the search box by showing or hiding the clear button. Unless a skip is
 * pending, it also switches the activity between trending and suggestion mode and emits a fresh
 * search state into searchFlow. Only afterTextChanged does any work; the other two callbacks are
 * empty.
 */
package unnamed;

import android.view.View;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.zenvovia.happy.look.ui.search.SearchActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchActivity activity;

    public SearchTextWatcher(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // The button's visibility comes from the input's current text, not from editable. It
        // therefore updates even when a skip or a null editable stops the rest.
        if (TextUtils.isEmpty(this.activity.getMBinding().searchInput.getText().toString())) {
            this.activity.getMBinding().clearButton.setVisibility(View.GONE);
        } else {
            this.activity.getMBinding().clearButton.setVisibility(View.VISIBLE);
        }
        // A programmatic text change is consumed once without triggering a search
        if (this.activity.skipNextChange) {
            this.activity.skipNextChange = false;
            return;
        }
        // A null editable leaves both the mode and the flow untouched.
        if (editable != null) {
            if (editable.length() == 0) {
                // searchMode is assigned before buildSearchState runs, so the state built in the
                // same call can see the new mode. tryEmit does not suspend.
                this.activity.searchMode = SearchMode.TRENDING;
                this.activity.searchFlow.tryEmit(this.activity.buildSearchState());
            } else {
                this.activity.searchMode = SearchMode.SUGGEST;
                this.activity.searchFlow.tryEmit(this.activity.buildSearchState());
            }
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
