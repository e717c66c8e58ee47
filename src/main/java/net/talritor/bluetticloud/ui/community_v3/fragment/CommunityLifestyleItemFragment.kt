/*
 * Shows one user's lifestyle posts in a two-column staggered grid, with refresh and load-more
 * driven by the base list fragment through loadData and homeViewModel. Each cell draws a cover
 * image, a play tag for videos, formatted reply and like counts, and opens post detail on tap.
 * Like taps go through likeVM behind a loading dialog, and the row changes only after the server
 * reports success. Edits made on the detail screen come back through onActivityResult and are
 * merged into rows by postId. An edited-post event reloads the list from the first page.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity
import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityLifestyleGridItemBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityPostItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityHomeViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityUserInfoViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.utils.NumberUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityLifestyleItemFragment : BaseRefreshLoadMoreListFragment<CommunityPostItemBean>() {

    /**
     * Scoped to this fragment by viewModel(), unlike userVM, which sharedViewModel() ties to the
     * hosting activity.
     */
    private val likeVM: CommunityV3ViewModel by viewModel()


    /**
     * Receives the lifestyle post count in initData so the host can show it.
     */
    private val userVM: CommunityUserInfoViewModelV3 by sharedViewModel()
    private val homeViewModel: CommunityHomeViewModelV3 by viewModel()
    override fun getTitle() = ""

    override fun getViewModel(): BaseCommunityViewModel<CommunityPostItemBean> {
        return homeViewModel
    }

    override fun getAdapter(): BaseQuickAdapter<CommunityPostItemBean, BaseViewHolder> {
        return object :
            BaseQuickAdapter<CommunityPostItemBean, BaseViewHolder>(R.layout.v3_community_lifestyle_grid_item),
            LoadMoreModule {

            init {
                // Registering these ids sends taps on the like icon and count to
                // setOnItemChildClickListener below, not to the root click listener.
                addChildClickViewIds(
                    R.id.tv_like,
                    R.id.iv_like
                )
            }

            override fun convert(holder: BaseViewHolder, item: CommunityPostItemBean) {
                val binding = V3CommunityLifestyleGridItemBinding.bind(holder.itemView)
                // A mediaType of "2" means a video, so the cover photo is loaded and the play tag
                // shown. Other types load imgUrl. A null id passes null to the loader.
                if (item.mediaType == "2") {
                    binding.ivVideoPlayTag.visibility = View.VISIBLE
                    binding.img.bluettiLoadUrl(item.coverPhoto?.run {
                        EnvManager.getUrlForId(
                            this
                        )
                    })
                } else {
                    binding.ivVideoPlayTag.visibility = View.GONE
                    binding.img.bluettiLoadUrl(item.imgUrl?.run { EnvManager.getUrlForId(this) })
                }
                binding.imgUser.visibility = View.GONE
                binding.tvUser.visibility = View.GONE
                binding.ivReplies.visibility = View.VISIBLE
                binding.tvReplies.visibility = View.VISIBLE
                // commentariesNumber is stored as text and parsed here. Counts below 1,000,000 use
                // formatK1 and larger ones use formatM1, so 999999 goes to formatK1 and 1000000 to
                // formatM1. A null count shows "0".
                binding.tvReplies.text = item.commentariesNumber?.run {
                    val count = Integer.parseInt(this)
                    if (count < 1000000) {
                        NumberUtils.formatK1(count)
                    } else NumberUtils.formatM1(count)
                } ?: "0"
                binding.tvTitle.text = item.postTitle
                binding.tvLike.text = item.postLikes?.run {
                    if (this < 1000000) {
                        NumberUtils.formatK1(this)
                    } else NumberUtils.formatM1(this)
                } ?: "0"
                // isSelected mirrors isLike, and a null isLike counts as not liked. The click
                // handler reads view.isSelected to choose between like and unlike, so this binding
                // decides the direction of each toggle.
                binding.ivLike.isSelected = item.isLike == true
                binding.tvLike.isSelected = item.isLike == true

                // Set again on every bind, so the listener always captures the item currently
                // shown in this holder.
                binding.root.setOnClickListener {
                    CommunityPostDetailActivity.go(this@CommunityLifestyleItemFragment, item.postId)
                }
            }
        }.apply {
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_like,
                    R.id.tv_like,
                    -> {
                        // When BluettiUtils.isChinese() returns true, like taps are ignored.
                        if (BluettiUtils.isChinese()) {
                            return@setOnItemChildClickListener
                        }
                        // This same object is changed in the callback once the request succeeds,
                        // and it is then written back to data.
                        val item = data[position]
                        if (view.isSelected) {
                            unLike(item.postId) {
                                item.isLike = false
                                // A null count is treated as 1, so it becomes 0. coerceAtLeast(0)
                                // keeps a stored 0 from dropping to -1.
                                item.postLikes =
                                    (((item.postLikes) ?: 1) - 1).coerceAtLeast(0)
                                data[position] =
                                    item
                                // Rebinds the row, so convert redraws the count and the selected
                                // state.
                                notifyItemChanged(position)
                            }
                        } else {
                            like(item.postId) {
                                item.isLike = true
                                // A null count becomes 1. coerceAtLeast(1) guarantees a liked post
                                // never shows fewer than one like.
                                item.postLikes = (((item.postLikes) ?: 0) + 1)
                                    .coerceAtLeast(1)
                                data[position] =
                                    item
                                notifyItemChanged(position)
                            }
                        }
                    }
                    else -> {

                    }
                }

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.show("onActivityResult: data, $data")
        // Only a successful result for the detail request that carries an Intent is merged.
        if (resultCode == Activity.RESULT_OK && requestCode == CommunityV3Constant.REQUEST_CODE_DETAIL && data != null) {
            // Each DetailBean is applied to the row with the same postId. Entries whose post is
            // not in the list give -1 and are skipped.
            val result = data.getParcelableArrayListExtra<DetailBean>("detail_data")
            result?.forEach { res ->
                val position =
                    rvAdapter?.data?.indexOfFirst { res.postId == it.postId } ?: -1
                if (position >= 0) {
                    // Converted to text because the row stores the reply count as a string, which
                    // convert parses back.
                    rvAdapter!!.data[position].commentariesNumber = res.commentCount.toString()
                    rvAdapter!!.data[position].postLikes = res.endorseCount
                    rvAdapter!!.data[position].isLike = res.isLike
                    rvAdapter!!.notifyItemChanged(position)
                }
            }
        }
    }


    /**
     * Shows the dialog and observes the endorse result with this fragment as owner. On error it
     * closes the dialog and toasts the message. On success it closes the dialog and runs callback.
     * Any other result state is ignored, so the dialog stays open.
     */
    private fun like(postId: String, callback: () -> Unit) {
        loadingDialog.show()
        likeVM.endorse(postId, "2").observe(this) {
            when (it) {
                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), msg)
                }

                is ApiResult.Success -> {
                    loadingDialog.close()
                    callback()
                }
                else -> {}
            }
        }
    }

    /**
     * Same flow as like, using cancelEndorse. The row is reverted only through callback, after
     * success.
     */
    private fun unLike(postId: String, callback: () -> Unit) {
        loadingDialog.show()
        likeVM.cancelEndorse(postId).observe(this) {
            when (it) {
                is ApiResult.Error -> {
                    val msg = it.exception.msg.toString()
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(), msg)
                }

                is ApiResult.Success -> {
                    loadingDialog.close()
                    callback()
                }
                else -> {}
            }
        }
    }

    /**
     * Requests a page of LIFE posts for the "user_id" argument, or an empty id when it is absent.
     * refresh decides whether paging restarts.
     */
    override fun loadData(refresh: Boolean) {
        homeViewModel.getPageData(
            refresh,
            CommunityV3Constant.Type.LIFE.value,
            arguments?.getString("user_id", "") ?: "", "",
            "2"
        )
    }

    override fun initData() {
        super.initData()
        // Forwards each count from homeViewModel to the shared userVM.
        homeViewModel.countLiveData.observe(viewLifecycleOwner) {
            userVM.lifestyleCountLiveData.postValue(it)
        }
        rvAdapter?.setEmptyView(PlaceHolderView(requireContext()).apply {
            setMessage(
                R.string.v3_community_no_data
            )
        })
        // A true value reloads from the first page and scrolls to the top. A false value is
        // ignored.
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java)
            .observe(this.viewLifecycleOwner) { hasEdited ->
                if (hasEdited) {
                    loadData(true)
                    binding.rvContent.scrollToPosition(0)
                }
            }
    }

    override fun initView() {
        // Set before super.initView(), so the two-column vertical grid is in place before the base
        // setup runs.
        binding.rvContent.layoutManager =
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {})
        super.initView()
    }
}
