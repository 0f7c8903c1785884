/*
 * Describes one episode of a drama, read by Gson from snake_case JSON keys and passed between
 * components as a Parcelable. The companion object is itself the Parcel creator. Its
 * createFromParcel reads fields in the same order writeToParcel writes them. The Boolean unlock
 * travels as an int.
 */
package com.zenvovia.happy.look.ui.detail.abtest.a

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DramaEpisodeInfo(
    @SerializedName("drama_id") val drama_id: String = "",
    @SerializedName("chapter_id") val chapter_id: String = "",
    @SerializedName("chapter_index") val chapter_index: Int = 0,
    @SerializedName("chapter_name") val chapter_name: String = "",
    @SerializedName("first_frame") val first_frame: String = "",
    @SerializedName("is_free") val is_free: Int = 0,
    @SerializedName("chapter_cover") var chapter_cover: String = "",
    @SerializedName("unlock" ) var unlock: Boolean = false
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DramaEpisodeInfo> {
        override fun createFromParcel(parcel: Parcel): DramaEpisodeInfo {
            // A null string falls back to "" rather than throwing. unlock is true only when the
            // final int equals 1, so a stored 0 or any other value reads as false.
            return DramaEpisodeInfo(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readInt(),
                parcel.readString() ?: "",
                parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int): Array<DramaEpisodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Must stay in step with createFromParcel. Reordering or inserting a write here without the
     * matching read shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(drama_id)
        out.writeString(chapter_id)
        out.writeInt(chapter_index)
        out.writeString(chapter_name)
        out.writeString(first_frame)
        out.writeInt(is_free)
        out.writeString(chapter_cover)
        // Parcel has no Boolean write here, so true is stored as 1 and false as 0.
        out.writeInt(if (unlock) 1 else 0)
    }
}
