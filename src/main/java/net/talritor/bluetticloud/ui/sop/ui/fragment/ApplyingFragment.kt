/*
 * Lists the user's install applications with pull-to-refresh and page-by-page load-more, and opens
 * the detail screen when a row is tapped. pageNumber is the page last requested, and totalPage is
 * the page count from the last successful response. Refresh resets to page 1, load-more moves
 * ahead by one, and loadApplyList fetches the page that pageNumber names. Each response is checked
 * against the page it was requested for: page 1 replaces the rows, the current later page is
 * appended, and a failed later page rolls pageNumber back.
 */
package net.talritor.bluetticloud.ui.sop.ui.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentSopApplyingBinding
import net.talritor.bluetticloud.ui.sop.data.InstallApplyModel
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallApplyDetailedActivity
import net.talritor.bluetticloud.ui.sop.ui.adapter.ApplyingAdapter
import net.talritor.bluetticloud.ui.sop.viewmodel.SopViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult

class ApplyingFragment : BaseCommonFragment<SopViewModel, FragmentSopApplyingBinding>() {
    private var applyingAdapter: ApplyingAdapter? = null
    private val applyingList = mutableListOf<InstallApplyModel>()
    private var pageNumber = 1
    /**
     * Stays 0 until a page succeeds, so load-more does nothing before the first response.
     */
    private var totalPage = 0
    override fun initPageView() {
        mViewBinding?.apply {
            rvApplying.apply {
                applyingAdapter = ApplyingAdapter()
                adapter = applyingAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
            refreshLayout.apply {
                setRecyclerView(rvApplying)
                setOnRefreshListener {
                    isRefreshing = true
                    pageNumber = 1
                    loadApplyList()
                }
                setOnLoadMoreListener {
                    // With pageNumber 2 and totalPage 3 this loads page 3; once pageNumber is 3 it
                    // stops.
                    if (pageNumber < totalPage) {
                        pageNumber++
                        loadApplyList()
                    }
                }
            }
            applyingAdapter?.apply {
                // The detail screen gets the row's id under the key installOrderId.
                onItemClickListener = {
                    val intent = Intent(requireContext(), InstallApplyDetailedActivity::class.java)
                    intent.putExtra("installOrderId", it.id)
                    startActivity(intent)
                }
            }

        }
    }

    override fun getLayoutResId(): Int {
        return net.talritor.bluetticloud.R.layout.fragment_sop_applying
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initPageData() {
        loadApplyList()
    }

    private fun loadApplyList() {
        // The page is captured before the request so the reply can be checked against pageNumber,
        // which a refresh may have reset in the meantime.
        val page = pageNumber
        mViewModel.installApplyList(page, 1).observe(viewLifecycleOwner) {
            mViewBinding?.apply {
                // The spinner is stopped for every result, success or error.
                if (refreshLayout.isRefreshing) {
                    refreshLayout.isRefreshing = false
                }
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        if (null != data) {
                            totalPage = data.totalPages
                            // An empty later page changes nothing; an empty first page clears the
                            // old rows.
                            if (page == 1) {
                                applyingList.clear()
                                applyingList.addAll(data.content)
                                applyingAdapter?.setList(data.content)
                            } else if (data.content.isNotEmpty() && page == pageNumber) {
                                // Later pages go only into the adapter's data; applyingList keeps
                                // just the page-1 rows, and only those decide the empty view
                                // below.
                                applyingAdapter?.data?.addAll(data.content)
                                applyingAdapter?.notifyDataSetChanged()
                            }
                            viewEmpty.visibility = if (applyingList.isNullOrEmpty()) View.VISIBLE else View.GONE
                        }
                    }

                    is ApiResult.Error -> {
                        // On error a toast is shown. The rows are left as they were and a failed
                        // later page is requested again on the next load-more.
                        if (page > 1 && pageNumber == page) {
                            // For example, a load-more moves pageNumber from 2 to 3, page 3 fails,
                            // and pageNumber goes back to 2; the check skips this step if a
                            // refresh has already reset it.
                            pageNumber--
                        }
                        XToastUtils.showError(requireActivity(), it.exception.msg.toString())
                    }

                    else -> {}
                }
            }
        }
    }
}
