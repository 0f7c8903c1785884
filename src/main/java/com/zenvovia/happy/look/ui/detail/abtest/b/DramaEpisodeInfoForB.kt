package com.zenvovia.happy.look.ui.detail.abtest.b

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One episode of the detail page B list: the first seven fields as in variant A's
 * DramaEpisodeInfo, then three flags kept on the device (unlocked, watched, selected).
 */
data class DramaEpisodeInfoForB(
    @SerializedName("drama_id") val drama_id: String = "",
    @SerializedName("chapter_id") val chapter_id: String = "",
    @SerializedName("chapter_index") val chapter_index: Int = 0,
    @SerializedName("chapter_name") val chapter_name: String = "",
    @SerializedName("first_frame") val first_frame: String = "",
    @SerializedName("is_free") val is_free: Int = 0,
    @SerializedName("chapter_cover") var chapter_cover: String = "",
    @SerializedName("unlock") var unlock: Boolean = false,
    @SerializedName("watched") var watched: Boolean = false,
    var selected: Boolean = false
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<DramaEpisodeInfoForB> {
        // Same order as writeToParcel; a non-zero int reads as true.
        override fun createFromParcel(parcel: Parcel): DramaEpisodeInfoForB = DramaEpisodeInfoForB(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString() ?: "",
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DramaEpisodeInfoForB?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(chapter_id)
        out.writeInt(chapter_index)
        out.writeString(chapter_name)
        out.writeString(first_frame)
        out.writeInt(is_free)
        out.writeString(chapter_cover)
        out.writeInt(if (unlock) 1 else 0)
        out.writeInt(if (watched) 1 else 0)
        out.writeInt(if (selected) 1 else 0)
    }
}
