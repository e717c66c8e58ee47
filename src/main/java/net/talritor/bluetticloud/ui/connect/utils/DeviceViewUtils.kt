package net.talritor.bluetticloud.ui.connect.utils

import android.view.View

/**
 * One cycle waits delay, fades to 0.3 over fadeOutDuration, then returns to 1.0 over
 * fadeOutDuration. The defaults give 400 + 100 + 100 = 600 ms.
 */
fun View.startBreathingEffect(delay: Long = 400L, fadeOutDuration: Long = 100L) {
    animateCycle(this, delay, fadeOutDuration)
}

private fun animateCycle(view: View, delay: Long, fadeOutDuration: Long) {
    view.animate()
        .alpha(0.3f)  // 渐隐
        .setStartDelay(delay)
        .setDuration(fadeOutDuration)
        .withEndAction {
            // Each cycle is started again from its own end action, so the effect keeps going until
            // the view's animator is cancelled.
            view.animate()
                .alpha(1.0f)  // 渐显到不透明
                .setDuration(fadeOutDuration)
                .withEndAction {
                    // 循环呼吸
                    animateCycle(view, delay, fadeOutDuration)
                }
                .start()
        }
        .start()
}
