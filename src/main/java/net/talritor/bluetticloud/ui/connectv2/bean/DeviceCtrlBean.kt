/*
 * Holds eleven device on/off switch flags as plain integers and passes them between Android
 * components as a Parcelable. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back by position into the constructor, so the two sequences must stay in step or
 * values land in the wrong fields.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceCtrlBean(
    /**
     * 主开关；0：关，1：开
     */
    var powerEnable: Int = 0,
    /**
     * 交流输出开关；0：关，1：开
     */
    var acEnable: Int = 0,
    /**
     * 12V直流输出开关；0：关，1：开
     */
    var dcEnable: Int = 0,
    /**
     * 逆变输出开关；0：关，1：开
     */
    var invEnable: Int = 0,
    /**
     * 并网（上/放电）开关；0：关，1：开
     */
    var gridEnable: Int = 0,
    /**
     * 光伏充电开关；0：关，1：开
     */
    var pvEnable: Int = 0,
    /**
     * 并网上电开关；0：关，1：开
     */
    var feedbackEnable: Int = 0,
    /**
     * 电表开关；0：关，1：开
     */
    var meterEnable: Int = 0,
    /**
     * LED灯；0：关，1：开
     */
    var ledEnable: Int = 0,
    /**
     * ECO模式；0：关，1：开
     */
    var ecoEnable: Int = 0,
    /**
     * 超级适配器开关
     */
    var superPowerEnable: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceCtrlBean> = object : Parcelable.Creator<DeviceCtrlBean> {
            override fun createFromParcel(`in`: Parcel): DeviceCtrlBean {
                // Each readInt fills the next constructor parameter by position, so adding a field
                // means appending a read here and a matching write at the same place in
                // writeToParcel.
                return DeviceCtrlBean(
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt(),
                    `in`.readInt()
                )
            }

            // Returns an array of nulls of the requested size for the Creator contract.
            override fun newArray(size: Int): Array<DeviceCtrlBean?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order sets the parcel layout, with powerEnable first and superPowerEnable
        // eleventh.
        parcel.writeInt(this.powerEnable)
        parcel.writeInt(this.acEnable)
        parcel.writeInt(this.dcEnable)
        parcel.writeInt(this.invEnable)
        parcel.writeInt(this.gridEnable)
        parcel.writeInt(this.pvEnable)
        parcel.writeInt(this.feedbackEnable)
        parcel.writeInt(this.meterEnable)
        parcel.writeInt(this.ledEnable)
        parcel.writeInt(this.ecoEnable)
        parcel.writeInt(this.superPowerEnable)
    }
}
