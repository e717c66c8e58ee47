/*
 * Closes the home popup on MainActivity by hiding ivPopHome, clearing hasHomePop and logging a
 * pop_up_close event.
 */
package net.talritor.bluetticloud.ui.main

import android.view.View

import unnamed.AnalyticsUtils

/**
 * des   :隐藏弹窗活动
 */
class HideHomePopLambda(activity: MainActivity) : () -> Unit {

    private val activity: MainActivity = activity

    override fun invoke() {
        // run makes the activity the receiver, so binding and hasHomePop below are MainActivity
        // members.
        activity.run {
            binding.ivPopHome.visibility = View.GONE
            hasHomePop = false
            AnalyticsUtils.logEvent("pop_up_close")
        }
    }
}
