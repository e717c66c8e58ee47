/*
 * Loads the weekly lotto record page in the same H5 activity. The URL is built from
 * EnvManager.h5_URL each time it is invoked.
 */
package net.talritor.bluetticloud.ui.common

import net.talritor.bluetticloud.http.env.EnvManager

/**
 * H5_URL + "/weeklyLotto/index.html#/weeklyLotto/record"
 */
internal class WeeklyLottoRecordAction(private val activity: H5Activity) : () -> Unit {

    override fun invoke() {
        activity.goUrl(EnvManager.h5_URL + "/weeklyLotto/index.html#/weeklyLotto/record")
    }
}
