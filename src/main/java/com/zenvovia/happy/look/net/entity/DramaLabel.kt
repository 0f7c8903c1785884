package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeItems

/** A named group of labels offered as a filter row of a placement. */
data class DramaLabel(val name: String = "", val labels: List<Label> = emptyList()) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeItems(labels, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaLabel> = TypedParcelCreator(8) as Parcelable.Creator<DramaLabel>
    }
}
