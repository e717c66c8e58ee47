/*
 * Fills an analytics event Bundle with the fixed tab "me" and the function name given at
 * construction.
 */
package net.talritor.bluetticloud.ui.main

import android.os.Bundle

internal class MeFragmentV2AddMeClickAnalyticsEvent(
    private val funcName: String,
) : (Bundle) -> Unit {

    override fun invoke(mBundle: Bundle) {
        mBundle.putString("tab", "me")
        mBundle.putString("function", funcName)
    }
}
