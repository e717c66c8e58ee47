/*
 * Describes one BMU: its id, model, serial, software version, fault flag and faults, cell and NTC
 * counts with first indices, and an optional MQTT topic. writeToParcel and
 * Creator.createFromParcel must use exactly the same field order, because a mismatch shifts every
 * later field.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo

/**
 * BMU item
 * @property cellCnt 电池串联个数
 * @property cellIndex 第一个电池index
 * @property ntcCnt ntc个数
 * @property ntcIndex 第一个ntc index
 * @property mqttTopic mqtt topic
 */
data class PackBMUItem(
    var bmuId: Int = 0,
    var model: String = "",
    var sn: String = "",
    var softwareVersion: Long = 0,
    var faultFlag: Int = 0,
    val fault: MutableList<AlarmFaultInfo> = mutableListOf(),
    var cellCnt: Int = 0,
    var cellIndex: Int = 0,
    var ntcCnt: Int = 0,
    var ntcIndex: Int = 0,
    var mqttTopic: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bmuId)
        // model and sn are written as non-null, and the reader asserts them with !!, so a null
        // written here would throw on read.
        parcel.writeString(model)
        parcel.writeString(sn)
        parcel.writeLong(softwareVersion)
        parcel.writeInt(faultFlag)
        // The count comes before the entries. With a size of 2, the reader takes two
        // AlarmFaultInfo records before it reads cellCnt.
        parcel.writeInt(fault.size)
        fault.forEach { f -> f.writeToParcel(parcel, flags) }
        parcel.writeInt(cellCnt)
        parcel.writeInt(cellIndex)
        parcel.writeInt(ntcCnt)
        parcel.writeInt(ntcIndex)
        // mqttTopic is the only nullable field; writeString accepts null and readString returns
        // it.
        parcel.writeString(mqttTopic)
    }

    class Creator : Parcelable.Creator<PackBMUItem> {
        override fun createFromParcel(parcel: Parcel): PackBMUItem {
            // Named arguments are evaluated in the order they are written, and that order matches
            // the write order above.
            return PackBMUItem(
                bmuId = parcel.readInt(),
                model = parcel.readString()!!,
                sn = parcel.readString()!!,
                softwareVersion = parcel.readLong(),
                faultFlag = parcel.readInt(),
                fault = mutableListOf<AlarmFaultInfo>().apply {
                    repeat(parcel.readInt()) { add(AlarmFaultInfo.CREATOR.createFromParcel(parcel)) }
                },
                cellCnt = parcel.readInt(),
                cellIndex = parcel.readInt(),
                ntcCnt = parcel.readInt(),
                ntcIndex = parcel.readInt(),
                mqttTopic = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PackBMUItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PackBMUItem> = Creator()
    }
}
