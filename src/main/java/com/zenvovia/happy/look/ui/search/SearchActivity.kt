package com.zenvovia.happy.look.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.shorts.wave.drama.ui.search.bean.SearchBean
import com.zenvovia.happy.look.DramaApplication
import com.zenvovia.happy.look.ui.base.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.ActivitySearchBinding
import unnamed.ApiService
import unnamed.DebouncedSearchTask
import unnamed.EntryPointResolver
import unnamed.SearchEditorActionListener
import unnamed.SearchHistoryStore
import unnamed.SearchManager
import unnamed.SearchMode
import unnamed.SearchResultAdapter
import unnamed.SearchTagClickAction
import unnamed.SearchTextWatcher
import unnamed.SearchTrendingLoader
import unnamed.SearchTrendingLoader2
import unnamed.loadList
import unnamed.loadSearchResults
import unnamed.showSearchKeyboard

/**
 * The search screen. Empty input shows trending (with the history and hot-word rows), typed text
 * shows the server's matches as suggestions once typing pauses, and the keyboard's search action
 * or a tapped word lists the results and records the word in the search history.
 */
class SearchActivity : BaseActivity() {

    lateinit var mBinding: ActivitySearchBinding

    val mAdapter: SearchResultAdapter by lazy { SearchResultAdapter(this, lifecycleScope) }

    /** Set by an explicit search (keyboard action, tapped word): the next search lists results. */
    @JvmField
    var searchTriggered = false

    @JvmField
    var searchMode: SearchMode = SearchMode.TRENDING

    /** Set before the screen itself changes the input, so that change starts no search. */
    @JvmField
    var skipNextChange = false

    /** The typed keyword at each edit; DebouncedSearchTask searches it once typing pauses. */
    @JvmField
    val searchFlow = MutableSharedFlow<String>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var from = ""
    private var hintKeyword = ""
    private var searchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        from = intent.getStringExtra(EXTRA_FROM) ?: ""
        hintKeyword = intent.getStringExtra(EXTRA_KEYWORD) ?: ""
        if (hintKeyword.isNotEmpty()) {
            mBinding.searchInput.hint = hintKeyword
        }
        mAdapter.pendingRequest = SearchTagClickAction(this, 0)
        mAdapter.loadRequest = SearchTagClickAction(this, 1)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.backButton.setOnClickListener { finish() }
        mBinding.clearButton.setOnClickListener { mBinding.searchInput.setText("") }
        mBinding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        mBinding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
        // Opened before Home loaded the hot words (e.g. from the widget): load them for the
        // hot-word row.
        if (SearchManager.allLabels.isEmpty()) {
            lifecycleScope.launch {
                SearchManager.initLabels()
                loadList(mAdapter)
                mAdapter.notifyDataSetChanged()
            }
        }
        lifecycleScope.launch { DebouncedSearchTask(this@SearchActivity).run() }
        lifecycleScope.launch { showSearchKeyboard(this@SearchActivity) }
        search("", from)
    }

    /** The typed keyword, or the keyword the screen was opened with while nothing is typed. */
    fun getSearchText(): String {
        val text = mBinding.searchInput.text.toString().trim()
        return text.ifEmpty { hintKeyword }
    }

    /** What SearchTextWatcher emits on each edit: the typed keyword. */
    fun buildSearchState(): String = mBinding.searchInput.text.toString().trim()

    /**
     * Shows what [keyword] asks for in the current mode: trending for no keyword, suggestions while
     * typing, results after an explicit search. [from] tells where the search came from
     * ("keyboard" for a pause in typing, "keyboard_done", "trending", "history", or the screen that
     * opened this one).
     */
    fun search(keyword: String, from: String) {
        if (searchTriggered) {
            searchTriggered = false
            searchMode = SearchMode.RESULT
        } else if (from == FROM_TYPING && searchMode == SearchMode.RESULT) {
            // A pause in typing that came after the word was already searched.
            return
        }
        searchJob?.cancel()
        if (keyword.isEmpty() || searchMode == SearchMode.TRENDING) {
            searchMode = SearchMode.TRENDING
            searchJob = lifecycleScope.launch { SearchTrendingLoader(this@SearchActivity).start() }
            return
        }
        if (searchMode == SearchMode.SUGGEST) {
            searchJob = lifecycleScope.launch { loadSuggestions(keyword) }
            return
        }
        if (mBinding.searchInput.text.toString().trim().isEmpty()) {
            // Searching the opening keyword: show it in the input without a new search.
            skipNextChange = true
            mBinding.searchInput.setText(keyword)
            mBinding.searchInput.setSelection(keyword.length)
        }
        hideKeyboard()
        SearchHistoryStore.save(keyword)
        searchJob = lifecycleScope.launch { loadSearchResults(keyword, this@SearchActivity) }
    }

    /** No result for the word: the trending list under a "no match" header. */
    fun showSearchNoData() {
        searchJob = lifecycleScope.launch { SearchTrendingLoader2(this@SearchActivity)() }
    }

    private suspend fun loadSuggestions(keyword: String) {
        val service = EntryPointResolver.get(DramaApplication.getApp(), ApiService::class.java).netService()
        val response = service.search(keyword)
        val data = response.data
        if (response.code == 0 && data != null) {
            val suggestions = ArrayList<SearchBean>()
            for (bean in data) {
                bean.headType = 5
                bean.contentAttr = 5
                suggestions.add(bean)
            }
            mBinding.errorView.visibility = View.GONE
            mAdapter.updateData(suggestions, SearchMode.SUGGEST, keyword)
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mBinding.searchInput.windowToken, 0)
    }

    companion object {
        const val EXTRA_FROM = "from"
        const val EXTRA_KEYWORD = "keyword"
        private const val FROM_TYPING = "keyboard"

        /** Opens the search screen; [from] names the opener, [keyword] the suggested word. */
        @JvmStatic
        fun start(context: Context, from: String, keyword: String) {
            val intent = Intent(context, SearchActivity::class.java)
                .putExtra(EXTRA_FROM, from)
                .putExtra(EXTRA_KEYWORD, keyword)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
