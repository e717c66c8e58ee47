/*
 * Power-off completion callback: closes the power-off loading dialog, then shows a success toast.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getThemeAttr

internal class PowerOffDialogLambda(private val powerOffLoading: BluettiLoadingDialog,
                                    private val activity: BaseConnHomeActivitySuper) : (BaseConnHomeActivitySuper) -> Unit {
    override operator fun invoke(home: BaseConnHomeActivitySuper) {
        powerOffLoading.close()
        // The icon resource is resolved from the argument activity's theme attribute.
        val icId = home.getThemeAttr(R.attr.common_ic_success_sm).resourceId
        // Text and icon come from the call argument, while the toast targets the stored activity.
        XToastUtils.show(activity, home.getString(R.string.device_powered_off), 0, icId)
    }
}
