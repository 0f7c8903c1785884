/*
 * Holds one genre tag as an id and a title and writes them to a Parcel in that order, the id as an
 * int and the title as a string; reading must follow the same order.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator

/** A genre tag shown under a drama, e.g. "Revenge". */
data class SubTag(val id: Int = 0, val title: String = "") : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SubTag> = TypedParcelCreator(23) as Parcelable.Creator<SubTag>
    }
}
