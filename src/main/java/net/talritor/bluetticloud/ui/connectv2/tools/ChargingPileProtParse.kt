/*
 * Parses a charging-pile register reply, given as a list of hex strings, into a ChargingPileInfo
 * by reading fixed offsets. Neighbouring entry pairs are joined into one hex number and divided by
 * 10 or 100 where the field has decimals. On any error it prints the trace and returns the partly
 * filled object.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.ChargingPileInfo

/**
 * 交流充电桩协议解析
 */
object ChargingPileProtParse {

    /**
     * 将接收到的设备回读的寄存器数据进行解析，返回充电桩的电气和故障信息。
     * @param dataBytes 设备回读的数据
     * @return ChargingPileInfo 充电桩电气和故障信息
     */
    fun baseInfoParse(dataBytes: List<String>): ChargingPileInfo {
        val chargingPileInfo = ChargingPileInfo()
        // Needs at least 136 entries, and fault, status and metering type each read a single
        // entry. Example: entries 98–99 of "09" and "0A" give 0x090A = 2314, so totalVoltage is
        // 231.4. Fields after a failing read keep their defaults.
        try {
            // 型号
            chargingPileInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 40), true)
            // 序列号
            chargingPileInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(40, 80))
            // 总电压
            chargingPileInfo.totalVoltage =
                ("" + dataBytes[98] + dataBytes[99]).toInt(16) / 10f
            // 总电流
            chargingPileInfo.totalCurrent =
                ("" + dataBytes[100] + dataBytes[101]).toInt(16) / 10f
            // 总有功功率
            chargingPileInfo.totalPowerActive =
                ("" + dataBytes[102] + dataBytes[103]).toInt(16)
            // 总无功功率
            chargingPileInfo.totalPowerReactive =
                ("" + dataBytes[104] + dataBytes[105]).toInt(16)
            // 故障编号
            chargingPileInfo.faultNumber = dataBytes[117].toInt(16)
            // 状态
            chargingPileInfo.status = dataBytes[119].toInt(16)
            // 计量类型
            chargingPileInfo.activeType = dataBytes[121].toInt(16)
            // 充电时长（s)
            chargingPileInfo.chargingDuration =
                ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(122, 126).toMutableList())
            // 充电电量(kWh)
            chargingPileInfo.chargingEnergy =
                ("" + dataBytes[126] + dataBytes[127]).toInt(16) / 100f
            // 启动时间
            chargingPileInfo.chargingStartTime =
                ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(128, 132).toMutableList())
            // 结束时间
            chargingPileInfo.chargingEndTime =
                ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(132, 136).toMutableList())
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Returning from finally means callers always get the object and never an exception
            // from this method.
            return chargingPileInfo
        }
    }

}
