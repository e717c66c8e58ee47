/*
 * Fills an analytics event bundle for a click on the app score page, setting the tab and the
 * function name given at construction.
 */
package net.talritor.bluetticloud.ui.main

import android.os.Bundle

/**
 * des   :AppScore的点击事件
 */
class AddAppScoreClickAnalyticsEventLambda(private val funcName: String) :
    (Bundle) -> Unit{
    override fun invoke(bundle: Bundle) {
        bundle.putString("tab", "app_score_page")
        bundle.putString("function", funcName)
    }
}
