/*
 * A vertical list that advances itself one row at a time. Each constructor installs a
 * LinearLayoutManager whose smooth scrolls run slower than the default and stop with the target
 * row at the top, then builds a repeating animator. The animator is used only as a timer: each
 * repeat smooth-scrolls to the row after the first visible one. Attaching to the window starts it,
 * and detaching cancels it. setAdapter wraps the given adapter in MarqueeAdapter, jumps to its
 * startPosition and restarts the timer.
 */
package net.talritor.bluetticloud.ui.community_v2.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class MarqueeRecyclerView : RecyclerView {
    var animator: ValueAnimator? = null
    private var marqueeAdapter: MarqueeAdapter<*>? = null

    constructor(context: Context) : super(context) {
        layoutManager = object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: State?,
                position: Int
            ) {
                // The custom scroller replaces the default one only for smoothScrollToPosition,
                // which is the call the timer makes.
                startSmoothScroll(object : LinearSmoothScroller(context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Milliseconds per pixel: at density 2.0 this gives 2.5 ms, so a 200 px
                        // row scrolls in about 500 ms.
                        return 5 / displayMetrics.density
                    }

                    override fun getVerticalSnapPreference(): Int {
                        // Snapping to start lines the target row's top up with the list's top, so
                        // each step moves exactly one row into the top slot.
                        return SNAP_TO_START
                    }
                }.apply {
                    // The target must be set before startSmoothScroll, or the scroller has nowhere
                    // to go.
                    targetPosition = position
                })
            }
        }
        initMarquee()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Same layout manager as the one-argument constructor; a change to scroll speed or
        // snapping must be made in all three constructors.
        layoutManager = object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: State?,
                position: Int
            ) {
                startSmoothScroll(object : LinearSmoothScroller(context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return 5 / displayMetrics.density
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }.apply {
                    targetPosition = position
                })
            }
        }
        initMarquee()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        layoutManager = object : LinearLayoutManager(context) {
            override fun smoothScrollToPosition(
                recyclerView: RecyclerView?,
                state: State?,
                position: Int
            ) {
                startSmoothScroll(object : LinearSmoothScroller(context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        return 5 / displayMetrics.density
                    }

                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }.apply {
                    targetPosition = position
                })
            }
        }
        initMarquee()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching resumes the stepping that onDetachedFromWindow stopped.
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so no repeat callback scrolls a detached view.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // Stops stepping while the adapter is swapped; a null adapter leaves it stopped.
        animator?.cancel()
        adapter?.run {
            val marqueeAdapter = MarqueeAdapter(this)
            super.setAdapter(marqueeAdapter)
            scrollToPosition(marqueeAdapter.startPosition)
            // The observer is registered on the caller's adapter, so its notifyDataSetChanged
            // rebinds the wrapper and jumps back to startPosition.
            registerAdapterDataObserver(object : AdapterDataObserver() {
                override fun onChanged() {
                    // On a data change the existing wrapper is set again and reset to startPosition.
                    super@MarqueeRecyclerView.setAdapter(marqueeAdapter)
                    scrollToPosition(marqueeAdapter.startPosition)
                }
            })
            // Started only after the initial jump, so the first step begins from startPosition.
            animator?.start()
        } ?: super.setAdapter(null)
    }

    private fun initMarquee() {
        // The 0 to 1 values are never read; only the 3000 ms cycle matters.
        animator = ValueAnimator.ofInt(0, 1).apply {
            duration = 3000L
        }
        animator?.repeatMode = ValueAnimator.REVERSE
        // With infinite repeats, onAnimationRepeat fires every 3000 ms and is the only listener
        // method with a body.
        animator?.repeatCount = ValueAnimator.INFINITE
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {}

            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {}

            override fun onAnimationRepeat(animation: Animator?) {
                if (layoutManager is LinearLayoutManager) {
                    (layoutManager as LinearLayoutManager).let {
                        // If row 7 is the first visible one, the step below scrolls to row 8.
                        var position = it.findFirstVisibleItemPosition()
                        marqueeAdapter?.apply {
                            if (position == Int.MAX_VALUE) {
                                it.scrollToPositionWithOffset(
                                    getRealPosition(it.findFirstVisibleItemPosition()) + startPosition + 1,
                                    0
                                )
                            }
                        }
                        smoothScrollToPosition(++position)
                    }
                }
            }
        })
    }
}
