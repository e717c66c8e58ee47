/*
 * Turns a charger's reply, given as a list of hex byte strings, into ChargerInfo or
 * ChargerSettings. Most numeric fields join two adjacent entries as text and read the result as
 * base 16, so the first entry is the high part. Any exception, such as a list that is too short or
 * text that is not hex, is printed. The object is still returned, with the fields set before the
 * failure filled in and the rest left at their defaults.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.ChargerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.ChargerSettings

object ChargerParser {

    /**
     * Reads a fixed layout: model text from entries 0–11, serial number from 12–19, then two-entry
     * fields from 20 on, with fault bits at 32–33, so a full parse needs 34 entries.
     */
    fun baseInfoParse(dataBytes: List<String>): ChargerInfo {
        val deviceInfo = ChargerInfo()
        try {
            deviceInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            deviceInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            // Example: "01" and "2C" join to "012C", which is 300, and 300 / 10.0f gives 30.0.
            deviceInfo.dcInputVolt =
                ("${dataBytes[20]}${dataBytes[21]}").toInt(16) / 10.0f
            deviceInfo.dcOutputVolt =
                ("${dataBytes[22]}${dataBytes[23]}").toInt(16) / 10.0f
            deviceInfo.dcOutputCurrent =
                ("${dataBytes[24]}${dataBytes[25]}").toInt(16) / 10.0f

            deviceInfo.dcOutputPower =
                ("${dataBytes[26]}${dataBytes[27]}").toInt(16)

            // Only the first two flags of the decoded word are used.
            val energyLineEnableList = ProtocolParserV2.hexStrToBinaryList(
                ("${dataBytes[28]}${dataBytes[29]}")
            )
            deviceInfo.energyLineCarToCharger = energyLineEnableList[0]
            deviceInfo.energyLineChargerToDevice = energyLineEnableList[1]

            deviceInfo.batteryTypeInput = ("${dataBytes[30]}${dataBytes[31]}").toInt(16)
            deviceInfo.fault = ProtocolParse.getLogInfo(
                dataBytes.subList(32, 34),
                2,
                ConnConstantsV2.chargerFaultNames,
                1,
                "G"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Returning from finally also discards the caught exception, so callers always get an
            // object and never an error.
            return deviceInfo
        }
    }

    fun settingsInfoParse(dataBytes: List<String>): ChargerSettings {
        val chargerSettings = ChargerSettings()
        try {

            // Flags 0, 1 and 3 are read and flag 2 is skipped.
            val chargerStateMap = ProtocolParserV2.hexStrToEnableList(
                ("${dataBytes[0]}${dataBytes[1]}")
            )

            chargerSettings.dcCtrl = chargerStateMap[0] // DC 充电, 1开，0关
            chargerSettings.silentModeCtrl = chargerStateMap[1] // 安静模式, 1开，0关
            chargerSettings.selfAdaptionEnable = chargerStateMap[3] // 自适应模式
            // Kept as the raw integer, not divided by 10 as in baseInfoParse.
            chargerSettings.dcOutputVolt = ("${dataBytes[2]}${dataBytes[3]}").toInt(16) // DC输出电压
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return chargerSettings
        }
    }
}
