package unnamed

import android.view.View
import com.zenvovia.happy.look.net.entity.DramaInfoItem

/**
 * The Shorts page's first load. kind 0: the retry text was tapped, so the loading stub shows and
 * the first page loads again. Other kinds (2): the first page arrived; a list with dramas hides
 * the stub and fills the feed, an empty or failed one shows the retry text.
 */
class FragmentBindingCallback(
    private val fragment: ShortVideoFragment,
    private val binding: ShortVideoFragmentBinding,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val stub = binding.refreshStub
        if (kind == 0) {
            stub.container.visibility = View.VISIBLE
            stub.rootLayout.visibility = View.GONE
            fragment.loadState = 1
            ShortVideoFragment.launchDelayed(fragment, 0, FragmentBindingCallback(fragment, binding, 2), 2)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val list = value as List<DramaInfoItem>?
        if (list.isNullOrEmpty()) {
            stub.container.visibility = View.VISIBLE
            stub.rootLayout.visibility = View.VISIBLE
            return
        }
        stub.container.visibility = View.GONE
        ListResultHandler(binding, fragment, 2).invoke(list)
    }
}
