/*
 * Replaces the adapter's page items with a random pick that excludes nothing.
 */
package unnamed

suspend fun loadList(adapter: SearchResultAdapter) {
    val items = SearchManager.randomExcluding(java.util.ArrayList())
    adapter.pageItems.clear()
    adapter.pageItems.addAll(items)
}
