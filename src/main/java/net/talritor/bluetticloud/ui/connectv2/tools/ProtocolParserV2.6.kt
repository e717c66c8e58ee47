package net.talritor.bluetticloud.ui.connectv2.tools

import android.util.Log
import kotlin.math.ceil
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connect.bean.IOTConnInfo
import net.talritor.bluetticloud.ui.connect.bean.IoTCtrlStatus
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.IOTSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackCellsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackSubPackInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

object ProtocolParserV2 {

    /**
     * 电池单元、模块信息解析
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parsePackItemInfo(dataBytes: MutableList<String>): PackItemInfo {
        val packItemInfo = PackItemInfo()
        try {
            packItemInfo.packID = dataBytes[1].toInt(16)
            packItemInfo.packType = ProtocolParse.getASCIIStr(dataBytes.subList(2, 14), true)
            packItemInfo.packSN = ProtocolParse.getDeviceSN(dataBytes.subList(14, 22))
            // Voltage is in 0.01 V units and current in 0.1 A, e.g. 0x1482 = 5250 gives 52.5 V.
            packItemInfo.voltage = ("" + dataBytes[22] + dataBytes[23]).toInt(16) / 100f
            packItemInfo.current = ("" + dataBytes[24] + dataBytes[25]).toInt(16) / 10f
            packItemInfo.packSoc = dataBytes[27].toInt(16)
            packItemInfo.packSoh = dataBytes[29].toInt(16)
            // Temperatures are stored with a +40 offset, e.g. 0x41 = 65 gives 25. A raw 0 is kept
            // as 0 rather than -40.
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
                // The DCDC protect entry is set only when the code has a name in the table.
                // Otherwise it keeps its default.
                ConnConstantsV2.packDCDCProtectNames[it]?.let { l -> packItemInfo.packDCDCProtect = AlarmFaultInfo(it, l.toInt(),type = "Q", infoLen = 3, isProtect = true) }
            }
            packItemInfo.packDCDCErr.addAll(
                ProtocolParse.getLogInfo(dataBytes.subList(140, 142), 2,ConnConstantsV2.packDCDCFaultNames,0x91,"P")
            )
            // Only the first three flag bits of this register are used.
            dataBytes.subList(144, 146).let {
                val list = hexStrToBinaryList("" + it[0] + it[1])
                packItemInfo.fmVerDiff = list[0].toInt()
                packItemInfo.mcuStatus= list[1].toInt()
                packItemInfo.packTypeDiff = list[2].toInt()
            }
            packItemInfo.softwareNumber = dataBytes[147].toInt(16)
            // More than 10 entries leaves softwareList empty. Each entry takes 6 bytes: the MCU
            // type at the odd byte, then a 4-byte version.
            if(packItemInfo.softwareNumber <= 10){
                for(i in 0 until packItemInfo.softwareNumber) {
                    packItemInfo.softwareList.add(DeviceSoftwareVerInfo(
                        mcuType=dataBytes[i * 6 + 149].toInt(16),
                        version= bit32RegByteToNumber(dataBytes.subList(i * 6 + 150, i * 6 + 154))
                    ))
                }
            }
            // The firmware list always mirrors softwareList, tagged with fmType 2 and this pack's
            // ID.
            packItemInfo.fmList = packItemInfo.softwareList.map { DeviceFmVer(mcuType = it.mcuType, version = it.version, fmType = 2, number = packItemInfo.packID) }.toMutableList()
            return packItemInfo
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
        } finally {
            // Because this return sits in finally, it replaces any exception: a list that is too
            // short yields a PackItemInfo with the fields read before the failing index filled and
            // the rest left at their defaults.
            return packItemInfo
        }
    }

    /**
     * 电池单元串联组解析
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parsePackSubPackInfo(dataBytes: MutableList<String>,cellCnt:Int = 0,ntcCnt:Int = 0): PackSubPackInfo {
        val packSubPackInfo = PackSubPackInfo()
        try {
            packSubPackInfo.subPackCellNumber = if(cellCnt > 0) cellCnt else dataBytes[1].toInt(16)
            packSubPackInfo.subPackNTCNumber = if(ntcCnt > 0) ntcCnt else dataBytes[3].toInt(16)
            // When the counts are passed in, cell data starts at index 0. Otherwise the first 4
            // entries hold the cell and NTC counts.
            val cellOffset = if(cellCnt > 0) 0 else 4
            for (i in 0 until packSubPackInfo.subPackCellNumber) {
                var cellMsg = ("" + dataBytes[2 * i + cellOffset ] + dataBytes[2 * i + cellOffset  + 1]).toInt(16)
                // Each cell register carries millivolts in its low 14 bits and a 2-bit status in
                // its top bits, e.g. 0x4CE4 gives 0x0CE4 = 3300 mV = 3.3 V with status 1.
                packSubPackInfo.cellVoltList.add(PackCellsInfo((cellMsg and 0x3FFF) / 1000.0 ,(cellMsg and 0xC000 shr 14)))
            }
            val ntcOffset = packSubPackInfo.subPackCellNumber*2 + cellOffset
            // NTC values come two per register with the odd byte first. With an odd count the last
            // byte is skipped by the size checks, e.g. 3 NTCs read 2 registers and keep 3 values.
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
        val bmuInfo = PackBMUInfo()
        try {
            var cells = 0
            var ntcs = 0
            for (i in 0 until bmuCnt){
                PackBMUItem(
                    index = i,
                    bsn = ProtocolParse.getDeviceSN(dataBytes.subList(8*i,8*i + 8))
                ).let {
                    // The layout is 8 SN bytes per BMU, then 4 fault bytes per BMU from 8*bmuCnt,
                    // 2 count bytes from 12*bmuCnt, 1 model byte from 14*bmuCnt, then 4 version
                    // bytes each.
                    it.fault.addAll(ProtocolParse.getLogInfo(dataBytes.subList((8*bmuCnt + 4*i), (8*bmuCnt + 4*i+4)),1, ConnConstantsV2.bmuWarnNames,0x71,"P"))
                    it.cellCnt = dataBytes[12*bmuCnt + 2*i + 1].toInt(16)
                    it.ntcCnt = dataBytes[12*bmuCnt + 2*i].toInt(16)
                    // Cell and NTC start indexes are running totals over the preceding BMUs, so
                    // BMUs must be added in index order.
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
                        1 -> "B700"
                        2 -> "B300K"
                        3 -> "B300S"
                        4 -> "B300"
                        else -> ""
                    }
                    //软件版本
                    if(protocolVer >= 2010){
                        it.softwareVersion = bit32RegByteToNumber(dataBytes.subList(
                            14*bmuCnt +
                                    2*let {
                                        // Model bytes are padded to whole registers, e.g. bmuCnt =
                                        // 3 takes 4 bytes, so versions start at 14*3 + 4 = 46.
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
                    bmuInfo.bmuList.add(it)
                }
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } finally {
            // This logs on every call, including when parsing stopped early.
            Log.e("ProtocolParserV2", "parsePackBMUInfo: bmuInfo == $bmuInfo")
            return bmuInfo
        }
    }

    /**
     * 解析IOT信息
     * @param dataBytes 读取的寄存器扩展数据数组
     * */
    fun parseIOTInfo(dataBytes: MutableList<String>): DeviceIotInfo {
        val iotInfo = DeviceIotInfo()
        try {
            iotInfo.iotModel = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            iotInfo.iotSn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            iotInfo.safetyCode = bit32RegByteToNumber(dataBytes.subList(20, 28)).toString()
            iotInfo.iotSoftwareVer = bit32RegByteToNumber(dataBytes.subList(28,32))
            iotInfo.rfVer = bit32RegByteToNumber(dataBytes.subList(32,36))
            // The same register pair 36–37 is decoded three ways: as control flags, as connection
            // flags and as the raw bit list.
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
            // The byte is widened to 0xFFxx and narrowed to Short to get a negative dBm value,
            // e.g. "C4" gives 0xFFC4 = -60.
            iotInfo.networkRssi = (("FF" + dataBytes[53]).toInt(16)).toShort()
            iotInfo.wifiMac = ProtocolParse.parseDeviceMac(dataBytes.subList(54, 60))
            iotInfo.networkConnMode = dataBytes[69].toInt(16)
            // Fault info needs more than 70 entries. The later block reads up to index 163, and a
            // shorter list stops partway through it.
            if (dataBytes.size > 70) {
                iotInfo.errorInfo =
                    ProtocolParse.getLogInfo(dataBytes.subList(70, 78), 2, ConnConstantsV2.iotFaultNames, 0x01, "H")
            }
            if (dataBytes.size >= 82) {
                iotInfo.ip4g = ProtocolParse.parseDeviceIp(dataBytes.subList(82, 86))
                iotInfo.ipEthernet = ProtocolParse.parseDeviceIp(dataBytes.subList(86, 90))
                iotInfo.simOnline = ("" + dataBytes[94] + dataBytes[95]).toInt(16) and 0x1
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
        val settingsInfo = IOTSettingsInfo()
        try {
            // getOrNull keeps a short list from throwing. The "A5" marker at index 97 selects the
            // 96-byte Wi-Fi block instead of the 64-byte one.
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
        val iotEnableInfo = IoTCtrlStatus()
        try {
            //WiFi STA开关
            iotEnableInfo.wifiSTA = hexStrToEnableList("" + dataBytes[0] + dataBytes[1])[0].toInt()
            hexStrToEnableList("" + dataBytes[2] + dataBytes[3]).let {
                iotEnableInfo.ethernetEnable = it[0].toInt()//以太网
                iotEnableInfo.wifiMeshEnable = it[1].toInt()
                // Entry 2 of this register is not used.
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
}
