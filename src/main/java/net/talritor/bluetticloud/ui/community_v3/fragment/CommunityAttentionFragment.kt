/*
 * Shows a paged list of users tied to one user: the people they follow when the "type" argument is
 * "1", otherwise their fans. The fragment copies "user_id" and "type" from its arguments into the
 * view model before the base class builds its views. The title, the row rendering, the paging and
 * the analytics all read that same view model state afterwards. The adapter draws each row and
 * reports taps on its follow button, which the fragment turns into a follow or, after a
 * confirmation dialog, an unfollow. Tapping a whole row opens that user's profile.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityAttentionListItemBinding
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityAttentionFansItemBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityAttentionFansViewmodel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class CommunityAttentionFragment : BaseRefreshLoadMoreListFragment<CommunityAttentionFansItemBean>() {

    private val fansViewModel by viewModel<CommunityAttentionFansViewmodel>()

    override fun getTitle(): String {
        // Only "1" gives the attention title; any other value, including an unset type, gives the
        // fans title.
        return getString(if (fansViewModel.type == "1") R.string.v3_community_attention else R.string.v3_community_fans)
    }


    override fun getViewModel(): BaseCommunityViewModel<CommunityAttentionFansItemBean> {
        return fansViewModel
    }

    override fun getAdapter(): BaseQuickAdapter<CommunityAttentionFansItemBean, BaseViewHolder> {
        return AttentionAdapter(R.layout.v3_community_attention_list_item)
    }

    inner class AttentionAdapter(layoutResId: Int) :
        BaseQuickAdapter<CommunityAttentionFansItemBean, BaseViewHolder>(layoutResId), LoadMoreModule {

        init {
            // Registering the button here routes its taps to the item-child listener set in
            // initData instead of the whole-row listener.
            addChildClickViewIds(R.id.tv_follow)
        }

        override fun convert(holder: BaseViewHolder, item: CommunityAttentionFansItemBean) {
            V3CommunityAttentionListItemBinding.bind(holder.itemView).apply {
                ivAvatar.bluettiLoadUrl(item.avatar)
                tvName.text = item.nickName
                // Outside your own list, and in Chinese, the button stays hidden, though its text
                // and colour are still set below when isMine is true.
                tvFollow.isVisible = fansViewModel.isMine && !BluettiUtils.isChinese()
                if (fansViewModel.isMine) {

                    // A null, empty or "1" status reads as followed; any other value, such as "0",
                    // reads as follow.
                    tvFollow.text =
                        getString(if (item.attentionStatus.isNullOrEmpty() || item.attentionStatus == "1") R.string.v3_community_followed else R.string.v3_community_follow)

                    // Only status "0" selects the button, and the selected state picks both the
                    // primary text colour and, in initData, which action a tap takes.
                    tvFollow.isSelected = item.attentionStatus == "0"
                    tvFollow.setTextColor(
                        context.getThemeAttr(if (tvFollow.isSelected) R.attr.app_color_primary else R.attr.app_textColor_secondary).data
                    )

                    // On the "2" list, status "1" swaps the text for the icon. Every other status
                    // shows the follow text, replacing the label chosen above.
                    if (fansViewModel.type == "2") {
                        if (item.attentionStatus == "1") {
                            tvFollow.text = ""
                            ivFollow.isVisible = true
                        } else {
                            ivFollow.isVisible = false
                            tvFollow.text = getString(R.string.v3_community_follow)
                        }

                    } else {
                        ivFollow.isVisible = false
                    }

                } else {
                    ivFollow.isVisible = false
                }
            }
        }

    }

    override fun loadData(refresh: Boolean) {
        fansViewModel.getData(refresh)
    }

    override fun initView() {
        arguments?.getString("user_id")?.apply {
            fansViewModel.userId = this
            // isMine compares against the signed-in user's id; without a "user_id" argument both
            // fields keep their view model defaults.
            fansViewModel.isMine = this == BluettiUtils.getUserId()
        }
        arguments?.getString("type")?.apply {
            fansViewModel.type = this
        }
        // Runs after the arguments are copied so the base setup already sees the right userId and
        // type.
        super.initView()

    }

    override fun initData() {
        super.initData()
        rvAdapter?.setOnItemChildClickListener { adapter, v, position ->
            if (CommonUtils.isFastClicked(500)) {
                return@setOnItemChildClickListener
            }
            if (v.id == R.id.tv_follow) {
                // A selected button follows at once and shows a toast on success; otherwise the
                // unfollow runs only after the user confirms the dialog, with no toast.
                if (v.isSelected) {
                    fansViewModel.follow(true, position) {
                        XToastUtils.show(requireActivity(), getString(R.string.v3_community_followed1))
                    }
                } else {
                    ShowDialogUtils.showCommonDialog(
                        requireContext(),
                        message = getString(R.string.v3_community_unfollow_dialog),
                        positiveText = getString(R.string.v3_community_confirm),
                        negativeText = getString(R.string.v3_community_cancel)
                    ) {
                        fansViewModel.follow(false, position)
                    }
                }
            }
        }
        rvAdapter?.setOnItemClickListener { adapter, view, position ->
            rvAdapter?.data?.get(position)?.apply {
                NavContainerActivity.startCommunityFragment(
                    requireContext(),
                    R.id.communityUserInfoFragment,
                    bundleOf("user_id" to userId)
                )
            }

        }

        // The placeholder appears whenever the list has no rows.
        rvAdapter?.setEmptyView(PlaceHolderView(requireContext()).apply {
            setMessage(R.string.v3_community_no_data)
        })
    }

    override fun onResume() {
        super.onResume()
        // The screen name follows the same rule as the title, so "1" logs the watch list and every
        // other type logs the fan list.
        AnalyticsUtils.screenView(if (fansViewModel.type == "1") "watch_list" else "fan_list")
    }

}
