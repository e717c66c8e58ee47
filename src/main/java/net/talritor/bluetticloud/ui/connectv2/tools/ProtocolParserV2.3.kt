package net.talritor.bluetticloud.ui.connectv2.tools

import android.util.Log
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connectv2.bean.InvACPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvGenInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvInvInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvLoadInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPhaseInfo

// Turns lists of register hex strings into load, inverter, generator and
// base-settings records.
object ProtocolParserV2 {
    private const val TAG = "ProtocolParserV2"



    /**
     * 解析逆变器->负载信息
     * @param dataRes 逆变的负载寄存器按顺序排列的hex数组
     * @param phaseNum 相数 0=不判断相数
     */
    fun parseInvLoadInfo(dataRes: List<String>, phaseNum:Int): InvLoadInfo {


        val invLoadInfo = InvLoadInfo()

        // Any other failure, such as an entry that is not valid hex, is swallowed silently, and
        // the fields already set are kept.
        try {

            try {

                invLoadInfo.run {

                    /***
                     * DC负载总功率
                     * DC负载总电量，实际值为显示值*0.1
                     */
                    this.dcLoadTotalPower = bit32RegByteToNumber(dataRes.subList(0x00, 0x04))
                    // Energy uses four entries at offsets 0x04..0x07. The raw count is in units of
                    // 0.1, so 1234 becomes 123.4.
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
                    // Two entries are joined into one 16-bit hex value. For example, "00" and "7B"
                    // give 0x007B = 123, which stored here is 12.3 A.
                    this.dc5VCurrent = (dataRes[0x0A] + dataRes[0x0B]).toInt(16) / 10F
                    this.dc12VPower = (dataRes[0x0C] + dataRes[0x0D]).toInt(16)
                    this.dc12VCurrent = (dataRes[0x0E] + dataRes[0x0F]).toInt(16) / 10F
                    // The rail voltages are fixed values and are not read from the data.
                    this.dc12Volt = 12
                    this.dc24VPower = (dataRes[0x10] + dataRes[0x11]).toInt(16)
                    this.dc24VCurrent = (dataRes[0x12] + dataRes[0x13]).toInt(16) / 10F
                    this.dc24Volt = 24

                    /**
                     * DC负载总电压，实际值为显示值 * 0.1(V)
                     * DC负载总电流，实际值为显示值 * 0.1(A)
                     */
                    this.dcVoltTotal = (dataRes[0x18] + dataRes[0x19]).toInt(16) / 10F
                    // Offsets 0x14..0x17 are not read. The totals come from 0x18..0x1B.
                    this.dcCurrentTotal = (dataRes[0x1A] + dataRes[0x1B]).toInt(16) / 10F



                    /**
                     * AC负载总功率
                     * AC负载总电量，实际值为显示值*0.1
                     */
                    this.acLoadTotalPower = bit32RegByteToNumber(dataRes.subList(0x28, 0x2C))
                    // The AC totals start at 0x28, so 0x1C..0x27 are skipped.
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
                        // Each phase block is 0x0C entries starting at 0x3C, so phase 0 covers
                        // 0x3C..0x47 and phase 1 covers 0x48..0x53. Only the first six entries of
                        // a block are read.
                        val firstIndex = index * 0x0C + 0x3C
                        // This checks only the block start. A list that ends inside a block makes
                        // subList throw, which stops the loop and keeps the phases added so far.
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

        // This logs the result even after a failure, so a partly filled record shows up here as it
        // is returned.
        Log.d(TAG, "逆变器负载信息 => $invLoadInfo")

        // The return value is never null. When parsing fails, the fields not yet reached keep
        // their defaults.
        return invLoadInfo
    }





    /**
     * 解析逆变器->逆变信息
     * @param dataRes 逆变的信息寄存器按顺序排列的hex数组
     */
    fun parseInvInvInfo(dataRes: List<String>): InvInvInfo {

        val invInvInfo = InvInvInfo()

        try {

            // Only an out-of-range index is printed here. Any other error goes to the outer
            // handler without a trace.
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
                        // Phase blocks start at 0x12 and are 0x0C entries apart, so phase 1 starts
                        // at 0x1E. Nothing checks the length here, so a short list throws and
                        // leaves the earlier phases.
                        val firstIndex = index * 0x0C + 0x12
                        val infoList = dataRes.subList(firstIndex,firstIndex + 0x0C)
                        this.phaseList.add(InvPhaseInfo().apply {
                            // This reads only the second entry of the block, a single byte, not a
                            // register pair.
                            this.workStatus = infoList[0x01].toInt(0x10)
                            this.invPower = (infoList[0x02] + infoList[0x03]).toInt(0x10)
                            this.invVoltage = (infoList[0x04] + infoList[0x05]).toInt(0x10) / 10F
                            this.invCurrent = (infoList[0x06] + infoList[0x07]).toInt(0x10) / 10F
                            // Each phase has no frequency of its own and takes the shared one read
                            // at offset 0x00.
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

        val invGenInfo = InvGenInfo()

        try{

            try {

                invGenInfo.run {

                    // The layout is energy at 0x00..0x03, then power, voltage and current as
                    // 16-bit pairs from 0x04 to 0x09.
                    this.totalEnergy = bit32RegByteToNumber(bytes.subList(0x00,0x04)) / 10F



                    // Power is in whole watts with no scaling. For example, "01" and "F4" give 500
                    // W.
                    this.genPower = (bytes[0x04] + bytes[0x05]).toInt(16)

                    // Voltage and current are in units of 0.1. For example, 0x0960 = 2400 becomes
                    // 240.0 V.
                    this.genVoltage = (bytes[0x06] + bytes[0x07]).toInt(16) / 10F

                    this.genCurrent = (bytes[0x08] + bytes[0x09]).toInt(16) / 10F

                }

            }catch (e: IndexOutOfBoundsException){
                // 数组取数据越界
                e.printStackTrace()

            }

        }catch (e: Throwable){

        }

        // This parser does not log, unlike the others.
        return invGenInfo
    }



    /**
     * 解析逆变 逆变基础配置
     * @param dataRes 逆变的寄存器按顺序排列的hex数组
     */
    fun parseInvBaseSettings(dataRes: List<String>): InvBaseSettings {

        val invBaseSettings = InvBaseSettings()

        try {

            // This catches Exception, so bad hex is also logged here and does not stop at the
            // outer handler. Any field after the failing one keeps its default.
            try {

                // Single-byte settings are read from odd offsets (0x01, 0x0B, 0x0F...), the low
                // byte of each two-entry register. The high byte is ignored.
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
                    // PV port types sit on consecutive odd offsets from 0x79 to 0x83, one register
                    // per port.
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




                    // The later blocks are parsed only when the list reaches past their first
                    // offset, so a shorter list still yields all the fields before them.
                    if(dataRes.size > 0x86){

                        //Lcd屏幕關閉時間
                        lcdScreenTime = (dataRes[0x86] + dataRes[0x87]).toInt(16)

                    }

                    // Offsets 0x8A..0x8D are skipped, and rateAcPower comes from 0x8E..0x8F.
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

                    // Offset 0x92 is read after 0x93. Each read stands alone, so the order does
                    // not matter.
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

                    // Offset 0xA8 is used twice: its low two bits give socHoldingHighEnable (for
                    // example "07" gives 3), and it is also the high byte of the pvAdvEnable pair.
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


}
