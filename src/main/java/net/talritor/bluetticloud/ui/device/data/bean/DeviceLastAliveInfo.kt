/*
 * Holds a device's last reported status (switches, power flows, line and icon values, daily energy
 * strings and a timestamp) and lets it pass between Android components as a Parcelable.
 * writeToParcel flattens the fields in constructor order, and CREATOR.createFromParcel reads them
 * back positionally in that same order. Both methods therefore have to be changed together
 * whenever a field is added, removed or reordered. iotSession is written behind a presence flag so
 * that a null state survives the round trip.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * allFieldIsNull has no default, so every caller must pass it; batterySoc is the only mutable
 * field.
 */
data class DeviceLastAliveInfo(
    val allFieldIsNull: Boolean,
    var batterySoc: Int = 0,        // Battery Charge
    val pvSwitch: Int = 0,  // Solar On/Off
    val gridSwitch: Int = 0,  // Grid On/Off
    val dcSwitch: Int = 0,  // DC On/Off
    val acSwitch: Int = 0,  // AC On/Off
    val iotSession: DeviceState? = DeviceState.Offline,  // connection status
    val powerAcOut: Float = 0f,  // AC output
    val powerDcOut: Float = 0f,  // DC output
    val powerFeedBack: Int = 0,          // Watts feed to grid
    val powerGridIn: Int = 0,      // Watts from grid
    val powerPvIn: Int = 0,        // Watts from solar
    val pv_line:Int = 0,    // Line connected to solar panel
    val grid_line:Int = 0,  // Line connected to grid
    val feedback_line:Int = 0,
    val dc_line:Int = 0,
    val ac_line:Int = 0,
    val ac_icon:Int = 0,
    val dc_icon:Int = 0,
    val pv_icon:Int = 0,
    val grid_icon:Int = 0,
    val acDailyEnergy: String? = null,
    val feedDailyEnergy: String? = null,
    val timestamp: String? = null
) : Parcelable{

    override fun describeContents(): Int {
        // 对象中没有文件描述符，返回 0
        return 0
    }

    /**
     * The write sequence is the wire format: six ints, the flagged iotSession, two floats, twelve
     * ints and three strings, matching createFromParcel read for read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // 将给定的boolean值写入parcel
        out.writeInt(if(allFieldIsNull) 1 else 0)
        // Battery Charge
        // 将一个整型数写入当前Parcel
        out.writeInt(batterySoc)
        // 将一个整型数写入当前Parcel
        out.writeInt(pvSwitch)
        // 将一个整型数写入当前Parcel
        out.writeInt(gridSwitch)
        // 将一个整型数写入当前Parcel
        out.writeInt(dcSwitch)
        // 将一个整型数写入当前Parcel
        out.writeInt(acSwitch)
        // connection status: 0 表示为空，1 后跟枚举名
        if (iotSession == null) {
            // Flag 0 is written with no string after it, so the reader returns null without
            // calling readString.
            out.writeInt(0)
        } else {
            // For example, Offline goes out as 1 then "Offline"; DeviceState.valueOf on the
            // reading side needs the name to match a constant exactly.
            out.writeInt(1)
            // 将一个字符串写入Parcel
            out.writeString(iotSession.name)
        }
        // 将一个float浮点值写入Parcel对象
        out.writeFloat(powerAcOut)
        // 将一个float浮点值写入Parcel对象
        out.writeFloat(powerDcOut)
        // 将一个整型数写入当前Parcel
        out.writeInt(powerFeedBack)
        // 将一个整型数写入当前Parcel
        out.writeInt(powerGridIn)
        // 将一个整型数写入当前Parcel
        out.writeInt(powerPvIn)
        // Line connected to solar panel
        // 将一个整型数写入当前Parcel
        out.writeInt(pv_line)
        // Line connected to grid
        // 将一个整型数写入当前Parcel
        out.writeInt(grid_line)
        // 将一个整型数写入当前Parcel
        out.writeInt(feedback_line)
        // 将一个整型数写入当前Parcel
        out.writeInt(dc_line)
        // 将一个整型数写入当前Parcel
        out.writeInt(ac_line)
        // 将一个整型数写入当前Parcel
        out.writeInt(ac_icon)
        // 将一个整型数写入当前Parcel
        out.writeInt(dc_icon)
        // 将一个整型数写入当前Parcel
        out.writeInt(pv_icon)
        // 将一个整型数写入当前Parcel
        out.writeInt(grid_icon)
        // 将一个字符串写入Parcel
        out.writeString(acDailyEnergy)
        // These strings may be null; readString gives null back for them.
        out.writeString(feedDailyEnergy)
        out.writeString(timestamp)
    }

    companion object CREATOR : Parcelable.Creator<DeviceLastAliveInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceLastAliveInfo {
            // Arguments are positional, so one read out of order shifts every later value into the
            // wrong field.
            return DeviceLastAliveInfo(
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if(parcel.readInt() == 0) null else DeviceState.valueOf(parcel.readString()!!),
                parcel.readFloat(),
                parcel.readFloat(),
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
                // 读出的结果可能为null
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework uses this to size arrays before filling them with unparcelled items.
         */
        override fun newArray(size: Int): Array<DeviceLastAliveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
