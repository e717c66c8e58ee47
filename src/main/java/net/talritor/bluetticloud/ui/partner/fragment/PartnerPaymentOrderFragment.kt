/*
 * Shows a paged list of payment orders for the principal code stored in shared preferences,
 * loading pages from PartnerViewModel on pull-to-refresh and on scrolling to the bottom of a
 * NestedScrollView. The fields pageNumber, isLoading and isLastPage are shared by the refresh
 * listener, the scroll listener and loadOrdersPage, and decide whether another page may be
 * requested. A result for page 1 replaces the adapter's list, while later pages are appended.
 * Tapping a row opens the details screen for that order's payment number.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.widget.NestedScrollView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerOrderListLayoutBinding
import net.talritor.bluetticloud.ui.partner.activity.PartnerPaymentOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.adapter.PartnerPurchaseOrdersAdapter
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPaymentOrder
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerPaymentOrderFragment : BaseFragment() {

    lateinit var binding: PartnerOrderListLayoutBinding

    //viewModel
    private val partnerViewModel: PartnerViewModel by viewModel()

    private var isLastPage: Boolean = false

    private var isLoading: Boolean = false

    //adapter
    private lateinit var orderPageAdapter: PartnerPurchaseOrdersAdapter<PartnerPaymentOrder>

    /**
     * 分页参数
     */
    private var pageNumber: Int = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = PartnerOrderListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.partner_order_list_layout
    }

    override fun initView() {

        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner is shown up front, and the next result delivered to loadOrdersPage turns
            // it off.
            isRefreshing = true
            setOnRefreshListener {
                // Resetting to page 1 makes the result replace the list instead of appending to
                // it. isLastPage is recomputed when that result succeeds.
                pageNumber = 1
                loadOrdersPage()
            }
        }
        binding.btnNew.visibility = View.GONE

        orderPageAdapter =
            PartnerPurchaseOrdersAdapter<PartnerPaymentOrder>(PartnerConstants.PAGE_TYPE_COINS).apply {
                setOnItemClickListener { adapter, view, position ->
                    PartnerPaymentOrderDetailsActivity.start(requireContext(), orderPageAdapter.data[position].paymentNumber)
                }
            }
        binding.rvContent.adapter = orderPageAdapter

        //NestedScrollView监听滑动状态
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, x, y, oldX, oldY ->
            LogUtils.show("nestedScrollView")
            // The bottom is reached when the scroll offset equals the content height minus the
            // viewport height. For example, with content of 2400 px and a viewport of 1600 px,
            // that happens at y = 800.
            if (y == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                // isLoading stops repeated scroll events at the bottom from starting duplicate
                // requests for the same page.
                if (!isLastPage && !isLoading) {
                    LogUtils.show("isLastPage")
                    // The page is advanced before the request, and the error branch rolls it back.
                    pageNumber++
                    loadOrdersPage()
                }
            }
        })
        //空视图占满全屏
        val layout2 = binding.pageStatusView.layout2
        val vto = layout2.viewTreeObserver
        // Once layout has given the scroll view a height, the empty-state view is stretched to
        // that height. The listener then removes itself, so this runs only once.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams: ViewGroup.LayoutParams = layout2.layoutParams
                layoutParams.height = binding.nestedScrollView.height
                layout2.layoutParams = layoutParams
                layout2.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun initData() {
        loadOrdersPage()
    }

    private fun loadOrdersPage() {
        val principalCode = context?.getSpValue("principal_code", "")
        isLoading = true
        // Each call observes a new result stream tied to the view lifecycle, so observers stop
        // when the view is destroyed.
        partnerViewModel.paymentOrderListPage(principalCode.toString(), pageNumber).observe(viewLifecycleOwner) { result ->
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            when (result) {
                is ApiResult.Success -> {
                    isLoading = false
                    result.data?.let {
                        // A page with fewer than 20 items ends scroll loading. For example, 13
                        // items sets isLastPage, while exactly 20 allows one more request, which
                        // may come back empty.
                        isLastPage = it.content.size < 20
                        // An empty page leaves both the current list and the empty-state view as
                        // they are.
                        if (it.content.isNotEmpty()) {
                            if (pageNumber == 1) {
                                binding.rvContent.visibility = View.VISIBLE
                                binding.pageStatusView.layout2.visibility = View.GONE
                                orderPageAdapter.setList(it.content.toMutableList())
                            } else {
                                // Later pages are appended to the adapter's own list, and the
                                // whole list is redrawn.
                                orderPageAdapter.data.addAll(it.content)
                                orderPageAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                is ApiResult.Error -> {
                    isLoading = false
                    // Undoing the increment lets the next scroll retry the same page. Page 1 never
                    // drops below 1.
                    if (pageNumber > 1) pageNumber--
                    XToastUtils.showError(requireActivity(), result.exception.msg.toString())
                }
            }
        }
    }

}
