/*
 * Closes the held loading dialog and shows a success toast saying the device has been powered off.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_base.utils.getThemeAttr

class PowerOffDoneAction(
    private val dialog: BluettiLoadingDialog,
    private val activity: BaseConnHomeActivity,
) : (BaseConnHomeActivity) -> Unit {

    override fun invoke(target: BaseConnHomeActivity) {
        with(dialog) {
            close()
            // The toast attaches to the stored activity, while its text and its success icon, read
            // from a theme attribute, come from target.
            XToastUtils.show(
                activity, target.getString(R.string.device_powered_off), 0,
                target.getThemeAttr(R.attr.common_ic_success_sm).resourceId,
            )
        }
    }
}
