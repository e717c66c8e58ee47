/*
 * Shows one guide category as a grid of sub-models above a paged video list. initPageData reads
 * classifyId and model from the intent. With a model, it fetches videos at once. Without one, it
 * loads the second-level classes, selects the first class's id and then fetches. Every fetch goes
 * through getGuideVideoList, which sends the shared countryCode, id, model and page fields to the
 * view model. Refresh, load-more and grid taps only change id or page before calling that fetch,
 * and the list observer then replaces or appends according to page.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.databinding.ActivityUserVideoGuideBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.service.adapter.GuideVideoListAdapter
import net.talritor.bluetticloud.ui.service.adapter.VideoModelsAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.floatingView.FloatingView
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout
import net.talritor.lib_network.ApiResult

/**
 * 用户指南列表
 */
class UserVideoGuideActivity :
    BaseCommonActivity<UserGuideViewModel, ActivityUserVideoGuideBinding>() {

    private var guideVideoListAdapter: GuideVideoListAdapter? = null
    private var isExpand = false
    /**
     * Updated from each successful list response; load-more compares the incremented page against
     * it.
     */
    private var totalPage = 0
    private var videoModelsAdapter: VideoModelsAdapter? = null
    private var countryCode = ""//所在国家编码
    private var id = ""//用户选中的型号
    private var page = 1
    /**
     * Videos accumulated across pages. It is cleared on page 1, and whether it is empty decides if
     * the empty view shows.
     */
    private var videoModelList: MutableList<LearnVideoBean> = mutableListOf()
    private var parentId = ""
    private var model = ""//选中的设备型号

    override fun initPageView() {
        mViewBinding.rvModels.apply {
            videoModelsAdapter = VideoModelsAdapter()
            adapter = videoModelsAdapter
            // Three columns with scrolling disabled, so the view's height (160 or wrap content)
            // decides how many rows are visible.
            layoutManager = object : GridLayoutManager(this@UserVideoGuideActivity, 3) {
                override fun canScrollVertically(): Boolean {
                    return false
                }

                override fun canScrollHorizontally(): Boolean {
                    return false
                }
            }
        }
        mViewBinding.rvVideos.apply {
            guideVideoListAdapter = GuideVideoListAdapter()
            adapter = guideVideoListAdapter
            layoutManager = LinearLayoutManager(this@UserVideoGuideActivity)
        }
        mViewBinding.refreshLayout.setOnRefreshListener {
            when (it) {
                SuperSwipeRefreshLayout.Direction.TOP -> {//下拉刷新
                    page = 1
                    getGuideVideoList()
                }

                SuperSwipeRefreshLayout.Direction.BOTTOM -> {//上拉加载更多
                    // page is raised before the check. With totalPage 3 and page 2, page becomes
                    // 3, equal to totalPage, so the spinner is cleared and the last page is still
                    // fetched. The next pull makes page 4, and that pull only stops the spinner.
                    page++
                    if (page < totalPage) {
                        getGuideVideoList()
                    } else if (page == totalPage) {
                        mViewBinding.refreshLayout.isRefreshing = false
                        getGuideVideoList()
                    } else {
                        mViewBinding.refreshLayout.isRefreshing = false
                    }
                }

                else -> {}
            }
        }
        guideVideoListAdapter?.setOnItemClickListener {
            val videoBean = it
            // Value "1" opens the native detail screen with the whole bean. Any other value hands
            // videoAttachment to H5Activity.
            if (videoBean.videoUploadMethod == "1") {
                //使用详情页显示
                startActivity(
                    Intent(
                        this@UserVideoGuideActivity,
                        GuideVideoDetailActivity::class.java
                    ).apply {
                        putExtra("videoBean", videoBean)
                    })
            } else {
                //使用H5页面显示H5地址
                H5Activity.startAct(videoBean.videoAttachment, this)
            }
            // Runs after either navigation branch.
            FloatingView.get().remove()
        }
        // Switching the id filter restarts at page 1, so the observer replaces the list instead of
        // appending.
        videoModelsAdapter?.onModelClickListener = { model, position ->
            id = model.id
            page = 1
            getGuideVideoList()
        }
        mViewBinding.ivExpand.setOnClickListener {
            val layoutParams = mViewBinding.rvModels.layoutParams
            isExpand = !isExpand
            if (isExpand) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mViewBinding.ivExpand.setImageResource(R.mipmap.icon_expand_up)
            } else {
                // LayoutParams heights are in pixels, so the collapsed grid is 160 px tall.
                layoutParams.height = 160
                mViewBinding.ivExpand.setImageResource(R.mipmap.icon_expand_down)
            }
            mViewBinding.rvModels.layoutParams = layoutParams
        }

        mViewBinding.titleBar.rightView.apply {
            // The search entry is shown only when no model came in the intent.
            visibility = if (!TextUtils.isEmpty(model)) View.GONE else View.VISIBLE
        }
        mViewBinding.titleBar.rightView.setOnClickListener {
            startActivity(Intent(this, VideoGuideSearchActivity::class.java).apply {
                putExtra("classifyId", parentId)
            })
        }
    }

    override fun initPageData() {
        intent?.let {
            // A missing extra becomes the literal text "null", which is then sent to
            // getSecondClass and to the search screen.
            parentId = intent.getStringExtra("classifyId")?.toString() ?: "null"
            model = intent.getStringExtra("model") ?: ""
        }
        mViewModel.videoSecondClassLiveData.observe(this) { apiResult ->
            when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    if (data != null) {
                        videoModelsAdapter?.setList(data)
                        if (data.isNotEmpty()) {
                            //超过一行时收起并显示展开按钮
                            if (data.size > 3) {
                                val layoutParams = mViewBinding.rvModels.layoutParams
                                layoutParams.height = 160
                                mViewBinding.rvModels.layoutParams = layoutParams
                                mViewBinding.ivExpand.setImageResource(R.mipmap.icon_expand_down)
                                mViewBinding.ivExpand.visibility = View.VISIBLE
                            } else {
                                mViewBinding.ivExpand.visibility = View.GONE
                            }
                            // The first class is selected by default, so videos load without a
                            // tap.
                            id = data[0].id
                            getGuideVideoList()
                        } else {
                            mViewBinding.ivExpand.visibility = View.GONE
                        }
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(
                        this@UserVideoGuideActivity,
                        apiResult.exception.msg.toString()
                    )
                }

                else -> {}
            }
        }

        mViewModel.guideVideoListLiveData.observe(this) { apiResult ->
            if (mViewBinding.refreshLayout.isRefreshing) {
                mViewBinding.refreshLayout.isRefreshing = false
            }
            when (apiResult) {
                is ApiResult.Success -> {
                    val data = apiResult.data
                    if (data != null) {
                        totalPage = data.totalPages
                        if (data.content.isNotEmpty()) {
                            // Page 1 replaces the list and scrolls to the top. Later pages are
                            // appended to both the local list and the adapter's data.
                            if (page == 1) {
                                videoModelList.clear()
                                videoModelList.addAll(data.content)
                                guideVideoListAdapter?.setList(videoModelList)
                                mViewBinding.rvVideos.scrollToPosition(0)
                            } else {
                                videoModelList.addAll(data.content)
                                guideVideoListAdapter?.data?.addAll(data.content)
                                guideVideoListAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // An empty page hides the expand button unless the model grid needs it.
                            if ((videoModelsAdapter?.data?.size ?: 0) <= 3) {
                                mViewBinding.ivExpand.visibility = View.GONE
                            }
                        }
                    }
                    mViewBinding.viewEmptyData.visibility =
                        if (videoModelList.isNotEmpty()) View.GONE else View.VISIBLE
                }

                is ApiResult.Error -> {
                    // A failed load-more steps page back, so the next pull requests the same page
                    // again.
                    if (page > 1) {
                        page--
                    }
                    XToastUtils.showError(this, apiResult.exception.msg.toString())
                }

                else -> {}
            }
        }
        // With a model from the intent, the class grid is never filled and id keeps its initial
        // value.
        if (model.isNotEmpty()) {
            getGuideVideoList()
        } else {
            mViewModel.getSecondClass(parentId)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_video_guide
    }

    private fun getGuideVideoList() {
        mViewModel.guideAppVideos(countryCode, id, model, page)
    }
}
