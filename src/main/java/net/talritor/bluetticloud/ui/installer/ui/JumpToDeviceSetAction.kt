/*
 * Lets the activity's jumpToDeviceSet be passed around as a no-argument callback.
 */
package net.talritor.bluetticloud.ui.installer.ui

/**
 * 跳转到设备设置页
 */
internal class JumpToDeviceSetAction(
    private val activity: NewInstallActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.jumpToDeviceSet()
    }
}
