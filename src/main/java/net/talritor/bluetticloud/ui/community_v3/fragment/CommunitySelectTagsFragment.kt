/*
 * Shows the community tags as a single-choice list and hands the chosen tag back to the
 * create-post flow. Tags come from the shared CommunityCreatePostLifeViewModel: loadData asks it
 * for tags, and dataObserve receives its list, keeps only type "0" entries and gives the adapter
 * copies. Taps on rows toggle isSel on those copies. A confirm button added to the root at runtime
 * collects the selected ids into selTag and then leaves the screen. Pull-to-refresh and paging are
 * both turned off.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.graphics.Typeface
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityCreatePostLifeViewModel
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CommunitySelectTagsFragment : BaseRefreshLoadMoreListFragment<CommunityLabelBean>() {
    // Shared with the hosting activity so the selected tags reach the create-post screen
    private val createViewModel: CommunityCreatePostLifeViewModel by sharedViewModel()

    override fun getTitle(): String {
        return getString(R.string.v3_community_title_tag)
    }

    override fun getViewModel(): BaseCommunityViewModel<CommunityLabelBean> {
        return createViewModel
    }

    override fun getAdapter(): BaseQuickAdapter<CommunityLabelBean, BaseViewHolder> {
        return object :
            BaseQuickAdapter<CommunityLabelBean, BaseViewHolder>(R.layout.v3_communit_tags_list_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: CommunityLabelBean) {
                holder.getView<TextView>(R.id.tv_tag).isSelected = item.isSel
                holder.getView<TextView>(R.id.tv_tag).text = item.labelName
            }
        }
    }

    override fun dataObserve(list: List<CommunityLabelBean>) {
        // Copying each bean means the isSel changes made by taps land on the adapter's objects,
        // not on the beans held in the view model's list.
        rvAdapter?.setList(list.filter { it.type == "0" }
            .map { it.copy() })
    }

    override fun initView() {
        super.initView()
        confirmView()
        rvAdapter?.apply {
            setOnItemClickListener { adapter, view, position ->
                val data = this.data[position]
                // Selection is single-choice: tapping the selected row clears it and leaves
                // nothing selected, while any other tap clears every row first. For example, with
                // A selected, tapping B leaves only B selected, and tapping B again leaves none.
                if (data.isSel) {
                    data.isSel = false
                } else {
                    this.data.forEach {
                        it.isSel = false
                    }
                    data.isSel = true
                }
                // The whole list is redrawn because one tap can change two rows, the old selection
                // and the new one.
                notifyDataSetChanged()
            }
            setEmptyView(
                PlaceHolderView(requireContext()).apply {
                    setMessage(R.string.v3_community_no_data)
                }
            )
        }
        // Pull-to-refresh is turned off, so tags load only through loadData.
        binding.swipeRefreshLayout.isEnabled = false
    }

    private fun confirmView() {
        val container = binding.root
        val confirmationBtn: TextView = TextView(requireContext()).apply {
            text = getString(R.string.v3_community_selected)
            this.textSize = 16f
            setBackgroundResource(R.drawable.btn_primary_bg_selector_v3)
            gravity = Gravity.CENTER
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(
                requireActivity().getThemeAttr(
                    R.attr.btnPrimary_textColor_normal
                ).data
            )
            // These constraints pin the 48dp button to the bottom of the parent, with 16dp side
            // margins and 40dp above the bottom edge.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                dp2px(48)
            ).apply {
                this.marginStart = dp2px(16)
                this.marginEnd = dp2px(16)
                this.bottomMargin = dp2px(40)
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            setOnClickListener {
                // Sends the selected ids as strings. By the click rule this list holds zero or one
                // id, and it is empty when the adapter is null.
                createViewModel.selTag(rvAdapter?.data?.filter { it.isSel }?.map { it.id.toString() } ?: emptyList())
                requireActivity().onBackPressed()
            }
        }
        container.addView(confirmationBtn)
    }

    override fun loadData(refresh: Boolean) {
        // The refresh flag is ignored. Tags are fetched only when the view model holds none, so
        // reopening this screen reuses tags that are already loaded.
        if (createViewModel.listLivedata.value.isNullOrEmpty()) {
            createViewModel.getTags()
        }
    }

    override fun onRefreshListener() {
        createViewModel.getTags()
    }

    /**
     * Returning false reports that there are no further pages to load.
     */
    override fun loadMore(): Boolean {
        return false
    }
}
