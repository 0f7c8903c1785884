package unnamed

/**
 * Posted after the Rank tab changed ranking: scrolls the title strip to the selected title and
 * the list back to its top. kind tells the caller's use (29: the Rank tab).
 */
class TabScrollRunnable(private val holder: CollectViewModelHolder, private val kind: Int) : Runnable {
    override fun run() {
        val binding = holder.rankBinding ?: return
        binding.rankTitleRecyclerView.smoothScrollToPosition(holder.selectedTab)
        binding.rankBodyRecyclerView.scrollToPosition(0)
    }
}
