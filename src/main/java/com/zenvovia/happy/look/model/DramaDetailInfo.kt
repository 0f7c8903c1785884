/*
 * Holds a drama's current chapter, cover, play URL and progress. Gson fills it through the
 * serialized names, and Android passes it between components as a Parcelable. A Parcel is read
 * back by position only, so writeToParcel and Creator.createFromParcel must handle the same
 * fields, types and order.
 */
package com.zenvovia.happy.look.model

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import com.google.gson.annotations.SerializedName

data class DramaDetailInfo(@SerializedName("dramaId") var dramaId: String = "",
                           @SerializedName("chapterId") var chapterId: String = "",
                           @SerializedName("chapterTotal") var chapterTotal: Int = 0,
                           @SerializedName("coverUrl") var coverUrl: String = "",
                           @SerializedName("progress") var progress: Int = 0,
                           @SerializedName("from") var from: Int = 0,
                           @SerializedName("playUrl") var playUrl: String = "",
                           @SerializedName("chapterIndex") var chapterIndex: Int = 1
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of these writes is the wire format. Any new field must be appended here and read
     * at the same position in createFromParcel, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dramaId)
        out.writeString(chapterId)
        out.writeInt(chapterTotal)
        out.writeString(coverUrl)
        out.writeInt(progress)
        out.writeInt(from)
        out.writeString(playUrl)
        out.writeInt(chapterIndex)
    }

    class Creator : Parcelable.Creator<DramaDetailInfo> {
        override fun createFromParcel(parcel: Parcel): DramaDetailInfo {
            // Reads in the exact write order. Each !! throws NullPointerException if a string
            // comes back null, instead of storing null in a non-null property.
            return DramaDetailInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DramaDetailInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DramaDetailInfo> = Creator()
    }
}
