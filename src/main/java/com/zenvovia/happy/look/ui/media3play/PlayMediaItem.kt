/*
 * Carries the episode a player plays across a Parcel: writeToParcel writes the seventeen fields in
 * declaration order and CREATOR, a TypedParcelCreator built with 17, reads them back, so the two
 * sequences must match exactly.
 */
package com.zenvovia.happy.look.ui.media3play

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import unnamed.TypedParcelCreator
import unnamed.writeItems
import unnamed.writeNullableItems

/** The episode a player plays: play_url is relative to the media host; sublist holds subtitles. */
data class PlayMediaItem(
    val drama_id: String = "",
    val drama_title: String = "",
    val drama_cover: String = "",
    val first_frame: String = "",
    val chapter_id: String = "",
    val chapter_name: String = "",
    val chapters: Int = 0,
    val chapter_index: Int = 0,
    val play_url: String = "",
    val sublist: List<SubListItem>? = null,
    val drama_intid: Int = 0,
    val sub_tags: List<SubTag> = emptyList(),
    val description: String = "",
    val is_collect: Int = 0,
    val chapter_desc: String? = null,
    val preview_end_time: Long = 0,
    val progress: Long = 0
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(drama_title)
        out.writeString(drama_cover)
        out.writeString(first_frame)
        out.writeString(chapter_id)
        out.writeString(chapter_name)
        out.writeInt(chapters)
        out.writeInt(chapter_index)
        out.writeString(play_url)
        // sublist may be null here, unlike in DramaChapterInfo, so it takes the nullable writer,
        // while sub_tags below is non-null and keeps writeItems.
        out.writeNullableItems(sublist, flags)
        out.writeInt(drama_intid)
        out.writeItems(sub_tags, flags)
        out.writeString(description)
        out.writeInt(is_collect)
        // chapter_desc is nullable; Parcel.writeString accepts null, and readString returns it as
        // null again.
        out.writeString(chapter_desc)
        // The two longs close the stream; a field added between them would change which value is
        // read back as progress.
        out.writeLong(preview_end_time)
        out.writeLong(progress)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlayMediaItem> = TypedParcelCreator(17) as Parcelable.Creator<PlayMediaItem>
    }
}
