/*
 * Shows a paged list of co-create posts in a RecyclerView, loaded through the view model's
 * getCoCreatePostList, with a top pull to reload page 1 and a bottom pull to append the next page.
 * The field pageNum holds the last page requested and totalPage is updated from each successful
 * response. voteList collects the loaded posts and is what the empty view, the edit event and the
 * detail result work from. Like and unlike show a loading dialog and change the post and its row
 * only after the server reports success. A true "HAS_EDITED_POST" event reloads from page 1, and a
 * detail result copies comment count, endorse count and like state into the matching post.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonFragment
import net.talritor.bluetticloud.databinding.FragmentCommunityGroupDiscussionBinding
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityCoCreateAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult

class CommunityGroupDiscussionFragment : BaseCommonFragment<CommunityV3ViewModel, FragmentCommunityGroupDiscussionBinding>() {
    override fun getLayoutResId(): Int =  R.layout.fragment_community_group_discussion


    override fun initData() {

    }

    override fun initView() {

    }
    /**
     * Built on first use, so the dialog only exists once a like or unlike has been tapped.
     */
    protected val loadingDialog by lazy { BluettiLoadingDialog(requireActivity()) }
    /**
     * Stays 0 until a response arrives, and falls back to 0 when the response has no page data;
     * bottom pulls compare pageNum against it.
     */
    private var totalPage = 0
    /**
     * Posts from every page loaded so far, in load order; it is cleared only when page 1 comes
     * back with content.
     */
    private var voteList = mutableListOf<CommunityPostItemBean>()
    /**
     * 1-based page number of the latest request; the refresh listener, the edit event and the
     * error branch all change it.
     */
    private var pageNum = 1
    var coCreateAdapter: CommunityCoCreateAdapter? = null
    /**
     * Only a true event reloads; the list restarts at page 1 and scrolls back to the top.
     */
    override fun initPageData() {
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                if (it) {
                    pageNum = 1
                    getCoCreatePostList(pageNum)
                    mViewBinding.rvGroup.scrollToPosition(0)
                }
            }
    }

    /**
     * Wires the adapter, its listeners and the pull handler first, then requests page 1 so the
     * first response has an adapter to fill.
     */
    override fun initPageView() {
        with(mViewBinding) {
            coCreateAdapter = CommunityCoCreateAdapter()
            rvGroup.adapter = coCreateAdapter
            rvGroup.layoutManager = LinearLayoutManager(requireContext())
            // Opens the post detail screen with the post id as a string, passing this fragment as
            // the caller.
            coCreateAdapter?.onItemClickListener = {
                CommunityPostDetailActivity.go(this@CommunityGroupDiscussionFragment,"${it.id}")
            }

            // Example with totalPage = 3: pulls with pageNum going to 2 or 3 load those pages; the
            // next pull sets it to 4, which only stops the spinner. Further pulls keep raising
            // pageNum until a top pull resets it to 1.
            refreshLayout.setOnRefreshListener { direction ->
                when (direction) {
                    SuperSwipeRefreshLayout.Direction.TOP -> {
                        pageNum = 1
                        getCoCreatePostList(pageNum)
                    }

                    SuperSwipeRefreshLayout.Direction.BOTTOM -> {
                        pageNum += 1
                        // In this branch the spinner keeps running until getCoCreatePostList
                        // clears it on the response.
                        if (pageNum < totalPage) {
                            getCoCreatePostList(pageNum)
                        } else if (pageNum == totalPage) {
                            refreshLayout.isRefreshing = false
                            getCoCreatePostList(pageNum)
                        } else {
                            refreshLayout.isRefreshing = false
                        }
                    }

                    else -> {}
                }
            }
            // Opens the user info fragment in a container activity, passing the user id from the
            // adapter as "user_id".
            coCreateAdapter?.onUserInfoClickListener = {
                NavContainerActivity.startCommunityFragment(requireContext(), R.id.communityUserInfoFragment,
                    Bundle().apply {
                        putString("user_id", it)
                    })

            }

            // The view's selected state chooses the request, and the local count and like flag
            // change only inside the success callback.
            coCreateAdapter?.onLikeClickListener = { item, position, view ->
                if(view.isSelected){
                    unLike(item.id.toString()) {
                        item.isLike = false
                        // A null count is treated as 1, so it becomes 0, and coerceAtLeast stops
                        // it going below 0 (for example 0 - 1 = -1 becomes 0).
                        item.totalEndorseCount = ((item.totalEndorseCount?:1) -1).coerceAtLeast(0)
                        coCreateAdapter?.notifyItemChanged(position)
                    }
                }else{
                    like(item.id.toString()){
                        item.isLike = true
                        // A null count is treated as 0, so a like always leaves at least 1.
                        item.totalEndorseCount = ((item.totalEndorseCount?:0) + 1).coerceAtLeast(1)

                        coCreateAdapter?.notifyItemChanged(position)
                    }
                }

            }

        }

        getCoCreatePostList(1)
    }

    /**
     * On success it closes the dialog, posts "1" on "COCREATE_POST_ADMIRE_SUCCESS", then runs the
     * callback. On error it shows a toast and never calls the callback, so the item stays as it
     * was.
     */
    private fun like(postId: String, callback: () -> Unit) {
        loadingDialog.show()
        mViewModel.endorse(postId, "4").observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    LiveEventBus.get("COCREATE_POST_ADMIRE_SUCCESS", String::class.java).post("1")
                    callback()
                }

                is ApiResult.Error -> {
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), "${it.exception.msg}")
                }

                else -> {}
            }
        }
    }
    /**
     * Works like like() but calls cancelEndorse and posts no bus event.
     */
    private fun unLike(postId: String, callback: () -> Unit) {
        loadingDialog.show()
        mViewModel.cancelEndorse(postId).observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    callback()
                }

                is ApiResult.Error -> {
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), "${it.exception.msg}")
                }

                else -> {}
            }
        }
    }
    /**
     * The parameter hides the field of the same name; the first two view-model arguments are
     * fixed, so only the page number varies.
     */
    private fun getCoCreatePostList(pageNum: Int) {
        mViewModel.getCoCreatePostList(1, "", pageNum).observe(viewLifecycleOwner) {
            // The spinner is stopped on every emission, whatever its result, so neither pull
            // leaves it running.
            if (mViewBinding.refreshLayout.isRefreshing) {
                mViewBinding.refreshLayout.isRefreshing = false
            }
            when (it) {
                is ApiResult.Success -> {
                    val pageInfo = it.data
                    totalPage = pageInfo?.totalPages ?: 0
                    val content = pageInfo?.content
                    // An empty or missing page leaves the list unchanged. A page 1 with no content
                    // therefore keeps the old posts on screen.
                    if (!content.isNullOrEmpty()) {
                        if (pageNum == 1) {
                            voteList.clear()
                            voteList.addAll(content)
                            coCreateAdapter?.setList(voteList)
                            mViewBinding.rvGroup.scrollToPosition(0)
                        } else {
                            voteList.addAll(content)
                            // Later pages are added to voteList and to the adapter's data
                            // separately, and then every row is redrawn.
                            coCreateAdapter?.data?.addAll(content)
                            coCreateAdapter?.notifyDataSetChanged()
                        }
                    }

                    // The empty view shows only when no post has been loaded at all.
                    mViewBinding.viewEmptyData.visibility = if (voteList.isNotEmpty()) View.GONE else View.VISIBLE
                }

                is ApiResult.Error -> {
                    // A failed later page is requested again by the next bottom pull.
                    if (pageNum > 1 && pageNum == this.pageNum) this.pageNum--
                    XToastUtils.showError(requireActivity(), "${it.exception.msg}")
                }

                else -> {}
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.show("onActivityResult: data, $data")
        // All three conditions must hold; cancelled results, other request codes and missing data
        // are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CommunityV3Constant.REQUEST_CODE_DETAIL && data != null) {
            val resultDetailData =
                data.getParcelableArrayListExtra<DetailBean>("detail_data")
            // Only the first detail entry is copied. Nothing changes when no detail postId matches a
            // loaded post.
            if (resultDetailData != null) {
                // 找到匹配的 item
                val matchItem = findMatchingItem(resultDetailData, voteList) ?: return
                // 修改条目中的评论数量和点赞数量
                matchItem.commentCount = resultDetailData[0].commentCount
                matchItem.totalEndorseCount = resultDetailData[0].endorseCount
                matchItem.isLike = resultDetailData[0].isLike
                // The row position comes from voteList, so this relies on voteList and the adapter
                // listing posts in the same order.
                coCreateAdapter?.notifyItemChanged(voteList.indexOf(matchItem))
            }
        }
    }

    // 查找匹配条目的函数
    private fun findMatchingItem(list: List<DetailBean>, listVote: List<CommunityPostItemBean>) =
        list.firstNotNullOfOrNull { detail ->
            listVote.find { it.id == detail.postId }
        }

}
