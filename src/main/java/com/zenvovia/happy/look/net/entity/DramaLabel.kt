/*
 * Pairs a drama id with its label list and writes both to a Parcel, the id first and then the
 * labels through writeItems; a reader must take them back in that order.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeItems

/** The label badges a placement gives one of its dramas. */
data class DramaLabel(val drama_id: String = "", val label: List<Label> = emptyList()) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeItems(label, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaLabel> = TypedParcelCreator(8) as Parcelable.Creator<DramaLabel>
    }
}
