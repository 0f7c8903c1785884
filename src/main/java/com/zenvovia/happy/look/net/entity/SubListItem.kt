/*
 * Describes one subtitle track and writes it to a Parcel in declaration order. Every field is
 * nullable: the four Int? fields go through writeNullableInt, since plain writeInt takes only a
 * non-null Int, and the three strings go through writeString, which accepts null. A reader must
 * follow the same interleaving of ints and strings.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeNullableInt

/** One subtitle track of an episode; url is the WebVTT file. */
data class SubListItem(
    val id: Int? = null,
    val lang: String? = "",
    val chapter_index: Int? = null,
    val lang_name: String? = "",
    val is_default: Int? = null,
    val sort: Int? = null,
    val url: String? = ""
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeNullableInt(id)
        out.writeString(lang)
        out.writeNullableInt(chapter_index)
        out.writeString(lang_name)
        out.writeNullableInt(is_default)
        out.writeNullableInt(sort)
        out.writeString(url)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SubListItem> = TypedParcelCreator(22) as Parcelable.Creator<SubListItem>
    }
}
