package net.talritor.bluetticloud.ui.connectv2.tools

import android.util.Log
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHmiInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeBleItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeOTAStatusItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceTimeCtrlInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DisasterWarningData
import net.talritor.bluetticloud.ui.connectv2.bean.HomeStorageSettingsBean
import net.talritor.bluetticloud.ui.connectv2.bean.IoTMatterInfo
import net.talritor.bluetticloud.ui.connectv2.bean.IoTWifiMesh
import net.talritor.bluetticloud.ui.connectv2.bean.MicroInvAdvSettings
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.lib_ble.utils.HexUtil

// Turns raw hex byte lists read from the device into device information beans.
object ProtocolParserV2 {

    fun parseIOTWiFiMesh(dataBytes: List<String>): IoTWifiMesh {
        val iotMesh = IoTWifiMesh()
        try {
            iotMesh.wifiMeshId = ProtocolParse.getASCIIStr(dataBytes.subList(0, 6), true)
            // A size from 19 to 23 passes this check but fails in subList. The catch then leaves
            // the BSSID unset while the mesh id is already stored.
            if (dataBytes.size > 18) {
                // The six BSSID bytes are joined with no separator, so "AA","BB",... becomes
                // "AABB...".
                iotMesh.wifiBSSid = dataBytes.subList(18, 24).joinToString("") { it }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return iotMesh
    }

    fun parseIoTMatterInfo(dataBytes: List<String>): IoTMatterInfo {
        val iotMatter = IoTMatterInfo()
        try {
            // 64 bytes are needed: 32 for the serial, then 32 for the manual code. With 32 to 63
            // bytes, only the serial is set.
            iotMatter.matterSN = ProtocolParse.getASCIIStr(dataBytes.subList(0, 32))
            iotMatter.manualCode = ProtocolParse.getASCIIStr(dataBytes.subList(32, 64))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        return iotMatter
    }

    fun parseHmiInfo(dataBytes: List<String>): DeviceHmiInfo {
        val hmiInfo = DeviceHmiInfo()
        try {
            try {
                hmiInfo.hmiModel = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
                hmiInfo.hmiSn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
                // Each firmware version is the 32-bit value built from four bytes: 20-23 for HMI1
                // and 24-27 for HMI2.
                hmiInfo.softwareList.add(DeviceSoftwareVerInfo(DeviceFirmware.HMI1.value, bit32RegByteToNumber(dataBytes.subList(20, 24))))
                hmiInfo.softwareList.add(DeviceSoftwareVerInfo(DeviceFirmware.HMI2.value, bit32RegByteToNumber(dataBytes.subList(24, 28))))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }finally {
            return hmiInfo
        }
    }

    fun parseOTAStatus(dataRes: List<String>): OTAStatus {
        val otaStatus = OTAStatus().apply {
            otaGroup = Integer.parseInt(dataRes[0], 16)
        }
        for (i in 0 until 16) {
            otaStatus.fileStatus.add(OTAFileStatus().apply {
                // Entry i reads indices 2+6i through 7+6i, so entry 0 uses indices 2..7 and entry
                // 15 ends at index 97. The list needs at least 98 items, and nothing here catches
                // a shorter one.
                this.otaStatus = Integer.parseInt(dataRes[1 + i * 6 + 1], 16)
                otaFileStep = Integer.parseInt(dataRes[1 + i * 6 + 2], 16)
                mcuType = Integer.parseInt(dataRes[1 + i * 6 + 3], 16)
                depth = Integer.parseInt(dataRes[1 + i * 6 + 4], 16)
                progress = Integer.parseInt(dataRes[1 + i * 6 + 5], 16)
                errorCode = Integer.parseInt(dataRes[1 + i * 6 + 6],16)
            })
        }
        return otaStatus
    }

    fun parseDisasterWarningInfo(dataRes: List<String>): DisasterWarningData {
        val warning =  DisasterWarningData()
        val byteList: MutableList<String> = mutableListOf()
        byteList.add(dataRes[0] + dataRes[1])
        val binaryStr = HexUtil.hexStr2BinaryStr(byteList.joinToString(""))
        // With 16 binary characters for the 4 hex digits, characters 14-15 are the two lowest bits
        // and 12-13 the next two. For example, "00","06" gives "...0110", so enable = 2 and status
        // = 1.
        val enableStr = binaryStr.substring(14, 16)
        warning.enable = Integer.parseInt(enableStr, 2)
        val statusStr = binaryStr.substring(12, 14)
        warning.status = Integer.parseInt(statusStr, 2)

        Log.d("ProtocolParserV2", "灾害预警信息: $warning")
        return warning
    }

    fun parseMicroInvAdvSettings(dataRes: List<String>): MicroInvAdvSettings {
        val settings = MicroInvAdvSettings()
        // Bytes 10 and 11 form one big-endian value, so "01","F4" gives 500.
        settings.batteryDischargePower = Integer.parseInt(dataRes[0 + 10] + dataRes[0 + 11], 16)

        return settings
    }

    fun parseTimeCtrlInfo(dataRes: List<String>): DeviceTimeCtrlInfo {
        val timeCtrlInfo = DeviceTimeCtrlInfo()

        // Bytes 0 and 1 together give 16 bits, and an index shorter than 2 throws out of this
        // method.
        timeCtrlInfo.weekModeBinary = hexStrToBinaryList(dataRes[0] + dataRes[1])
        return timeCtrlInfo
    }

    fun parseHomeStorageSettings(dataBytes: List<String>): HomeStorageSettingsBean {
        val homeStorageSettingsBean = HomeStorageSettingsBean()
        try {
            try {
                // Index 0 and 1 are skipped. Each field is two bytes read high byte first, so the
                // list needs 76 items. A shorter list stops at the first missing index and keeps
                // the fields already set.
                homeStorageSettingsBean.settingEnable1 = hexStrToEnableList(dataBytes[2] + dataBytes[3])
                // toShort() makes these powers signed 16-bit values, so "FF","9C" gives 65436 from
                // parseInt and -100 after the cast.
                homeStorageSettingsBean.gridPowerL1 = Integer.parseInt(dataBytes[4] + dataBytes[5], 16).toShort()
                homeStorageSettingsBean.gridPowerL2 = Integer.parseInt(dataBytes[6] + dataBytes[7], 16).toShort()
                homeStorageSettingsBean.gridPowerL3 = Integer.parseInt(dataBytes[8] + dataBytes[9], 16).toShort()
                homeStorageSettingsBean.autoTestEnable = hexStrToBinaryList(dataBytes[10] + dataBytes[11])
                homeStorageSettingsBean.gridUV1Value = Integer.parseInt(dataBytes[12] + dataBytes[13], 16)
                homeStorageSettingsBean.gridUV1Time = Integer.parseInt(dataBytes[14] + dataBytes[15], 16)
                homeStorageSettingsBean.gridUV2Value = Integer.parseInt(dataBytes[16] + dataBytes[17], 16)
                homeStorageSettingsBean.gridUV2Time = Integer.parseInt(dataBytes[18] + dataBytes[19], 16)
                homeStorageSettingsBean.gridOV1Value = Integer.parseInt(dataBytes[20] + dataBytes[21], 16)
                homeStorageSettingsBean.gridOV1Time = Integer.parseInt(dataBytes[22] + dataBytes[23], 16)
                homeStorageSettingsBean.gridOV2Value = Integer.parseInt(dataBytes[24] + dataBytes[25], 16)
                homeStorageSettingsBean.gridOV2Time = Integer.parseInt(dataBytes[26] + dataBytes[27], 16)
                homeStorageSettingsBean.gridUF1Value = Integer.parseInt(dataBytes[28] + dataBytes[29], 16)
                homeStorageSettingsBean.gridUF1Time = Integer.parseInt(dataBytes[30] + dataBytes[31], 16)
                homeStorageSettingsBean.gridUF2Value = Integer.parseInt(dataBytes[32] + dataBytes[33], 16)
                homeStorageSettingsBean.gridUF2Time = Integer.parseInt(dataBytes[34] + dataBytes[35], 16)
                homeStorageSettingsBean.gridOF1Value = Integer.parseInt(dataBytes[36] + dataBytes[37], 16)
                homeStorageSettingsBean.gridOF1Time = Integer.parseInt(dataBytes[38] + dataBytes[39], 16)
                homeStorageSettingsBean.gridOF2Value = Integer.parseInt(dataBytes[40] + dataBytes[41], 16)
                homeStorageSettingsBean.gridOF2Time = Integer.parseInt(dataBytes[42] + dataBytes[43], 16)
                homeStorageSettingsBean.gridUV1ValueTest = Integer.parseInt(dataBytes[44] + dataBytes[45], 16)
                homeStorageSettingsBean.gridUV1TimeTest = Integer.parseInt(dataBytes[46] + dataBytes[47], 16)
                homeStorageSettingsBean.gridUV2ValueTest = Integer.parseInt(dataBytes[48] + dataBytes[49], 16)
                homeStorageSettingsBean.gridUV2TimeTest = Integer.parseInt(dataBytes[50] + dataBytes[51], 16)
                homeStorageSettingsBean.gridOV1ValueTest = Integer.parseInt(dataBytes[52] + dataBytes[53], 16)
                homeStorageSettingsBean.gridOV1TimeTest = Integer.parseInt(dataBytes[54] + dataBytes[55], 16)
                homeStorageSettingsBean.gridOV2ValueTest = Integer.parseInt(dataBytes[56] + dataBytes[57], 16)
                homeStorageSettingsBean.gridOV2TimeTest = Integer.parseInt(dataBytes[58] + dataBytes[59], 16)
                homeStorageSettingsBean.gridUF1ValueTest = Integer.parseInt(dataBytes[60] + dataBytes[61], 16)
                homeStorageSettingsBean.gridUF1TimeTest = Integer.parseInt(dataBytes[62] + dataBytes[63], 16)
                homeStorageSettingsBean.gridUF2ValueTest = Integer.parseInt(dataBytes[64] + dataBytes[65], 16)
                homeStorageSettingsBean.gridUF2TimeTest = Integer.parseInt(dataBytes[66] + dataBytes[67], 16)
                homeStorageSettingsBean.gridOF1ValueTest = Integer.parseInt(dataBytes[68] + dataBytes[69], 16)
                homeStorageSettingsBean.gridOF1TimeTest = Integer.parseInt(dataBytes[70] + dataBytes[71], 16)
                homeStorageSettingsBean.gridOF2ValueTest = Integer.parseInt(dataBytes[72] + dataBytes[73], 16)
                homeStorageSettingsBean.gridOF2TimeTest = Integer.parseInt(dataBytes[74] + dataBytes[75], 16)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }finally {
            return homeStorageSettingsBean
        }
    }

    fun parseNodeInfo(dataBytes: List<String>): DeviceNodeInfo {
        val deviceNodeInfo = DeviceNodeInfo()
        try {
            try {
                // Bytes 0-1 hold the layout version and byte 3 the offset. Byte 2 is not read, and
                // records start at index 4. A version other than 1, 3 or 4 adds no records.
                deviceNodeInfo.version = Integer.parseInt(dataBytes[0] + dataBytes[1], 16)
                deviceNodeInfo.numberOffset = Integer.parseInt(dataBytes[3], 16)

                when (deviceNodeInfo.version) {
                    1 -> {
                        val length = dataBytes.size - 4
                        // Integer division drops a partial trailing record. For example, 4 + 40
                        // bytes gives 2 records, and the last 8 bytes are ignored.
                        val count = length / 16
                        for (i in 0 until count) {
                            val itemList = dataBytes.subList(4 + i * 16, 4 + (i + 1) * 16)
                            // Bytes 4-5 of the record hold flag bits. Items 0-3 of the returned
                            // list feed version, netizen, repeat and online.
                            val binaryList = hexStrToBinaryList(itemList[4] + itemList[5])
                            deviceNodeInfo.nodeList.add(
                                DeviceNodeMeshItem(
                                    nodeId = Integer.parseInt(itemList[1], 16),
                                    panId = Integer.parseInt(itemList[0], 16),
                                    rssi = Integer.parseInt(itemList[3], 16),
                                    lqi = Integer.parseInt(itemList[2], 16),
                                    version = binaryList[0],
                                    netizen = binaryList[1],
                                    repeat = binaryList[2],
                                    online = binaryList[3],
                                    deviceSN = ProtocolParse.getDeviceSN(itemList.subList(6, 14)),
                                    timeout = Integer.parseInt(itemList[14] + itemList[15], 16)
                                )
                            )
                        }
                    }

                    3 -> {
                        val length = dataBytes.size - 4
                        val count = length / 16

                        val nodeOTAList = ArrayList<DeviceNodeOTAStatusItem>()
                        for (i in 0 until count) {
                            val itemList = dataBytes.subList(4 + i * 16, 4 + (i + 1) * 16)
                            nodeOTAList.add(
                                DeviceNodeOTAStatusItem(
                                    nodeId = Integer.parseInt(itemList[1], 16),
                                    panId = Integer.parseInt(itemList[0], 16),
                                    funcSpeedStatus = bit32RegByteToNumber(itemList.subList(2, 6).toMutableList()),
                                    deviceSN = ProtocolParse.getDeviceSN(itemList.subList(6, 14)),
                                    timeout = Integer.parseInt(itemList[14] + itemList[15], 16)
                                )
                            )
                        }
                        // The list is assigned only after every record parses, so a bad record
                        // leaves nodeOTAList unchanged.
                        deviceNodeInfo.nodeOTAList = nodeOTAList
                    }

                    4 -> {
                        val length = dataBytes.size - 4
                        // Records in this layout are 26 bytes long: id, 4-byte unique id, 8-byte
                        // serial and a 12-byte name.
                        val count = length / 26

                        val nodeBleList = ArrayList<DeviceNodeBleItem>()
                        for (i in 0 until count) {
                            val itemList = dataBytes.subList(4 + i * 26, 4 + (i + 1) * 26)
                            nodeBleList.add(
                                DeviceNodeBleItem(
                                    nodeId = Integer.parseInt(itemList[1], 16),
                                    uniqueId = bit32RegByteToNumber(itemList.subList(2, 6).toMutableList()),
                                    deviceSN = ProtocolParse.getDeviceSN(itemList.subList(6, 14)),
                                    meshName = ProtocolParse.getASCIIStr(itemList.subList(14, 26))
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return deviceNodeInfo
            }
        }finally {
            return deviceNodeInfo
        }
    }
}
