/*
 * Fills the analytics bundle for a click on the home floating report icon, using fixed tab and
 * function values.
 */
package net.talritor.bluetticloud.ui.main

import android.os.Bundle

/**
 * des   :首页悬浮Icon的点击事件
 */
object HomeReportClickEventLambda :
    (Bundle) -> Unit{
    override fun invoke(bundle: Bundle) {
        bundle.putString("tab", "home")
        bundle.putString("function", "report")
    }
}
