/*
 * Carries optional extension settings, each nullable, and parcels them by hand. The nullable Int
 * and Map are preceded by an int flag, 1 for present and 0 for absent, while the list relies on
 * writeStringList's own null marker. createFromParcel reads in exactly the write order: flag and
 * number, list, then flag, size and key/value pairs.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

data class DeviceExtendFieldBean(
    var packsPresetNum:Int? = null,
    var smartSocketSettings:List<String>? = null,
    var componentNames:Map<String,String>? = null
):Parcelable{
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // packsPresetNum
        packsPresetNum?.let {
            parcel.writeInt(1) // 标记非空
            parcel.writeInt(it)
        } ?: parcel.writeInt(0) // 标记空值

        // smartSocketSettings
        parcel.writeStringList(smartSocketSettings)

        // componentNames
        componentNames?.let {
            parcel.writeInt(1) // 标记非空
            // The size goes before the pairs so the reader knows how many pairs follow; {"a":"x"}
            // writes 1, 1, "a", "x".
            parcel.writeInt(it.size) // 写入 Map 大小
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeString(value)
            }
        } ?: parcel.writeInt(0) // 标记空值
    }

    class Creator : Parcelable.Creator<DeviceExtendFieldBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): DeviceExtendFieldBean {
            // packsPresetNum
            val packsPresetNum = if (parcel.readInt() != 0) parcel.readInt() else null

            // smartSocketSettings
            val smartSocketSettings = parcel.createStringArrayList()

            // componentNames
            val componentNames = if (parcel.readInt() != 0) {
                val componentNamesSize = parcel.readInt()
                // LinkedHashMap keeps the pairs in the order they were read.
                LinkedHashMap<String?, String?>(componentNamesSize).apply {
                    repeat(componentNamesSize) {
                        // The key argument is evaluated before the value, matching the
                        // key-then-value write order.
                        this[parcel.readString()] = parcel.readString()
                    }
                }
            } else null

            return DeviceExtendFieldBean(packsPresetNum, smartSocketSettings, componentNames as Map<String, String>?)
        }

        override fun newArray(size: Int): Array<DeviceExtendFieldBean?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceExtendFieldBean> = Creator()
    }
}
