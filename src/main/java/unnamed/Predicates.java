/*
 * Static helpers that build and evaluate androidx Predicate combinators: and, or, negation and
 * equality.
 */
package unnamed;

import androidx.core.util.Predicate;

import java.util.Objects;

public abstract class Predicates {
    public static Predicate and(Predicate predicate, Predicate other) {
        // Only other is null-checked here. The mode argument is 1 in this method and 0 in or.
        Objects.requireNonNull(other);
        return new PairedPredicate(predicate, other, 1);
    }

    public static Predicate negated(Predicate predicate) {
        // Negation wraps the predicate in CapturingPredicate with mode 2, while isEqualTo uses
        // mode 1.
        return new CapturingPredicate(predicate, 2);
    }

    public static Predicate or(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new PairedPredicate(predicate, other, 0);
    }

    public static boolean testAnd(Predicate predicate, Predicate other, Object obj) {
        // Short-circuits, so other is skipped when predicate returns false. testOr likewise skips
        // other when predicate returns true.
        return predicate.test(obj) && other.test(obj);
    }

    public static boolean testNot(Predicate predicate, Object obj) {
        return !predicate.test(obj);
    }

    public static boolean testOr(Predicate predicate, Predicate other, Object obj) {
        return predicate.test(obj) || other.test(obj);
    }

    public static Predicate isEqualTo(Object target) {
        // A null target gets its own predicate, because testEquals calls target.equals and needs a
        // non-null target.
        if (target == null) {
            return new SharedLambda(11);
        }
        return new CapturingPredicate(target, 1);
    }

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean testEquals(Object target, Object obj) {
        return target.equals(obj);
    }

    public static Predicate not(Predicate predicate) {
        Objects.requireNonNull(predicate);
        // Delegates to the predicate's own negate method instead of wrapping it.
        return predicate.negate();
    }
}
