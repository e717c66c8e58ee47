/*
 * Shows a full-size overlay when the attached ControlWrapper reports play state -1 and hides it on
 * state 0; tapping its container hides it and asks the wrapper to replay.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout

import net.talritor.bluetticloud.R

import xyz.doikki.videoplayer.controller.ControlWrapper
import xyz.doikki.videoplayer.controller.IControlComponent

class VideoErrorView (context: Context) : FrameLayout(context), IControlComponent {

    private var mControlWrapper: ControlWrapper? = null
    private var mContainer: LinearLayout? = null

    /**
     * Starts hidden, and is clickable so the overlay itself consumes taps that land on it.
     */
    init {
        this.visibility =View.GONE
        LayoutInflater.from(context).inflate(R.layout.layout_video_error_view, this, true)
        mContainer = findViewById(R.id.ll_container)
        isClickable =true
        mContainer?.setOnClickListener(object : OnClickListener{
            override fun onClick(v: View?) {
                visibility =View.GONE
                // The wrapper is used null-safely here, so a tap before attach only hides the
                // view.
                mControlWrapper?.replay(false)
            }
        })
    }

    override fun attach(controlWrapper: ControlWrapper) {
        mControlWrapper=controlWrapper
    }

    override fun getView(): View {
        return this
    }

    /**
     * Visibility, lock, player-state and progress callbacks are ignored; only play state drives
     * this view.
     */
    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
    }


    override fun onPlayStateChanged(playState: Int) {
        when (playState) {
            -1 -> {
                //保证在最顶层
                this.bringToFront()
                this.visibility =View.VISIBLE
            }
            0 -> this.visibility =View.GONE
        }
    }

    override fun onLockStateChanged(isLock: Boolean) {
    }

    override fun onPlayerStateChanged(playerState: Int) {
    }

    override fun setProgress(duration: Int, position: Int) {

    }

}
