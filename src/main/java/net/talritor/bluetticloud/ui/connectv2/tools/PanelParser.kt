/*
 * Decodes panel payloads of hex-string entries into device info, per-channel DC and AC items and
 * base settings, and maps load numbers to display names. Two-entry fields are parsed as base-16
 * words, while 32-bit values and text go through ProtocolParserV2 and ProtocolParse. Each parser
 * prints exceptions and returns its partly built result.
 */
package net.talritor.bluetticloud.ui.connectv2.tools

import kotlin.math.abs
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.AT1SOCThresholdItem
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PanelBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.PanelDCACItem
import net.talritor.bluetticloud.ui.connectv2.bean.PanelIoTStatus

object PanelParser {
    fun panelInfoParse(dataBytes:List<String>): DevicePanelInfo {
        var panelInfo = DevicePanelInfo()
        try {
            panelInfo.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12),true)
            panelInfo.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            panelInfo.softwareVer = ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(20, 24))
            panelInfo.acNumber = dataBytes[24].toInt(16)
            panelInfo.dcNumber = dataBytes[25].toInt(16)
            // Totals are stored as magnitudes through abs, so a negative 32-bit reading keeps only
            // its size.
            panelInfo.dcPowerTotal = abs(ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(26, 30)).toInt())
            panelInfo.dcEnergyTotal = abs(ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(30, 34)).toInt())
            panelInfo.acPowerTotal = abs(ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(34, 38)).toInt())
            panelInfo.acEnergyTotal = abs(ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(38, 42)).toInt())
            panelInfo.acFrequency = "${dataBytes[42]}${dataBytes[43]}".toInt(16)
            panelInfo.alarmList = ProtocolParse.getLogInfo(
                    dataBytes.subList(48, 50), 1,
                    ConnConstantsV2.panelAlarmNames, 1, "U"
                )
            panelInfo.fanSpeed = dataBytes[51].toInt(16)
            // Bit 0 of the word at 52..53 is the DC icon and bit 1 is the AC icon, so 0x0002 gives
            // 0 and 1. The variable is then reused for the word at 54..55.
            var iconState = "${dataBytes[52]}${dataBytes[53]}".toInt(16)
            panelInfo.dcIcon = iconState and 0b1
            panelInfo.acIcon = (iconState shr 1) and 0b1
            iconState = "${dataBytes[54]}${dataBytes[55]}".toInt(16)
            panelInfo.iotKeyStatus = PanelIoTStatus(iconState and 0b1,(iconState shr 1) and 0b1)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return panelInfo
        }
    }
    fun dcAcInfoParse(dataBytes:List<String>,isAC:Boolean):List<PanelDCACItem>{
        val dcAcList = mutableListOf<PanelDCACItem>()
        try {
            // AC reads 4 channels and DC reads 6. Channel i, counted from 0, takes the 16 entries
            // starting at 6 + 16*i, so the last DC channel ends at entry 101. Positions are
            // 1-based.
            repeat(if(isAC) 4 else 6){
                var pos = it*16
                dcAcList.add(dcAcItemParse(dataBytes.subList(pos+6,pos+22),it+1,isAC))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A window past the end of the list throws here rather than inside dcAcItemParse, and
            // the list is then refilled with six default items.
            dcAcList.clear()
            repeat(6){dcAcList.add(PanelDCACItem(isAC))}
        }finally {
            return dcAcList
        }
    }

    private fun dcAcItemParse(dataBytes:List<String>,position:Int,isAC:Boolean):PanelDCACItem{
        var dcAcItem = PanelDCACItem(isAC)
        try {
            dcAcItem.position = position
            dcAcItem.voltage = "${dataBytes[0]}${dataBytes[1]}".toInt(16)
            dcAcItem.current = "${dataBytes[2]}${dataBytes[3]}".toInt(16)
            dcAcItem.power = "${dataBytes[4]}${dataBytes[5]}".toInt(16)
            dcAcItem.energy = ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(6,10)).toInt()
            // Entries 10 and 11 are skipped. The temperature is offset by 40 unless the raw word
            // is 0, so 0x0041 = 65 gives 25.
            var temp = "${dataBytes[12]}${dataBytes[13]}".toInt(16)
            dcAcItem.temp = if (temp != 0) temp - 40 else 0
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return dcAcItem
        }
    }

    fun baseSettingsParse(dataBytes:List<String>):PanelBaseSettings{
        var panelSet = PanelBaseSettings()
        try {
            panelSet.acEnableLevel1 = ProtocolParserV2.hexStrToEnableList("${dataBytes[0]}${dataBytes[1]}")
            panelSet.dcEnableLevel1 = ProtocolParserV2.hexStrToEnableList("${dataBytes[4]}${dataBytes[5]}")
            panelSet.acEnableLevel2 = ProtocolParserV2.hexStrToEnableList("${dataBytes[28]}${dataBytes[29]}")
            panelSet.dcEnableLevel2 = ProtocolParserV2.hexStrToEnableList("${dataBytes[32]}${dataBytes[33]}")
            val acSOCBytes = dataBytes.subList(42,54)
            // The six words at 42..53 give two items each, low-byte item first, so the list holds
            // twelve. The DC block at 54..65 has the same layout.
            panelSet.acSOCSetList = (0..5).map {
                val bytes = "${acSOCBytes[it*2]}${acSOCBytes[it*2+1]}".toInt(16)
                socThresholdItemParse(bytes,it+1,true)
            }.flatten()
            val dcSOCBytes = dataBytes.subList(54,66)
            panelSet.dcSOCSetList = (0..5).map {
                val bytes = "${dcSOCBytes[it*2]}${dcSOCBytes[it*2+1]}".toInt(16)
                socThresholdItemParse(bytes,it+1,false)
            }.flatten()
            if(dataBytes.size>26){
                // Keeps the two lowest bits, so 0x0006 gives 2.
                panelSet.sysSwitchRecovery = "${dataBytes[26]}${dataBytes[27]}".toInt(16) and 3
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            return panelSet
        }
    }

    /**
     * Splits one word into two items that share a register address: bits 0-6 with bit 7, then bits
     * 8-14 with bit 15. Example: 0x8A14 gives 20 with 0, then 10 with 1.
     */
    private fun socThresholdItemParse(bytes:Int,index:Int,isAC:Boolean):List<AT1SOCThresholdItem>{
        val socItem = AT1SOCThresholdItem(
            null,1, bytes and 0x7F,2,(bytes shr 7) and 0b1,null,
            getSOCSetRegAddr(index,isAC)
        )
        val socLowBatItem = AT1SOCThresholdItem(
            null,1, (bytes shr 8) and 0x7F,1,(bytes shr 15) and 0b1,null,
            getSOCSetRegAddr(index,isAC)
        )
        return listOf(socItem,socLowBatItem)
    }

    fun getAllLoadNames(componentNames:Map<String, String>?):List<String>{
        return (1..10).map { getLoadNamesByNum(it,componentNames) }
    }

    /**
     * Numbers 1 to 6 are DC loads and 7 to 10 are AC loads; any other number gives "". A null map
     * or a missing key falls back to the default, so 8 looks up "panelAC2Name" and otherwise gives
     * "AC 3S".
     */
    fun getLoadNamesByNum(num:Int,componentNames:Map<String, String>?):String{
        if(num !in 1..10){return ""}
        return if(num in 1 until 7){
            componentNames?.getOrDefault("panelDC${num}Name","DC${num}")?:"DC${num}"
        }else{
            val acNames = listOf("AC 1S","AC 3S","AC 6S","AC 8S")
            componentNames?.getOrDefault(
                "panelAC${num-6}Name",acNames[num-7]
            )?:acNames[num-7]
        }
    }

    // One SOC setting register per phase, AC and DC in separate blocks
    private fun getSOCSetRegAddr(num:Int,isAC:Boolean):Int{
        // Example: AC channel 3 gives 0x4027, and DC channel 6 gives 0x4030.
        return (if(isAC) 0x4025 else 0x402B) + (num-1)
    }
}
