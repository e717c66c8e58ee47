package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings

object ProtocolParserV2 {
    /**
     * 高级设置
     */
    fun parseInvAdvSettings(dataBytes: List<String>): InvAdvancedSettings {
        // Any field not reached before parsing stops keeps its default from InvAdvancedSettings.
        var parseResult = InvAdvancedSettings()
        try {
            parseResult.advLoginPassword = ProtocolParse.getASCIIStr(dataBytes.subList(0, 8), true)
            // A single-byte field sits in the low byte of its register, so odd indexes are read
            // and the high byte is skipped.
            parseResult.factoryReset = dataBytes[13].toInt(16)
            parseResult.ctrlGrid = dataBytes[15].toInt(16)
            parseResult.ctrlFeedback = dataBytes[17].toInt(16)
            parseResult.invVoltage = dataBytes[19].toInt(16)
            parseResult.invFreq = dataBytes[21].toInt(16)
            // Each item is one byte as hex text, and two items form one big-endian register. For
            // example, "01" and "F4" give 0x01F4 = 500.
            parseResult.chgMaxVoltage = "${dataBytes[22]}${dataBytes[23]}".toInt(16)
            parseResult.pvChgMaxCurrent = "${dataBytes[24]}${dataBytes[25]}".toInt(16)
            parseResult.gridMaxPower = "${dataBytes[26]}${dataBytes[27]}".toInt(16)
            parseResult.gridMaxCurrent = "${dataBytes[28]}${dataBytes[29]}".toInt(16)
            parseResult.feedbackMaxPower = "${dataBytes[30]}${dataBytes[31]}".toInt(16)
            parseResult.feedbackMaxCurrent = "${dataBytes[32]}${dataBytes[33]}".toInt(16)
            parseResult.gridOffAcRatePower = "${dataBytes[34]}${dataBytes[35]}".toInt(16)
            parseResult.userArea = "${dataBytes[36]}${dataBytes[37]}".toInt(16)
            parseResult.PVParallelCtrl = mutableListOf(
                dataBytes[39].toInt(16),
                dataBytes[41].toInt(16),
                dataBytes[43].toInt(16),
                dataBytes[45].toInt(16),
                dataBytes[47].toInt(16),
                dataBytes[49].toInt(16)
            )
            parseResult.ctrlGridEnhanced = dataBytes[51].toInt(16)
            parseResult.sysSwitchRecovery = dataBytes[53].toInt(16)
            parseResult.meterCtrl = dataBytes[55].toInt(16)
            parseResult.meterType = dataBytes[57].toInt(16)
            // A frame that is too short stops parsing at the first missing index. The catch below
            // then returns whatever was filled in up to that point.
            if (dataBytes.size > 58) {
                parseResult.ctrlMultiInv = dataBytes[59].toInt(16)
                parseResult.invAddr = dataBytes[61].toInt(16)
                // Values of 16 or more are reduced by 16 exactly once. For example, "12" (18)
                // becomes 2.
                parseResult.invAddr = if (parseResult.invAddr >= 16) (parseResult.invAddr - 16) else parseResult.invAddr
            }
            if (dataBytes.size > 62) {
                parseResult.ctTestResult = dataBytes[62].toInt(16)
                parseResult.ctTest = dataBytes[63].toInt(16)
            }
            if (dataBytes.size > 64) {
                // 自动供电使能 0
                val funcEnable = hexStrToBinaryList("${dataBytes[64]}${dataBytes[65]}")
                parseResult.atsEnable = if (funcEnable[0] == 1) 1 else 0
                // 多机型离网设备并行功能使能 2
                parseResult.multiInvOffGrid = if (funcEnable[2] == 1) 1 else 0
                // 辅助WIFI连接使能 6
                parseResult.auxiliaryWifiEnable = if (funcEnable[6] == 1) 1 else 0
                // 发电机输入使能 8
                parseResult.generatorEnable = if (funcEnable[8] == 1) 1 else 0
                // 微型逆变器使能 10
                parseResult.microInvEnable = if (funcEnable[10] == 1) 1 else 0
                // 功率优化器使能 12
                parseResult.powerOptimizerEnable = if (funcEnable[12] == 1) 1 else 0
                // 并网使能 14
                parseResult.gridConnectionEnable = if (funcEnable[14] == 1) 1 else 0
            }
            if (dataBytes.size > 84) {
                // Only the low nibble is kept, so "23" gives mode 3.
                parseResult.emsCtrlMode = dataBytes[83].toInt(16) and 0xF
                val funcEnable = hexStrToEnableList("${dataBytes[84]}${dataBytes[85]}")

                parseResult.evEnable = funcEnable[0]
                parseResult.socLowerLimitKeepEnable = funcEnable[1]
                parseResult.hardwareLimitOutput = funcEnable[2]
                parseResult.generatorInverterPower = funcEnable[3]
                parseResult.balanceEnable = funcEnable[4]
                parseResult.winterModeEnable = funcEnable[5]
                parseResult.gridMaxInputCurrentEnable = funcEnable[6]
                parseResult.drmsEnable = funcEnable[7]
                parseResult.chargingPileVoltage = dataBytes[87].toInt(16)
            }
            if (dataBytes.size > 88) {
                parseResult.ctRatioOfAcPv = dataBytes[88].toInt(16)
                parseResult.ctRatioOfGridPort = dataBytes[89].toInt(16)
                parseResult.acCTTestResult = dataBytes[90].toInt(16)
                parseResult.acCTTestEnable = dataBytes[91].toInt(16)
            }
            // Each block is read only when the frame is long enough, so older devices with shorter
            // frames still parse their leading fields.
            if (dataBytes.size > 94) {
                // 第一组使能在后面
                parseResult.genSettings = hexStrToEnableList("${dataBytes[92]}${dataBytes[93]}")
                parseResult.genSocStart = dataBytes[95].toInt(16)
                parseResult.genSocStop = dataBytes[97].toInt(16)
                parseResult.genTimeCtrlList =
                    ProtocolParse.parseWorkingTime(dataBytes.subList(98, 116), 3).onEachIndexed { index, time ->
                        // 2249 + 3n
                        time.labelAddr = (2249) + (index * 3)
                        // The time register follows its label register. For example, slot 2 gives
                        // label 2255 and time 2256.
                        time.timeAddr = time.labelAddr + 1
                        // Slot n takes its status from entry n+1 of genSettings, because entry 0
                        // is not a time slot. A missing entry gives 0.
                        time.workStatus = parseResult.genSettings?.getOrNull(index + 1) ?: 0
                    }

                parseResult.gridUVValue = "${dataBytes[116]}${dataBytes[117]}".toInt(16)
                parseResult.gridUVTime = "${dataBytes[118]}${dataBytes[119]}".toInt(16)
                parseResult.gridOVValue = "${dataBytes[120]}${dataBytes[121]}".toInt(16)
                parseResult.gridOVTime = "${dataBytes[122]}${dataBytes[123]}".toInt(16)
                parseResult.gridUFValue = "${dataBytes[124]}${dataBytes[125]}".toInt(16)
                parseResult.gridUFTime = "${dataBytes[126]}${dataBytes[127]}".toInt(16)
                parseResult.gridOFValue = "${dataBytes[128]}${dataBytes[129]}".toInt(16)
                parseResult.gridOFTime = "${dataBytes[130]}${dataBytes[131]}".toInt(16)
            }

            if (dataBytes.size > 134) {
                parseResult.gridMeterType = dataBytes[134].toInt(16)
                parseResult.gridMeterCtrl = dataBytes[135].toInt(16)
            }
            if (dataBytes.size > 138) {
                parseResult.pvAdvEnable = dataBytes[138].toInt(16)
                parseResult.pvCtrl = dataBytes[139].toInt(16)
            }
            if (dataBytes.size > 140) {
                parseResult.phaseVoltage = dataBytes[140].toInt(16)
                parseResult.phaseMode = dataBytes[141].toInt(16)

                parseResult.dcVoltSet = dataBytes[142].toInt(16)
                // The enable flag comes from the single byte 143 instead of a register pair.
                parseResult.dcVoltSetEnable = hexStrToEnableList(dataBytes[143])[0]
            }
            if (dataBytes.size > 144) {
                parseResult.gridMaxCurrentInput2 = "${dataBytes[144]}${dataBytes[145]}".toInt(16)
                parseResult.funcEnableSet = hexStrToEnableList("${dataBytes[146]}${dataBytes[147]}")
            }
            if (dataBytes.size > 148) {
                parseResult.sceneUse = dataBytes[149].toInt(16)
                // The high byte (148) holds sceneSub and the low byte (149) holds sceneUse.
                parseResult.sceneSub = dataBytes[148].toInt(16)
                parseResult.altOutputOffDelay = "${dataBytes[150]}${dataBytes[151]}".toInt(16)
                parseResult.rvEnableList = hexStrToEnableList("${dataBytes[152]}${dataBytes[153]}")
                // 0x9a,0x9b,0x9c,0x9d
                parseResult.batteryCapacity = bit32RegByteToNumber(dataBytes.subList(154, 158))
                // 0x9e
                parseResult.batteryType = dataBytes[158].toInt(16)
                // 0x9F
                parseResult.batteryModelType = dataBytes[159].toInt(16)
            }
        } catch (e: IndexOutOfBoundsException) {
            // Only index errors are printed. Any other failure, such as text that is not hex, is
            // swallowed further down, and the partial result is still returned.
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other parse failure keeps the values read so far
        }
        return parseResult
    }
}
