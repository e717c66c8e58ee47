/*
 * Shows the partner's regular purchase orders as a paged list inside a nested scroll view, with
 * pull-to-refresh and load-more driven by scroll position. initView wires the refresh, scroll,
 * click and layout listeners, and initData asks for the first page. pageNumber, isLastPage and
 * isLoading are shared by the scroll listener, the refresh listener and loadOrdersPage.
 * loadOrdersPage fetches a page for the stored principal code and either replaces the adapter list
 * on page 1 or appends to it on later pages.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.BasePageInfo
import net.talritor.bluetticloud.databinding.PartnerOrderListLayoutBinding
import net.talritor.bluetticloud.ui.partner.activity.PartnerPurchaseOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.activity.PatnerAddProductionActivity
import net.talritor.bluetticloud.ui.partner.adapter.PartnerPurchaseOrdersAdapter
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerRegularOrderFragment: BaseFragment() {

    private val partnerViewModel by viewModel<PartnerViewModel>()

    /**
     * Assigned in onViewCreated; every other method reads it, so nothing may use it before then.
     */
    lateinit var binding: PartnerOrderListLayoutBinding

    /**
     * One-based page index sent with each request; reset to 1 on refresh and incremented on
     * load-more.
     */
    private var pageNumber = 1

    /**
     * Set when a page comes back with fewer than 20 items; it blocks load-more until a refresh
     * clears it.
     */
    private var isLastPage = false

    /**
     * Keeps the scroll listener from starting a second request while one is pending.
     */
    private var isLoading = false

    private lateinit var orderPageAdapter: PartnerPurchaseOrdersAdapter<PartnerPurchaseOrderItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super so the binding already exists when the base setup code runs.
        binding = PartnerOrderListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return  R.layout.partner_order_list_layout
    }

    override fun initView() {
        binding.btnNew.visibility = View.VISIBLE
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The spinner is shown from the start so the first load looks like a refresh; the observer
        // in loadOrdersPage hides it on any result.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener {
            pageNumber = 1
            isLastPage = false
            loadOrdersPage()
        }
        orderPageAdapter = PartnerPurchaseOrdersAdapter(PartnerConstants.PAGE_TYPE_BALANCE)
        orderPageAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            PartnerPurchaseOrderDetailsActivity.start(requireContext(), orderPageAdapter.data[position].orderNumber)
        }
        binding.rvContent.adapter = orderPageAdapter
        binding.nestedScrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // 判断滚动到底部
            val maxScrollY = (v as android.view.ViewGroup).getChildAt(0).measuredHeight - v.measuredHeight
            // Loads the next page once the view is within 30dp of the bottom; at 3x density that
            // is 90px, so with a 1200px range it fires at scrollY 1110.
            if (scrollY >= maxScrollY - context?.dp2px(30f)!! && !isLastPage && !isLoading) {
                // 滚动到底部，进行加载更多数据的操作
                pageNumber++
                loadOrdersPage()
            }
        }
        val layout2 = binding.pageStatusView.layout2
        layout2.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = layout2.layoutParams
                // Makes the status layout as tall as the scroll viewport; the listener then
                // removes itself so this runs only on the first layout pass.
                layoutParams.height = binding.nestedScrollView.height
                layout2.layoutParams = layoutParams
                layout2.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        binding.btnNew.setOnClickListener {
        startActivity(Intent(activity, PatnerAddProductionActivity::class.java))
        }
    }

    override fun initData() {
        loadOrdersPage()
    }

    private fun loadOrdersPage() {
        // With no context or no stored principal code, no request is made and isLoading is left
        // unchanged.
        context?.getSpValue("principal_code", "")?.let {
                isLoading = true
                partnerViewModel.partnerOrderListPage(it, pageNumber).observe(viewLifecycleOwner) { result ->
                    if(binding.refreshLayout.isRefreshing){
                        binding.refreshLayout.isRefreshing = false
                    }
                    if(result is ApiResult.Success<BasePageInfo<PartnerPurchaseOrderItem, Any>?>){
                        isLoading = false
                        result.data?.apply{
                            // Pages hold up to 20 items, so a short page is taken as the end; a
                            // full page of exactly 20 still allows one more request.
                            isLastPage = content.size < 20
                            if(content.isNotEmpty()){
                                // The first page replaces the list and swaps the status view for
                                // the list; later pages are appended.
                                if(pageNumber == 1){
                                    binding.rvContent.visibility = View.VISIBLE
                                    binding.pageStatusView.layout2.visibility = View.GONE
                                    orderPageAdapter.setList(content.toMutableList())
                                }else{
                                    orderPageAdapter.data.addAll(content)
                                    orderPageAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }else if(result is ApiResult.Error){
                        isLoading = false
                        // Undoes the increment made by the scroll listener, so the next scroll
                        // retries the same page.
                        if (pageNumber > 1) pageNumber--
                        XToastUtils.showError(requireActivity(), result.exception.msg.toString())
                    }

                }
        }
    }
}
