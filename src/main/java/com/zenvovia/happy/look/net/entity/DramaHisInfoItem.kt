/*
 * Mirrors a server history record (drama, episode, progress and counters) and flattens it into a
 * Parcel. writeToParcel writes all 38 constructor fields in declaration order, mixing ints, longs
 * and strings. A reader must consume the same types in the same order, since a Parcel has no field
 * names and one mismatch shifts every later value.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator

/** A watch-history record as the server keeps it: the drama, the episode and the progress. */
data class DramaHisInfoItem(
    val drama_intid: Int = 0,
    val chapter_index: Int = 0,
    val drama_id: String = "",
    val drama_title: String = "",
    val chapters: Int = 0,
    val is_completed: Int = 0,
    val drama_cover: String = "",
    val chapter_id: String = "",
    val chapter_name: String = "",
    val last_play_time: Long = 0,
    val description: String = "",
    val play_url: String = "",
    val first_frame: String = "",
    val chapter_desc: String = "",
    val updated_at: String = "",
    val progress: Int = 0,
    val total_progress: Int = 0,
    val likes: Int = 0,
    val collect_count: Int = 0,
    val play_count: Int = 0,
    val is_collect: Int = 0,
    val is_free: Int = 0,
    val status: Int = 0,
    val drama_type: Int = 0,
    val sort: Int = 0,
    val created_at: String = "",
    val watched_count: Int = 0,
    val unlock_count: Int = 0,
    val language: String = "",
    val category: String = "",
    val source: String = "",
    val share_url: String = "",
    val drama_label: String = "",
    val preview_end_time: Long = 0,
    val is_vip: Int = 0,
    val rank_num: String = "",
    val type: String = "",
    val from: String = ""
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(drama_intid)
        out.writeInt(chapter_index)
        out.writeString(drama_id)
        out.writeString(drama_title)
        out.writeInt(chapters)
        out.writeInt(is_completed)
        out.writeString(drama_cover)
        out.writeString(chapter_id)
        out.writeString(chapter_name)
        // This is one of only two Long fields and takes 8 bytes in the Parcel, so the reader must
        // use readLong here or every later value is read from the wrong offset.
        out.writeLong(last_play_time)
        out.writeString(description)
        out.writeString(play_url)
        out.writeString(first_frame)
        out.writeString(chapter_desc)
        out.writeString(updated_at)
        out.writeInt(progress)
        out.writeInt(total_progress)
        out.writeInt(likes)
        out.writeInt(collect_count)
        out.writeInt(play_count)
        out.writeInt(is_collect)
        out.writeInt(is_free)
        out.writeInt(status)
        out.writeInt(drama_type)
        out.writeInt(sort)
        out.writeString(created_at)
        out.writeInt(watched_count)
        out.writeInt(unlock_count)
        out.writeString(language)
        out.writeString(category)
        out.writeString(source)
        out.writeString(share_url)
        out.writeString(drama_label)
        // preview_end_time is the other Long, written with writeLong just like last_play_time.
        out.writeLong(preview_end_time)
        out.writeInt(is_vip)
        // rank_num is a String here, unlike the Int rank in HotInfo, so it is written with
        // writeString.
        out.writeString(rank_num)
        out.writeString(type)
        // from is the last value written; any new field must be appended on the writing and
        // reading sides together.
        out.writeString(from)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaHisInfoItem> =
            TypedParcelCreator(6) as Parcelable.Creator<DramaHisInfoItem>
    }
}
