/*
 * Click listener for the home popup that opens the bean's linkUrl in H5Activity and then logs a
 * pop_up event.
 */
package net.talritor.bluetticloud.ui.main

import android.view.View

import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.bean.AppActivityBean

import unnamed.AnalyticsUtils

/**
 * des   :跳转到活动详情页
 */
class HomePopClickListener(
    private val activity: MainActivity,
    private val entity: AppActivityBean
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The link comes from the bean passed at construction, so showing a different bean needs a
        // new listener.
        activity.startActivity(H5Activity.startIntent(activity, entity.linkUrl))
        AnalyticsUtils.logEvent("pop_up")
    }
}
