package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator

/**
 * What the detail screen is opened with: the drama, the episode to play and where the user came
 * from. play_url may be null (the detail screen then loads the episode).
 */
data class DetailItemForPlay(
    val drama_id: String = "",
    val drama_title: String = "",
    val drama_cover: String = "",
    val chapter_id: String = "",
    val chapter_name: String = "",
    val chapters: Int = 0,
    val chapter_index: Int = 1,
    val play_url: String? = null,
    var from: String? = null,
    val chapter_desc: String? = null,
    val preview_end_time: Long = 0,
    val progress: Long = 0
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(drama_title)
        out.writeString(drama_cover)
        out.writeString(chapter_id)
        out.writeString(chapter_name)
        out.writeInt(chapters)
        out.writeInt(chapter_index)
        out.writeString(play_url)
        out.writeString(from)
        out.writeString(chapter_desc)
        out.writeLong(preview_end_time)
        out.writeLong(progress)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DetailItemForPlay> =
            TypedParcelCreator(1) as Parcelable.Creator<DetailItemForPlay>
    }
}
