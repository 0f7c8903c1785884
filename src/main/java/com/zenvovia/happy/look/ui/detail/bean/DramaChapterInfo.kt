/*
 * Makes a played episode, with its drama's details, passable through a Parcel: writeToParcel
 * writes the twenty-two fields in declaration order and CREATOR, a TypedParcelCreator built with
 * 2, reads them back, so both sides must keep the same sequence.
 */
package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import unnamed.TypedParcelCreator
import unnamed.writeItems

/** One episode of a drama with its drama's details, as the detail screen plays it. */
data class DramaChapterInfo(
    val drama_id: String = "",
    val drama_title: String = "",
    val drama_cover: String = "",
    val description: String = "",
    val chapters: Int = 0,
    val chapter_id: String = "",
    val chapter_name: String = "",
    val chapter_index: Int = 0,
    val play_url: String = "",
    val first_frame: String = "",
    val is_free: Int = 0,
    val is_completed: Int = 0,
    val sublist: List<SubListItem> = emptyList(),
    val drama_intid: Int = 0,
    val likes: Int = 0,
    val chapter_desc: String = "",
    val is_collect: Int = 0,
    val sub_tags: List<SubTag> = emptyList(),
    val collect_count: Int = 0,
    val next_chapter_id: String = "",
    val duration: Int = 0,
    val status: Int = 0
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    /**
     * Values go one after another with no tags, so where each later field is read from depends on
     * the exact position and type of every earlier one.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(drama_title)
        out.writeString(drama_cover)
        out.writeString(description)
        out.writeInt(chapters)
        out.writeString(chapter_id)
        out.writeString(chapter_name)
        out.writeInt(chapter_index)
        out.writeString(play_url)
        out.writeString(first_frame)
        out.writeInt(is_free)
        out.writeInt(is_completed)
        // sublist and sub_tags go through the writeItems helper with the caller's flags, in the
        // middle of the stream; any change to how that helper writes shifts every field after it.
        out.writeItems(sublist, flags)
        out.writeInt(drama_intid)
        out.writeInt(likes)
        out.writeString(chapter_desc)
        out.writeInt(is_collect)
        out.writeItems(sub_tags, flags)
        out.writeInt(collect_count)
        out.writeString(next_chapter_id)
        out.writeInt(duration)
        out.writeInt(status)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaChapterInfo> =
            TypedParcelCreator(2) as Parcelable.Creator<DramaChapterInfo>
    }
}
