/*
 * Callback that deletes the device by calling ui.deleteDevice with false.
 */
package net.talritor.bluetticloud.ui.connect.activity

internal class DeleteDeviceFirstAction(
    private val ui: BaseConnSettingsActivityUI2,
) : () -> Unit {
    override fun invoke() {
        ui.deleteDevice(false)
    }
}
