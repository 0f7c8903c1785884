/*
 * Carries one ranking line for a drama and writes its three nullable fields to a Parcel in
 * declaration order.
 */
package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeNullableInt

/** A ranking line: type "year_best", "new", "hot_search", "trend", ...; value is the rank. */
data class HotInfo(val type: String? = "", val value: Int? = null, val title: String? = "") : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        // value is Int?, which plain writeInt cannot take, so it goes through writeNullableInt;
        // type and title use writeString, which accepts null.
        out.writeNullableInt(value)
        out.writeString(title)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<HotInfo> = TypedParcelCreator(12) as Parcelable.Creator<HotInfo>
    }
}
