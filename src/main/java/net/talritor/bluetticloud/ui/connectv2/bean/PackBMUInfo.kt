/*
 * Groups a pack's BMU items with its BMU-level fault entries; both lists start empty.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

data class PackBMUInfo(
    val bmuList: MutableList<PackBMUItem> = mutableListOf(),
    val bmuFault: MutableList<AlarmFaultInfo> = mutableListOf()
)
