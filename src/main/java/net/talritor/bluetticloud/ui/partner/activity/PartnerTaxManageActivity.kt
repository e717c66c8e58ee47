/*
 * Shows a partner's tax-exempt records in a list that reloads from the view model on every resume
 * and on pull-to-refresh. initView must run before any load, because the result observer uses the
 * binding. Each load sends the stored principal_code with pageNo, stops the refresh spinner and,
 * on a non-empty result, swaps in a new adapter; an empty or failed first page reveals the
 * empty-state layout.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerTaxManageActivityBinding
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getSpValue
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerTaxManageActivity : BaseFullActivity() {
    private val viewModel: PartnerViewModel by viewModel()
    private lateinit var binding: PartnerTaxManageActivityBinding
    /**
     * Rebuilt on each successful non-empty load; the error branch checks whether it was ever
     * initialized.
     */
    lateinit var taxManageAdapter: TaxManageAdapter
    /**
     * Page index sent with each request; refresh resets it to 1, and the empty-state checks only
     * act when it is 1.
     */
    private var pageNo: Int = 1

    override fun initView() {
        super.initView()
        binding = PartnerTaxManageActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnAdd.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    PartnerAddTaxManageActivity::class.java
                )
            )
        }
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary)
        // Starts spinning so the first load shows progress; the observer turns it off when any
        // result arrives.
        binding.refreshLayout.isRefreshing = true
        binding.refreshLayout.setOnRefreshListener {
            pageNo = 1
            initData()
        }
    }

    private fun taxExemptList() {
        viewModel.taxExemptList(getSpValue("principal_code", ""), pageNo).observe(this) {
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.isRefreshing = false
            }
            when (it) {
                is ApiResult.Success -> {
                    it.data?.content?.let {
                        if (it.isNotEmpty()) {
                            // The show callback gets a list index and flips that record's isShow,
                            // then redraws the whole list, so show(2) toggles the third record.
                            taxManageAdapter =
                                TaxManageAdapter(
                                    show = { id ->
                                        it[id].isShow = !it[id].isShow
                                        taxManageAdapter.notifyDataSetChanged()
                                    }).apply {
                                    setOnItemClickListener { adapter, view, position ->
                                        PartnerTaxManageDetailsActivity.go(
                                            this@PartnerTaxManageActivity,
                                            it[position]
                                        )
                                    }
                                }.apply { addData(it) }
                            binding.rvTax.adapter = taxManageAdapter
                            binding.layoutEmpty.layout2.visibility = View.GONE
                        } else if (pageNo == 1) {
                            binding.layoutEmpty.layout2.visibility = View.VISIBLE
                        }
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                    // Keeps existing rows visible when a reload fails after an earlier success.
                    if (pageNo == 1 && !::taxManageAdapter.isInitialized) {
                        binding.layoutEmpty.layout2.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun initData() {
        taxExemptList()
    }

    /**
     * Reloads on each resume, which also refreshes the list after returning from the add or
     * details screens.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }


}
