/*
 * Carries a single attr string as a network bean that can also be written to a Parcel; attr
 * defaults to an empty string but may still be null.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator

data class AttrRes(val attr: String? = "") : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(attr)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AttrRes> = TypedParcelCreator(0) as Parcelable.Creator<AttrRes>
    }
}
