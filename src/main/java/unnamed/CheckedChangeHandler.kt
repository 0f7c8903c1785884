package unnamed

import android.view.View
import android.widget.RadioGroup
import com.zenvovia.happy.look.R

/**
 * The My List tab's choice between My List and the history: switches the list and reloads it. The
 * button to the full history page shows with the history only.
 */
class CheckedChangeHandler(
    private val fragment: DramaListFragment,
    private val binding: FragmentListBinding,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val history = checkedId == R.id.check_history
        fragment.viewModel.mode = if (history) ListFragmentViewModel.MODE_HISTORY else ListFragmentViewModel.MODE_COLLECT
        binding.floatButton.visibility = if (history) View.VISIBLE else View.GONE
        fragment.loadData(true)
    }
}
