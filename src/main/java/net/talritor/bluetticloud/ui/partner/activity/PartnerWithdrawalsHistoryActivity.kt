/*
 * Shows the partner's balance summary and a paged list of withdrawal records, reloading the list
 * on pull-to-refresh, on a filter change, at the scroll bottom and on return from the withdrawal
 * screen. initData loads the balance statistics and the first page. withdrawalRecordList fetches
 * whatever page pageNumber names, using the filters in map. The refresh, scroll, filter and resume
 * paths set pageNumber and map before each call. listGeneration lets each list response tell
 * whether a newer first-page load has replaced it.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import androidx.core.widget.NestedScrollView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerWithdrawalsHistoryActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.FilterDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @description 充值提现 - 提现历史
 **/
class PartnerWithdrawalsHistoryActivity :BaseFullActivity(), View.OnClickListener {

    val partnerViewModel: PartnerViewModel by viewModel()
    private lateinit var binding: PartnerWithdrawalsHistoryActivityBinding
    /**
     * Filter criteria sent with every record query; pull-to-refresh empties it and the filter
     * dialog replaces it.
     */
    private var map: MutableMap<String, Any> = mutableMapOf()
    /**
     * Starts empty and is swapped for a new adapter each time a first page returns records.
     */
    private var dataAdapter = PartnerWithdrawalAdapter(R.layout.partner_transaction_item, mutableListOf())
    private var pageNumber = 1
    /**
     * Bumped on every page-1 request; each observer keeps the value from its own call and drops
     * its response once this has moved on.
     */
    private var listGeneration = 0
    /**
     * Taken from the statistics response and passed as text to the withdrawal screen; it stays 0.0
     * until that response succeeds.
     */
    private var realBalance = 0.0

    private lateinit var filterDialog: FilterDialog
    /**
     * Set when the withdrawal screen opens, so the next onResume reloads the statistics and the
     * first page.
     */
    private var needRefresh = false

    override fun initView() {
        super.initView()
        binding = PartnerWithdrawalsHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.ivMore.setOnClickListener(this)
        binding.btnWithdrawals.setOnClickListener(this)

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The spinner shows before the first load, and the first current-generation response hides
        // it.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener {
            map.clear()
            pageNumber = 1
            withdrawalRecordList()
        }

        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            // Load the next page once the bottom of the content is reached
            if (scrollY == (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                // The condition holds only when the view is scrolled exactly to the end, e.g.
                // content 2000px in an 800px view gives scrollY 1200. The page goes up first and
                // is stepped back if that page comes back empty or fails.
                pageNumber++
                LogUtils.show("loadMore", pageNumber)
                withdrawalRecordList()
            }
        }

        // A filter choice replaces the whole map and restarts from page 1, which also discards
        // older responses.
        filterDialog = FilterDialog(this, FilterDialog.TYPE.WITHDRAWN) {
            map = it
            pageNumber = 1
            withdrawalRecordList()
        }
    }

    override fun initData() {
        super.initData()
        val data = partnerViewModel.partnerPropertyInfoStatistic(getSpValue("principal_code", ""))
        data.observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    result.data?.let {
                        realBalance = it.realBalance
                        val availableNum = PartnerHelper.currencyFormat(it.balance)
                        val subString = getString(R.string.partner_currency_format_2, availableNum, it.currencyCode)
                        // Builds "amount code" from the string resource and shrinks the currency
                        // code part to the sp12 size.
                        binding.tvAvailableNum.text = TextViewUtils.buildSizeSpan(subString, it.currencyCode, resources.getDimension(R.dimen.sp12).toInt())
                        val totalNum = PartnerHelper.currencyFormat(it.withdrawSum)
                        binding.tvTotalNum.text = totalNum
                    }
                }
                is ApiResult.Error -> {
                    val errorMsg = result.exception.msg.toString()
                    XToastUtils.showError(this, errorMsg)
                }
            }
        }

        withdrawalRecordList()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            needRefresh = false
            pageNumber = 1
            // Runs initData again, which refetches the statistics and restarts the list from page
            // 1.
            initData()
        }
    }

    private fun withdrawalRecordList() {
        // Keeps the requested page so that the response is handled for that page even if
        // pageNumber changes before it arrives.
        val page = pageNumber
        if (page == 1) listGeneration++
        val generation = listGeneration
        val data = partnerViewModel.withdrawalRecordList(getSpValue("principal_code", ""), map, page)
        data.observe(this) { result ->
            if (generation != listGeneration) return@observe
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }

            when (result) {
                is ApiResult.Success -> {
                    result.data?.also { pageInfo ->
                        if (pageInfo.content.isNotEmpty()) {
                            if (page == 1) {
                                binding.rv.visibility = View.VISIBLE
                                binding.layoutEmpty.layout2.visibility = View.GONE

                                // A first page replaces the whole list. Item clicks open the
                                // detail screen with the order number at that position in this
                                // response and the type "withdrawn".
                                dataAdapter = PartnerWithdrawalAdapter(R.layout.partner_transaction_item, pageInfo.content as MutableList<RechargeRecord>)
                                dataAdapter.setOnItemClickListener { _, _, pos ->
                                    PartnerWithdrawalsDetailActivity.start(this@PartnerWithdrawalsHistoryActivity, result.data?.content?.get(pos)?.orderNumber, "withdrawn")
                                }
                                binding.rv.adapter = dataAdapter
                            } else {
                                // Later pages are added to the end of the current adapter's data.
                                dataAdapter.data.addAll(pageInfo.content)
                                dataAdapter.notifyDataSetChanged()
                            }
                        } else {
                            if (page == 1) {
                                binding.rv.visibility = View.GONE
                                binding.layoutEmpty.layout2.visibility = View.VISIBLE
                            } else {
                                // Undoes the scroll increment, e.g. an empty page 3 sets
                                // pageNumber back to 2, so the next bottom-reach asks for page 3
                                // again.
                                pageNumber = page - 1
                            }
                        }
                    }
                }
                is ApiResult.Error -> {
                    // A failed first page shows the empty layout, while a failed later page only
                    // steps pageNumber back.
                    if (page == 1) {
                        binding.rv.visibility = View.GONE
                        binding.layoutEmpty.layout2.visibility = View.VISIBLE
                    } else {
                        pageNumber = page - 1
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.ivMore.id -> {
                // Shows the filter dropdown 8dp below the more icon.
                filterDialog.showAsDropDown(binding.ivMore, 0, dp2px(this, 8f))
            }
            binding.btnWithdrawals.id -> {
                needRefresh = true
                PartnerWithdrawalsActivity.go(this, realBalance.toString())
            }

            else -> {}
        }
    }
}
