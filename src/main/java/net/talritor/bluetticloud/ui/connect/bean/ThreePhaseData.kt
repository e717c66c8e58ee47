/*
 * Holds one snapshot of three-phase inverter, load and grid readings and makes it Parcelable.
 * writeToParcel writes the nine fields in declaration order, and CREATOR reads them back in the
 * same order into the primary constructor, so adding, removing or reordering a field needs
 * matching edits in both places.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 三相数据
 */
data class ThreePhaseData(
    var inverterOperatingStatus: Int = 0,//运行状态 0:待机，1:准备，2:关闭，3:逆变并网，4:逆变脱网，5:旁路，6:充电
    var inverterOutputVoltage: Int = 0,//逆变三相输出电压
    var inverterOutputCurrent: Float = 0f,//逆变三相输出电流
    var inverterOutputPower: Int = 0,//逆变三相输出功率
    var loadCurrent: Float = 0f,//负载三相电流
    var loadPower: Int = 0,//负载三相功率
    var gridVoltage: Int = 0,//电网三相电压
    var gridCurrent: Float = 0f,//电网三相电流
    var gridPower: Int = 0//电网三相功率
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ThreePhaseData> {
        override fun createFromParcel(parcel: Parcel): ThreePhaseData {
            // Reads are positional, ints and floats in the exact order writeToParcel wrote them; a
            // mismatch shifts values into the wrong fields.
            return ThreePhaseData(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ThreePhaseData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcelled content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(inverterOperatingStatus)
        parcel.writeInt(inverterOutputVoltage)
        parcel.writeFloat(inverterOutputCurrent)
        parcel.writeInt(inverterOutputPower)
        parcel.writeFloat(loadCurrent)
        parcel.writeInt(loadPower)
        parcel.writeInt(gridVoltage)
        parcel.writeFloat(gridCurrent)
        parcel.writeInt(gridPower)
    }
}
