/*
 * Gives a Set value equality and hashing built from its own size, containsAll and iterator, so two
 * sets with the same members compare equal whatever their concrete classes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractSetBase extends SelfAwareCollection implements Set {
    @NotNull
    public static
    final AbstractSetCompanion Companion = new AbstractSetCompanion();

    @Override
    public
    boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so null is never equal.
        boolean z = obj instanceof Set;
        if (!z) {
            return false;
        }
        AbstractSetCompanion abstractSetCompanion = Companion;
        Set other = (Set) obj;
        abstractSetCompanion.getClass();
        Intrinsics.checkNotNullParameter(other, "other");
        // Matching sizes plus containsAll is enough for sets: with no duplicates, every member of
        // other being present means both hold the same members.
        if (size() != other.size()) {
            return false;
        }
        return containsAll((Collection) other);
    }

    @Override
    public
    int hashCode() {
        Companion.getClass();
        Iterator it = iterator();
        // Sums element hashes with int wraparound. A null element becomes the Integer 0, whose
        // hash is 0, so {1, 2, null} hashes to 3 in any iteration order.
        int hashCode = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if (next == null) {
                next = 0;
            }
            hashCode += next.hashCode();
        }
        return hashCode;
    }
}
