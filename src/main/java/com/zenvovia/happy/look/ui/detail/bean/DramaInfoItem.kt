/*
 * Holds one drama entry, filled from JSON through the Gson key names, and flattens it into a
 * Parcel for passing between Android components. The object is rebuilt by the CREATOR taken from
 * DramaInfoParcelCreator, so whatever reads the Parcel has to take the fields in the same order
 * writeToParcel puts them.
 */
package com.zenvovia.happy.look.ui.detail.bean

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import unnamed.DramaInfoParcelCreator

data class DramaInfoItem(
    @SerializedName("drama_id")
    var drama_id: String = "",
    @SerializedName("drama_title")
    var drama_title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("chapters")
    var chapters: Int = 0,
    @SerializedName("is_completed")
    var is_completed: Int = 0,
    @SerializedName("drama_cover")
    var drama_cover: String = "",
    @SerializedName("chapter_id")
    var chapter_id: String = "",
    @SerializedName("chapter_index")
    var chapter_index: Int = 0,
    @SerializedName("play_url")
    var play_url: String = "",
    @SerializedName("likes")
    var likes: Int = 0,
    @SerializedName("tags")
    var tags: List<String> = listOf(),
    var dramaType: Int = 0,
) : Parcelable {

    /**
     * Fields carry no names in the Parcel, only position, so reordering or adding a write here
     * shifts every later value unless the reading side changes to match.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(drama_id)
            writeString(drama_title)
            writeString(description)
            writeInt(chapters)
            writeInt(is_completed)
            writeString(drama_cover)
            writeString(chapter_id)
            writeInt(chapter_index)
            writeString(play_url)
            writeInt(likes)
            writeStringList(tags)
            writeInt(dramaType)
        }
    }

    /**
     * Zero says the Parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DramaInfoItem> = DramaInfoParcelCreator(14)
    }
}
