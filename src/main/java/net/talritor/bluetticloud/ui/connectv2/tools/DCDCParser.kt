/*
 * Decodes DC/DC register replies given as lists of hex strings. Each field comes from fixed
 * offsets, mostly two neighbouring entries joined and read as one hex number. Longer replies
 * unlock more fields through size checks, so one method serves both short and long reads.
 * baseInfoParse also resolves fault and protection codes through ConnConstantsV2 tables into
 * AlarmFaultInfo objects. Both methods build a fresh result, print any parse error and still
 * return the object with the fields set before the error.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings

object DCDCParser {

    /**
     * 将接收到的设备回读的寄存器数据进行解析，返回DC/DC的电气和故障信息。
     * @param dataBytes 设备回读的数据
     * @return DCDCInfo DC/DC电气和故障信息
     */
    fun baseInfoParse(dataBytes: List<String>): DCDCInfo {
        val dcdcInfo = DCDCInfo()
        // The model uses entries 0–11 and the serial uses 12–19. After that each field is a pair
        // of entries read as one hex number: for example, entries 20–21 of "01" and "F4" give 500,
        // so dcInputVolt is 50.0.
        try {
            // 型号
            dcdcInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            // 序列号
            dcdcInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            // DC输入电压
            dcdcInfo.dcInputVolt = ("" + dataBytes[20] + dataBytes[21]).toInt(16) / 10f
            // DC输出电压
            dcdcInfo.dcOutputVolt = ("" + dataBytes[22] + dataBytes[23]).toInt(16) / 10f
            // DC输出电流
            dcdcInfo.dcOutputCurrent = ("" + dataBytes[24] + dataBytes[25]).toInt(16) / 10f
            // DC输出功率
            dcdcInfo.dcOutputPower = ("" + dataBytes[26] + dataBytes[27]).toInt(16)
            // 能量线路
            val energyTypeList = ProtocolParserV2.hexStrToBinaryList("" + dataBytes[28] + dataBytes[29])
            // Entries 28–29 are decoded twice: as a bit list for the two energy-line flags at
            // positions 0 and 1, and just below as an enable list for the four statuses at
            // positions 1–4. Position 0 of the enable list is not used.
            dcdcInfo.energyLineCarToCharger = energyTypeList[0]
            dcdcInfo.energyLineChargerToDevice = energyTypeList[1]
            // 工作状态
            val enableList = ProtocolParserV2.hexStrToEnableList("" + dataBytes[28] + dataBytes[29])
            dcdcInfo.dcInputStatus1 = enableList[1]
            dcdcInfo.dcInputStatus2 = enableList[2]
            dcdcInfo.dcOutputStatus1 = enableList[3]
            dcdcInfo.dcOutputStatus2 = enableList[4]
            // 输入电池类型
            dcdcInfo.batteryTypeInput = ("" + dataBytes[30] + dataBytes[31]).toInt(16)
            // 充电枪1故障信息
            dcdcInfo.charger1Fault = ProtocolParse.getLogInfo(dataBytes.subList(32, 34), 2, ConnConstantsV2.chargerFaultNames, 1, "G")
            // Runs only for lists longer than 34 entries and reads indexes 34–37 and 52–53.
            // workingMode takes bits 3–6 of that last register, because shr and and apply left to
            // right: 0x0058 shr 3 is 11, and 11 and 0x0F stays 11.
            if (dataBytes.size>34){
                // DC/DC故障信息
                val dcdcFaultNo = ("" + dataBytes[34] + dataBytes[35]).toInt(16)
                // The whole number is the key. For example, 5 gives device_dcdc_fault_05 with
                // prefix S and level 2, while 0 or any value above 14 finds nothing and leaves
                // dcdcFault untouched.
                ConnConstantsV2.dcdcFaultNames[dcdcFaultNo]?.let {
                    dcdcInfo.dcdcFault = AlarmFaultInfo(
                        number = dcdcFaultNo, nameResId = it, codePrefix = "S", isSpecial = true, faultLevel = 2
                    )
                }
                // DC/DC保护信息
                val dcdcProtectNo = ("" + dataBytes[36] + dataBytes[37]).toInt(16)
                // Same pattern with prefix R and level 3. The table has gaps, so a value such as 6
                // or 23 leaves dcdcProtection untouched.
                ConnConstantsV2.dcdcProtectNames[dcdcProtectNo]?.let {
                    dcdcInfo.dcdcProtection = AlarmFaultInfo(
                        number = dcdcProtectNo, nameResId = it, codePrefix = "R", isSpecial = true, faultLevel = 3
                    )
                }
                // 工作模式
                dcdcInfo.workingMode = ("" + dataBytes[52] + dataBytes[53]).toInt(16) shr 3 and 0x0F
            }
            // Runs only for lists longer than 54 entries and reads up to index 167. The totals and
            // currents are 32-bit values built from four entries each. The DC voltages and powers
            // are raw register values with no scaling, and softwareType comes from a single entry.
            if (dataBytes.size>54) {
                // DC输入总功率
                dcdcInfo.dcInputPowerTotal =
                    ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(54, 58).toMutableList())
                // DC输出总功率
                dcdcInfo.dcOutputPowerTotal =
                    ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(58, 62).toMutableList())
                // DC1输出电压
                dcdcInfo.dc1Voltage = ("" + dataBytes[62] + dataBytes[63]).toInt(16)
                // DC1输出电流
                dcdcInfo.dc1Current =
                    ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(64, 68).toMutableList())
                // DC1输出功率
                dcdcInfo.dc1Power = ("" + dataBytes[68] + dataBytes[69]).toInt(16)
                // dc2输出电压
                dcdcInfo.dc2Voltage = ("" + dataBytes[70] + dataBytes[71]).toInt(16)
                // DC2输出电流
                dcdcInfo.dc2Current =
                    ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(72, 76).toMutableList())
                // DC2输出功率
                dcdcInfo.dc2Power = ("" + dataBytes[76] + dataBytes[77]).toInt(16)
                // dc3输出电压
                dcdcInfo.dc3Voltage = ("" + dataBytes[78] + dataBytes[79]).toInt(16)
                // DC3输出电流
                dcdcInfo.dc3Current =
                    ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(80, 84).toMutableList())
                // DC3输出功率
                dcdcInfo.dc3Power = ("" + dataBytes[84] + dataBytes[85]).toInt(16)
                // 软件类型
                dcdcInfo.softwareType =  dataBytes[163].toInt(16)
                // 软件版本号
                dcdcInfo.softwareVer =
                    ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(164, 168))
            }


        } catch (e: Exception) {
            // A short list or a non-hex entry ends parsing here; earlier fields keep their values
            // and later ones keep their defaults.
            e.printStackTrace()
        } finally {
            // The return inside finally always hands the object back and never lets an exception
            // reach the caller.
            return dcdcInfo
        }
    }

    /**
     * 将接收到的设备回读的寄存器数据进行解析，返回DC/DC的设置信息。
     * @param dataBytes 设备回读的数据
     * @return DCDCSettings DC/DC设置信息
     */
    fun settingsInfoParse(dataBytes: List<String>): DCDCSettings {
        val dcdcSettings = DCDCSettings()
        try {
            val enableList = ProtocolParserV2.hexStrToEnableList("" + dataBytes[0] + dataBytes[1])
            dcdcSettings.dcCtrl = enableList[0]
            dcdcSettings.silentModeCtrl = enableList[1]
            dcdcSettings.factorySet = enableList[2]
            dcdcSettings.selfAdaptionEnable = enableList[3]
            dcdcSettings.voltSetDC1 = ("" + dataBytes[2] + dataBytes[3]).toInt(16)
            // Reads through index 23 and skips entries 14–21.
            if (dataBytes.size>4) {
                dcdcSettings.outputCurrentDC1 = ("" + dataBytes[4] + dataBytes[5]).toInt(16)
                dcdcSettings.voltSetDC2 = ("" + dataBytes[6] + dataBytes[7]).toInt(16)
                dcdcSettings.outputCurrentDC2 = ("" + dataBytes[8] + dataBytes[9]).toInt(16)
                dcdcSettings.voltSetDC3 = ("" + dataBytes[10] + dataBytes[11]).toInt(16)
                dcdcSettings.outputCurrentDC3 = ("" + dataBytes[12] + dataBytes[13]).toInt(16)
                dcdcSettings.voltSet2DC3 = ("" + dataBytes[22] + dataBytes[23]).toInt(16)
            }
            // 充电模式及电池容量
            if (dataBytes.size>26) {
                ("" + dataBytes[28] + dataBytes[29]).toInt(16).let {
                    // Four 4-bit fields in one register, lowest first: 0x4321 gives DC1 = 1, DC2 =
                    // 2, DC3 = 3 and DC4 = 4. This block also reads entries 32–35 for the 32-bit
                    // battery capacity, narrowed to Int.
                    dcdcSettings.chgModeDC1 = it and 0xf
                    dcdcSettings.chgModeDC2 = it shr 4 and 0xf
                    dcdcSettings.chgModeDC3 = it shr 8 and 0xf
                    dcdcSettings.chgModeDC4 = it shr 12 and 0xf
                }
                dcdcSettings.batteryCapacity =
                    ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(32, 36).toMutableList())
                        .toInt()
            }
            if (dataBytes.size>50){
                ("" + dataBytes[50] + dataBytes[51]).toInt(16).let {
                    // Eight 2-bit fields, lowest bits first: 0x0006 gives genCheckEnable 2 and
                    // genType 1, with all the others 0.
                    dcdcSettings.genCheckEnable = it and 0x03
                    dcdcSettings.genType = it shr 2 and 0x03
                    dcdcSettings.priorityChg = it shr 4 and 0x03
                    dcdcSettings.rechargeMode = it shr 6 and 0x03
                    dcdcSettings.maintenanceFrequency = it shr 8 and 0x03
                    dcdcSettings.maintenanceEnable = it shr 10 and 0x03
                    dcdcSettings.maintenanceMode = it shr 12 and 0x03
                    dcdcSettings.voltageSmart = it shr 14 and 0x03
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return dcdcSettings
        }
    }

}
