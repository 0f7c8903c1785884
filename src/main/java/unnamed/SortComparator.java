/*
 * Comparator whose rule is picked by kind at construction, with target supplying the data it
 * compares against. Kinds 0 and 1 put SubTags whose title contains the target
 * SearchResultAdapter's keyword, ignoring case, ahead of the rest. Every other kind orders Labels
 * by the position of their type in the target list, with unlisted types last.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import kotlin.text.StringsKt;

import com.zenvovia.happy.look.net.entity.Label;
import com.zenvovia.happy.look.net.entity.SubTag;

import java.util.Comparator;
import java.util.List;

public final class SortComparator implements Comparator {

    public final int kind;

    /**
     * Must be a SearchResultAdapter for kinds 0 and 1 and a List of label types otherwise; a
     * mismatch raises ClassCastException inside compare.
     */
    public final Object target;

    public SortComparator(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int firstRank;
        int secondRank;
        int i3 = this.kind;
        Object obj3 = this.target;
        switch (i3) {
            case 0:
                SubTag subTag = (SubTag) obj;
                SearchResultAdapter searchResultAdapter = (SearchResultAdapter) obj3;
                // Only match or no match is ranked. With keyword love, Love Story ranks 0 and
                // Revenge ranks 1, so Love Story sorts first, and two matching titles compare
                // equal, keeping their order under a stable sort.
                boolean firstMissing = !StringsKt.contains(subTag.getTitle(), searchResultAdapter.keyword, true);
                boolean secondMissing = !StringsKt.contains(((SubTag) obj2).getTitle(), searchResultAdapter.keyword, true);
                if (firstMissing) {
                    firstRank = 1;
                } else {
                    firstRank = 0;
                }
                if (secondMissing) {
                    secondRank = 1;
                } else {
                    secondRank = 0;
                }
                return ComparisonsKt.compareValues(Integer.valueOf(firstRank), Integer.valueOf(secondRank));
            case 1:
                SubTag subTag2 = (SubTag) obj;
                SearchResultAdapter searchResultAdapter2 = (SearchResultAdapter) obj3;
                boolean firstMissing2 = !StringsKt.contains(subTag2.getTitle(), searchResultAdapter2.keyword, true);
                boolean secondMissing2 = !StringsKt.contains(((SubTag) obj2).getTitle(), searchResultAdapter2.keyword, true);
                if (firstMissing2) {
                    firstRank = 1;
                } else {
                    firstRank = 0;
                }
                if (secondMissing2) {
                    secondRank = 1;
                } else {
                    secondRank = 0;
                }
                return ComparisonsKt.compareValues(Integer.valueOf(firstRank), Integer.valueOf(secondRank));
            default:
                Label label = (Label) obj;
                List list = (List) obj3;
                // A missing type maps to Integer.MAX_VALUE and sinks to the end. With list [b, a],
                // type b gives 0, a gives 1 and c gives MAX_VALUE, so the order is b, a, c, and
                // two unlisted types compare equal.
                int firstIndex = list.indexOf(label.getType());
                if (firstIndex == -1) {
                    firstIndex = Integer.MAX_VALUE;
                }
                int secondIndex = list.indexOf(((Label) obj2).getType());
                Integer secondValue = Integer.valueOf(secondIndex != -1 ? secondIndex : Integer.MAX_VALUE);
                // compareValues relies on compareTo, so mixing MAX_VALUE with small indices cannot
                // overflow the way subtraction would.
                return ComparisonsKt.compareValues(Integer.valueOf(firstIndex), secondValue);
        }
    }
}
