/*
 * Holds a name and value pair whose equality ignores case in both parts. hashCode lowercases both
 * strings with Locale.ROOT, so pairs that differ only in ASCII letter case hash alike. toString
 * prints the pair under the label HeaderValueParam, with a fixed escapeValue=false.
 */
package unnamed;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderParam {
    public final String name;
    public final String value;

    public HeaderParam(String name, String value) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof HeaderParam)) {
            return false;
        }
        HeaderParam headerParam = (HeaderParam) obj;
        // Case is ignored in both fields, so "Accept" and "accept" with matching values are equal.
        if (kotlin.text.StringsKt.equals(headerParam.name, this.name, true) && kotlin.text.StringsKt.equals(headerParam.value, this.value, true)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Locale.ROOT keeps the lowercasing, and so the hash, the same whatever the device's
        // default locale is.
        Locale locale = Locale.ROOT;
        String str = this.name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        int hashCode = str.hashCode();
        String str2 = this.value.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // The name hash is weighted by 32 (31 times plus once more); for example, a name hash of
        // 10 and a value hash of 5 give 5 + 310 + 10 = 325, and int overflow wraps.
        return str2.hashCode() + (hashCode * 31) + hashCode;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("HeaderValueParam(name=");
        sb.append(this.name);
        sb.append(", value=");
        // escapeValue is not a field; it is always printed as false.
        return sb.append(this.value).append(", escapeValue=false)").toString();
    }
}
