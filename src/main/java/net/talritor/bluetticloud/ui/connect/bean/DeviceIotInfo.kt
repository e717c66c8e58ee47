/*
 * Holds the state of a device's IoT module: addressing, network, WiFi and cellular status,
 * identifiers, WiFi credentials, alarms, and control and connection status. It is a mutable data
 * class that Android can pass between components as a Parcelable. writeToParcel writes every field
 * in a fixed sequence, and the nested Creator reads them back in exactly that sequence, so any
 * change to one must be mirrored in the other. Lists go out as a count followed by their elements.
 * Nested objects write themselves inline and are rebuilt through their own CREATOR.
 */
package net.talritor.bluetticloud.ui.connect.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * IoT module information of a device.
 *
 * Contains network status, WiFi configuration, connection info,
 * and other IoT-related device data.
 */
data class DeviceIotInfo(
    // Device addressing
    var modbusAddr: Int = 0x01,

    // Network status
    var networkStatus: Int = 0,
    var mqttConnectStatus: Int = 0,
    var updateProgress: Int = 0,
    var upgradeDeviceType: Int = 0,

    // WiFi status
    var wifiSTAStatus: Int = 0,
    var wifiAP: Int = 0,
    var wifiIp: String = "",
    var wifiMac: String = "",

    // Device identification
    var iotModel: String = "",
    var iotSn: String = "",
    var safetyCode: String? = null,
    var iotSoftwareVer: Long = 0L,
    var rfVer: Long = 0L,

    // WiFi configuration
    var wifiName: String = "",
    var wifiPassword: String = "",
    var wifiPsw64LenEnable: Boolean = false,
    var wifiNoPasswordEnable: Boolean = false,

    // Error information
    var errorInfo: List<AlarmFaultInfo> = emptyList(),

    // Network connection info
    var networkRssi: Int = 0,
    var networkConnMode: Int = 0,
    var simOnline: Int = 0,
    var ip4g: String = "",
    var ipEthernet: String = "",
    var lastConnTime: Long = 0L,
    var numberIMEI: String = "",
    var numberIMSI: String = "",
    var numberICCID: String = "",

    // Control status
    var ctrlStatus: IoTCtrlStatus = IoTCtrlStatus(),
    var connStatusInfo: IOTConnInfo = IOTConnInfo(),
    var connInfo: MutableList<Int> = mutableListOf(),

    // Optional identifiers
    var meshId: String? = null,
    var wifiBSSid: String? = null,
    var mqttTopic: String? = null
) : Parcelable {

    /**
     * The order of these writes is the wire format, because createFromParcel reads values back
     * positionally. Inserting, removing or reordering one write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(modbusAddr)
        parcel.writeInt(networkStatus)
        parcel.writeInt(mqttConnectStatus)
        parcel.writeInt(updateProgress)
        parcel.writeInt(upgradeDeviceType)
        parcel.writeInt(wifiSTAStatus)
        parcel.writeInt(wifiAP)
        parcel.writeString(wifiIp)
        parcel.writeString(wifiMac)
        parcel.writeString(iotModel)
        parcel.writeString(iotSn)
        // safetyCode may be null and is written as is. The reader keeps it nullable, whereas the
        // non-null strings are read back with !!.
        parcel.writeString(safetyCode)
        parcel.writeLong(iotSoftwareVer)
        parcel.writeLong(rfVer)
        parcel.writeString(wifiName)
        parcel.writeString(wifiPassword)
        // Booleans travel as ints. The reader treats any nonzero value as true, so true becomes 1
        // and reads back as true.
        parcel.writeInt(if (wifiPsw64LenEnable) 1 else 0)
        parcel.writeInt(if (wifiNoPasswordEnable) 1 else 0)
        // The count tells the reader how many AlarmFaultInfo records follow. An empty list writes
        // only 0, and two alarms write 2 followed by two inline records.
        parcel.writeInt(errorInfo.size)
        errorInfo.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(networkRssi)
        parcel.writeInt(networkConnMode)
        parcel.writeInt(simOnline)
        parcel.writeString(ip4g)
        parcel.writeString(ipEthernet)
        parcel.writeLong(lastConnTime)
        parcel.writeString(numberIMEI)
        parcel.writeString(numberIMSI)
        parcel.writeString(numberICCID)
        // Both nested objects are written inline with no null marker. The reader must therefore
        // call their CREATORs at this exact position.
        ctrlStatus.writeToParcel(parcel, flags)
        connStatusInfo.writeToParcel(parcel, flags)
        // A list such as [3, 7] is written as 2, 3, 7.
        parcel.writeInt(connInfo.size)
        connInfo.forEach { parcel.writeInt(it) }
        parcel.writeString(meshId)
        parcel.writeString(wifiBSSid)
        parcel.writeString(mqttTopic)
    }

    /**
     * Returns 0 because no special contents such as file descriptors are written.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<DeviceIotInfo> {
        /**
         * Kotlin evaluates named arguments in the order they appear at the call site. This keeps
         * each read aligned with the corresponding write, even though the arguments are named.
         */
        override fun createFromParcel(parcel: Parcel): DeviceIotInfo = DeviceIotInfo(
            modbusAddr = parcel.readInt(),
            networkStatus = parcel.readInt(),
            mqttConnectStatus = parcel.readInt(),
            updateProgress = parcel.readInt(),
            upgradeDeviceType = parcel.readInt(),
            wifiSTAStatus = parcel.readInt(),
            wifiAP = parcel.readInt(),
            wifiIp = parcel.readString()!!,
            wifiMac = parcel.readString()!!,
            iotModel = parcel.readString()!!,
            iotSn = parcel.readString()!!,
            safetyCode = parcel.readString(),
            iotSoftwareVer = parcel.readLong(),
            rfVer = parcel.readLong(),
            wifiName = parcel.readString()!!,
            wifiPassword = parcel.readString()!!,
            wifiPsw64LenEnable = parcel.readInt() != 0,
            wifiNoPasswordEnable = parcel.readInt() != 0,
            errorInfo = mutableListOf<AlarmFaultInfo>().apply {
                // Reads the count written before the alarm records, then consumes exactly that
                // many records. A count of 0 yields an empty list.
                val size = parcel.readInt()
                repeat(size) {
                    add(AlarmFaultInfo.CREATOR.createFromParcel(parcel))
                }
            },
            networkRssi = parcel.readInt(),
            networkConnMode = parcel.readInt(),
            simOnline = parcel.readInt(),
            ip4g = parcel.readString()!!,
            ipEthernet = parcel.readString()!!,
            lastConnTime = parcel.readLong(),
            numberIMEI = parcel.readString()!!,
            numberIMSI = parcel.readString()!!,
            numberICCID = parcel.readString()!!,
            ctrlStatus = IoTCtrlStatus.CREATOR.createFromParcel(parcel),
            connStatusInfo = IOTConnInfo.CREATOR.createFromParcel(parcel),
            connInfo = mutableListOf<Int>().apply {
                // Mirrors the connInfo write: a count, then that many ints read one at a time.
                val size = parcel.readInt()
                repeat(size) {
                    add(parcel.readInt())
                }
            },
            meshId = parcel.readString(),
            wifiBSSid = parcel.readString(),
            mqttTopic = parcel.readString()
        )

        /**
         * Supplies arrays for Parcel's array helpers. The slots are left null for the caller to
         * fill.
         */
        override fun newArray(size: Int): Array<DeviceIotInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposes CREATOR as a static field, which Android's unparceling looks up by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceIotInfo> = Creator()
    }
}
