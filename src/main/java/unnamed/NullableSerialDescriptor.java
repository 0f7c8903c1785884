/*
 * Wraps a serial descriptor to mark it nullable. It reports isNullable as true and a serial name
 * with a trailing question mark, and forwards every element query, the kind, the annotations and
 * the inline flag to the wrapped descriptor. Element names come from a set built once at
 * construction. Equality and hashing depend only on the wrapped descriptor, so wrappers of equal
 * originals are equal.
 */
package unnamed;

import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.CachedNames;
import kotlin.jvm.internal.Intrinsics;

public final class NullableSerialDescriptor implements SerialDescriptor, CachedNames {
    public final SerialDescriptor original;
    public final String serialName;
    public final Set elementNames;

    public NullableSerialDescriptor(final SerialDescriptor original) {
        Intrinsics.checkNotNullParameter(original, "original");
        this.original = original;
        // A wrapped name "Item" becomes "Item?", so the nullable form never shares its serial name
        // with the original.
        this.serialName = original.getSerialName() + "?";
        // Built once from the original, so getSerialNames does no work on each call.
        this.elementNames = DramaUtils.cachedSerialNames(original);
    }

    @Override
    public final Set getSerialNames() {
        return this.elementNames;
    }

    @Override
    public final boolean isNullable() {
        return true;
    }

    @Override
    public final int getElementIndex(final String s) {
        Intrinsics.checkNotNullParameter(s, "name");
        return this.original.getElementIndex(s);
    }

    @Override
    public final SerialDescriptor getElementDescriptor(final int n) {
        return this.original.getElementDescriptor(n);
    }

    @Override
    public final int getElementsCount() {
        return this.original.getElementsCount();
    }

    @Override
    public final String getElementName(final int n) {
        return this.original.getElementName(n);
    }

    @Override
    public final List getElementAnnotations(final int n) {
        return this.original.getElementAnnotations(n);
    }

    @Override
    public final List getAnnotations() {
        return this.original.getAnnotations();
    }

    @Override
    public final SerialKind getKind() {
        return this.original.getKind();
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public final boolean isElementOptional(final int n) {
        return this.original.isElementOptional(n);
    }

    @Override
    public final boolean isInline() {
        return this.original.isInline();
    }

    @Override
    public final int hashCode() {
        // Scaled by 31, so it usually differs from the original's own hash, while equal originals
        // still give equal hashes, which keeps it consistent with equals.
        return this.original.hashCode() * 31;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // A plain descriptor equal to the original is still not equal to this wrapper, because the
        // class check comes first.
        if (!(o instanceof NullableSerialDescriptor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.original, ((NullableSerialDescriptor) o).original)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        // Uses the original's toString rather than the serialName field, so the printed form can
        // differ from getSerialName.
        return this.original + "?";
    }
}
