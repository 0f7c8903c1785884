/*
 * Shows a vertical list inside a pull-to-refresh layout. initView connects the adapter, the check
 * group, the refresh and load-more handlers, a hidden float button and a view lifecycle observer,
 * then starts ListDataCollector. Loads go through loadData, which launches LoadDataTask with the
 * refresh flag. hostActivity is assigned in onAttach, so code that reads it must run after attach.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch

class DramaListFragment : BaseBindingFragment<FragmentListBinding>()

{
    /**
     * Assigned in onAttach by casting the context; reading it before that throws, because it is
     * lateinit.
     */
    lateinit var hostActivity: FragmentActivity

    val viewModel: ListFragmentViewModel by viewModels()

    /**
     * Created on first use, the first time initView attaches it to the list.
     */
    val adapter: DramaListAdapter by lazy { LambdaDispatcher(this, 17).invoke() as DramaListAdapter }

    var firstPage = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as FragmentActivity
    }

    override fun initView(mBinding: FragmentListBinding) {
        val recyclerView = binding?.recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
        binding?.refreshLayout?.setDisableContentWhenRefresh(true)
        binding?.refreshLayout?.setDisableContentWhenLoading(true)
        binding?.refreshLayout?.setEnableOverScrollBounce(true)
        adapter.listener = ItemClickCallback(this, 24)
        mBinding.checkGroup.setOnCheckedChangeListener(CheckedChangeHandler(this, mBinding))
        val refreshLayout = mBinding.refreshLayout
        refreshLayout.setOnRefreshListener(RefreshLoadMoreHandler(this, mBinding))
        refreshLayout.setOnLoadMoreListener(RefreshLoadMoreHandler(this, mBinding))
        // Launched in the fragment's lifecycleScope rather than the view's, so the collector keeps
        // running after the view is destroyed and stops only when the fragment itself is
        // destroyed.
        lifecycleScope.launch(block = ListDataCollector(this))
        val floatButton = mBinding.floatButton
        floatButton.visibility = View.GONE
        floatButton.setOnClickListener(ClickAction(this, 11))
        // Each time its tab comes into view the list loads again; the observer goes with the view.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleScopeObserver(this, mBinding))
    }

    // Nothing to release before the binding is cleared.
    override fun onBindingReady(mBinding: FragmentListBinding?) {
    }

    /**
     * Each call launches a separate LoadDataTask in the fragment's lifecycleScope, so calls do not
     * replace one another and all of them end when the fragment is destroyed.
     */
    fun loadData(refresh: Boolean) {
        lifecycleScope.launch(block = LoadDataTask(this, refresh))
    }
}
