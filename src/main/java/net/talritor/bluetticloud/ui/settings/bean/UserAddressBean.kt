/*
 * Holds one user address record and converts it to and from an Android Parcel. writeToParcel
 * writes every property in declaration order, and the nested Creator reads them back in exactly
 * that order, so the two must be changed together whenever a property is added, removed or
 * reordered. The two nested nullable values are written after an int presence flag, and the
 * extensions map also carries its entry count. The platform finds the Creator through the static
 * CREATOR field.
 */
package net.talritor.bluetticloud.ui.settings.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.common.AddressType

/**
 * As a data class, equality, hashCode and copy cover every constructor property. email has no
 * default, so every construction must pass it. Only uid, addressType, id and the three country
 * fields can be reassigned after construction.
 */
data class UserAddressBean(
    var uid: String? = null,
    var addressType: Int = AddressType.RECEIVER_ADDRESS.code,
    var id: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val cityId: Int = 0,
    val cityName: String? = null,
    val provinceId: Int = 0,
    val provinceName: String? = null,
    var countryId: String? = null,
    var countryCode: String? = null,
    var countryName: String? = null,
    val company: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val nameFormat: String? = null,
    val phone: String? = null,
    val phoneCountry: String? = null,
    val phoneCallCode: String? = null,
    val landline: String? = null,
    val landlineCallCode: String? = null,
    val landlineCountry: String? = null,
    val email: String?,
    val postalCode: String? = null,
    val preferred: Boolean = true,
    val addressFormat: String? = null,
    val addressFormatMap: AddressFormatMap? = null,
    val extensions: Map<String, String>? = null,
) : Parcelable {
    /**
     * Zero means the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go through writeString, which also accepts null. Ints and the Boolean are written as
     * plain ints.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeInt(addressType)
        dest.writeString(id)
        dest.writeString(address1)
        dest.writeString(address2)
        dest.writeInt(cityId)
        dest.writeString(cityName)
        dest.writeInt(provinceId)
        dest.writeString(provinceName)
        dest.writeString(countryId)
        dest.writeString(countryCode)
        dest.writeString(countryName)
        dest.writeString(company)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(middleName)
        dest.writeString(nameFormat)
        dest.writeString(phone)
        dest.writeString(phoneCountry)
        dest.writeString(phoneCallCode)
        dest.writeString(landline)
        dest.writeString(landlineCallCode)
        dest.writeString(landlineCountry)
        dest.writeString(email)
        dest.writeString(postalCode)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        dest.writeInt(if (preferred) 1 else 0)
        dest.writeString(addressFormat)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if(addressFormatMap == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The nested object writes its own fields with the same flags. Its CREATOR must
            // consume exactly these bytes, or every later read shifts.
            addressFormatMap.writeToParcel(dest, flags)
        }
        if(extensions == null) {
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The count comes before the pairs. For example, a two-entry map writes 1, 2, key1,
            // value1, key2, value2.
            dest.writeInt(extensions.size)
            for ((key, value) in extensions) {
                dest.writeString(key)
                dest.writeString(value)
            }
        }
    }

    class Creator : Parcelable.Creator<UserAddressBean> {
        /**
         * Each read must match the type and position of the corresponding write. A mismatch
         * silently misassigns all later fields rather than failing at that spot.
         */
        override fun createFromParcel(parcel: Parcel): UserAddressBean {
            val uid = parcel.readString()
            val addressType = parcel.readInt()
            val id = parcel.readString()
            val address1 = parcel.readString()
            val address2 = parcel.readString()
            val cityId = parcel.readInt()
            val cityName = parcel.readString()
            val provinceId = parcel.readInt()
            val provinceName = parcel.readString()
            val countryId = parcel.readString()
            val countryCode = parcel.readString()
            val countryName = parcel.readString()
            val company = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val middleName = parcel.readString()
            val nameFormat = parcel.readString()
            val phone = parcel.readString()
            val phoneCountry = parcel.readString()
            val phoneCallCode = parcel.readString()
            val landline = parcel.readString()
            val landlineCallCode = parcel.readString()
            val landlineCountry = parcel.readString()
            val email = parcel.readString()
            val postalCode = parcel.readString()
            // Any nonzero int is read as true, mirroring the 1/0 written for preferred.
            val preferred = parcel.readInt() != 0
            val addressFormat = parcel.readString()
            var addressFormatMap : AddressFormatMap? = null
            if(parcel.readInt() != 0){
                // The object is read only when the flag is nonzero. A zero flag leaves
                // addressFormatMap null, so null survives the round trip.
                addressFormatMap = AddressFormatMap.CREATOR.createFromParcel(parcel)
            }
            var map :LinkedHashMap<String?, String?>? = null
            if(parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The count is used as the initial capacity. LinkedHashMap keeps the entries in
                // the order they were written.
                map = LinkedHashMap<String?, String?>(size)
                for (i in 0 until size) {
                    // The key is read before the value because the index expression is evaluated
                    // before the assigned value, matching the key-then-value write order.
                    map[parcel.readString()] = parcel.readString()
                }
            }
            // readString is typed as nullable, so the map is built with nullable types. The cast
            // to Map<String, String> does not check the entries.
            @Suppress("UNCHECKED_CAST")
            return UserAddressBean(
                uid = uid,
                addressType = addressType,
                id = id,
                address1 = address1,
                address2 = address2,
                cityId = cityId,
                cityName = cityName,
                provinceId = provinceId,
                provinceName = provinceName,
                countryId = countryId,
                countryCode = countryCode,
                countryName = countryName,
                company = company,
                firstName = firstName,
                lastName = lastName,
                middleName = middleName,
                nameFormat = nameFormat,
                phone = phone,
                phoneCountry = phoneCountry,
                phoneCallCode = phoneCallCode,
                landline = landline,
                landlineCallCode = landlineCallCode,
                landlineCountry = landlineCountry,
                email = email,
                postalCode = postalCode,
                preferred = preferred,
                addressFormat = addressFormat,
                addressFormatMap = addressFormatMap,
                extensions = map as Map<String, String>?
            )
        }

        /**
         * The platform fills the returned array, so each slot starts as null.
         */
        override fun newArray(size: Int): Array<UserAddressBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserAddressBean> = Creator()
    }
}
