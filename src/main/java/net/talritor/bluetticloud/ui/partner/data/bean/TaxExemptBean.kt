/*
 * Holds a tax-exempt record with country, merchant, file and area data, and writes it to an
 * Android Parcel by hand. writeToParcel emits fields in a fixed order, with each list preceded by
 * its size and each element written by its own writeToParcel. CREATOR.createFromParcel reads them
 * back in exactly that order and rebuilds the FileBean and TaxExemptAreaBO items through their
 * creators. Any change to a field's order or type must be made in both methods, or every later
 * read goes out of step.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TaxExemptBean (
    val countryId: Int,
    val countryName: String?,
    val creBy: String,
    val fileList: List<FileBean>,
    val id: String,
    val merchantName: String,
    val merchantNo: String,
    val principalCode: String,
    val reason: String?,
    val taxExemptAreaBOList: List<TaxExemptAreaBO>,
    val taxExemptStatus: Int,
    val taxExemptStatusMessage: String,
    val taxExemptType: Int,
    var isShow:Boolean,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(countryId)
        dest.writeString(countryName)
        dest.writeString(creBy)
        // 列表先写长度，再逐个写入元素
        dest.writeInt(fileList.size)
        for (i in fileList) {
            i.writeToParcel(dest,flags)
        }
        dest.writeString(id)
        dest.writeString(merchantName)
        dest.writeString(merchantNo)
        dest.writeString(principalCode)
        dest.writeString(reason)
        dest.writeInt(taxExemptAreaBOList.size)
        for (k in taxExemptAreaBOList) {
            k.writeToParcel(dest,flags)
        }
        dest.writeInt(taxExemptStatus)
        dest.writeString(taxExemptStatusMessage)
        dest.writeInt(taxExemptType)
        // Parcel has no Boolean write here, so isShow is stored as 1 or 0 and read back as isShow
        // != 0.
        dest.writeInt(if (isShow) 1 else 0)
    }

    /**
     * A companion object named CREATOR gives the class the static CREATOR field that Android looks
     * up to unparcel it.
     */
    companion object CREATOR : Parcelable.Creator<TaxExemptBean> {
        override fun createFromParcel(parcel: Parcel): TaxExemptBean {

            val countryId = parcel.readInt()
            val countryName = parcel.readString()
            val creBy = parcel.readString()
            val fileList = mutableListOf<FileBean>()
            // The count written before the list drives the loop: with 2 files, n goes 2, 1, then
            // stops at 0 after two reads.
            var n = parcel.readInt()
            while (n != 0) {
                // parcelableCreator from kotlinx.parcelize supplies FileBean's creator, which must
                // consume exactly the bytes that FileBean.writeToParcel produced.
                fileList.add(parcelableCreator<FileBean>().createFromParcel(parcel))
                n--
            }
            val id = parcel.readString()
            val merchantName = parcel.readString()
            val merchantNo = parcel.readString()
            val principalCode = parcel.readString()
            val reason = parcel.readString()
            val taxExemptAreaBOList = mutableListOf<TaxExemptAreaBO>()
            var i = parcel.readInt()
            while (i != 0) {
                taxExemptAreaBOList.add(TaxExemptAreaBO.CREATOR.createFromParcel(parcel))
                i--
            }
            val taxExemptStatus = parcel.readInt()
            val taxExemptStatusMessage = parcel.readString()
            val taxExemptType = parcel.readInt()
            val isShow = parcel.readInt()

            // Each !! throws NullPointerException if that string was read back as null;
            // countryName and reason stay nullable and pass through unchanged.
            return TaxExemptBean(
                countryId,
                countryName,
                creBy!!,
                fileList,
                id!!,
                merchantName!!,
                merchantNo!!,
                principalCode!!,
                reason,
                taxExemptAreaBOList,
                taxExemptStatus,
                taxExemptStatusMessage!!,
                taxExemptType,
                isShow!=0
            )
        }

        override fun newArray(size: Int): Array<TaxExemptBean?> {
            return arrayOfNulls(size)
        }
    }
}
