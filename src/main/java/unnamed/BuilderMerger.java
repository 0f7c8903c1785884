/*
 * Merges two Guava builders of the same kind into one. Variant 0 folds the ranges of a second
 * ImmutableRangeSet builder into the first, and any other variant merges ImmutableSet builders
 * with combine.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;

import java.util.function.BinaryOperator;

public final class BuilderMerger implements BinaryOperator {
    public final int variant;

    public BuilderMerger(int i) {
        this.variant = i;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ImmutableRangeSet.Builder builder = (ImmutableRangeSet.Builder) obj;
                ImmutableRangeSet.Builder builder2 = (ImmutableRangeSet.Builder) obj2;
                // Calling getClass makes a null first builder throw NullPointerException before
                // addAll runs.
                builder.getClass();
                builder.addAll(builder2.ranges);
                // The first builder is returned, now holding its own ranges plus those of the
                // second.
                return builder;
            default:
                return ((ImmutableSet.Builder) obj).combine((ImmutableSet.Builder) obj2);
        }
    }
}
