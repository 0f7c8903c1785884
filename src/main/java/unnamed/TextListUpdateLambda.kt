/*
 * Replaces the adapter's page items with a random selection from SearchManager that excludes the
 * current ones, then shows the first four in the four action views.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TextListUpdateLambda(
    private val viewModel: SearchResultAdapter,
    private val binding: RecommendBinding
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val newList = SearchManager.randomExcluding(viewModel.pageItems)
        viewModel.pageItems.clear()
        viewModel.pageItems.addAll(newList)
        // newList must hold at least four entries.
        binding.itemAction1.setText(newList[0])
        binding.itemAction2.setText(newList[1])
        binding.itemAction3.setText(newList[2])
        binding.itemAction4.setText(newList[3])
    }
}
