/*
 * Seeds a new ItemQueue with the given record, then hands each entry the repository lists for it
 * to PlayItemCollector.collectItem, sharing one scope, repository and queue, with siblings
 * excluded.
 */
package unnamed

class ItemDispatchLambda(
    private val item: PathRecord,
    private val repository: PlayRepository,
    private val forceRefresh: Boolean
) : suspend (CollectorScope) -> Unit {
    override suspend fun invoke(scope: CollectorScope) {
        val queue = ItemQueue().apply {
            addLast(item)
        }

        // forceRefresh is passed on as isNumberedFolder.
        repository.list(item).forEach { item2 ->
            PlayItemCollector.collectItem(
                scope = scope,
                repository = repository,
                queue = queue,
                item = item2,
                isNumberedFolder = forceRefresh,
                includeSiblings = false
            )
        }
    }
}
