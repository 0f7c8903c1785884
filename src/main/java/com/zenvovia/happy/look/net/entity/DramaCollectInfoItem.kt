/*
 * Holds one saved drama from the collect list with its last episode and progress, and writes it to
 * a Parcel field by field in constructor order. The reader must take the values back in that same
 * order and with the same types.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeItems

/** A drama in the user's list (My List) on the server, with where the user left it. */
data class DramaCollectInfoItem(
    val drama_id: String = "",
    val drama_title: String = "",
    val drama_cover: String = "",
    val chapters: Int = 0,
    val chapter_id: String = "",
    val chapter_index: Int = 0,
    val chapter_name: String = "",
    val description: String = "",
    val progress: Int = 0,
    val drama_intid: Int = 0,
    val play_url: String = "",
    val sublist: List<SubListItem> = emptyList(),
    val updated_at: String = ""
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(drama_title)
        out.writeString(drama_cover)
        out.writeInt(chapters)
        out.writeString(chapter_id)
        out.writeInt(chapter_index)
        out.writeString(chapter_name)
        out.writeString(description)
        out.writeInt(progress)
        out.writeInt(drama_intid)
        out.writeString(play_url)
        // sublist holds Parcelable SubListItem objects, so it goes through writeItems with the
        // same flags instead of being written as plain values.
        out.writeItems(sublist, flags)
        out.writeString(updated_at)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaCollectInfoItem> =
            TypedParcelCreator(3) as Parcelable.Creator<DramaCollectInfoItem>
    }
}
