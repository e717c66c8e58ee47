/*
 * Holds one snapshot of a DC-DC unit's readings, status words, fault records and software info,
 * and moves it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order before passing them
 * to the constructor by position. Nested AlarmFaultInfo records are written by their own
 * writeToParcel and read back through AlarmFaultInfo.CREATOR, so both classes' formats must stay
 * matched. Adding, removing or retyping a field means changing the writer, the reader and the
 * constructor call together.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

/**
 * As a data class, equals, hashCode and copy cover every constructor property; since all are var,
 * changing one after the object is stored in a hashed collection changes its hash. dcCtrl is the
 * only field whose default is 2 rather than zero or null.
 */
data class DCDCInfo (
    var lastUpdateTime: Long = 0,
    var model: String? = null,
    var sn: String? = null,
    var dcInputVolt: Float = 0f,        //V   输入电压
    var dcOutputVolt: Float = 0f,       //V   输出电压
    var dcOutputCurrent: Float = 0f,    //A   输出电流
    var dcOutputPower: Int = 0,         //W  输出功率
    var energyLineCarToCharger: Int = 0,
    var energyLineChargerToDevice: Int = 0,
    var dcInputStatus1: Int = 0,
    var dcInputStatus2: Int = 0,
    var dcOutputStatus1: Int = 0,
    var dcOutputStatus2: Int = 0,
    var batteryTypeInput: Int = 0,
    var charger1Fault: MutableList<AlarmFaultInfo> = mutableListOf(),
    var dcdcFault: AlarmFaultInfo? = null,
    var dcdcProtection: AlarmFaultInfo? = null,
    var workingMode: Int = 0,
    var dcInputPowerTotal: Long = 0,
    var dcOutputPowerTotal: Long = 0,
    var dc1Voltage: Int = 0,
    var dc1Current: Long = 0,
    var dc1Power: Int = 0,
    var dc2Voltage: Int = 0,
    var dc2Current: Long = 0,
    var dc2Power: Int = 0,
    var dc3Voltage: Int = 0,
    var dc3Current: Long = 0,
    var dc3Power: Int = 0,
    var softwareType: Int = 0,
    var softwareVer: Long = 0,
    var dcCtrl: Int = 2
) : Parcelable {    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(lastUpdateTime)
            // writeString accepts null and readString returns null for it, so nullable model and
            // sn survive the round trip.
            writeString(model)
            writeString(sn)
            writeFloat(dcInputVolt)
            writeFloat(dcOutputVolt)
            writeFloat(dcOutputCurrent)
            writeInt(dcOutputPower)
            writeInt(energyLineCarToCharger)
            writeInt(energyLineChargerToDevice)
            writeInt(dcInputStatus1)
            writeInt(dcInputStatus2)
            writeInt(dcOutputStatus1)
            writeInt(dcOutputStatus2)
            writeInt(batteryTypeInput)

            // The list is written as its element count followed by each element, so an empty list
            // writes only a 0 and the reader knows how many records to consume.
            writeInt(charger1Fault.size)
            charger1Fault.forEach {
                it.writeToParcel(this, flags)
            }
            // A 0/1 presence flag comes before each nullable fault record: null writes just 0,
            // while a value writes 1 followed by the record, which keeps the reader aligned.
            if (dcdcFault == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The !! is needed because a mutable property cannot be smart-cast after the null
                // check.
                dcdcFault!!.writeToParcel(this, flags)
            }
            if (dcdcProtection == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dcdcProtection!!.writeToParcel(this, flags)
            }
            writeInt(workingMode)
            writeLong(dcInputPowerTotal)
            writeLong(dcOutputPowerTotal)
            writeInt(dc1Voltage)
            writeLong(dc1Current)
            writeInt(dc1Power)
            writeInt(dc2Voltage)
            writeLong(dc2Current)
            writeInt(dc2Power)
            writeInt(dc3Voltage)
            writeLong(dc3Current)
            writeInt(dc3Power)
            writeInt(softwareType)
            writeLong(softwareVer)

            writeInt(dcCtrl)
        }
    }
    
    /**
     * Rebuilds a DCDCInfo by reading the values in exactly the order writeToParcel wrote them; a
     * mismatch shifts every later read.
     */
    class Creator : Parcelable.Creator<DCDCInfo> {
        override fun createFromParcel(parcel: Parcel): DCDCInfo {
            val lastUpdateTime = parcel.readLong()
            val model = parcel.readString()
            val sn = parcel.readString()
            val dcInputVolt = parcel.readFloat()
            val dcOutputVolt = parcel.readFloat()
            val dcOutputCurrent = parcel.readFloat()
            val dcOutputPower = parcel.readInt()
            val energyLineCarToCharger = parcel.readInt()
            val energyLineChargerToDevice = parcel.readInt()
            val dcInputStatus1 = parcel.readInt()
            val dcInputStatus2 = parcel.readInt()
            val dcOutputStatus1 = parcel.readInt()
            val dcOutputStatus2 = parcel.readInt()
            val batteryTypeInput = parcel.readInt()
            
            val charger1FaultSize = parcel.readInt()
            // The capacity is set from the written count; the ArrayList is passed where a
            // MutableList is expected.
            val charger1Fault = ArrayList<AlarmFaultInfo>(charger1FaultSize)
            for (i in 0 until charger1FaultSize) {
                charger1Fault.add(AlarmFaultInfo.CREATOR.createFromParcel(parcel))
            }
            
            // Any flag other than 0 is treated as present, so a record is read.
            val dcdcFault =
                if (parcel.readInt() == 0) null else AlarmFaultInfo.CREATOR.createFromParcel(parcel)
            val dcdcProtection =
                if (parcel.readInt() == 0) null else AlarmFaultInfo.CREATOR.createFromParcel(parcel)
            val workingMode = parcel.readInt()
            val dcInputPowerTotal = parcel.readLong()
            val dcOutputPowerTotal = parcel.readLong()
            val dc1Voltage = parcel.readInt()
            val dc1Current = parcel.readLong()
            val dc1Power = parcel.readInt()
            val dc2Voltage = parcel.readInt()
            val dc2Current = parcel.readLong()
            val dc2Power = parcel.readInt()
            val dc3Voltage = parcel.readInt()
            val dc3Current = parcel.readLong()
            val dc3Power = parcel.readInt()
            val softwareType = parcel.readInt()
            val softwareVer = parcel.readLong()
            val dcCtrl = parcel.readInt()
            // The arguments are positional and must follow the constructor's property order.
            return DCDCInfo(
                lastUpdateTime, model, sn, dcInputVolt, dcOutputVolt, dcOutputCurrent,
                dcOutputPower, energyLineCarToCharger, energyLineChargerToDevice, dcInputStatus1,
                dcInputStatus2, dcOutputStatus1, dcOutputStatus2, batteryTypeInput, charger1Fault,
                dcdcFault, dcdcProtection, workingMode, dcInputPowerTotal, dcOutputPowerTotal,
                dc1Voltage, dc1Current, dc1Power, dc2Voltage, dc2Current, dc2Power, dc3Voltage,
                dc3Current, dc3Power, softwareType, softwareVer, dcCtrl
            )
        }
        
        /**
         * Gives an array of nulls of the requested length, as the Parcelable.Creator contract
         * expects for array unparceling.
         */
        override fun newArray(size: Int): Array<DCDCInfo?> {
            return arrayOfNulls(size)
        }
    }
    
    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    override fun describeContents() = 0
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DCDCInfo> = Creator()
    }
}
