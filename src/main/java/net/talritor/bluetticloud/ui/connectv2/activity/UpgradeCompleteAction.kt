/*
 * Closes the upgrade activity only if the shared flag is true when invoked; the Ref lets that flag
 * change after construction.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import kotlin.jvm.internal.Ref

internal class UpgradeCompleteAction(
    private val isAllSuccess: Ref.BooleanRef,
    private val activity: DeviceUpgradeBatchActivity,
) : () -> Unit {
    override fun invoke() {
        if (isAllSuccess.element) {
            activity.finishUpgradeActivity()
        }
    }
}
