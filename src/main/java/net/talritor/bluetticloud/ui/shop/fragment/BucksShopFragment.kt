/*
 * Shows a points shop page: a paged vertical list of goods and a horizontal coupon strip, both
 * filtered by a bucks range chosen from index. initData loads the current pageNo of goods through
 * the view model, and every emission of that result then reloads the first coupon page, so the two
 * lists update together. Pull to refresh resets pageNo to 1, and scrolling to the end of the goods
 * list loads pageNo + 1 until the server reports the last page. The page number, last flag and
 * range are fields shared by the load callbacks and the listeners.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopBucksShopFragmentBinding
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopCouponExchangeActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.adapter.CouponAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.CouponItem
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * 会员商城
 */
class BucksShopFragment(private val index: Int) :
    BaseFragment() {
    private val viewModel: ShopViewModelV2 by viewModel()
    private var pageNo: Int = 1
    private var maxBucks = -1
    private var minBucks = 0
    /**
     * Set from the server's last flag on each successful goods load; once true, the scroll
     * listener stops requesting pages.
     */
    private var last = false
    private lateinit var bucksGoodsAdapter: BucksGoodsAdapter

    private lateinit var binding: ShopBucksShopFragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super so that initView can already use the binding
        binding = ShopBucksShopFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId() = R.layout.shop_bucks_shop_fragment

    override fun initData() {
        bucksGoods()
    }

    override fun initView() {
        bucksGoodsAdapter = BucksGoodsAdapter().apply {
            // position indexes the adapter's data, which holds every page loaded so far.
            setOnItemClickListener { _, _, position ->
                AnalyticsUtils.logEvent("click_points_product")
                ShopGoodsDetailsActivity.start(
                    requireContext(),
                    goodsId = this.data[position].goodsId,
                    enterFrom = "bucks_shop"
                )
            }
        }
        binding.rvBucksGoods.adapter = bucksGoodsAdapter
        // The range is set here, before any load, so every goods and coupon request uses it: index
        // 1 sends 0 to 5000, index 2 sends 5000 and -1, and any other index keeps 0 and -1.
        when (index) {
            1 -> maxBucks = 5000
            2 -> minBucks = 5000
        }
        with(binding.refreshLayout) {
            setColorSchemeResources(R.color.colorPrimary)
            isRefreshing = true
            setOnRefreshListener {
                // Resetting to page 1 makes the next successful load replace the list instead of
                // appending to it.
                pageNo = 1
                initData()
            }
        }
        binding.refreshLayout.isRefreshing = false
        binding.rvBucksGoods.visibility = View.VISIBLE
        binding.rvBucksGoods.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager =
                        binding.rvBucksGoods.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // This fires only when scrolling settles with the final adapter item visible,
                    // e.g. position 19 of 20 loaded items; while a refresh is running it returns
                    // without changing pageNo.
                    if (lastVisibleItemPosition == bucksGoodsAdapter.itemCount - 1 && !last) {
                        if (binding.refreshLayout.isRefreshing) {
                            return
                        }
                        pageNo++
                        initData()
                    }
                }
            }
        })
    }

    private fun bucksGoods() {
        // coupon() runs for every emission of the goods result, success or not, before that result
        // is checked.
        viewModel.bucksGoods(minBucks, maxBucks, pageNo).observe(this) {
            coupon()
            if (it is ApiResult.Success) {
                // A missing data object counts as not last, so paging stays enabled.
                last = it.data?.last ?: false
                it.data?.content?.let { list ->
                    if (binding.refreshLayout.isRefreshing) {
                        binding.refreshLayout.isRefreshing = false
                    }
                    // Page 1 replaces the list, so a refresh drops earlier pages; later pages
                    // append, e.g. page 3 adds its items after those of pages 1 and 2.
                    if (pageNo == 1) {
                        bucksGoodsAdapter.data.clear()
                        bucksGoodsAdapter.data.addAll(list)
                        // The sign record view is shown only when the first page returned goods.
                        binding.signRecord.visibility =
                            if (bucksGoodsAdapter.data.size > 0) View.VISIBLE else View.GONE
                    } else {
                        bucksGoodsAdapter.data.addAll(list)
                    }
                    bucksGoodsAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun coupon() {
        // Always requests coupon page 1, and on each result rebuilds both the layout manager and
        // the adapter.
        viewModel.couponDatas(minBucks, maxBucks, 1).observe(this) {
            if (it is ApiResult.Success) {
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.isRefreshing = false
                }
                binding.rvCoupon.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // Null content becomes an empty list, so the strip then holds only the entry added
                // below.
                val dataes = it.data?.content?.toMutableList() ?: mutableListOf<CouponItem>()

                // 更多
                dataes.add(CouponItem("", "", "", "", 0, 0, ""))
                val couponAdapter = CouponAdapter().apply {
                    addData(dataes)
                    setOnItemClickListener { _, _, position ->
                        if (position == data.size - 1) {
                            ShopCouponExchangeActivity.go(requireContext(), index)
                        } else {
                            BucksCouponDetailsActivity.start(
                                requireContext(),
                                data[position].id,
                                true
                            )
                        }
                    }
                }
                binding.rvCoupon.adapter = couponAdapter
                // A size of 1 means only the placeholder is present, so there are no real coupons;
                // the adapter holds every goods page loaded so far.
                if (dataes.size == 1 && bucksGoodsAdapter.data.size == 0) {
                    binding.rvCoupon.visibility = View.GONE
                    binding.signRecord.visibility = View.GONE
                    binding.rvBucksGoods.visibility = View.GONE
                } else {
                    binding.rvBucksGoods.visibility = View.VISIBLE
                }
                // This runs after the branch above, so the strip is hidden whenever only the added
                // entry exists, even while goods are shown.
                binding.rvCoupon.visibility = if (dataes.size > 1) View.VISIBLE else View.GONE
            }
        }
    }
}
