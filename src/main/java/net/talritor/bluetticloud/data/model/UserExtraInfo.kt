/*
 * Holds a user's regional, pricing and display settings and passes them between Android components
 * as a Parcel, with Serializable as a second route. writeToParcel writes the fields in a fixed
 * order, and CREATOR.createFromParcel reads them back in exactly that order, so the two must
 * change together. The nested ShippingCountry, UserElectricPrice and CommKeyValue values write and
 * read their own sections at their place in that sequence.
 */
package net.talritor.bluetticloud.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import java.io.Serializable

data class UserExtraInfo(

    var shippingCountry: ShippingCountry,
    val countryId: String,
    val countryName: String,
    var timeZone: String?,
    var temperatureUnit: String?,
    var currency: String?,
    var electricPrice: UserElectricPrice?,
    var emissionRate: String?,
    var enableWeatherWidget: Boolean = false,
    var energyDataAuth: Boolean = true,
    var enableEnergyDataReport: CommKeyValue<Boolean, String>
) : Parcelable, Serializable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            shippingCountry.writeToParcel(this, flags)
            writeString(countryId)
            writeString(countryName)
            writeString(timeZone)
            writeString(temperatureUnit)
            writeString(currency)
            // An int marker comes before the optional price: 0 means null and nothing more is
            // written, while 1 means the price's fields follow. createFromParcel reads this marker
            // first to decide whether to parse a price.
            if (electricPrice == null) {
                writeInt(0)
            }else{
                writeInt(1)
                electricPrice!!.writeToParcel(this, flags)
            }
            writeString(emissionRate)
            // Booleans are stored as 1 or 0, and on reading any nonzero int becomes true.
            writeInt(if (enableWeatherWidget) 1 else 0)
            writeInt(if (energyDataAuth) 1 else 0)
            enableEnergyDataReport.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserExtraInfo> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserExtraInfo {
            return UserExtraInfo(
                shippingCountry = ShippingCountry.CREATOR.createFromParcel(parcel),
                countryId = parcel.readString()!!,
                countryName = parcel.readString()!!,
                timeZone = parcel.readString(),
                temperatureUnit = parcel.readString(),
                currency = parcel.readString(),
                electricPrice = if (parcel.readInt() == 0) null else parcelableCreator<UserElectricPrice>().createFromParcel(parcel),
                emissionRate = parcel.readString(),
                enableWeatherWidget = parcel.readInt() != 0,
                energyDataAuth = parcel.readInt() != 0,
                enableEnergyDataReport = parcelableCreator<CommKeyValue<*, *>>().createFromParcel(parcel) as CommKeyValue<Boolean, String>
            )
        }

        override fun newArray(size: Int): Array<UserExtraInfo?> {
            return arrayOfNulls(size)
        }
    }
}
