/*
 * Parcels a popular-recommendation response as one list, which CREATOR reads back. The container
 * and its entries may both be null.
 */
package com.zenvovia.happy.look.utils.recommend

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.BaseIgnore
import unnamed.TypedParcelCreator
import unnamed.writeNullableElements

data class PopularRecommendResponse(val list: List<PopularRecommend?>? = null) : Parcelable, BaseIgnore {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The list and its entries are both nullable, so they go through writeNullableElements
        // rather than writeItems.
        out.writeNullableElements(list, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PopularRecommendResponse> =
            TypedParcelCreator(19) as Parcelable.Creator<PopularRecommendResponse>
    }
}
