/*
 * Hosts the episode pager in a plain activity with six episodes, opened at index 2. Every
 * selection report is recorded as a triple of resetPreLoad value, position and state. The tests
 * check which moves produce a report and with which values: the opening, a pick from the list, an
 * automatic next, and a skip past the end.
 */
package com.zenvovia.happy.look.ui.media3play.detail

import android.app.Activity
import com.zenvovia.happy.look.ui.detail.abtest.b.DramaEpisodeInfoForB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.DetailPageData
import unnamed.DetailState
import unnamed.PageSelectListener

@RunWith(RobolectricTestRunner::class)
class DetailMedia3PlayViewPageTest {
    private val selections = ArrayList<Triple<Int, Int, DetailState>>()

    private fun pager(): DetailMedia3PlayViewPage {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pager = DetailMedia3PlayViewPage(activity)
        activity.setContentView(pager)
        // Main.immediate runs the listener's coroutine straight away on the main thread, so a
        // report is recorded as soon as the main looper gets to it.
        pager.scope = CoroutineScope(Dispatchers.Main.immediate)
        pager.pageSelectListener = object : PageSelectListener {
            override suspend fun onPageSelected(resetPreLoad: Int, position: Int, state: DetailState) {
                selections.add(Triple(resetPreLoad, position, state))
            }
        }
        val episodes = (1..6).map { DetailPageData(DramaEpisodeInfoForB(drama_id = "d1", chapter_id = "c$it", chapter_index = it)) }
        pager.setData(episodes, 2)
        ShadowLooper.idleMainLooper()
        return pager
    }

    @Test
    fun openingReportsTheOpenedEpisodeAndAPickFromTheListReportsOnceAsChosen() {
        val pager = pager()
        assertEquals(listOf(Triple(1, 2, DetailState.INIT)), selections)

        // Two skips to the same index must give one CHOOSE report, not two.
        pager.skip(4)
        pager.skip(4)
        ShadowLooper.idleMainLooper()
        assertEquals(Triple(1, 4, DetailState.CHOOSE), selections.last())
        assertEquals(2, selections.size)
        assertEquals(4, pager.viewPager.currentItem)
    }

    @Test
    fun autoNextKeepsThePreloadAndOutOfRangePagesAreIgnored() {
        val pager = pager()
        pager.select(3, DetailState.AUTO_NEXT, 0)
        // Six pages take indices 0 to 5, so 6 is out of range and adds no report; the size stays
        // at the opening report plus the AUTO_NEXT one.
        pager.skip(6)
        ShadowLooper.idleMainLooper()
        assertEquals(Triple(0, 3, DetailState.AUTO_NEXT), selections.last())
        assertEquals(2, selections.size)
    }
}
