/*
 * Closes the annual report on MainActivity by hiding viewAnnual, clearing hasAnnualReport and
 * logging a report_close event.
 */
package net.talritor.bluetticloud.ui.main

import android.view.View

import unnamed.AnalyticsUtils

class HideAnnualReportLambda(activity: MainActivity) : () -> Unit {
    private val activity: MainActivity = activity
    override fun invoke() {
        activity.binding.viewAnnual.visibility = View.GONE
        activity.hasAnnualReport = false
        AnalyticsUtils.logEvent("report_close")
    }
}
