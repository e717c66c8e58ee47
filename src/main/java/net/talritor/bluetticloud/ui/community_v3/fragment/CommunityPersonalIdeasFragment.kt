/*
 * Shows one user's co-create posts, whose id comes from the fragment arguments, as a paged list
 * that grows as the user scrolls. Every load goes through getCoCreatePostList, which fills
 * voteList and the adapter and reports the total count to the activity-wide view model. A top
 * pull, or an edit event received on LiveEventBus, reloads page 1, and a bottom pull asks for the
 * next page while totalPage allows it. Like taps and results returned from the post detail screen
 * change the loaded items in place and redraw only the affected row.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentCommunityPersonalIdeasBinding
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityCoCreateAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityUserInfoViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * @desc 个人中心-idea fragment
 */
class CommunityPersonalIdeasFragment :
    BaseCommonFragment<CommunityV3ViewModel, FragmentCommunityPersonalIdeasBinding>() {

    // Kept in arguments, so a fragment the system recreates still lists the same user's ideas.
    val userId: String get() = arguments?.getString("user_id") ?: ""

    /**
     * Created in initPageView, so calls made through ?. before then do nothing.
     */
    var coCreateAdapter: CommunityCoCreateAdapter? = null
    /**
     * Set from totalPages in the last successful response and 0 until the first one arrives, so an
     * early bottom pull only stops the spinner.
     */
    private var totalPage = 0
    /**
     * Koin's sharedViewModel scopes this model to the host activity, and here it is used only to
     * publish the total post count.
     */
    private val viewModel: CommunityUserInfoViewModelV3 by sharedViewModel()
    /**
     * Page most recently requested: the top pull and the edit event reset it to 1, and the bottom
     * pull raises it before asking for the page.
     */
    private var pageNum = 1
    /**
     * Holds every post loaded so far in display order; the empty view and the match on a returned
     * detail result both read from it.
     */
    private var voteList: MutableList<CommunityPostItemBean> = ArrayList()
    /**
     * Created lazily, so requireActivity runs only at the first show, once the fragment is
     * attached.
     */
    protected val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(
            requireActivity()
        )
    }


    override fun initData() {

    }

    override fun initPageData() {
        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed; only a
        // true value reloads page 1 and scrolls to the top.
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java)
            .observe(viewLifecycleOwner,
                {
                    if (it) {
                        pageNum = 1
                        getCoCreatePostList(pageNum)
                        mViewBinding.rvPersonal.scrollToPosition(0)
                    }
                })
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_community_personal_ideas
    }

    override fun initView() {
    }


    override fun initPageView() {
        with(mViewBinding) {

            // recyclerview
            rvPersonal.apply {
                coCreateAdapter = CommunityCoCreateAdapter()
                adapter = coCreateAdapter
                layoutManager = LinearLayoutManager(requireContext())

                // 点击item
                coCreateAdapter?.onItemClickListener = {
                    CommunityPostDetailActivity.go(this@CommunityPersonalIdeasFragment, it.id.toString())
                }
            }

            // refresh layout
            refreshLayout.setOnRefreshListener(object : SuperSwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh(dire: SuperSwipeRefreshLayout.Direction?) {
                    // Besides reloading page 1, a top pull posts true to CoCreateRedPoint.
                    if (dire == SuperSwipeRefreshLayout.Direction.TOP) {
                        pageNum = 1
                        getCoCreatePostList(pageNum)
                        LiveEventBus.get("CoCreateRedPoint", Boolean::class.java).post(true)
                    } else if (dire == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                        // With totalPage 3, the first bottom pull asks for page 2, the next stops
                        // the spinner and asks for page 3, and later pulls only stop the spinner.
                        pageNum++
                        if (pageNum < totalPage) {
                            getCoCreatePostList(pageNum)
                        } else if (pageNum == totalPage) {
                            // This is the last page, so the spinner is stopped before the request
                            // is sent.
                            refreshLayout.isRefreshing = false
                            getCoCreatePostList(pageNum)
                        } else {
                            refreshLayout.isRefreshing = false
                        }
                    }

                }

            })

            // 头像点击事件
            coCreateAdapter?.onUserInfoClickListener = {
                NavContainerActivity.startCommunityFragment(
                    requireContext(), R.id.communityUserInfoFragment, bundleOf("user_id" to it)
                )
            }

            // 小爱心的点击事件
            coCreateAdapter?.onLikeClickListener = { item, position, imageView ->
                if (imageView.isSelected) {
                    // The change is made only when the request succeeds; a null count is treated
                    // as 1, so it drops to 0 and never goes below 0.
                    unLike(item.id.toString()) {
                        item.isLike = false
                        item.totalEndorseCount = (((item.totalEndorseCount?:1) - 1).coerceAtLeast(0))
                        coCreateAdapter?.notifyItemChanged(position)
                    }
                } else {
                    like(item.id.toString()) {
                        item.isLike = true
                        // A null count is treated as 0, so the first like shows 1.
                        item.totalEndorseCount = (((item.totalEndorseCount?:0) + 1).coerceAtLeast(1))
                        coCreateAdapter?.notifyItemChanged(position)
                    }
                }
            }

        }

        // Initial load; pageNum already starts at 1, so the two stay in step.
        getCoCreatePostList(1)
    }


    /**
     * Shows the loading dialog until the request returns. On success it broadcasts "1" on
     * COCREATE_POST_ADMIRE_SUCCESS and then runs callback; on error it shows the exception message
     * and skips callback, so the item keeps its state.
     */
    private fun like(id: String, callback: () -> Unit) {
        loadingDialog.show()
        mViewModel.endorse(id, "4").observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    LiveEventBus.get(
                        "COCREATE_POST_ADMIRE_SUCCESS", String::class.java
                    ).post("1")
                    callback()
                }

                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), msg)
                }
            }
        }
    }

    /**
     * Works like like, but sends no broadcast when it succeeds.
     */
    private fun unLike(id: String, callback: () -> Unit) {
        loadingDialog.show()
        mViewModel.cancelEndorse(id).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    callback()
                }

                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), msg)
                }
            }
        }
    }


    /**
     * 获取第page页的数据
     */
    private fun getCoCreatePostList(page: Int) {
        mViewModel.getCoCreatePostList(0, userId, page)
            .observe(viewLifecycleOwner, Observer {
                // Every result, success or error, stops the pull spinner before it is handled.
                if (mViewBinding.refreshLayout.isRefreshing) mViewBinding.refreshLayout.isRefreshing = false
                when (it) {
                    is ApiResult.Success -> {
                        val data = it.data
                        // A missing body sets totalPage to 0 and posts 0 as the count.
                        totalPage = data?.totalPages ?: 0
                        viewModel.coCreateCountLiveData.postValue(
                            data?.totalElements ?: 0
                        )
                        // An empty later page changes nothing, so items already shown stay in
                        // place; an empty first page clears the list.
                        data?.content?.let { list ->
                            if (list.isNotEmpty() || page == 1) {
                                // Page 1 replaces both voteList and the adapter's list and then
                                // scrolls to the top; later pages append the same items to
                                // voteList and to the adapter's data.
                                if (page == 1) {
                                    voteList.clear()
                                    voteList.addAll(list)
                                    coCreateAdapter?.setList(voteList)
                                    mViewBinding.rvPersonal.scrollToPosition(0)
                                } else {
                                    voteList.addAll(list)
                                    coCreateAdapter?.data?.addAll(list)
                                    coCreateAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                        // Checked after the update, so an empty first page shows the empty view
                        // and a non-empty one hides it.
                        mViewBinding.viewEmptyData.visibility =
                            if (voteList.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    is ApiResult.Error -> {
                        // A failed later page is requested again by the next bottom pull.
                        if (page > 1 && page == pageNum) pageNum--
                        val msg = it.exception.msg.toString()
                        // Neither list is touched on error, so the rows already shown stay in
                        // place.
                        XToastUtils.showError(requireActivity(), msg)
                    }
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.show("onActivityResult: data, $data")
        // Only a successful result tagged with REQUEST_CODE_DETAIL is handled; any other result is
        // logged and ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CommunityV3Constant.REQUEST_CODE_DETAIL) {
            data?.getParcelableArrayListExtra<DetailBean>("detail_data")?.apply {
                // When the returned details include a post already in voteList, the first
                // element's counts are copied onto that match; otherwise nothing changes.
                val originalData = findMatchingItem(this, voteList) ?: return@apply
                originalData.commentCount = this[0].commentCount
                originalData.totalEndorseCount = this[0].endorseCount
                originalData.isLike = this[0].isLike
                // The position is taken from voteList, which matches the adapter's order because
                // every load adds to both lists in the same order.
                coCreateAdapter?.notifyItemChanged(voteList.indexOf(originalData))
            }
        }
    }

    /**
     * Scans the details in order and, for each one, every loaded post, returning the first post
     * whose id equals a postId. With details [postId 7] and posts with ids [3, 7], it returns the
     * post with id 7. The cost grows with the product of the two list sizes.
     */
    private fun findMatchingItem(
        list: List<DetailBean>, listVote: List<CommunityPostItemBean>
    ): CommunityPostItemBean? {
        for (item1 in list) {
            for (item2 in listVote) {
                if (item1.postId == item2.id) {
                    return item2
                }
            }
        }
        // Reached only when no returned detail shares an id with a loaded post.
        return null
    }
}
