/*
 * Holds a drama as the list endpoints send it, plus three client-side fields, and writes it to a
 * Parcel in constructor order. Nullable parts are normalized while writing: a null label or
 * stats_info becomes an empty list, and hot_info is preceded by a presence flag. The reader must
 * follow this exact layout.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeBool
import unnamed.writeItems

/**
 * A drama as the lists (home placements, shorts feed, recommend) carry it, with the episode to
 * start from. watchedIndex and watchedProgress are filled from the local history.
 */
data class DramaInfoItem(
    val drama_id: String = "",
    val drama_title: String = "",
    val chapters: Int = 0,
    val drama_cover: String = "",
    val chapter_index: Int = 0,
    val is_completed: Int = 0,
    val first_frame: String = "",
    val chapter_id: String = "",
    val chapter_name: String = "",
    val drama_intid: Int = 0,
    val play_url: String = "",
    val description: String = "",
    val likes: Int = 0,
    val chapter_desc: String? = null,
    val tags: List<String> = emptyList(),
    val sub_tags: List<SubTag> = emptyList(),
    val sublist: List<SubListItem> = emptyList(),
    var label: List<Label>? = emptyList(),
    val hot_info: HotInfo? = null,
    val stats_info: List<Label>? = emptyList(),
    var watchedIndex: Int = 0,
    var watchedProgress: Float = 0f,
    var isCollect: Boolean = false
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(drama_title)
        out.writeInt(chapters)
        out.writeString(drama_cover)
        out.writeInt(chapter_index)
        out.writeInt(is_completed)
        out.writeString(first_frame)
        out.writeString(chapter_id)
        out.writeString(chapter_name)
        out.writeInt(drama_intid)
        out.writeString(play_url)
        out.writeString(description)
        out.writeInt(likes)
        out.writeString(chapter_desc)
        out.writeStringList(tags)
        out.writeItems(sub_tags, flags)
        out.writeItems(sublist, flags)
        // label is a var and may be null; it is written as an empty list, so a copy read back from
        // the Parcel is never null, only empty.
        out.writeItems(label ?: emptyList(), flags)
        // A 0 or 1 int marks whether a HotInfo follows, so the reader must read the flag first and
        // only then the HotInfo values.
        if (hot_info == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // HotInfo's fields are written inline through its own writeToParcel, with no class
            // name, so the reader reads type, value and title directly.
            hot_info.writeToParcel(out, flags)
        }
        out.writeItems(stats_info ?: emptyList(), flags)
        out.writeInt(watchedIndex)
        out.writeFloat(watchedProgress)
        out.writeBool(isCollect)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaInfoItem> = TypedParcelCreator(7) as Parcelable.Creator<DramaInfoItem>
    }
}
