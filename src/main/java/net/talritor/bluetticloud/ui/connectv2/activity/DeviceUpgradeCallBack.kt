/*
 * Supplies a BaseUpgradeActivityCallBack for callers that need one but must not react to upgrade
 * start, download, failure or success.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

/**
 * [BaseUpgradeActivityCallBack] 구현. 모든 콜백은 아무 동작도 하지 않는다.
 */
class DeviceUpgradeCallBack : BaseUpgradeActivityCallBack {

    /**
     * Each override returns Unit without reading its argument.
     */
    override fun startUpgrade() = Unit

    override fun downloadSuccess(firmware: DeviceFmVer) = Unit

    override fun upgradeFailed() = Unit

    override fun upgradeSuccess(firmwareType: Int) = Unit
}
