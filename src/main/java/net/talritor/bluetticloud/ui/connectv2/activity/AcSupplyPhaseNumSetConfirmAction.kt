/*
 * Confirm callback that queues the same 17488 write as the direct path, with the value shifted
 * left three bits.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

internal class AcSupplyPhaseNumSetConfirmAction(
    private val activity: DeviceSettingsExpertModeActivity,
    private val value: Int
) : () -> Unit {
    override fun invoke() {
        activity.addTaskItem(
            activity.connMgr.getSetTask(17488, value shl 3)
        )
    }
}
