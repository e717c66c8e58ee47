/*
 * Verifies a security password before changing the charging mode. Input that matches either the
 * stored security password or the TotpUtils code sets settingsPasswordInput to true and queues set
 * task 2020 with value 3. Any other input shows an error toast and queues nothing.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_mqtt.utils.TotpUtils

internal class ChargingModePasswordCheck(
    private val activity: DeviceConnSettingsProtocolV2ActivityUI2,
) : (String) -> Unit {
    override fun invoke(passwordInput: String) {
        val confirmPasswordByMobile = activity.connMgr.deviceFunc.invAdvSettingsParams?.securityPassword
        val confirmPasswordByTotp = TotpUtils.generateHotp(
            activity.connMgr.deviceModel + activity.connMgr.deviceSn,
            activity.connMgr.deviceSn,
        )
        if (passwordInput == confirmPasswordByMobile || passwordInput == confirmPasswordByTotp) {
            // Setting this flag first lets ChargingModePasswordDialog skip the prompt on later
            // calls.
            activity.connMgr.settingsPasswordInput = true
            activity.addTaskItem(activity.connMgr.getSetTask(2020, 3))
        } else {
            XToastUtils.show(activity, activity.getString(R.string.device_login_password_error))
        }
    }
}
