/*
 * Holds the protection limits for one AT1Porn phase, plus a load name and a register address, and
 * makes them Parcelable so they can be written to and rebuilt from an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order: the
 * optional enum, eleven ints from phase to powerULP, loadName, then regAddr.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import android.os.Parcel
import android.os.Parcelable

import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn

data class AT1ProtectItem(
    var porn: AT1Porn? = null,
    var phase: Int = 0,
    var ovp: Int = 0,
    var uvp: Int = 0,
    var ofp: Int = 0,
    var ufp: Int = 0,
    var ocp: Int = 0,
    var otp: Int = 0,
    var opp: Int = 0,
    var upp: Int = 0,
    var powerOLP: Int = 0,
    var powerULP: Int = 0,
    var loadName: String? = null,
    var regAddr: Int = 0,
    ) : Parcelable{
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1/0 flag marks whether the enum name follows
        porn?.let {
            parcel.writeInt(1)
            // The constant's name is written rather than its ordinal, so the reader rebuilds it
            // with AT1Porn.valueOf, which throws if no constant has that name.
            parcel.writeString(porn?.name)
        }?: let {
            parcel.writeInt(0)
        }

        parcel.writeInt(phase)
        parcel.writeInt(ovp)
        parcel.writeInt(uvp)
        parcel.writeInt(ofp)
        parcel.writeInt(ufp)
        parcel.writeInt(ocp)
        parcel.writeInt(otp)
        parcel.writeInt(opp)
        parcel.writeInt(upp)
        parcel.writeInt(powerOLP)
        parcel.writeInt(powerULP)
        parcel.writeString(loadName)
        parcel.writeInt(regAddr)
    }

    companion object CREATOR : Parcelable.Creator<AT1ProtectItem> {
        override fun createFromParcel(parcel: Parcel): AT1ProtectItem {
            // Kotlin evaluates constructor arguments left to right, so these reads follow the
            // write order; adding a field in only one of the two methods shifts every later value.
            return AT1ProtectItem(
                if (parcel.readInt() == 0) null else AT1Porn.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AT1ProtectItem?> {
            return arrayOfNulls(size)
        }
    }
}
