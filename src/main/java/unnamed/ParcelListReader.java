package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/** Reads list elements that were written inline, without a presence flag before each one. */
public final class ParcelListReader {
    private ParcelListReader() {
    }

    /** Reads one element with creator, adds it to list and returns the next index. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int readInto(Parcelable.Creator creator, Parcel src, List list, int index, int step) {
        list.add(creator.createFromParcel(src));
        return index + step;
    }
}
