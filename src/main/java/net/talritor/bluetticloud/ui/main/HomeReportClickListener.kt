/*
 * Click listener for the home floating icon. It opens homeFloat.jumpLink from the activity config
 * in H5Activity, then logs click_function, and HomeReportClickEventLambda fills that event's
 * parameters.
 */
package net.talritor.bluetticloud.ui.main

import android.view.View

import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.bean.AppActivityConfigBean

import unnamed.AnalyticsUtils

class HomeReportClickListener(
    private val activity: MainActivity,
    private val config: AppActivityConfigBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.startActivity(
            H5Activity.startIntent(
                activity,
                config.homeFloat?.jumpLink
            )
        )
        AnalyticsUtils.logEvent("click_function", HomeReportClickEventLambda)
    }

}
