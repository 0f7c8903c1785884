/*
 * Runs the search screen against a local backend, with search history cleared and four fixed hot
 * words set before each test. open waits until the adapter shows the trending list of eight rows:
 * three headers, then five dramas. waitUntil advances the main looper's clock between short real
 * sleeps, so typing delays and backend replies both get to run. The tests follow the adapter's
 * mode from trending to suggestions to results and back. Along the way they check the input text,
 * the stored history and the detail intent.
 */
package com.zenvovia.happy.look.ui.search

import android.content.Intent
import android.os.Looper
import android.view.inputmethod.EditorInfo
import org.robolectric.RuntimeEnvironment
import backend.LocalBackend
import com.zenvovia.happy.look.ui.detail.bean.DetailItemForPlay
import java.time.Duration
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.HistoryItemBinding
import unnamed.RecommendBinding
import unnamed.SearchHistoryStore
import unnamed.SearchManager
import unnamed.SearchMode
import unnamed.SubTagLabelLayoutBinding
import unnamed.TrendingItemBinding
import unnamed.DramaViewHolder

/**
 * The search screen against the local backend. Waits for the classes listed in build/excluded.txt
 * (SearchActivity and the search files); move it to src/test/java when they are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    private lateinit var backend: LocalBackend

    @Before
    fun setUp() {
        backend = LocalBackend.start(0)
        // Cleared so that each test's history assertions see only its own searches.
        SearchHistoryStore.clear()
        // Hot words that all match a drama, so a tapped one lists results.
        SearchManager.labels.clear()
        SearchManager.labels.addAll(listOf("Heiress", "Husband", "Alpha", "Fighter"))
        SearchManager.allLabels.clear()
        SearchManager.allLabels.addAll(SearchManager.labels)
        SearchManager.cachedLabels = null
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(from: String = "home", keyword: String = ""): SearchActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)
            .putExtra(SearchActivity.EXTRA_FROM, from)
            .putExtra(SearchActivity.EXTRA_KEYWORD, keyword)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        waitUntil("trending") { activity.mAdapter.mode == SearchMode.TRENDING && activity.mAdapter.items.size == 8 }
        return activity
    }

    /** Runs the main looper (its clock too) until [done], while the backend answers. */
    private fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // check throws with the awaited step's name, so a timeout says which stage never
            // arrived.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun SearchActivity.row(position: Int): DramaViewHolder {
        // Outside a real window the RecyclerView has no size. Measuring it and laying it out at
        // 1080 by 4000 gives it rows to bind, because position lookups return null for rows that
        // are not laid out.
        mBinding.recyclerView.measure(0, 0)
        mBinding.recyclerView.layout(0, 0, 1080, 4000)
        return mBinding.recyclerView.findViewHolderForAdapterPosition(position) as DramaViewHolder
    }

    private fun SearchActivity.ids() = mAdapter.items.map { it.dramaId }

    @Test
    fun trendingThenSuggestionsThenResultsThenDetailAndNoMatch() {
        val activity = open()
        // Head types 3, 4 and 1 are the three header rows and the five 0s are drama rows, hence
        // drop(3) before comparing ids.
        assertEquals(listOf(3, 4, 1, 0, 0, 0, 0, 0), activity.mAdapter.items.map { it.headType })
        assertEquals(listOf("d1001", "d1003", "d1002", "d1004", "d1005"), activity.ids().drop(3))

        activity.mBinding.searchInput.setText("were")
        waitUntil("suggestions") { activity.mAdapter.mode == SearchMode.SUGGEST }
        assertEquals(listOf("d1002"), activity.ids())
        assertEquals(listOf(5), activity.mAdapter.items.map { it.headType })

        // The keyboard's search action turns the suggestions into a result list and stores the
        // word in history.
        activity.mBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("results") { activity.mAdapter.mode == SearchMode.RESULT }
        assertEquals(listOf("d1002"), activity.ids())
        assertEquals(listOf("were"), SearchHistoryStore.load())

        activity.row(0).itemView.performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals("search", detail.getStringExtra("from"))
        // The item is found by its type among all extras, so the check does not depend on its key.
        val item = detail.extras!!.keySet().map { detail.extras!!.get(it) }.filterIsInstance<DetailItemForPlay>().single()
        assertEquals("d1002", item.drama_id)

        // No match: the trending list under the "no match" header.
        activity.mBinding.searchInput.setText("zzz")
        activity.mBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("no-match list") { activity.mAdapter.items.firstOrNull()?.headType == 2 }
        // Six rows: the no-match header, head type 2, over the five trending dramas.
        assertEquals(6, activity.mAdapter.items.size)
        assertEquals(View_GONE, activity.mBinding.emptyView.visibility)
    }

    /** A trending row shows its play count as "9.4K" in any locale, and its tags on first bind. */
    @Test
    fun aTrendingRowShowsItsCountAndTagsOnItsFirstBind() {
        val locale = Locale.getDefault()
        // German formatting writes decimals with a comma, so getting 9.4K shows the count ignores
        // the locale. row(3) is the first drama row after the three headers, and finally restores
        // the default for later tests.
        Locale.setDefault(Locale.GERMANY)
        try {
            val row = open().row(3).binding as TrendingItemBinding
            assertEquals("9.4K", row.hotText.text.toString())
            assertTrue(row.tagsLayout.childCount > 0)
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun suggestionsWaitForAPauseInTypingAndFollowTheLastWord() {
        val activity = open()
        for (text in listOf("c", "ce", "ceo")) {
            activity.mBinding.searchInput.setText(text)
            // Each text change is followed by 300 ms of looper time, and the mode is still
            // trending afterwards, so a 300 ms pause does not yet fetch suggestions.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        }
        assertEquals(SearchMode.TRENDING, activity.mAdapter.mode)
        waitUntil("suggestions") { activity.mAdapter.mode == SearchMode.SUGGEST }
        // The suggestions that arrive are for ceo alone, the last text typed.
        assertEquals("ceo", activity.mAdapter.keyword)
        assertEquals(listOf("d1001", "d1004"), activity.ids())
        // Typed words are not history; only searches are.
        assertEquals(emptyList<String>(), SearchHistoryStore.load())
    }

    @Test
    fun aTappedHotWordIsSearchedRecordedAndSearchedAgainFromHistoryUntilCleared() {
        val activity = open(from = "widget")
        // row(1) is the hot-word header. Its first action shows one of the four words set in
        // setUp, each chosen to match a drama.
        val hotWord = (activity.row(1).binding as RecommendBinding).itemAction1
        val word = hotWord.text.toString()
        hotWord.performClick()
        waitUntil("results") { activity.mAdapter.mode == SearchMode.RESULT }
        assertEquals(word, activity.mBinding.searchInput.text.toString())
        assertEquals(word, activity.mAdapter.keyword)
        assertTrue(activity.ids().isNotEmpty())
        assertEquals(listOf(word), SearchHistoryStore.load())

        // Clearing the input returns to trending, where row 0 now holds the searched word as
        // history.
        activity.mBinding.searchInput.setText("")
        waitUntil("trending") { activity.mAdapter.mode == SearchMode.TRENDING }
        val history = activity.row(0).binding as HistoryItemBinding
        waitUntil("history words") { history.eyeContainer.childCount == 1 }
        val label = SubTagLabelLayoutBinding.bind(history.eyeContainer.getChildAt(0))
        assertEquals(word, label.tagLabel.text.toString())
        label.tagLabel.performClick()
        waitUntil("results again") { activity.mAdapter.mode == SearchMode.RESULT }
        assertEquals(word, activity.mAdapter.keyword)

        activity.mBinding.searchInput.setText("")
        waitUntil("trending again") { activity.mAdapter.mode == SearchMode.TRENDING }
        (activity.row(0).binding as HistoryItemBinding).clearButton.performClick()
        // Clearing history hides the history row rather than removing it, so row 0 is checked for
        // GONE.
        waitUntil("history row hidden") { activity.row(0).itemView.visibility == View_GONE }
        assertEquals(emptyList<String>(), SearchHistoryStore.load())
    }

    private companion object {
        const val View_GONE = android.view.View.GONE
    }
}
