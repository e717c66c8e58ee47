/*
 * Home screen of the user guide, listing first-level video categories and offering search.
 * initPageView builds the adapter and requests the categories. initPageData observes the result
 * and fills the adapter only on success, so errors leave the list unchanged.
 */
package net.talritor.bluetticloud.ui.service.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.databinding.ActivityUserVideoGuideHomeBinding
import net.talritor.bluetticloud.ui.service.adapter.VideoGuideHomeAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.lib_network.ApiResult

/**
 * 用户指南首页
 */
class UserVideoGuideHomeActivity :
    BaseCommonActivity<UserGuideViewModel, ActivityUserVideoGuideHomeBinding>() {

    private var videoGuideHomeAdapter: VideoGuideHomeAdapter? = null

    override fun initPageView() {
        mViewBinding.rvSerialModel.apply {
            videoGuideHomeAdapter = VideoGuideHomeAdapter()
            adapter = videoGuideHomeAdapter
            layoutManager = LinearLayoutManager(this@UserVideoGuideHomeActivity)
        }
        mViewBinding.headerView.rightView.setOnClickListener {
            startActivity(Intent(this, VideoGuideSearchActivity::class.java).apply {
                // Search opens with an empty classifyId, whereas the category screen passes its
                // parent id.
                putExtra("classifyId", "")
            })
        }
        mViewModel.getFirstClass()
    }

    override fun initPageData() {
        mViewModel.videoFirstClassLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    videoGuideHomeAdapter?.setList(it.data)
                }

                else -> {}
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_video_guide_home
    }

}
