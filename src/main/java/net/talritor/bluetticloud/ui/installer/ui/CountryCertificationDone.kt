/*
 * Chooses what follows a country step: the certification-country child step polls home info
 * through the connection timer, and any other step opens device settings.
 */
package net.talritor.bluetticloud.ui.installer.ui

import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.connect.TimerScene

/**
 * 认证国家步骤时轮询主页信息，否则跳转到设备设置页
 */
internal class CountryCertificationDone(
    private val activity: NewInstallActivity
) : Function0<Unit> {
    override fun invoke() {
        if (activity.childStep == DeviceSetSteps.CERTIFICATION_COUNTRY.value) {
            // The scene is set before startTimer so that the timer starts in HOME_INFO.
            activity.connMgr.setTimerScene(TimerScene.HOME_INFO)
            activity.connMgr.startTimer()
            activity.hereGetHomeData = true
        } else {
            activity.jumpToDeviceSet()
        }
    }
}
