/*
 * Describes one BLE write command and lets it cross Android parcels. writeToParcel and the nested
 * Creator must keep the same field order, because the parcel is read by position; booleans travel
 * as ints 1 or 0.
 */
package net.talritor.lib_ble.bean

import android.os.Parcel
import android.os.Parcelable

data class BleTaskItem(
    var addr: Int,//命令中寄存器地址的值
    var cmd: String,//写入的命令字符串
    var length: Int,//发送成功的字符长度
    var result: StringBuilder? = null,//响应结果
    var isSplitWrite: Boolean = false,//是否分包写入
    var modbusSlaveAddr: Int = 1,//从站地址
    var multipleTopicEnable: Boolean = false,//是否启用多主题
    var mqttTopic: String? = null, //多主题
    var replyTask: Boolean = false //设备应答后才算完成的设置任务
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable mechanism looks
         * up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BleTaskItem> = Creator()
    }

    class Creator : Parcelable.Creator<BleTaskItem> {
        override fun createFromParcel(parcel: Parcel): BleTaskItem {
            // Reads fields in exactly the order writeToParcel wrote them; cmd is asserted
            // non-null, so a null string in that slot throws.
            return BleTaskItem(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readSerializable() as StringBuilder?,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BleTaskItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(addr)
        out.writeString(cmd)
        out.writeInt(length)
        // The StringBuilder goes through Java serialization, so a null result is written and read
        // back as null.
        out.writeSerializable(result)
        out.writeInt(if (isSplitWrite) 1 else 0)
        out.writeInt(modbusSlaveAddr)
        out.writeInt(if (multipleTopicEnable) 1 else 0)
        out.writeString(mqttTopic)
        out.writeInt(if (replyTask) 1 else 0)
    }
}
