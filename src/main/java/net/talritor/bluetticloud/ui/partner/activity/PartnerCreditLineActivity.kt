/*
 * Shows the partner's credit summary and a paged credit-line history. initData first requests the
 * property statistics to fill the usable, used and total amounts and the progress bar, then loads
 * page 1 of the history. The scroll listener raises pageNo and loads the next page when the scroll
 * view reaches its bottom. Both requests use the principal code read from shared preferences, and
 * pageNo decides whether a response replaces or extends the list.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import androidx.core.widget.NestedScrollView
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.CreditLineActivityBinding
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.ui.partner.view.CreditLineDialog
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 信用额度
 */
class PartnerCreditLineActivity : BaseFullActivity() {
    private lateinit var binding: CreditLineActivityBinding

    private val viewModel by viewModel<PartnerViewModel>()

    private lateinit var creditLineAdapter: CreditAdapter

    /**
     * Current history page: 1 means the response replaces the list, higher values append to it.
     */
    private var pageNo = 1
    /**
     * The scroll listener fires when scrollY equals content height minus viewport height, which is
     * the bottom; with content 2000 and viewport 800 it triggers at 1200.
     */
    override fun initView() {
        super.initView()
        binding = CreditLineActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        creditLineAdapter = CreditAdapter()
        binding.rvDetail.adapter = creditLineAdapter
        binding.ivQuestion.setOnClickListener {
            CreditLineDialog(this).show()
        }
        //  滚动监听
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                //  加载更多
                pageNo++
                creditLine()
            }
        })
    }

    override fun initData() {
        val code = getSpValue(this, "principal_code", "")
        viewModel.partnerPropertyInfoStatistic(code).observe(this) {
            run {
                if (it is ApiResult.Success) {
                    it.data?.let { data ->
                        binding.tvCreditUsable.text = data.realCreditsBalance.toString()
                        binding.tvCreditUsed.text = data.usedCreditsBalance.toString()
                        binding.tvTotalCredit.text = data.creditsBalance.toString()
                        // The bar shows the usable share of the total credit multiplied by 100,
                        // truncated by toInt.
                        binding.pbCredit.progress =
                            (data.realCreditsBalance / data.creditsBalance * 100).toInt()
                    }
                }
            }
        }
        creditLine()
    }


    /**
     * Page 1 replaces the adapter data and switches between list and empty view, while later pages
     * append. A failed later page steps pageNo back so the next bottom scroll asks for the same
     * page again: a failure on page 3 returns pageNo to 2, and the next scroll requests 3.
     */
    private fun creditLine() {
        val code = getSpValue(this, "principal_code", "")
        viewModel.creditLine(code, pageNo).observe(this) {
            if (it is ApiResult.Success) {
                it.data?.content?.let { content ->
                    if (pageNo == 1) {
                        creditLineAdapter.data.clear()
                        creditLineAdapter.data.addAll(content)
                        if (content.isEmpty()) {
                            binding.layoutEmpty.layout2.visibility = View.VISIBLE
                            // Tapping the empty view retries with the current pageNo, which is 1
                            // in this branch.
                            binding.layoutEmpty.layout2.setOnClickListener {
                                creditLine()
                            }
                            binding.rvDetail.visibility = View.GONE
                        } else {
                            binding.layoutEmpty.layout2.visibility = View.GONE
                            binding.rvDetail.visibility = View.VISIBLE
                        }
                    } else {
                        creditLineAdapter.data.addAll(content)
                        creditLineAdapter.notifyDataSetChanged()
                    }
                    creditLineAdapter.notifyDataSetChanged()
                } ?: run {
                    if (pageNo == 1) {
                        binding.rvDetail.visibility = View.GONE
                        binding.layoutEmpty.layout2.visibility = View.VISIBLE
                    }
                }
            } else if (it is ApiResult.Error) {
                if (pageNo == 1) {
                    binding.rvDetail.visibility = View.GONE
                    binding.layoutEmpty.layout2.visibility = View.VISIBLE
                } else {
                    pageNo--
                }
            }
        }
    }
}
