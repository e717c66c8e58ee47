/*
 * Shows a paged list of shop orders: either regular orders (all, or filtered by the unshipped
 * type) or refund orders, chosen by the "order_status" argument. initView reads that status,
 * builds one of two adapters, and wires up pull-to-refresh, end-of-list paging and the sizing of
 * the empty view. initData starts the first request through orderPageList. The listeners and the
 * result observers share pageNumber, isLastPage and isLoading: refresh resets to page 1, reaching
 * the last item moves to the next page, and each result clears the loading flags, then replaces or
 * appends adapter data or steps the page back on error.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.content.ClipData
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonFragmentListLayoutBinding
import net.talritor.bluetticloud.ui.shop.activity.ShopOrderDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopRefundDetailsActivity
import net.talritor.bluetticloud.ui.shop.adapter.ShopOrdersAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopOrderItem
import net.talritor.bluetticloud.ui.shop.data.bean.ShopRefundOrder
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
import net.talritor.bluetticloud.ui.shop.helper.ShopOrderStatus
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShopOrdersFragment : BaseFragment() {
    private val viewModel: ShopViewModelV2 by viewModel()
    /**
     * Counts from 1. Page 1 replaces the adapter contents; any higher page appends to them.
     */
    private var pageNumber: Int = 1
    /**
     * Sent as the order type when the status is UNRECEIVE.
     */
    private val UNSHIPPED = "unshipped"
    private var orderStatus: ShopOrderStatus = ShopOrderStatus.ALL
    private lateinit var ordersAdapter: ShopOrdersAdapter<ShopOrderItem>
    private lateinit var ordersRefundAdapter: ShopOrdersAdapter<ShopRefundOrder>
    /**
     * Copied from the server's last flag on each success. Once true, scrolling to the end requests
     * nothing until a refresh resets it.
     */
    private var isLastPage: Boolean = false;
    /**
     * Stops a second page request while one is still pending. The observers clear it on every
     * result, success or error.
     */
    private var isLoading: Boolean = false

    lateinit var binding: CommonFragmentListLayoutBinding
    override fun getLayoutResId(): Int {
        return R.layout.common_fragment_list_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CommonFragmentListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        arguments?.let {
            // If arguments exist but hold no order_status, the null result makes this cast throw.
            // With no arguments at all, the status stays ALL.
            orderStatus = it.getSerializable("order_status") as ShopOrderStatus
        }
        binding.refreshLayout.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // The spinner shows during the first load; the first observed result turns it off.
            isRefreshing = true
            setOnRefreshListener {
                // Going back to page 1 makes the coming result replace the list instead of
                // extending it.
                pageNumber = 1
                isLastPage = false
                orderPageList()
            }
        }
        val currency = context?.let {
            // With no context, currency is null and the currency.toString() below yields the text
            // "null".
            ShopHelper.getShopInfo(it)?.currencyCode.toString()
        }
        when (orderStatus) {
            // Both statuses share one adapter type built with ShopOrderStatus.ALL; only the
            // request type in orderPageList differs.
            ShopOrderStatus.ALL, ShopOrderStatus.UNRECEIVE -> {
                ordersAdapter = ShopOrdersAdapter<ShopOrderItem>(
                    currency.toString(),
                    ShopOrderStatus.ALL,
                    { str ->
                        context?.getClipboardManager()?.apply {
                            // The adapter hands over a string, which is copied under the label
                            // "id" before the confirmation toast.
                            setPrimaryClip(ClipData.newPlainText("id", str))
                        }
                        XToastUtils.show(
                            requireActivity(),
                            getString(R.string.partner_copy_success)
                        )
                    }
                ).apply {
                    setOnItemClickListener { _, _, position ->
                        if (position >= data.size) return@setOnItemClickListener
                        ShopOrderDetailsActivity.start(requireContext(), data[position].id)
                    }
                }
                binding.rvContent.adapter = ordersAdapter
            }

            ShopOrderStatus.REFUND -> {
                ordersRefundAdapter = ShopOrdersAdapter<ShopRefundOrder>(
                    currency.toString(),
                    ShopOrderStatus.REFUND,
                    { str ->
                        context?.getClipboardManager()?.apply {
                            setPrimaryClip(ClipData.newPlainText("id", str))
                        }
                        XToastUtils.show(
                            requireActivity(),
                            getString(R.string.partner_copy_success)
                        )
                    }
                ).apply {
                    setOnItemClickListener { _, _, position ->
                        this@ShopOrdersFragment.context?.let {
                            ShopRefundDetailsActivity.start(it, ordersRefundAdapter.data[position].id)
                        }
                    }
                }
                binding.rvContent.adapter = ordersRefundAdapter
            }

            else -> {}
        }
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Paging is checked only when scrolling stops. Example: with 20 items, last
                // visible position 19 equals 20 - 1, so page 1 becomes page 2 unless the last page
                // was already reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val itemCount = if (orderStatus == ShopOrderStatus.REFUND) {
                        ordersRefundAdapter.itemCount
                    } else {
                        ordersAdapter.itemCount
                    }
                    if (lastVisibleItemPosition == itemCount - 1 && !isLastPage) {
                        // This keeps a page load from overlapping a refresh or another page load,
                        // so results cannot arrive out of order.
                        if (binding.refreshLayout.isRefreshing || isLoading)
                            return
                        isLoading = true
                        pageNumber++
                        orderPageList()
                    }
                }
            }
        })
        val container = binding.empty.layout2
        container.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val layoutParams = container.layoutParams
                layoutParams.height =
                    (binding.root.height - 2 * container.resources.getDimension(R.dimen.titleBarHeight)).toInt()
                container.layoutParams = layoutParams
                // Removing the listener after the first layout makes the sizing happen once.
                container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun initData() {
        orderPageList()
    }

    private fun refundOrder() {
        // Each call observes a new LiveData from the view model, with the fragment as lifecycle
        // owner.
        viewModel.refundOrder(pageNumber).observe(this) {
            binding.refreshLayout.isRefreshing = false
            isLoading = false
            when (it) {
                is ApiResult.Success -> {
                    // Missing data counts as not last, so paging stays enabled.
                    isLastPage = it.data?.last == true
                    it.data?.content?.let { bean ->
                        if (pageNumber == 1) {
                            ordersRefundAdapter.data.clear()
                            ordersRefundAdapter.data.addAll(bean)
                            // The empty view is shown or hidden only for page 1; later empty pages
                            // just append nothing.
                            if (bean.isEmpty()) {
                                binding.empty.layout2.visibility = View.VISIBLE
                                // pageNumber is still 1 here, so a tap reloads the first page.
                                binding.empty.layout2.setOnClickListener {
                                    refundOrder()
                                }
                            } else {
                                binding.empty.layout2.visibility = View.GONE
                            }
                        } else {
                            ordersRefundAdapter.data.addAll(bean)
                        }
                        // The whole list is rebound after each page.
                        ordersRefundAdapter.notifyDataSetChanged()
                    }

                }

                is ApiResult.Error -> {
                    // Example: page 3 fails, so pageNumber goes back to 2 and the next scroll to
                    // the end asks for 3 again. Page 1 is never decremented.
                    if (pageNumber > 1) pageNumber--
                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                }

                else -> {}
            }
        }

    }

    private fun order(type: String) {
        viewModel.order(pageNumber, type).observe(this) {
            binding.refreshLayout.isRefreshing = false
            isLoading = false
            when (it) {
                is ApiResult.Success -> {
                    // Same rule as for refunds: only an explicit true stops paging.
                    isLastPage = it.data?.last == true
                    it.data?.content?.let { bean ->
                        if (pageNumber == 1) {
                            ordersAdapter.data.clear()
                            ordersAdapter.data.addAll(bean)
                            if (bean.isEmpty()) {
                                binding.empty.layout2.visibility = View.VISIBLE
                                binding.empty.layout2.setOnClickListener {
                                    // The retry keeps the same type, so the filter survives the
                                    // reload.
                                    order(type)
                                }
                            } else {
                                binding.empty.layout2.visibility = View.GONE
                            }
                        } else {
                            ordersAdapter.data.addAll(bean)
                        }
                        ordersAdapter.notifyDataSetChanged()
                    }

                }

                is ApiResult.Error -> {
                    // The message is shown; the loaded list stays and the failed page is requested again
                    // on the next scroll.
                    if (pageNumber > 1) pageNumber--
                    XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                }

                else -> {}
            }
        }

    }

    private fun orderPageList() {
        // Any status other than these three sends no request and leaves the list empty.
        when (orderStatus) {
            ShopOrderStatus.ALL -> order("")
            ShopOrderStatus.UNRECEIVE -> order(UNSHIPPED)
            ShopOrderStatus.REFUND -> refundOrder()
            else -> {}
        }
    }


}
