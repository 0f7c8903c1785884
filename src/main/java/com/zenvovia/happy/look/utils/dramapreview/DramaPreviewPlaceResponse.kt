/*
 * Groups the previews of one place and parcels them. The list is written first, then placeId,
 * placeName and type, and CREATOR reads them back in that same order.
 */
package com.zenvovia.happy.look.utils.dramapreview

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeNullableElements

/** The previews of one place in the app (placeId), with its title and layout type. */
data class DramaPreviewPlaceResponse(
    val list: List<DramaPreview?>? = null,
    val placeId: String = "",
    val placeName: String = "",
    val type: String = ""
) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Both the list and its elements may be null, so the list is written through
        // writeNullableElements rather than writeItems.
        out.writeNullableElements(list, flags)
        out.writeString(placeId)
        out.writeString(placeName)
        out.writeString(type)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaPreviewPlaceResponse> =
            TypedParcelCreator(10) as Parcelable.Creator<DramaPreviewPlaceResponse>
    }
}
