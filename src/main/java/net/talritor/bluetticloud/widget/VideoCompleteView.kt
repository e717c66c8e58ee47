/*
 * Overlay component for the doikki video player that appears when playback completes, offering a
 * replay button and, in full screen, a button to leave full screen. The player's controller hands
 * in its ControlWrapper through attach. It then drives this view through onPlayStateChanged and
 * onPlayerStateChanged. Several paths dereference the wrapper with !!, so attach has to run before
 * any state callback or any tap on the full-screen button.
 */
package net.talritor.bluetticloud.widget

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import net.talritor.bluetticloud.R
import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * 播放完成
 */
class VideoCompleteView : FrameLayout, IControlComponent {
    private var mStopFullScreen: ImageView? = null
    private var mVideoReplay: ImageView? = null
    private var mControlWrapper: ControlWrapper? = null

    constructor(context: Context) : super(context) {
        // Starts hidden and appears only when the completed play state arrives.
        visibility = GONE
        LayoutInflater.from(context).inflate(R.layout.layout_video_complete_view, this, true)
        mStopFullScreen = findViewById(R.id.stop_full_screen)
        mVideoReplay = findViewById(R.id.iv_video_replay)
        mStopFullScreen?.setOnClickListener {
            // Portrait orientation is requested before stopFullScreen is called. Both steps are
            // skipped when no activity is found or the activity is finishing.
            if (mControlWrapper!!.isFullScreen) {
                val activity = PlayerUtils.scanForActivity(context)
                if (activity != null && !activity.isFinishing) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    mControlWrapper!!.stopFullScreen()
                }
            }
        }
        // Replay is delegated to the wrapper, so the tap does nothing while no wrapper is
        // attached.
        mVideoReplay?.setOnClickListener { mControlWrapper?.replay(true) }

        // 拦截点击，不传给父布局
        isClickable = true
    }


    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper = controlWrapper
    }



    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation) {}

    override fun onPlayStateChanged(playState: Int) {
        // Any play state other than the completed one hides the whole overlay again.
        when (playState) {
            // 播放完成
            5 -> {
                visibility = VISIBLE
                mStopFullScreen?.visibility = if (mControlWrapper!!.isFullScreen) VISIBLE else GONE
                // Raised above sibling control views so the overlay covers them.
                bringToFront()
            }
            else -> visibility = GONE
        }
    }


    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            // 普通模式
            10 -> mStopFullScreen?.visibility = GONE
            // 全屏模式
            11 -> mStopFullScreen?.visibility = VISIBLE
        }
        val activity: Activity? = PlayerUtils.scanForActivity(context)
        // Padding is adjusted only on devices with a cutout. In landscape, the left padding equals
        // the cutout height, for example 80px for an 80px cutout, so the button clears it.
        // Portrait and reverse landscape reset the padding to 0, and other orientations keep the
        // previous padding.
        if (activity != null && mControlWrapper!!.hasCutout()) {
            val orientation: Int = activity.requestedOrientation
            val cutoutHeight: Int = mControlWrapper!!.cutoutHeight
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                mStopFullScreen?.setPadding(0, 0, 0, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                mStopFullScreen?.setPadding(cutoutHeight, 0, 0, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                mStopFullScreen?.setPadding(0, 0, 0, 0)
            }
        }
    }

    override fun setProgress(duration: Int, position: Int) {}

    override fun onLockStateChanged(isLocked: Boolean) {}
    /**
     * Returns itself because this component is its own overlay view.
     */
    override fun getView(): View {
        return this
    }
}
