/*
 * Holds one sub-pack's cell and temperature-sensor data as mutable values; the count fields are
 * set on their own and nothing here checks them against the list sizes.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class PackSubPackInfo(
    var subPackNumber: Int = 0,
    var subPackID: Int = 0,
    var subPackCellNumber: Int = 0, // 串数
    val cellVoltList: MutableList<PackCellsInfo> = ArrayList(),
    var subPackNTCNumber: Int = 0, // 温度传感器数量
    val cellNtcs: MutableList<Int> = ArrayList()
)
