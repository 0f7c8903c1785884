/*
 * Feeds HomeListBuilder hand-made PlacementInfo pages and reads the rows it writes into one shared
 * HomeListViewModel, so a second build call acts as the next page. watched() saves a history row
 * stamped Long.MAX_VALUE, so it is the newest one read back.
 */
package unnamed

import android.app.Application
import com.zenvovia.happy.look.database.AppDatabase
import com.zenvovia.happy.look.net.entity.DramaInfoItem
import com.zenvovia.happy.look.net.entity.DramaLabel
import com.zenvovia.happy.look.net.entity.Label
import com.zenvovia.happy.look.net.entity.PlacementInfo
import com.zenvovia.happy.look.net.entity.PlacementItem
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How HomeListBuilder turns pages of placements into the Home feed's rows. */
@RunWith(RobolectricTestRunner::class)
class HomeListBuilderTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val viewModel = HomeListViewModel(app)

    private fun dramas(vararg ids: String) = ids.map { DramaInfoItem(drama_id = it) }

    private fun place(type: String, vararg ids: String) = PlacementItem(name = "n-$type", type = type, list = dramas(*ids))

    private fun build(vararg places: PlacementItem) = runBlocking {
        HomeListBuilder(PlacementInfo(is_more = false, place_list = places.toList()), viewModel).build()
    }

    private fun keys() = viewModel.homeList.map { it.key }

    private fun watched() = runBlocking {
        AppDatabase.getInstance(app).dramaDao().insert(
            HistoryEntity("d9", "d9_3", "Seen", "", "Episode 3", 8, 3, 30, 100, Long.MAX_VALUE, "", 0L),
        )
    }

    @Test
    fun firstPageTakesThreeFixedSectionsThenHorizontalTypesAndPutsHistoryThird() {
        watched()
        build(
            place("any", "a"), place("any", "b"), place("any", "c"),
            place("horizontal", "d"), place("banner", "e"), place("grid_horizontal"), place("grid_horizontal", "f"),
        )
        // Placements count from 0. The three any rows fill RECOMMEND, TOP_SHORT and TOP3, with HIS
        // put third. Horizontal d at 3 gives HORIZONTAL_3, the banner and the empty grid are
        // dropped, and grid_horizontal f at 6 gives HORIZONTAL_GRID_6.
        assertEquals(listOf("RECOMMEND", "TOP_SHORT", "HIS", "TOP3", "HORIZONTAL_3", "HORIZONTAL_GRID_6"), keys())
        val history = viewModel.homeList[2]
        assertEquals("d9", history.list[0].drama_id)
        assertEquals(3, history.list[0].watchedIndex)
        // The first row has no title; the others use their placement's name.
        assertEquals(listOf("", "n-any", "n-any"), viewModel.homeList.take(2).map { it.title } + viewModel.homeList[3].title)
        // No page follows: the feed is complete.
        assertEquals(2, viewModel.page)
        assertEquals(1, viewModel.loadMoreState)
    }

    @Test
    fun emptyFixedSectionsAreLeftOutAndLabelsAreAppliedOnlyWhereShown() {
        val hot = listOf(Label("play_hot", ""))
        val labelled = PlacementItem("Top", "horizontal", dramas("x", "y"), true, listOf(DramaLabel("y", hot)))
        val unlabelled = PlacementItem("Top", "horizontal", dramas("z"), false, listOf(DramaLabel("z", hot)))
        build(place("any"), labelled, place("any"), unlabelled)
        // Both any placements are empty, so RECOMMEND and TOP3 vanish. The labelled row becomes
        // TOP_SHORT and the unlabelled horizontal at 3 becomes HORIZONTAL_3.
        assertEquals(listOf("TOP_SHORT", "HORIZONTAL_3"), keys())
        // Only y, in the placement whose flag is true, gets its label; z's label is ignored
        // because its placement's flag is false.
        assertEquals(listOf(emptyList(), hot), viewModel.homeList[0].list.map { it.label })
        assertEquals(emptyList<Label>(), viewModel.homeList[1].list[0].label)
    }

    @Test
    fun laterPagesAppendHorizontalTypesKeyedAfterThePlacementRowsThere() {
        watched()
        build(place("any", "a"), place("any", "b"), place("any", "c"))
        // The second page's placements number on from the first page's three: grid_horizontal d is
        // 3, other e at 4 is dropped, and horizontal f is 5.
        build(place("grid_horizontal", "d"), place("other", "e"), place("horizontal", "f"))
        // The history row is not a placement, so it is not counted in the keys.
        assertEquals(listOf("RECOMMEND", "TOP_SHORT", "HIS", "TOP3", "HORIZONTAL_GRID_3", "HORIZONTAL_6"), keys())
        assertEquals(3, viewModel.page)
    }
}
