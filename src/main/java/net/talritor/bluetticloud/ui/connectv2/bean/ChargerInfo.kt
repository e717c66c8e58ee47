/*
 * Holds a charger's reported state (identity, DC voltages, current, power, energy-line values and
 * active faults) and passes it between Android components as a Parcelable. writeToParcel and
 * createFromParcel must write and read the fields in exactly the same order, because a Parcel
 * stores values by position with no field names.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

data class ChargerInfo(
    var lastUpdateTime: Long = 0,
    var model: String? = null,
    var sn: String? = null,
    var dcInputVolt: Float = 0f,
    var dcOutputVolt: Float = 0f,
    var dcOutputCurrent: Float = 0f,
    var dcOutputPower: Int = 0,
    var energyLineCarToCharger: Int = 0,
    var energyLineChargerToDevice: Int = 0,
    var batteryTypeInput: Int = 0,
    var fault:MutableList<AlarmFaultInfo> = mutableListOf(),
    var  dcCtrl: Int = 2,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(lastUpdateTime)
            writeString(model)
            writeString(sn)
            writeFloat(dcInputVolt)
            writeFloat(dcOutputVolt)
            writeFloat(dcOutputCurrent)
            writeInt(dcOutputPower)
            writeInt(energyLineCarToCharger)
            writeInt(energyLineChargerToDevice)
            writeInt(batteryTypeInput)
            // The fault count is written first so the reader knows how many AlarmFaultInfo records
            // follow; for example, 2 faults write 2 and then two records.
            writeInt(fault.size)
            fault.forEach {
                it.writeToParcel(this, flags)
            }
            // dcCtrl comes after the fault records, so it is read correctly only once every record
            // has been consumed.
            writeInt(dcCtrl)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargerInfo> {
        override fun createFromParcel(parcel: Parcel): ChargerInfo {
            return ChargerInfo(
                lastUpdateTime = parcel.readLong(),
                model = parcel.readString(),
                sn = parcel.readString(),
                dcInputVolt = parcel.readFloat(),
                dcOutputVolt = parcel.readFloat(),
                dcOutputCurrent = parcel.readFloat(),
                dcOutputPower = parcel.readInt(),
                energyLineCarToCharger = parcel.readInt(),
                energyLineChargerToDevice = parcel.readInt(),
                batteryTypeInput = parcel.readInt(),
                fault = mutableListOf<AlarmFaultInfo>().apply {
                    // The range is built once, so readInt takes the count a single time, and each
                    // fault record is then read in turn.
                    for (i in 0 until parcel.readInt()) {
                        add(AlarmFaultInfo.CREATOR.createFromParcel(parcel))
                    }
                },
                dcCtrl = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ChargerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
