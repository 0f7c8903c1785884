package com.zenvovia.happy.look.net.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator

/**
 * A badge or a statistic on a drama: type "dubbed", "play_new", "play_hot", "play_hot_v2" (badges)
 * or "fav_total", "play_total" (counts in value).
 */
data class Label(val type: String = "", val value: String = "") : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(value)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = TypedParcelCreator(13) as Parcelable.Creator<Label>
    }
}
