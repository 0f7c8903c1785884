package unnamed

/** Told when the detail pager settles on a page. resetPreLoad is non-zero to drop the preload. */
interface PageSelectListener {
    suspend fun onPageSelected(resetPreLoad: Int, position: Int, state: DetailState)
}
