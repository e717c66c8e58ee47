/*
 * Shows a paged, two-column grid of coupons limited to a bucks range chosen by the "index"
 * argument, and opens a coupon's details on tap. initData sets the range and calls coupon, which
 * requests the page held in pageNo and fills the adapter when that page's result arrives.
 * Scrolling to the last item moves pageNo forward and pull-to-refresh sets it back to 1, both
 * going through initData again.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonFragmentListLayoutBinding
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.shop.adapter.CouponAdapter
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getDp
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponExchangeFragment : BaseFragment() {
    private lateinit var binding: CommonFragmentListLayoutBinding
    private val viewModel: ShopViewModelV2 by viewModel()
    lateinit var couponAdapter: CouponAdapter
    /**
     * Page numbers start at 1; page 1 replaces the list, later pages append to it.
     */
    private var pageNo: Int = 1
    /**
     * Set from the last flag of each successful response and checked before paging further.
     */
    private var isLastPage = false
    private var isLoading = false
    /**
     * Passed to couponDatas as is unless index 1 sets it to 5000.
     */
    private var maxBucks: Int = -1
    private var minBucks: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = CommonFragmentListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.common_fragment_list_layout

    override fun initData() {
        // Without arguments no request is made; with them, every later page or refresh re-reads
        // the same index and so keeps the same range.
        arguments?.let {
            // Index 1 lists coupons below 5000 bucks, index 2 those from 5000 bucks up
            when (it.getInt("index", 0)) {
                1 -> {
                    maxBucks = 5000
                }

                2 -> {
                    minBucks = 5000
                }
            }
            coupon()
        }
    }

    override fun initView() {
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItemPosition =
                        (binding.rvContent.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (lastVisibleItemPosition == couponAdapter.itemCount - 1 && !isLastPage) {
                        // While a refresh is reloading page 1 or a page is loading, pageNo is not advanced.
                        if (binding.refreshLayout.isRefreshing || isLoading) {
                            return
                        }
                        // For example, with page 2 shown and the last item reached, pageNo becomes
                        // 3 before the request reads it.
                        pageNo++
                        initData()
                    }
                }
            }
        })
        binding.rvContent.layoutManager = GridLayoutManager(context, 2)
        binding.rvContent.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                getDp(10).toInt(),
                false
            )
        )
        couponAdapter = CouponAdapter(false)
        // The position i indexes the adapter's current data, so the id sent is that of the tapped
        // coupon.
        couponAdapter.setOnItemClickListener { _, _, i ->
            context?.run {
                BucksCouponDetailsActivity.start(
                    this,
                    couponAdapter.data[i].id,
                    true
                )
            }
        }
        binding.rvContent.adapter = couponAdapter
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            isRefreshing = true
            setOnRefreshListener {
                // Resetting to 1 makes the next successful result replace the list rather than
                // append to it.
                pageNo = 1
                initData()
            }
        }
        binding.refreshLayout.isRefreshing = false
        binding.rvContent.visibility = View.VISIBLE
        binding.empty.layout2.visibility = View.GONE
    }

    private fun coupon() {
        // The page is captured so the result can be matched against pageNo when it arrives.
        val requestedPage = pageNo
        isLoading = true
        viewModel.couponDatas(minBucks, maxBucks, requestedPage).observe(this) {
            // If page 3 was asked for and a refresh then set pageNo to 1, the page 3 result is
            // dropped here so it cannot append to the reloaded list.
            if (requestedPage != pageNo) {
                return@observe
            }
            isLoading = false
            binding.refreshLayout.isRefreshing = false
            if (it is ApiResult.Success) {
                // A response without data counts as not being the last page.
                isLastPage = it.data != null && it.data!!.last
                // A success without content returns here, before the list changes.
                val content = it.data?.content ?: return@observe
                if (requestedPage == 1) {
                    couponAdapter.data.clear()
                    couponAdapter.data.addAll(content)
                    // The empty view is only updated on page 1, where the list is rebuilt from
                    // scratch.
                    binding.empty.layout2.visibility =
                        if (couponAdapter.data.size != 0) View.GONE else View.VISIBLE
                } else {
                    couponAdapter.data.addAll(content)
                }
                couponAdapter.notifyDataSetChanged()
            }
        }
    }

}
