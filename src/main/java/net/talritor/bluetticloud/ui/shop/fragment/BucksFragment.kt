/*
 * Shows one of two paged lists in a swipe-refresh RecyclerView, chosen by the "type" int in the
 * fragment arguments: 0 loads the Bucks journal from IntegralViewModel, 1 loads exchange records
 * from ShopViewModelV2. initView builds the matching adapter and wires pull-to-refresh and
 * scroll-to-end paging, and initData requests page pageNo and observes the result. Both paths
 * share pageNo: refresh resets it to 1, reaching the last item increments it, and each successful
 * page either replaces (page 1) or extends the adapter data.
 */
package net.talritor.bluetticloud.ui.shop.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CommonFragmentListLayoutBinding
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.settings.viewmodel.IntegralViewModel
import net.talritor.bluetticloud.ui.shop.activity.ShopOrderDetailsActivity
import net.talritor.bluetticloud.ui.shop.data.bean.ExchangeRecord
import net.talritor.bluetticloud.ui.shop.data.viewmodel.ShopViewModelV2
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Desc: Bucks积分记录，兑换记录
 */
class BucksFragment : BaseFragment() {

    /**
     *  type : 0 积分记录
     *         1 兑换记录
     */
    private lateinit var binding: CommonFragmentListLayoutBinding
    /**
     * Both view models come from Koin, but only the one matching the type argument is ever
     * queried.
     */
    private val shopViewModel: ShopViewModelV2 by viewModel()
    private val integralViewModel: IntegralViewModel by viewModel()
    /**
     * Page to request next. 1 means a fresh load that replaces the list, and any higher value
     * appends; the refresh and scroll listeners both change it.
     */
    private var pageNo = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is assigned before super.onViewCreated, so it is already set if the base class
        // calls initView or initData from there.
        binding = CommonFragmentListLayoutBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.common_fragment_list_layout
    }

    override fun initData() {
        // Bundle.getInt returns 0 when the key is absent, so a bundle without "type" loads the
        // Bucks journal; a null arguments bundle or any other type loads nothing.
        arguments?.let {
            when (it.getInt("type")) {
                0 -> {
                    bucksRecord()
                }

                1 -> {
                    exchangeRecord()
                }
            }
        }
    }

    private fun exchangeRecord() {
        shopViewModel.exchangeRecord(pageNo).observe(this) { result ->
            if (result is ApiResult.Success) {
                // Only a Success with a non-null content list is handled; any other result leaves
                // the adapter and the refresh spinner as they were.
                result.data?.content?.let { list ->
                    if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing =
                        false
                    // Only page 1 updates the empty view. For example, page 1 with zero items
                    // shows the empty layout and hides the list, while a later empty page just
                    // appends nothing.
                    if (pageNo == 1) {
                        exchangeRecordAdapter.data.clear()
                        exchangeRecordAdapter.data.addAll(list)
                        binding.empty.layout2.visibility =
                            if (exchangeRecordAdapter.data.size == 0) View.VISIBLE else View.GONE
                        binding.rvContent.visibility =
                            if (binding.empty.layout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    } else {
                        exchangeRecordAdapter.data.addAll(list)
                    }
                    exchangeRecordAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Both are set in initView for the matching type and read by the observers in initData, so
     * initView must run first or the lateinit access throws.
     */
    lateinit var bucksRecordAdapter: BucksRecordAdapter
    lateinit var exchangeRecordAdapter: ExchangeRecordAdapter

    private fun bucksRecord() {
        // Same replace-or-append flow as exchangeRecord, fed from the journal request into
        // bucksRecordAdapter.
        integralViewModel.journal(pageNo).observe(this) { result ->
            if (result is ApiResult.Success) {
                result.data?.content?.let { list ->
                    if (binding.refreshLayout.isRefreshing) binding.refreshLayout.isRefreshing =
                        false
                    if (pageNo == 1) {
                        bucksRecordAdapter.data.clear()
                        bucksRecordAdapter.data.addAll(list)
                        binding.empty.layout2.visibility =
                            if (bucksRecordAdapter.data.size == 0) View.VISIBLE else View.GONE
                        binding.rvContent.visibility =
                            if (binding.empty.layout2.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    } else {
                        bucksRecordAdapter.data.addAll(list)
                    }
                    bucksRecordAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh restarts from page 1, so the next result clears the list instead of
            // appending to it.
            pageNo = 1
            initData()
        }
        binding.rvContent.background =
            context?.getDrawable(R.drawable.bg_layout_card_round)
        binding.refreshLayout.isRefreshing = false
        binding.rvContent.visibility = View.GONE
        binding.empty.layout2.visibility = View.GONE
        arguments?.let {
            when (it.getInt("type")) {
                0 -> {
                    bucksRecordAdapter = BucksRecordAdapter()
                    binding.rvContent.adapter = bucksRecordAdapter
                }

                1 -> {
                    // A record.type other than 1 or 2, or a null context, makes the click do
                    // nothing.
                    exchangeRecordAdapter = ExchangeRecordAdapter() { record: ExchangeRecord ->
                        // type 1: goods order, type 2: coupon
                        context?.let { ctx ->
                            when (record.type) {
                                1 -> {
                                    ShopOrderDetailsActivity.start(ctx, record.id)
                                }

                                2 -> {
                                    BucksCouponDetailsActivity.start(ctx, record.id)
                                }
                            }
                        }
                    }
                    binding.rvContent.adapter = exchangeRecordAdapter
                }
            }
        }
        // Loads the next page when scrolling stops with the last item visible. With 20 items, last
        // visible position 19 equals count - 1, so pageNo goes from 1 to 2 and initData appends
        // that page.
        binding.rvContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The cast requires the RecyclerView's layout manager to be a
                    // LinearLayoutManager; any other type throws ClassCastException.
                    val layoutManager = binding.rvContent.layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val count = if (arguments?.getInt("type") == 0) {
                        bucksRecordAdapter.itemCount
                    } else {
                        exchangeRecordAdapter.itemCount
                    }
                    // With an empty list, findLastVisibleItemPosition returns NO_POSITION (-1),
                    // which equals count - 1, so an idle scroll state there also requests the next
                    // page.
                    if (lastVisibleItemPosition == count - 1) {
                        // While the refresh spinner is showing, paging is skipped, so pageNo is
                        // not incremented during a pull-to-refresh.
                        if (binding.refreshLayout.isRefreshing) return
                        pageNo++
                        initData()
                    }
                }
            }
        })
    }
}
