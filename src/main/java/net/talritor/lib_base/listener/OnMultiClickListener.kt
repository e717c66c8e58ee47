/*
 * Passes a click on to onViewClick only when at least MIN_CLICK_DELAY_TIME milliseconds have
 * passed since the last accepted click.
 */
package net.talritor.lib_base.listener

import android.view.View

/**
 * 防重复点击的点击事件
 */
abstract class OnMultiClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        // For example, clicks at 0 ms and 999 ms: the second one is dropped.
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime
            onViewClick(v)
        }
    }

    /**
     * 事件响应处理
     * @param v
     */
    abstract fun onViewClick(v: View)

    companion object {
        /**
         * 最小点击间隔时间
         */
        const val MIN_CLICK_DELAY_TIME = 1000
        // Lives in the companion, so every listener instance shares one timestamp.
        var lastClickTime: Long = 0
    }

}
