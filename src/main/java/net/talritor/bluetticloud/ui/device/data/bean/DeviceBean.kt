/*
 * Holds one device's record and moves it between Android components as a Parcelable, including a
 * nested list of child devices of the same type. writeToParcel emits every constructor property in
 * declaration order, and CREATOR.createFromParcel reads them back positionally into the same
 * constructor. Nullable objects, enums and Booleans are preceded by a 0/1 presence int, while
 * nullable Strings rely on Parcel's own null handling. The two methods must stay in lockstep: a
 * field added, removed or reordered in one but not the other shifts every later read onto the
 * wrong bytes.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable

import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import kotlinx.parcelize.parcelableCreator

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, including the
 * nested devices list and UI-facing flags such as isSelected and itemType.
 */
data class DeviceBean(
    var id: String? = null,
    var sn: String? = null,
    var subSn: String? = null,
    var boardSn: String? = null,
    var name: String? = null,
    var model: String? = null,//Hardware device model
    var mac: String? = null,//MAC address
    var ipAddr: String? = null,
    var protocolVer: String? = null,
    var factoryProtocolVer: String? = null,
    var groupId: Long = 0L,
    var imgUrl: String? = null,
    var parallelImgUrl: String? = null,//Image for parallel devices
    var iotSrvIp: String? = null,
    var iotConnSecret: String? = null,
    var sessionState: DeviceState? = DeviceState.Offline,
    var supportNetworkingComm: Int = 0,
    var supportBluetoothComm: Int = 0,
    var networkConnect: Int = 0,
    var netStatus: Int = 0,
    var meshState: Boolean? = false,
    var meshId: String? = null,
    var isOwner: Boolean = false,
    var deviceShareCount: Int = 0,
    var emissionRate: Double = 0.959,
    var electricPrice: String? = null,
    var electricDefaultPrice: String? = null,
    var electricCurrency: String? = null,
    var connMode: Int = 2,
    var isBind: Boolean = false,
    var userId: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var autoUpgrade: Boolean = false,
    var homeDisplay: Boolean = false,
    var energyDataAuth: Boolean? = false,
    var sceneType: Int = 0,
    var parentSceneType: Int = 0,
    var machineType: Int = 0,
    var machineAddressSetting: Int = 0,
    val masterId: String? = null,
    val masterDeviceSn: String? = null,
    val devices: List<DeviceBean>? = null,
    var isShowParallelDevices: Boolean = true,
    var isParallelSuccess: Boolean = false,
    var batSOC: Int = 0,
    var powerStatus: Boolean = false,
    var pvSwitch: Boolean = false,
    var gridSwitch: Boolean = false,
    var acswitch: Boolean = false,
    var dcswitch: Boolean = false,
    var powerPvIn: Int = 0,
    var powerGridIn: Int = 0,
    var powerDcOut: Int = 0,
    var powerAcOut: Int = 0,
    var packNum: Int = 0,
    var parallelAlarm: Boolean = false,//并机子机故障
    var lastAlive: DeviceLastAliveInfo? = null,
    var deviceAddress: DeviceAddress? = null,
    var timezone: String? = null,
    var bindTime: String? = null,//设备绑定时间
    var lastUpdateTime: Long = 0,
    var extendField: DeviceExtendFieldBean? = null,

    var nodeInfo: DeviceNodeMeshItem? = null,

    var isSelected: Boolean = false,

    var itemType: Int = 0
): Parcelable {

    companion object {

        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android's Parcel
         * machinery looks for it when rebuilding a DeviceBean.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceBean> = object : Parcelable.Creator<DeviceBean> {
            // Arguments are read strictly left to right in constructor order, matching
            // writeToParcel. For each optional object the first readInt is the presence flag, and
            // the value is read only when that flag is non-zero. For Boolean? the pattern gives
            // three states: 0 gives null, 1,1 gives true, 1,0 gives false. The enum is restored
            // with DeviceState.valueOf, which throws if the written name matches no constant.
            override fun createFromParcel(parcel: Parcel): DeviceBean = DeviceBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else DeviceState.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),//machineType
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<DeviceBean>().apply {
                    // The range end readInt is evaluated once, so it reads the child count before
                    // the loop starts. Each pass calls createFromParcel recursively, which
                    // consumes a child's full field sequence, including that child's own devices
                    // block, before the next child begins.
                    for (i in 0 until parcel.readInt()) {
                        add(createFromParcel(parcel))
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else DeviceLastAliveInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<DeviceAddress>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else DeviceExtendFieldBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else DeviceNodeMeshItem.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt()
            )

            // Returns an array of nulls sized for the framework to fill when it unparcels
            // DeviceBean arrays.
            override fun newArray(size: Int): Array<DeviceBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Zero means no file descriptors are written into the parcel.
    override fun describeContents() = 0

    // Writes each field in the same order createFromParcel reads it. Nullable String fields go
    // straight to writeString, which records null itself, so they need no separate presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sn)
        parcel.writeString(subSn)
        parcel.writeString(boardSn)
        parcel.writeString(name)
        parcel.writeString(model)
        parcel.writeString(mac)
        parcel.writeString(ipAddr)
        parcel.writeString(protocolVer)
        parcel.writeString(factoryProtocolVer)
        parcel.writeLong(groupId)
        parcel.writeString(imgUrl)
        parcel.writeString(parallelImgUrl)
        parcel.writeString(iotSrvIp)
        parcel.writeString(iotConnSecret)
        // The enum travels as its name, not its ordinal, so reordering DeviceState constants does
        // not break old parcels, but renaming one does.
        if (sessionState == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(sessionState!!.name)
        }
        parcel.writeInt(supportNetworkingComm)
        parcel.writeInt(supportBluetoothComm)
        parcel.writeInt(networkConnect)
        parcel.writeInt(netStatus)
        // A nullable Boolean takes one int when null and two ints otherwise, for example false is
        // written as 1 then 0.
        if (meshState == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (meshState == true) 1 else 0)
        }
        parcel.writeString(meshId)
        parcel.writeInt(if (isOwner) 1 else 0)
        parcel.writeInt(deviceShareCount)
        // Written as a double, so the fractional default of 0.959 survives the round trip
        // unchanged.
        parcel.writeDouble(emissionRate)
        parcel.writeString(electricPrice)
        parcel.writeString(electricDefaultPrice)
        parcel.writeString(electricCurrency)
        parcel.writeInt(connMode)
        parcel.writeInt(if (isBind) 1 else 0)
        parcel.writeString(userId)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeInt(if (autoUpgrade) 1 else 0)
        parcel.writeInt(if (homeDisplay) 1 else 0)
        if (energyDataAuth == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (energyDataAuth == true) 1 else 0)
        }
        parcel.writeInt(sceneType)
        parcel.writeInt(parentSceneType)
        parcel.writeInt(machineType)
        parcel.writeInt(machineAddressSetting)
        parcel.writeString(masterId)
        parcel.writeString(masterDeviceSn)
        // Layout is presence flag, count, then each child in full. For example, two children
        // produce 1, 2, child one's fields, child two's fields, while an empty list writes 1, 0
        // and comes back as an empty ArrayList rather than null. The incoming flags are passed
        // down to each child.
        if (devices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(devices.size)
            for (i in devices) i.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isShowParallelDevices) 1 else 0)
        parcel.writeInt(if (isParallelSuccess) 1 else 0)
        parcel.writeInt(batSOC)
        parcel.writeInt(if (powerStatus) 1 else 0)
        parcel.writeInt(if (pvSwitch) 1 else 0)
        parcel.writeInt(if (gridSwitch) 1 else 0)
        parcel.writeInt(if (acswitch) 1 else 0)
        parcel.writeInt(if (dcswitch) 1 else 0)
        parcel.writeInt(powerPvIn)
        parcel.writeInt(powerGridIn)
        parcel.writeInt(powerDcOut)
        parcel.writeInt(powerAcOut)
        parcel.writeInt(packNum)
        parcel.writeInt(if (parallelAlarm) 1 else 0)
        // The object writes its own fields after the presence flag, and the reader restores it
        // through DeviceLastAliveInfo.CREATOR, so that class's own write and read order must also
        // agree.
        if (lastAlive == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            lastAlive!!.writeToParcel(parcel, flags)
        }
        // On the read side this object is rebuilt through parcelableCreator from
        // kotlinx.parcelize, which resolves DeviceAddress's generated CREATOR rather than naming
        // it directly.
        if (deviceAddress == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            deviceAddress!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(timezone)
        parcel.writeString(bindTime)
        // This Long is not nullable, so it needs no presence flag; an unset value travels as 0.
        parcel.writeLong(lastUpdateTime)
        // Uses the same flag-then-body layout as lastAlive, with DeviceExtendFieldBean.CREATOR
        // reading the body back.
        if (extendField == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            extendField!!.writeToParcel(parcel, flags)
        }
        // nodeInfo is restored by DeviceNodeMeshItem.CREATOR, so its own field order must stay
        // consistent with that class's writer.
        if (nodeInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            nodeInfo!!.writeToParcel(parcel, flags)
        }
        // These are the final two values, so each new constructor property must be written and
        // read in its matching position, not simply appended to one side.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(itemType)
    }
}
