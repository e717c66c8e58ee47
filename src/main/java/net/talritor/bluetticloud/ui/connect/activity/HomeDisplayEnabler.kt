/*
 * Callback with no input or return value that passes true to ui.setDeviceHomeDisplay.
 */
package net.talritor.bluetticloud.ui.connect.activity

/**
 设置设备在首页显示
 */
internal class HomeDisplayEnabler(
    private val ui: BaseConnSettingsActivityUI2,
) : () -> Unit {
    override fun invoke() {
        ui.setDeviceHomeDisplay(true)
    }
}
