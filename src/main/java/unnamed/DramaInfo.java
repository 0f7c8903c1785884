/*
 * Immutable pair of a drama id and title with value equality: two instances are equal when both
 * strings are equal, and the hash mixes both strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DramaInfo {
    public final String dramaId;
    public final String dramaTitle;

    public DramaInfo(String dramaId, String dramaTitle) {
        // The Kotlin runtime checks both arguments, so a null id or title fails at construction
        // and the fields never hold null.
        Intrinsics.checkNotNullParameter((Object) dramaId, (String) "dramaId");
        Intrinsics.checkNotNullParameter((Object) dramaTitle, (String) "dramaTitle");
        this.dramaId = dramaId;
        this.dramaTitle = dramaTitle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DramaInfo)) {
            return false;
        }
        DramaInfo dramaInfo = (DramaInfo) object;
        if (!Intrinsics.areEqual((Object) this.dramaId, (Object) dramaInfo.dramaId)) {
            return false;
        }
        return Intrinsics.areEqual((Object) this.dramaTitle, (Object) dramaInfo.dramaTitle);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31 multiplier; for example an id hash of 10 and a title hash of 2 give 10
        // * 31 + 2 = 312.
        return this.dramaId.hashCode() * 31 + this.dramaTitle.hashCode();
    }

    @Override
    public final String toString() {
        return "DramaInfo(dramaId=" + this.dramaId + ", dramaTitle=" + this.dramaTitle + ')';
    }
}
