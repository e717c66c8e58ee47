/*
 * Turns a list of hex-string bytes from the smart plug into beans by reading each field at a fixed
 * offset. Pairs of elements are joined and read as one 16-bit hex number, and longer fields go
 * through the ProtocolParse and ProtocolParserV2 helpers. baseInfoParse fills the live info bean,
 * and settingsInfoParse fills the settings bean with its ten timer slots. Both keep no state,
 * swallow any parse error and return whatever was filled before it.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.tools

import kotlin.math.abs
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugInfoBean
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugSettingsBean
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugTimerItem

object SmartPlugParser {

    /**
     * 基础信息解析
     * @param dataBytes List<String>
     * @return SmartPlugInfoBean
     */
    fun baseInfoParse(dataBytes: List<String>): SmartPlugInfoBean {
        // Created outside the try so that a failure part-way still returns the fields read up to
        // that point.
        val displayBean = SmartPlugInfoBean()
        try {
            //机型编码：0-11
            displayBean.model = ProtocolParse.getASCIIStr(dataBytes.subList(0, 12), true)
            //设备SN：12-19
            displayBean.sn = ProtocolParse.getDeviceSN(dataBytes.subList(12, 20))
            //软件版本：20-23
            displayBean.softwareVer = ProtocolParse.getMcuSoftwareVer(dataBytes.subList(20, 24))
            //插座数量：24-25
            displayBean.nums = (dataBytes[24] + dataBytes[25]).toInt(16)
            //实时功率：26-29
            displayBean.acPower = ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(26,30),true,false)
            // The magnitude is kept beside the value from bit32RegByteToNumber. The current read
            // next is also reduced to a magnitude after toShort reinterprets its 16 bits as
            // signed, e.g. FF F6 gives 65526, then -10, then 10.
            displayBean.acPowerAbs = abs(displayBean.acPower)
            //实时电压：30-31
            displayBean.acVoltage = (dataBytes[30] + dataBytes[31]).toInt(16)
            //实时电流：32-33
            displayBean.acCurrent = abs((dataBytes[32] + dataBytes[33]).toInt(16).toShort().toInt())
            //实时频率：34-35
            displayBean.acFreq = (dataBytes[34] + dataBytes[35]).toInt(16)
            //设备状态：36-37
            displayBean.status = ProtocolParserV2.hexStrToBinaryList(dataBytes[36] + dataBytes[37])
            // The on/off state is the element at index 5 of the list that hexStrToBinaryList
            // builds from the status word, so its meaning depends on that helper's bit order.
            displayBean.powerStatus = displayBean.status[5].toInt()
            //故障状态：38-39
            displayBean.fault = ProtocolParse.getLogInfo(
                dataBytes.subList(38, 40),
                2,
                ConnConstantsV2.smartPlugFaultNames,
                1,
                "F"
            )
            //告警状态：40-41
            displayBean.alarm = ProtocolParse.getLogInfo(
                dataBytes.subList(40, 42),
                2,
                ConnConstantsV2.smartPlugAlarmNames,
                1,
                "F"
            )

            //当天能耗：42-45
            displayBean.dayConsumption =
                ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(42, 46).toMutableList())/10f
            //当天使用时间：46-49
            displayBean.dayUseTime = ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(46, 50).toMutableList())

            //剩余延时时：50-50
            displayBean.delayHour =  (dataBytes[50]).toInt(16)

            //剩余延时分：51-51
            displayBean.delayMin =  (dataBytes[51]).toInt(16)

            //当日发电量:52-55
            displayBean.dayGeneration =
                ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(52, 56).toMutableList())/10f

        } catch (e: Exception) {
            // A list shorter than 56 elements or a non-hex element ends parsing here, and fields
            // not yet reached keep the bean's defaults.
            e.printStackTrace()
        }
        return displayBean
    }

    /**
     * 设置相关信息解析
     */
    fun settingsInfoParse(dataBytes: List<String>): SmartPlugSettingsBean {
        val bean = SmartPlugSettingsBean()
        // Needs at least 64 elements because the last timer slot ends at offset 63; elements 6-7
        // are not read.
        try {
            //保护使能:0-1
            bean.protectionCtrl.addAll(
                ProtocolParserV2.hexStrToEnableList(dataBytes[0] + dataBytes[1]))

            //手动控制：2-3
            bean.setEnable1.addAll(
                ProtocolParserV2.hexStrToEnableList(dataBytes[2] + dataBytes[3]))

            //定时继电器：4-5
            bean.setEnable2.addAll(
                ProtocolParserV2.hexStrToEnableList(dataBytes[4] + dataBytes[5]))

            //定时使能1：8-9
            bean.timeSetCtrl.addAll(
                ProtocolParserV2.hexStrToEnableList(dataBytes[8] + dataBytes[9]))

            //定时使能2：10-11
            bean.timeSetCtrl.addAll(
                ProtocolParserV2.hexStrToEnableList(dataBytes[10] + dataBytes[11]))
            //正向有功过功率保护：12-13
            bean.overloadProtectionPower =  (dataBytes[12] + dataBytes[13]).toInt(16)
            //正向有功欠功率保护：14-15
            bean.underloadProtectionPower =  (dataBytes[14] + dataBytes[15]).toInt(16)
            //指示灯：16-17
            bean.indicatorLight =  (dataBytes[16] + dataBytes[17]).toInt(16)
            //插座定时开关：18-21
            bean.timerSet =
                ProtocolParserV2.bit32RegByteToNumber(dataBytes.subList(18, 22).toMutableList())

            //插座延时关：22

            bean.delayHourSet =  (dataBytes[22]).toInt(16)
            //插座延时关：23
            bean.delayMinSet =  (dataBytes[23]).toInt(16)
            //插座定时通断：
            val timerValues = mutableListOf<SmartPlugTimerItem>()
            // Ten timer slots of four elements each follow from offset 24; slot 2, for example,
            // reads its status from 32-33, its hour from 34 and its minute from 35.
            repeat(10) {
                val eachSeg = it * 4
                // The first seven entries of this bit list become the week flags, and the eighth
                // becomes the slot's status.
                val status = ProtocolParserV2.hexStrToBinaryList(dataBytes[eachSeg + 24] + dataBytes[eachSeg + 25])
                // The action of slot n is entry n of timeSetCtrl, which the two enable words at
                // 8-11 filled above, so those appends must run first and supply at least ten
                // entries.
                val item = SmartPlugTimerItem(
                    week = status.subList(0,7),
                    status = (status[7]).toInt(),
                    hour = (dataBytes[eachSeg + 26]).toInt(16),
                    min = (dataBytes[eachSeg + 27]).toInt(16),
                    action = bean.timeSetCtrl[it]
                )
                timerValues.add(item)

            }
            // Slots are gathered locally and added in one step, so if any slot fails to parse,
            // timerList stays empty rather than half filled.
            bean.timerList.addAll(timerValues)

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bean
    }
}
