/*
 * Stores, as an AppLog2 subtype, the non-null MultiTaskHandler it is relative to.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RelativeConstraint extends AppLog2 {
    public final MultiTaskHandler relativeTo;

    public RelativeConstraint(MultiTaskHandler relativeTo) {
        Intrinsics.checkNotNullParameter(relativeTo, "relativeTo");
        this.relativeTo = relativeTo;
    }
}
