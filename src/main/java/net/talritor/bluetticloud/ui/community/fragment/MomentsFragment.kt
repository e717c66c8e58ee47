/*
 * Shows a swipe-refreshable list of InvitationBean posts from viewModel.userFollowersPost, with an
 * empty view when the list has no items. Each row's thumb control calls viewModel.give and updates
 * both the bean and the row's count text in place. Tapping a row opens MomentsWebViewActivity with
 * the bean and its position. When that activity returns its result code, the thumb fields it sends
 * back are copied into the same list item and the row is redrawn.
 */
package net.talritor.bluetticloud.ui.community.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BaseFrag
import net.talritor.bluetticloud.databinding.CommunityMomentsFragmentBinding
import net.talritor.bluetticloud.ui.community.activity.MomentsWebViewActivity
import net.talritor.bluetticloud.ui.community.adapter.MomentsAdapter
import net.talritor.bluetticloud.ui.community.bean.BeanQstFollowers
import net.talritor.bluetticloud.ui.community.bean.BeanThumb
import net.talritor.bluetticloud.ui.community.bean.GiveBean
import net.talritor.bluetticloud.ui.community.bean.InvitationBean
import net.talritor.bluetticloud.ui.community.data.viewmodel.ModelCommunity
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class MomentsFragment : BaseFrag(R.layout.community_moments_fragment), View.OnClickListener {
    val viewModel: ModelCommunity by viewModel()
    private lateinit var binding: CommunityMomentsFragmentBinding
    lateinit var momentsAdapter: MomentsAdapter

    override fun onViewCreated(v: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated, so binding exists for anything that call goes on to run.
        binding = CommunityMomentsFragmentBinding.bind(v)
        super.onViewCreated(v, savedInstanceState)
    }

    /**
     * Each call starts a new observation; every emitted list stops the refresh spinner, goes to
     * the adapter and decides whether the empty layout shows.
     */
    private fun listByTopicIdPage() {
        viewModel.userFollowersPost(BeanQstFollowers())
            .observe(viewLifecycleOwner, Observer { data ->
                binding.swipeRefreshLy.isRefreshing = false
                momentsAdapter.submitList(data)

                if (data.size > 0)
                    binding.layoutEmpty.layout2.visibility = View.GONE
                else
                    binding.layoutEmpty.layout2.visibility = View.VISIBLE
            })
    }


    private fun addMoveThumb(data: InvitationBean, v: View) {
        // Sends the state the tap asks for, which is the opposite of the view's current selection.
        viewModel.give(BeanThumb(data.postId, !v.isSelected))
            .observe(this@MomentsFragment, Observer<ApiResult<GiveBean>> {
                when (it) {
                    is ApiResult.Success -> {
                        val tvThumbQty = v as TextView
                        val value = it.data?.value
                        // A reply of 0 or 1 counts as liked, and the count only rises when the
                        // view was not already selected, so a repeated reply cannot add twice:
                        // thumbQty "5" becomes "6".
                        if (value == 0 || value == 1) {
                            if (!v.isSelected) {
                                v.isSelected = true
                                data.thumbByUser = true
                                data.thumbQty = (data.thumbQty.toInt() + 1).toString()
                                tvThumbQty.text = (tvThumbQty.text.toString().toInt() + 1)
                                    .toString()
                            }
                        } else if (value == -1) {
                            // A reply of -1 counts as unliked and lowers both the bean's count and
                            // the shown count.
                            v.isSelected = false
                            data.thumbByUser = false
                            data.thumbQty = (data.thumbQty.toInt() - 1).toString()
                            // The shown count stays at zero rather than going negative: "0" stays
                            // 0, while "3" becomes 2.
                            tvThumbQty.text =
                                (if (tvThumbQty.text?.toString()?.toInt() == 0) 0 else tvThumbQty.text?.toString()
                                    ?.toInt()?.minus(1)).toString()
                        }
                    }
                    else -> {}
                }
            })
    }

    override fun initView(v: View) {
        binding.swipeRefreshLy.setColorSchemeResources(R.color.colorPrimary);
        binding.swipeRefreshLy.setOnRefreshListener {
            loadData()
        }
        (binding.rvContent.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The first lambda handles thumb taps; the second handles row taps by passing the bean and
        // its adapter position to MomentsWebViewActivity.
        momentsAdapter = MomentsAdapter(activity as Activity, { data, v ->
            addMoveThumb(data, v)
        })
        { moments, position ->
            val intent = Intent(context, MomentsWebViewActivity::class.java)
            LogUtils.show("position " + position)
            intent.putExtra("bean", moments as Serializable)
            intent.putExtra("position", position)
            start.launch(intent)
        }
        binding.rvContent.adapter = momentsAdapter

    }

    /**
     * Registered in a field initializer, which runs before the fragment is created, as the
     * Activity Result API requires.
     */
    val start: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == MomentsWebViewActivity.RESULT_CODE) {
                // position indexes the adapter's current list, and the returned bean carries the
                // updated thumb state.
                val position = it.data?.getIntExtra("position", -1) ?: 0
                val newData = it.data?.getSerializableExtra("bean") as InvitationBean?
                LogUtils.show("position " + position)
                var data = momentsAdapter.currentList?.get(position)
                // Only thumbQty and thumbByUser are copied into the list's own object, and the row
                // is redrawn from it.
                if (data != null && newData != null) {
                    data.thumbQty = newData.thumbQty
                    data.thumbByUser = newData.thumbByUser
                }
                momentsAdapter.notifyItemChanged(position)
            }
        }


    override fun initData() {
        loadData()
    }

    /**
     * Shared by the first load and the swipe-to-refresh listener.
     */
    private fun loadData() {
        listByTopicIdPage()
    }

    override fun onClick(v: View) {

    }
}
