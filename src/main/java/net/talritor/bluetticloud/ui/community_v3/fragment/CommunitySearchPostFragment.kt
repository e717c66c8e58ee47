/*
 * Shows paged post search results in a two-column grid, requesting pages through the shared
 * CommunityViewModel and rendering them when searchPostLiveData emits. A pull from the top
 * restarts at page 1 and a pull from the bottom advances page; the observer replaces the rows on
 * page 1 and appends them otherwise. A keyword posted on the "POSTKEYWORD" LiveEventBus channel
 * resets the list and reruns the search, while postSearch only stores a keyword. The page,
 * totalPage and postList fields are shared by the refresh listener and the observer, so page must
 * be set before the request whose result is rendered.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentCommunitySearchPostBinding
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.adapter.SearchPostAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout.Direction
import net.talritor.lib_network.ApiResult

class CommunitySearchPostFragment :
    BaseCommonFragment<CommunityViewModel, FragmentCommunitySearchPostBinding>() {

    private var postAdapter: SearchPostAdapter? = null

    /**
     * Set from each successful response; while it is 0, a bottom pull sends no request.
     */
    private var totalPage = 0

    private var keywords = ""

    private var page = 1

    /**
     * Copy of the loaded rows whose emptiness decides the placeholder after each success.
     */
    private var postList: MutableList<CommunitySearchBean> = mutableListOf()

    /**
     * Passed unchanged with every post search request.
     */
    private var type = "1"

    /**
     * Fields outlive the view, so this keeps the initial request to one per fragment instance even
     * if initPageView runs again.
     */
    private var isFirstLoad = true

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initPageView() {
        with(mViewBinding) {
            //社区搜索帖子
            rvPost.adapter = SearchPostAdapter().apply {
                postAdapter = this
            }
            rvPost.layoutManager = GridLayoutManager(rvPost.context, 2)
            refreshLayout.setOnRefreshListener { direction ->
                when (direction) {
                    Direction.TOP -> {
                        page = 1
                        mViewModel.getSearchPost(page, keywords, type)
                    }

                    Direction.BOTTOM -> {
                        // Example with totalPage 3: from page 2 the pull sets page 3, equal to
                        // totalPage, so the last page is fetched with the indicator already
                        // stopped; a further pull makes page 4 and only stops the indicator.
                        page++
                        if (page < totalPage) {
                            mViewModel.getSearchPost(page, keywords, type)
                        } else if (page == totalPage) {
                            refreshLayout.isRefreshing = false
                            mViewModel.getSearchPost(page, keywords, type)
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
                mViewModel.getSearchPost(page, keywords, type)
            }

        }
    }


    override fun initPageData() {
        mViewModel.searchPostLiveData.observe(viewLifecycleOwner) { result ->
            if (mViewBinding.refreshLayout.isRefreshing) mViewBinding.refreshLayout.isRefreshing =
                false
            if (result is ApiResult.Success) {
                result.data?.let { data ->
                    totalPage = data.totalPages
                    mViewBinding.tvPostsNum.text = requireContext().getString(
                        R.string.v3_community_many_relate_post_text,
                        data.totalElements.toString()
                    )
                    if (data.content.isNotEmpty()) {
                        // page is read when the response arrives, so it still reflects the request
                        // that produced it.
                        if (page == 1) {
                            postList.clear()
                            postList.addAll(data.content)
                            postAdapter?.setList(postList)
                            mViewBinding.rvPost.scrollToPosition(0)
                        } else {
                            postList.addAll(data.content)
                            // Adds the rows to the adapter's own data as well as postList, then
                            // redraws the whole grid.
                            postAdapter?.data?.addAll(data.content)
                            postAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                // Runs even when data is null or content is empty, so an empty first page shows
                // the placeholder.
                mViewBinding.viewEmptyData.isGone = postList.isNotEmpty()
            } else if (result is ApiResult.Error) {
                // Rolls back the bottom-pull increment so the next pull retries the same page.
                if (page > 1) page--
                XToastUtils.showError(requireActivity(), result.exception.msg.toString())
            }
        }


        // The user search fragment observes the same channel, so one posted keyword re-searches
        // both.
        LiveEventBus.get("POSTKEYWORD", String::class.java).observe(viewLifecycleOwner) {
            if (postList.isNotEmpty())
                postList.clear()
            postAdapter?.data?.clear()
            postAdapter?.notifyDataSetChanged()
            keywords = it
            page = 1
            mViewModel.getSearchPost(page, keywords, type);
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_community_search_post
    }

    /**
     * Only stores the keyword; nothing is requested until a refresh, the first load or the next
     * event.
     */
    fun postSearch(words: String) {
        keywords = words
    }

}
