package unnamed

/** The My List tab coming into view: its list is loaded again, so changes made elsewhere show. */
fun collectOnStart(fragment: DramaListFragment, binding: FragmentListBinding) {
    fragment.loadData(true)
}

/** The My List tab leaving view: a refresh or load-more still animating is ended. */
fun collectOnStop(fragment: DramaListFragment, binding: FragmentListBinding) {
    binding.refreshLayout.finishRefresh()
    binding.refreshLayout.finishLoadMore()
}
