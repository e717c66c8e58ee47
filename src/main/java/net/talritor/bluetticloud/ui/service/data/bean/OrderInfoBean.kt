/*
 * Holds one order's address, contact, goods and audit fields in a data class that Android can pass
 * between components through a Parcel. writeToParcel writes the fields in constructor order. The
 * nested Creator rebuilds an instance by reading them back in that same order, so both sides must
 * change together. CREATOR exposes that Creator under the name the Parcelable framework looks for.
 */
package net.talritor.bluetticloud.ui.service.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Every field except quantity is non-null, so a parceled instance holds nineteen strings, then the
 * quantity flag, then one more string for userName.
 */
data class OrderInfoBean(
    val address: String,
    val addressFormat: String,
    val cityName: String,
    val countryName: String,
    val creBy: String,
    val creTime: String,
    val email: String,
    val geoNameId: String,
    val goodsName: String,
    val id: String,
    val modBy: String,
    val modTime: String,
    val model: String,
    val orderChannel: String,
    val orderDate: String,
    val orderNumber: String,
    val phone: String,
    val postCode: String,
    val provinceName: String,
    val quantity: Int?,
    val userName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(addressFormat)
        parcel.writeString(cityName)
        parcel.writeString(countryName)
        parcel.writeString(creBy)
        parcel.writeString(creTime)
        parcel.writeString(email)
        parcel.writeString(geoNameId)
        parcel.writeString(goodsName)
        parcel.writeString(id)
        parcel.writeString(modBy)
        parcel.writeString(modTime)
        parcel.writeString(model)
        parcel.writeString(orderChannel)
        parcel.writeString(orderDate)
        parcel.writeString(orderNumber)
        parcel.writeString(phone)
        parcel.writeString(postCode)
        parcel.writeString(provinceName)
        // Nullable quantity: a presence flag followed by the value
        if (quantity == null) {
            // A quantity of 5 is written as the ints 1 then 5, while null writes only 0, so the
            // reader must check the flag before reading a value.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(quantity)
        }
        parcel.writeString(userName)
    }

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<OrderInfoBean> {
        override fun createFromParcel(parcel: Parcel): OrderInfoBean {
            // Arguments are positional and must follow the write order exactly. A null string read
            // hits !! and throws NullPointerException, and a flag of 0 gives a null quantity
            // without reading a value int.
            return OrderInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Slots start null and are filled when the framework unparcels an array of these beans.
         */
        override fun newArray(size: Int): Array<OrderInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderInfoBean> = Creator()
    }
}
