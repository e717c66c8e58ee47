/*
 * Shows the community home screen: a banner carousel, a stack of notice cards placed as list
 * headers, and a post list, each filled by observing its own LiveData from the view model.
 * Pull-to-refresh puts in a new list adapter and then refetches all three, so notices and posts
 * are rebuilt from nothing. The refresh spinner is cleared by whichever response arrives first.
 * Tapping a post or a notice line opens the post detail screen, and an OK result from it reloads
 * only the posts.
 */
package net.talritor.bluetticloud.ui.community_v2.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.CommunityHomeFragmentBinding
import net.talritor.bluetticloud.databinding.CommunityHomeItemNoticeBinding
import net.talritor.bluetticloud.ui.community_v2.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v2.adapter.CommunityHomeAdapter
import net.talritor.bluetticloud.ui.community_v2.bean.CommunityHomeBean
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityHomeViewModel
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommunityHomeFragment : Fragment(R.layout.community_home_fragment) {

    private lateinit var binding: CommunityHomeFragmentBinding

    private lateinit var detailAdapter: CommunityHomeAdapter

    /**
     * Created on the first non-empty banner response; later responses only swap its data, so the
     * adapter and lifecycle observer are attached to the banner view once.
     */
    private var bannerAdapter: BannerImageAdapter<CommunityHomeBean>? = null

    private val viewModel: CommunityHomeViewModel by viewModel()

    //广播通告
    private var noticeIconIds = mutableListOf<Int>(R.attr.community_home_notice, R.attr.community_home_activities, R.attr.community_home_gifts)
    /**
     * The three lists are read in parallel: notice card i uses entry i % 3 of each, so a fourth
     * card reuses the first card's icon, background and text color. Icons and text colors are
     * theme attributes resolved when the card is built, while backgrounds are plain drawable ids.
     */
    private var noticeBgIds = mutableListOf(
        R.drawable.bg_community_home_notice1,
        R.drawable.bg_community_home_notice2,
        R.drawable.bg_community_home_notice3
    )
    private var noticeTextIds = mutableListOf(R.attr.app_color_primary, R.attr.app_color_error, R.attr.app_color_warn)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before initView and initData because both, and every observer, read binding.
        binding = CommunityHomeFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    fun initView() {

        // Refresh replaces the adapter instead of clearing it, which also drops the old notice
        // headers and empty view; getPostsData then sees no empty view and sets the placeholder
        // again on the new adapter.
        binding.swipeRefreshLayout.setOnRefreshListener {
            detailAdapter = CommunityHomeAdapter(arrayListOf<CommunityHomeBean>()) {
                gotoDetail(it)
            }
            // Keeps the notice headers visible next to the placeholder when there are no posts.
            detailAdapter.headerWithEmptyEnable = true
            binding.recyclerView.adapter = detailAdapter
            homeData()
        }
        // Shows the spinner for the first load, which initData starts right after this method.
        binding.swipeRefreshLayout.isRefreshing = true
        detailAdapter = CommunityHomeAdapter(arrayListOf<CommunityHomeBean>()) {
            gotoDetail(it)
        }
        detailAdapter.headerWithEmptyEnable = true
        binding.recyclerView.adapter = detailAdapter

    }


    fun initData() {
        homeData()
    }

    //banner数据
    private fun setBanner(banners: List<CommunityHomeBean>) {
        if (bannerAdapter == null) {
            bannerAdapter = object : BannerImageAdapter<CommunityHomeBean>(banners) {

                override fun onBindView(
                    holder: BannerImageHolder,
                    data: CommunityHomeBean,
                    position: Int,
                    size: Int
                ) {

                    holder.imageView.run {
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        bluettiLoadUrl(data.appImg, context.getThemeAttr(R.attr.shop_img_placeholder_banner).resourceId)

                    }

                    holder.imageView.setOnClickListener {
                    }

                }
            }

            binding.banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(this) //添加生命周期观察者
        } else {
            // Reached on later banner responses, including each refresh, so only the data changes.
            bannerAdapter!!.setDatas(banners)
        }
    }

    private fun homeData() {
        getBannerData()
        getNoticeData()
        getPostsData()
    }


    private fun getBannerData() {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.homeBannerData().observe(
            viewLifecycleOwner
        ) { res ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (res is ApiResult.Success) {
                val data = res.data
                // A null or empty list hides the banner; any adapter created earlier keeps its old
                // items while hidden.
                if (data != null && data.isNotEmpty()) {
                    binding.banner.visibility = View.VISIBLE
                    setBanner(data)
                } else {
                    binding.banner.visibility = View.GONE
                }
            } else if (res is ApiResult.Error) {
                res.exception.msg.toString()
            }
        }
    }

    private fun getNoticeData() {
        viewModel.homeNoticeData().observe(
            viewLifecycleOwner
        ) { res ->
            binding.swipeRefreshLayout.isRefreshing = false
            if (res is ApiResult.Success) {
                var i = 0
                // Old headers are removed first so a repeated response does not stack duplicate
                // cards.
                detailAdapter.removeAllHeaderView()
                res.data?.forEach { notice ->
                    val itemBinding = CommunityHomeItemNoticeBinding.inflate(layoutInflater)
                    itemBinding.title.text = notice.name
                    // When the fragment has no activity, the card keeps its layout defaults for
                    // icon, color and background but is still added.
                    activity?.let { activity ->
                        itemBinding.img.setImageResource(activity.getThemeAttr(noticeIconIds[i % 3]).resourceId)
                        itemBinding.title.setTextColor(activity.getThemeAttr(noticeTextIds[i % 3]).data)
                        itemBinding.itemContent.setBackgroundResource(noticeBgIds[i % 3])
                    }

                    // Each card gets its own adapter holding that notice's discourseNotices;
                    // tapping a line opens that item's detail just as a post tap does.
                    itemBinding.rvMarquee.adapter = object :
                        BaseQuickAdapter<CommunityHomeBean, BaseViewHolder>(R.layout.community_home_item_marquee) {
                        override fun convert(holder: BaseViewHolder, item: CommunityHomeBean) {
                            holder.getViewOrNull<TextView>(R.id.tv_text)?.text = item.name
                            holder.getViewOrNull<TextView>(R.id.tv_text)
                                ?.setOnClickListener(View.OnClickListener {
                                    gotoDetail(item)
                                })
                        }
                    }.apply { setList(notice.discourseNotices) }
                    detailAdapter.addHeaderView(itemBinding.root)
                    i++

                }
            } else if (res is ApiResult.Error) {
                res.exception.msg.toString()
            }
        }
    }

    //首页列表
    private fun getPostsData() {
        viewModel.homePostData().observe(
            viewLifecycleOwner
        ) { res ->
            binding.swipeRefreshLayout.isRefreshing = false

            // The placeholder is attached only when the first post response arrives, so it does
            // not appear during the initial load.
            if (!detailAdapter.hasEmptyView()) {
                detailAdapter.setEmptyView(R.layout.layout_place_holder_view)
            }
            if (res is ApiResult.Success) {
                val data = res.data
                // Null data leaves the current list unchanged.
                if (data != null) {
                    detailAdapter.setList(data)
                }
            } else if (res is ApiResult.Error) {
                res.exception.msg.toString()
            }
        }
    }

    /**
     * The post id travels as the "postId" extra, and the launch goes through activityResult so the
     * returned result can be handled.
     */
    internal fun gotoDetail(item: CommunityHomeBean) {
        val intent = Intent(activity, CommunityPostDetailActivity::class.java)
        intent.putExtra("postId", item.postId)
        activityResult.launch(intent)
    }

    /**
     * Registered in a property initializer, which runs while the fragment is constructed, as the
     * Activity Result API requires registration before the fragment is created.
     */
    private val activityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == Activity.RESULT_OK) {
                // Only the posts are reloaded; the banner and notice cards stay as they were.
                getPostsData()
            }
        }

}
