/*
 * Reads the shared flag at call time: if set, disconnects the device, then finishes the upgrade
 * activity; otherwise it does nothing.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import kotlin.jvm.internal.Ref

private class UpgradeCompleteCallback(
    private val isAllSuccess: Ref.BooleanRef,
    private val activity: DeviceUpgradeBatchParallelActivity
) : () -> Unit {
    override fun invoke() {
        if (isAllSuccess.element) {
            activity.connMgr.disconnectDevice()
            activity.finishUpgradeActivity()
        }
    }
}
