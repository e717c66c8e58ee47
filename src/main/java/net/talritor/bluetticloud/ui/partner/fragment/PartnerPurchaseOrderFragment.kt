/*
 * Shows a partner's purchase orders as a paged list, loaded through PartnerViewModel with the
 * principal code read from stored preferences. Pull-to-refresh resets to page 1, and scrolling
 * near the bottom requests the next page. pageNumber, isLastPage and isLoading are shared by the
 * refresh listener, the scroll listener and the result observer, and together they stop duplicate
 * or extra loads. Tapping an order opens its details screen using its order number.
 */
package net.talritor.bluetticloud.ui.partner.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerOrderListLayoutBinding
import net.talritor.bluetticloud.ui.partner.activity.PartnerPurchaseOrderDetailsActivity
import net.talritor.bluetticloud.ui.partner.adapter.PartnerPurchaseOrdersAdapter
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerPurchaseOrderItem
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.toast
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerPurchaseOrderFragment : BaseFragment() {

    private val partnerViewModel by viewModel<PartnerViewModel>()
    /**
     * 1-based page index; it is raised before a scroll load and lowered again if that load fails.
     */
    private var pageNumber = 1
    /**
     * Once set, scroll-triggered loads stop until a refresh clears it.
     */
    private var isLastPage = false
    /**
     * Set while a request is pending so that scroll events cannot start a second load of the same
     * page.
     */
    private var isLoading = false
    private lateinit var orderPageAdapter: PartnerPurchaseOrdersAdapter<PartnerPurchaseOrderItem>
    private lateinit var binding: PartnerOrderListLayoutBinding
    override fun getLayoutResId() = R.layout.partner_order_list_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is assigned before the base call, so it is ready for any setup that follows.
        binding = PartnerOrderListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner starts visible because initData starts the first load, and the first
            // response clears it.
            isRefreshing = true
            setOnRefreshListener {
                // Page state is reset so the result replaces the list instead of being appended to
                // it.
                pageNumber = 1
                isLastPage = false
                loadOrdersPage()
            }
        }

        orderPageAdapter = PartnerPurchaseOrdersAdapter<PartnerPurchaseOrderItem>(PartnerConstants.PAGE_TYPE_BALANCE).apply {
            setOnItemClickListener { _, _, position ->
                PartnerPurchaseOrderDetailsActivity.start(
                    requireContext(),
                    orderPageAdapter.data[position].orderNumber
                )
            }
        }
        binding.rvContent.adapter = orderPageAdapter
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (v != null) {
                val view = v.getChildAt(0)
                // A load fires only when scrollY exactly equals content height minus viewport
                // minus 30dp, e.g. 2000 - 800 - 90 = 1110 px at 3x density.
                if (scrollY == view.measuredHeight - v.measuredHeight - v.dp2px(30)) {
                    if (!isLastPage && !isLoading) {
                        pageNumber++
                        loadOrdersPage()
                    }
                }
            }
        })

        // Stretch the status view to fill the scroll area once it has been laid out
        binding.pageStatusView.apply {
            layout2.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val params = layout2.layoutParams
                    params.height = binding.nestedScrollView.height
                    layout2.layoutParams = params
                    // The listener is removed so the status view's height is adjusted only once.
                    layout2.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    override fun initData() {
        loadOrdersPage()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun loadOrdersPage() {
        isLoading = true
        partnerViewModel.partnerOrderListPage(requireContext().getSpValue("principal_code", ""), pageNumber).observe(viewLifecycleOwner) {
            // Any response, success or error, stops the refresh spinner.
            if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing = false
            when (it) {
                is ApiResult.Success -> {
                    isLoading = false
                    // A null payload ends handling, with isLoading already cleared.
                    val result = it.data ?: return@observe
                    // A page with fewer than 15 items also counts as the last one, e.g. 12 items.
                    isLastPage = result.last || result.content.size < 15
                    // An empty page leaves the current list and status view as they are.
                    if (result.content.isEmpty()) {
                        return@observe
                    }
                    // The first page replaces the adapter's list and swaps the status view for the
                    // list.
                    if (pageNumber == 1) {
                        binding.rvContent.isVisible = true
                        binding.pageStatusView.layout2.isVisible = false
                        orderPageAdapter.setList(result.content.toMutableList())
                    } else {
                        // Later pages are appended, followed by a full redraw of the list.
                        orderPageAdapter.data.addAll(result.content)
                        orderPageAdapter.notifyDataSetChanged()
                    }
                }
                is ApiResult.Error -> {
                    isLoading = false
                    // The page is rolled back so the next scroll retries the same page; page 1 is
                    // never lowered.
                    if (pageNumber > 1) pageNumber--
                    requireContext().toast("${it.exception.msg}")
                }
            }
        }
    }
}
