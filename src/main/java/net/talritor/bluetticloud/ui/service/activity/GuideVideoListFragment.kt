/*
 * Shows the guide-video screen: a category strip, a country picker and a paged video list, all fed
 * by a UserGuideViewModel shared with other screens. initView wires clicks, refresh and load-more
 * to view-model calls, and initData observes the view model's LiveData and pushes each result into
 * the two adapters and the header views. Choosing a category or country goes back to the view
 * model, and a new category list starts a fresh video load. Tapping a video either resolves a
 * media URL and navigates to the in-app player, or opens the attachment in H5Activity.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.data.model.LearnVideoClassificationsBean
import net.talritor.bluetticloud.databinding.GuideVideoListFragmentBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.BaseFragment
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class GuideVideoListFragment : BaseFragment() {

    private lateinit var binding: GuideVideoListFragmentBinding


    /**
     * Lazy because requireContext() is only valid once the fragment is attached; it is built on
     * the first goPlay that needs it.
     */
    private val loadingDialog: BluettiLoadingDialog by lazy {
        BluettiLoadingDialog(requireContext(), true)
    }

    /**
     * Category tabs. Rows are recycled, so both the colour and the underline visibility are set on
     * every bind, not just for the selected item. A null classifyName is shown as the "all" label.
     */
    private val classificationsAdapter = object :
        BaseQuickAdapter<LearnVideoClassificationsBean, BaseViewHolder>(R.layout.guide_video_category_item) {
        override fun convert(holder: BaseViewHolder, item: LearnVideoClassificationsBean) {
            holder.getView<TextView>(R.id.tv_category).text =
                item.classifyName ?: getString(R.string.all)
            val tvCategory = holder.getView<TextView>(R.id.tv_category)
            tvCategory.setTextColor(
                if (item.sel) {
                    ContextCompat.getColor(requireContext(), R.color.app_color_primary)
                } else {
                    requireContext().getThemeAttr(R.attr.app_textColor_secondary).data
                }
            )
            holder.getView<View>(R.id.line).visibility = if (item.sel) View.VISIBLE else View.GONE
        }

    }

    /**
     * Implementing LoadMoreModule is what gives this adapter the loadMoreModule used for paging
     * below.
     */
    private val videoAdapter =
        object : BaseQuickAdapter<LearnVideoBean, BaseViewHolder>(
            R.layout.guide_video_list_item
        ), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: LearnVideoBean) {
                holder.getView<ImageView>(R.id.iv_cover)
                    .bluettiLoadUrl(item.videoCover)
                holder.getView<TextView>(R.id.tv_title).text = item.videoName
            }
        }

    /**
     * getSharedViewModel returns the instance scoped to the host activity, so countries, selection
     * and loaded videos outlive this fragment's view. NONE skips locking because it is only read
     * on the main thread.
     */
    internal val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<UserGuideViewModel>()
    }

    override fun getLayoutResId() = R.layout.guide_video_list_fragment

    /**
     * binding is a lateinit and throws if read before assignment, so it is set before super, in
     * case the base onViewCreated leads into code that reads it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = GuideVideoListFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }


    override fun initData() {
        viewModel.uiStateLiveData.observe(this) { uiState ->
            if (!uiState.errorMsg.isNullOrEmpty()) {
                XToastUtils.show(requireActivity(), uiState.errorMsg ?: "")
            }
            binding.srlRefresh.isRefreshing = uiState.showRefresh
            // Ends the load-more footer's loading state once the view model reports it is no
            // longer loading, so the next page can be requested.
            if (!uiState.isLoading) {
                videoAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.countryLivedata.observe(this) {
            binding.sivCountry.visibility = View.VISIBLE
            binding.sivCountry.setStartText(it?.countryName ?: "")
        }

        // Every new category list, including the one LiveData redelivers to a recreated view,
        // starts a reload with true, the same argument pull-to-refresh passes.
        viewModel.classificationsLivedata.observe(viewLifecycleOwner) {
            binding.ivCategoryMore.visibility = View.VISIBLE
            classificationsAdapter.setList(it)
            viewModel.getLearnVideoVideos(true)
        }

        viewModel.videosLivedata.observe(this) {
            videoAdapter.setList(it)
        }

        // false hides the load-more footer and stops further page requests until the view model
        // sets it back to true.
        viewModel.hasMoreLiveData.observe(this) {
            videoAdapter.loadMoreModule.isEnableLoadMore = it
        }

        // Countries are kept on the shared view model, so they are fetched only when none are held
        // yet.
        if (viewModel.countries.isNullOrEmpty()) {
            viewModel.getLearnCountries()
        }

    }

    override fun initView() {
        // Shows the status bar and forces portrait each time the view is built, through
        // insetsController on API 30 and later and FLAG_FORCE_NOT_FULLSCREEN on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requireActivity().window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN
            )
        }
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding.srlRefresh.setOnRefreshListener {
            viewModel.getLearnVideoVideos(true)
        }
        binding.rvCategory.adapter = classificationsAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                viewModel.selectClassifications(data[position])
            }
        }

        binding.rvList.adapter = videoAdapter.apply {
            setOnItemClickListener { adapter, view, position ->
                goPlay(data[position])
            }
            // Stops load-more from firing when the first page does not fill the screen.
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            // Lets the header stay visible together with the empty placeholder.
            headerWithEmptyEnable = true
            loadMoreModule.setOnLoadMoreListener {
                viewModel.getLearnVideoVideos()
            }
        }
        videoAdapter.setEmptyView(R.layout.layout_place_holder_view)

        // 分类数据加载完成之前无法选择分类
        binding.ivCategoryMore.setOnClickListener {
            viewModel.classificationsLivedata.value?.let {
                val popUp = TextSelectPopup(
                    requireActivity(),
                    getString(R.string.all_category)
                )
                popUp.animationStyle = R.style.AnimationFromTop
                popUp.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.bg_layout_card_bottom
                    )
                )
                (popUp.binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Pinning both start and end to the parent centres the popup title
                    // horizontally.
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                // One option per classification, in list order. A null name reuses the same "all"
                // label as the tabs.
                it.forEach { item ->
                    popUp.addOption(item.classifyName ?: getString(R.string.all)) {
                        viewModel.selectClassifications(item)
                    }
                }
                // NO_GRAVITY with offset 0,0 places the popup at the window's top-left, and it
                // slides in using the AnimationFromTop style.
                popUp.showAtLocation(requireView(), Gravity.NO_GRAVITY, 0, 0)
            }
        }

        binding.sivCountry.setOnClickListener {
            // No popup opens until countries have loaded. The options are mapped from countries in
            // the same order, so the index passed to optionSelected picks the matching country,
            // e.g. tapping the third row selects countries[2]. A row is marked selected when its
            // countryCode equals the current country's.
            viewModel.countries?.let { countries ->
                BottomSelectPopup(
                    requireActivity(),
                    getString(R.string.common_tips_select_country),
                    showSelectIcon = true,
                    options = countries.map { item ->
                        SelectTextBean(
                            showName = item.countryName.toString(),
                            isSelected = viewModel.countryLivedata.value?.countryCode == item.countryCode
                        )
                    }.toMutableList(),
                    optionSelected = {
                        viewModel.selectCountry(countries[it])
                    }
                ).show()
            }
        }
    }

    private fun goPlay(videoBean: LearnVideoBean) {
        // A tap does nothing unless both the upload method and the attachment are non-null.
        videoBean.videoUploadMethod?.let { videoUploadMethod ->
            videoBean.videoAttachment?.let { videoAttachment ->
                // "1": resolve the media url first and play it in-app, otherwise open the attachment as a web page
                if (videoUploadMethod == "1") {
                    loadingDialog.show()
                    // Each tap observes a new LiveData with the fragment as owner. Every result
                    // closes the loading dialog.
                    viewModel.getMediaUrl(videoAttachment).observe(this) { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                val data = result.data
                                loadingDialog.close()
                                // A successful result with null data only closes the dialog and
                                // does not navigate.
                                data?.let {
                                    // The player gets the resolved url, the video name as title
                                    // and the attachment as videoId, and slides in from the right.
                                    Navigation.findNavController(binding.root).navigate(
                                        R.id.action_guide_video_play,
                                        bundleOf(
                                            "url" to it,
                                            "title" to videoBean.videoName,
                                            "videoId" to videoAttachment
                                        ),
                                        NavOptions.Builder()
                                            .setEnterAnim(R.anim.popup_from_right_in)
                                            .setPopExitAnim(R.anim.popup_from_right_out)
                                            .build()
                                    )
                                }
                            }

                            is ApiResult.Error -> {
                                val error = result.exception.msg.toString()
                                loadingDialog.close()
                                XToastUtils.show(requireActivity(), error)
                            }
                        }
                    }
                } else {
                    // For any other upload method, the attachment itself is handed to H5Activity
                    // with isVideo set.
                    startActivity(
                        H5Activity.startIntent(requireContext(), videoAttachment, isVideo = true)
                    )
                }
            }
        }
    }
}
