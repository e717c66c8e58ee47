/*
 * On click, logs a click_member analytics event, then opens an H5Activity page built on the
 * current H5 base URL, with a light theme query in the URL.
 */
package net.talritor.bluetticloud.ui.main

import android.view.View
import net.talritor.bluetticloud.http.env.EnvManager
import net.talritor.bluetticloud.ui.common.H5Activity
import unnamed.AnalyticsUtils

internal class MeFragmentV2BucksInfoClick(private val fragment: MeFragmentV2) : View.OnClickListener {

    override fun onClick(v: View) {
        AnalyticsUtils.logEvent("click_member")
        H5Activity.startAct(
            url = EnvManager.h5_URL + "/activity/2024/0625/index.html?theme=light#/",
            context = fragment.requireContext(),
        )
    }
}
