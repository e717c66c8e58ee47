/*
 * Shows a paged, pull-to-refresh list of install applications requested from
 * SopViewModel.installApplyList with 3 as the second argument. initPageView creates the adapter
 * and wires the listeners, and initPageData loads page 1. The listeners and loadInstalledList
 * share pageNumber and totalPage: refresh resets the page to 1, load-more advances it, and each
 * reply updates totalPage and then replaces or extends the rows. The record button opens the
 * process screen with the order's id, model, country and status.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentSopInstalledBinding
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallApplyDetailedActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallProcessActivity
import net.talritor.bluetticloud.ui.sop.ui.adapter.InstalledAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

/**
 * 已安装
 */
class InstalledFragment : BaseCommonFragment<SopViewModel, FragmentSopInstalledBinding>() {
    private var installedAdapter: InstalledAdapter? = null


    /**
     * Holds only the rows of the latest page 1 reply; later pages go straight into the adapter's
     * data, so the empty view below depends on the first page alone.
     */
    private var installedList: MutableList<InstallApplyModel> = mutableListOf()
    /**
     * One-based page to request next; each pending reply compares its own page with it to tell
     * whether it is still current.
     */
    private var pageNumber: Int = 1
    /**
     * Page count from the last successful reply; while it is still 0, load-more does nothing.
     */
    private var totalPage: Int = 0

    override fun initView() {

    }

    override fun initData() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sop_installed
    }

    override fun initPageData() {
        loadInstalledList()
    }

    override fun initPageView() {
        mViewBinding.apply {

            rvInstalled.apply {
                installedAdapter = InstalledAdapter()
                adapter = installedAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            refreshLayout.also {
                it.setRecyclerView(rvInstalled)
                it.setOnRefreshListener {

                    // Resetting pageNumber before loading makes the reply take the page == 1
                    // branch and replace the whole list.
                    it.isRefreshing = true
                    pageNumber = 1
                    loadInstalledList()
                }

                it.setOnLoadMoreListener {

                    // The page is advanced only when a further page exists within totalPage.
                    if (pageNumber < totalPage) {
                        pageNumber++
                        loadInstalledList()
                    }

                }
            }

            installedAdapter?.onItemClickListener = {

                val intent = Intent(requireContext(), InstallApplyDetailedActivity::class.java)
                intent.putExtra("installOrderId", it.id)
                startActivity(intent)
            }

            installedAdapter?.onButtonRecordClickListener = {
                val intent = Intent(requireActivity(), InstallProcessActivity::class.java)
                intent.putExtra("installOrderId", it.id)
                intent.putExtra("modelName",it.model)
                intent.putExtra("countryId",it.countryId)
                intent.putExtra("status",it.status)
                startActivity(intent)
            }
        }

    }

    private fun loadInstalledList() {


        mViewModel.apply {
            // Captured at call time so the observer can detect stale replies; e.g. if page 3 is in
            // flight when a refresh resets pageNumber to 1, its reply fails page == pageNumber and
            // is not appended.
            val page = pageNumber
            // The refresh spinner is cleared on any emission, before the result type is checked.
            installApplyList(page, 3).observe(viewLifecycleOwner) { result ->

                if (mViewBinding.refreshLayout.isRefreshing) mViewBinding.refreshLayout.isRefreshing = false

                when (result) {
                    is ApiResult.Success -> {

                        result.data?.let {

                            totalPage = it.totalPages
                            // The first page replaces both the list and the adapter; a null or
                            // empty later page leaves them as they were.
                            if (page == 1) {
                                installedList.clear()
                                installedList.addAll(it.content.orEmpty())
                                installedAdapter?.setList(it.content.orEmpty())

                            } else if (!it.content.isNullOrEmpty() && page == pageNumber) {
                                installedAdapter?.data?.addAll(it.content)
                                installedAdapter?.notifyDataSetChanged()
                            }

                            mViewBinding.viewEmpty.visibility =
                                if (installedList.isNullOrEmpty()) View.VISIBLE else View.GONE
                        }

                    }

                    is ApiResult.Error -> {
                        // Rolling back a failed current later page lets the next load-more ask for
                        // it again: page 2 fails, pageNumber returns to 1, and the next load-more
                        // requests page 2 once more.
                        if (page > 1 && page == pageNumber) pageNumber--
                        XToastUtils.showError(
                            requireActivity(),
                            "${result.exception.msg}"
                        )
                    }

                    else -> {}

                }
            }
        }
    }
}
