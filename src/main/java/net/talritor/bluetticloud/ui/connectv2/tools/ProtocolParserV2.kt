/*
 * Converts between the device's register data and the app's data beans. A read takes two steps:
 * getReadTask picks how many registers to request for a start address, and the response comes back
 * as a list with one two-character hex byte per entry. That list goes to the matching parse
 * function, which walks fixed byte offsets and fills a bean. Two neighbouring entries form a
 * big-endian 16-bit register, and hexStrToBinaryList, hexStrToEnableList and bit32RegByteToNumber
 * provide the shared bit, flag and 32-bit decoding. Most parsers catch errors and return whatever
 * was filled before the failing index. The build functions go the other way, packing settings into
 * register hex strings and wrapping them in BleTaskItem objects through ProtocolParse.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import android.util.Log
import kotlin.math.min
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceComponentOnline
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceFeatureStatus
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.IoTKeyStatus
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_ble.utils.HexUtil
import kotlin.math.abs
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCtrlBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceEnergyLineBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvACPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvGenInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvInvInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvLoadInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvCurrentYearEnergy
import net.talritor.bluetticloud.ui.connectv2.bean.InvEnergyStatistics
import net.talritor.bluetticloud.ui.connectv2.bean.InvYearEnergy
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import kotlin.math.ceil
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.IOTConnInfo
import net.talritor.bluetticloud.ui.connect.bean.IoTCtrlStatus
import net.talritor.bluetticloud.ui.connectv2.bean.IOTSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackCellsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackSubPackInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.ui.connect.DeviceFirmware
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHmiInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeBleItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeOTAStatusItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceTimeCtrlInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DisasterWarningData
import net.talritor.bluetticloud.ui.connectv2.bean.HomeStorageSettingsBean
import net.talritor.bluetticloud.ui.connectv2.bean.IoTMatterInfo
import net.talritor.bluetticloud.ui.connectv2.bean.IoTWifiMesh
import net.talritor.bluetticloud.ui.connectv2.bean.MicroInvAdvSettings
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.DCHUBSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceAtsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCommTimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubOutputInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDelayItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSOCThresholdItem
import net.talritor.lib_ble.utils.CRC16
import java.util.Locale
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettingsItem
import net.talritor.bluetticloud.ui.connectv2.bean.DataActiveInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean

/**
 * Holds no state besides TAG, so every function depends only on its arguments and can be called in
 * any order from any caller.
 */
object ProtocolParserV2 {

    private const val TAG = "ProtocolParserV2"


    /**
     * 根据地址码创建读取任务
     * @param regAddr 地址码
     * @param deviceModel 设备名称
     */
    fun getReadTask(
        regAddr: Int,
        deviceModel: String = "",
        protocolVer: Int = 0,
        iotModbusVer: Int = 0,
        modbusSlaveAddr: Int = 0x01
    ): BleTaskItem {
        // Chooses how many consecutive registers to read from regAddr, then passes address, count
        // and slave address to ProtocolParse.buildReadTask. The initial 1 is always overwritten,
        // because every branch below assigns regLen. Some counts are fixed, some are shared by
        // several addresses, and others depend on protocolVer, deviceModel or iotModbusVer.
        var regLen = 1
        when (regAddr) {
            1 -> {
                regLen = 0x10  //16
            }

            100 -> {
                when {
                    // The version tests run from newest to oldest and the first match wins, so
                    // each threshold must stay above the one after it. For example, protocolVer
                    // 2012 fails the 2015, 2014 and 2013 tests and takes 75 from the 2011 branch.
                    // Version 2000 or lower falls through to 56, because the last test is a strict
                    // greater-than.
                    protocolVer >= 2015 -> {
                        regLen = 46 * 2      //92
                    }
                    protocolVer >= 2014 -> {
                        regLen = 89
                    }
                    protocolVer >= 2013 -> {
                        regLen = 78
                    }
                    protocolVer >= 2011 -> {
                        regLen = 75
                    }

                    protocolVer >= 2010 -> {
                        regLen = 72
                    }
                    protocolVer >= 2008 -> {
                        regLen = 71
                    }
                    protocolVer >= 2005 -> {
                        regLen = 67
                    }
                    protocolVer > 2000 -> {
                        regLen = 62
                    }
                    else -> {
                        regLen = 56
                    }
                }
            }

            1100 -> {
                when {
                    // Block 1100 uses the same newest-first cascade: 2013 gives 67, 2004 gives 51,
                    // and anything below 2001, including the default 0, gives 45.
                    protocolVer >= 2014 -> {
                        regLen = 70
                    }
                    protocolVer >= 2013 -> {
                        regLen = 67
                    }
                    protocolVer >= 2012 -> {
                        regLen = 61
                    }
                    protocolVer >= 2010 -> {
                        regLen = 55
                    }
                    protocolVer >= 2005 -> {
                        regLen = 54
                    }
                    protocolVer >= 2001 -> {
                        regLen = 51
                    }
                    else -> {
                        regLen = 45
                    }
                }

            }

            1200 -> {

                // Only a version exactly equal to ProtocolVer.VER_2000.value reads the short
                // 42-register block; every other version, older or newer, reads 90.
                regLen = if(protocolVer == ProtocolVer.VER_2000.value) {
                    42
                } else {
                    90
                }

            }

            1300 -> {
                regLen = 0x1F
            }

            // Addresses 1400 and 3500 both read 0x00 + 0x30, that is 48 registers.
            1400, 3500 -> {
                regLen = 0x00 + 0x30
            }

            1500 -> {
                regLen = 30
            }

            2000 -> {
                when {
                    // For block 2000 the cascade ends at 2004, so every version below that reads
                    // 67.
                    protocolVer >= 2015 -> {
                        regLen = 94
                    }
                    protocolVer >= 2014 -> {
                        regLen = 82
                    }
                    protocolVer >= 2013 -> {
                        regLen = 79
                    }
                    protocolVer >= 2012 -> {
                        regLen = 76
                    }
                    protocolVer >= 2010 -> {
                        regLen = 73
                    }
                    protocolVer >= 2009 -> {
                        regLen = 72
                    }
                    protocolVer >= 2004 -> {
                        regLen = 68
                    }
                    else -> {
                        regLen = 67
                    }
                }

            }

            2200 -> {
                when {
                    // The upper steps compare against literals and the lower ones against
                    // ProtocolVer constants. A version that passes none of the tests takes the
                    // final 12 * 2 + 1 = 25.
                    protocolVer >= 2013 -> {
                        regLen = 80
                    }
                    protocolVer >= 2010 -> {
                        regLen = 74
                    }
                    protocolVer >= 2009 -> {
                        // At the 2009 step the count also depends on the category that
                        // DeviceConnUtil reports for deviceModel: PORTABLE_POWER devices read 70
                        // registers and all other categories read 69.
                        regLen = when (DeviceConnUtil.getDeviceFunc(deviceModel).deviceCategory) {
                            DeviceCategory.PORTABLE_POWER -> 70
                            else -> 69
                        }
                    }
                    protocolVer >= ProtocolVer.VER_2008.value -> {
                        // These counts are written as twice a number, sometimes plus one: 33 * 2 =
                        // 66, 23 * 2 = 46, 21 * 2 + 1 = 43, 17 * 2 = 34, 16 * 2 = 32 and 14 * 2 +
                        // 1 = 29.
                        regLen = 33 * 2
                    }
                    protocolVer >= ProtocolVer.VER_2007.value -> {
                        regLen = 23 * 2
                    }
                    protocolVer >= ProtocolVer.VER_2006.value -> {
                        regLen = 21 * 2 + 1
                    }
                    protocolVer >= ProtocolVer.VER_2005.value -> {
                        regLen = 17 * 2
                    }
                    protocolVer >= ProtocolVer.VER_2003.value -> {
                        regLen = 16 * 2
                    }
                    protocolVer >= ProtocolVer.VER_2001.value -> {
                        regLen = 14 * 2 + 1
                    }
                    else -> {
                        regLen = 12 * 2 + 1
                    }
                }
            }

            // 2400 and 19100 read 0x14 + 0x14 = 40 registers. buildDelaysTask writes the same 40
            // registers starting at 19100.
            2400, 19100 -> {
                regLen = 0x14 + 0x14
            }

            2500, 19300 -> {
                regLen = 45
            }

            3000 -> {
                regLen = 27
            }

            3600 -> {
                regLen = 59
            }

            // 5000 and 12163 read a single register.
            5000, 12163 -> {
                regLen = 1
            }

            6000 -> {
                regLen = when {
                    protocolVer >= 2012 -> 34
                    protocolVer >= 2009 -> 32
                    else -> 31
                }
            }

            6100 -> {
                regLen = 104
            }

            6300 -> {
                regLen = 25
            }

            7000 -> {
                regLen = 0x05
            }

            11000 -> {
                regLen = when {
                    // For 11000 a nonzero iotModbusVer takes precedence over protocolVer.
                    // iotModbusVer 1 reads 86 registers even with an old protocolVer; otherwise
                    // 2012 and newer read 45 and older versions read 39.
                    iotModbusVer >= 0x01 -> 86
                    protocolVer >= 2012 -> 45
                    else -> 39
                }
            }

            12002 -> {
                regLen = 64
            }

            12161 -> {
                regLen = 0x02
            }

            13088, 14700, 19000 -> {
                regLen = 0x20
            }

            13500 -> {
                // Block 13500 reads 12 registers from protocol 2008 on, and 3 before that.
                regLen = if (protocolVer >= 2008) 12 else 3
            }

            14500 -> {
                regLen = if (protocolVer >= 2010) 0x1C   //28
                else 0x1A                    //26
            }

            15000 -> {
                regLen = 0x46    //70
            }

            15500 -> {
                regLen = if (protocolVer >= 2013) 84 else 17
            }

            17800 -> {
                regLen = 17
            }

            15600 -> {
                regLen = when (deviceModel) {
                    // For 15600 the CHARGER2 model always reads 0x1A (26) registers, whatever its
                    // version. Other models read 0x12 (18) from 2015 on, and 2 before that.
                    DeviceModel.CHARGER2.realName -> {
                        0x1A
                    }
                    else -> {
                        when {
                            protocolVer >= 2015 -> 0x12
                            else -> 0x02
                        }
                    }
                }
            }

            15700 -> {
                regLen = 50
            }

            15750 -> {
                regLen = 0x0A
            }

            16000 -> {
                // This is an exact match: only version 2015 reads 28 registers, while 2014 and any
                // version above 2015 read 26.
                regLen = if (protocolVer == 2015) 28 else 26
            }

            16100 -> {
                regLen = 0x33   // 51
            }

            16200 -> {
                regLen = 35
            }

            16400 -> {
                regLen = if (protocolVer >= 2015) 34 else 33
            }

            17000 -> {
                regLen = 13
            }

            // 17100, 40000 and 40127 all read 0x7F, that is 127 registers.
            17100, 40000, 40127 -> {
                regLen = 0x7F
            }

            17400 -> {
                regLen = 91
            }

            18000 -> {
                regLen = 19
            }

            18300 -> {
                regLen = 75
            }

            // 120 registers cover six consecutive 20-register timer groups, as laid out by
            // buildTimerSetTask. 19305 starts group 1, 19365 group 4 and 19485 group 10. 19425,
            // the base of group 7, is listed separately and reads 121.
            19305, 19365, 19485 -> {
                regLen = 120
            }

            19425 -> {
                regLen = 121
            }

            else -> {
                // An address not listed here yields a zero-length read task.
                regLen = 0
            }
        }

        // The slave address defaults to 0x01 and is passed through unchanged.
        return ProtocolParse.buildReadTask(regAddr, regLen, modbusSlaveAddr)
    }


    /**
     * 解析设备首页数据
     */
    fun parseHomeData(dataRes: List<String>, protocolVer: Int): DeviceHomeData {
        // Decodes the home-screen block. Two neighbouring entries form a big-endian 16-bit
        // register: "01" and "F4" give 0x01F4 = 500, which the division by 10 turns into 50.0 for
        // voltage. 32-bit values go through bit32RegByteToNumber, which swaps the two register
        // words. Fields are filled strictly in byte order, so a short response fills everything up
        // to the failing index and leaves the rest at their defaults.
        val homeData = DeviceHomeData()
        // Any failure, such as a too-short list or a non-hex entry, is caught or overridden by the
        // return in finally, so callers always get the object back, possibly only partly filled.
        try {
            homeData.packTotalVoltage = ("${dataRes[0]}${dataRes[1]}").toInt(16) / 10f
            homeData.packTotalCurrent = ("${dataRes[2]}${dataRes[3]}").toInt(16) / 10f
            homeData.packTotalSoc = ("${dataRes[4]}${dataRes[5]}").toInt(16)
            homeData.packChargingStatus = ("${dataRes[6]}${dataRes[7]}").toInt(16)
            homeData.packChgFullTime = ("${dataRes[8]}${dataRes[9]}").toInt(16)
            homeData.packDsgEmptyTime = ("${dataRes[10]}${dataRes[11]}").toInt(16)
            // The aging word is split into three 4-bit fields of its binary string: digits 12-15
            // hold the status, 8-11 the progress and 4-7 the fault. For 0x0123, binary 0000 0001
            // 0010 0011, that gives status 3, progress 2 and fault 1.
            val packAgingInfo = HexUtil.hexStr2BinaryStr("${dataRes[12]}${dataRes[13]}")
            // 老化状态
            homeData.packAgingStatus = packAgingInfo.substring(12, 16).toInt(2)
            // 老化进度
            homeData.packAgingProgress = packAgingInfo.substring(8, 12).toInt(2)
            // 老化错误
            homeData.packAgingFault = packAgingInfo.substring(4, 8).toInt(2)
            // The pack count is the low byte of register 7 and is capped at 16, the width of the
            // online bit word.
            homeData.packCnts = min(dataRes[15].toInt(16), 16)
            // The online flags are the bit list of bytes 16-17, lowest bit first, cut to the
            // larger of packCnts and one past the last online pack. With packs 0 and 2 online and
            // packCnts 4, lastIndexOf(1) is 2, so the length 3 is raised to 4 and four flags are
            // kept. The inner call rebuilds the same list that run received.
            homeData.packOnline = hexStrToBinaryList("${dataRes[16]}${dataRes[17]}").run {
                hexStrToBinaryList("${dataRes[16]}${dataRes[17]}").subList(
                    0,
                    (this.lastIndexOf(1) + 1)
                                .coerceAtLeast(homeData.packCnts)
                )
            }
            // The CAN bus fault word is read only from protocol 2009 on.
            if (protocolVer >= 2009) {
                homeData.canBusFault = hexStrToBinaryList("${dataRes[18]}${dataRes[19]}")
            }

            // The model is 12 bytes of ASCII at 20-31 and the serial number 8 bytes at 32-39;
            // ProtocolParse decodes both.
            homeData.deviceModel = ProtocolParse.getASCIIStr(dataRes.subList(20, 32), true)
            homeData.deviceSN = ProtocolParse.getDeviceSN(dataRes.subList(32, 40))
            //region 多机系统
            homeData.invNumber = dataRes[41].toInt(16)
            // The inverter count is the low byte of register 20. invOnline is the bit list of the
            // next register, and invOnlineId collects the zero-based positions whose bit is 1, so
            // 0x0005 yields ids 0 and 2.
            homeData.invOnline = hexStrToBinaryList("${dataRes[42]}${dataRes[43]}")
            // from 0
            homeData.invOnline.forEachIndexed { index, it ->
                if (it == 1) {
                    homeData.invOnlineId.add(index)
                }
            }
            homeData.invPowerType = dataRes[45].toInt(16)
            // Bytes 46-47 are decoded twice: once into named flow flags by getEnergyLine and once
            // kept as the raw bit list in energyLinesBit.
            homeData.energyLines =
                getEnergyLine("${dataRes[46]}${dataRes[47]}")   // 设备能量线
            homeData.energyLinesBit = hexStrToBinaryList("${dataRes[46]}${dataRes[47]}")
            homeData.ctrlStatus = getSysCtrlStatus("${dataRes[48]}${dataRes[49]}") // 控制状态
            //endregion
            homeData.gridParallelSoC = dataRes[51].toInt(16)
            //报警类型
            val microInvFlag =
                DeviceConnUtil.getDeviceFunc(homeData.deviceModel).deviceCategory == DeviceCategory.MICRO_INV
            // The code prefix passed to getLogInfo is "C" for micro inverters, "B" when
            // invPowerType is 3 and "E" otherwise. The fault log below reuses the same prefix and
            // the same micro, high or low choice of name table.
            val deviceType =
                if (microInvFlag) "C" else if (homeData.invPowerType == 3) "B" else "E"
            // Alarms come from the four registers at bytes 52-59. Power types 1, 2 and any unknown
            // value use the low-power names. The fourth argument is 0x61 only for a non-micro
            // device with power type 3, and 0x71 otherwise; both values go straight to
            // ProtocolParse.getLogInfo.
            homeData.alarmInfo = ProtocolParse.getLogInfo(
                dataRes.subList(52, 60),
                1,
                when {
                    microInvFlag -> ConnConstantsV2.microInvWarnNames
                    else -> {
                        when (homeData.invPowerType) {
                            1, 2 -> ConnConstantsV2.lowPowerWarnNames
                            3 -> ConnConstantsV2.highPowerWarnNames
                            else -> ConnConstantsV2.lowPowerWarnNames
                        }
                    }
                },
                if (!microInvFlag && homeData.invPowerType == 3) 0x61 else 0x71,
                deviceType
            )
            // 故障信息
            if (protocolVer >= ProtocolVer.VER_2001.value) {
                // Everything from the fault log onward is read only from VER_2001 on, so older
                // firmware stops after the alarm log. Faults come from bytes 66-75 with a fixed
                // fourth argument of 1.
                homeData.faultInfo = ProtocolParse.getLogInfo(
                    dataRes.subList(66, 76),
                    2,
                    when {
                        microInvFlag -> ConnConstantsV2.microInvFaultNames
                        else -> {
                            when (homeData.invPowerType) {
                                1, 2 -> ConnConstantsV2.lowPowerFaultNames
                                3 -> ConnConstantsV2.highPowerFaultNames
                                else -> ConnConstantsV2.lowPowerFaultNames
                            }
                        }
                    },
                    1,
                    deviceType
                )
                //统计数据
                homeData.totalDCPower = bit32RegByteToNumber(
                    dataRes.subList(80, 84)
                )
                homeData.totalACPower =
                    bit32RegByteToNumber(dataRes.subList(84, 88))
                homeData.totalPVPower = bit32RegByteToNumber(
                    dataRes.subList(88, 92)
                )
                // Grid power is read as a signed 32-bit value with the default absFlag, so a
                // negative reading is stored as its magnitude. Words giving 0xFFFFFF38 (-200) are
                // stored as 200.
                homeData.totalGridPower = bit32RegByteToNumber(
                    dataRes.subList(92, 96), true
                )
                homeData.totalInvPower =
                    bit32RegByteToNumber(dataRes.subList(96, 100))
                // The energy totals are stored in tenths, hence the division by 10: a raw 12345
                // becomes 1234.5.
                homeData.totalDCEnergy =
                    bit32RegByteToNumber(dataRes.subList(100, 104)) / 10f
                homeData.totalACEnergy =
                    bit32RegByteToNumber(dataRes.subList(104, 108)) / 10f
                homeData.totalPVChargingEnergy =
                    bit32RegByteToNumber(dataRes.subList(108, 112)) / 10f
                homeData.totalGridChargingEnergy =
                    bit32RegByteToNumber(dataRes.subList(112, 116)) / 10f
                homeData.totalFeedbackEnergy =
                    bit32RegByteToNumber(dataRes.subList(116, 120)) / 10f

                // Charging mode and working status are the low bytes of registers 60 and 61.
                homeData.chargingMode =
                    dataRes[121].toInt(16)
                homeData.invWorkingStatus = dataRes[123].toInt(16)

                // The blocks below are read only when the response is long enough to contain them,
                // so a shorter response leaves those fields at their defaults.
                if (dataRes.size > 129) {
                    homeData.pvToAcEnergy =
                        bit32RegByteToNumber(dataRes.subList(124, 128)) / 10f
                    homeData.selfSufficiencyRate = dataRes[129].toInt(16)
                }
                if (dataRes.size > 138) {
                    homeData.pvToAcPower = bit32RegByteToNumber(
                        dataRes.subList(
                            130,
                            134
                        )
                    )
                    homeData.packDsgEnergyTotal = bit32RegByteToNumber(
                        dataRes.subList(
                            134,
                            138
                        )
                    ) / 10f
                    // Rated voltage and frequency join the two byte strings with + directly, which
                    // gives the same big-endian value as the string templates above.
                    homeData.rateVoltage = (dataRes[138] + dataRes[139]).toInt(16)
                    homeData.rateFrequency = (dataRes[140] + dataRes[141]).toInt(16)
                }
                if (dataRes.size > 142) {
                    // 外设在线信息
                    hexStrToBinaryList("${dataRes[142]}${dataRes[143]}").apply {
                        // The peripheral online flags are the lowest seven bits of bytes 142-143,
                        // passed to the constructor from bit 0 to bit 6.
                        homeData.componentOnline = DeviceComponentOnline(
                            this[0],
                            this[1],
                            this[2],
                            this[3],
                            this[4],
                            this[5],
                            this[6]
                        )
                    }
                }
                if (dataRes.size > 148) {
                    hexStrToBinaryList("${dataRes[148]}${dataRes[149]}").apply {
                        // The IoT key status takes the lowest eight bits of bytes 148-149, in
                        // order.
                        homeData.iotKeyStatus = IoTKeyStatus(
                            this[0],
                            this[1],
                            this[2],
                            this[3],
                            this[4],
                            this[5],
                            this[6],
                            this[7]
                        )
                    }
                }
                if (dataRes.size > 150) {
                    // The scene flag is the low byte of register 75.
                    homeData.sceneFlag = dataRes[151].toInt(16)
                }
                if (dataRes.size > 156) {
                    // sleepStandbyTime and packChgEnergyTotal are word-swapped 32-bit values.
                    // Unlike the energy totals above, packChgEnergyTotal is not divided by 10.
                    // totalCarPower is a plain 16-bit register.
                    homeData.sleepStandbyTime = bit32RegByteToNumber(dataRes.subList(156, 160))
                    homeData.packChgEnergyTotal = bit32RegByteToNumber(dataRes.subList(160, 164))
                    homeData.totalCarPower = ("${dataRes[164]}${dataRes[165]}").toInt(16)
                    homeData.totalEVPower = bit32RegByteToNumber(dataRes.subList(166, 170))
                }

                // Of the feature word, only bits 0-3 and bit 8 are passed through; the fifth and
                // sixth arguments are fixed at 0. For flag 0x0105 the arguments are 1, 0, 1, 0, 0,
                // 0, 1.
                if (dataRes.size > 176) { // 功能位
                    ("${dataRes[176]}${dataRes[177]}").toInt(16).also { flag ->
                        homeData.featureStatus = DeviceFeatureStatus(
                            flag and 1,
                            (flag shr 1) and 1,
                            (flag shr 2) and 1,
                            (flag shr 3) and 1,
                            0,

                            0,
                            (flag shr 8) and 1
                        )
                    }
                }

            }

        } catch (e: Exception) {
            // The stack trace is printed and nothing is rethrown.
            e.printStackTrace()
        } finally {
            Log.d(TAG, "设备首页信息 => $homeData")
            // Returning from finally also discards any pending non-Exception throwable, so this
            // method never throws.
            return homeData
        }
    }




    /**
     * 解析能量线信息
     */
    fun getEnergyLine(hexStr: String): DeviceEnergyLineBean {
        // Maps bits 0-13 of the register, lowest first, onto the fourteen energy-flow flags in the
        // order listed; bits 14 and 15 are ignored. There is no try here: a hex string that yields
        // fewer than 14 bits throws to the caller, which in parseHomeData is caught there.
        val bean = DeviceEnergyLineBean();
        val energyLineDataBytes = hexStrToBinaryList(hexStr);
        bean.pvToBattery = energyLineDataBytes[0].toInt();
        bean.gridToBattery = energyLineDataBytes[1].toInt();
        bean.batteryToGrid = energyLineDataBytes[2].toInt();
        bean.acLoad = energyLineDataBytes[3].toInt();
        bean.dcLoad = energyLineDataBytes[4].toInt();
        bean.batteryToInvert = energyLineDataBytes[5].toInt();
        bean.invertToBattery = energyLineDataBytes[6].toInt();
        bean.gridToLoad = energyLineDataBytes[7].toInt();
        bean.pvIcon = energyLineDataBytes[8].toInt();
        bean.gridIcon = energyLineDataBytes[9].toInt();
        bean.acLoadIcon = energyLineDataBytes[10].toInt();
        bean.pvToGrid = energyLineDataBytes[11].toInt();
        bean.pvToACLoad = energyLineDataBytes[12].toInt();
        bean.batteryToACLoad = energyLineDataBytes[13].toInt();
        return bean;
    }
    /**
     * 系统控制指令状态
     */
    private fun getSysCtrlStatus(hexStr: String): DeviceCtrlBean {
        // Maps bits 0-10 of the control register onto the eleven enable flags in order. For
        // example, 0x0003 sets powerEnable and acEnable to 1 and all the others to 0.
        val bean = DeviceCtrlBean()
        val sysCtrlDataBytes = hexStrToBinaryList(hexStr)
        bean.powerEnable = sysCtrlDataBytes[0].toInt()
        bean.acEnable = sysCtrlDataBytes[1].toInt()
        bean.dcEnable = sysCtrlDataBytes[2].toInt()
        bean.invEnable = sysCtrlDataBytes[3].toInt()
        bean.gridEnable = sysCtrlDataBytes[4].toInt()
        bean.pvEnable = sysCtrlDataBytes[5].toInt()
        bean.feedbackEnable = sysCtrlDataBytes[6].toInt()
        bean.meterEnable = sysCtrlDataBytes[7].toInt()
        bean.ledEnable = sysCtrlDataBytes[8].toInt()
        bean.ecoEnable = sysCtrlDataBytes[9].toInt()
        bean.superPowerEnable = sysCtrlDataBytes[10].toInt()
        return bean;
    }


    /**
     * 解析逆变器基本信息
     */
    fun parseInvBaseInfo(dataBytes: List<String>, protocolVer: Int): InvBaseInfo {
        // Decodes the inverter base block. Byte 1 is the address, 2-13 the ASCII model, 14-21 the
        // serial, 23 the power type and 25 the software count, then six 6-byte software slots
        // start at byte 26. Later fields depend on protocolVer and on the response length. Index
        // errors print a trace, any other throwable is dropped silently, and the partly filled
        // object is returned either way.
        val invBaseInfo = InvBaseInfo()
        try {
            // 逆变器地址
            invBaseInfo.invId = dataBytes[1].toInt(16)
            // 逆变器型号
            invBaseInfo.invType =
                ProtocolParse.getASCIIStr(dataBytes.subList(2, 2 + 12), true)
            invBaseInfo.invSN = ProtocolParse.getDeviceSN(dataBytes.subList(14, 14 + 8))
            invBaseInfo.invPowerType = dataBytes[23].toInt(16)
            // 软件版本数量
            invBaseInfo.softwareNumber = dataBytes[24 + 1].toInt(16)
            // 软件版本（6组，每组6字节）
            repeat(6) { i ->
                val softwareList = dataBytes.subList(24 + 2 + 6 * i, 24 + 2 + 6 * (i + 1))
                // All six slots are always read, whatever softwareNumber says. Slot i spans bytes
                // 26+6i to 31+6i: its type is in the second byte and a word-swapped 32-bit version
                // in the last four. Slot 2, for instance, is bytes 38-43, with the type at 39 and
                // the version from 40-43.
                invBaseInfo.softwareList.add(
                    DeviceSoftwareVerInfo(
                        softwareList[1].toInt(16),
                        softwareList.subList(2, 2 + 4).bit32RegByteToNumber()
                    )
                )
            }

            // 工时数量
            if (protocolVer >= ProtocolVer.VER_2001.value) {
                // From VER_2001 on, the working-time count and voltage type sit 12 bytes further
                // on, at 97 and 99 instead of 85 and 87.
                invBaseInfo.workingTimeNumber = dataBytes[96 + 1].toInt(16)
                invBaseInfo.devVoltageType = dataBytes[99].toInt(16)
            } else {
                invBaseInfo.workingTimeNumber = dataBytes[84 + 1].toInt(16)
                invBaseInfo.devVoltageType = dataBytes[87].toInt(16)
            }

            if (protocolVer >= ProtocolVer.VER_2005.value) {
                if (dataBytes.size >= 108) {
                    // Temperatures carry a +40 offset, but a raw 0 is kept as 0 rather than turned
                    // into -40. Raw 65 gives 25, and raw 0 gives 0.
                    invBaseInfo.ambientTemp = ("${dataBytes[102 + 0]}${dataBytes[102 + 1]}").toInt(16)
                    invBaseInfo.ambientTemp =
                        if (invBaseInfo.ambientTemp == 0) 0 else invBaseInfo.ambientTemp - 40
                    invBaseInfo.invMaxTemp = ("${dataBytes[104 + 0]}${dataBytes[104 + 1]}").toInt(16)
                    invBaseInfo.invMaxTemp =
                        if (invBaseInfo.invMaxTemp == 0) 0 else invBaseInfo.invMaxTemp - 40
                    invBaseInfo.pvDcdcMaxTemp =
                        ("${dataBytes[106 + 0]}${dataBytes[106 + 1]}").toInt(16)
                    invBaseInfo.pvDcdcMaxTemp =
                        if (invBaseInfo.pvDcdcMaxTemp == 0) 0 else invBaseInfo.pvDcdcMaxTemp - 40
                }
            }
            if (protocolVer >=2007) {
                if (dataBytes.size >= 110){
                    // Only bit 0 of bytes 108-109 is kept, as fmVerDiff.
                    invBaseInfo.fmVerDiff = hexStrToBinaryList(("${dataBytes[108]}${dataBytes[109]}")).get(0).toInt()
                }
            }
            // The charge and discharge power limits for phases L1-L3 are six consecutive 16-bit
            // registers starting at byte 110. The next two blocks add rated input/output currents
            // and grid input currents in the same layout, each read only when the list is longer
            // than its first index.
            if (dataBytes.size > 110) {
                // 充放电限制功率
                invBaseInfo.invChgLimitL1Power =
                    ("${dataBytes[110 + 0]}${dataBytes[110 + 1]}").toInt(16)
                invBaseInfo.invChgLimitL2Power =
                    ("${dataBytes[112 + 0]}${dataBytes[112 + 1]}").toInt(16)
                invBaseInfo.invChgLimitL3Power =
                    ("${dataBytes[114 + 0]}${dataBytes[114 + 1]}").toInt(16)
                invBaseInfo.invDisgLimitL1Power =
                    ("${dataBytes[116 + 0]}${dataBytes[116 + 1]}").toInt(16)
                invBaseInfo.invDisgLimitL2Power =
                    ("${dataBytes[118 + 0]}${dataBytes[118 + 1]}").toInt(16)
                invBaseInfo.invDisgLimitL3Power =
                    ("${dataBytes[120 + 0]}${dataBytes[120 + 1]}").toInt(16)
            }
            if (dataBytes.size > 122) {
                // 输入输出额定电流
                invBaseInfo.inputRateCurrentL1 =
                    ("${dataBytes[122 + 0]}${dataBytes[122 + 1]}").toInt(16)
                invBaseInfo.inputRateCurrentL2 =
                    ("${dataBytes[124 + 0]}${dataBytes[124 + 1]}").toInt(16)
                invBaseInfo.inputRateCurrentL3 =
                    ("${dataBytes[126 + 0]}${dataBytes[126 + 1]}").toInt(16)
                invBaseInfo.outputRateCurrentL1 =
                    ("${dataBytes[128 + 0]}${dataBytes[128 + 1]}").toInt(16)
                invBaseInfo.outputRateCurrentL2 =
                    ("${dataBytes[130 + 0]}${dataBytes[130 + 1]}").toInt(16)
                invBaseInfo.outputRateCurrentL3 =
                    ("${dataBytes[132 + 0]}${dataBytes[132 + 1]}").toInt(16)
            }
            if (dataBytes.size > 134) {
                // 并网输入额定电流
                invBaseInfo.gridInputRateCurrentL1 =
                    ("${dataBytes[134 + 0]}${dataBytes[134 + 1]}").toInt(16)
                invBaseInfo.gridInputRateCurrentL2 =
                    ("${dataBytes[136 + 0]}${dataBytes[136 + 1]}").toInt(16)
                invBaseInfo.gridInputRateCurrentL3 =
                    ("${dataBytes[138 + 0]}${dataBytes[138 + 1]}").toInt(16)
            }
        } catch (ie: IndexOutOfBoundsException) {
            ie.printStackTrace()
        } catch (e: Throwable) {
            // 其他解析异常忽略，返回已解析的部分
        }

        return invBaseInfo
    }


    /**
     * 解析逆变器（PV）信息
     */
    fun parseInvPVInfo(dataRes: List<String>): InvPVInfo {
        // Decodes the PV inputs. Bytes 0-3 hold the 32-bit total power and 4-7 the total energy in
        // tenths. Byte 19 holds the input counts, and one 16-byte record per input follows from
        // byte 20. Parsing stops at the first bad index, and the partial object is logged and
        // returned.
        val invPvInfo = InvPVInfo()

        try {
            // 逆变器（PV）总充电功率
            invPvInfo.totalChgPower = dataRes.subList(0, 4).bit32RegByteToNumber()
            // 逆变器（PV）总充电电量
            invPvInfo.totalChgEnergy =
                (dataRes.subList(4, 8).bit32RegByteToNumber() / 10.0f)
            // 接入PV数量：高4位AC，低4位DC
            val dcAc = HexUtil.hexStr2BinaryStr(dataRes[19])
            // Byte 19 is split by its binary digits: the first four, the high nibble, count AC
            // inputs and the last four, the low nibble, count DC inputs. 0x23 gives 2 AC and 3 DC,
            // so five records are read.
            val acPvBits= dcAc.substring(0,4)
                invPvInfo.acPvNumber=acPvBits.toInt(2)
            val pvNumberBits = HexUtil.hexStr2BinaryStr(dataRes[19])
            val dcPvBits= pvNumberBits.substring(4,8)
                invPvInfo.dcPvNumber=dcPvBits.toInt(2)

            invPvInfo.totalNumber = invPvInfo.acPvNumber + invPvInfo.dcPvNumber
            // Record i starts at 20 + 16i, so the second record is bytes 36-51. Within a record,
            // byte 1 is the status, byte 3 the type, then power, voltage/10 and current/10 as
            // 16-bit registers; bytes 10-15 of each record are not read.
            for (i in 0 until invPvInfo.totalNumber) {
                val pvInfoPhaseDataBytes = dataRes.subList(20 + (i * (2 * 8)), 20 + (i * (2 * 8)) + 2 * 8)
                // 解析单相信息
                val pvInfoPhase = InvPVPhaseInfo()
                pvInfoPhase.workingStatus= pvInfoPhaseDataBytes[1].toInt(16)
                pvInfoPhase.type= pvInfoPhaseDataBytes[3].toInt(16) //PV类型
                pvInfoPhase.inputPower=("${pvInfoPhaseDataBytes[4]}${pvInfoPhaseDataBytes[5]}").toInt(16)  //PV功率
                pvInfoPhase.inputVoltage=("${pvInfoPhaseDataBytes[6]}${pvInfoPhaseDataBytes[7]}").toInt(16)/10.0f //PV电压
                pvInfoPhase.inputCurrent=("${pvInfoPhaseDataBytes[8]}${pvInfoPhaseDataBytes[9]}").toInt(16)/10.0f //PV电流
                // 添加到PV列表
                invPvInfo.phaseList.add(pvInfoPhase);
            }
            // PV类型， 获取同类型的
            var mII=0
            // Only entries of type 101 get indexOfType, numbered 0, 1, 2 in list order; others
            // keep their default. Types [101, 7, 101] give indexes 0, unchanged, 1.
            invPvInfo.phaseList.forEach{
                if (it.type==101){
                    it.indexOfType= mII
                    mII +=1
                }

            }
        } catch (ie: IndexOutOfBoundsException) {
            ie.printStackTrace()
        } catch (e: Throwable) {
            // 其他解析异常忽略，返回已解析的部分
        } finally {
            Log.d("ProtocolParserV2", "逆变器PV信息 => $invPvInfo")
        }
        return invPvInfo
    }

    /**
     * 获取电网信息
     * @param dataRes The data response
     * @param phaseNum 相数上限，不大于0时使用数据中的相电网数量
     * @return InvGridInfo
     */
    fun parseInvGridInfo(dataRes: List<String>, phaseNum:Int): InvGridInfo {
        // Layout: frequency in tenths at bytes 0-1, signed total charge power at 2-5, charge
        // energy at 6-9, feedback energy at 10-13, the phase count at byte 25, then one 12-byte
        // record per phase from byte 26.
        val invGridInfo = InvGridInfo();
        // Charge power uses bit32RegByteToNumber(true), so only its magnitude is kept. Feedback
        // energy joins bytes 10-13 in their received order, without the word swap, before dividing
        // by 10. When phaseNum is positive it caps the phase count: phaseNum 1 with 3 in the data
        // reads one phase.
        try {
            // 电网频率
            invGridInfo.frequency=(dataRes[0+0]+dataRes[0+1]).toInt(16)/10.0f
            // 电网总充电功率
            invGridInfo.totalChgPower=dataRes.subList(1*2, 1*2+2*2).bit32RegByteToNumber(true)
            // 电网总充电电量
            invGridInfo.totalChgEnergy= dataRes.subList(3*2, 3*2+2*2).bit32RegByteToNumber().toFloat()/10.0f
            // 总馈网电量
            invGridInfo.totalFeedbackEnergy = (dataRes.subList(5*2, 5*2+2*2).listJoinString().toLong(16).toFloat()/10.0f);
            // 相电网数量
            invGridInfo.sysPhaseNumber= if(phaseNum>0) phaseNum.coerceAtMost(dataRes[12*2+1].toInt(16)) else  dataRes[12*2+1].toInt(16);
            // Phase k occupies bytes 26+12k to 37+12k. Power and current are read as signed 16-bit
            // values and stored as magnitudes: 0xFF9C is -100, stored as 100, or 10.0 for current.
            // Each phase copies the overall frequency, because no per-phase frequency is read.
            repeat(invGridInfo.sysPhaseNumber) {
                // 每相
                val gridPhaseInfoDataBytes=
                    dataRes.subList(13*2+ it*(2*6),13*2+ (it+1)*(2*6))
                // 解析单相信息
                val gridPhaseInfo = InvGridPhaseInfo()
                // 单相电网功率
                gridPhaseInfo.gridPower =  abs(("${gridPhaseInfoDataBytes[0+0]}${gridPhaseInfoDataBytes[0+1]}").toInt(16).toShort().toInt())
                // 单相电网电压
                gridPhaseInfo.gridVoltage = ("${gridPhaseInfoDataBytes[2+0]}${gridPhaseInfoDataBytes[2+1]}").toInt(16)/10.0f
                // 单相电网电流
                gridPhaseInfo.gridCurrent =  abs(("${gridPhaseInfoDataBytes[4+0]}${gridPhaseInfoDataBytes[4+1]}").toInt(16).toShort().toInt())/10.0f
                // 电网频率
                gridPhaseInfo.gridFreq = invGridInfo.frequency
                // 添加
                invGridInfo.phaseList.add(gridPhaseInfo)
            }
        } catch (ie: IndexOutOfBoundsException) {
            ie.printStackTrace()
        } catch (e: Throwable) {
            // 其他解析异常忽略，返回已解析的部分
        } finally {
            Log.d("ProtocolParserV2", "逆变器电网信息 => $invGridInfo")
        }
        return invGridInfo
    }

    // Turns lists of register hex strings into load, inverter, generator and
    // base-settings records.



    /**
     * 解析逆变器->负载信息
     * @param dataRes 逆变的负载寄存器按顺序排列的hex数组
     * @param phaseNum 相数 0=不判断相数
     */
    fun parseInvLoadInfo(dataRes: List<String>, phaseNum:Int): InvLoadInfo {


        // Decodes the load data: DC totals and per-voltage DC outputs in bytes 0x00-0x1B, AC
        // totals at 0x28-0x2F, the phase count at 0x3B and 12-byte phase records from 0x3C. Bytes
        // 0x14-0x17 and 0x1C-0x27 are not read. The inner catch logs index errors and the outer
        // one silently swallows anything else; either way, fields read earlier stay set.
        val invLoadInfo = InvLoadInfo()

        try {

            try {

                invLoadInfo.run {

                    /***
                     * DC负载总功率
                     * DC负载总电量，实际值为显示值*0.1
                     */
                    this.dcLoadTotalPower = bit32RegByteToNumber(dataRes.subList(0x00, 0x04))
                    this.dcLoadTotalEnergy = bit32RegByteToNumber(dataRes.subList(0x04, 0x08)) / 10F

                    /**
                     *  5V DC负载输出功率
                     *  5V DC负载输出电流，实际值为显示值 * 0.1(A)
                     *  12V DC负载输出功率
                     *  12V DC负载输出电流，实际值为显示值 * 0.1(A)
                     *  12V DC负载输出电压，固定为12
                     *  24V DC负载输出功率
                     *  24V DC负载输出电流，实际值为显示值 * 0.1(A)
                     *  24V DC负载输出电压，固定为24
                     */
                    this.dc5VPower = (dataRes[0x08] + dataRes[0x09]).toInt(16)
                    this.dc5VCurrent = (dataRes[0x0A] + dataRes[0x0B]).toInt(16) / 10F
                    this.dc12VPower = (dataRes[0x0C] + dataRes[0x0D]).toInt(16)
                    this.dc12VCurrent = (dataRes[0x0E] + dataRes[0x0F]).toInt(16) / 10F
                    // The 12 V and 24 V output voltages are constants, not values read from the
                    // data.
                    this.dc12Volt = 12
                    this.dc24VPower = (dataRes[0x10] + dataRes[0x11]).toInt(16)
                    this.dc24VCurrent = (dataRes[0x12] + dataRes[0x13]).toInt(16) / 10F
                    this.dc24Volt = 24

                    /**
                     * DC负载总电压，实际值为显示值 * 0.1(V)
                     * DC负载总电流，实际值为显示值 * 0.1(A)
                     */
                    this.dcVoltTotal = (dataRes[0x18] + dataRes[0x19]).toInt(16) / 10F
                    this.dcCurrentTotal = (dataRes[0x1A] + dataRes[0x1B]).toInt(16) / 10F



                    /**
                     * AC负载总功率
                     * AC负载总电量，实际值为显示值*0.1
                     */
                    this.acLoadTotalPower = bit32RegByteToNumber(dataRes.subList(0x28, 0x2C))
                    this.acLoadTotalEnergy = bit32RegByteToNumber(dataRes.subList(0x2C, 0x30)) / 10F


                    /**
                     * AC负载输出相数
                     *
                     * phaseNum 相数 0=不判断相数
                     * 负载输出相数 = phaseNum 大于 0 ? min(phaseNum, 负载数据中的相数) : 负载数据中的相数
                     */
                    this.sysPhaseNumber = if(phaseNum > 0) minOf(phaseNum,dataRes[0x3B].toInt(16))  else dataRes[0x3B].toInt(16)


                    /**
                     * 每一相数据按照以下顺序排列
                     */
                    /**
                     * X相AC负载输出功率
                     * X相AC负载输出电压，Unit：0.1V
                     * X相AC负载输出电流，Unit：0.1A
                     */
                    for(index in 0 until this.sysPhaseNumber){
                        // Phase i starts at 0x3C + 12i, so phase 1 starts at 0x48. The start check
                        // skips phases that begin past the data, but a record that is cut short
                        // still throws from subList and ends the loop through the inner catch.
                        // Only the first six bytes of each record are read.
                        val firstIndex = index * 0x0C + 0x3C
                        if(firstIndex < dataRes.size){
                            val infoList = dataRes.subList(firstIndex,firstIndex + 0x0C)
                            this.phaseList.add(InvACPhaseInfo().apply {
                                this.loadPower = (infoList[0] + infoList[1]).toInt(16)
                                this.loadVoltage = (infoList[2] + infoList[3]).toInt(16) /10F
                                this.loadCurrent = (infoList[4] + infoList[5]).toInt(16) /10F

                            })
                        }

                    }



                }

            }catch (e: IndexOutOfBoundsException){
                // 数组取数据越界
                e.printStackTrace()

            }


        }catch (e: Throwable){

        }

        Log.d(TAG, "逆变器负载信息 => $invLoadInfo")

        return invLoadInfo
    }





    /**
     * 解析逆变器->逆变信息
     * @param dataRes 逆变的信息寄存器按顺序排列的hex数组
     */
    fun parseInvInvInfo(dataRes: List<String>): InvInvInfo {

        // Decodes the inverter output: frequency at bytes 0-1, total energy in tenths at 2-5, the
        // phase count at 0x11 and a 12-byte record per phase from 0x12. There is no start check,
        // so a phase count larger than the data ends parsing with an index error that is caught
        // and logged.
        val invInvInfo = InvInvInfo()

        try {

            try {

                invInvInfo.run {


                    /**
                     * 逆变频率，Unit：0.1Hz
                     */
                    this.frequency = (dataRes[0x00] + dataRes[0x01]).toInt(16)/10F


                    /**
                     * 逆变总电量，Unit：0.1KWh
                     */

                    this.totalEnergy = bit32RegByteToNumber(dataRes.subList(0x02, 0x06)) /10F



                    /**
                     * 逆变相数
                     * */
                    this.sysPhaseNumber = dataRes[0x11].toInt(0x10)

                    /**
                     * 下面逐相解析逆变状态、功率、电压、电流
                     */
                    for(index in 0 until this.sysPhaseNumber){
                        // Phase i starts at 0x12 + 12i. Byte 1 is the status, and bytes 2-7 hold
                        // power, voltage/10 and current/10; this@run is the InvInvInfo, so every
                        // phase gets the shared frequency.
                        val firstIndex = index * 0x0C + 0x12
                        val infoList = dataRes.subList(firstIndex,firstIndex + 0x0C)
                        this.phaseList.add(InvPhaseInfo().apply {
                            this.workStatus = infoList[0x01].toInt(0x10)
                            this.invPower = (infoList[0x02] + infoList[0x03]).toInt(0x10)
                            this.invVoltage = (infoList[0x04] + infoList[0x05]).toInt(0x10) / 10F
                            this.invCurrent = (infoList[0x06] + infoList[0x07]).toInt(0x10) / 10F
                            this.invFreq = this@run.frequency

                        })
                    }


                }

            }catch (e: IndexOutOfBoundsException){
                // 数组取数据越界
                e.printStackTrace()

            }


        } catch (e: Throwable){

        }

        Log.d(TAG, "逆变器逆变信息 => $invInvInfo")

        return invInvInfo
    }








    /**
     * 解析逆变->发电信息
     * @param bytes 发电寄存器的数据
     * 总发电量，单位 0.1kwh
     * 总发电功率，单位 W
     * 发电电压，Unit：0.1V
     * 发电电流，Unit：0.1A
     */
    fun parseInvGenInfo(bytes: List<String>):InvGenInfo{

        // Reads five fixed values from the first ten bytes. A shorter list keeps the remaining
        // fields at their defaults, and unlike the other inverter parsers the result is not
        // logged.
        val invGenInfo = InvGenInfo()

        try{

            try {

                invGenInfo.run {

                    this.totalEnergy = bit32RegByteToNumber(bytes.subList(0x00,0x04)) / 10F



                    this.genPower = (bytes[0x04] + bytes[0x05]).toInt(16)

                    this.genVoltage = (bytes[0x06] + bytes[0x07]).toInt(16) / 10F

                    this.genCurrent = (bytes[0x08] + bytes[0x09]).toInt(16) / 10F

                }

            }catch (e: IndexOutOfBoundsException){
                // 数组取数据越界
                e.printStackTrace()

            }

        }catch (e: Throwable){

        }

        return invGenInfo
    }



    /**
     * 解析逆变 逆变基础配置
     * @param dataRes 逆变的寄存器按顺序排列的hex数组
     */
    fun parseInvBaseSettings(dataRes: List<String>): InvBaseSettings {

        // Decodes the base settings block. Most settings are single bytes at odd indexes, the low
        // byte of each register; 0x0B, for example, is the low byte of register 5. Fields past
        // byte 0x85 are read only when the list is long enough. Any exception stops parsing at
        // that field, and the object is returned with what was read so far.
        val invBaseSettings = InvBaseSettings()

        try {

            try {

                invBaseSettings.run {

                    /**
                     * 逆变地址
                     */
                    invAddress = dataRes[0x01].toInt(16)

                    /**
                     * 逆变工作模式
                     */
                    workingMode = dataRes[0x0B].toInt(16)


                    /**
                     * 指示灯控制
                     */
                    ctrlLed = dataRes[0x0F].toInt(16)

                    /**
                     * 电网充电允许控制
                     */
                    ctrlGridChg = dataRes[0x11].toInt(16)




                    /**
                     * 光伏充电允许控制
                     */
                    ctrlPV = dataRes[0x13].toInt(16)


                    /**
                     * 逆变输出允许控制
                     */
                    ctrlInverter = dataRes[0x15].toInt(16)


                    /**
                     * AC输出控制
                     */
                    ctrlAC = dataRes[0x17].toInt(16)

                    /**
                     * DC输出控制
                     */
                    ctrlDC = dataRes[0x19].toInt(16)

                    /**
                     *  DC ECO 使能
                     */
                    dcECOCtrl = dataRes[0x1D].toInt(16)


                    /**
                     * DC ECO 待机时间
                     */
                    dcECOOffTime = dataRes[0x1F].toInt(16)

                    /**
                     * DC ECO 功率
                     */
                    dcECOPower = dataRes[0x21].toInt(16)



                    /**
                     * AC ECO 使能
                     */
                    acECOCtrl = dataRes[0x23].toInt(16)




                    /**
                     * AC ECO 待机时间
                     */
                    acECOOffTime = dataRes[0x25].toInt(16)

                    /**
                     * AC ECO功率
                     */
                    acECOPower = dataRes[0x27].toInt(16)




                    /**
                     * 充电模式
                     */
                    chargingMode = dataRes[0x29].toInt(16)

                    /**
                     * 电能提升模式
                     */
                    powerLiftingMode = dataRes[0x2B].toInt(16)

                    /**
                     * 低功耗休眠设置
                     */
                    sysLowPower = dataRes[0x2D].toInt(16)

                    /**
                     * 高功耗休眠设置
                     */
                    sysHighPower = dataRes[0x2F].toInt(16)

                    /**
                     * 逆变机型设置
                     */
                    machineType = dataRes[0x31].toInt(16)


                    /**
                     * 机器地址
                     */
                    machineAddress = dataRes[0x33].toInt(16)


                    /**
                     * 显示历史电量的那种状态值
                     */
                    historyEnergyType = dataRes[0x35].toInt(16)

                    /**
                     * 显示当前电量的那种状态值
                     */
                    currentEnergyType = dataRes[0x37].toInt(16)




                    /**
                     * 扩展定时数量
                     */
                    ctrlWorkingTime = dataRes[0x3B].toInt(16)

                    /**
                     * 工作时间
                     */
                    ctrlTimeList = ProtocolParse.parseWorkingTime(dataRes.subList(0x3C,0x78),10)

                    // 光伏端口 1~6 類型
                    pv1type = dataRes[0x79].toInt(16)
                    // The working-time list above covers bytes 0x3C-0x77, which
                    // ProtocolParse.parseWorkingTime reads as 10 entries. The six PV port types
                    // are the low bytes of registers 0x3C-0x41 (bytes 0x79-0x83), and they are
                    // collected again into pvTypeList in port order.
                    pv2type = dataRes[0x7B].toInt(16)
                    pv3type = dataRes[0x7D].toInt(16)
                    pv4type = dataRes[0x7F].toInt(16)
                    pv5type = dataRes[0x81].toInt(16)
                    pv6type = dataRes[0x83].toInt(16)

                    //pv的引入類型總配置
                    pvTypeList = listOf(
                        pv1type,
                        pv2type,
                        pv3type,
                        pv4type,
                        pv5type,
                        pv6type,
                    )




                    /**
                     * 蜂鳴器配置
                     */
                    ctrlAlarmSound = dataRes[0x85].toInt(16)




                    // From here on, each extension is guarded by the list size. This guard reads
                    // the whole register 0x86-0x87 as the screen-off time.
                    if(dataRes.size > 0x86){

                        //Lcd屏幕關閉時間
                        lcdScreenTime = (dataRes[0x86] + dataRes[0x87]).toInt(16)

                    }

                    // Bytes 0x8A-0x8D are skipped; the rated AC power is register 0x8E-0x8F.
                    if(dataRes.size > 0x88){
                        /**
                         * 负载输出功率设置
                         */
                        loadPowerSet = (dataRes[0x88] + dataRes[0x89]).toInt(16)

                        /**
                         * 空调首选功率设置
                         */
                        rateAcPower = (dataRes[0x8E] + dataRes[0x8F]).toInt(16)
                    }

                    // Byte 0x91 is split into 2-bit pairs: pair 0 is app visibility, pair 1 edit
                    // permission and pair 2 child lock. Byte 0x93 is split the same way into
                    // remote start lock and support, while byte 0x92 between them is the
                    // auto-sleep day count.
                    if(dataRes.size > 0x90){
                        //自定義功能 枚舉配置
                        customFuncEnum = dataRes[0x90].toInt(16)

                        //自定義功能 開關屬性
                        hexStrToEnableList(dataRes[0x91]).let {

                            //bit0 自定義功能是否在APP顯示
                            customFuncEnable = it[0].toInt()

                            //bit1 工作模式設置是否可編輯
                            chgModeSetEnable = it[1].toInt()

                            //bit2 童鎖控制
                            childLockCtrl = it[2].toInt()
                        }


                        //遠程開機鎖定
                        hexStrToEnableList(dataRes[0x93]).let {

                            // bit0 遠程開機鎖定
                            remoteStartupCtrl = it[0].toInt()

                            // bit1 是否支持遠程開機
                            remoteStartupSupport = it[1].toInt()
                        }

                        //自動休眠天數
                        autoSleepDays = dataRes[0x92].toInt(16)

                        //遠程開機電量
                        remoteStartupSoc = dataRes[0x95].toInt(16)

                    }


                    // The low-SOC hold enable is pair 0 of byte 0x97; the remaining sleep time is
                    // the 16-bit register 0x9A-0x9B.
                    if(dataRes.size > 0x96){
                        //低soc保持
                        socHoldingLow = dataRes[0x96].toInt(16)

                        //低soc保持 開關
                        socHoldingLowEnable = hexStrToEnableList(dataRes[0x97])[0].toInt()

                        //童鎖級別
                        childLockLevel = dataRes[0x99].toInt(16)

                        //休眠剩余时间
                        sleepMinRemaining = (dataRes[0x9A] + dataRes[0x9B]).toInt(16)
                    }

                    // ledColor is only the first 2-bit pair of register 0x9C-0x9D.
                    // socHoldingHighEnable keeps the two lowest bits of byte 0xA8 (0x07 gives 3),
                    // while pvAdvEnable turns bytes 0xA8-0xA9 into 2-bit pairs, so those low bits
                    // feed both fields.
                    if(dataRes.size > 0x9C){
                        //LED灯光显示属性
                        ledColor = hexStrToEnableList(dataRes[0x9C] + dataRes[0x9D])[0].toInt()

                        //休眠功率阈值
                        sleepPowerThreshold = dataRes[0x9F].toInt(16)

                        //设备实际显示数量
                        packNumShow = dataRes[0xA0].toInt(16)

                        //设备设置数量
                        packNumSet = dataRes[0xA1].toInt(16)

                        //逆变设备实际显示数量
                        invNumActual = dataRes[0xA2].toInt(16)

                        //逆变设备设置数量
                        invNumSet = dataRes[0xA3].toInt(16)

                        //高soc保持
                        socHoldingHigh = dataRes[0xA7].toInt(16)

                        //高soc保持使能位，取低两位
                        socHoldingHighEnable = dataRes[0xA8].toInt(16) and 0b11

                        //PV高级功能开关
                        pvAdvEnable = hexStrToEnableList(dataRes[0xA8] + dataRes[0xA9])

                    }




                }

            }catch (e: Exception){
                // 解析出错
                e.printStackTrace()

            }


        } catch (e: Throwable){

        }

        Log.d(TAG, "逆变器基础设置信息: $invBaseSettings")

        return invBaseSettings
    }


    /**
     * 高级设置
     */
    fun parseInvAdvSettings(dataBytes: List<String>): InvAdvancedSettings {
        // Decodes the advanced settings. Bytes 0-7 hold the password as ASCII. Most later settings
        // are low bytes at odd indexes, with 16-bit limits in pairs from byte 22. Each later block
        // is read only once the list passes its length threshold. Index errors print a trace,
        // other throwables are ignored, and the partial result is returned.
        var parseResult = InvAdvancedSettings()
        try {
            parseResult.advLoginPassword = ProtocolParse.getASCIIStr(dataBytes.subList(0, 8), true)
            parseResult.factoryReset = dataBytes[13].toInt(16)
            parseResult.ctrlGrid = dataBytes[15].toInt(16)
            parseResult.ctrlFeedback = dataBytes[17].toInt(16)
            parseResult.invVoltage = dataBytes[19].toInt(16)
            parseResult.invFreq = dataBytes[21].toInt(16)
            parseResult.chgMaxVoltage = "${dataBytes[22]}${dataBytes[23]}".toInt(16)
            parseResult.pvChgMaxCurrent = "${dataBytes[24]}${dataBytes[25]}".toInt(16)
            parseResult.gridMaxPower = "${dataBytes[26]}${dataBytes[27]}".toInt(16)
            parseResult.gridMaxCurrent = "${dataBytes[28]}${dataBytes[29]}".toInt(16)
            parseResult.feedbackMaxPower = "${dataBytes[30]}${dataBytes[31]}".toInt(16)
            parseResult.feedbackMaxCurrent = "${dataBytes[32]}${dataBytes[33]}".toInt(16)
            parseResult.gridOffAcRatePower = "${dataBytes[34]}${dataBytes[35]}".toInt(16)
            parseResult.userArea = "${dataBytes[36]}${dataBytes[37]}".toInt(16)
            // PV parallel control holds six low bytes, one per register from 19 to 24 (bytes
            // 39-49).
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
            if (dataBytes.size > 58) {
                parseResult.ctrlMultiInv = dataBytes[59].toInt(16)
                parseResult.invAddr = dataBytes[61].toInt(16)
                // Addresses of 16 or above are shifted down by 16, so 18 becomes 2 while 5 stays
                // 5.
                parseResult.invAddr = if (parseResult.invAddr >= 16) (parseResult.invAddr - 16) else parseResult.invAddr
            }
            if (dataBytes.size > 62) {
                parseResult.ctTestResult = dataBytes[62].toInt(16)
                parseResult.ctTest = dataBytes[63].toInt(16)
            }
            if (dataBytes.size > 64) {
                // 自动供电使能 0
                val funcEnable = hexStrToBinaryList("${dataBytes[64]}${dataBytes[65]}")
                // funcEnable is the bit list of bytes 64-65, lowest bit first. Only the even bits
                // 0-14 are used, each copied as 1 or 0.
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
                // emsCtrlMode keeps the low nibble of byte 83. The next word is read as 2-bit
                // pairs, pair n holding the nth flag, so 0x0005 sets evEnable and
                // socLowerLimitKeepEnable.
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
            if (dataBytes.size > 94) {
                // 第一组使能在后面
                parseResult.genSettings = hexStrToEnableList("${dataBytes[92]}${dataBytes[93]}")
                parseResult.genSocStart = dataBytes[95].toInt(16)
                parseResult.genSocStop = dataBytes[97].toInt(16)
                // Three generator time slots are parsed from bytes 98-115. Slot n gets register
                // address 2249 + 3n for its label and the next address for its time, so slot 2
                // gets 2255 and 2256. Its workStatus is pair n+1 of genSettings, or 0 when that
                // pair is missing; pair 0 is not assigned to any slot.
                parseResult.genTimeCtrlList =
                    ProtocolParse.parseWorkingTime(dataBytes.subList(98, 116), 3).onEachIndexed { index, time ->
                        // 2249 + 3n
                        time.labelAddr = (2249) + (index * 3)
                        time.timeAddr = time.labelAddr + 1
                        time.workStatus = parseResult.genSettings?.getOrNull(index + 1) ?: 0
                    }

                // The grid under/over voltage and frequency limits and their times are eight
                // 16-bit registers starting at byte 116.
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
                // dcVoltSetEnable is the first 2-bit pair of byte 143.
                parseResult.dcVoltSetEnable = hexStrToEnableList(dataBytes[143])[0]
            }
            if (dataBytes.size > 144) {
                parseResult.gridMaxCurrentInput2 = "${dataBytes[144]}${dataBytes[145]}".toInt(16)
                parseResult.funcEnableSet = hexStrToEnableList("${dataBytes[146]}${dataBytes[147]}")
            }
            if (dataBytes.size > 148) {
                // Scene use comes from the low byte (149) and the sub-scene from the high byte
                // (148) of the same register.
                parseResult.sceneUse = dataBytes[149].toInt(16)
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
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other parse failure keeps the values read so far
        }
        return parseResult
    }

    /**
     * 并网参数
     */
    fun parseCertSettings(dataBytes: List<String>): DeviceCertSettings {
        // Reads the certification settings strictly in sequence. Each field consumes two entries
        // through idx++, left operand first, so every pair is big-endian, and inserting or
        // removing a field shifts every later one. The full block needs 80 entries: two bytes are
        // skipped after voltWatt2 at 34-35 and eight more after gridOF2Time at 60-61, which leaves
        // the grid limits and retry time at 70-79.
        val certSettings = DeviceCertSettings()
        try {
            var idx = 0
            certSettings.gridAdvance =  (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridCertCountry = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV1Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV1Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV2Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV2Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            // The power factor is a signed 16-bit value, so 0xFFF6 becomes -10.
            certSettings.powerFactor = (dataBytes[idx++] + dataBytes[idx++]).toInt(16).toShort().toInt()
            certSettings.gridCertDivision = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            // This register is split into 2-bit pairs, one per mode flag, with pair 0 feeding
            // vvarAndVoltWattRespMode.
            hexStrToEnableList(dataBytes[idx++] + dataBytes[idx++]).apply {
                certSettings.vvarAndVoltWattRespMode = this[0].toInt()
                certSettings.voltWattRespMode = this[1].toInt()
                certSettings.fixedPowerFactorMode = this[2].toInt()
                certSettings.reactivePowerMode = this[3].toInt()
                certSettings.powerRateLimitMode = this[4].toInt()
                certSettings.islandDetectionEnable = this[5].toInt()
                certSettings.highLowWearEnable = this[6].toInt()
                certSettings.freqActivePowerEnable = this[7].toInt()
            }
            certSettings.powerRateLimit = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridAVGOVValue = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOV1Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOV1Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOV2Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOV2Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.reactivePowerRatio = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.voltWatt1 = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.voltWatt2 = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)

            //跳过 2字节
            idx += 2

            certSettings.gridUFValue = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUFTime = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUF2Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUF2Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.vvarAndVoltWatt1 = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.vvarAndVoltWatt2 = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.vvarAndVoltWatt3 = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.vvarAndVoltWatt4 = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOFValue = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOFTime = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOF2Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridOF2Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)

            //跳过 8字节
            idx += 8

            certSettings.gridVoltMinValue = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridVoltMaxValue = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridFreqMinValue = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridFreqMaxValue = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridRetryTime = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            // Returning from finally keeps the fields read before an index error and also
            // suppresses any other exception, such as a non-hex entry.
            return certSettings
        }
    }

    /**
     * 解析逆变器历年电量，获取总发电量以及各年的发电量分别是多少
     */
    fun parseTotalEnergyInfo(dataBytes: List<String>): InvEnergyStatistics {
        // Byte 1 is the energy type and bytes 2-5 the lifetime total in tenths. Fifteen 6-byte
        // year records follow from byte 6: a 16-bit year, then a word-swapped 32-bit value in
        // tenths, so record 1 is bytes 12-17. A short list stops at the first incomplete record
        // and keeps the years before it.
        val invEnergyStatistics = InvEnergyStatistics()
        try {
            invEnergyStatistics.energyType =  dataBytes[1].toInt(16)
            invEnergyStatistics.totalEnergy = bit32RegByteToNumber(dataBytes.subList(2, 6)) / 10f
            for (year in 0 until 15) {
                val startIndex = 6 + year * 6
                val endIndex = startIndex + 6
                val energy = InvYearEnergy(year = (dataBytes[startIndex] + dataBytes[startIndex + 1]).toInt(16),
                    energyValue = (bit32RegByteToNumber(dataBytes.subList(startIndex + 2, endIndex)).toInt() / 10f))
                invEnergyStatistics.yearEnergyList.add(energy)
            }

        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return invEnergyStatistics
        }
    }

    /**
     * 解析逆变器中电量（当前统计的年份），获取总发电量以及每月、每日的发电量
     */
    fun parseCurrYearEnergy(dataBytes: List<String>): InvCurrentYearEnergy {
        // Bytes 2-3 give the year and 4-7 the yearly total. Twelve month totals follow as 4-byte
        // values from byte 8, December at 52-55, then 31 daily 16-bit values from byte 56 to 117,
        // all in tenths.
        val currentYearEnergy = InvCurrentYearEnergy()
        try {
            currentYearEnergy.energyType = dataBytes[1].toInt(16)
            currentYearEnergy.year = (dataBytes[2] + dataBytes[3]).toInt(16)
            currentYearEnergy.totalEnergy = bit32RegByteToNumber(dataBytes.subList(4, 8)) / 10f
            for (month in 0 until 12) {
                val startIndex = 8 + month * 4
                // These checks end the month loop once a record would run past the end, so a short
                // list yields fewer months without an exception.
                if (startIndex > dataBytes.size) {
                    break
                }
                val endIndex = startIndex + 4
                if (endIndex > dataBytes.size) {
                    break
                }
                val energy = bit32RegByteToNumber(dataBytes.subList(startIndex, endIndex)) / 10f
                currentYearEnergy.monthEnergyList.add(energy)
            }
            // The daily block needs all 118 entries. With fewer, subList throws; the months
            // already added stay and the day list stays empty.
            val dailyEnergyBytes = dataBytes.subList(56, 118)
            for (day in 0 until 31) {
                val startIndex = day * 2
                val energy = ((dailyEnergyBytes[startIndex] + dailyEnergyBytes[startIndex + 1]).toInt(16)) / 10f
                currentYearEnergy.dayEnergyList.add(energy)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return currentYearEnergy
        }
    }

    /**
     * 解析锂电池的主信息
     */
    fun parsePackMainInfo(dataBytes: List<String>): PackMainInfo {
        // Decodes the battery system summary. packOnline is trimmed as in parseHomeData, keeping
        // at least packCnts flags. The average temperature uses the +40 offset, with raw 0 kept as
        // 0. Protection entries come from bytes 58-61, and the fault bits and balance power are
        // read only when the list is long enough.
        val packMainInfo = PackMainInfo()
        try {
            packMainInfo.packVoltType = (dataBytes[0] + dataBytes[1]).toInt(16)
            packMainInfo.packCnts = dataBytes[3].toInt(16)
            val packOnlineTemp =  hexStrToBinaryList(dataBytes[4] + dataBytes[5])
            packMainInfo.packOnline =  hexStrToBinaryList(dataBytes[4] + dataBytes[5]).subList(0, maxOf(packOnlineTemp.lastIndexOf(1) + 1, packMainInfo.packCnts))
            packMainInfo.totalVoltage = (dataBytes[6] + dataBytes[7]).toInt(16) / 10f
            packMainInfo.totalCurrent = (dataBytes[8] + dataBytes[9]).toInt(16) / 10f
            packMainInfo.totalSOC = dataBytes[11].toInt(16)
            packMainInfo.totalSOH = dataBytes[13].toInt(16)
            packMainInfo.averageTemp = ((dataBytes[14] + dataBytes[15]).toInt(16).let { if (it == 0) it else it - 40 })
            packMainInfo.runningStatus = dataBytes[17].toInt(16)
            packMainInfo.chargingStatus = dataBytes[19].toInt(16)
            packMainInfo.maxChgVoltage = (dataBytes[20] + dataBytes[21]).toInt(16) / 10f
            packMainInfo.maxChgCurrent = (dataBytes[22] + dataBytes[23]).toInt(16) / 10f
            packMainInfo.maxDsgCurrent = (dataBytes[24] + dataBytes[25]).toInt(16) / 10f
            packMainInfo.packChgFullTime = (dataBytes[34] + dataBytes[35]).toInt(16)
            packMainInfo.packDsgEmptyTime = (dataBytes[36] + dataBytes[37]).toInt(16)
            // Bytes 26-31, 38-57 and 64-65 are skipped; the MOS word at 32-33 is kept as a bit
            // list.
            packMainInfo.packMos = hexStrToBinaryList(dataBytes[32] + dataBytes[33])
            packMainInfo.protectStatus.addAll(ProtocolParse.getLogInfo(dataBytes.subList(58, 62), 3, ConnConstantsV2.packProtectNames, 0x51, "E"))
            if (dataBytes.size >= 64) {
                packMainInfo.packFaultBit = hexStrToBinaryList(dataBytes[62] + dataBytes[63])
            }
            if (dataBytes.size > 66) {
                packMainInfo.bcuBalancePower = (dataBytes[66] + dataBytes[67]).toInt(16)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            return packMainInfo
        }
    }

    /**
     * 电池单元、模块信息解析
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parsePackItemInfo(dataBytes: MutableList<String>): PackItemInfo {
        // Decodes one battery pack record: identity, voltage in hundredths, current and
        // temperature, several protection and error logs, cell and BMU counts, then firmware
        // versions. Each log uses its own name table, code base and prefix through getLogInfo. The
        // return inside try is overridden by the one in finally, which returns the same object, so
        // errors still yield the partly filled record.
        val packItemInfo = PackItemInfo()
        try {
            packItemInfo.packID = dataBytes[1].toInt(16)
            packItemInfo.packType = ProtocolParse.getASCIIStr(dataBytes.subList(2, 14), true)
            packItemInfo.packSN = ProtocolParse.getDeviceSN(dataBytes.subList(14, 22))
            packItemInfo.voltage = ("" + dataBytes[22] + dataBytes[23]).toInt(16) / 100f
            packItemInfo.current = ("" + dataBytes[24] + dataBytes[25]).toInt(16) / 10f
            packItemInfo.packSoc = dataBytes[27].toInt(16)
            packItemInfo.packSoh = dataBytes[29].toInt(16)
            packItemInfo.averageTemp = ("" + dataBytes[30] + dataBytes[31]).toInt(16).let { if (it == 0) 0 else it - 40 }
            packItemInfo.runningStatus = dataBytes[49].toInt(16)
            packItemInfo.chargingStatus = dataBytes[51].toInt(16)
            packItemInfo.packCapOnline = dataBytes[59].toInt(16)
            packItemInfo.packProtect.apply {
                addAll(ProtocolParse.getLogInfo(dataBytes.subList(88, 90), 3,ConnConstantsV2.packChgProtectStatusNames,0x11,"P"))
                addAll(ProtocolParse.getLogInfo(dataBytes.subList(90, 92), 3,ConnConstantsV2.packDsgProtectStatusNames,0x21,"P"))
            }
            packItemInfo.packSysErr.apply {
                addAll(ProtocolParse.getLogInfo(dataBytes.subList(92, 98), 2,ConnConstantsV2.packHighVoltErrorNames,0x31,"P"))
            }
            packItemInfo.packHighVoltAlarm.apply {
                addAll(ProtocolParse.getLogInfo(dataBytes.subList(98, 100), 1,ConnConstantsV2.packHighVoltAlarmNames,0x01,"P"))
            }
            packItemInfo.totalCellCnt = dataBytes[105].toInt(16)
            packItemInfo.ntcCellCnt = dataBytes[107].toInt(16)
            packItemInfo.bmuCnt = dataBytes[109].toInt(16)
            packItemInfo.bmuFaultBit = hexStrToBinaryList("" + dataBytes[110] + dataBytes[111])
            packItemInfo.bmuType = dataBytes[143].toInt(16)
            packItemInfo.packProtect2.apply {
                addAll(ProtocolParse.getLogInfo(dataBytes.subList(128, 132), 3, ConnConstantsV2.packProtectNames, 0x51, "E"))
            }
            ("" + dataBytes[138] + dataBytes[139]).toInt(16).let {
                // The DCDC protection register is looked up in packDCDCProtectNames by its 16-bit
                // value. Only a value found there produces an AlarmFaultInfo; otherwise
                // packDCDCProtect keeps its default.
                ConnConstantsV2.packDCDCProtectNames[it]?.let { l -> packItemInfo.packDCDCProtect = AlarmFaultInfo(it, l.toInt(), codePrefix = "Q", infoLen = 3, isProtect = true) }
            }
            packItemInfo.packDCDCErr.addAll(
                ProtocolParse.getLogInfo(dataBytes.subList(140, 142), 2,ConnConstantsV2.packDCDCFaultNames,0x91,"P")
            )
            // Bits 0, 1 and 2 of bytes 144-145 give the firmware mismatch, the MCU status and the
            // pack type mismatch.
            dataBytes.subList(144, 146).let {
                val list = hexStrToBinaryList("" + it[0] + it[1])
                packItemInfo.fmVerDiff = list[0].toInt()
                packItemInfo.mcuStatus= list[1].toInt()
                packItemInfo.packTypeDiff = list[2].toInt()
            }
            packItemInfo.softwareNumber = dataBytes[147].toInt(16)
            // A count above 10 reads no versions at all. Entry i has its MCU type at byte 149 + 6i
            // and a 4-byte version at 150 + 6i, so entry 1 reads the type at 155 and the version
            // at 156-159.
            if(packItemInfo.softwareNumber <= 10){
                for(i in 0 until packItemInfo.softwareNumber) {
                    packItemInfo.softwareList.add(DeviceSoftwareVerInfo(
                        mcuType=dataBytes[i * 6 + 149].toInt(16),
                        version= bit32RegByteToNumber(dataBytes.subList(i * 6 + 150, i * 6 + 154))
                    ))
                }
            }
            // Each version is mirrored into fmList with fmType 2 and the pack ID as its number.
            packItemInfo.fmList = packItemInfo.softwareList.map { DeviceFmVer(firmwareType = it.mcuType, currVersion = it.version, fmType = 2, number = packItemInfo.packID) }.toMutableList()
            return packItemInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
        } finally {
            return packItemInfo
        }
    }

    /**
     * 电池单元串联组解析
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parsePackSubPackInfo(dataBytes: MutableList<String>,cellCnt:Int = 0,ntcCnt:Int = 0): PackSubPackInfo {
        // Decodes cell voltages and NTC temperatures. When cellCnt is given, the list has no
        // header and cells start at byte 0; otherwise bytes 1 and 3 hold the counts and cells
        // start at byte 4. ntcCnt only replaces the NTC count and does not move the offset.
        val packSubPackInfo = PackSubPackInfo()
        try {
            packSubPackInfo.subPackCellNumber = if(cellCnt > 0) cellCnt else dataBytes[1].toInt(16)
            packSubPackInfo.subPackNTCNumber = if(ntcCnt > 0) ntcCnt else dataBytes[3].toInt(16)
            val cellOffset = if(cellCnt > 0) 0 else 4
            for (i in 0 until packSubPackInfo.subPackCellNumber) {
                var cellMsg = ("" + dataBytes[2 * i + cellOffset ] + dataBytes[2 * i + cellOffset  + 1]).toInt(16)
                // Each cell word keeps the voltage in thousandths in its low 14 bits and a 2-bit
                // state in its top bits. (cellMsg and 0xC000) shr 14 is evaluated left to right,
                // so 0x4CE4 gives 3.3 with state 1.
                packSubPackInfo.cellVoltList.add(PackCellsInfo((cellMsg and 0x3FFF) / 1000.0 ,(cellMsg and 0xC000 shr 14)))
            }
            val ntcOffset = packSubPackInfo.subPackCellNumber*2 + cellOffset
            // Temperatures are packed two per register, low byte first: register j yields byte
            // 2j+1, then byte 2j. ceil(n/2) registers are read and the size checks stop at n, so
            // with 3 NTCs the second register contributes only its low byte. Each value uses the
            // +40 offset, with raw 0 kept as 0.
            val i = ceil(packSubPackInfo.subPackNTCNumber/2.0).toInt()
            for (j in 0 until i){
                if (packSubPackInfo.cellNtcs.size < packSubPackInfo.subPackNTCNumber){
                    packSubPackInfo.cellNtcs.add(dataBytes[2 * j + ntcOffset +1].toInt(16).let { if (it == 0) 0 else it-40 })
                }
                if (packSubPackInfo.cellNtcs.size < packSubPackInfo.subPackNTCNumber){
                    packSubPackInfo.cellNtcs.add(dataBytes[2 * j + ntcOffset].toInt(16).let { if (it == 0) 0 else it-40 })
                }
            }
            return packSubPackInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
        } finally {
            return packSubPackInfo
        }
    }

    /**
     * 电池单元设置信息
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parsePackSettingsInfo(dataBytes: MutableList<String>): PackSettingsInfo {
        // Reads four flag bytes (the low bytes of registers 0-3) and the parallel pack count from
        // register 4. A short list keeps the later fields at their defaults.
        val packSettingsInfo = PackSettingsInfo()
        try {
            packSettingsInfo.packId = dataBytes[1].toInt(16)
            packSettingsInfo.pvHeat = dataBytes[3].toInt(16)
            packSettingsInfo.packHeat = dataBytes[5].toInt(16)
            packSettingsInfo.packUnlock = dataBytes[7].toInt(16)
            packSettingsInfo.packParallelNumber = ("" + dataBytes[8] + dataBytes[9]).toInt(16)
            return packSettingsInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
        } finally {
            return packSettingsInfo
        }
    }

    /**
     * 模块信息解析
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parsePackBMUInfo(bmuCnt:Int,dataBytes: MutableList<String>,protocolVer :Int): PackBMUInfo {
        // The layout scales with bmuCnt (n): 8-byte serials from 0, 4-byte fault logs from 8n,
        // count registers from 12n, one model byte per BMU from 14n, and from protocol 2010 a
        // 4-byte version each starting at 14n + 2·ceil(n/2). With n = 3 that is serials 0-23,
        // faults 24-35, counts 36-41, models 42-45 and versions 46-57.
        val bmuInfo = PackBMUInfo()
        try {
            var cells = 0
            var ntcs = 0
            for (i in 0 until bmuCnt){
                PackBMUItem(
                    bmuId = i,
                    sn = ProtocolParse.getDeviceSN(dataBytes.subList(8*i,8*i + 8))
                ).let {
                    it.fault.addAll(ProtocolParse.getLogInfo(dataBytes.subList((8*bmuCnt + 4*i), (8*bmuCnt + 4*i+4)),1, ConnConstantsV2.bmuWarnNames,0x71,"P"))
                    // In each count register the high byte, at the even index, is the NTC count
                    // and the low byte is the cell count.
                    it.cellCnt = dataBytes[12*bmuCnt + 2*i + 1].toInt(16)
                    it.ntcCnt = dataBytes[12*bmuCnt + 2*i].toInt(16)
                    // cellIndex and ntcIndex are running totals over the earlier BMUs, so cell
                    // counts 12, 12 and 8 give start indexes 0, 12 and 24.
                    it.cellIndex = cells
                    it.ntcIndex = ntcs
                    cells += it.cellCnt
                    ntcs += it.ntcCnt
                    /**
                     * 1:B700
                     * 2:B300K
                     * 3:B300S
                     * 4:B300
                     * */
                    it.model = when(dataBytes[14*bmuCnt + if(0 == i%2) i+1 else i-1].toInt(16)){
                        // Model bytes are packed two per register with the bytes swapped: BMU 0
                        // reads 14n+1, BMU 1 reads 14n and BMU 2 reads 14n+3. Codes other than 1-4
                        // give an empty model.
                        1 -> "B700"
                        2 -> "B300K"
                        3 -> "B300S"
                        4 -> "B300"
                        else -> ""
                    }
                    //软件版本
                    if(protocolVer >= 2010){
                        // Each let block computes ceil(bmuCnt/2), the number of registers the
                        // model bytes occupy (2 for n = 3), so versions start right after them.
                        it.softwareVersion = bit32RegByteToNumber(dataBytes.subList(
                            14*bmuCnt +
                                    2*let {
                                        if(0 == bmuCnt % 2) bmuCnt/2
                                        else (bmuCnt/2)+1
                                    }
                                    + 4*i,
                            14*bmuCnt +
                                    2*let {
                                        if(0 == bmuCnt % 2) bmuCnt/2
                                        else (bmuCnt/2)+1
                                    }
                                    + 4*i + 4))
                    }
                    // An index error leaves the BMUs added so far in the list; finally logs the
                    // object and returns it.
                    bmuInfo.bmuList.add(it)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            Log.e("ProtocolParserV2", "parsePackBMUInfo: bmuInfo == $bmuInfo")
            return bmuInfo
        }
    }

    /**
     * 解析IOT信息
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parseIOTInfo(dataBytes: MutableList<String>): DeviceIotInfo {
        // Decodes the IoT module info: model, serial, safety code, software and RF versions,
        // status words, and IPs and MAC through ProtocolParse helpers. Then come the signal
        // strength and, when present, the error log and the cellular identity strings. Any
        // exception ends parsing, and the object is returned from finally.
        val iotInfo = DeviceIotInfo()
        try {
            iotInfo.iotModel = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            iotInfo.iotSn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            iotInfo.safetyCode = bit32RegByteToNumber(dataBytes.subList(20, 28)).toString()
            iotInfo.iotSoftwareVer = bit32RegByteToNumber(dataBytes.subList(28,32))
            iotInfo.rfVer = bit32RegByteToNumber(dataBytes.subList(32,36))
            iotInfo.ctrlStatus = hexStrToBinaryList("" + dataBytes[36] + dataBytes[37]).let { IoTCtrlStatus(
                    dtuEnable = it[0].toInt(),
                    protectEnable = it[1].toInt(),
                    swingingSwitchNc = it[2].toInt()
                )
            }
            iotInfo.connStatusInfo = hexStrToBinaryList("" + dataBytes[36] + dataBytes[37]).let { IOTConnInfo(
                simConnStatus = it[0].toInt(),
                fourGConnStatus = it[1].toInt(),
                gpsStatus = it[2].toInt(),
                wwanConnStatus = it[3].toInt(),
                moduleEnable = it[4].toInt(),
                socketSsl = it[5].toInt(),
                socketDis = it[6].toInt(),
                socketConn = it[7].toInt(),
            ) }
            iotInfo.connInfo = hexStrToBinaryList("" + dataBytes[36] + dataBytes[37])
            iotInfo.wifiIp = ProtocolParse.parseDeviceIp(dataBytes.subList(40, 44))
            // The RSSI byte is prefixed with FF and read as a signed 16-bit value, so byte C4
            // gives 0xFFC4 = -60 and every result falls between -256 and -1.
            iotInfo.networkRssi = (("FF" + dataBytes[53]).toInt(16)).toShort().toInt()
            iotInfo.wifiMac = ProtocolParse.parseDeviceMac(dataBytes.subList(54, 60))
            iotInfo.networkConnMode = dataBytes[69].toInt(16)
            if (dataBytes.size > 70) {
                iotInfo.errorInfo =
                    ProtocolParse.getLogInfo(dataBytes.subList(70, 78), 2, ConnConstantsV2.iotFaultNames, 0x01, "H")
            }
            if (dataBytes.size >= 82) {
                iotInfo.ip4g = ProtocolParse.parseDeviceIp(dataBytes.subList(82, 86))
                iotInfo.ipEthernet = ProtocolParse.parseDeviceIp(dataBytes.subList(86, 90))
                // SIM presence keeps only bit 0 of bytes 94-95.
                iotInfo.simOnline = ("" + dataBytes[94] + dataBytes[95]).toInt(16) and 0x1
                // IMEI, IMSI and ICCID each occupy 20 bytes of ASCII.
                iotInfo.numberIMEI = ProtocolParse.getASCIIStr(dataBytes.subList(104, 124))
                iotInfo.numberIMSI = ProtocolParse.getASCIIStr(dataBytes.subList(124, 144))
                iotInfo.numberICCID = ProtocolParse.getASCIIStr(dataBytes.subList(144, 164))
            }
            return iotInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
        } finally {
            return iotInfo
        }
    }

    fun parseIOTSettingsInfo(dataBytes: MutableList<String>): IOTSettingsInfo {
        // Reads the WiFi SSID and password. Byte 97 equal to A5, in either letter case, switches
        // to the long-password layout, parsed from 96 bytes instead of 64; getOrNull makes a short
        // list count as false. Bit 0 of byte 96 marks no-password mode when at least 98 bytes are
        // present.
        val settingsInfo = IOTSettingsInfo()
        try {
            settingsInfo.wifiPasswordH32BEnable = dataBytes.getOrNull(97).equals("A5", true)
            if(dataBytes.size >= 98)
                settingsInfo.wifiNoPasswordEnable = hexStrToBinaryList(dataBytes[96])[0].toInt() == 1
            ProtocolParse.parseWifiInfo(dataBytes.subList(0,if(!settingsInfo.wifiPasswordH32BEnable) 64 else 96),settingsInfo.wifiPasswordH32BEnable).let {
                settingsInfo.wifiSSID = it[0]
                settingsInfo.wifiPassword = it[1]
            }
            return settingsInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
        } finally {
            return settingsInfo
        }
    }

    /**
     * 获取WiFi、以太网开关状态
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parseIOTEnableInfo(dataBytes: MutableList<String>): IoTCtrlStatus {
        // WiFi STA is pair 0 of register 0. Register 1 gives ethernet at pair 0, mesh at pair 1
        // and default mode at pair 3; pair 2 is not used.
        val iotEnableInfo = IoTCtrlStatus()
        try {
            //WiFi STA开关
            iotEnableInfo.wifiSTA = hexStrToEnableList("" + dataBytes[0] + dataBytes[1])[0].toInt()
            hexStrToEnableList("" + dataBytes[2] + dataBytes[3]).let {
                iotEnableInfo.ethernetEnable = it[0].toInt()//以太网
                iotEnableInfo.wifiMeshEnable = it[1].toInt()
                iotEnableInfo.defaultMode = it[3].toInt()//配网模式
            }
            return iotEnableInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
        } finally {
            return iotEnableInfo
        }
    }
    // Turns raw hex byte lists read from the device into device information beans.

    fun parseIOTWiFiMesh(dataBytes: List<String>): IoTWifiMesh {
        // The mesh ID is 6 bytes of ASCII. When more than 18 bytes are present, bytes 18-23 are
        // joined as raw hex such as "A1B2C3D4E5F6"; bytes 6-17 are not read.
        val iotMesh = IoTWifiMesh()
        try {
            iotMesh.wifiMeshId = ProtocolParse.getASCIIStr(dataBytes.subList(0, 6), true)
            if (dataBytes.size > 18) {
                iotMesh.wifiBSSid = dataBytes.subList(18, 24).joinToString("") { it }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
        return iotMesh
    }

    /**
     * The Matter serial and the manual code are 32 ASCII bytes each; an index error leaves the
     * later field at its default.
     */
    fun parseIoTMatterInfo(dataBytes: List<String>): IoTMatterInfo {
        val iotMatter = IoTMatterInfo()
        try {
            iotMatter.matterSN = ProtocolParse.getASCIIStr(dataBytes.subList(0, 32))
            iotMatter.manualCode = ProtocolParse.getASCIIStr(dataBytes.subList(32, 64))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        return iotMatter
    }

    /**
     * Model and serial come first, then two word-swapped versions from bytes 20-27, tagged HMI1
     * and HMI2.
     */
    fun parseHmiInfo(dataBytes: List<String>): DeviceHmiInfo {
        val hmiInfo = DeviceHmiInfo()
        try {
            try {
                hmiInfo.hmiModel = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
                hmiInfo.hmiSn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
                hmiInfo.softwareList.add(DeviceSoftwareVerInfo(DeviceFirmware.HMI1.value, bit32RegByteToNumber(dataBytes.subList(20, 24))))
                hmiInfo.softwareList.add(DeviceSoftwareVerInfo(DeviceFirmware.HMI2.value, bit32RegByteToNumber(dataBytes.subList(24, 28))))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }finally {
            return hmiInfo
        }
    }

    /**
     * This parser has no try, so with fewer than 98 entries the index exception reaches the
     * caller. Byte 0 is the OTA group, and file record i uses bytes 2+6i to 7+6i, so record 15
     * ends at byte 97.
     */
    fun parseOTAStatus(dataRes: List<String>): OTAStatus {
        val otaStatus = OTAStatus().apply {
            otaGroup = Integer.parseInt(dataRes[0], 16)
        }
        for (i in 0 until 16) {
            otaStatus.fileStatus.add(OTAFileStatus().apply {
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

    /**
     * Only the first register is used. Its last two binary digits (bits 1-0) are the enable value
     * and the two before them (bits 3-2) the status, so 0x0006 gives enable 2 and status 1.
     */
    fun parseDisasterWarningInfo(dataRes: List<String>): DisasterWarningData {
        val warning =  DisasterWarningData()
        val byteList: MutableList<String> = mutableListOf()
        byteList.add(dataRes[0] + dataRes[1])
        val binaryStr = HexUtil.hexStr2BinaryStr(byteList.joinToString(""))
        val enableStr = binaryStr.substring(14, 16)
        warning.enable = Integer.parseInt(enableStr, 2)
        val statusStr = binaryStr.substring(12, 14)
        warning.status = Integer.parseInt(statusStr, 2)

        Log.d("ProtocolParserV2", "灾害预警信息: $warning")
        return warning
    }

    /**
     * Only register 5 (bytes 10-11) is read, as the battery discharge power; there is no try.
     */
    fun parseMicroInvAdvSettings(dataRes: List<String>): MicroInvAdvSettings {
        val settings = MicroInvAdvSettings()
        settings.batteryDischargePower = Integer.parseInt(dataRes[0 + 10] + dataRes[0 + 11], 16)

        return settings
    }

    /**
     * Keeps register 0 as a bit list, lowest bit first.
     */
    fun parseTimeCtrlInfo(dataRes: List<String>): DeviceTimeCtrlInfo {
        val timeCtrlInfo = DeviceTimeCtrlInfo()

        timeCtrlInfo.weekModeBinary = hexStrToBinaryList(dataRes[0] + dataRes[1])
        return timeCtrlInfo
    }

    /**
     * Register 0 is skipped. Grid powers L1-L3 are signed 16-bit values, so 0xFF38 gives -200.
     * Sixteen unsigned limit and time registers follow, then a second set of sixteen with the Test
     * suffix in the same order from byte 44. A failure keeps the values read before it.
     */
    fun parseHomeStorageSettings(dataBytes: List<String>): HomeStorageSettingsBean {
        val homeStorageSettingsBean = HomeStorageSettingsBean()
        try {
            try {
                homeStorageSettingsBean.settingEnable1 = hexStrToEnableList(dataBytes[2] + dataBytes[3])
                homeStorageSettingsBean.gridPowerL1 = Integer.parseInt(dataBytes[4] + dataBytes[5], 16).toShort().toInt()
                homeStorageSettingsBean.gridPowerL2 = Integer.parseInt(dataBytes[6] + dataBytes[7], 16).toShort().toInt()
                homeStorageSettingsBean.gridPowerL3 = Integer.parseInt(dataBytes[8] + dataBytes[9], 16).toShort().toInt()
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

    /**
     * The first register selects the record layout, and byte 3 is numberOffset. Version 1 reads
     * 16-byte mesh records, version 3 16-byte OTA records and version 4 26-byte BLE records, all
     * from byte 4; any other version leaves every list untouched. The record count is (size - 4) /
     * record size, rounded down: with 40 entries, version 1 reads two records and ignores the last
     * four bytes.
     */
    fun parseNodeInfo(dataBytes: List<String>): DeviceNodeInfo {
        val deviceNodeInfo = DeviceNodeInfo()
        try {
            try {
                deviceNodeInfo.version = Integer.parseInt(dataBytes[0] + dataBytes[1], 16)
                deviceNodeInfo.numberOffset = Integer.parseInt(dataBytes[3], 16)

                when (deviceNodeInfo.version) {
                    1 -> {
                        val length = dataBytes.size - 4
                        val count = length / 16
                        for (i in 0 until count) {
                            val itemList = dataBytes.subList(4 + i * 16, 4 + (i + 1) * 16)
                            // Bytes 4-5 of the record hold flag bits. Items 0-3 of the returned
                            // list (lowest bit first) feed meshOnline, upgrade, warning and error.
                            val binaryList = hexStrToBinaryList(itemList[4] + itemList[5])
                            deviceNodeInfo.nodeList.add(
                                DeviceNodeMeshItem(
                                    slaveAddress = Integer.parseInt(itemList[0], 16),
                                    groupNo = Integer.parseInt(itemList[1], 16),
                                    parentNo = Integer.parseInt(itemList[2], 16),
                                    slaveAddressGroup = Integer.parseInt(itemList[3], 16),
                                    meshOnline = binaryList[0],
                                    upgrade = binaryList[1],
                                    warning = binaryList[2],
                                    error = binaryList[3],
                                    sn = ProtocolParse.getDeviceSN(itemList.subList(6, 14)),
                                    modelNumber = Integer.parseInt(itemList[14] + itemList[15], 16)
                                )
                            )
                        }
                    }

                    3 -> {
                        val length = dataBytes.size - 4
                        val count = length / 16

                        val nodeOTAList = ArrayList<DeviceNodeOTAStatusItem>()
                        for (i in 0 until count) {
                            // In OTA records the first byte is panId and the second nodeId; bytes
                            // 2-5 are a word-swapped 32-bit value.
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
                        deviceNodeInfo.nodeOTAList = nodeOTAList
                    }

                    4 -> {
                        val length = dataBytes.size - 4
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
                        deviceNodeInfo.nodeBLEList = nodeBleList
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
    // Parses BLE protocol frames into device settings and info beans.



    fun setDeviceLoginPasswordTask(password: String): BleTaskItem {
        // The frame is a Modbus write-multiple-registers request to slave 01 with function 10. The
        // address comes from integerToHexString(2200), followed by quantity 0004, byte count 08,
        // four register values and the Modbus CRC. Only the first eight characters of the password
        // are used.
        val devPassCmd =
            StringBuilder().apply {
                append("0110")
                append(ProtocolParse.integerToHexString(2200))
                append("000408")
                // Four register words of two chars each, the second char first; missing words are zero
                for (index in 0 until 8 step 2) {
                    // For "abc" the four registers are 6261, 0063, 0000 and 0000.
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
        val devicePassCRC = CRC16.CRC16_Modbus(devPassCmd)
        return BleTaskItem(2200, devPassCmd + devicePassCRC, 8)
    }

    fun dcHubInfoParse(dataBytes: List<String>): DeviceDcHubInfo {
        // Input and output totals are stored raw. Each port (two cigarette lighters, USB-A, two
        // Type-C and Anderson) gets a DeviceDcHubOutputInfo with voltage divided by 10 and current
        // by 100. Separate Power and Volt fields hold the same registers unscaled, so for a raw
        // voltage of 120 the object holds 12.0 while the Volt field holds 120.
        val dcHubInfo = DeviceDcHubInfo()
        try {
            dcHubInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            dcHubInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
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
            dcHubInfo.cigaretteLighter1Output = DeviceDcHubOutputInfo(
                titleRes = R.string.device_cigarette_lighter_1,
                power =
                (dataBytes[32] + dataBytes[33]).toInt(16),
                voltage =
                (dataBytes[34] + dataBytes[35]).toInt(16) / 10f,
                current =
                (dataBytes[36] + dataBytes[37]).toInt(16) / 100f,
            )
            dcHubInfo.cigaretteLighter1Power =
                (dataBytes[32] + dataBytes[33]).toInt(16)
            dcHubInfo.cigaretteLighter1Volt =
                (dataBytes[34] + dataBytes[35]).toInt(16)
            dcHubInfo.cigaretteLighter2Output = DeviceDcHubOutputInfo(
                titleRes = R.string.device_cigarette_lighter_2,
                power =
                (dataBytes[38] + dataBytes[39]).toInt(16),
                voltage =
                (dataBytes[40] + dataBytes[41]).toInt(16) / 10f,
                current =
                (dataBytes[42] + dataBytes[43]).toInt(16) / 100f
            )
            dcHubInfo.cigaretteLighter2Power =
                (dataBytes[38] + dataBytes[39]).toInt(16)
            dcHubInfo.cigaretteLighter2Volt =
                (dataBytes[40] + dataBytes[41]).toInt(16)
            dcHubInfo.usbAOutput = DeviceDcHubOutputInfo(
                titleRes = R.string.device_usb_a,
                power =
                (dataBytes[44] + dataBytes[45]).toInt(16),
                voltage =
                (dataBytes[46] + dataBytes[47]).toInt(16) / 10f,
                current =
                (dataBytes[48] + dataBytes[49]).toInt(16) / 100f,
            )
            dcHubInfo.usbAOutputPower =
                (dataBytes[44] + dataBytes[45]).toInt(16)
            dcHubInfo.usbAOutputVolt =
                (dataBytes[46] + dataBytes[47]).toInt(16)
            dcHubInfo.typeC1Output = DeviceDcHubOutputInfo(
                titleRes = R.string.device_type_c_1,
                power =
                (dataBytes[50] + dataBytes[51]).toInt(16),
                voltage =
                (dataBytes[52] + dataBytes[53]).toInt(16) / 10f,
                current =
                (dataBytes[54] + dataBytes[55]).toInt(16) / 100f
            )
            dcHubInfo.typeC1Power =
                (dataBytes[50] + dataBytes[51]).toInt(16)
            dcHubInfo.typeC1Volt =
                (dataBytes[52] + dataBytes[53]).toInt(16)
            dcHubInfo.typeC2Output = DeviceDcHubOutputInfo(
                titleRes = R.string.device_type_c_2,
                power =
                (dataBytes[56] + dataBytes[57]).toInt(16),
                voltage =
                (dataBytes[58] + dataBytes[59]).toInt(16) / 10f,
                current =
                (dataBytes[60] + dataBytes[61]).toInt(16) / 100f
            )
            dcHubInfo.typeC2Power =
                (dataBytes[56] + dataBytes[57]).toInt(16)
            dcHubInfo.typeC2Volt =
                (dataBytes[58] + dataBytes[59]).toInt(16)
            dcHubInfo.andersonOutput = DeviceDcHubOutputInfo(
                titleRes = R.string.device_anderson_interface,
                power =
                (dataBytes[62] + dataBytes[63]).toInt(16),
                voltage =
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
            return dcHubInfo
        }
    }

    fun dcHubSettingsParse(dataBytes: List<String>): DCHUBSettings {
        // Pairs 0 and 1 of register 0 give the DC and switch-recovery enables, and its high byte,
        // entry 0, is also read as dcVoltageSet.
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
        // Reads the model, the serial, the software type at byte 21 and a word-swapped version at
        // 22-25.
        val atsInfo = DeviceAtsInfo()
        try {
            atsInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            atsInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            atsInfo.softwareType = dataBytes[21].toInt(16)
            atsInfo.softwareVer = bit32RegByteToNumber(dataBytes.subList(22, 26))
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return atsInfo
        }
    }

    /**
     * runCatching turns any failure, such as an odd-length list, into an empty list, dropping the
     * items already parsed. num counts words from 1, so word 0 yields two items numbered 1.
     */
    fun commSOCSettingsParse(dataBytes: List<String>): List<DeviceSOCThresholdItem> =
        kotlin.runCatching {
            val stateArrSOC = mutableListOf<DeviceSOCThresholdItem>()
            dataBytes.chunked(2).forEachIndexed { index, strings ->
                val tempVal = (strings[0] + strings[1]).toInt(16)
                // Each word packs two thresholds: the low byte goes to relay 2 and the high byte
                // to relay 1, with bits 0-6 as the value (0..127) and bit 7 as the enable flag.
                // For example, 0x8532 gives relay 2 value 50 disabled and relay 1 value 5 enabled.
                // Both items share one regAddr, which steps by 3 per word.
                listOf(
                    DeviceSOCThresholdItem(
                        num = index + 1,
                        soc = (tempVal shr 0 and 0x7F),
                        action = 2,
                        valid = (tempVal shr 7 and 0x0001),
                        regAddr = 19000 + index * 3
                    ),
                    DeviceSOCThresholdItem(
                        num = index + 1,
                        soc = (tempVal shr 8 and 0x7F),
                        action = 1,
                        valid = (tempVal shr 15 and 0x0001),
                        regAddr = 19000 + index * 3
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
            // Bytes 0-7 form four words, each split into eight 2-bit enable pairs, 32 in all;
            // bytes 8-15 give the 32 actions the same way. Delay i takes its hour and minute from
            // bytes 16+2i and 17+2i, so 80 entries are needed. Any failure returns an empty list.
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

            var delayList = List(32) { i ->
                DeviceDelayItem(
                    num = i + 1,
                    hour = dataBytes[16 + i * 2].toInt(16),
                    min = dataBytes[16 + i * 2 + 1].toInt(16),
                    linkageEnable = enableList[i],
                    action = actionList[i]
                )
            }
            // The AT1 iotModel check comes first. Items 1-15 are given porn values in blocks of
            // three, grid then smart loads 1-4, each with position 1-3 inside its block; item 8,
            // for example, becomes SMART_LOAD_2 at position 2.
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
                // For EPANEL, items 1-6 take positions 1-6 and items 7-10 positions 1-4, and porn
                // is left unset. Other models keep all defaults.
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

    fun commTimerSettingsParse(dataBytes: List<String>): DeviceCommTimerSettings {
        // enableList is 32 pairs from bytes 0-7, timerNum is the low byte of register 4, and bytes
        // 10-89 form two timer groups numbered from 1. There is no catch, so a list shorter than
        // 90 entries throws.
        return DeviceCommTimerSettings(
            enableList = dataBytes.subList(0, 8).chunked(2) {
                it.joinToString("")
            }.flatMap { hexStringEnable ->
                hexStrToEnableList(hexStringEnable)
            },
            timerNum = dataBytes[9].toInt(16),
            timerList = commTimerTaskListParse(
                dataBytes.subList(10, 90),
                1
            )
        )
    }



    /**
     * 解析定时器设置列表，每组40个字节，每组10个定时项
     */
    fun commTimerTaskListParse(dataBytes: List<String>, startNum: Int): List<AT1TimerSettings> {
        // Each group is 40 bytes holding ten 4-byte items. Fewer than 40 bytes gives an empty
        // list, and leftover bytes short of a full group are ignored. Group numbers start at
        // startNum, so 80 bytes with startNum 1 give groups 1 and 2.
        if (dataBytes.size < 40) return listOf()
        return try {
            val len = dataBytes.size / 40
            (startNum until len + startNum).mapIndexed { index, i ->
                AT1TimerSettings(num = i, timerList = (0 until 10).map { k ->
                    parseTimerItem(
                        dataBytes.slice(
                            ((index * 40) until (index * 40) + 40)
                        ), k * 4
                    )
                }.toMutableList())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            listOf()
        }
    }
    fun parseTimerItem(dataBytes: List<String>, startIndex: Int): AT1TimerSettingsItem {
        // Byte startIndex is not read. Byte startIndex+1 is kept as the week bit list, whose entry
        // 7 (the top bit) is the action, and the next two bytes are hour and minute. For 85 the
        // list is [1,0,1,0,0,0,0,1], so the action is 1.
        val weekEnableList = hexStrToBinaryList(dataBytes[startIndex + 1])
        val timeTableHexArr = dataBytes
        return AT1TimerSettingsItem(
            weekSetBit = hexStrToBinaryList(dataBytes[startIndex + 1]),
            action = weekEnableList[7],
            hour = timeTableHexArr[startIndex + 2].toInt(16),
            min = timeTableHexArr[startIndex + 3].toInt(16),
        )
    }
    /**
     * 构建 软件参数 SOC阈值
     */
    fun buildSOCThresholdRegValue(offItem: DeviceSOCThresholdItem, onItem: DeviceSOCThresholdItem): Int {
        // This is the inverse of commSOCSettingsParse: the on item fills the high byte (enable bit
        // 15, value from bit 8) and the off item the low byte. On valid 1, soc 5 with off valid 0,
        // soc 50 gives 0x8532.
        val onValue = (onItem.valid shl 15) or (onItem.soc shl 8)
        val offValue = (offItem.valid shl 7) or (offItem.soc)

        return onValue or offValue
    }

    /**
     * delay设置时返回值
     */
    @Suppress("unused")
    fun buildDelaysTask(allDelayList: List<DeviceDelayItem>): BleTaskItem {
        val sb = StringBuilder()

        // Each item's value becomes two binary digits, and reversing the eight strings puts item 0
        // in bits 1-0, so enables [1,0,1,0,0,0,0,0] give 0x0011. Only items 1-16 are encoded here,
        // followed by two zero registers, so the list needs at least 16 items.
        val enableRegValue1 = allDelayList.take(8).map { item ->
            item.linkageEnable.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", enableRegValue1))

        val enableRegValue2 = allDelayList.subList(8, 16).map { item ->
            item.linkageEnable.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", enableRegValue2))

        sb.append("00000000")


        // Actions are packed the same way into the next two registers, again followed by two zero
        // registers.
        val actionRegValue1 = allDelayList.take(8).map { item ->
            item.action.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", actionRegValue1))

        val actionRegValue2 = allDelayList.subList(8, 16).map { item ->
            item.action.toString(2).padStart(2, '0')
        }.asReversed().listJoinString().padStart(16, '0').toInt(2)
        sb.append(String.format("%04X", actionRegValue2))

        sb.append("00000000")

        // One hour/minute register follows per item. With 32 items that makes 8 + 32 = 40
        // registers, matching the count passed below and the 40 that getReadTask reads from 19100.
        allDelayList.forEach { item ->
            sb.append(String.format("%02X%02X", item.hour, item.min))
        }
        @Suppress("SpellCheckingInspection")
        return ProtocolParse.getMutiRegSetTask(19100, sb.toString(), 40, 0)
    }

    /**
     * @param newList 传入当前定时器列表
     * @param num 当前设定的组别
     */
    fun buildTimerSetTask(
        newList: List<AT1TimerSettingsItem>,
        num: Int,
    ): BleTaskItem {

        // Encodes each timer item as two registers, a week/action word and an hour/minute word.
        // This mutates the weekSetBit lists of the caller's items.
        val sb = StringBuilder()

        newList.forEach { item ->

            if(item.weekSetBit.size < 8) {
                item.weekSetBit.add(0)
            }

            // Bit 7 is overwritten with the action. The list is lowest bit first, so it is
            // reversed before being read as binary: [1,1,0,0,0,0,0] plus action 1 becomes 10000011
            // = 0x83, written as 0083.
            item.weekSetBit[7] = item.action

            val innerReg = item.weekSetBit.joinToString("").reversed().toInt(2)
            sb.append(String.format("%04X", innerReg))
            sb.append(String.format("%02X%02X", item.hour, item.min))
        }
        // Each group spans 20 registers. Groups 1-6 start at 19305 + 20(num-1), so group 3 starts
        // at 19345; from group 7 on they start at 19425 + 20(num-7). 19305 plus six groups is
        // exactly 19425.
        val baseAddress = if (num >= 7) {
            // 针对 num 大于等于 7 的情况
            19425 + (num - 7) * 20
        } else {
            // 针对 num 小于 7 的情况
            19305 + (num - 1) * 20
        }
        // The register count is two per item, so ten items write 20 registers.
        return ProtocolParse.getMutiRegSetTask(baseAddress, sb.toString(), newList.size * 2, 0)
    }

    /**
     * 解析设备激活信息
     */
    fun parseActiveInfo(dataRes: List<String>): DataActiveInfo {
        // Bytes 0-5 are skipped. The activation code number is read as a Long, and the output
        // total is a word-swapped 32-bit value in tenths. Any exception leaves the later fields at
        // their defaults, and the result is logged and returned from finally.
        val data = DataActiveInfo()
        try {
            try {
                data.actCodeNo = "${dataRes[6]}${dataRes[7]}".toLong(16)
                data.actMsgStatus = "${dataRes[8]}${dataRes[9]}".toInt(16)
                data.actStatus = "${dataRes[10]}${dataRes[11]}".toInt(16)
                data.actExpirationDays = "${dataRes[12]}${dataRes[13]}".toInt(16)
                data.deviceSoH = "${dataRes[14]}${dataRes[15]}".toInt(16)
                data.deviceSoC = "${dataRes[16]}${dataRes[17]}".toInt(16)
                data.sumPowerOutput = bit32RegByteToNumber(dataRes.subList(18, 22).toMutableList()) / 10f
                data.lastActTime = bit32RegByteToNumber(dataRes.subList(22, 26).toMutableList())
                data.lastActCode = bit32RegByteToNumber(dataRes.subList(26, 30).toMutableList())
                data.actExpirationHours = "${dataRes[30]}${dataRes[31]}".toInt(16)
                data.actExpirationMinutes = "${dataRes[32]}${dataRes[33]}".toInt(16)
            } catch (e:Exception){
                e.printStackTrace()
            }
        } finally {
            Log.d("ProtocolParserV2", "设备激活信息 => $data")
            return data
        }
    }
    fun hostFileLogParse(dataBytes: List<String>, startReg: Int): List<DeviceDictionaryBean> {
        // Turns each register into a dictionary entry keyed by its absolute address. With startReg
        // 100 and bytes 00 0A 01 00, the entries are (100, 10) and (101, 256), all as strings. A
        // trailing odd byte is ignored.
        val logList = mutableListOf<DeviceDictionaryBean>()
        try {
            for (i in 0 until (dataBytes.size / 2)) {
                logList.add(
                    DeviceDictionaryBean(startReg, (startReg + i).toString(), ("${dataBytes[i * 2]}${dataBytes[i * 2 + 1]}").toInt(16).toString())
                )
            }
        } catch (e:Exception) {
            e.printStackTrace()
        }

        return logList
    }

    /**
     * Concatenates the strings with no separator by default; callers use it to join binary digit
     * strings.
     */
    private fun List<String>.listJoinString(separator: String = "") = this.joinToString(separator){ it }

    /**
     * 构建BLE SN码的写入任务
     *
     * @param regAddr 起始寄存器地址
     * @param model 型号名称，写入前12个字符
     * @param sn SN码
     */
    fun buildBleSNSetTask(
        regAddr: Int,
        model: String,
        sn: String
    ): BleTaskItem {
        // Writes 10 registers: 6 for up to 12 model characters and 4 for the serial number.
        // Characters beyond 12 are dropped, and missing ones are sent as 00.
        val nameChars = model.toCharArray()

        val sb = StringBuilder()
        var index = 0

        repeat(6) {
            val a = nameChars.getOrNull(index) ?: 0.toChar()
            val b = nameChars.getOrNull(index + 1) ?: 0.toChar()
            // Each register holds the second character first, so "AB" becomes 4241.
            val reg = "${String.format("%02X", b.code)}${String.format("%02X", a.code)}"
            sb.append(reg)
            index += 2
        }

        // The serial is parsed as an unsigned decimal number and rendered as 16 uppercase hex
        // digits; anything that does not parse becomes all zeros.
        val snFormat = sn.toULongOrNull()?.toString(16)?.uppercase(Locale.ROOT)?.padStart(16, '0') ?: "0000000000000000"

        // 每4个字符为一个寄存器，从末尾开始倒序写入
        for(i in snFormat.length downTo 1 step 4) {
            // The loop takes 4-digit groups from the end, so the least significant register comes
            // first: 0x0000000000000001 is written as 0001 0000 0000 0000.
            val subRegStr = snFormat.substring(i - 4 until i)
            sb.append(subRegStr)
        }

        return ProtocolParse.getMutiRegSetTask(regAddr, sb.toString(), 10, 0)
    }



    /**
     * 形如 "013f"的BMS数据转成二进制流
     *
     * @param hexStr 十六进制字符串
     * @param reverse 是否需要反向
     */
    fun hexStrToBinaryList(hexStr: String, reverse:Boolean = true): MutableList<Int> {
        // Converts through HexUtil to a list of 0/1 values and by default reverses it, so entry 0
        // is the last binary digit, the lowest bit. With reverse = false the list keeps the
        // string's order.
        return HexUtil.binaryStr2BooleanArr(HexUtil.hexStr2BinaryStr(hexStr)).map { if(it) 1 else 0 }.toMutableList().apply { if(reverse) this.reverse() }
    }

    /**
     * 形如 "013f"的Byte转换成开关显示状态
     * 每 step 个bit 对应1个开关
     */
    fun hexStrToEnableList(hexStr: String, step:Int = 2):List<Int>{
        // Groups the bits, lowest first, into pairs, or into triples when step is 3; a group
        // containing any 1 becomes 1. Any step other than 3 is treated as 2. 0x0005 gives
        // [1,1,0,0,0,0,0,0].
        return hexStrToBinaryList(hexStr)
            .run { if(step == 3) {this.chunked(3) { bits -> if (bits.contains(1)) 1 else 0 } } else {this.chunked(2) { bits -> if (bits.contains(1)) 1 else 0 }}}
    }

    /**
     * 将4个寄存器字节的数组解析为一个32位的数值
     *
     * @param bytes 存入的数组是 [11,22,33,44] ，每个位都是2个8位的字符，表示**十六进制**的数值
     *
     * @param signedFlag 是否按有符号数解析，默认是 false , true的话最高位为符号位
     * @param absFlag 负数时是否取绝对值，默认是 true
     * @return 返回32位数值
     */
    @JvmName("bit32RegByteListToNumber")
    fun List<String>.bit32RegByteToNumber(signedFlag: Boolean = false, absFlag: Boolean = true): Long =
        bit32RegByteToNumber(this, signedFlag, absFlag)

    /**
     * Reads four byte strings as two registers, low register first, by joining entries 2, 3, 0, 1:
     * ["00","01","00","02"] gives 0x00020001 = 131073. Entries past index 3 are ignored, and a
     * non-hex string yields 0 instead of throwing.
     */
    fun bit32RegByteToNumber(bytes: List<String>, signedFlag: Boolean = false, absFlag: Boolean = true): Long {
        val hexStr = StringBuilder().apply {
            append(bytes[2])
            append(bytes[3])
            append(bytes[0])
            append(bytes[1])
        }.toString()

        // In signed mode, a top hex digit of 8 or more marks a negative value. toInt reinterprets
        // the 32 bits as two's complement, and with absFlag the magnitude is returned, so FFFFFFF6
        // gives -10 and is returned as 10.
        if(signedFlag) {
            var numValue = hexStr.toLongOrNull(16) ?: 0
            if (isHexNegative(hexStr, 4)) { // 说明当前字符串是负数
                numValue = if(absFlag) abs(numValue.toInt().toLong()) else numValue.toInt().toLong()
            }
            return numValue
        } else return hexStr.toLongOrNull(16) ?: 0
    }

    /**
     * 判断一个十六进制字符串表示的数值是否是负数
     *
     * @param hexString 十六进制字符串
     * @param bytesLen 数据字节长度
     * @return true 表示是负数，false 表示是正数
     */
    fun isHexNegative(hexString: String, bytesLen: Int): Boolean {
        // 移除可能存在的前导 "0X"，并补齐到指定长度
        val cleanHex = hexString.removePrefix("0X").padStart(bytesLen * 2, '0')
        // 将第一个字符转换为十进制数值
        val firstChar = cleanHex.first().digitToInt(16)
        // 判断符号位，最高位是符号位
        return (firstChar and 0x8) != 0
    }

}
