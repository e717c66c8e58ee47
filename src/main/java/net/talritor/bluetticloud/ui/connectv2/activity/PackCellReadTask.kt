/*
 * Value record pairing a data pack index and register range with Modbus strings.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

data class PackCellReadTask(
    val dataPackIndex: Int = 0,
    val startRegAddr: Int = 0,
    val regLen: Int = 0,
    val modbusData: List<String> = mutableListOf(),
)
