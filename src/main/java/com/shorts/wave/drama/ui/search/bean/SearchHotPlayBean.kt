/*
 * Parcels a single hot-search keyword as one string; CREATOR rebuilds it through the shared
 * TypedParcelCreator picked by its argument.
 */
package com.shorts.wave.drama.ui.search.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator

/** A hot search keyword. */
data class SearchHotPlayBean(val keyword: String = "") : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    /**
     * The creator must read back just this one string.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(keyword)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchHotPlayBean> =
            TypedParcelCreator(21) as Parcelable.Creator<SearchHotPlayBean>
    }
}
