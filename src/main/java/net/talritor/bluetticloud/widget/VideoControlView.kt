/*
 * Inflates a player control overlay and keeps it in step with the ControlWrapper it is attached
 * to. The wrapper pushes play states, player states, visibility and progress into the callbacks
 * here, which swap icons, show or hide the view and its control container, and fill the seek bar
 * and time labels. Taps and seek-bar drags go the other way, into wrapper calls such as seekTo,
 * togglePlay and toggleFullScreen. attach must run before any callback that uses the wrapper with
 * !!.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.content.pm.ActivityInfo
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.helper.engine.GlideEngine

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent
import xyz.doikki.videoplayer.util.PlayerUtils

class VideoControlView (context: Context) : FrameLayout(context), IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener{

    /**
     * Set only by attach; callbacks that use !! on it throw if reached before attach.
     */
    private var mControlWrapper: ControlWrapper? = null
    private var ivPlayControl: ImageView? = null
    private var ivBackward: ImageView? = null
    private var ivForward: ImageView? = null
    private var ivCover: ImageView? = null
    private var ivQuitFullScreen: ImageView? = null
    private var ivSmallWindowControl: ImageView? = null
    private var ivFullScreenControl: ImageView? = null
    private var mVideoProgress: SeekBar? = null
    private var mVideoTitle: TextView? = null
    private var mTotalTime: TextView? = null
    private var mCurrTime: TextView? = null
    private var mControlContainer: RelativeLayout? = null
    private var mTopContainer: LinearLayout? = null

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; setProgress returns early while
     * set, so periodic updates don't move the thumb during a drag.
     */
    private var mIsDragging = false
    /**
     * 点击小窗口按钮的处理。
     */
    var onSmallWindowClickListener: (() -> Unit)? = null

    private val layoutId: Int
        private get() = R.layout.layout_video_control_view

    /**
     * Inflates into this view itself, then routes every button click to onClick and seek-bar
     * changes to the listener methods below.
     */
    init {
        LayoutInflater.from(context).inflate(layoutId, this)
        ivPlayControl = findViewById(R.id.iv_play_control)
        ivBackward = findViewById(R.id.iv_backward)
        ivForward = findViewById(R.id.iv_forward)
        ivCover = findViewById(R.id.iv_cover)
        ivQuitFullScreen = findViewById(R.id.iv_quit_full_screen)
        ivSmallWindowControl= findViewById(R.id.iv_sw_control)
        ivFullScreenControl = findViewById(R.id.iv_fs_control)
        mVideoProgress = findViewById(R.id.sb_progress)
        mVideoTitle = findViewById(R.id.tv_video_title)
        mTotalTime = findViewById(R.id.total_time)
        mCurrTime = findViewById(R.id.curr_time)
        mControlContainer = findViewById(R.id.control_container)
        mTopContainer = findViewById(R.id.top_container)

        ivPlayControl?.setOnClickListener(this)
        ivBackward?.setOnClickListener(this)
        ivForward?.setOnClickListener(this)
        ivQuitFullScreen?.setOnClickListener(this)
        ivSmallWindowControl?.setOnClickListener(this)
        ivFullScreenControl?.setOnClickListener(this)
        mVideoProgress?.setOnSeekBarChangeListener(this)
    }
    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper=controlWrapper
    }

    override fun getView(): View {
        return this
    }

    /**
     * Only the control container is shown or hidden, not this whole view; a given animation plays
     * on the container after its visibility is set.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        if (isVisible) {
            mControlContainer?.visibility=View.VISIBLE
        } else {
            mControlContainer?.visibility=View.GONE
        }
        anim?.let { mControlContainer?.startAnimation(anim)  }
    }

    /**
     * Play state -1 hides the whole view and 0 shows it with both progress values zeroed. State 3
     * shows the pause icon, hides the cover, matches the container to isShowing and starts
     * progress updates. State 4 shows the play icon, 5 hides the view and zeroes progress, 6 stops
     * progress updates and 7 restarts them. Other values leave the view as it is.
     */
    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> this.visibility = View.GONE

            0 -> {
                this.visibility = View.VISIBLE
                mVideoProgress!!.progress = 0
                mVideoProgress!!.secondaryProgress =0
            }

            1, 2, 8 ->  this.visibility = View.VISIBLE

            3 ->{

                ivPlayControl?.setImageResource(R.mipmap.icon_pause)
                ivCover?.visibility = View.GONE
                if (mControlWrapper!!.isShowing) {
                    mControlContainer?.visibility = View.VISIBLE
                } else {
                    mControlContainer?.visibility = View.GONE
                }
                this.visibility = View.VISIBLE
                mControlWrapper!!.startProgress()
            }
            4 ->ivPlayControl?.setImageResource(R.mipmap.icon_play)
            5 ->{
                this.visibility = View.GONE
                mVideoProgress!!.progress =0
                mVideoProgress!!.secondaryProgress =0

            }
            6 -> mControlWrapper!!.stopProgress()
            7 -> mControlWrapper!!.startProgress()
        }
    }

    /**
     * Player states 10 and 11 clear or set the full-screen button's selected state. Then, with an
     * activity and a cutout, the container is padded by the cutout height: left in landscape,
     * right in reverse landscape, top in portrait.
     */
    override fun onPlayerStateChanged(playerState: Int) {
        when (playerState) {
            10 -> ivFullScreenControl?.isSelected=false
            11 -> ivFullScreenControl?.isSelected=true
        }
        val activity = PlayerUtils.scanForActivity(context)
        activity?: return
        mControlWrapper!!.run {
            if (!hasCutout()){
                // run is inline, so this return leaves onPlayerStateChanged itself.
                return
            }
            val orientation: Int = activity.requestedOrientation
            val cutoutHeight: Int = getCutoutHeight()
            when (orientation) {
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE -> mControlContainer?.setPadding(cutoutHeight,0,0,0)
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE -> mControlContainer?.setPadding(0,0,cutoutHeight,0)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT -> mControlContainer?.setPadding(0,cutoutHeight,0,0)
                else -> {}
            }
        }
    }

    /**
     * With duration 200000, position 50000 and max 1000, the ratio 0.25 gives progress 250. A
     * duration of 0 or less disables the bar instead, and the time labels are updated in both
     * cases.
     */
    override fun setProgress(duration: Int, position: Int) {
        if (mIsDragging) {
            return
        }
        if (mVideoProgress != null) {
            if (duration > 0) {
                mVideoProgress?.isEnabled=true
                val pos =1.0*position/duration
                val progress =pos*mVideoProgress?.max!!
                mVideoProgress?.progress=progress.toInt()
            } else {
                mVideoProgress?.isEnabled=false
            }
            // Below 95 the buffered percentage is scaled by 10, so 40 gives 400; from 95 up the
            // secondary bar is set to max.
            val percent =mControlWrapper!!.bufferedPercentage
            if(percent >=95){
                //解决缓冲进度不能100%问题
                val max = mVideoProgress?.max
                if (max != null) mVideoProgress?.secondaryProgress =max
            }else{
                mVideoProgress?.secondaryProgress =percent*10
            }
        }
        if(mTotalTime!=null){
            mTotalTime!!.text=PlayerUtils.stringForTime(duration)}
        if(mCurrTime!=null){
            mCurrTime!!.text=PlayerUtils.stringForTime(position)}
    }

    fun setVideoClickToPlay() {
        ivPlayControl?.setImageResource(R.mipmap.icon_play)
    }

    /**
     * Locking hides the control container, unlocking shows it, without animation.
     */
    override fun onLockStateChanged(isLocked: Boolean) {
        onVisibilityChanged(!isLocked, null)
    }

    override fun onClick(v: View?) {
        val id =v?.id
        if (id==R.id.iv_quit_full_screen||id==R.id.iv_fs_control){
            toggleFullScreen()
        }else if (id==R.id.iv_backward){
            // Steps back 10 seconds, clamped at 0: from 5000 ms this seeks to 0, from 30000 ms to
            // 20000.
            val currPos = mControlWrapper!!.currentPosition
            if (currPos - 10 * 1000 > 0) {
                mControlWrapper!!.seekTo((mControlWrapper!!.currentPosition - 10 * 1000))
            } else {
                mControlWrapper!!.seekTo(0)
            }
        }
        else if (id==R.id.iv_forward){
            // Steps forward 10 seconds, clamped at the duration: with duration 60000 and position
            // 55000 it seeks to 60000.
            val currPos = mControlWrapper!!.currentPosition
            if (currPos + 10 * 1000 < mControlWrapper!!.duration) {
                mControlWrapper!!.seekTo((mControlWrapper!!.currentPosition + 10 * 1000))
            } else {
                mControlWrapper!!.seekTo(mControlWrapper!!.duration)
            }
        }
        else if (id==R.id.iv_sw_control){
            if (mControlWrapper?.isFullScreen == true) {
                toggleFullScreen()
            }
            // The small-window button leaves full screen first, then calls the listener.
            onSmallWindowClickListener?.invoke()
        }
        else if (id==R.id.iv_play_control){
            togglePlayState()
            ivCover?.visibility = View.GONE
        }
    }

    fun enableSmallWindow(show: Boolean){
        if (show) {
            ivSmallWindowControl?.visibility = View.VISIBLE
        } else {
            ivSmallWindowControl?.visibility = View.GONE
        }
    }

    /**
     * The top bar and icon follow the state before the toggle: leaving full screen hides the top
     * bar, entering shows it with the quit icon.
     */
    private fun toggleFullScreen() {
        if (mControlWrapper?.isFullScreen == true ) {
            mTopContainer?.visibility=View.GONE
            ivFullScreenControl?.setImageResource(R.mipmap.icon_full_screen)
        } else {
            mTopContainer?.visibility=View.VISIBLE
            ivFullScreenControl?.setImageResource(R.mipmap.icon_quit_full)
        }
        mControlWrapper?.toggleFullScreen()
    }

    fun setVideoCover(url: String) {
        ivCover?.let { GlideEngine.createGlideEngine().loadImage(context, url, it) }
    }

    fun setVideoTitle(title: String) {
        mVideoTitle?.text =title
    }

    /**
     * The icon comes from isPlaying before togglePlay runs, so it shows the state playback is
     * about to enter.
     */
    private fun togglePlayState() {
        if (mControlWrapper?.isPlaying == true ) {
            ivPlayControl?.setImageResource(R.mipmap.icon_play)
        } else {
            ivPlayControl?.setImageResource(R.mipmap.icon_pause)
        }
        mControlWrapper?.togglePlay()
    }

    /**
     * Only user drags update the time label, previewing without seeking: duration 120000, progress
     * 500 and max 1000 show 60000 ms.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (!fromUser) {
            return
        }
        var duration =mControlWrapper!!.duration
        val newPosition =(duration * progress) / mVideoProgress?.max!!
        if (mCurrTime != null) mCurrTime!!.text = PlayerUtils.stringForTime(newPosition.toInt())
    }

    /**
     * Stops progress pushes and auto-hide while the user drags.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        mIsDragging = true
        mControlWrapper?.stopProgress()
        mControlWrapper?.stopFadeOut()
    }

    /**
     * Seeks with the same scaling as onProgressChanged, then clears the drag flag and restarts
     * progress updates and auto-hide.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        var duration =mControlWrapper!!.duration
        var newPosition =(duration * seekBar!!.progress) / mVideoProgress?.max!!
        mControlWrapper!!.seekTo(newPosition)
        mIsDragging = false
        mControlWrapper?.startProgress()
        mControlWrapper?.startFadeOut()
    }

}
