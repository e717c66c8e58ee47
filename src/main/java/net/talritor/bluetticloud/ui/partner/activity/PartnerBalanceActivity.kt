/*
 * Shows a partner's account balance summary above a paged, filterable list of transactions. The
 * balance fields are filled from propertyAccountBean when the base class reports success through
 * propertyInfoCallback. initData loads page 1 of the history and the filter conditions. Scrolling
 * to the bottom loads the next page, and choosing filters in the dialog resets to page 1. The
 * fields pageNo, isLoading and isLastPage are shared by the scroll listener and the response
 * handler, so only one page request is made at a time and none after the last page.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import androidx.core.widget.NestedScrollView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerBalanceActivityBinding
import net.talritor.bluetticloud.ui.partner.adapter.PartnerTransactionHistoriesAdapter
import net.talritor.bluetticloud.ui.partner.data.PartnerConstants
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.PNTransactionHistoriesReq
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.FilterDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult

class PartnerBalanceActivity : PartnerTransactionInfoBase() {

    private lateinit var binding: PartnerBalanceActivityBinding

    //筛选器
    private lateinit var filterDialog: FilterDialog

    private lateinit var transactionHistoryAdapter: PartnerTransactionHistoriesAdapter

    /**
     * Filter selections sent with every history request; empty until the dialog returns a
     * selection, which replaces it whole.
     */
    private var map: MutableMap<String, Any> = LinkedHashMap()

    /**
     * Becomes true only once filterDialog has been built, so onClick checks it before touching the
     * lateinit field.
     */
    private var online = false

    private var isLastPage = false

    /**
     * One-based page index; it is raised before a request and lowered again if that request fails.
     */
    private var pageNo: Int = 1

    private var isLoading = false

    override fun initView() {
        super.initView()
        binding = PartnerBalanceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        propertyInfoCallback = (object : PartnerPropertyInfoCallback {
            override fun onSuccess() {
                // If propertyAccountBean is null, no field is updated; a rate of 0.85, for
                // example, is shown as 85.
                propertyAccountBean?.let {
                    // 当前折扣
                    binding.tvCurrentDiscount.text =
                        getString(R.string.partner_current_discount_value, (it.rate * 100).toInt().toString())

                    // 总余额
                    val totalBalanceText = getString(
                        R.string.partner_currency_format_2,
                        PartnerHelper.currencyFormat(it.balance),
                        it.currencyCode
                    )
                    // The currency code inside the total text is drawn at the sp12 dimension size.
                    binding.tvTotalBalance.text = TextViewUtils.buildSizeSpan(
                        totalBalanceText, it.currencyCode, resources.getDimension(R.dimen.sp12).toInt()
                    )

                    // 可用余额/不可用余额/收入/支出
                    binding.tvAvailableBalance.text = PartnerHelper.currencyFormat(it.realBalance)
                    binding.tvUnavailableBalance.text = PartnerHelper.currencyFormat(it.frozenBalance)
                    binding.tvIncome.text = PartnerHelper.currencyFormat(it.rechargeSum)
                    // The progress bar below shows the available share of the whole balance, e.g.
                    // realBalance 30 and frozenBalance 10 give (30 / 40) * 100 = 75.
                    binding.tvExpenses.text = PartnerHelper.currencyFormat(it.consumeSum)
                    // 进度条计算
                    binding.pbBalance.progress =
                        ((it.realBalance / (it.realBalance + it.frozenBalance)) * 100).toInt()

                    binding.ivQuestion.setOnClickListener(this@PartnerBalanceActivity)
                }
            }
        })

        binding.tvTransaction.setOnClickListener(this)

        transactionHistoryAdapter = PartnerTransactionHistoriesAdapter(PartnerConstants.PAGE_TYPE_BALANCE)
        // Only expense rows open the purchase order detail; taps on other transaction types do
        // nothing.
        transactionHistoryAdapter.setOnItemClickListener { _, _, position ->
            val item = transactionHistoryAdapter.data[position]
            if (item.transactionType == PartnerConstants.TRANSACTION_TYPE_EXPENSES) {
                PartnerPurchaseOrderDetailsActivity.start(
                    this,
                    item.orderNumber,
                    item.transactionSourceMessage
                )
            }
        }
        binding.rvTransactionHistory.adapter = transactionHistoryAdapter

        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            LogUtils.show(scrollY)
            // The bottom is reached when scrollY equals content height minus viewport height, e.g.
            // 2000 - 800 = 1200; the check needs exact equality.
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                //已经底部了
                if (!isLastPage && !isLoading) {
                    // Skipped while a request is in flight or after the last page, so fast
                    // scrolling cannot skip or repeat pages.
                    pageNo++
                    tradeHistories()
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        tradeHistories()
        conditionData()
    }

    // 获取交易记录
    fun tradeHistories() {
        // Cleared in both the Success and Error branches so that paging can resume.
        isLoading = true
        partnerViewModel.tradeHistoriesPage(
            getSpValue("principal_code", ""), map,
            PNTransactionHistoriesReq().apply {
                pageSize = 20
                // The label is needed because the request object has its own pageNo property that
                // would hide the activity's.
                pageNo = this@PartnerBalanceActivity.pageNo
            }
        ).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    isLoading = false
                    it.data?.let { data ->
                        isLastPage = data.last || data.content.size < 20
                        if (data.content.isNotEmpty()) {
                            // The first page replaces the list, such as after a filter change, and
                            // later pages are appended.
                            if (pageNo == 1) {
                                binding.rvTransactionHistory.visibility = View.VISIBLE
                                binding.layoutEmpty.layout2.visibility = View.GONE
                                transactionHistoryAdapter.setList(data.content.toMutableList())
                            } else {
                                transactionHistoryAdapter.data.addAll(data.content)
                                transactionHistoryAdapter.notifyDataSetChanged()
                            }
                        } else if (pageNo == 1) {
                            binding.rvTransactionHistory.visibility = View.GONE
                            binding.layoutEmpty.layout2.visibility = View.VISIBLE
                        }
                    }
                }

                is ApiResult.Error -> {
                    isLoading = false
                    // Rolling back lets the next scroll to the bottom ask for the same page again.
                    if (pageNo > 1) pageNo--
                    XToastUtils.showError(this, it.exception.msg.toString())
                }

                else -> {}
            }
        }
    }

    // 获取条件数据，用于筛选弹窗使用
    private fun conditionData() {
        partnerViewModel.withdrawalCondition("0", getSpValue("principal_code", ""))
            .observe(this) {
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        if (data != null) {
                            online = true
                            filterDialog =
                                FilterDialog(this, FilterDialog.TYPE.MULTI, data as MutableList<FilterBean>) {
                                    // Resetting to page 1 makes the next response replace the list
                                    // and not append to it.
                                    map = it
                                    pageNo = 1
                                    tradeHistories()
                                }
                        }
                    }

                    is ApiResult.Error -> {
                        XToastUtils.showError(this, it.exception.msg.toString())
                        online = false
                    }

                    else -> {}
                }
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.tvTransaction.id -> {//筛选
                // Without this check, a tap before the conditions have loaded would read the
                // uninitialized filterDialog.
                if (online) {
                    filterDialog.showAsDropDown(binding.tvTransaction, 0, 0)
                }
            }

            binding.ivQuestion.id -> {
            }
        }
    }

}
