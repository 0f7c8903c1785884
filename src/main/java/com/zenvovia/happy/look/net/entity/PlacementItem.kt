package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeBool
import unnamed.writeItems

/**
 * One section of the home page: its title, layout type and dramas; with show_label, label_list
 * gives the label badges of some of its dramas.
 */
data class PlacementItem(
    val name: String = "",
    val type: String = "",
    val list: List<DramaInfoItem> = emptyList(),
    val show_label: Boolean = false,
    val label_list: List<DramaLabel> = emptyList()
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(type)
        out.writeItems(list, flags)
        out.writeBool(show_label)
        out.writeItems(label_list, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PlacementItem> = TypedParcelCreator(16) as Parcelable.Creator<PlacementItem>
    }
}
