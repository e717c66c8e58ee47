package net.talritor.bluetticloud.ui.community_v3.fragment

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SPUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.indicator.CircleIndicator
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.bluettiLoadAvatar
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.BannerBean
import net.talritor.bluetticloud.databinding.V3CommunityHomeFragmentBinding
import net.talritor.bluetticloud.ui.community_v2.viewmodel.CommunityViewModel
import net.talritor.bluetticloud.ui.community_v3.CommunityV3Constant
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityIdeaActivity
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityNewSearchActivity
import net.talritor.bluetticloud.ui.community_v3.activity.CommunityPostDetailActivity
import net.talritor.bluetticloud.ui.community_v3.activity.NavContainerActivity
import net.talritor.bluetticloud.ui.community_v3.adapter.CommunityPostAdapterV3
import net.talritor.bluetticloud.ui.community_v3.data.bean.CommunityLabelBean
import net.talritor.bluetticloud.ui.community_v3.data.bean.DetailBean
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.ApiState
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityHomeViewModelV3
import net.talritor.bluetticloud.ui.community_v3.data.viewmodel.CommunityV3ViewModel
import net.talritor.bluetticloud.ui.main.adapter.MyBannerAdapter
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.LogUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

class CommunityHomeFragmentV3 : BaseFragment() {

    private lateinit var binding: V3CommunityHomeFragmentBinding
    private val viewModel: CommunityHomeViewModelV3 by viewModel()
    private var bannerAdapter: BannerImageAdapter<BannerBean>? = null
    private val likeVM by viewModel<CommunityV3ViewModel>()
    private val commVM by viewModel<CommunityViewModel>()
    private val loadingDialog by lazy {
        BluettiLoadingDialog(requireActivity())
    }

    var switchCallback: (() -> Unit)? = null

    override fun getLayoutResId(): Int = R.layout.v3_community_home_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = V3CommunityHomeFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initData() {
        viewModel.bannerLiveData.observe(this) {
            setBanner(it ?: emptyList())
        }

        viewModel.labelsLiveData.observe(this) {
            categoryAdapter.setList(it)
        }

        viewModel.uiStateLiveData.observe(this) {
            when (val state = it.state) {
                is ApiState.Success, is ApiState.Error -> {
                    if (state is ApiState.Error) {
                        loadingDialog.close()
                        binding.swipeRefreshLayout.isRefreshing = false
                        rvAdapter.loadMoreModule.loadMoreComplete()
                        state.msg?.let {
                            if (isResumed) {
                                XToastUtils.show(requireActivity(), it)
                            }
                        }
                    } else {
                        binding.swipeRefreshLayout.isRefreshing = false
                        loadingDialog.close()
                        rvAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

                ApiState.Refreshing -> {
                    binding.swipeRefreshLayout.isRefreshing = true
                }

                ApiState.Loading -> {
                    loadingDialog.show()
                }

                ApiState.Nothing -> {

                }
            }
        }

        viewModel.listLivedata.observe(this) {
            rvAdapter.setList(it)
            if (it.isNullOrEmpty()) {
                rvAdapter.setEmptyView(PlaceHolderView(requireContext()).apply {
                    setMessage(R.string.v3_community_no_data)
                })
            }
        }
        viewModel.getInfo()

        LiveEventBus.get("HAS_EDITED_POST", Boolean::class.java)
            .observe(viewLifecycleOwner) {
                if (it) {
                    viewModel.getInfo()
                    binding.rvList.scrollToPosition(0)
                }
            }
    }

    override fun initView() {
        binding.run {
            ivBack.setOnClickListener {
                requireActivity().finish()
            }
            // The tab hosting this page (CommunityFragmentV3) sets the callback that shows the old forum.
            ivSwitch.setOnClickListener { switchCallback?.invoke() }

            rvCategory.adapter = categoryAdapter.apply {
                setOnItemClickListener { adapter, view, i ->
                    AnalyticsUtils.logEvent("click_tags")
                    viewModel.selTag(categoryAdapter.data[i].id.toString())
                }
            }

            rvList.itemAnimator = null
            rvList.adapter = rvAdapter.apply {
                loadMoreModule.isEnableLoadMore = false
                setOnItemChildClickListener { adapter, view, i ->
                    when (view.id) {
                        R.id.img_user, R.id.tv_user -> {
                            val userId = data[i].userVO.uid
                            if (userId != null) {
                                NavContainerActivity.startCommunityFragment(
                                    requireContext(),
                                    R.id.communityUserInfoFragment,
                                    Bundle().apply {
                                        putString("user_id", userId)
                                    })
                            }
                        }

                        R.id.img_like, R.id.tv_like_num -> {
                            //中文区不允许点赞
                            if (BluettiUtils.isChinese()) {
                                return@setOnItemChildClickListener
                            }
                            val item = data[i]
                            if (view.isSelected) {
                                unLike(item.postId) {
                                    item.isLike = false
                                    item.postLikes = (item.postLikes ?: 1).minus(1).coerceAtLeast(0)
                                    data[i] = item
                                    notifyItemChanged(i)
                                }
                            } else {
                                like(item.postId) {
                                    item.isLike = true
                                    item.postLikes = (item.postLikes ?: 0).plus(1).coerceAtLeast(1)
                                    data[i] = item
                                    notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }

            swipeRefreshLayout.setOnRefreshListener {
                viewModel.getInfo()
                findUnread()
            }

            nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
                if (viewModel.hasMoreLiveData.value == true) {
                    val view = v.getChildAt(0)
                    val maxScroll = view.measuredHeight - v.measuredHeight
                    if (scrollY == maxScroll) {
                        viewModel.getData()
                    }
                }
            })

            tvSearch.setOnClickListener {
                AnalyticsUtils.logEvent("click_search")
                val intent = Intent(activity, CommunityNewSearchActivity::class.java)
                startActivity(intent)
            }

            rlEvent.setOnClickListener {
                AnalyticsUtils.logEvent("click_event")
                NavContainerActivity.startCommunityFragment(requireActivity(), R.id.communityEventFragment)
            }

            rlNews.setOnClickListener {
                AnalyticsUtils.logEvent("click_news")
                NavContainerActivity.startCommunityFragment(requireActivity(), R.id.communityNewsFragment)
            }

            rlLife.setOnClickListener {
                AnalyticsUtils.logEvent("click_life")
                NavContainerActivity.startCommunityFragment(requireActivity(), R.id.communityLifestyleFragment)
            }

            rlIdeaImg.setOnClickListener {
                SPUtils.getInstance().put("show_idea_dot", false)
                AnalyticsUtils.logEvent("click_cocreated")
                val intent = Intent(requireContext(), CommunityIdeaActivity::class.java)
                startActivity(intent)
            }

            ivAvatar.bluettiLoadAvatar(BluettiUtils.getUserInfo().avatar)
            ivAvatar.setOnClickListener {
                AnalyticsUtils.logEvent("click_person")
                NavContainerActivity.startCommunityFragment(
                    requireActivity(),
                    R.id.communityUserInfoFragment,
                    Bundle().apply {
                        putString("user_id", BluettiUtils.getUserId())
                    })
            }

            ivMsg.setOnClickListener {
                AnalyticsUtils.logEvent("click_message")
                NavContainerActivity.startCommunityFragment(requireActivity(), R.id.communityMessagesFragment)
            }

            ivPost.isVisible = !BluettiUtils.isChinese()
            ivPost.setOnClickListener {
                AnalyticsUtils.logEvent("click_post")
                NavContainerActivity.startCommunityFragment(
                    requireActivity(),
                    R.id.communityPostCreateFragment,
                    Bundle().apply {
                        putString("type", CommunityV3Constant.Type.POST.value)
                    })
            }
        }
        categoryPopup()
    }

    fun showBackIcon() {
        binding.ivBack.isVisible = true
    }

    private fun categoryPopup() {

        binding.ivCategoryMore.setOnClickListener {
            viewModel.labelsLiveData.value?.let {
                val labelPopup = TextSelectPopup(requireActivity(), getString(R.string.all_category)).apply {
                    animationStyle = R.style.AnimationFromTop
                    setBackgroundDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.bg_layout_card_bottom))
                    (binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

                    }
                    it.forEach { bean ->
                        addOption(bean.labelName ?: "") {
                            viewModel.selTag(bean.id.toString())
                        }
                    }
                }

                labelPopup.showAtLocation(requireView(), Gravity.NO_GRAVITY, 0, 0)
            }

        }

    }


    private fun setBanner(banners: List<BannerBean>) {
        binding.banner.isVisible = banners.isNotEmpty()
        bannerAdapter?.let {
            it.setDatas(banners)
            return
        }
        bannerAdapter = MyBannerAdapter(banners)
        binding.banner.setIndicator(CircleIndicator(requireContext()))
        binding.banner
            .setAdapter(bannerAdapter)
            .addBannerLifecycleObserver(this)
    }

    private fun like(id: String, callback: () -> Unit) {
        loadingDialog.show()
        likeVM.endorse(id, "1").observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data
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

    private fun unLike(id: String, callback: () -> Unit) {
        loadingDialog.show()
        likeVM.cancelEndorse(id).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    it.data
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

    private fun findUnread() {
        viewModel.findUnread().observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val map = it.data
                    binding.ivEventDot.isVisible = map?.get("eventUnread") == true
                    binding.ivNewsDot.isVisible = map?.get("newsUnread") == true
                    binding.ivMsgDot.isVisible = map?.get("msgUnread") == true
                    binding.ivIdeaDot.isVisible = map?.get("coCreateMsgUnread") == true
                }

                is ApiResult.Error -> {

                }
            }
        }
    }

    private val categoryAdapter = object : BaseQuickAdapter<CommunityLabelBean, BaseViewHolder>(R.layout.guide_video_category_item) {
        override fun convert(holder: BaseViewHolder, item: CommunityLabelBean) {
            holder.getView<TextView>(R.id.tv_category).text = item.labelName
            holder.getView<TextView>(R.id.tv_category).setTextColor(
                if (item.isSel) ContextCompat.getColor(
                    requireContext(),
                    R.color.app_color_primary
                ) else {
                    requireContext().getThemeAttr(R.attr.app_textColor_secondary).data
                }
            )
            holder.getView<View>(R.id.line).isVisible = item.isSel

        }
    }

    private val rvAdapter = CommunityPostAdapterV3().apply {
        setOnItemClickListener { adapter, view, i ->
            val item = data[i]
            CommunityPostDetailActivity.go(this@CommunityHomeFragmentV3, item.postId)
        }
    }

    override fun onResume() {
        super.onResume()
        if (BluettiUtils.isChinese()) {
            commVM.getDis().start()
        }
        findUnread()
        AnalyticsUtils.fragmentScreenView(this@CommunityHomeFragmentV3.javaClass.simpleName)
        binding.ivAvatarTag.isVisible = !BluettiUtils.getUserAvatarTag().isNullOrEmpty()
        binding.ivAvatarTag.bluettiLoadUrl(BluettiUtils.getUserAvatarTag())

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.show("onActivityResult: data, $data")
        if (resultCode == RESULT_OK && requestCode == CommunityV3Constant.REQUEST_CODE_DETAIL) {
            data?.getParcelableArrayListExtra<DetailBean>("detail_data")?.let { list ->
                list.forEach {
                    val index = rvAdapter.data.indexOfFirst { item -> it.postId == item.postId }
                    if (index >= 0) {
                        rvAdapter.run {
                            this.data[index].postCommentsNumber = it.commentCount
                            this.data[index].postLikes = it.endorseCount
                            this.data[index].isLike = it.isLike
                            notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
