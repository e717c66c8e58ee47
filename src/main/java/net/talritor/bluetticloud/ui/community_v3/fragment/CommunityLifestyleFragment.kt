/*
 * Shows the community lifestyle feed as a two-column staggered grid of posts, with a header
 * holding a banner carousel and a row of category labels. Data comes from
 * CommunityLifestyleViewModel through live data: labels fill the category row, and each banner
 * result rebuilds and reinstalls the grid header. Tapping the heart on a post calls
 * CommunityV3ViewModel and changes the item in place only after the request succeeds. Outside
 * China a floating publish button opens the video or image picker and passes the choice to the
 * post creation screen. Like counts are also synced from the detail screen's result and refreshed
 * after a post is edited.
 */
package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.youth.banner.indicator.CircleIndicator

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.databinding.V3CommunityLifestyleGridHeaderBinding
import net.talritor.bluetticloud.helper.BluettiMedia
import net.talritor.bluetticloud.helper.OnPictureSelectorListener
import net.talritor.bluetticloud.helper.PictureSelectorHelper
import net.talritor.bluetticloud.helper.engine.GlideEngine
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityLifestyleAdapter
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLifestyleItemBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.BaseCommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityCreatePostLifeViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityLifestyleViewModel
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.main.adapter.MyBannerAdapter
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.utils.DensityUtil
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.dp2px
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult

import unnamed.AnalyticsUtils

class CommunityLifestyleFragment :
    BaseRefreshLoadMoreListFragment<CommunityLifestyleItemBean>() {

    /**
     * Fragment-scoped view model that supplies the feed pages, the labels and the banners.
     */
    private val lifestyleViewModel: CommunityLifestyleViewModel by viewModel()

    /**
     * Obtained with Koin's sharedViewModel, so it lives in the host activity's scope and can be
     * shared with other fragments there; only its whitelist flag is used here.
     */
    private val viewModelPostLife: CommunityCreatePostLifeViewModel by sharedViewModel()
    /**
     * Whether the user may also publish video; it stays false until isWhiteLiveData emits, so the
     * publish button offers only images until then.
     */
    private var isWhiteList = false

    private val likeVM by viewModel<CommunityV3ViewModel>()

    /**
     * Starts empty and keeps its identity across header rebuilds; setBanner swaps in each new
     * banner list with setDatas.
     */
    private val bannerAdapter = MyBannerAdapter(emptyList())

    private val categoryAdapter =
        object : BaseQuickAdapter<CommunityLabelBean, BaseViewHolder>(
            R.layout.guide_video_category_item,
            null
        ) {
            // Highlights the selected label with the primary colour and shows its underline; other
            // labels get the theme's secondary text colour and no underline.
            override fun convert(holder: BaseViewHolder, item: CommunityLabelBean) {
                holder.getView<TextView>(R.id.tv_category).text = item.labelName ?: ""
                holder.getView<TextView>(R.id.tv_category)
                holder.getView<TextView>(R.id.tv_category).setTextColor(
                    if (item.isSel) ContextCompat.getColor(
                        requireContext(),
                        R.color.app_color_primary
                    ) else (requireContext().getThemeAttr(R.attr.app_textColor_secondary).data)
                )
                holder.getView<View>(R.id.line).visibility = if (item.isSel) View.VISIBLE else View.GONE
            }
        }

    override fun getTitle(): String = getString(R.string.v3_community_home_lifestyle)

    override fun getViewModel(): BaseCommunityViewModel<CommunityLifestyleItemBean> {
        return lifestyleViewModel
    }

    override fun getAdapter(
    ): BaseQuickAdapter<CommunityLifestyleItemBean, BaseViewHolder> {
        return CommunityLifestyleAdapter().apply {
            // The position indexes the adapter's data list, so a tap opens the detail screen for
            // that post's id.
            setOnItemClickListener { _, _, position ->
                CommunityPostDetailActivity.go(this@CommunityLifestyleFragment, this.data[position].id)
            }
        }
    }

    override fun loadData(refresh: Boolean) {
        lifestyleViewModel.getData(refresh = refresh)
    }

    override fun initData() {
        super.initData()
        // Each observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
        // and are not delivered twice when it is recreated.
        lifestyleViewModel.labelsLiveData.observe(viewLifecycleOwner) {
            categoryAdapter.setList(it)
        }
        lifestyleViewModel.bannerLiveData.observe(viewLifecycleOwner) {
            setBanner(it)
        }
        // Starts the first banner fetch; the result reaches setBanner through bannerLiveData.
        lifestyleViewModel.listBanner()
        viewModelPostLife.isWhiteLiveData.observe(viewLifecycleOwner) {
            isWhiteList = it
        }

        // After a post is edited elsewhere, reloads from the first page and scrolls back to the
        // top of the grid.
        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java)
            .observe(viewLifecycleOwner) { hasEdited ->
                if (hasEdited) {
                    loadData(true)
                    binding.rvContent.scrollToPosition(0)
                }
            }
    }

    override fun initView() {
        // Starts the whitelist check whose answer arrives through isWhiteLiveData and sets
        // isWhiteList.
        viewModelPostLife.isHyperlinkWhitelist()
        // Seeds four fixed tabs, with only the first one selected, so the header has labels before
        // any data loads.
        lifestyleViewModel.setLabels(
            listOf(
                CommunityLabelBean(
                    labelName = getString(R.string.v3_community_lifestyle_recent),
                    labelEnName = "1",
                    isSel = true,
                    labelChineseName = "1"
                ),
                CommunityLabelBean(
                    labelName = getString(R.string.v3_community_lifestyle_popular),
                    labelEnName = "2",
                    isSel = false,
                    labelChineseName = "2"
                ),
                CommunityLabelBean(
                    labelName = getString(R.string.v3_community_lifestyle_favorites),
                    labelEnName = "3",
                    isSel = false,
                    labelChineseName = "3"
                ),
                CommunityLabelBean(
                    labelName = getString(R.string.v3_community_lifestyle_mine),
                    labelEnName = "4",
                    isSel = false,
                    labelChineseName = "4"
                ),
            )
        )
        binding.rvContent.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Adds a 10dp outer gap to each column: span 0 gets it on the left and span 1 on the
        // right, which leaves the gap between the two columns unpadded.
        binding.rvContent.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The header cell at adapter position 0 gets no gap, so the banner can use the
                // full width; rvAdapter is read here at layout time, not when the decoration is
                // added.
                if (parent.getChildAdapterPosition(view) == 0 && rvAdapter?.hasHeaderLayout() == true) return
                (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.run {
                    if (spanIndex % 2 == 0) {
                        outRect.left = DensityUtil.dip2px(10f)
                    } else {
                        outRect.right = DensityUtil.dip2px(10f)
                    }
                }
            }
        })
        super.initView()
        // The child-click handler and the empty view are attached only after super.initView(),
        // through rvAdapter?., so nothing is attached while rvAdapter is null.
        rvAdapter?.run {
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.iv_like,R.id.tv_like-> {
                        if(BluettiUtils.isChinese()){
//                     不允许CN用户操作点赞按钮
                            return@setOnItemChildClickListener
                        }
                        // The clicked view's selected state chooses the request: a selected heart
                        // removes the like, an unselected one adds it. The item changes only in
                        // the success callback.
                        data[position].let { news ->
                            if (view.isSelected){
                                //要取消点赞
                                unLike(news.id){
                                    news.isLike = false
                                    // Never goes below zero; a count of 0 stays 0 after an unlike.
                                    news.postLikes = news.postLikes.minus(1).coerceAtLeast(0)
                                    data[position] = news
                                    // Data indices do not count headers, so the header count is
                                    // added. For example, item 3 with one header refreshes adapter
                                    // row 4.
                                    notifyItemChanged(position+headerLayoutCount)
                                }
                            } else {
                                //要点赞
                                like(news.id){
                                    news.isLike = true
                                    // After a like the count is at least 1, so a count of 0
                                    // becomes 1.
                                    news.postLikes = news.postLikes.plus(1).coerceAtLeast(1)
                                    data[position] = news
                                    notifyItemChanged(position+headerLayoutCount)
                                }
                            }
                        }
                    }
                }
            }
        }

        // Keeps the banner and category header visible even when the list is empty, with the
        // placeholder shown below it.
        rvAdapter?.headerWithEmptyEnable = true
        rvAdapter?.setEmptyView(PlaceHolderView(requireContext()).apply {
            setMessage(R.string.v3_community_no_data)
        })
        // The publish button is added only for non-Chinese users, matching the like restriction
        // above.
        if (!BluettiUtils.isChinese()) {
            sendView()
        }
    }

    /**
     * Shows the loading dialog, then watches the endorse request. It closes the dialog on both
     * success and error, runs the callback only on success, and toasts the exception message on
     * error.
     */
    private fun like(postId: String,callback: () -> Unit){
        loadingDialog.show()
        // Observed with the fragment as lifecycle owner, so a response that arrives after the
        // fragment is destroyed is not delivered.
        likeVM.endorse(postId,"2").observe(this){ result->
            when(result){
                is ApiResult.Success -> {
                    result.data
                    loadingDialog.close()
                    callback()
                }
                is ApiResult.Error ->{
                    val error = "${result.exception.msg}"
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(),error)
                }
            }
        }
    }

    /**
     * Same flow as like, but through cancelEndorse; the callback that lowers the count runs only
     * if the request succeeds.
     */
    private fun unLike(postId: String,callback: () -> Unit){
        loadingDialog.show()
        likeVM.cancelEndorse(postId).observe(this){ result->
            when(result){
                is ApiResult.Success -> {
                    result.data
                    loadingDialog.close()
                    callback()
                }
                is ApiResult.Error ->{
                    val error = "${result.exception.msg}"
                    loadingDialog.close()
                    XToastUtils.showError(requireActivity(),error)
                }
            }
        }
    }

    // 下拉刷新时同时刷新轮播图
    override fun onRefreshListener() {
        super.onRefreshListener()
        lifestyleViewModel.listBanner()
    }

    /**
     * Builds a 50dp circular image button and pins it 6dp from the end and 40dp from the bottom of
     * the root view. The ConstraintLayout params it uses only take effect if the root is a
     * ConstraintLayout.
     */
    private fun sendView() {
        val rootView = binding.root
        val sendView = ShapeableImageView(requireContext()).apply {
            shapeAppearanceModel =
                ShapeAppearanceModel().toBuilder().setAllCorners(0, rootView.dp2px(25).toFloat()).build()
            setImageResource(R.mipmap.ic_community_publish)
            layoutParams = ConstraintLayout.LayoutParams(rootView.dp2px(50), rootView.dp2px(50)).apply {
                marginEnd = rootView.dp2px(6)
                bottomMargin = rootView.dp2px(40)
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            setOnClickListener {
                AnalyticsUtils.logEvent("click_publish_life")
                // Whitelisted users choose between video and image in a bottom popup, where option
                // 0 is video and any other option is image; other users go straight to the image
                // picker.
                if (isWhiteList) {
                    BottomSelectPopup(
                        requireActivity(),
                        getString(R.string.v3_community_select_type_text),
                        optionSelected = {
                            if (it == 0) {
                                selectVideo()
                            } else {
                                selectImage()
                            }
                        },
                        options = mutableListOf(
                            SelectTextBean(
                                showName = getString(R.string.v3_community_select_video_type_text),
                            ),
                            SelectTextBean(
                                showName = getString(R.string.v3_community_select_image_type_text),
                            ),
                        )
                    ).show()
                } else {
                    selectImage()
                }
            }
        }
        rootView.addView(sendView)
    }

    private fun selectVideo() {
        // Opens a video-only gallery limited to one selection and loads thumbnails with Glide.
        PictureSelector.create(requireContext())
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Starts the create-post screen with type LIFE and the picked videos under the
                    // "video" key; a cancel does nothing.
                    NavContainerActivity.startCommunityFragment(
                        requireActivity(),
                        R.id.communityPostCreateFragment,
                        Bundle().apply {
                            putString("type", CommunityV3Constant.Type.LIFE.value)
                            putParcelableArrayList("video", result)
                        }
                    )
                }

                override fun onCancel() {
                }
            })
    }

    private fun selectImage() {
        // Uses the helper with a count of 9 and an empty starting list; the result opens the
        // create-post screen with type LIFE and the media under the "photo" key.
        PictureSelectorHelper.create(
            requireActivity(),
            9,
            ArrayList(),
            object : OnPictureSelectorListener<BluettiMedia> {
                override fun onResult(result: ArrayList<BluettiMedia>) {
                    NavContainerActivity.startCommunityFragment(
                        requireActivity(),
                        R.id.communityPostCreateFragment,
                        Bundle().apply {
                            putString("type", CommunityV3Constant.Type.LIFE.value)
                            putParcelableArrayList("photo", result)
                        }
                    )
                }

                override fun onCancel() {}
            })
    }

    /**
     * Called on every banner emission, including pull-to-refresh. Each call inflates a fresh
     * header, rebinds the shared banner and category adapters to it, and replaces the old header.
     * An empty list hides only the banner, so the category row stays visible.
     */
    private fun setBanner(list: List<BannerBean>) {
        val homeBarView = V3CommunityLifestyleGridHeaderBinding.inflate(layoutInflater)
        homeBarView.banner.visibility =
            if (list.isEmpty()) View.GONE else View.VISIBLE
        homeBarView.banner.setIndicator(CircleIndicator(requireContext()))
        // The banner follows the fragment's lifecycle, so auto-play starts and stops with it.
        homeBarView.banner.setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
        homeBarView.rvCategory.adapter =
            categoryAdapter.apply {
                setOnItemClickListener { _, _, position ->
                    lifestyleViewModel.selectLabel(this.data[position].id.toString())
                }
            }
        bannerAdapter.setDatas(list)
        rvAdapter?.setHeaderView(homeBarView.root)
        // A rebuilt header moves the grid back to the top.
        binding.rvContent.scrollToPosition(0)
    }

    // 同步帖子详情页返回的点赞状态
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.show("onActivityResult: data, $data")
        // Acts only on an OK result from the detail request code; other results are logged and
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == CommunityV3Constant.REQUEST_CODE_DETAIL) {
            if (data != null) {
                // Each returned DetailBean updates the matching post's like count and state. Posts
                // not on the current page give index -1 and are skipped. For example, a match at
                // index 2 with one header refreshes adapter row 3.
                data.getParcelableArrayListExtra<DetailBean>("detail_data")?.forEach { detailBean ->
                    rvAdapter?.data?.indexOfFirst { item -> detailBean.postId == item.id }
                        ?.let { hasIndex ->
                            if (hasIndex >= 0) {
                                rvAdapter!!.data[hasIndex].postLikes = detailBean.endorseCount
                                rvAdapter!!.data[hasIndex].isLike = detailBean.isLike
                                rvAdapter!!.notifyItemChanged(hasIndex + (rvAdapter?.headerLayoutCount ?: 0))
                            }
                        }
                }
            }
        }

    }
}
