/*
 * Carries one installation record (customer, address, device and setup-step fields) and flattens
 * it into an Android Parcel so it can be passed between components. writeToParcel writes the
 * fields in constructor order, and the CREATOR companion reads them back in exactly that order.
 * Each nullable Int, the steps list and the single step is preceded by a 0/1 presence flag. Step
 * entries are written and read by DeviceSetStepsBean's own writeToParcel and CREATOR, so a change
 * to either side's order must be mirrored on the other.
 */
package net.talritor.bluetticloud.ui.installer.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * createFromParcel rebuilds the object by position, so adding, removing or reordering a
 * constructor parameter also requires matching edits in writeToParcel and createFromParcel.
 */
data class InstallmentDetail(
    var zipCode: String?,
    var address: String?,
    var customerAddress: String?,
    var activeStep: String?,
    var steps: List<DeviceSetStepsBean>?,
    var phoneCallCode: String?,
    var installationDate: String?,
    val cityId: Int?,
    val deviceImg: String?,
    var provinceId: Int?,
    var countryId: Int?,
    var customerName: String?,
    var cityName: String?,
    var phone: String?,
    var countryCode: String?,
    var street: String?,
    val model: String?,
    var countryName: String?,
    val id: String?,
    var provinceName: String?,
    var sn: String?,
    var email: String?,
    val status: String?,
    var step: DeviceSetStepsBean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(zipCode)
        parcel.writeString(address)
        parcel.writeString(customerAddress)
        parcel.writeString(activeStep)
        // steps is a var, so it is copied to a local before the null check to allow a smart cast.
        // A two-item list writes 1, then 2, then the two step records; null writes only 0.
        val listTemp = steps
        if (listTemp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(listTemp.size)
            for (item in listTemp) {
                item.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(phoneCallCode)
        parcel.writeString(installationDate)
        // cityId is a val and smart-casts after the null check, while the var provinceId and
        // countryId below are unwrapped with !!.
        if (cityId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cityId)
        }
        parcel.writeString(deviceImg)
        if (provinceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(provinceId!!)
        }

        if (countryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(countryId!!)
        }

        parcel.writeString(customerName)
        parcel.writeString(cityName)
        parcel.writeString(phone)
        parcel.writeString(countryCode)
        parcel.writeString(street)
        parcel.writeString(model)
        parcel.writeString(countryName)
        parcel.writeString(id)
        parcel.writeString(provinceName)
        parcel.writeString(sn)
        parcel.writeString(email)
        parcel.writeString(status)
        // The presence flag comes first, and a flag of 1 is followed by the step's own fields,
        // which are the last data in the parcel.
        if (this.step == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            this.step?.writeToParcel(parcel,flags)
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InstallmentDetail> {
        override fun createFromParcel(parcel: Parcel): InstallmentDetail {
            val zipCode = parcel.readString()
            val address = parcel.readString()
            val customerAddress = parcel.readString()
            val activeStep = parcel.readString()
            var steps:ArrayList<DeviceSetStepsBean>? = null
            // A flag of 0 leaves steps null, which stays distinct from an empty list: a present
            // empty list is written as 1 then 0 and is read back as an empty ArrayList.
            if(parcel.readInt()!=0){
                val listTemp = parcel.readInt()
                // The capacity is preset to the stored count, and that count must match the number
                // of step records that follow.
                steps= ArrayList(listTemp)
                for(i in 0 until listTemp){
                    steps.add(DeviceSetStepsBean.CREATOR.createFromParcel(parcel))
                }
            }

            val phoneCallCode = parcel.readString()
            val installationDate = parcel.readString()
            // The flag is read before the value, so a null consumes one Int and a present id
            // consumes two.
            val cityId =  if(parcel.readInt() == 0) null else parcel.readInt()

            val deviceImg = parcel.readString()

            val provinceId = if(parcel.readInt() == 0) null else parcel.readInt()
            val countryId =  if(parcel.readInt() == 0) null else parcel.readInt()
            val customerName = parcel.readString()
            val cityName = parcel.readString()
            val phone = parcel.readString()
            val countryCode = parcel.readString()
            val street = parcel.readString()
            val model = parcel.readString()
            val countryName = parcel.readString()
            val id = parcel.readString()
            val provinceName = parcel.readString()
            val sn = parcel.readString()
            val email = parcel.readString()
            val status = parcel.readString()
            // The step is read last, matching its position in writeToParcel.
            val setp = if(parcel.readInt() == 0) null else DeviceSetStepsBean.CREATOR.createFromParcel(parcel)

            return InstallmentDetail(
                zipCode,
                address,
                customerAddress,
                activeStep,
                steps,
                phoneCallCode,
                installationDate,
                cityId,
                deviceImg,
                provinceId,
                countryId,
                customerName,
                cityName,
                phone,
                countryCode,
                street,
                model,
                countryName,
                id,
                provinceName,
                sn,
                email,
                status,
                setp
            )
        }

        /**
         * The platform calls this to size arrays of this type, and it returns them filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<InstallmentDetail?> {
            return arrayOfNulls(size)
        }
    }
}
