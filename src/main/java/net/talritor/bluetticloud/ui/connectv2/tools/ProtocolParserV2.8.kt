package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.DCHUBSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceAtsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCommTimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubOutputInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDelayItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSOCThresholdItem
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_ble.utils.CRC16

// Parses BLE protocol frames into device settings and info beans.
object ProtocolParserV2 {



    fun setDeviceLoginPasswordTask(password: String): BleTaskItem {
        val devPassCmd =
            StringBuilder().apply {
                append("0110")
                append(ProtocolParse.integerToHexString(2200))
                // Register count 4 and byte count 8 must match the four words the loop always
                // appends.
                append("000408")
                // Four register words of two chars each, the second char first; missing words are zero
                for (index in 0 until 8 step 2) {
                    // For "abc" the words are 6261, 0063, 0000 and 0000. Characters past the
                    // eighth are never sent.
                    if (index < password.length)
                        append(
                            if (index + 1 < password.length) ProtocolParse.integerToHexString(
                                password[index + 1].code,
                                2
                            ) else "00"
                        )
                            .append(ProtocolParse.integerToHexString(password[index].code, 2))
                    else
                        append("0000")
                }
            }.toString()
        // The CRC covers the whole hex frame built above, so it has to be computed after the last
        // append and added at the end.
        val devicePassCRC = CRC16.CRC16_Modbus(devPassCmd)
        return BleTaskItem(2200, devPassCmd + devicePassCRC, 8)
    }

    fun dcHubInfoParse(dataBytes: List<String>): DeviceDcHubInfo {
        val dcHubInfo = DeviceDcHubInfo()
        try {
            dcHubInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            dcHubInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            // Every value is a big-endian 16-bit word built from two hex byte strings. For
            // example, "01" and "F4" give 500.
            dcHubInfo.dcInputPower =
                (dataBytes[20] + dataBytes[21]).toInt(16)
            dcHubInfo.dcInputVolt =
                (dataBytes[22] + dataBytes[23]).toInt(16)
            dcHubInfo.dcInputCurrent =
                (dataBytes[24] + dataBytes[25]).toInt(16)
            dcHubInfo.dcOutputPower =
                (dataBytes[26] + dataBytes[27]).toInt(16)
            dcHubInfo.dcOutputVolt =
                (dataBytes[28] + dataBytes[29]).toInt(16)
            dcHubInfo.dcOutputCurrent =
                (dataBytes[30] + dataBytes[31]).toInt(16)
            // The volt reading is divided by 10 and the current by 100, so a raw volt of 500 shows
            // as 50.0. The separate Power and Volt fields below keep the unscaled raw values.
            dcHubInfo.cigaretteLighter1Output = DeviceDcHubOutputInfo(
                name = R.string.device_cigarette_lighter_1,
                power =
                (dataBytes[32] + dataBytes[33]).toInt(16),
                volt =
                (dataBytes[34] + dataBytes[35]).toInt(16) / 10f,
                current =
                (dataBytes[36] + dataBytes[37]).toInt(16) / 100f,
            )
            dcHubInfo.cigaretteLighter1Power =
                (dataBytes[32] + dataBytes[33]).toInt(16)
            dcHubInfo.cigaretteLighter1Volt =
                (dataBytes[34] + dataBytes[35]).toInt(16)
            dcHubInfo.cigaretteLighter2Output = DeviceDcHubOutputInfo(
                name = R.string.device_cigarette_lighter_2,
                power =
                (dataBytes[38] + dataBytes[39]).toInt(16),
                volt =
                (dataBytes[40] + dataBytes[41]).toInt(16) / 10f,
                current =
                (dataBytes[42] + dataBytes[43]).toInt(16) / 100f
            )
            dcHubInfo.cigaretteLighter2Power =
                (dataBytes[38] + dataBytes[39]).toInt(16)
            dcHubInfo.cigaretteLighter2Volt =
                (dataBytes[40] + dataBytes[41]).toInt(16)
            dcHubInfo.usbAOutput = DeviceDcHubOutputInfo(
                name = R.string.device_usb_a,
                power =
                (dataBytes[44] + dataBytes[45]).toInt(16),
                volt =
                (dataBytes[46] + dataBytes[47]).toInt(16) / 10f,
                current =
                (dataBytes[48] + dataBytes[49]).toInt(16) / 100f,
            )
            dcHubInfo.usbAOutputPower =
                (dataBytes[44] + dataBytes[45]).toInt(16)
            dcHubInfo.usbAOutputVolt =
                (dataBytes[46] + dataBytes[47]).toInt(16)
            dcHubInfo.typeC1Output = DeviceDcHubOutputInfo(
                name = R.string.device_type_c_1,
                power =
                (dataBytes[50] + dataBytes[51]).toInt(16),
                volt =
                (dataBytes[52] + dataBytes[53]).toInt(16) / 10f,
                current =
                (dataBytes[54] + dataBytes[55]).toInt(16) / 100f
            )
            dcHubInfo.typeC1Power =
                (dataBytes[50] + dataBytes[51]).toInt(16)
            dcHubInfo.typeC1Volt =
                (dataBytes[52] + dataBytes[53]).toInt(16)
            dcHubInfo.typeC2Output = DeviceDcHubOutputInfo(
                name = R.string.device_type_c_2,
                power =
                (dataBytes[56] + dataBytes[57]).toInt(16),
                volt =
                (dataBytes[58] + dataBytes[59]).toInt(16) / 10f,
                current =
                (dataBytes[60] + dataBytes[61]).toInt(16) / 100f
            )
            dcHubInfo.typeC2Power =
                (dataBytes[56] + dataBytes[57]).toInt(16)
            dcHubInfo.typeC2Volt =
                (dataBytes[58] + dataBytes[59]).toInt(16)
            dcHubInfo.andersonOutput = DeviceDcHubOutputInfo(
                name = R.string.device_anderson_interface,
                power =
                (dataBytes[62] + dataBytes[63]).toInt(16),
                volt =
                (dataBytes[64] + dataBytes[65]).toInt(16) / 10f,
                current =
                (dataBytes[66] + dataBytes[67]).toInt(16) / 100f,
            )
            dcHubInfo.andersonOutputPower =
                (dataBytes[62] + dataBytes[63]).toInt(16)
            dcHubInfo.andersonOutputVolt =
                (dataBytes[64] + dataBytes[65]).toInt(16)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because the return sits in finally, a short or malformed list still yields a bean
            // with only the fields read before the failure set.
            return dcHubInfo
        }
    }

    fun dcHubSettingsParse(dataBytes: List<String>): DCHUBSettings {
        val dchubSettings = DCHUBSettings()
        try {
            hexStrToEnableList(dataBytes[0] + dataBytes[1]).apply {
                dchubSettings.dcEnable = this[0]
                dchubSettings.switchRecoveryEnable = this[1]
            }
            dchubSettings.dcVoltageSet = dataBytes[0].toInt(16)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return dchubSettings
        }

    }

    fun atsInfoParse(dataBytes: List<String>): DeviceAtsInfo {
        val atsInfo = DeviceAtsInfo()
        try {
            atsInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            atsInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            // Only the low byte of the word at 20-21 is read.
            atsInfo.softwareType = dataBytes[21].toInt(16)
            atsInfo.softwareVer = bit32RegByteToNumber(dataBytes.subList(22, 26))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return atsInfo
        }
    }

    fun commSOCSettingsParse(dataBytes: List<String>): List<DeviceSOCThresholdItem> =
        kotlin.runCatching {
            val stateArrSOC = mutableListOf<DeviceSOCThresholdItem>()
            // An odd byte count leaves a one-element last chunk, so strings[1] throws and the
            // whole result falls back to an empty list.
            dataBytes.chunked(2).forEachIndexed { index, strings ->
                val tempVal = (strings[0] + strings[1]).toInt(16)
                // Each word packs two thresholds: the low byte goes to relay 2 and the high byte
                // to relay 1, with bits 0-6 as the value (0..127) and bit 7 as the enable flag.
                // For example, 0x8532 gives relay 2 value 50 disabled and relay 1 value 5 enabled.
                // Both items share one regNum, which steps by 3 per word.
                listOf(
                    DeviceSOCThresholdItem(
                        socNum = index + 1,
                        value = (tempVal shr 0 and 0x7F),
                        relayNum = 2,
                        enable = (tempVal shr 7 and 0x0001),
                        regNum = 19000 + index * 3
                    ),
                    DeviceSOCThresholdItem(
                        socNum = index + 1,
                        value = (tempVal shr 8 and 0x7F),
                        relayNum = 1,
                        enable = (tempVal shr 15 and 0x0001),
                        regNum = 19000 + index * 3
                    )
                ).apply {
                    stateArrSOC.addAll(this)
                }
            }
            stateArrSOC
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(emptyList<DeviceSOCThresholdItem>())

    fun commDelaySettingsParse(
        dataBytes: List<String>,
        deviceModel: String,
        iotModel: String? = null
    ): List<DeviceDelayItem> {
        try {
            // The first eight entries form four 16-bit words whose flags are flattened in word
            // order.
            val enableList = dataBytes.subList(0, 8).chunked(2) {
                it.joinToString("")
            }.flatMap { hexStringEnable ->
                hexStrToEnableList(hexStringEnable)
            }

            val actionList = dataBytes.subList(8, 16).chunked(2) {
                it.joinToString("")
            }.flatMap { hexStringEnable ->
                hexStrToEnableList(hexStringEnable)
            }

            // Start and end bytes for the 32 items occupy entries 16..79, so at least 80 entries
            // are needed. Any shortfall, including fewer than 32 flags in either list, throws and
            // ends in the empty list.
            var delayList = List(32) { i ->
                DeviceDelayItem(
                    num = i + 1,
                    start = dataBytes[16 + i * 2].toInt(16),
                    end = dataBytes[16 + i * 2 + 1].toInt(16),
                    enable = actionList[i],
                    action = enableList[i]
                )
            }
            // The IoT model is checked first, so an AT1 match wins over the device model. Items
            // 1-15 form five groups of three, each numbered 1..3 within its group.
            if (iotModel == DeviceModel.AT1.realName) {
                for (i in 1..3) {
                    delayList[i - 1].apply {
                        porn = AT1Porn.GRID
                        position = i
                    }
                }

                for (i in 4..6) {
                    delayList[i - 1].apply {
                        porn = AT1Porn.SMART_LOAD_1
                        position = i - 3
                    }
                }

                for (i in 7..9) {
                    delayList[i - 1].apply {
                        porn = AT1Porn.SMART_LOAD_2
                        position = i - 6
                    }
                }

                for (i in 10..12) {
                    delayList[i - 1].apply {
                        porn = AT1Porn.SMART_LOAD_3
                        position = i - 9
                    }
                }

                for (i in 13..15) {
                    delayList[i - 1].apply {
                        porn = AT1Porn.SMART_LOAD_4
                        position = i - 12
                    }
                }
            } else if (deviceModel == DeviceModel.EPANEL.realName) {
                // Items 1-6 are numbered 1-6 and items 7-10 are renumbered 1-4. Items past 10 keep
                // their default position.
                for (i in 1..6) {
                    delayList[i - 1].apply {
                        position = i
                    }
                }

                for (i in 7..10) {
                    delayList[i - 1].apply {
                        position = i - 6
                    }
                }
            }
            return delayList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return emptyList()

    }

    /**
     * Unlike the other parsers, this one has no catch, so a list shorter than 90 entries throws to
     * the caller.
     */
    fun commTimerSettingsParse(dataBytes: List<String>): DeviceCommTimerSettings {
        return DeviceCommTimerSettings(
            enableList = dataBytes.subList(0, 8).chunked(2) {
                it.joinToString("")
            }.flatMap { hexStringEnable ->
                hexStrToEnableList(hexStringEnable)
            },
            taskNum = dataBytes[9].toInt(16),
            taskList = commTimerTaskListParse(
                dataBytes.subList(10, 90),
                1
            )
        )
    }


}
