/*
 * Holds a shop's locale, currency, payment and link settings and lets it pass between Android
 * components as a Parcelable or through Java Serializable. writeToParcel and
 * CREATOR.createFromParcel must write and read fields in the same order, because a Parcel carries
 * no field names. The nullable isShowTax needs its own presence marker so that null survives the
 * round trip.
 */
package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ShopInfoBean(
    val shopId: String? = null,
    val countryId: String? = null,
    val currencyCode: String? = null,
    val currencyUnit: String? = null,
    val language: String? = null,
    val amountFormat: Int = 1,
    val level: String? = null,
    var isExists: Boolean = false,
    val url: String? = null,
    val payAppKey: String? = null,
    var tag: String? = null,
    val isShowTax: Boolean? = false,
    val broadcastPictureUrl: String? = null,
    val h5Url: String? = null,
) : Parcelable, Serializable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopId)
        parcel.writeString(countryId)
        parcel.writeString(currencyCode)
        parcel.writeString(currencyUnit)
        parcel.writeString(language)
        parcel.writeInt(amountFormat)
        parcel.writeString(level)
        // Stored as 1 or 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (isExists) 1 else 0)
        parcel.writeString(url)
        parcel.writeString(payAppKey)
        parcel.writeString(tag)
        // The two-int encoding keeps null distinct from false: null writes 0, true writes 1 then
        // 1, and false writes 1 then 0.
        isShowTax?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
        parcel.writeString(broadcastPictureUrl)
        parcel.writeString(h5Url)
    }

    companion object CREATOR : Parcelable.Creator<ShopInfoBean> {
        override fun createFromParcel(parcel: Parcel): ShopInfoBean {
            // The arguments are positional and read in the exact order they were written above, so
            // adding or moving a field means changing both methods.
            return ShopInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShopInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
