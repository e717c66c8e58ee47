/*
 * Holds one alarm or fault entry (name parts, code formats, status, time, level and flags) and
 * makes it Parcelable so Android components can pass it between them. writeToParcel writes the 20
 * fields in a fixed order, and the nested Creator rebuilds the object by reading them back in that
 * same order. The two must be changed together.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable

data class AlarmFaultInfo(
    var number: Int = 0, var nameResId: Int = 0, var name: String? = null,
    var namePrefix: String? = null, var codePrefix: String? = null, var codeFormat: String? = null,
    var pushErrorCode: String? = null, var type: Int = 1, var status: Int = 0,
    var isAlarmOrFault: Boolean = false, var faultTimeFormat: String? = null,
    var faultTime: Long = 0, var mqttTopic: String? = null,
    var itemType: Int = 0, var isLocal: Boolean = false, var number4Count: Int = 0,
    var isSpecial: Boolean = false, var faultLevel: Int = 0, var infoLen: Int = 0, var isProtect: Boolean = false
) : Parcelable {
    /**
     * Returns 0 because only ints, longs and strings are written, and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeInt(nameResId)
        parcel.writeString(name)
        parcel.writeString(namePrefix)
        parcel.writeString(codePrefix)
        parcel.writeString(codeFormat)
        parcel.writeString(pushErrorCode)
        parcel.writeInt(type)
        parcel.writeInt(status)
        // Booleans are written as 1 or 0 and read back as readInt() != 0, so any nonzero value
        // restores true.
        parcel.writeInt(if (isAlarmOrFault) 1 else 0)
        parcel.writeString(faultTimeFormat)
        parcel.writeLong(faultTime)
        parcel.writeString(mqttTopic)
        parcel.writeInt(itemType)
        parcel.writeInt(if (isLocal) 1 else 0)
        parcel.writeInt(number4Count)
        parcel.writeInt(if (isSpecial) 1 else 0)
        parcel.writeInt(faultLevel)
        parcel.writeInt(infoLen)
        parcel.writeInt(if (isProtect) 1 else 0)
    }

    class Creator : Parcelable.Creator<AlarmFaultInfo> {
        override fun createFromParcel(parcel: Parcel): AlarmFaultInfo {
            // The arguments are positional and follow the write order. For example, the tenth read
            // restores isAlarmOrFault. Adding, removing or swapping a field on only one side
            // shifts every later value into the wrong property.
            return AlarmFaultInfo(
                parcel.readInt(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readInt() != 0, parcel.readString(), parcel.readLong(),
                parcel.readString(), parcel.readInt(), parcel.readInt() != 0,
                parcel.readInt(), parcel.readInt() != 0, parcel.readInt(),
                parcel.readInt(), parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AlarmFaultInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlarmFaultInfo> = Creator()
    }
}
