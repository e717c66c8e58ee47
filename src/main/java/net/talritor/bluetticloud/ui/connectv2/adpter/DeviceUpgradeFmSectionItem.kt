/*
 * Holds one firmware section for the upgrade list: its identifying fields plus fmList, the
 * versions its nested list shows.
 */
package net.talritor.bluetticloud.ui.connectv2.adpter

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

data class DeviceUpgradeFmSectionItem(
    val mcuType: Int = 0,
    val model: String? = null,
    val sn: String? = null,
    val otaGroup: Int = 0,
    val index: Int = 0,
    val sectionName: String? = null,
    val fmList: MutableList<DeviceFmVer> = mutableListOf(),
    var modelNumber: Int = 0,
    var slaveAddr: Int = 0
)
