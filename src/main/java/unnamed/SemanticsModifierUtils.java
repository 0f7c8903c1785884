/*
 * Default bodies for SemanticsModifier: the any, all, fold and then operations forward to the
 * shared ElementDefaults and ModifierDefaults helpers, while both semantics-id accessors give -1
 * for every modifier.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifier;
import kotlin.jvm.functions.Function1;

public abstract class SemanticsModifierUtils {
    public static boolean anyMatch(SemanticsModifier _this, Function1 predicate) {
        return ElementDefaults.any(_this, predicate);
    }

    public static boolean allMatch(SemanticsModifier _this, Function1 predicate) {
        return ElementDefaults.all(_this, predicate);
    }

    public static Object foldIn(SemanticsModifier _this, Object obj, ri0 combined) {
        return ElementDefaults.foldIn(_this, obj, combined);
    }

    /**
     * foldIn and foldOut differ only in which ElementDefaults traversal they call, and the
     * combining function is passed through unchanged.
     */
    public static Object foldOut(SemanticsModifier _this, Object obj, ri0 combined) {
        return ElementDefaults.foldOut(_this, obj, combined);
    }

    public static int getSemanticsIdOrDefault(SemanticsModifier semanticsModifier) {
        return -1;
    }

    public static int semanticsId(SemanticsModifier semanticsModifier) {
        return getSemanticsIdOrDefault(semanticsModifier);
    }

    public static Modifier then(SemanticsModifier _this, Modifier other) {
        return ModifierDefaults.then(_this, other);
    }
}
