package net.talritor.bluetticloud.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Paint
import android.widget.TextView
import net.talritor.bluetticloud.R

/**
 * True sets exactly anti-alias and strike-through, replacing the other paint flags. False clears
 * only the strike-through bit and keeps the rest.
 */
fun TextView.addMiddleLine(flag: Boolean = true) {
    this.paintFlags = if (flag) {
        Paint.ANTI_ALIAS_FLAG or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        this.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}


fun TextView.addEllipsisAnim(str: String) {
    val animText = arrayOf("", ".", "..", "...")
    // Values run from 0 to 4, and 4 % 4 wraps to the empty suffix. The cycle "", ".", "..", "..."
    // takes 1.5 s.
    val valueAnimator = ValueAnimator.ofInt(0, animText.size).setDuration(1500)
    valueAnimator.repeatCount = 0
    valueAnimator.repeatMode = ValueAnimator.RESTART
    valueAnimator.addUpdateListener {
        this@addEllipsisAnim.text = str + animText[it.animatedValue as Int % animText.size]
    }
    // 动画结束后重新开始，循环播放
    valueAnimator.addListener(object : AnimatorListenerAdapter() {
        // repeatCount is 0, so the looping comes only from this restart at each end. It stops once
        // the view has left its window (its screen closed) or a later call has taken the view over.
        override fun onAnimationEnd(animation: Animator) {
            if (isAttachedToWindow && getTag(R.id.ellipsis_anim) === valueAnimator) valueAnimator.start()
        }
    })
    val previous = getTag(R.id.ellipsis_anim) as? Animator
    setTag(R.id.ellipsis_anim, valueAnimator)
    previous?.cancel()
    valueAnimator.start()
}
