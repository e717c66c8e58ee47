/*
 * Shows any message it receives as an error toast on the activity.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.utils.XToastUtils

class DataAuthToastAction(
    private val activity: BaseConnHomeActivity,
) : (String) -> Unit {

    override fun invoke(message: String) {
        XToastUtils.showError(activity, message)
    }
}
