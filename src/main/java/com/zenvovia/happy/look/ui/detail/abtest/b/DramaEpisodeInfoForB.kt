/*
 * Carries one episode of variant B's list across a Parcel: writeToParcel flattens the ten fields
 * in declaration order and CREATOR, a TypedParcelCreator built with 5, rebuilds the object, so the
 * two sides must agree field by field.
 */
package com.zenvovia.happy.look.ui.detail.abtest.b

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeBool

/** One episode in the episode list of detail variant B, with its local state. */
data class DramaEpisodeInfoForB(
    val drama_id: String = "",
    val chapter_id: String = "",
    val chapter_index: Int = 0,
    val chapter_name: String = "",
    val first_frame: String = "",
    val is_free: Int = 0,
    var chapter_cover: String = "",
    var unlock: Boolean = false,
    var watched: Boolean = false,
    var selected: Boolean = false
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    /**
     * The order of writes is the wire format; inserting, removing or reordering one here breaks
     * reading of everything after it, including unlock, watched and selected, which come last.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(chapter_id)
        out.writeInt(chapter_index)
        out.writeString(chapter_name)
        out.writeString(first_frame)
        out.writeInt(is_free)
        out.writeString(chapter_cover)
        out.writeBool(unlock)
        out.writeBool(watched)
        out.writeBool(selected)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaEpisodeInfoForB> =
            TypedParcelCreator(5) as Parcelable.Creator<DramaEpisodeInfoForB>
    }
}
