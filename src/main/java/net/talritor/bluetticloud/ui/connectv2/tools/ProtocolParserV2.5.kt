package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvCurrentYearEnergy
import net.talritor.bluetticloud.ui.connectv2.bean.InvEnergyStatistics
import net.talritor.bluetticloud.ui.connectv2.bean.InvYearEnergy
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo

object ProtocolParserV2 {

    /**
     * 并网参数
     */
    fun parseCertSettings(dataBytes: List<String>): DeviceCertSettings {
        val certSettings = DeviceCertSettings()
        try {
            var idx = 0
            // Each list entry is one byte as hex text, and two entries joined form one big-endian
            // 16-bit register, so "01" + "F4" gives "01F4" = 500.
            certSettings.gridAdvance =  (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridCertCountry = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV1Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV1Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV2Value = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            certSettings.gridUV2Time = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            // Narrowing to Short makes the register signed, so "FF9C" = 65436 becomes -100.
            certSettings.powerFactor = (dataBytes[idx++] + dataBytes[idx++]).toInt(16).toShort()
            certSettings.gridCertDivision = (dataBytes[idx++] + dataBytes[idx++]).toInt(16)
            // One register holds the mode flags, and positions 0 to 7 of the returned list map to
            // the eight flags below.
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
            // Returning from finally discards any pending exception, not only the caught one, so
            // callers always get an object whose fields after the failing read keep their
            // defaults.
            return certSettings
        }
    }

    /**
     * 解析逆变器历年电量，获取总发电量以及各年的发电量分别是多少
     */
    fun parseTotalEnergyInfo(dataBytes: List<String>): InvEnergyStatistics {
        val invEnergyStatistics = InvEnergyStatistics()
        try {
            // Only the low byte of the first register is read.
            invEnergyStatistics.energyType =  dataBytes[1].toInt(16)
            invEnergyStatistics.totalEnergy = bit32RegByteToNumber(dataBytes.subList(2, 6)) / 10f
            for (year in 0 until 15) {
                // Each year record is 6 bytes: a 2-byte year, then a 4-byte energy value. Year 0
                // starts at 6 and year 14 ends at 96, so shorter data yields fewer years.
                val startIndex = 6 + year * 6
                val endIndex = startIndex + 6
                val energy = InvYearEnergy(year = (dataBytes[startIndex] + dataBytes[startIndex + 1]).toInt(16),
                    energy = (bit32RegByteToNumber(dataBytes.subList(startIndex + 2, endIndex)).toInt() / 10f))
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
        val currentYearEnergy = InvCurrentYearEnergy()
        try {
            currentYearEnergy.energyType = dataBytes[1].toInt(16)
            currentYearEnergy.year = (dataBytes[2] + dataBytes[3]).toInt(16)
            currentYearEnergy.totalEnergy = bit32RegByteToNumber(dataBytes.subList(2, 6)) / 10f
            for (month in 0 until 12) {
                // Month values are 4 bytes each, from offset 8 up to 56, and these checks stop the
                // loop early on short data instead of throwing.
                val startIndex = 8 + month * 4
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
            // Offsets 56 to 117 hold 62 bytes, which is 31 days of 2 bytes each. With fewer than
            // 118 bytes this throws, and dayEnergyList stays empty.
            val dailyEnergyBytes = dataBytes.subList(56, 118)
            for (day in 0 until 31) {
                val startIndex = day * 2
                // The value is in tenths, so "0064" = 100 becomes 10.0.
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
        val packMainInfo = PackMainInfo()
        try {
            packMainInfo.packVoltType = (dataBytes[0] + dataBytes[1]).toInt(16)
            packMainInfo.packCnts = dataBytes[3].toInt(16)
            val packOnlineTemp =  hexStrToBinaryList(dataBytes[4] + dataBytes[5])
            // The online list is cut to the larger of the highest set position plus one and the
            // reported pack count. If that exceeds the list's size, subList throws and the fields
            // below keep their defaults.
            packMainInfo.packOnline =  hexStrToBinaryList(dataBytes[4] + dataBytes[5]).subList(0, maxOf(packOnlineTemp.lastIndexOf(1) + 1, packMainInfo.packCnts))
            packMainInfo.totalVoltage = (dataBytes[6] + dataBytes[7]).toInt(16) / 10f
            packMainInfo.totalCurrent = (dataBytes[8] + dataBytes[9]).toInt(16) / 10f
            packMainInfo.totalSOC = dataBytes[11].toInt(16)
            packMainInfo.totalSOH = dataBytes[13].toInt(16)
            // The raw value carries a +40 offset, so 65 becomes 25 °C. A raw 0 is kept as 0 rather
            // than turned into -40.
            packMainInfo.averageTemp = ((dataBytes[14] + dataBytes[15]).toInt(16).let { if (it == 0) it else it - 40 })
            packMainInfo.runningStatus = dataBytes[17].toInt(16)
            packMainInfo.chargingStatus = dataBytes[19].toInt(16)
            packMainInfo.maxChgVoltage = (dataBytes[20] + dataBytes[21]).toInt(16) / 10f
            packMainInfo.maxChgCurrent = (dataBytes[22] + dataBytes[23]).toInt(16) / 10f
            packMainInfo.maxDsgCurrent = (dataBytes[24] + dataBytes[25]).toInt(16) / 10f
            packMainInfo.packChgFullTime = (dataBytes[34] + dataBytes[35]).toInt(16)
            packMainInfo.packDsgEmptyTime = (dataBytes[36] + dataBytes[37]).toInt(16)
            packMainInfo.packMos = hexStrToBinaryList(dataBytes[32] + dataBytes[33])
            // This needs at least 62 bytes.
            packMainInfo.protectStatus.addAll(ProtocolParse.getLogInfo(dataBytes.subList(58, 62), 3, ConnConstantsV2.packProtectNames, 0x51, "E"))
            // Trailing fields are read only when the frame is long enough, so shorter frames still
            // parse everything before them.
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
}
