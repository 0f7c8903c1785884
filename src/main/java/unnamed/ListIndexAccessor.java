/*
 * Kotlin one-argument function that takes a number, reads the list element at that index and
 * returns null; both kind branches do the same read, so an index out of range throws from
 * List.get.
 */
package unnamed;

import java.util.List;

public final class ListIndexAccessor extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final List list;
    public final int kind;

    public ListIndexAccessor(final List list, final int kind) {
        super(1);
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final List list = this.list;
        final int intValue = ((Number) o).intValue();
        switch (kind) {
            default:
                list.get(intValue);
                return null;
            case 0:
                list.get(intValue);
                return null;
        }
    }
}
