/*
 * Shows a partner's deposit (recharge) history: a balance summary and a paged, filterable list of
 * recharge records. initView wires pull-to-refresh, scroll-to-bottom paging and a filter dialog;
 * each trigger then calls rechargeRecordList, which observes a fresh LiveData. pageNumber,
 * queryVersion and map are shared by all of these paths: refresh and filter reset the page to 1,
 * clear or replace the filter map, and bump queryVersion so late responses from older queries are
 * dropped.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.view.View
import androidx.core.widget.NestedScrollView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerDepositHistoryActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.RechargeRecord
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.helper.PartnerHelper
import net.talritor.bluetticloud.ui.partner.view.FilterDialog
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerDepositHistoryActivity : BaseFullActivity() {
    private lateinit var binding: PartnerDepositHistoryActivityBinding
    private val partnerViewModel by viewModel<PartnerViewModel>()
    private lateinit var dataAdapter: PartnerDepositAdapter
    /**
     * One-based page most recently requested. Scrolling increments it before the request, and a
     * failed later page decrements it.
     */
    private var pageNumber = 1
    /**
     * Generation counter. Every request captures it, and a response is applied only if no refresh
     * or filter has bumped it since.
     */
    private var queryVersion = 0
    private lateinit var filterDialog: FilterDialog
    /**
     * Filter criteria sent with every list request. Refresh empties it and the filter dialog
     * replaces it.
     */
    private var map: MutableMap<String, Any> = mutableMapOf()

    override fun initView() {
        super.initView()
        binding = PartnerDepositHistoryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnDeposit.setOnClickListener {
            startActivity(Intent(this, PartnerDepositActivity::class.java))
        }

        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // The spinner stays on until the first list response clears it, whether that response
        // succeeds or fails.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener {
            // Refresh drops any active filter and restarts at page 1. It also reloads the summary
            // through initData.
            map.clear()
            pageNumber = 1
            queryVersion++
            initData()
        }

        binding.ivMore.setOnClickListener {
            filterDialog.showAsDropDown(binding.ivMore, 0, dp2px(8F))
        }

        // Load the next page once scrolled to the bottom
        binding.nestedScrollView.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                LogUtils.show("loadMore", ++pageNumber)
                rechargeRecordList()
            }
        }

        // A search replaces the filter map and reloads the list from page 1. The summary is not
        // refetched.
        filterDialog = FilterDialog(this, FilterDialog.TYPE.DEPOSIT, search = {
            map = it
            pageNumber = 1
            queryVersion++
            rechargeRecordList()
        })
    }

    override fun initData() {
        super.initData()
        getPartnerPropertyInfo()
        rechargeRecordList()
    }

    private fun getPartnerPropertyInfo() {
        val liveData = partnerViewModel.partnerPropertyInfoStatistic(getSpValue("principal_code", ""))
        liveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let {
                        binding.tvSum.text = TextViewUtils.buildSizeSpan(
                            getString(
                                R.string.partner_currency_format_2,
                                PartnerHelper.currencyFormat(it.realBalance),
                                it.currencyCode
                            ),
                            it.currencyCode,
                            resources.getDimension(R.dimen.sp12).toInt()
                        )
                        binding.tvBalanceNum.text = "${PartnerHelper.currencyFormat(it.rechargeSum)} ${it.currencyCode}"
                    }
                }

                is ApiResult.Error -> {
                    // Only this summary request shows a toast on failure. The list handler instead
                    // shows the empty layout or rolls the page back.
                    XToastUtils.showError(this@PartnerDepositHistoryActivity, it.exception.msg.toString())
                }
            }
        }
    }

    private fun rechargeRecordList() {
        val page = pageNumber
        val version = queryVersion
        // The current filter map goes with every page, so later pages stay within the same query.
        val liveData = partnerViewModel.rechargeRecordList(getSpValue("principal_code", ""), map, pageNumber)
        liveData.observe(this) {
            // Discards responses for a query that a refresh or filter has since replaced.
            if (version != queryVersion) return@observe
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            when (it) {
                is ApiResult.Success -> {
                    it.data?.let {
                        if (it.content.isNotEmpty()) {
                            // Page 1 builds a new adapter over the returned list, so old rows are
                            // discarded. Later pages are appended to the existing adapter.
                            if (pageNumber == 1) {
                                binding.rvData.visibility = View.VISIBLE
                                binding.layoutEmpty.layout2.visibility = View.GONE
                                dataAdapter =
                                    PartnerDepositAdapter(
                                        R.layout.partner_transaction_item,
                                        it.content as MutableList<RechargeRecord>
                                    )
                                binding.rvData.adapter = dataAdapter
                            } else {
                                dataAdapter.data.addAll(it.content)
                                dataAdapter.notifyDataSetChanged()
                            }
                        } else {
                            // An empty later page leaves the list as is, but pageNumber keeps its
                            // advanced value.
                            if (pageNumber == 1) {
                                binding.rvData.visibility = View.GONE
                                binding.layoutEmpty.layout2.visibility = View.VISIBLE
                            }
                        }
                    }
                }

                is ApiResult.Error -> {
                    if (pageNumber == 1) {
                        binding.rvData.visibility = View.GONE
                        binding.layoutEmpty.layout2.visibility = View.VISIBLE
                    } else if (page == pageNumber) {
                        pageNumber--
                    }
                }

            }
        }
    }
}
