/*
 * Shows search results for category "2" in a two-column grid, with a result count above it, and
 * pages through them. getSearchPost is called with page, keywords and type. The searchPostLiveData
 * observer turns each reply into a full replacement (page 1) or an append (later pages). A
 * "POSTKEYWORD" bus event restarts at page 1 with the new words. The refresh layout's top pull
 * reloads page 1, and its bottom pull advances page while it does not exceed totalPage. Failed
 * requests show a toast and step page back.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import androidx.core.view.isGone
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentCommunitySearchLifeBinding
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.adapter.SearchPostAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunitySearchBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout
import net.talritor.lib_network.ApiResult

class CommunitySearchLifeFragment : BaseCommonFragment<CommunityViewModel, FragmentCommunitySearchLifeBinding>() {
    private var postAdapter: SearchPostAdapter? = null

    private var keywords = ""
    private var page = 1
    /**
     * Sent as the third argument of every search request from this fragment.
     */
    private var type = "2"
    /**
     * Taken from the last successful reply. While it is 0, a bottom pull only stops the spinner.
     */
    private var totalPage = 0

    private var isFirstLoad = true
    private var postList: MutableList<CommunitySearchBean> = mutableListOf()

    override fun initData() {
    }

    override fun initView() {

    }

    override fun initPageData() {


        mViewModel.searchPostLiveData.observe(viewLifecycleOwner) { postResult ->
            if (mViewBinding.refreshLayout.isRefreshing)mViewBinding.refreshLayout.isRefreshing = false

            when (postResult) {
                is ApiResult.Success -> {
                    postResult.data?.let {
                        totalPage = it.totalPages
                        // The count shown is the server's totalElements, not the number of items
                        // loaded so far.
                        mViewBinding.tvLifeNum.text = getString(R.string.v3_community_many_relate_life_text,it.totalElements.toString())
                        // A later page with no content is ignored, while page 1 is applied even
                        // when empty so the grid is cleared.
                        if (it.content.isNotEmpty() || page == 1) {
                            if (page == 1) {
                                postList.clear()
                                postList.addAll(it.content)
                                postAdapter?.setList(postList)
                                mViewBinding.rvLife.scrollToPosition(0)
                            } else {
                                postList.addAll(it.content)
                                postAdapter?.data?.addAll(it.content)
                                postAdapter?.notifyDataSetChanged()
                            }
                        }
                    }

                    // The empty-data view is hidden whenever at least one result is held.
                    mViewBinding.viewEmptyData.isGone = postList.isNotEmpty()
                }

                is ApiResult.Error -> {
                    // Rolls back the page++ from the bottom pull, so retrying requests the same
                    // page. This holds only above page 1.
                    if (page > 1) page--
                    XToastUtils.showError(requireActivity(), postResult.exception.msg.toString())
                }
            }
        }


        // 监听搜索关键词变化，重新搜索第一页
        LiveEventBus
            .get(
                "POSTKEYWORD",
                String::class.java
            )
            .observe(viewLifecycleOwner) {
                if (postList.isNotEmpty()) {
                    postList.clear()
                }
                keywords = it
                page = 1
                mViewModel.getSearchPost(1,keywords,type)
            }
    }

    override fun initPageView() {
        mViewBinding.rvLife.apply {
            postAdapter = SearchPostAdapter()
            adapter = postAdapter
            // Two items per row.
            layoutManager = GridLayoutManager(mViewBinding.rvLife.context,2)

        }

        // 下拉/上拉刷新回调
        mViewBinding.refreshLayout.setOnRefreshListener { type ->
            if (type == SuperSwipeRefreshLayout.Direction.TOP) {
                page = 1
                mViewModel.getSearchPost(page, keywords, this.type)
            } else if (type == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                // Example with totalPage 2: the first pull makes page 2 and, since it equals
                // totalPage, requests it and stops the spinner. The next pull makes page 3 and
                // requests nothing.
                page++
                when {
                    // 还有分页数据
                    page < totalPage -> {
                        mViewModel.getSearchPost(page, keywords, this.type)
                    }

                    page == totalPage -> {
                        mViewBinding.refreshLayout.isRefreshing = false
                        mViewModel.getSearchPost(page, keywords, this.type)
                    }

                    else -> {
                        mViewBinding.refreshLayout.isRefreshing = false
                    }
                }
            }
        }

        // Because the flag outlives the view, recreating the view does not trigger another initial
        // request.
        if (isFirstLoad) {
            // 首次加载
            isFirstLoad = false
            mViewModel.getSearchPost(page,keywords,type)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_community_search_life

    /**
     * Only records the words. The next refresh or pull-up uses them.
     */
    fun lifeSearched(words: String) {
        keywords = words
    }

}
