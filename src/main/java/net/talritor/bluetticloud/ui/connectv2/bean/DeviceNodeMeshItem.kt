/*
 * Holds one mesh node's address, grouping, status flags, serial number and model, and writes and
 * reads them by hand through Android's Parcelable so the item can be passed between components.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because each value is
 * read back by position.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * @ClassName DeviceNodeMeshItem
 */
@SuppressLint("ParcelCreator")
data class DeviceNodeMeshItem(
    val slaveAddress: Int = 0,//从机地址
    val groupNo: Int = 0,//分组ID
    val parentNo: Int = 0,//上级设备
    val slaveAddressGroup: Int = 0,//从机总数量
    val meshOnline: Int = 1,//离线状态
    val upgrade: Int = 0,//数据升级
    val warning: Int = 0,//告警
    val error: Int = 0,//错误
    val sn: String? = null,//设备sn
    val modelNumber: Int = 0,//型号
    //选择
    var isSelected: Boolean = false

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slaveAddress)
        parcel.writeInt(groupNo)
        parcel.writeInt(parentNo)
        parcel.writeInt(slaveAddressGroup)
        parcel.writeInt(meshOnline)
        parcel.writeInt(upgrade)
        parcel.writeInt(warning)
        parcel.writeInt(error)
        // The serial number is nullable; writeString and readString carry a null through
        // unchanged.
        parcel.writeString(sn)
        parcel.writeInt(modelNumber)
        // The Boolean goes out as an Int; on reading, any nonzero value gives true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DeviceNodeMeshItem> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them; inserting a field on
         * only one side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): DeviceNodeMeshItem {
            return DeviceNodeMeshItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DeviceNodeMeshItem?> {
            return arrayOfNulls(size)
        }
    }

}
