/*
 * Callback that shows each message string it receives as an error toast on the home activity.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import net.talritor.bluetticloud.utils.XToastUtils

internal class DataAuthToastAction(private val activity:SmartPlugHomeActivity) : (String) -> Unit {
    override fun invoke(it: String) {
        XToastUtils.showError(activity,it)
    }
}
