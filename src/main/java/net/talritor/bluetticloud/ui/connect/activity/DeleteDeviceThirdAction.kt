/*
 * Like the first delete action, it calls ui.deleteDevice with false.
 */
package net.talritor.bluetticloud.ui.connect.activity

internal class DeleteDeviceThirdAction(
    private val ui: BaseConnSettingsActivityUI2,
) : () -> Unit {
    override fun invoke() {
        ui.deleteDevice(false)
    }
}
