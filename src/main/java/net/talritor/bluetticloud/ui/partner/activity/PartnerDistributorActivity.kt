/*
 * Shows a paged list of sub-distributors with summary counts and loads more rows as the user
 * scrolls to the bottom. initData requests the first page and the scroll listener requests later
 * ones, both through findChildrenMerchants. pageNumber is shared state between them: page 1 builds
 * a new adapter, and later pages append to it.
 */
package net.talritor.bluetticloud.ui.partner.activity

import android.view.View
import androidx.core.widget.NestedScrollView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseFullActivity
import net.talritor.bluetticloud.databinding.PartnerDistributorActivityBinding
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerSubDistributor
import net.talritor.bluetticloud.ui.partner.data.viewmodel.PartnerViewModel
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class PartnerDistributorActivity : BaseFullActivity() {
    private val partnerViewModel: PartnerViewModel by viewModel()
    private lateinit var binding: PartnerDistributorActivityBinding
    private lateinit var partnerDistributorsAdapter: PartnerDistributorsAdapter

    //当前页码数
    private var pageNumber = 1
    private var pnNumber = ""
    /**
     * Set before each request and cleared when a result arrives, so scroll events during a load do
     * not advance the page.
     */
    private var isLoading = false

    override fun initView() {
        super.initView()
        binding = PartnerDistributorActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bottom is reached when scrollY equals the child's height minus the viewport height.
        // Each such event, while no page is loading, advances pageNumber and fetches that page.
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            if (!isLoading && scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                //底部加载下一页数据
                pageNumber++
                LogUtils.show("loadMore", pageNumber)
                // pageNumber is raised before the request, so the fetch targets the next page, and
                // it stays raised even if that page comes back empty.
                findChildrenMerchants()
            }
        })
    }

    override fun initData() {
        super.initData()
        // A missing extra yields null, which toString turns into the text "null".
        pnNumber = (intent.getStringExtra("pn_number") as String?).toString()
        findChildrenMerchants()
    }

    private fun findChildrenMerchants() {
        isLoading = true
        // isLoading is cleared on every result, successful or not, but only a Success with
        // non-null data updates the views.
        partnerViewModel.merchants(pageNumber).observe(this) { result ->
            isLoading = false
            if (result is ApiResult.Success) {
                result.data?.let { info ->
                    info.additions?.apply {
                        binding.tvReferee.text = oneLevelNum.toString()
                        binding.tvLevelReferee.text = secondLevelNum.toString()
                        binding.tvDistributor.text = totalLevelNum.toString()
                        val progress: Int =
                            if (oneLevelNum == 0 && totalLevelNum == 0) 50 else (oneLevelNum.toDouble() / totalLevelNum * 100).toInt()
                        binding.progressbar.progress = progress
                    }
                    info.content?.apply {
                        // An empty page switches to the empty layout only when it is page 1; an
                        // empty later page leaves the list unchanged.
                        if (isNotEmpty()) {
                            binding.rvDistributor.visibility = View.VISIBLE
                            binding.layoutEmpty.layout2.visibility = View.GONE
                            //添加分销商
                            if (pageNumber == 1) {
                                // Page 1 creates a new adapter whose backing data is the received
                                // list itself.
                                partnerDistributorsAdapter = PartnerDistributorsAdapter(
                                    R.layout.partner_rv_item_distributor,
                                    this as MutableList<PartnerSubDistributor>
                                )
                                binding.rvDistributor.adapter = partnerDistributorsAdapter
                            } else {
                                // Later pages are appended to the adapter's data, and then the
                                // whole list is redrawn.
                                partnerDistributorsAdapter.data.addAll(this)
                                partnerDistributorsAdapter.notifyDataSetChanged()
                            }
                        } else if (pageNumber == 1) {
                            binding.rvDistributor.visibility = View.GONE
                            binding.layoutEmpty.layout2.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
