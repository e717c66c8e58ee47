/*
 * Shows a paged coupon list with pull-to-refresh and load-more on scroll. The refresh and scroll
 * paths share the page and loadingMore fields, and both call couponList, which asks
 * ShopViewModelV2 for that page and the dataType argument. Each result is matched to the page it
 * was requested for, so a late answer after a refresh is dropped. Page 1 replaces the list or
 * shows the empty view, and later pages are appended.
 */
package net.talritor.bluetticloud.ui.settings.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonFragmentListLayoutBinding
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class CardFragment : BaseFragment() {

    /**
     * Status keys that CardsAdapter passes to CouponItemView.
     */
    companion object {
        const val USED = "used"
        const val UNUSED = "unused"
        const val DISCOUNT = "discount"
        const val TRADE_IN = "tradeIn"
        const val EXPIRED = "expired"
    }

    private lateinit var binding: CommonFragmentListLayoutBinding

    private val viewModel: ShopViewModelV2 by viewModel()

    private lateinit var cardsAdapter: CardsAdapter

    /**
     * One-based page of the latest request; 1 means the list is replaced rather than appended.
     */
    private var page = 1

    /**
     * Set from a load-more request until a result for that same page arrives.
     */
    private var loadingMore = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before the super call so binding is already set for any code the base class runs
        // from onViewCreated.
        binding = CommonFragmentListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int = R.layout.common_fragment_list_layout
    override fun initView() {
        binding.refreshLayout.run {
            setColorSchemeResources(R.color.colorPrimary)
            // The indicator is on from the start and is cleared only by a successful result for
            // the current page.
            isRefreshing = true
            setOnRefreshListener {
                page = 1
                // Cleared so load-more works after a refresh even if the earlier next-page result
                // never arrives; that result would be ignored anyway, because page is now 1.
                loadingMore = false
                couponList()
            }
        }
        binding.rvContent.isVisible = true
        binding.empty.layout2.isVisible = false
        cardsAdapter = CardsAdapter()
        binding.rvContent.adapter = cardsAdapter

        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
                        // Load the next page once the last item is visible
                        if (layoutManager.findLastVisibleItemPosition() == cardsAdapter.itemCount - 1) {
                            // A scroll that ends while a refresh or a next page is loading does not
                            // request the next page.
                            if (binding.refreshLayout.isRefreshing || loadingMore) return
                            loadingMore = true
                            // Example: with page 1 shown, this sends page 2; if the user refreshes
                            // before it returns, page is 1 again and the page-2 result is dropped.
                            ++page
                            couponList()
                        }
                    }
                }
            }
        })
    }

    override fun initData() {
        couponList()
    }

    private fun couponList() {
        // Without arguments nothing is requested; a missing dataType key reads as 0, as with
        // Bundle.getInt.
        arguments?.run {
            // Captured so the callback can tell whether page has moved on since this request was
            // sent.
            val requestPage = page
            viewModel.couponList(page, getInt("dataType")).observe(viewLifecycleOwner) {
                // Any result for the current page lets the next page be requested again.
                if (requestPage == page) loadingMore = false
                // Non-success results are ignored, so the refresh indicator stays on. Results for
                // a page other than the current one are ignored as well.
                if (it is ApiResult.Success && requestPage == page) {
                    binding.refreshLayout.isRefreshing = false
                    val data = it.data?.content
                    if (data.isNullOrEmpty()) {
                        // An empty later page leaves the current list unchanged.
                        if (page == 1) {
                            binding.rvContent.isVisible = false
                            binding.empty.layout2.isVisible = true
                        }
                    } else {
                        binding.rvContent.isVisible = true
                        binding.empty.layout2.isVisible = false
                        if (page == 1) {
                            cardsAdapter.setList(it.data?.content)
                            // The listener reads adapter.data at click time, so items appended by
                            // later pages open too; an item without customerCouponId does nothing.
                            cardsAdapter.setOnItemClickListener { _, _, position ->
                                cardsAdapter.data[position]?.customerCouponId?.let { it1 ->

                                    BucksCouponDetailsActivity.start(
                                        requireContext(),
                                        it1
                                    )
                                }
                            }
                        } else {
                            it.data?.content?.let { it1 -> cardsAdapter.data.addAll(it1) }
                            cardsAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    private fun getCouponUsableList() {

    }
}
