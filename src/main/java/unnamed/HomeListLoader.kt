package unnamed

/**
 * Fetches page of the Home feed and hands it to HomeListBuilder. An answer that arrives after
 * the feed was reloaded is dropped; a failed page ends loading with the rows already there.
 */
class HomeListLoader(private val viewModel: HomeListViewModel, private val page: Int) {
    private val generation = viewModel.generation

    suspend fun load() {
        val response = viewModel.netService.fetchHomePlacements(page)
        if (generation != viewModel.generation) {
            return
        }
        val info = response.data
        if (response.code != 0 || info == null) {
            viewModel.loadMoreState = 1
            viewModel.homeListLiveData.postValue(viewModel.homeList)
            viewModel.updateLoadState(1)
            return
        }
        HomeListBuilder(info, viewModel).build()
    }
}
