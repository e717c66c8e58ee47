/*
 * Callback that calls upgradeComplete on the batch upgrade activity passed in.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

private val UpgradeTaskNextCallback: (DeviceUpgradeBatchParallelActivity) -> Unit = {
    it.upgradeComplete()
}
