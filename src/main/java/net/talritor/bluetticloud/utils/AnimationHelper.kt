/*
 * Provides view animations: height-based expand and collapse, a Material container transform that
 * swaps one view for another, and alpha fades for an overlay. expand and collapse change
 * layoutParams.height frame by frame inside a custom Animation. revealMenu starts a
 * TransitionManager transition first and then flips visibility, and the transition animates that
 * flip. The overlay methods use ViewPropertyAnimator and change visibility at the start of a
 * fade-in or the end of a fade-out.
 */
package net.talritor.bluetticloud.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import androidx.core.view.isVisible
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.transition.TransitionManager
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform

class AnimationHelper {
    /**
     * 展开View
     * @param view View
     */
    fun expand(view: View) {
        // Measures at the parent's exact width with unbounded height, so measuredHeight is the
        // full content height even while the view is GONE. The parent must be a View that has
        // already been laid out.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val targetHeight = view.measuredHeight

        // The view becomes visible at a height of 1, so it appears collapsed until the first frame
        // grows it.
        view.layoutParams.height = 1
        view.visibility = View.VISIBLE
        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height becomes WRAP_CONTENT, so later content changes can
                // resize the view. Before that the height is scaled: a 200 px target at
                // interpolatedTime 0.5 gives 100 px.
                if (interpolatedTime == 1f) {
                    view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    view.layoutParams.height = (targetHeight * interpolatedTime).toInt()
                }
                view.requestLayout()
            }
        }

        a.duration = 300
        a.interpolator = FastOutLinearInInterpolator()
        view.startAnimation(a)
    }



    /**
     * 收起View
     * @param view View
     */
    fun collapse(view: View) {
        // The last measured height is the start value. With 200 px at interpolatedTime 0.25 the
        // height is 200 - 50 = 150.
        val initialHeight = view.measuredHeight

        val a: Animation = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the final frame the view is hidden with GONE. Its layoutParams.height keeps
                // the last shrunk value until expand overwrites it.
                if (interpolatedTime == 1f) {
                    view.visibility = View.GONE
                } else {
                    view.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    view.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }

        a.duration = 300
        a.interpolator = FastOutLinearInInterpolator()
        view.startAnimation(a)
    }

    fun revealMenu(
        baseView: ViewGroup,
        startView: View,
        endView: View,
        duration: Long,
        isReturning: Boolean
    ) {
        // The transition must begin before the visibility changes below so that TransitionManager
        // captures both states. Only the view being animated from is targeted: endView when
        // returning, otherwise startView.
        TransitionManager.beginDelayedTransition(baseView,
            buildContainerTransform(duration).apply {
                this.startView = startView
                this.endView = endView
                this.addTarget(if (isReturning) endView else startView)
            }
        )
        // Each view flips its own visibility, so calling again with the same pair swaps them back.
        startView.visibility = if (startView.isVisible) View.GONE else View.VISIBLE
        endView.visibility = if (endView.isVisible) View.GONE else View.VISIBLE
    }

    private fun buildContainerTransform(duration: Long): MaterialContainerTransform {
        return MaterialContainerTransform().apply {
            // Uses a transparent scrim, an arc path and fade-through so neither view is dimmed
            // while one morphs into the other.
            setScrimColor(Color.TRANSPARENT)
            setDuration(duration)
            interpolator = FastOutSlowInInterpolator()
            setPathMotion(MaterialArcMotion())
            fadeMode = MaterialContainerTransform.FADE_MODE_THROUGH
        }
    }

    fun showOverlay(duration: Long, mOverlayLayout: View) {
        mOverlayLayout.apply {
            // The view is made VISIBLE when the fade starts, and the alpha rises from whatever
            // value the view currently has.
            animate().alpha(1.0f)
                .setDuration(duration)
                .setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        mOverlayLayout.visibility = View.VISIBLE
                    }
                })
        }
    }

    fun hideOverlay(duration: Long, mOverlayLayout: View) {
        mOverlayLayout.apply {
            // GONE is set only when the fade ends, so the overlay stays in layout while it fades.
            // setListener replaces any listener left over from showOverlay.
            animate().alpha(0.0f)
                .setDuration(duration)
                .setListener(object: AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        mOverlayLayout.visibility = View.GONE
                    }
                })
        }
    }

}
