/*
 * Plays one guide video with its title, description and related products, optionally starting from
 * an offset. initPageData reads the video bean and offset from the intent and requests a playable
 * URL for the attachment. On success it sets the URL and starts the player. initPageView fills the
 * text and product list and builds the player controller; both read videoBean, which only
 * initPageData sets. The state listener seeks once to the offset, the small-window button hands
 * playback to the floating view and closes the activity, and the lifecycle callbacks resume, pause
 * and release the player.
 */
package net.talritor.bluetticloud.ui.service.activity

import com.google.android.flexbox.FlexboxLayoutManager

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.base.BaseCommonActivity
import net.talritor.bluetticloud.data.model.LearnVideoBean
import net.talritor.bluetticloud.databinding.ActivityGuideVideoDetailBinding
import net.talritor.bluetticloud.ui.service.adapter.GuideVideoProductAdapter
import net.talritor.bluetticloud.ui.service.data.viewmodel.UserGuideViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.VideoCompleteView
import net.talritor.bluetticloud.widget.VideoControlView
import net.talritor.bluetticloud.widget.VideoErrorView
import net.talritor.bluetticloud.widget.floatingView.FloatingView
import net.talritor.lib_network.ApiResult

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.player.BaseVideoView

class GuideVideoDetailActivity : BaseCommonActivity<UserGuideViewModel, ActivityGuideVideoDetailBinding>() {
    private var mAdapter: GuideVideoProductAdapter? = null
    /**
     * Start offset taken from the intent; it is zeroed after the first seek.
     */
    private var position = 0L
    private var videoBean: LearnVideoBean? = null
    /**
     * Stays empty until the URL request succeeds; it is passed on when switching to the small
     * window.
     */
    private var playUrl: String = ""


    private val stateListener = object : BaseVideoView.SimpleOnStateChangeListener() {
        override fun onPlayStateChanged(playState: Int) {
            super.onPlayStateChanged(playState)
            // Jump to the start offset the first time the player reports play state 3.
            if (playState == 3 && position > 0) {
                mViewBinding.player.seekTo(position)
                // Clearing the offset keeps later returns to state 3, such as after a pause, from
                // jumping back to it.
                position = 0L
            }
        }

        override fun onPlayerStateChanged(playerState: Int) {
            super.onPlayerStateChanged(playerState)
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_guide_video_detail
    }

    override fun initPageView() {
        initVideoPlayer()
        mViewBinding.run {
            tvVideoTitle.text = videoBean?.videoName
            tvVideoDesc.text = videoBean?.videoDetails
            rvProductList.adapter = GuideVideoProductAdapter().also {
                mAdapter = it
            }
            // Flexbox wraps the product items onto new lines instead of using a fixed grid.
            rvProductList.layoutManager = FlexboxLayoutManager(this@run.rvProductList.context)
            mAdapter?.setList(videoBean?.productList)
        }
    }

    private fun initVideoPlayer() {
        // The control view reads the video cover and name from videoBean as it is built, so the
        // bean must already be loaded by this point.
        val controller = StandardVideoController(this).apply {
            // 根据屏幕方向自动进入/退出全屏
            setEnableOrientation(true)
            // 加入结束播放界面
            addControlComponent(VideoCompleteView(this@GuideVideoDetailActivity))
            //加入错误界面
            addControlComponent(VideoErrorView(this@GuideVideoDetailActivity))
            //加入控制界面
            addControlComponent(VideoControlView(this@GuideVideoDetailActivity).apply {
                // 设置视频默认封面
                setVideoCover(videoBean?.videoCover.toString())
                //小窗点击
                onSmallWindowClickListener = {
                    if (mViewBinding.player.isPlaying) {
                        // Playback is paused and its current position is given to the floating
                        // view, so the small window continues from the same point; then this
                        // activity finishes.
                        mViewBinding.player.pause()
                    }
                    FloatingView.get()
                        .addByPosition(videoBean, playUrl, position = mViewBinding.player.currentPosition)
                    finish()
                }
                // 设置视频标题
                setVideoTitle(videoBean?.videoName.toString())
            })

            //加入手势控制
            addControlComponent(GestureView(this@GuideVideoDetailActivity))
        }
        mViewBinding.player.setVideoController(controller)
        // Registers the listener that performs the one-time seek to the start offset.
        mViewBinding.player.addOnStateChangeListener(stateListener)
    }

    override fun initPageData() {
        // The intent must carry a "videoBean" extra; without it, the cast to the non-null type
        // throws.
        videoBean = intent.getSerializableExtra("videoBean") as LearnVideoBean
        // With the default of 0, playback starts from the beginning and the state listener never
        // seeks.
        position = intent.getLongExtra("position", 0)
        // The observer is bound to this activity's lifecycle, so the result is handled only while
        // the activity is active.
        mViewModel.getMediaUrl(videoBean?.videoAttachment.toString()).observe(this) { result ->
            when (result) {
                is ApiResult.Success -> {
                    playUrl = result.data.toString()
                    mViewBinding.player.setUrl(playUrl)
                    mViewBinding.player.start()
                }

                is ApiResult.Error -> {
                    // Failures only show a toast and leave the player without a URL; any other
                    // result state is ignored.
                    XToastUtils.showError(this@GuideVideoDetailActivity, result.exception.message.toString())
                }
                else -> {}
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // The player follows the activity lifecycle: it resumes here, pauses in onPause and is
        // released in onDestroy.
        mViewBinding.player.resume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.player.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.player.release()
    }
}
