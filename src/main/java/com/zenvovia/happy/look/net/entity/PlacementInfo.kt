/*
 * Holds one page of home sections and writes the is_more flag, then the sections, to a Parcel.
 * Each PlacementItem goes through writeItems with the same flags, so is_more must be read first.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeBool
import unnamed.writeItems

/** A page of home sections; is_more tells whether another page follows. */
data class PlacementInfo(
    val is_more: Boolean = false,
    val place_list: List<PlacementItem> = emptyList()
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeBool(is_more)
        out.writeItems(place_list, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlacementInfo> = TypedParcelCreator(15) as Parcelable.Creator<PlacementInfo>
    }
}
