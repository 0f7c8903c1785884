/*
 * Adapts a split placeholder rule into a predicate through EmbeddingAdapter: kind 0 tests an
 * Activity, and any other kind tests an Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitPlaceholderPredicate implements Predicate {
	public final int kind;
	public final SplitPlaceholderRule rule;

	public SplitPlaceholderPredicate(SplitPlaceholderRule splitPlaceholderRule, int i) {
		this.kind = i;
		this.rule = splitPlaceholderRule;
	}

	@Override
	public final boolean test(Object obj) {
		switch (this.kind) {
			case 0:
				return EmbeddingAdapter.d(this.rule, (Activity) obj);
			default:
				return EmbeddingAdapter.i(this.rule, (Intent) obj);
		}
	}
}
