/*
 * Fills the community news list on top of the shared refresh-and-load-more list base. It supplies
 * the base with the news view model, an item adapter and the loadData callback, which forwards the
 * refresh flag to the view model. Each row shows a cover image resolved from its photo id through
 * EnvManager, the title, the content and a formatted report date. A tap navigates to the detail
 * destination with a page title and the item id.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.V3CommunityNewsListItemBinding
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityEventBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityNewsViewModel
import net.talritor.bluetticloud.utils.TimeUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The news list of the community; a tap opens the news in CommunityNewsDetailFragment.
 */
class CommunityNewsFragment : BaseRefreshLoadMoreListFragment<CommunityEventBean>() {
    private val newsViewModel: CommunityNewsViewModel by viewModel()

    override fun getTitle(): String = getString(R.string.v3_community_home_news)

    /**
     * The base class reads its paging state from this view model, so it must be the same instance
     * that loadData calls.
     */
    override fun getViewModel(): BaseCommunityViewModel<CommunityEventBean> = newsViewModel

    override fun initView() {
        super.initView()
        // The adapter shows this placeholder while the list holds no items. When rvAdapter is
        // null, no empty view is set.
        rvAdapter?.setEmptyView(PlaceHolderView(requireContext()).apply {
            setMessage(R.string.v3_community_no_data)
        })
    }

    override fun getAdapter(): BaseQuickAdapter<CommunityEventBean, BaseViewHolder> {
        return object :
            BaseQuickAdapter<CommunityEventBean, BaseViewHolder>(R.layout.v3_community_news_list_item),
            LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: CommunityEventBean) {
                with(V3CommunityNewsListItemBinding.bind(holder.itemView)) {
                    // A null coverPhoto passes null to bluettiLoadUrl instead of an id-derived
                    // URL.
                    img.bluettiLoadUrl(item.coverPhoto?.let { EnvManager.getUrlForId(it) })
                    tvTitle.text = item.title
                    tvDesc.text = item.content
                    // reportTime holds epoch milliseconds as text. A null or non-numeric value
                    // leaves the date null. The d/M/yyyy pattern prints the day and month without
                    // leading zeros.
                    tvDate.text = item.reportTime?.toLongOrNull()?.let { TimeUtils.millis2String(it, "d/M/yyyy") }
                    // The listener is set again on every bind, so a recycled row always opens the
                    // item it currently shows.
                    root.setOnClickListener {
                        findNavController().navigate(
                            R.id.communityNewsDetailFragment, bundleOf(
                                "community_detail_page" to getString(R.string.v3_community_news_detail),
                                "community_detail_id" to item.id
                            )
                        )
                    }
                }
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        newsViewModel.getData(refresh)
    }
}
