/*
 * Error callback that shows the received message as an error toast on the given activity.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.utils.XToastUtils

internal class DataAuthErrorLambda(private val activity: BaseConnHomeActivitySuper) : (String) -> Unit {
    override operator fun invoke(it: String) {
        XToastUtils.showError(activity, it)
    }
}
