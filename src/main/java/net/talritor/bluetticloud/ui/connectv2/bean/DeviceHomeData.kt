/*
 * Holds one snapshot of a device's home-screen data (battery pack, inverters, load lines, built-in
 * devices, alarms and faults, and power and energy totals) and passes it through an Android Parcel
 * by hand. writeToParcel writes every field in a fixed order. Creator.createFromParcel reads them
 * back in the same order. Lists carry a leading size, and nullable nested objects carry a leading
 * 0/1 presence flag. The parcel has no field names, so adding, removing or reordering a field must
 * be done at the same position in both methods, or every later read is misaligned.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

/**
 * Every property has a default, so an empty DeviceHomeData() can be built and filled in field by
 * field. All properties are var, so holders may change them after creation.
 */
data class DeviceHomeData(
    var id: Int = 0,
    //最后一次数据更新时间
    var lastUpdateTime: Long = 0L,

    //电池组总电压 V
    var packTotalVoltage: Float = 0F,
    //电池组总电流 A
    var packTotalCurrent: Float = 0F,
    //需注意离网和并网两种模式下soc间的关系
    var packTotalSoc: Int = 0,
    //0 -- 放电 1 -- 充电
    var packChargingStatus: Int = 0,
    //电池组充满时间
    var packChgFullTime: Int = 0,
    //电池组放空时间
    var packDsgEmptyTime: Int = 0,
    //电池组数量
    var packCnts: Int = 0,
    //每组电池是否在线状态  0-离线 1-在线
    var packOnline: MutableList<Int> = ArrayList(),
    //电池老化状态  0-空闲 1-放电 2-充电 3-测试 4-暂停 5-完成 6-故障
    var packAgingStatus: Int = 0,
    //电池老化进度
    var packAgingProgress: Int = 0,
    //电池老化故障信息
    var packAgingFault: Int = 0,
    //控制板CAN bus故障码
    var canBusFault : List<Int>?= null,

    //控制板型号
    var deviceModel: String = "",
    //控制板序列号
    var deviceSN: String = "",

    //逆变器数量
    var invNumber: Int = 0,
    //逆变器是否在线 0-离线 1-在线
    var invOnline: MutableList<Int> = ArrayList(),
    //逆变器是否在线,带逆变器id
    var invOnlineId: MutableList<Int> = ArrayList(),
    //逆变器类型 1-单相184Z33 2-单相187Z63 3-单相184Z14 4-三相215Z40 5-三相215Z90
    var invPowerType: Int = 1,

    //负载类
    var energyLines: DeviceEnergyLineBean = DeviceEnergyLineBean(),
    //口线状态 0--OFF 1--ON
    //CT2000:0-15,分别表示口1-口16
    //CT60/120 0:电表口, 1:备用口
    var energyLinesBit: List<Int> = List(16) { 0 },

    //内置设备
    var ctrlStatus: DeviceCtrlBean = DeviceCtrlBean(),
    //黑河：并网SOC
    var gridParallelSoC: Int = 0,

    //告警信息
    var alarmInfo: List<AlarmFaultInfo> = emptyList(),
    //故障信息
    var faultInfo: List<AlarmFaultInfo> = emptyList(),

    //客户端合成：计算电量
    var totalDCPower: Long = 0L, //总直流输出功率  DbUnit
    var totalACPower: Long = 0L, //总交流输出功率  DbUnit
    var totalPVPower: Long = 0L, //总直流输入功率 DbUnit
    var totalGridPower: Long = 0L, //总交流输入功率   DbUnit
    var totalInvPower: Long = 0L, //总逆变器功率

    var totalDCEnergy: Float = 0F, //总直流输出电量 kwh
    var totalACEnergy: Float = 0F, //总交流输出电量 kwh
    var totalPVChargingEnergy: Float = 0F, //PV充电电能,DCChgEnergy  kwh
    var totalGridChargingEnergy: Float = 0F, //GridChgEnergy  kwh
    var totalFeedbackEnergy: Float = 0F, //反馈电网电量  kwh

    //充放电模式  0-待机 1-充电 2-放电
    var chargingMode: Int = 0,

    //逆变器工作状态
    //00:关机，01：待机，02：离网充电和放电，03：并网，04：旁路，05：故障，06：升级 07:死区电压  08: 初始化
    var invWorkingStatus: Int = 0,

    //光伏转交流电量 0.xxx Kwh
    var pvToAcEnergy: Float = 0F,

    //自给率=光伏转交流电量+总放电量/家庭总负载*100%
    var selfSufficiencyRate: Int = 0,

    //变频器输入功率 汇流箱->蓝牙
    var pvToAcPower: Long = 0L,

    //电池组实时放电总电量
    var packDsgEnergyTotal: Float = 0F,

    //默认市电额定电压
    var rateVoltage: Int = 0,

    //默认市电额定频率
    var rateFrequency: Int = 0,

    //STS服务特有部分
    var componentOnline: DeviceComponentOnline? = null,
    var iotKeyStatus: IoTKeyStatus? = null,
    var sceneFlag: Int = 0,
    var sleepStandbyTime: Long = 0L,
    var packChgEnergyTotal: Long = 0L,
    var totalCarPower: Int = 0,
    var totalEVPower: Long = 0L,//EV功率
    var featureStatus: DeviceFeatureStatus? = null,
    var modbusAddr: Int = 0,
    var mqttTopic: String? = null,

    ) : Parcelable {

    // The order of writes below is the whole wire format and must match the argument order in
    // Creator.createFromParcel exactly.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeLong(lastUpdateTime)
        parcel.writeFloat(packTotalVoltage)
        parcel.writeFloat(packTotalCurrent)
        parcel.writeInt(packTotalSoc)
        parcel.writeInt(packChargingStatus)
        parcel.writeInt(packChgFullTime)
        parcel.writeInt(packDsgEmptyTime)
        parcel.writeInt(packCnts)
        // Lists are written as their size followed by each element, e.g. packOnline [1,0,1]
        // becomes 3,1,0,1. This lets the reader know how many ints belong to the list.
        parcel.writeInt(packOnline.size)
        packOnline.forEach { parcel.writeInt(it) }
        parcel.writeInt(packAgingStatus)
        parcel.writeInt(packAgingProgress)
        parcel.writeInt(packAgingFault)
        // The nullable list gets a presence flag before its size, so null (written as 0) and an
        // empty list (written as 1,0) stay distinct after the round trip.
        if(canBusFault == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(canBusFault!!.size)
            canBusFault!!.forEach { parcel.writeInt(it) }
        }
        // Both strings are non-null here, and the reader applies !! to them. A null can therefore
        // never reach the reader from this writer.
        parcel.writeString(deviceModel)
        parcel.writeString(deviceSN)
        parcel.writeInt(invNumber)
        parcel.writeInt(invOnline.size)
        invOnline.forEach { parcel.writeInt(it) }
        parcel.writeInt(invOnlineId.size)
        invOnlineId.forEach { parcel.writeInt(it) }
        parcel.writeInt(invPowerType)
        // The nested bean writes its own fields inline. The reader must consume exactly that many
        // values through DeviceEnergyLineBean.CREATOR before reading energyLinesBit.
        energyLines.writeToParcel(parcel, flags)
        // The size is written even though the default holds 16 entries. A list of any length
        // round-trips, and it comes back as a MutableList.
        parcel.writeInt(energyLinesBit.size)
        energyLinesBit.forEach { parcel.writeInt(it) }
        // Same inline nesting as energyLines, read back through DeviceCtrlBean.CREATOR.
        ctrlStatus.writeToParcel(parcel, flags)
        parcel.writeInt(gridParallelSoC)
        parcel.writeInt(alarmInfo.size)
        // Each AlarmFaultInfo is written in sequence after the count. The reader rebuilds the same
        // number of entries with AlarmFaultInfo.CREATOR.
        alarmInfo.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(faultInfo.size)
        faultInfo.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeLong(totalDCPower)
        parcel.writeLong(totalACPower)
        parcel.writeLong(totalPVPower)
        parcel.writeLong(totalGridPower)
        parcel.writeLong(totalInvPower)
        parcel.writeFloat(totalDCEnergy)
        parcel.writeFloat(totalACEnergy)
        parcel.writeFloat(totalPVChargingEnergy)
        parcel.writeFloat(totalGridChargingEnergy)
        parcel.writeFloat(totalFeedbackEnergy)
        parcel.writeInt(chargingMode)
        parcel.writeInt(invWorkingStatus)
        parcel.writeFloat(pvToAcEnergy)
        parcel.writeInt(selfSufficiencyRate)
        parcel.writeLong(pvToAcPower)
        parcel.writeFloat(packDsgEnergyTotal)
        parcel.writeInt(rateVoltage)
        parcel.writeInt(rateFrequency)
        // The nullable nested objects each get a 0/1 flag, and their fields follow only when the
        // flag is 1.
        if (componentOnline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            componentOnline!!.writeToParcel(parcel, flags)
        }
        // The writer calls writeToParcel directly, while the reader obtains the creator through
        // parcelableCreator<IoTKeyStatus>(). Both sides must agree on the same field layout.
        if (iotKeyStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            iotKeyStatus!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(sceneFlag)
        parcel.writeLong(sleepStandbyTime)
        parcel.writeLong(packChgEnergyTotal)
        parcel.writeInt(totalCarPower)
        parcel.writeLong(totalEVPower)
        if (featureStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // As with iotKeyStatus, the reader uses the creator found by
            // parcelableCreator<DeviceFeatureStatus>().
            featureStatus!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(modbusAddr)
        // No presence flag is used because writeString accepts null and readString returns it, so
        // a null mqttTopic survives as null.
        parcel.writeString(mqttTopic)
    }

    // Returns 0 because no special objects such as file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    // Rebuilds a DeviceHomeData by reading values in the exact sequence writeToParcel produced
    // them.
    class Creator : Parcelable.Creator<DeviceHomeData> {
        override fun createFromParcel(parcel: Parcel): DeviceHomeData {
            // Kotlin evaluates arguments in the order written at the call site, even when they are
            // named. The order of these named arguments is therefore the read order and must not
            // be rearranged.
            return DeviceHomeData(
                id = parcel.readInt(),
                lastUpdateTime = parcel.readLong(),
                packTotalVoltage = parcel.readFloat(),
                packTotalCurrent = parcel.readFloat(),
                packTotalSoc = parcel.readInt(),
                packChargingStatus = parcel.readInt(),
                packChgFullTime = parcel.readInt(),
                packDsgEmptyTime = parcel.readInt(),
                packCnts = parcel.readInt(),
                packOnline = MutableList(parcel.readInt()) { parcel.readInt() },
                packAgingStatus = parcel.readInt(),
                packAgingProgress = parcel.readInt(),
                packAgingFault = parcel.readInt(),
                canBusFault = if (parcel.readInt() == 0) {
                    // A 0 flag means nothing else was written for this field, so no size is read.
                    null
                } else {
                    // The list is built as an ArrayList, so it comes back mutable even though the
                    // property type is List<Int>.
                    val list = ArrayList<Int>()
                    // The count is read once when the range is built, and each iteration then
                    // reads one element. For the bytes 1,2,7,9 the flag is 1, the count is 2, and
                    // the result is [7,9].
                    for (i in 0 until parcel.readInt()) {
                        list.add(parcel.readInt())
                    }
                    // Returned as the value of the if expression that fills canBusFault.
                    list
                },
                deviceModel = parcel.readString()!!,
                deviceSN = parcel.readString()!!,
                invNumber = parcel.readInt(),
                invOnline = MutableList(parcel.readInt()) { parcel.readInt() },
                invOnlineId = MutableList(parcel.readInt()) { parcel.readInt() },
                invPowerType = parcel.readInt(),
                energyLines = DeviceEnergyLineBean.CREATOR.createFromParcel(parcel),
                energyLinesBit = MutableList(parcel.readInt()) { parcel.readInt() },
                ctrlStatus = DeviceCtrlBean.CREATOR.createFromParcel(parcel),
                gridParallelSoC = parcel.readInt(),
                alarmInfo = MutableList(parcel.readInt()) { AlarmFaultInfo.CREATOR.createFromParcel(parcel) },
                faultInfo = MutableList(parcel.readInt()) { AlarmFaultInfo.CREATOR.createFromParcel(parcel) },
                totalDCPower = parcel.readLong(),
                totalACPower = parcel.readLong(),
                totalPVPower = parcel.readLong(),
                totalGridPower = parcel.readLong(),
                totalInvPower = parcel.readLong(),
                totalDCEnergy = parcel.readFloat(),
                totalACEnergy = parcel.readFloat(),
                totalPVChargingEnergy = parcel.readFloat(),
                totalGridChargingEnergy = parcel.readFloat(),
                totalFeedbackEnergy = parcel.readFloat(),
                chargingMode = parcel.readInt(),
                invWorkingStatus = parcel.readInt(),
                pvToAcEnergy = parcel.readFloat(),
                selfSufficiencyRate = parcel.readInt(),
                pvToAcPower = parcel.readLong(),
                packDsgEnergyTotal = parcel.readFloat(),
                rateVoltage = parcel.readInt(),
                rateFrequency = parcel.readInt(),
                componentOnline = if (parcel.readInt() == 0) null else DeviceComponentOnline.CREATOR.createFromParcel(parcel),
                iotKeyStatus = if (parcel.readInt() == 0) null else parcelableCreator<IoTKeyStatus>().createFromParcel(parcel),
                sceneFlag = parcel.readInt(),
                sleepStandbyTime = parcel.readLong(),
                packChgEnergyTotal = parcel.readLong(),
                totalCarPower = parcel.readInt(),
                totalEVPower = parcel.readLong(),
                featureStatus = if (parcel.readInt() == 0) null else parcelableCreator<DeviceFeatureStatus>().createFromParcel(
                    parcel
                ),
                modbusAddr = parcel.readInt(),
                mqttTopic = parcel.readString()
            )
        }

        /**
         * Supplies an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<DeviceHomeData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceHomeData> = Creator()
    }
}
