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

/**
 * Builds Modbus read tasks with a register count for each start address, and turns the home-page
 * read into a DeviceHomeData.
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
        // Every branch of the when overwrites this starting value of 1.
        var regLen = 1
        when (regAddr) {
            1 -> {
                regLen = 0x10  //16
            }

            100 -> {
                // Version checks run from highest to lowest, so each threshold must stay above the
                // ones after it. Moving a lower check up would shadow every newer version.
                when {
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

                // This is an exact match on VER_2000, not a threshold. Every other version reads
                // 90 registers.
                regLen = if(protocolVer == ProtocolVer.VER_2000.value) {
                    42
                } else {
                    90
                }

            }

            1300 -> {
                regLen = 0x1F
            }

            1400, 3500 -> {
                regLen = 0x00 + 0x30
            }

            1500 -> {
                regLen = 30
            }

            2000 -> {
                when {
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
                    protocolVer >= 2013 -> {
                        regLen = 80
                    }
                    protocolVer >= 2010 -> {
                        regLen = 74
                    }
                    protocolVer >= 2009 -> {
                        // Only at protocol 2009 does the length depend on the device category,
                        // looked up from the model name: 70 for portable power, 69 otherwise.
                        regLen = when (DeviceConnUtil.getDeviceFunc(deviceModel).deviceCategory) {
                            DeviceCategory.PORTABLE_POWER -> 70
                            else -> 69
                        }
                    }
                    protocolVer >= ProtocolVer.VER_2008.value -> {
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
                // iotModbusVer is checked first. Any IoT Modbus version of 1 or more reads 86
                // registers, whatever protocolVer is.
                regLen = when {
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
                // The CHARGER2 model always reads 0x1A registers. protocolVer only matters for
                // other models.
                regLen = when (deviceModel) {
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
                // This is an exact match, so any version other than 2015 falls back to 26.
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

            19305, 19365, 19485 -> {
                regLen = 120
            }

            19425 -> {
                regLen = 121
            }

            else -> {
                // Unlisted addresses get a length of 0, which is still passed to buildReadTask
                // below.
                regLen = 0
            }
        }

        return ProtocolParse.buildReadTask(regAddr, regLen, modbusSlaveAddr)
    }


    /**
     * 解析设备首页数据
     */
    fun parseHomeData(dataRes: List<String>, protocolVer: Int): DeviceHomeData {
        // Each register arrives as two hex byte strings, high byte first. A register's value is
        // the two strings joined and read as base 16.
        val homeData = DeviceHomeData()
        try {
            // For example, "02" and "1C" give 0x021C = 540, which is 54.0 after the divide by 10.
            homeData.packTotalVoltage = ("${dataRes[0]}${dataRes[1]}").toInt(16) / 10f
            homeData.packTotalCurrent = ("${dataRes[2]}${dataRes[3]}").toInt(16) / 10f
            homeData.packTotalSoc = ("${dataRes[4]}${dataRes[5]}").toInt(16)
            homeData.packChargingStatus = ("${dataRes[6]}${dataRes[7]}").toInt(16)
            homeData.packChgFullTime = ("${dataRes[8]}${dataRes[9]}").toInt(16)
            homeData.packDsgEmptyTime = ("${dataRes[10]}${dataRes[11]}").toInt(16)
            // The substring offsets assume a 16-character binary string. Characters 12–15 are the
            // last four bits, and 4–7 come from the high byte.
            val packAgingInfo = HexUtil.hexStr2BinaryStr("${dataRes[12]}${dataRes[13]}")
            // 老化状态
            homeData.packAgingStatus = packAgingInfo.substring(12, 16).toInt(2)
            // 老化进度
            homeData.packAgingProgress = packAgingInfo.substring(8, 12).toInt(2)
            // 老化错误
            homeData.packAgingFault = packAgingInfo.substring(4, 8).toInt(2)
            // Only the low byte of this register is used, and it is capped at 16 packs.
            homeData.packCnts = min(dataRes[15].toInt(16), 16)
            // The online list is cut after the last set flag, but it is never shorter than
            // packCnts. For example, flags set at index 0 and 2 with packCnts = 1 keep 3 entries.
            homeData.packOnline = hexStrToBinaryList("${dataRes[16]}${dataRes[17]}").run {
                hexStrToBinaryList("${dataRes[16]}${dataRes[17]}").subList(
                    0,
                    (this.lastIndexOf(1) + 1)
                                .coerceAtLeast(homeData.packCnts)
                )
            }
            // Before protocol 2009, canBusFault is not assigned and keeps its default.
            if (protocolVer >= 2009) {
                homeData.canBusFault = hexStrToBinaryList("${dataRes[18]}${dataRes[19]}")
            }

            // Bytes 20–31 hold the model as ASCII and bytes 32–39 hold the serial number. The
            // model must be parsed before microInvFlag below, which looks it up.
            homeData.deviceModel = ProtocolParse.getASCIIStr(dataRes.subList(20, 32), true)
            homeData.deviceSN = ProtocolParse.getDeviceSN(dataRes.subList(32, 40))
            //region 多机系统
            homeData.invNumber = dataRes[41].toInt(16)
            homeData.invOnline = hexStrToBinaryList("${dataRes[42]}${dataRes[43]}")
            // from 0
            homeData.invOnline.forEachIndexed { index, it ->
                if (it == 1) {
                    // Online inverter ids are list indexes, counted from 0.
                    homeData.invOnlineId.add(index)
                }
            }
            homeData.invPowerType = dataRes[45].toInt(16)
            // The same register is kept both as decoded energy lines and as raw bit flags.
            homeData.energyLines =
                getEnergyLine("${dataRes[46]}${dataRes[47]}")   // 设备能量线
            homeData.energyLinesBit = hexStrToBinaryList("${dataRes[46]}${dataRes[47]}")
            homeData.ctrlStatus = getSysCtrlStatus("${dataRes[48]}${dataRes[49]}") // 控制状态
            //endregion
            homeData.gridParallelSoC = dataRes[51].toInt(16)
            //报警类型
            val microInvFlag =
                DeviceConnUtil.getDeviceFunc(homeData.deviceModel).deviceCategory == DeviceCategory.MICRO_INV
            // The type letter is "C" for micro inverters, "B" for other devices with power type 3,
            // and "E" for everything else.
            val deviceType =
                if (microInvFlag) "C" else if (homeData.invPowerType == 3) "B" else "E"
            // The name table and the start value passed to getLogInfo (0x61 or 0x71) must agree
            // with the device type chosen above.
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
                // The fault log and all the statistics below are read only from protocol VER_2001
                // on. On older versions these fields keep their defaults.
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
                // Grid power is the only power total that passes true to bit32RegByteToNumber.
                homeData.totalGridPower = bit32RegByteToNumber(
                    dataRes.subList(92, 96), true
                )
                homeData.totalInvPower =
                    bit32RegByteToNumber(dataRes.subList(96, 100))
                // Energy totals are scaled down by 10. For example, a raw value of 1234 becomes
                // 123.4.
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

                homeData.chargingMode =
                    dataRes[121].toInt(16)
                homeData.invWorkingStatus = dataRes[123].toInt(16)

                // Fields after this point are optional and are read only when the response is long
                // enough to reach them.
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
                    // Here the two byte strings are joined with String plus, which gives the same
                    // high-then-low order as the templates above.
                    homeData.rateVoltage = (dataRes[138] + dataRes[139]).toInt(16)
                    homeData.rateFrequency = (dataRes[140] + dataRes[141]).toInt(16)
                }
                if (dataRes.size > 142) {
                    // 外设在线信息
                    hexStrToBinaryList("${dataRes[142]}${dataRes[143]}").apply {
                        // Only the first seven flags of the peripheral register are used.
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
                        // Only the first eight flags of the IoT key register are used.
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
                    homeData.sceneFlag = dataRes[151].toInt(16)
                }
                if (dataRes.size > 156) {
                    homeData.sleepStandbyTime = bit32RegByteToNumber(dataRes.subList(156, 160))
                    homeData.packChgEnergyTotal = bit32RegByteToNumber(dataRes.subList(160, 164))
                    homeData.totalCarPower = ("${dataRes[164]}${dataRes[165]}").toInt(16)
                    homeData.totalEVPower = bit32RegByteToNumber(dataRes.subList(166, 170))
                }

                // Bits 0–3 and bit 8 of the feature register are mapped. The two positions in
                // between are always passed as 0.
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
            // Any parse error, such as a short list or bad hex, stops parsing here. Fields already
            // set keep their values and the rest stay at their defaults.
            e.printStackTrace()
        } finally {
            Log.d(TAG, "设备首页信息 => $homeData")
            // Returning from finally means the caller always gets an object, possibly only partly
            // filled, and no exception escapes.
            return homeData
        }
    }



}
