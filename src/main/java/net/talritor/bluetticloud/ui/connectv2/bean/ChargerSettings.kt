/*
 * Holds four integer charger settings, including dcCtrl and silentModeCtrl, and passes them
 * between Android components as a Parcelable.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

data class ChargerSettings(var dcCtrl: Int = 2, var silentModeCtrl: Int = 2, var dcOutputVolt: Int = 0, var selfAdaptionEnable: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // The write order must match the read order in createFromParcel, because the fields
            // are stored by position only.
            writeInt(dcCtrl)
            writeInt(silentModeCtrl)
            writeInt(dcOutputVolt)
            writeInt(selfAdaptionEnable)
        }
    }

    companion object CREATOR : Parcelable.Creator<ChargerSettings> {
        override fun createFromParcel(parcel: Parcel): ChargerSettings {
            return ChargerSettings(
                dcCtrl = parcel.readInt(),
                silentModeCtrl = parcel.readInt(),
                dcOutputVolt = parcel.readInt(),
                selfAdaptionEnable = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<ChargerSettings?> {
            return arrayOfNulls(size)
        }
    }

}
