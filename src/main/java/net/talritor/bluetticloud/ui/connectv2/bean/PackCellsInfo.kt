package net.talritor.bluetticloud.ui.connectv2.bean

/**
 * 电池单体信息
 * @property voltage mV
 * @property status Bit0: 单节电压异常；Bit1: 单节电压过压；Bit2: 单节电压欠压；Bit3: 保留； Bit4: 间隔放电； Bit5: 均衡开启； Bit6: 保留； Bit7: 保留
 */
data class PackCellsInfo(var voltage: Double = 0.0, var status: Int = 0)
