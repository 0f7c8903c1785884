/*
 * Checks that parcelable beans survive a write and read through an Android Parcel and compare
 * equal afterwards. roundTrip writes the value together with its class name, rewinds, and reads it
 * back with the value's class loader, so the matching creator is found from the class. The cases
 * cover null fields, nested lists of other beans, empty lists and a list that holds the same
 * element twice, all compared through the beans' equals.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.HotInfo
import com.zenvovia.happy.look.net.entity.Label
import com.zenvovia.happy.look.net.entity.SubListItem
import com.zenvovia.happy.look.net.entity.SubTag
import com.zenvovia.happy.look.ui.detail.bean.DramaListInfo
import com.zenvovia.happy.look.ui.media3play.PlayMediaItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.zenvovia.happy.look.ui.detail.bean.DramaInfoItem as DetailDramaInfoItem

/** Beans travel in intents: written by their writeToParcel, read back by TypedParcelCreator / DramaInfoParcelCreator. */
@RunWith(RobolectricTestRunner::class)
class ParcelRoundTripTest {
    private fun <T : Parcelable> roundTrip(value: T): T {
        val parcel = Parcel.obtain()
        try {
            parcel.writeParcelable(value, 0)
            // Rewinds to the start; without this the read would begin after the written data.
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION")
            return parcel.readParcelable(value.javaClass.classLoader)!!
        } finally {
            // Recycling in finally returns the parcel to the pool even when the read or the !!
            // fails.
            parcel.recycle()
        }
    }

    @Test
    fun nestedListsAndOptionalValuesComeBackInPlace() {
        val drama = DramaInfoItem(
            drama_id = "d1", drama_title = "T", chapters = 5, chapter_index = 2, chapter_desc = null,
            tags = listOf("a", "b"), sub_tags = listOf(SubTag(1, "Romance")),
            sublist = listOf(SubListItem(id = null, url = "u.vtt", sort = 3)),
            label = listOf(Label("dubbed", "")), hot_info = HotInfo("trend", null, "Trending"),
            stats_info = listOf(Label("fav_total", "12")), watchedIndex = 2, watchedProgress = 0.25f, isCollect = true
        )
        assertEquals(drama, roundTrip(drama))

        val media = PlayMediaItem(drama_id = "d1", chapters = 5, sublist = null, description = "x", preview_end_time = 9L)
        assertEquals(media, roundTrip(media))

        val detail = DetailDramaInfoItem(drama_id = "d2", chapters = 3, tags = listOf("c"), dramaType = 1)
        // The second list repeats detail, and two lists are empty, so the creator must keep each
        // list's length and position.
        val lists = DramaListInfo(listOf(detail), emptyList(), listOf(detail, detail), emptyList())
        assertEquals(lists, roundTrip(lists))
    }
}
