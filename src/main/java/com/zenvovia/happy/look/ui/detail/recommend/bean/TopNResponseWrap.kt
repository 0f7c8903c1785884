/*
 * Parcels a page of recommended dramas with its reset flag; both the list and its elements may be
 * null, so they go through the nullable helpers, and reading must follow the list-then-flag order.
 */
package com.zenvovia.happy.look.ui.detail.recommend.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeNullableElements
import unnamed.writeNullableInt

/** resetExclude 1: every drama was excluded, so the client should forget what it has shown. */
data class TopNResponseWrap(
    val list: List<TopNResponse?>? = null,
    val resetExclude: Int? = null
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeNullableElements(list, flags)
        // resetExclude is an Int?, so null and 0 remain separate values in the stream.
        out.writeNullableInt(resetExclude)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TopNResponseWrap> =
            TypedParcelCreator(25) as Parcelable.Creator<TopNResponseWrap>
    }
}
