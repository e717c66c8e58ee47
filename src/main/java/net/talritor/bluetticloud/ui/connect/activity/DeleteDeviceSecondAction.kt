/*
 * Callback that deletes the device by calling ui.deleteDevice with true.
 */
package net.talritor.bluetticloud.ui.connect.activity

internal class DeleteDeviceSecondAction(
    private val ui: BaseConnSettingsActivityUI2,
) : () -> Unit {
    override fun invoke() {
        ui.deleteDevice(true)
    }
}
