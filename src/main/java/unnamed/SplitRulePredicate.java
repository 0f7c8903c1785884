/*
 * Tests window metrics against an activity-embedding split rule with a context. Type 0 treats the
 * rule as a placeholder rule and any other type as a split pair rule, and each kind is checked by
 * its own EmbeddingAdapter call.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.extensions.core.util.function.Predicate;

public final class SplitRulePredicate implements Predicate {
    public final Context context;
    public final SplitRule rule;
    public final int type;

    public SplitRulePredicate(final SplitRule rule, final Context context, final int type) {
        super();
        this.type = type;
        this.rule = rule;
        this.context = context;
    }

    @Override
    public final boolean test(final Object o) {
        final int type = this.type;
        final WindowMetrics windowMetrics = (WindowMetrics) o;
        // The cast follows the type, so a rule of the wrong class for its type fails with
        // ClassCastException when tested.
        if (type != 0) {
            return EmbeddingAdapter.g((SplitPairRule) this.rule, this.context, windowMetrics);
        }
        return EmbeddingAdapter.b((SplitPlaceholderRule) this.rule, this.context, windowMetrics);
    }
}
