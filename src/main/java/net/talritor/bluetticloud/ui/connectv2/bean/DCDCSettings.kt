/*
 * Holds one DCDCSettings record as thirty integer fields and lets it pass between Android
 * components as a Parcelable. writeToParcel writes every field as an int in declaration order.
 * CREATOR.createFromParcel reads them back by position into the constructor. Both lists must
 * therefore keep the same count and order, so adding, removing or reordering a field means
 * changing both places together.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field is a mutable Int, and as a data class its equals, hashCode and copy cover all
 * thirty. dcCtrl and silentModeCtrl default to 2 and every other field defaults to 0.
 */
data class DCDCSettings(
    var dcCtrl: Int = 2,
    var silentModeCtrl: Int = 2,
    var factorySet: Int = 0, // 出厂设置
    var selfAdaptionEnable: Int = 0,
    var voltSetDC1: Int= 0, // 输出电压1
    var outputCurrentDC1: Int = 0, //输出电流1
    var voltSetDC2: Int = 0, // 输出电压2
    var outputCurrentDC2: Int = 0, // 输出电流2
    var voltSetDC3: Int = 0, // 输出电压3
    var outputCurrentDC3: Int = 0, // 输出电流3
    var voltSet2DC3: Int = 0,
    var chgModeDC1: Int = 0, // 充放电模式1
    var chgModeDC2: Int = 0,  // 充放电模式2
    var chgModeDC3: Int = 0, //  充放电模式3
    var chgModeDC4: Int = 0, // 充放电模式4
    var batteryCapacity: Int = 0, // 电池容量
    var powerDC1: Int = 0, // 功率1
    var powerDC2: Int = 0, // 功率2
    var powerDC3: Int = 0, // 功率3
    var powerDC4: Int = 0, // 功率4
    var powerDC5: Int = 0, // 功率5
    var powerDC6: Int = 0, // 功率6
    var genCheckEnable: Int = 0, // 发电机运行监测
    var genType: Int = 0,
    var priorityChg: Int = 0, // 优先充电
    var rechargeMode: Int = 0, // 回充模式
    var maintenanceFrequency: Int = 0, // 维护频率
    var maintenanceEnable: Int = 0, // 维护使能
    var maintenanceMode: Int = 0, // 维护模式
    var voltageSmart: Int = 0 // 智能电压模式
): Parcelable {
    /**
     * Returns 0 because only plain ints are written, so no file descriptors need flagging.
     */
    override fun describeContents(): Int = 0

    /**
     * flags is not used here. Each call appends exactly 30 ints, which is 120 bytes of payload at
     * 4 bytes per int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(dcCtrl)
        parcel.writeInt(silentModeCtrl)
        parcel.writeInt(factorySet)
        parcel.writeInt(selfAdaptionEnable)
        parcel.writeInt(voltSetDC1)
        parcel.writeInt(outputCurrentDC1)
        parcel.writeInt(voltSetDC2)
        parcel.writeInt(outputCurrentDC2)
        parcel.writeInt(voltSetDC3)
        parcel.writeInt(outputCurrentDC3)
        parcel.writeInt(voltSet2DC3)
        parcel.writeInt(chgModeDC1)
        parcel.writeInt(chgModeDC2)
        parcel.writeInt(chgModeDC3)
        parcel.writeInt(chgModeDC4)
        parcel.writeInt(batteryCapacity)
        parcel.writeInt(powerDC1)
        parcel.writeInt(powerDC2)
        parcel.writeInt(powerDC3)
        parcel.writeInt(powerDC4)
        parcel.writeInt(powerDC5)
        parcel.writeInt(powerDC6)
        parcel.writeInt(genCheckEnable)
        parcel.writeInt(genType)
        parcel.writeInt(priorityChg)
        parcel.writeInt(rechargeMode)
        parcel.writeInt(maintenanceFrequency)
        parcel.writeInt(maintenanceEnable)
        parcel.writeInt(maintenanceMode)
        parcel.writeInt(voltageSmart)
    }

    /**
     * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
     * looks up when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<DCDCSettings> {
        /**
         * Kotlin evaluates the arguments left to right, so the first readInt fills dcCtrl and the
         * thirtieth fills voltageSmart. The parcel must be positioned where writeToParcel began.
         */
        override fun createFromParcel(parcel: Parcel): DCDCSettings =
            DCDCSettings(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<DCDCSettings?> = arrayOfNulls(size)
    }
}
