package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fills the search history row (launched off the main thread): reads the searched words, then
 * shows each as a label that searches it again, or hides the row while there is no history.
 */
class HistoryEyeCoroutine(
    private val holder: DramaViewHolder,
    private val adapter: SearchResultAdapter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val words = SearchHistoryStore.load()
        withContext(Dispatchers.Main) {
            val binding = holder.binding as HistoryItemBinding
            val row = holder.itemView
            row.visibility = if (words.isEmpty()) View.GONE else View.VISIBLE
            row.layoutParams = row.layoutParams.apply {
                height = if (words.isEmpty()) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            }
            binding.eyeContainer.removeAllViews()
            val inflater = LayoutInflater.from(row.context)
            for (word in words) {
                val label = SubTagLabelLayoutBinding.inflate(inflater, binding.eyeContainer, false)
                label.tagLabel.text = word
                label.tagLabel.setOnClickListener(ClickHandler(8, adapter, label))
                binding.eyeContainer.addView(label.root)
            }
        }
    }
}
