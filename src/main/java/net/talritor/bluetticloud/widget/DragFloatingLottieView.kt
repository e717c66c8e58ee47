/*
 * Draggable floating container holding a looping Lottie animation or a static image, plus a close
 * button, which glides to the nearer side of the screen when released after a drag. The init block
 * inflates the bound layout and sets the loop mode. setLottieJson or setImageUrl then fill that
 * same image view, falling back to a themed placeholder. onTouchEvent keeps the view under the
 * finger for the whole gesture, then animates only its x to one edge. Nothing in this class sets
 * supportDrag to false, so dragging stays enabled.
 */
package net.talritor.bluetticloud.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.LayoutFloatLottieViewBinding
import net.talritor.lib_base.utils.getThemeAttr
import kotlin.math.abs

class DragFloatingLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: LayoutFloatLottieViewBinding
    private var supportDrag = true
    private var dX = 0f
    private var dY = 0f
    private var lastAction = 0

    init {

        binding = LayoutFloatLottieViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.ivLottie.apply {
            repeatMode = LottieDrawable.RESTART
            repeatCount = LottieDrawable.INFINITE
        }
    }

    fun setLottieJson(json: String) {
        // The string is handed to Lottie as a URL to fetch. On failure the image view shows the
        // theme's placeholder drawable; on success the composition replaces it and plays in the
        // endless restart loop set up in init.
        LottieCompositionFactory.fromUrl(context, json)
            .addFailureListener {
                binding.ivLottie.setImageResource(
                    getThemeAttr(
                        context,
                        R.attr.common_ic_float_placeholder
                    ).resourceId
                )
            }.addListener {
                binding.ivLottie.setComposition(it)
                binding.ivLottie.playAnimation()
            }
    }

    fun setImageUrl(url: String) {
        // Loads the picture into the same view the animation uses, with the themed placeholder as
        // fallback.
        binding.ivLottie.bluettiLoadUrl(url,
            getThemeAttr(
                context,
                R.attr.common_ic_float_placeholder
            ).resourceId, false)
    }

    fun setOnCloseListener(clickEvent: () -> Unit) {
        binding.ivPopClose.setOnClickListener {
            clickEvent.invoke()
        }
    }

    private var startX = 0f
    private var startY = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (supportDrag.not()) return super.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Offset from the finger's raw screen position to the view's position in its
                // parent, so each MOVE keeps the same grab point under the finger. startX and
                // startY record where the gesture began for the threshold test on UP.
                dX = x - event.rawX
                dY = y - event.rawY
                startX = x
                startY = y
                lastAction = MotionEvent.ACTION_DOWN
            }
            MotionEvent.ACTION_MOVE -> {
                y = event.rawY + dY
                x = event.rawX + dX
                // Only y is kept on screen, using the display height rather than the parent's. For
                // example, a 2000px display and a 150px view allow y from 0 to 1850. coerceIn
                // throws if the view is taller than the display, because the range would be empty.
                y = y.coerceIn(0f, (resources.displayMetrics.heightPixels - height).toFloat())

                lastAction = MotionEvent.ACTION_MOVE
            }
            MotionEvent.ACTION_UP -> {
                // After a real drag, snap to the nearest horizontal edge of the screen
                if (lastAction == MotionEvent.ACTION_MOVE &&
                    (abs(startX - x) > 5 || abs(startY - y) > 5)
                ) {
                    val screenLeftWidth = resources.displayMetrics.widthPixels  / 2
                    // Target right edge for the snap. Example: on a 1080px screen (half is 540)
                    // with a 200px view at x=300, the centre is at 400, so targetRight=200 and x animates
                    // to 0. Past the middle, targetRight=1080 and x goes to 880.
                    val targetRight = if (x + width / 2 < screenLeftWidth) width.toFloat() else (2 * screenLeftWidth).toFloat()
                    animate()
                        .x(targetRight - width)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .start()
                    // Consuming UP after a drag stops the superclass from treating the gesture as
                    // a click. A tap, or a move of 5px or less on both axes, falls through to
                    // super.
                    return true
                }
            }
            else -> return super.onTouchEvent(event)
        }
        // The superclass result also decides whether the rest of the gesture keeps reaching this
        // view.
        return super.onTouchEvent(event)
    }
}
