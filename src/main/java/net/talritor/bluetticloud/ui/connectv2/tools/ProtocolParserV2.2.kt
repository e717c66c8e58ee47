package net.talritor.bluetticloud.ui.connectv2.tools

import android.util.Log
import kotlin.math.abs
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCtrlBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceEnergyLineBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVPhaseInfo
import net.talritor.lib_ble.utils.HexUtil

object ProtocolParserV2 {

    /**
     * 解析能量线信息
     */
    fun getEnergyLine(hexStr: String): DeviceEnergyLineBean {
        val bean = DeviceEnergyLineBean();
        // This needs at least 14 entries. A shorter list throws IndexOutOfBoundsException, which
        // is not caught here.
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
        val bean = DeviceCtrlBean()
        // This needs at least 11 entries. A shorter list throws out of this method.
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
        val invBaseInfo = InvBaseInfo()
        // Any exception, including a non-hex entry, is swallowed. The caller gets whatever fields
        // were filled before the failure, and the rest keep their defaults.
        try {
            // 逆变器地址
            invBaseInfo.invId = dataBytes[1].toInt(16)
            // 逆变器型号
            invBaseInfo.invType =
                ProtocolParse.getASCIIStr(dataBytes.subList(2, 2 + 12), true)
            // Entries 14..21 hold the SN, and entry 22 is not read.
            invBaseInfo.invSN = ProtocolParse.getDeviceSN(dataBytes.subList(14, 14 + 8))
            invBaseInfo.invPowerType = dataBytes[23].toInt(16)
            // 软件版本数量
            invBaseInfo.softwareNumber = dataBytes[24 + 1].toInt(16)
            // 软件版本（6组，每组6字节）
            repeat(6) { i ->
                val softwareList = dataBytes.subList(24 + 2 + 6 * i, 24 + 2 + 6 * (i + 1))
                // There are six groups of 6 entries each, starting at index 26. In each group,
                // entry 1 is the id and entries 2..5 form a 32-bit value, so the last group ends
                // at index 61.
                invBaseInfo.softwareList.add(
                    DeviceSoftwareVerInfo(
                        softwareList[1].toInt(16),
                        softwareList.subList(2, 2 + 4).bit32RegByteToNumber()
                    )
                )
            }

            // 工时数量
            if (protocolVer >= ProtocolVer.VER_2001.value) {
                // From VER_2001 on, the working-time count and the voltage type sit 12 entries
                // later than in older layouts (97/99 instead of 85/87).
                invBaseInfo.workingTimeNumber = dataBytes[96 + 1].toInt(16)
                invBaseInfo.devVoltageType = dataBytes[99].toInt(16)
            } else {
                invBaseInfo.workingTimeNumber = dataBytes[84 + 1].toInt(16)
                invBaseInfo.devVoltageType = dataBytes[87].toInt(16)
            }

            if (protocolVer >= ProtocolVer.VER_2005.value) {
                if (dataBytes.size >= 108) {
                    // Each temperature is a big-endian 16-bit value stored with a +40 offset, so
                    // "00","41" gives 65 and then 25. A raw 0 stays 0 instead of becoming -40.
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
                    // Only the first element of the converted string from entries 108..109 is
                    // kept.
                    invBaseInfo.fmVerDiff = hexStrToBinaryList(("${dataBytes[108]}${dataBytes[109]}")).get(0).toInt()
                }
            }
            // These blocks depend only on list length, not on protocolVer. A list too short for a
            // later read throws IndexOutOfBoundsException, which the catch below absorbs.
            if (dataBytes.size > 110) {
                // 充放电限制功率
                invBaseInfo.invChgLimitL1Power =
                    ("${dataBytes[110 + 0]}${dataBytes[110 + 1]}").toInt(16)
                invBaseInfo.invChgLimitL2Power =
                    ("${dataBytes[112 + 0]}${dataBytes[112 + 1]}").toInt(16)
                invBaseInfo.invChgLimitL3Power =
                    ("${dataBytes[114 + 0]}${dataBytes[114 + 1]}").toInt(16)
                invBaseInfo.invDisgLimitL3Power =
                    ("${dataBytes[116 + 0]}${dataBytes[116 + 1]}").toInt(16)
                invBaseInfo.invDisgLimitL3Power =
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
        val invPvInfo = InvPVInfo()

        try {
            // 逆变器（PV）总充电功率
            invPvInfo.totalChgPower = dataRes.subList(0, 4).bit32RegByteToNumber()
            // 逆变器（PV）总充电电量
            invPvInfo.totalChgEnergy =
                (dataRes.subList(4, 8).bit32RegByteToNumber() / 10.0f)
            // 接入PV数量：高4位AC，低4位DC
            val dcAc = HexUtil.hexStr2BinaryStr(dataRes[19])
            // The first four binary digits of entry 19 go to acPvNumber and the last four go to
            // dcPvNumber.
            val dc= dcAc.substring(0,4)
                invPvInfo.acPvNumber=dc.toInt(2)
            val ac = HexUtil.hexStr2BinaryStr(dataRes[19])
            val ac1= ac.substring(4,8)
                invPvInfo.dcPvNumber=ac1.toInt(2)

            invPvInfo.totalNumber = invPvInfo.acPvNumber + invPvInfo.dcPvNumber
            for (i in 0 until invPvInfo.totalNumber) {
                // Each PV block is 16 entries, so block i starts at 20 + 16*i. A count larger than
                // the data ends the loop through the catch.
                val pvInfoPhaseDataBytes = dataRes.subList(20 + (i * (2 * 8)), 20 + (i * (2 * 8)) + 2 * 8)
                // 解析单相信息
                val pvInfoPhase = InvPVPhaseInfo()
                pvInfoPhase.workingStatus= pvInfoPhaseDataBytes[1].toInt(16)
                pvInfoPhase.type= pvInfoPhaseDataBytes[3].toInt(16) //PV类型
                pvInfoPhase.inputPower=("${pvInfoPhaseDataBytes[4]}${pvInfoPhaseDataBytes[5]}").toInt(16)  //PV功率
                // Voltage and current are unsigned 16-bit values in tenths, so "01","F4" gives 500
                // and then 50.0.
                pvInfoPhase.inputVoltage=("${pvInfoPhaseDataBytes[6]}${pvInfoPhaseDataBytes[7]}").toInt(16)/10.0f //PV电压
                pvInfoPhase.inputCurrent=("${pvInfoPhaseDataBytes[8]}${pvInfoPhaseDataBytes[9]}").toInt(16)/10.0f //PV电流
                // 添加到PV列表
                invPvInfo.phaseList.add(pvInfoPhase);
            }
            // PV类型， 获取同类型的
            var mII=0
            // indexOfType numbers only the type-101 entries, 0-based and in list order. Other
            // types keep their default.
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
            // This runs even after a caught exception, so the log shows the partial result.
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
        val invGridInfo = InvGridInfo();
        // The frequency is in tenths, so "01","F4" gives 50.0. The feedback total goes through
        // Long because 8 hex digits can exceed Int.MAX_VALUE.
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
            // The phase count comes from entry 25, capped by phaseNum when phaseNum is positive.
            // Each phase is 12 entries starting at 26. Power and current are read as signed 16-bit
            // values and then made absolute, so "FF","38" gives -200 and then 200, which drops the
            // direction. Voltage stays unsigned.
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

}
