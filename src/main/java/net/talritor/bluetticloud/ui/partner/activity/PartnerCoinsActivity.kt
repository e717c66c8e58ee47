/*
 * Shows a partner's virtual coin balance, income and expenses, plus a paged, filterable list of
 * coin transactions. initView binds the layout and installs the property-info callback that fills
 * the totals and the progress bar. It also sets up the list adapter and a scroll listener that
 * loads the next page at the bottom. initData requests the first page and the filter conditions;
 * once the conditions arrive, the filter dialog is built, and a selection in it replaces the
 * filter map and reloads from page one. pageNo, isLastPage and map are shared by the scroll
 * listener, the filter callback and tradeHistories.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import androidx.core.widget.NestedScrollView

import net.talritor.bluetticloud.databinding.PartnerCoinsActivityBinding
import net.talritor.bluetticloud.ui.partner.adapter.PartnerTransactionHistoriesAdapter
import net.talritor.bluetticloud.ui.partner.data.bean.FilterBean
import net.talritor.bluetticloud.ui.partner.data.bean.PNTransactionHistoriesReq
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.FilterDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult

/**
 * PN虚拟币
 */
class PartnerCoinsActivity : PartnerTransactionInfoBase() {

    private lateinit var binding: PartnerCoinsActivityBinding

    private lateinit var transactionHistoryAdapter: PartnerTransactionHistoriesAdapter

    /**
     * One-based page index that tradeHistories sends with every request.
     */
    private var pageNo = 1

    private var isLastPage: Boolean = false

    /**
     * Filter conditions passed to every history request, including pages loaded by scrolling; it
     * is replaced as a whole when the filter dialog reports a selection.
     */
    private var map: MutableMap<String, Any> = mutableMapOf()

    /**
     * Set true only after the filter conditions load, so onClick never opens filterDialog before
     * it is assigned.
     */
    private var online: Boolean = false

    private lateinit var filterDialog: FilterDialog

    override fun initView() {
        super.initView()
        binding = PartnerCoinsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvTransaction.setOnClickListener(this)

        propertyInfoCallback = (object : PartnerPropertyInfoCallback {
            override fun onSuccess() {
                propertyAccountBean?.let {
                    binding.tvTotalCoins.text = PartnerHelper.currencyFormat(it.virtualCoinBalance)
                    binding.tvCoinsIncome.text = PartnerHelper.currencyFormat(it.coinIncomeSum)
                    binding.tvCoinsExpenses.text = PartnerHelper.currencyFormat(it.coinExpendSum)
                    // Income's share of income plus expenses, in percent and truncated: income 30
                    // and expenses 10 give 30 / 40 * 100 = 75. When both are zero, 50 is shown, so
                    // the 0 / 0 division is never reached.
                    binding.pbCoins.progress =
                        if (it.coinIncomeSum == 0.0 && it.coinExpendSum == 0.0) {
                            50
                        } else {
                            (it.coinIncomeSum / (it.coinIncomeSum + it.coinExpendSum) * 100).toInt()
                        }
                }
            }
        })

        //历史交易列表
        transactionHistoryAdapter = PartnerTransactionHistoriesAdapter(1).apply {
            setOnItemClickListener { _, _, position ->
                val item = transactionHistoryAdapter.data[position]
                // Opens the detail screen for the tapped row, passing its id and the "coins" tag.
                PartnerWithdrawalsDetailActivity.start(this@PartnerCoinsActivity, item.id, "coins")
            }
        }
        binding.rvTransactionHistory.adapter = transactionHistoryAdapter

        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            //滑动到底部了
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                if (!isLastPage) {
                    // The page number is raised before the request because tradeHistories reads
                    // the field when it builds the request.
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

    private fun tradeHistories() {
        partnerViewModel.tradeHistoriesPage(getSpValue("principal_code", ""),
            map,
            PNTransactionHistoriesReq().apply {
                pageSize = 20
                this.pageNo = this@PartnerCoinsActivity.pageNo
                transactionSource = 5
            })
            .observe(this) { res ->
                when (res) {
                    is ApiResult.Success -> {
                        res.data?.let {
                            // A page with fewer rows than the requested 20 also ends paging. For
                            // example, 13 rows stop further loads even if the server's last flag
                            // is false.
                            isLastPage = it.last || it.content.size < 20
                            if (it.content.isNotEmpty()) {
                                // The first page replaces the list, and later pages append to it.
                                if (pageNo == 1) {
                                    binding.rvTransactionHistory.visibility = View.VISIBLE
                                    binding.layoutEmpty.layout2.visibility = View.GONE
                                    transactionHistoryAdapter.setList(it.content.toMutableList())
                                } else {
                                    transactionHistoryAdapter.data.addAll(it.content)
                                    transactionHistoryAdapter.notifyDataSetChanged()
                                }
                            } else {
                                // The empty placeholder appears only when the first page is empty;
                                // an empty later page leaves the rows already shown.
                                if (pageNo == 1) {
                                    binding.rvTransactionHistory.visibility = View.GONE
                                    binding.layoutEmpty.layout2.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    is ApiResult.Error -> XToastUtils.showError(this, res.exception.msg.toString())
                }
            }
    }

    private fun conditionData() {
        partnerViewModel.withdrawalCondition("1",
            getSpValue("principal_code", ""))
            .observe(this) { res ->
                when (res) {
                    is ApiResult.Success -> {
                        res.data?.let {
                            online = true
                            filterDialog = FilterDialog(this, FilterDialog.TYPE.MULTI, it as MutableList<FilterBean>) {
                                map = it
                                // a new filter starts again from the first page
                                pageNo = 1
                                tradeHistories()
                            }
                        }
                    }
                    is ApiResult.Error -> {
                        XToastUtils.showError(this, res.exception.msg.toString())
                        // After a failed load, the filter button does nothing because onClick
                        // checks this flag.
                        online = false
                    }
                }

            }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            binding.tvTransaction.id -> {
                if (online) {
                    filterDialog.showAsDropDown(binding.tvTransaction, 0, 0)
                }
            }
        }
    }
}
