/*
 * Searches guide videos by keyword and shows the results in a paged list. A search action stores
 * the keyword, resets `page` to 1 and asks `UserGuideViewModel` for that page. The answer arrives
 * through `appVideosLiveData`, where page 1 replaces the list and later pages are appended.
 * Pulling down reloads page 1, while pulling up advances `page` until `totalPage`. Tapping a video
 * either opens a native detail screen or a web page, depending on how it was uploaded.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Intent
import android.view.inputmethod.EditorInfo

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.Serializable

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.databinding.ActivityVideoGuideSearchBinding
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.service.adapter.GuideVideoListAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.floatingView.FloatingView
import net.talritor.bluetticloud.widget.superswiperefresh.SuperSwipeRefreshLayout
import net.talritor.lib_base.utils.hideKeyboard
import net.talritor.lib_network.ApiResult

/**
 * @description video search
 */
class VideoGuideSearchActivity :
    BaseCommonActivity<UserGuideViewModel, ActivityVideoGuideSearchBinding>() {

    /**
     * Last `totalPages` value from a successful response; bottom pulls compare `page` against it
     * to decide whether to request more.
     */
    private var totalPage: Int = 0
    private var videoAdapter: GuideVideoListAdapter? = null
    private var countryCode: String = ""
    /**
     * Holds the page-1 results; the empty view and list visibility in the observer follow whether
     * this is empty.
     */
    private var videoList: MutableList<LearnVideoBean> = mutableListOf()
    /**
     * One-based page sent with each request; the observer reads it again to choose between
     * replacing and appending.
     */
    private var page: Int = 1
    private var classifyId: String = ""
    private var keywords: String = ""

    override fun initPageView() {
        mViewBinding.run {
            rvSearchVideo.run {
                videoAdapter = GuideVideoListAdapter().apply {
                    setOnItemClickListener {
                        // Upload method "1" opens the native detail screen with the bean passed as
                        // a Serializable extra; any other value loads `videoAttachment` in
                        // H5Activity.
                        if (it.videoUploadMethod == "1") {
                            val intent =
                                Intent(
                                    this@VideoGuideSearchActivity,
                                    GuideVideoDetailActivity::class.java
                                ).apply {
                                    putExtra("videoBean", it as Serializable)
                                }
                            startActivity(intent)

                        } else {
                            H5Activity.startAct(it.videoAttachment, this@VideoGuideSearchActivity)
                        }
                        // Runs after either navigation, so the floating view is removed whichever
                        // screen opens.
                        FloatingView.get().remove()
                    }
                }
                adapter = videoAdapter
                layoutManager = LinearLayoutManager(this@VideoGuideSearchActivity)
            }

            refreshLayout.setOnRefreshListener { direction ->
                if (direction == SuperSwipeRefreshLayout.Direction.TOP) {
                    // A top pull always restarts from page 1 with the last submitted keyword.
                    page = 1
                    searchVideo(keywords)
                } else if (direction == SuperSwipeRefreshLayout.Direction.BOTTOM) {
                    // Example with totalPage 3: from page 1 it becomes 2 and is requested; from 2
                    // it becomes 3, the spinner is stopped and page 3 is requested; from 3 it
                    // becomes 4, so only the spinner stops. `page` keeps growing on further pulls
                    // until a top pull or new search resets it.
                    page++
                    if (page < totalPage)
                        searchVideo(keywords)
                    else if (page == totalPage) {
                        refreshLayout.isRefreshing = false
                        searchVideo(keywords)
                    } else refreshLayout.isRefreshing = false
                }
            }

            etSearch.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored in the field so later refresh pulls reuse the same search term.
                    this@VideoGuideSearchActivity.keywords = etSearch.text.toString()
                    if (this@VideoGuideSearchActivity.keywords.isEmpty()) {
                        XToastUtils.show(this@VideoGuideSearchActivity, getString(R.string.prompt_content))
                        // An empty query only shows a prompt, and returning false leaves the
                        // editor action unconsumed.
                        return@setOnEditorActionListener false
                    }
                    if (viewEmpty.isVisible) {
                        viewEmpty.isGone = true
                    }
                    // Clearing and resetting to page 1 before the request makes the observer treat
                    // the response as a fresh first page.
                    videoList.clear()
                    page = 1
                    searchVideo(this@VideoGuideSearchActivity.keywords)
                    hideKeyboard()
                    true
                } else false
            }
        }
    }

    override fun initPageData() {
        // A missing extra falls back to the literal text "null", which is then sent as the
        // classify id.
        classifyId = intent.getStringExtra("classifyId")?.toString() ?: "null"
        // The spinner is stopped for every result, whether it succeeds or fails.
        mViewModel.appVideosLiveData.observe(this) { it ->
            if (mViewBinding.refreshLayout.isRefreshing) mViewBinding.refreshLayout.isRefreshing =
                false
            when (it) {
                is ApiResult.Success -> {
                    it.data?.run {
                        // The count line is shown only when the total is positive, e.g. 12 fills
                        // the search-amount string with "12".
                        if (this.totalElements > 0) {
                            mViewBinding.tvSearchResult.isVisible = true
                            mViewBinding.tvSearchResult.text = getString(
                                R.string.how_to_use_search_amount_video_text,
                                this.totalElements.toString()
                            )
                        } else mViewBinding.tvSearchResult.isGone = true
                        totalPage = this.totalPages
                        // An empty page leaves the current list untouched.
                        if (this.content.isNotEmpty()) {
                            if (page == 1) {
                                videoList.clear()
                                videoList.addAll(this.content)
                                videoAdapter?.setList(videoList)
                            } else {
                                // Later pages go straight into the adapter's data followed by a
                                // full redraw; `videoList` is not extended here.
                                videoAdapter?.data?.addAll(this.content)
                                videoAdapter?.notifyDataSetChanged()
                            }
                        }
                    }
                    // With no results, the empty view shows and the list hides; otherwise the
                    // reverse.
                    mViewBinding.viewEmpty.isGone = videoList.isNotEmpty()
                    mViewBinding.refreshLayout.isVisible = videoList.isNotEmpty()
                }
                is ApiResult.Error -> {
                    XToastUtils.showError(
                        this@VideoGuideSearchActivity,
                        it.exception.msg.toString()
                    )
                }
                // No result yet, so nothing is drawn.
                null -> {}
            }
        }

    }

    /**
     * Reads the current `page` field, so callers must set `page` before calling.
     */
    private fun searchVideo(keywords: String) {
        mViewModel.getAppVideos(countryCode, classifyId, keywords, page)
    }

    override fun getLayoutResId(): Int = R.layout.activity_video_guide_search

}
