/*
 * Rebuilds the detail screen's DramaInfoItem or DramaListInfo from a Parcel, choosing by the kind
 * fixed at construction: 14 means a single item, and any other value means the four-list wrapper.
 * Each item is read field by field in a fixed order, and each list is a count followed by that
 * many items. Every read must therefore match the writing order exactly, or all later fields
 * shift.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenvovia.happy.look.ui.detail.bean.DramaInfoItem;
import com.zenvovia.happy.look.ui.detail.bean.DramaListInfo;

import java.util.ArrayList;

/**
 * Parcelable creator of the detail screen's DramaInfoItem (kind 14) and DramaListInfo (any other
 * kind). Reads in the order their writeToParcel writes.
 */
@SuppressWarnings("unchecked")
public final class DramaInfoParcelCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public DramaInfoParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public T createFromParcel(Parcel src) {
        // Kind 14 reads exactly one item, with no list count in front of it.
        if (kind == 14) {
            return (T) readItem(src);
        }
        // The four lists are read in this order and passed to the DramaListInfo constructor in the
        // same order.
        ArrayList<DramaInfoItem> recommendation = readItems(src);
        ArrayList<DramaInfoItem> newRelease = readItems(src);
        ArrayList<DramaInfoItem> top = readItems(src);
        ArrayList<DramaInfoItem> all = readItems(src);
        return (T) new DramaListInfo(recommendation, newRelease, top, all);
    }

    private static DramaInfoItem readItem(Parcel src) {
        String dramaId = src.readString();
        String dramaTitle = src.readString();
        String description = src.readString();
        int chapters = src.readInt();
        int isCompleted = src.readInt();
        String dramaCover = src.readString();
        String chapterId = src.readString();
        int chapterIndex = src.readInt();
        String playUrl = src.readString();
        int likes = src.readInt();
        ArrayList<String> tags = src.createStringArrayList();
        int dramaType = src.readInt();
        return new DramaInfoItem(dramaId, dramaTitle, description, chapters, isCompleted, dramaCover, chapterId,
                chapterIndex, playUrl, likes, tags, dramaType);
    }

    private static ArrayList<DramaInfoItem> readItems(Parcel src) {
        // A count of 0 gives an empty list. A count of 3 reads three items back to back, each
        // consuming all twelve of its fields before the next begins.
        int count = src.readInt();
        ArrayList<DramaInfoItem> items = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            items.add(readItem(src));
        }
        return items;
    }

    @Override
    public T[] newArray(int size) {
        // The array type follows the same kind rule as createFromParcel, so the array's element
        // type matches the objects created.
        if (kind == 14) {
            return (T[]) new DramaInfoItem[size];
        }
        return (T[]) new DramaListInfo[size];
    }
}
