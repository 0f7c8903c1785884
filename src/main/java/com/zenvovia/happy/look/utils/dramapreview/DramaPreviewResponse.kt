/*
 * Wraps the places of a preview response and parcels them as one list of DramaPreviewPlaceResponse
 * entries, which CREATOR reads back.
 */
package com.zenvovia.happy.look.utils.dramapreview

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeNullableElements

data class DramaPreviewResponse(val places: List<DramaPreviewPlaceResponse?>? = null) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This list is the only value in the parcel. Both the list and its entries may be null.
        out.writeNullableElements(places, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<DramaPreviewResponse> =
            TypedParcelCreator(11) as Parcelable.Creator<DramaPreviewResponse>
    }
}
