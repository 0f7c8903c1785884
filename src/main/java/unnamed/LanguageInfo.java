/*
 * Holds a language choice with language, country and city strings and a mutable choose flag.
 * Equality and hashing both use all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageInfo {
    public boolean choose;
    public final String language;
    public final String languageCity;
    public final String languageCountry;

    public LanguageInfo(String language, String languageCountry, String languageCity, boolean choose) {
        this.language = language;
        this.languageCountry = languageCountry;
        this.languageCity = languageCity;
        this.choose = choose;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageInfo)) {
            return false;
        }
        LanguageInfo languageInfo = (LanguageInfo) obj;
        // choose is mutable and part of equals and hashCode. Flipping it on an instance stored in
        // a HashSet, or used as a HashMap key, leaves that instance in the wrong bucket.
        return Intrinsics.areEqual(this.language, languageInfo.language) && Intrinsics.areEqual(this.languageCountry, languageInfo.languageCountry) && Intrinsics.areEqual(this.languageCity, languageInfo.languageCity) && this.choose == languageInfo.choose;
    }

    @Override
    public final int hashCode() {
        // Computes ((language*31 + country)*31 + city)*31, plus 1231 for true or 1237 for false. A
        // null string field throws here, while equals accepts nulls through areEqual.
        return (this.choose ? 1231 : 1237) + ((this.languageCountry.hashCode() + this.language.hashCode() * 31) * 31 + this.languageCity.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return MessageJoiner.appendLast(new StringBuilder("LanguageInfo(language=").append(this.language).append(", languageCountry=").append(this.languageCountry)
                .append(", languageCity=").append(this.languageCity).append(", choose="), this.choose, ')');
    }
}
