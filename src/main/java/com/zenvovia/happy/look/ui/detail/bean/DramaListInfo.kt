/*
 * Groups four lists of DramaInfoItem read from JSON keys and writes them into a Parcel as runs of
 * items, each run preceded by its length.
 */
package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.DramaInfoParcelCreator

data class DramaListInfo(
    @SerializedName("recommendation")
    var recommendation: List<DramaInfoItem>,
    @SerializedName("new_release")
    var new_release: List<DramaInfoItem>,
    @SerializedName("top")
    var top: List<DramaInfoItem>,
    @SerializedName("all")
    var all: List<DramaInfoItem>,
) : Parcelable {

    /**
     * The lists go in the fixed order recommendation, new_release, top, all, and each item's
     * fields are written inline by DramaInfoItem.writeToParcel. A two-item list gives the count 2,
     * then two full twelve-field records.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(recommendation.size)
        recommendation.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(new_release.size)
        new_release.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(top.size)
        top.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(all.size)
        all.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaListInfo> = DramaInfoParcelCreator(15)
    }
}
