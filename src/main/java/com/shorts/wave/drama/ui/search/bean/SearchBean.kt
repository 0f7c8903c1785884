/*
 * Carries one search result or header row between screens as a Parcelable. writeToParcel flattens
 * the twelve fields in declaration order, with subTags going through the writeItems helper.
 * CREATOR rebuilds the bean through the shared TypedParcelCreator selected by its argument.
 */
package com.shorts.wave.drama.ui.search.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import com.zenvovia.happy.look.net.entity.SubTag
import unnamed.TypedParcelCreator
import unnamed.writeItems

/**
 * A search row: a drama from the server, or (headType 1 to 4) a header the search screen adds.
 * contentAttr tells which list the row belongs to.
 */
data class SearchBean(
    val dramaId: String = "",
    val dramaIntId: Int = 0,
    val title: String = "",
    val chapterId: String = "",
    val cover: String = "",
    val chapterTotal: Int = 0,
    var subTags: MutableList<SubTag> = mutableListOf(),
    val description: String = "",
    val firstFrame: String = "",
    val hotDegree: Float = 0f,
    var headType: Int = 0,
    var contentAttr: Int = 0
) : Parcelable, BaseIgnore {
    /**
     * 0 means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The creator must read the fields back in exactly this order and with these types. Adding or
     * moving a field means changing both sides, or every later field comes back shifted.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dramaId)
        out.writeInt(dramaIntId)
        out.writeString(title)
        out.writeString(chapterId)
        out.writeString(cover)
        out.writeInt(chapterTotal)
        out.writeItems(subTags, flags)
        out.writeString(description)
        out.writeString(firstFrame)
        out.writeFloat(hotDegree)
        out.writeInt(headType)
        out.writeInt(contentAttr)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchBean> = TypedParcelCreator(20) as Parcelable.Creator<SearchBean>
    }
}
