/*
 * Base screen for a titled list with pull-to-refresh and optional paging, driven by a view model's
 * LiveData. Subclasses supply the title, adapter, view model and the fetch in loadData. initView
 * wires the title bar, swipe gesture and load-more callbacks to loadData. initData observes
 * request state, the has-more flag and the list, then asks for a first refresh.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.V3LayoutTitleRefreshListBinding
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.ApiState
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import unnamed.AnalyticsUtils

abstract class BaseRefreshLoadMoreListFragment<T> : BaseFragment() {

    abstract fun getTitle():String

    abstract fun getAdapter():BaseQuickAdapter<T,BaseViewHolder>

    abstract fun loadData(refresh: Boolean = false)

    abstract fun getViewModel(): BaseCommunityViewModel<T>

    open fun loadMore() = true

    protected lateinit var binding:V3LayoutTitleRefreshListBinding

    protected var rvAdapter:BaseQuickAdapter<T, BaseViewHolder>? = null

    override fun getLayoutResId(): Int = R.layout.v3_layout_title_refresh_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = V3LayoutTitleRefreshListBinding.bind(view)
        rvAdapter = getAdapter()
        // Runs only after binding and rvAdapter are assigned, so code reached from the base
        // implementation can use both.
        super.onViewCreated(view, savedInstanceState)
    }

    open fun dataObserve(list:List<T>) {
        rvAdapter?.setList(list)
        // Until hasMoreLiveData has a value, this reads null and paging stays off.
        rvAdapter?.loadMoreModule?.isEnableLoadMore = getViewModel().hasMoreLiveData.value ?: false
    }

    open fun onLoadMoreListener(){
        loadData(false)
    }
    
    open fun onRefreshListener() {
        loadData(true)
    }

    override fun initData() {
        // Error and Success both stop the swipe spinner, close the dialog and end any load-more in
        // progress. Loading shows the blocking dialog, while Refreshing shows only the swipe
        // indicator.
        getViewModel().uiStateLiveData.observe(viewLifecycleOwner) {
            when (it.state) {
                is ApiState.Error -> {
                    loadingDialog.close()
                    binding.swipeRefreshLayout.isRefreshing = false
                    rvAdapter?.loadMoreModule?.loadMoreComplete()
                    (it.state as ApiState.Error).msg?.let { msg -> XToastUtils.show(requireActivity(), msg) }
                }

                ApiState.Loading -> {
                    loadingDialog.show()
                }

                ApiState.Nothing -> {

                }

                ApiState.Refreshing -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                }

                ApiState.Success -> {
                    binding.swipeRefreshLayout.isRefreshing = false
                    loadingDialog.close()
                    rvAdapter?.loadMoreModule?.loadMoreComplete()
                }
            }
        }
        // Updates paging on its own, so a has-more change that arrives without a new list still
        // takes effect.
        getViewModel().hasMoreLiveData.observe(viewLifecycleOwner, Observer{
            rvAdapter?.loadMoreModule?.isEnableLoadMore = it
        })
        getViewModel().listLivedata.observe(viewLifecycleOwner, Observer{
           dataObserve(it)
        })

        // The first load counts as a refresh, the same call a swipe makes.
        loadData(true)
    }

    /**
     * Built lazily on first use, which needs the fragment to be attached to an activity.
     */
    protected val loadingDialog: BluettiLoadingDialog by lazy{ BluettiLoadingDialog(requireActivity()) }

    override fun initView() {
        binding.apply {
            titleBar.setTitle(this@BaseRefreshLoadMoreListFragment.getTitle())
            // An empty title hides the whole title bar.
            titleBar.isVisible = this@BaseRefreshLoadMoreListFragment.getTitle().isNotEmpty()
            titleBar.leftView.setOnClickListener {
                requireActivity().onBackPressed()
            }

            // With no item animator, list replacements from setList show up without item
            // animations.
            rvContent.itemAnimator = null
            rvContent.adapter = rvAdapter?.apply {
                // loadMore() defaults to true. A subclass that returns false gets no load-more
                // listener at all.
                if(loadMore()){
                    // Stops load-more from firing when the first page does not fill the screen.
                    loadMoreModule.isEnableLoadMoreIfNotFullPage = false
                    loadMoreModule.setOnLoadMoreListener {
                        onLoadMoreListener()
                    }
                }
            }

            swipeRefreshLayout.setOnRefreshListener {
                onRefreshListener()
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Reports the screen under the concrete subclass's simple name.
        AnalyticsUtils.fragmentScreenView(this::class.java.simpleName)
    }
}
