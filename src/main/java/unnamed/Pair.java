/*
 * Holds two values, either of which may be null, compared and hashed by component and printed in a
 * form starting "(first, ".
 */
package unnamed;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        // Both components must match for two Pairs to be equal; the order of the components
        // matters.
        if (Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        int i;
        Object obj = this.first;
        int i2 = 0;
        // A null component adds 0 to the hash; for example, Pair(null, "a") hashes to 0 * 31 + 97
        // = 97.
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        int i3 = i * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i2 = obj2.hashCode();
        }
        return i3 + i2;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        sb.append(this.first);
        sb.append(", ");
        // The second value and the closing parenthesis are left to ClassNameUtil.finish, which
        // also produces the final string.
        return ClassNameUtil.finish(sb, this.second, ')');
    }
}
