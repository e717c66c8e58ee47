/*
 * Decodes E-pad payloads, given as lists of hex-string entries, into info and settings beans. Each
 * numeric field joins two adjacent entries and parses them as one base-16 number, with the first
 * entry as the high part. baseSettingsParse cuts its payload into fixed windows and passes them to
 * the two private item parsers. Each parser prints any exception and returns what it has built so
 * far instead of throwing.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import net.talritor.bluetticloud.ui.connectv2.bean.EpadBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.EpadBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.EpadLiquidSensorSetItem
import net.talritor.bluetticloud.ui.connectv2.bean.EpadTempSensorSetItem

object EpadParser {
    fun baseInfoParse(dataBytes:List<String>): EpadBaseInfo {
        var epadInfo = EpadBaseInfo()
        try {
            // Entries 0 to 11 are skipped, so a full read needs at least 38 entries. Example: "01"
            // and "2C" join to "012C", which parses to 300.
            epadInfo.liquidLevel1 = "${dataBytes[12]}${dataBytes[13]}".toInt(16)
            epadInfo.liquidLevel2 = "${dataBytes[14]}${dataBytes[15]}".toInt(16)
            epadInfo.liquidLevel3 = "${dataBytes[16]}${dataBytes[17]}".toInt(16)
            epadInfo.sensorTemp1 = "${dataBytes[18]}${dataBytes[19]}".toInt(16)
            epadInfo.sensorTemp2 = "${dataBytes[20]}${dataBytes[21]}".toInt(16)
            epadInfo.sensorTemp3 = "${dataBytes[22]}${dataBytes[23]}".toInt(16)
            epadInfo.remainingCapacity1 = "${dataBytes[24]}${dataBytes[25]}".toInt(16)
            epadInfo.remainingCapacity2 = "${dataBytes[26]}${dataBytes[27]}".toInt(16)
            epadInfo.remainingCapacity3 = "${dataBytes[28]}${dataBytes[29]}".toInt(16)
            epadInfo.pornConnStatus = "${dataBytes[30]}${dataBytes[31]}".toInt(16)
            epadInfo.ambientTemp1 = "${dataBytes[32]}${dataBytes[33]}".toInt(16)
            epadInfo.ambientTemp2 = "${dataBytes[34]}${dataBytes[35]}".toInt(16)
            epadInfo.ambientTemp3 = "${dataBytes[36]}${dataBytes[37]}".toInt(16)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return epadInfo
        }
    }

    fun baseSettingsParse(dataBytes:List<String>):EpadBaseSettings{
        var epadSet = EpadBaseSettings()
        try {
            epadSet.sensorType = "${dataBytes[0]}${dataBytes[1]}".toInt(16)
            // Liquid sensor n pairs a 14-entry base window from 2..43 with an 18-entry alarm
            // window from 44..97. The temperature windows fill 98..127, so a full payload has 128
            // entries. subList runs here, in the caller, so a short list fails into this method's
            // catch and leaves these lists unassigned.
            epadSet.liquidSensorList = mutableListOf(
                liquidSensorSetItemParse(dataBytes.subList(2,16),dataBytes.subList(44,62)),
                liquidSensorSetItemParse(dataBytes.subList(16,30),dataBytes.subList(62,80)),
                liquidSensorSetItemParse(dataBytes.subList(30,44),dataBytes.subList(80,98))
            )
            epadSet.tempSensorList = mutableListOf(
                tempSensorSetItemParse(dataBytes.subList(98,108)),
                tempSensorSetItemParse(dataBytes.subList(108,118)),
                tempSensorSetItemParse(dataBytes.subList(118,128))
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return epadSet
        }
    }

    /**
     * Builds the item in one constructor call from seven base words and nine alarm words, so any
     * failure returns the all-default item rather than a partly filled one.
     */
    private fun liquidSensorSetItemParse(baseBytes:List<String>, alarmBytes:List<String>):EpadLiquidSensorSetItem{
        var sensorItem = EpadLiquidSensorSetItem()
        try {
            // The first alarm word carries two 2-bit fields, bits 0-1 and then bits 2-3. For
            // example, 0x0009 gives 1 and 2.
            val alarmByte = "${alarmBytes[0]}${alarmBytes[1]}".toInt(16)
            sensorItem = EpadLiquidSensorSetItem(
                "${baseBytes[0]}${baseBytes[1]}".toInt(16),
                "${baseBytes[2]}${baseBytes[3]}".toInt(16),
                "${baseBytes[4]}${baseBytes[5]}".toInt(16),
                "${baseBytes[6]}${baseBytes[7]}".toInt(16),
                "${baseBytes[8]}${baseBytes[9]}".toInt(16),
                "${baseBytes[10]}${baseBytes[11]}".toInt(16),
                "${baseBytes[12]}${baseBytes[13]}".toInt(16),
                alarmByte and 0x3,
                (alarmByte shr 2) and 0x3,
                "${alarmBytes[2]}${alarmBytes[3]}".toInt(16),
                "${alarmBytes[4]}${alarmBytes[5]}".toInt(16),
                "${alarmBytes[6]}${alarmBytes[7]}".toInt(16),
                "${alarmBytes[8]}${alarmBytes[9]}".toInt(16),
                "${alarmBytes[10]}${alarmBytes[11]}".toInt(16),
                "${alarmBytes[12]}${alarmBytes[13]}".toInt(16),
                "${alarmBytes[14]}${alarmBytes[15]}".toInt(16),
                "${alarmBytes[16]}${alarmBytes[17]}".toInt(16)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return sensorItem
        }
    }

    /**
     * Reads five 16-bit words from a ten-entry window; a failure returns the default item.
     */
    private fun tempSensorSetItemParse(dataBytes:List<String>):EpadTempSensorSetItem{
        var sensorItem = EpadTempSensorSetItem()
        try {
            sensorItem = EpadTempSensorSetItem(
                "${dataBytes[0]}${dataBytes[1]}".toInt(16),
                "${dataBytes[2]}${dataBytes[3]}".toInt(16),
                "${dataBytes[4]}${dataBytes[5]}".toInt(16),
                "${dataBytes[6]}${dataBytes[7]}".toInt(16),
                "${dataBytes[8]}${dataBytes[9]}".toInt(16)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return sensorItem
        }
    }
}
