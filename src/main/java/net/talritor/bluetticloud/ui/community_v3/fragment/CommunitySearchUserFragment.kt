/*
 * Shows paged user search results in a vertical list, following the same paging flow as the post
 * search but calling getSearchUser without a type argument. Top pulls reload page 1 and bottom
 * pulls advance page; results from searchUserLiveData replace the list on page 1 and are appended
 * on later pages. The "POSTKEYWORD" event clears the rows and reruns the search from page 1, and
 * userSearch only records a keyword for later requests. The initial and event-driven requests pass
 * the literal 1, so page must also be 1 then, because the observer reads page to choose between
 * replacing and appending.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentCommunitySearchUserBinding
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.adapter.SearchUserAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchUserBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout.Direction
import net.talritor.lib_network.ApiResult

class CommunitySearchUserFragment :
    BaseCommonFragment<CommunityViewModel, FragmentCommunitySearchUserBinding>() {

    private var mAdapter: SearchUserAdapter? = null

    /**
     * Zero until the first success, so any earlier bottom pull requests nothing.
     */
    private var totalPage = 0

    private var keywords = ""

    private var page = 1

    /**
     * Holds user rows; its emptiness decides whether the placeholder is shown.
     */
    private var postList: MutableList<CommunitySearchUserBean> = mutableListOf()

    /**
     * Limits the initial request to one per fragment instance when the view is recreated.
     */
    private var isFirstLoad = true

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initPageView() {
        with(mViewBinding) {
            rvUser.adapter =
                SearchUserAdapter().apply { mAdapter = this }
            rvUser.layoutManager = LinearLayoutManager(rvUser.context)
            refreshLayout.setOnRefreshListener { direction ->
                when (direction) {
                    Direction.TOP -> {
                        page = 1
                        mViewModel.getSearchUser(page, keywords)
                    }

                    Direction.BOTTOM -> {
                        // Example with totalPage 2: from page 1 the pull makes page 2, equal to
                        // totalPage, so the indicator stops and page 2 is fetched; the next pull
                        // makes page 3 and no request is sent.
                        page++
                        if (page < totalPage) {
                            mViewModel.getSearchUser(page, keywords)
                        } else if (page == totalPage) {
                            refreshLayout.isRefreshing = false
                            mViewModel.getSearchUser(page, keywords)
                        } else {
                            refreshLayout.isRefreshing = false
                        }
                    }

                    else -> {
                    }
                }
            }
            if (isFirstLoad) {
                isFirstLoad = false
                mViewModel.getSearchUser(1, keywords)
            }
        }
    }

    override fun initPageData() {
        mViewModel.searchUserLiveData.observe(viewLifecycleOwner) { result ->
            if (result is ApiResult.Success) {
                // The refresh indicator is reset here on success and also on error.
                if (mViewBinding.refreshLayout.isRefreshing) mViewBinding.refreshLayout.isRefreshing =
                    false
                if (result is ApiResult.Success) {
                    result.data?.let { data ->
                        totalPage = data.totalPages
                        mViewBinding.tvUserNum.text = requireContext().getString(
                            R.string.v3_community_many_relate_user_text,
                            data.totalElements.toString()
                        )
                        if (data.content.isNotEmpty()) {
                            // Page 1 replaces the rows and scrolls to the top, so results for a
                            // new keyword start at the first item.
                            if (page == 1) {
                                postList.clear()
                                postList.addAll(data.content)
                                mAdapter?.setList(postList)
                                mViewBinding.rvUser.scrollToPosition(0)
                            } else {
                                postList.addAll(data.content)
                                // Adds the same rows to the adapter data, then redraws the whole
                                // list.
                                mAdapter?.data?.addAll(data.content)
                                mAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // Evaluated even for null data or empty content, so an empty first page shows
                    // the placeholder.
                    mViewBinding.viewEmptyData.isGone = postList.isNotEmpty()
                }
            } else if (result is ApiResult.Error) {
                mViewBinding.refreshLayout.isRefreshing = false
                // Undoes the bottom-pull increment so the failed page is requested again on the
                // next pull.
                if (page > 1) page--
                XToastUtils.showError(
                    requireActivity(),
                    result.exception.msg.toString()
                )
            }
        }

        // Shares the channel with the post search fragment; page is reset before the request so
        // the observer replaces rows rather than appending them.
        LiveEventBus.get("POSTKEYWORD", String::class.java).observe(viewLifecycleOwner) {
            if (postList.isNotEmpty())
                postList.clear()
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
            keywords = it
            page = 1
            mViewModel.getSearchUser(1, keywords);
        }

    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_community_search_user
    }

    /**
     * Only records the keyword; the search runs on the next refresh, the first load or the next
     * event.
     */
    fun userSearch(words: String) {
        keywords = words
    }

}
