/*
 * Prepares a list screen for its owner: it reads the saved selection index, loads the items on the
 * IO dispatcher, and then attaches a vertical layout manager and an adapter to the owner's
 * RecyclerView. Afterwards it wires the top and back buttons and scrolls to the saved index.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListBindingTask(val owner: ListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a context, nothing is loaded or bound.
        val context = owner.context ?: return
        val position = SelectionStore.getSelectedIndex(context)
        owner.scrollPosition = position

        // withContext switches to IO only for the loading and resumes in the caller's context
        // before any views are touched.
        owner.items = withContext(Dispatchers.IO, ItemsLoader(2, null))

        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        owner.binding.recyclerView.layoutManager = layoutManager

        val adapter = PrizeListAdapter(
            context,
            owner.items,
            owner.showHeader,
            AdapterCallback(owner, 12)
        )
        owner.binding.recyclerView.adapter = adapter

        if (owner.showTop) {
            // 0 is View.VISIBLE. The top button is shown and wired only when showTop is set.
            owner.binding.topButton.visibility = 0
            owner.binding.topButton.setOnClickListener(ClickListener(owner, 0))
        }
        owner.binding.backButton.setOnClickListener(ClickListener(owner, 1))
        // Scrolling happens after the adapter is set, so the position refers to the loaded items.
        owner.binding.recyclerView.scrollToPosition(position)
    }
}
