/*
 * Shows a paged list of community posts for the user id passed in the fragment arguments, and lets
 * the reader like or unlike a post straight from the list. Paging goes through
 * homeViewModel.getPageData, which the base class reaches through getViewModel, and
 * homeViewModel's post count is forwarded into the activity-shared userVM. Tapping a post opens
 * the detail screen, whose returned counts are merged back into the adapter rows in
 * onActivityResult. Like and unlike show a loading dialog, call likeVM, and run the row-updating
 * callback only on success.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityPostAdapterV3
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityHomeViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityUserInfoViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityPostItemFragment : BaseRefreshLoadMoreListFragment<CommunityPostItemBean>() {

    private val likeVM: CommunityV3ViewModel by viewModel()
    /**
     * Activity-scoped through Koin's sharedViewModel, so the count pushed in initData reaches
     * anything else in the host activity that observes postCountLiveData.
     */
    private val userVM: CommunityUserInfoViewModelV3 by sharedViewModel()
    private val homeViewModel: CommunityHomeViewModelV3 by viewModel()

    override fun initData() {
        super.initData()
        homeViewModel.countLiveData.observe(viewLifecycleOwner) {
            userVM.postCountLiveData.postValue(it)
        }
        rvAdapter?.setEmptyView(PlaceHolderView(requireContext()).apply {
            setMessage(R.string.v3_community_no_data)
        })
        // Bound to viewLifecycleOwner so the observer is dropped with the view; only a true value
        // triggers a reload, and false is ignored.
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java)
            .observe(this.viewLifecycleOwner) { hasEdited ->
                if (hasEdited) {
                    // Passing true requests the first page again rather than appending the next
                    // one.
                    loadData(true)
                    binding.rvContent.scrollToPosition(0)
                }
            }
    }

    /**
     * Each call attaches a new observer to the LiveData returned by endorse; on error the dialog
     * closes and the message is toasted, and callback is skipped so the row keeps its old like
     * state.
     */
    private fun like(id: String, callback: () -> Unit) {
        loadingDialog.show()
        likeVM.endorse(id, "1").observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    callback.invoke()
                }

                is ApiResult.Error -> {
                    // If msg is null, toString yields the text "null", which is what the toast
                    // then shows.
                    val errorMsg = it.exception.msg.toString()
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), errorMsg)
                }

                else -> {}
            }
        }
    }

    /**
     * Same flow as like, but through cancelEndorse; callback runs only on Success.
     */
    private fun unLike(id: String, callback: () -> Unit) {
        loadingDialog.show()
        likeVM.cancelEndorse(id).observe(this) { it ->
            when (it) {
                is ApiResult.Success -> {
                    loadingDialog.close()
                    callback.invoke()
                }

                is ApiResult.Error -> {
                    val errorMsg = it.exception.msg.toString()
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), errorMsg)
                }

                else -> {}
            }
        }
    }

    override fun getTitle(): String {
        return ""
    }

    // Syncs comment/like state changed on the detail page back into the list
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.show("onActivityResult: data, $data")
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CommunityV3Constant.REQUEST_CODE_DETAIL) {
                // Each DetailBean is matched to a row by postId, and posts no longer in the loaded
                // list are skipped.
                data?.getParcelableArrayListExtra<DetailBean>("detail_data")
                    ?.forEach {
                        // indexOfFirst gives -1 when nothing matches, and a null adapter also
                        // falls back to -1, so both cases skip the update.
                        val index = rvAdapter?.data?.indexOfFirst { item ->
                            it.postId == item.postId
                        } ?: -1
                        if (index >= 0) {
                            rvAdapter?.data?.get(index)?.postCommentsNumber = it.commentCount
                            rvAdapter?.data?.get(index)?.postLikes = it.endorseCount
                            rvAdapter?.data?.get(index)?.isLike = it.isLike
                            rvAdapter?.notifyItemChanged(index)
                        }
                    }
            }
        }
    }

    override fun getViewModel(): BaseCommunityViewModel<CommunityPostItemBean> {
        return homeViewModel
    }

    override fun loadData(refresh: Boolean) {
        // A missing user_id argument, or null arguments, sends an empty string as the user id.
        homeViewModel.getPageData(
            refresh,
            CommunityV3Constant.Type.POST.value,
            arguments?.getString("user_id", "") ?: "",
            "",
            "2"
        )
    }

    override fun getAdapter(): BaseQuickAdapter<CommunityPostItemBean, BaseViewHolder> {
        return CommunityPostAdapterV3().apply {
            // The fragment itself is handed to go, so the detail result can come back to this
            // fragment's onActivityResult.
            setOnItemClickListener { _, _, position ->
                CommunityPostDetailActivity.go(
                    this@CommunityPostItemFragment,
                    data[position].postId
                )
            }

            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.tv_like_num , R.id.img_like -> {
                        if(BluettiUtils.isChinese()) return@setOnItemChildClickListener
                        val item = data[position]
                        // The view's selected state decides the direction: selected means the post
                        // is currently liked, so the tap unlikes it.
                        val selected = view.isSelected
                        if(selected){
                            unLike(item.postId) { // 已点赞,当前是取消点赞
                                item.isLike = false
                                // A null count is treated as 1, so it drops to 0; for example 5
                                // becomes 4, and 0 stays at 0 through coerceAtLeast.
                                item.postLikes = ((item.postLikes ?: 1) - 1).coerceAtLeast(0)
                                data[position] = item
                                notifyItemChanged(position)
                            }
                        }else{
                            like(item.postId) {
                                item.isLike = true
                                // A null count is treated as 0, so it becomes 1; for example 4
                                // becomes 5, and coerceAtLeast keeps the result at 1 or more.
                                item.postLikes = ((item.postLikes ?: 0) + 1).coerceAtLeast(1)
                                data[position] = item
                                notifyItemChanged(position)
                            }
                        }
                    }
                }
            }
        }
    }
}
