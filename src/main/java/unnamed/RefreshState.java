/*
 * A state value identified by a tag string; it equals any other RefreshState with the same tag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshState extends StateBase {
    public final String tag;

    public RefreshState(String str) {
        this.tag = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshState)) {
            return false;
        }
        return Intrinsics.areEqual(this.tag, ((RefreshState) obj).tag);
    }

    @Override
    public final int hashCode() {
        // The hash uses only the tag, matching equals.
        return this.tag.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Refresh(tag=");
        // The builder starts with the Refresh(tag= prefix, and appendAndClose is given the tag and
        // a closing parenthesis.
        return StringBuilderUtils.appendAndClose(')', this.tag, sb);
    }
}
