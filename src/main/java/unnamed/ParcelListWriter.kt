package unnamed

import android.os.Parcel
import android.os.Parcelable

/** Writes the count, then each element inline: what ParcelListReader.readInto reads back. */
fun Parcel.writeItems(list: List<Parcelable>, flags: Int) {
    writeInt(list.size)
    list.forEach { it.writeToParcel(this, flags) }
}

/** A presence flag (0 for null), then the count and each element inline. */
fun Parcel.writeNullableItems(list: List<Parcelable>?, flags: Int) {
    if (list == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeItems(list, flags)
    }
}

/** A presence flag for the list, the count, then a presence flag before each element. */
fun Parcel.writeNullableElements(list: List<Parcelable?>?, flags: Int) {
    if (list == null) {
        writeInt(0)
        return
    }
    writeInt(1)
    writeInt(list.size)
    list.forEach {
        if (it == null) {
            writeInt(0)
        } else {
            writeInt(1)
            it.writeToParcel(this, flags)
        }
    }
}

/** A presence flag (0 for null), then the value. */
fun Parcel.writeNullableInt(value: Int?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

fun Parcel.writeBool(value: Boolean) = writeInt(if (value) 1 else 0)
