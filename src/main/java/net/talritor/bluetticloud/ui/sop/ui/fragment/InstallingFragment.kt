/*
 * Shows a paged, pull-to-refresh list of install applications from SopViewModel.installApplyList
 * with 2 as the second argument. Refresh resets pageNumber to 1, load-more advances it while it is
 * below totalPage, and each reply replaces or extends the adapter's rows. An item click opens the
 * detail screen. The install button only asks the view model for that order's detail. The
 * installerDetailLiveData observer set up in initPageData then opens either the order confirmation
 * screen or the process screen, passing id, model, country and status.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentSopInstallingBinding
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallApplyDetailedActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallOrderActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallProcessActivity
import net.talritor.bluetticloud.ui.sop.ui.adapter.InstallingAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

/**
 * 安装中
 */
class InstallingFragment : BaseCommonFragment<SopViewModel, FragmentSopInstallingBinding>() {
    private var installingAdapter: InstallingAdapter? = null


    /**
     * Filled only from page 1 replies, so the list/empty-view swap below depends on the first page
     * alone.
     */
    private var installingList: MutableList<InstallApplyModel> = mutableListOf()
    /**
     * One-based page to request next; pending replies compare their own page with it to detect
     * that they are stale.
     */
    private var pageNumber: Int = 1
    /**
     * Page count from the last successful reply; while it is 0, load-more is ignored.
     */
    private var totalPage: Int = 0

    override fun initView() {


    }

    override fun initData() {

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sop_installing
    }

    override fun initPageData() {

        loadInstallingList()

        // Observed with viewLifecycleOwner, so it stops with the fragment's view; each Success
        // reply starts one screen and each Error shows a toast.
        mViewModel.installerDetailLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    //status 等于 2 跳去确认安装单 其他则去安装表单流程
                    if (result.data?.installationOrder?.status == 2) {
                        // Both branches pass the same four extras; only the target activity
                        // differs.
                        val intent =
                            Intent(requireActivity(), InstallOrderActivity::class.java)
                        intent.putExtra("installOrderId", result.data?.installationOrder?.id)
                        intent.putExtra("modelName", result.data?.installationOrder?.model)
                        intent.putExtra("countryId", result.data?.installationOrder?.countryId)
                        intent.putExtra("status", result.data?.installationOrder?.status!!)
                        startActivity(intent)
                    } else {
                        val intent =
                            Intent(requireActivity(), InstallProcessActivity::class.java)
                        intent.putExtra("installOrderId", result.data?.installationOrder?.id)
                        intent.putExtra("modelName", result.data?.installationOrder?.model)
                        intent.putExtra("countryId", result.data?.installationOrder?.countryId)
                        intent.putExtra("status", result.data?.installationOrder?.status)
                        startActivity(intent)
                    }

                }

                is ApiResult.Error -> {
                    XToastUtils.showError(
                        requireActivity(),
                        "${result.exception.msg}"
                    )
                }

                else -> {}
            }
        }
    }

    override fun initPageView() {
        mViewBinding.apply {

            rvInstalling.apply {
                installingAdapter = InstallingAdapter()
                adapter = installingAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }

            refreshLayout.also {
                it.setRecyclerView(rvInstalling)
                it.setOnRefreshListener {

                    // Setting pageNumber to 1 first makes the reply take the replace branch rather
                    // than appending.
                    it.isRefreshing = true
                    pageNumber = 1
                    loadInstallingList()
                }

                it.setOnLoadMoreListener {

                    // The page is advanced only when a further page exists within totalPage.
                    if (pageNumber < totalPage) {
                        pageNumber++
                        loadInstallingList()
                    }

                }
            }

            installingAdapter?.onItemClickListener = {

                val intent = Intent(requireContext(), InstallApplyDetailedActivity::class.java)
                intent.putExtra("installOrderId", it.id)
                startActivity(intent)
            }

            // Only starts the request; navigation happens later in the installerDetailLiveData
            // observer when the reply arrives.
            installingAdapter?.onInstallButtonClickLister = {

                mViewModel.installApplyDetail(it.id)
            }
        }

    }

    private fun loadInstallingList() {
        mViewModel.apply {
            // Snapshot of the requested page; e.g. if a refresh drops pageNumber to 1 while page 2
            // is loading, the page 2 reply no longer equals pageNumber and is neither appended
            // nor, on error, rolled back.
            val page = pageNumber
            // Whatever the result type, the first emission stops the refresh spinner.
            installApplyList(page, 2).observe(viewLifecycleOwner) { result ->

                if (mViewBinding.refreshLayout.isRefreshing) mViewBinding.refreshLayout.isRefreshing = false

                when (result) {
                    is ApiResult.Success -> {

                        result.data?.let {

                            totalPage = it.totalPages
                            // The first page replaces both the list and the adapter; a null or
                            // empty later page leaves them as they were.
                            if (page == 1) {
                                installingList.clear()
                                installingList.addAll(it.content.orEmpty())
                                installingAdapter?.setList(it.content.orEmpty())

                            } else if (!it.content.isNullOrEmpty() && page == pageNumber) {
                                installingAdapter?.data?.addAll(it.content)
                                installingAdapter?.notifyDataSetChanged()
                            }
                            // With no first-page rows the list container is hidden and the empty
                            // view is shown; otherwise the reverse.
                            mViewBinding.refreshLayout.visibility = if (installingList.isNullOrEmpty()) View.GONE else View.VISIBLE
                            mViewBinding.viewEmpty.visibility =
                                if (installingList.isNullOrEmpty()) View.VISIBLE else View.GONE
                        }

                    }

                    is ApiResult.Error -> {
                        // A failed current later page is undone so the next load-more retries it:
                        // page 3 fails, pageNumber goes back to 2, and the next load-more requests
                        // page 3 again.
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
