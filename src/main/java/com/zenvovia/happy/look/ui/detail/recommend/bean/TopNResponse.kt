/*
 * Passes one recommended drama through a Parcel: writeToParcel writes all sixteen fields in
 * declaration order and CREATOR, a TypedParcelCreator built with 24, reads them back in that same
 * order.
 */
package com.zenvovia.happy.look.ui.detail.recommend.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import unnamed.TypedParcelCreator
import unnamed.writeItems

/** One of the most watched dramas, offered as "coming next" on the detail screen. */
data class TopNResponse(
    val chapterId: String = "",
    val chapterIndex: Int = 0,
    val chapters: Int = 0,
    val collectNum: String = "",
    val dramaCover: String = "",
    val dramaId: String = "",
    val dramaLabel: String = "",
    val dramaTitle: String = "",
    val firstFrame: String = "",
    val isVip: Int = 0,
    val playNum: Int = 0,
    val rankNum: String = "",
    val subTags: List<SubTag> = emptyList(),
    val subList: List<SubListItem> = emptyList(),
    val tags: List<String> = emptyList(),
    val type: String = ""
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    /**
     * collectNum and rankNum are strings here, not ints, and are written with writeString;
     * changing either type without changing the reader misreads every field after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chapterId)
        out.writeInt(chapterIndex)
        out.writeInt(chapters)
        out.writeString(collectNum)
        out.writeString(dramaCover)
        out.writeString(dramaId)
        out.writeString(dramaLabel)
        out.writeString(dramaTitle)
        out.writeString(firstFrame)
        out.writeInt(isVip)
        out.writeInt(playNum)
        out.writeString(rankNum)
        // subTags comes before subList here, the reverse of DramaChapterInfo's order, so each
        // class's reader must follow its own sequence.
        out.writeItems(subTags, flags)
        out.writeItems(subList, flags)
        // tags is a plain string list, so it uses Parcel's own writeStringList rather than the
        // item helper.
        out.writeStringList(tags)
        out.writeString(type)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TopNResponse> = TypedParcelCreator(24) as Parcelable.Creator<TopNResponse>
    }
}
