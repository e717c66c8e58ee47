package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

/**
 * 升级回调
 */
interface BaseUpgradeActivityCallBack {
    /**
     * 开始升级
     */
    fun startUpgrade()

    /**
     * 升级成功
     */
    fun upgradeSuccess(firmwareType:Int)

    /**
     * 升级失败
     */
    fun upgradeFailed()

    /**
     * 下载成功
     */
    fun downloadSuccess(firmware: DeviceFmVer)
}
