/*
 * Holds one firmware item's version, download and OTA upgrade state, and lets Android move it
 * between components through a Parcel. writeToParcel writes each property in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, so both methods must change
 * together whenever a property is added, removed or moved. Booleans travel as ints 1 or 0 and read
 * back as nonzero, nullable objects are preceded by a 0 or 1 presence flag, and the OtaError enum
 * travels by its name. The companion CREATOR field is what the Parcelable framework looks up to
 * rebuild instances.
 */
package net.talritor.bluetticloud.ui.device.data.bean

import android.os.Parcel
import android.os.Parcelable
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeOTAStatusItem
import net.talritor.bluetticloud.ui.connectv2.bean.OTAFileStatus
import net.talritor.lib_ble.callback.OtaError
import kotlinx.parcelize.parcelableCreator

/**
 * firmwareType is the only constructor parameter without a default, so every construction must
 * supply it; the generated equals and hashCode cover all constructor properties, including the
 * mutable OTA progress fields.
 */
data class DeviceFmVer(
    /** 固件升级ID */
    var firmwareId: String? = null,
    /** sn */
    var sn: String? = null,
    /** modelCode */
    var modelCode: String? = null,
    /** 固件类型 */
    var firmwareType: Int,
    /** MCU厂商 */
    var mcuTypeName: String? = null,
    /** 当前版本号 */
    var currVersion: Long = 0L,
    /** 最新版本 */
    var version: String = "0",
    /** 是否有最新版本 */
    var hasNewVersion: Boolean = false,
    /** 固件下载链接 */
    var downloadUrl: String? = null,
    /** 是否已下载 */
    var isDownload: Boolean = false,
    /** 固件md5 */
    var fileMd5: String? = null,
    /** 升级说明; */
    var upgradeInstruction: String? = null,
    /** 是否加密 */
    var encrypted: Boolean = false,
    /** 固件文件的字节大小 */
    var fileSize: Int = 0,
    /** 本地bin路径 */
    var localFilePath: String? = null,
    /** otaCmd */
    var otaCmd: String? = null,
    /** ota升级阶段 */
    var otaGroup: Int = 0,
    var otaFileStatus: OTAFileStatus? = null,
    /** ota进度 */
    var otaProgress: Int = 0,
    var otaError: OtaError? = null,
    var otaFinish: Boolean = false,
    var idOfOTAGroup: Int = 0,

    var sortId: Int = 0,
    var modbusAddr: Int = 0,
    var nodeOtaStatus: List<DeviceNodeOTAStatusItem>? = null,
    var shardSize: Int = 0,
    var signature: String? = null,
    var checkSum: String? = null,
    var upgradePreparing: Boolean = false,
    var supportBroadcastUpgrade: Boolean = false,
    var isAllowUpgrade: Boolean = true,
    var needToReconnect: Boolean = false,
    var reconnectDelay: Int = 0,
    var upgradeTimes: Int = 0,
    var isVersionRead: Boolean = false,
    var fmType: Int = 0,
    var number: Int = 0
) : Parcelable{
    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each write below is paired with a read at the same position in createFromParcel; a mismatch
     * shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(firmwareId)
        dest.writeString(sn)
        dest.writeString(modelCode)
        dest.writeInt(firmwareType)
        dest.writeString(mcuTypeName)
        dest.writeLong(currVersion)
        // version is non-null, and the reader asserts this slot with !!, so a parcel holding null
        // here throws on read.
        dest.writeString(version)
        dest.writeInt(if (hasNewVersion) 1 else 0)
        dest.writeString(downloadUrl)
        dest.writeInt(if (isDownload) 1 else 0)
        dest.writeString(fileMd5)
        dest.writeString(upgradeInstruction)
        dest.writeInt(if (encrypted) 1 else 0)
        dest.writeInt(fileSize)
        dest.writeString(localFilePath)

        dest.writeString(otaCmd)
        dest.writeInt(otaGroup)
        // Writes a 0 for null, or a 1 followed by OTAFileStatus's own fields; the reader checks
        // the same flag before calling that type's creator.
        if (otaFileStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            otaFileStatus!!.writeToParcel(dest, flags)
        }
        dest.writeInt(otaProgress)
        if (otaError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The enum is stored by name, and OtaError.valueOf on read throws if the reading side
            // has no constant with that name.
            dest.writeString(otaError!!.name)
        }
        dest.writeInt(if (otaFinish) 1 else 0)
        dest.writeInt(idOfOTAGroup)

        dest.writeInt(sortId)
        dest.writeInt(modbusAddr)
        // Layout is a presence flag, then the count, then each item. For example, two items write
        // 1, 2, item, item; an empty list writes 1, 0 and reads back as an empty list, not null.
        if (nodeOtaStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(nodeOtaStatus!!.size)
            for (data in nodeOtaStatus!!) {
                data.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(shardSize)
        dest.writeString(signature)
        dest.writeString(checkSum)
        dest.writeInt(if (upgradePreparing) 1 else 0)
        dest.writeInt(if (supportBroadcastUpgrade) 1 else 0)

        dest.writeInt(if (isAllowUpgrade) 1 else 0)
        dest.writeInt(if (needToReconnect) 1 else 0)
        dest.writeInt(reconnectDelay)
        dest.writeInt(upgradeTimes)
        dest.writeInt(if (isVersionRead) 1 else 0)
        dest.writeInt(fmType)
        dest.writeInt(number)
    }

    /**
     * Rebuilds an instance by reading the slots in writeToParcel's order, passing each one as a
     * named constructor argument.
     */
    class Creator : Parcelable.Creator<DeviceFmVer> {
        override fun createFromParcel(source: Parcel): DeviceFmVer {
            return DeviceFmVer(
                firmwareId = source.readString(),
                sn = source.readString(),
                modelCode = source.readString(),
                firmwareType = source.readInt(),
                mcuTypeName = source.readString(),
                currVersion = source.readLong(),
                version = source.readString()!!,
                hasNewVersion = source.readInt() != 0,
                downloadUrl = source.readString(),
                isDownload = source.readInt() != 0,
                fileMd5 = source.readString(),
                upgradeInstruction = source.readString(),
                encrypted = source.readInt() != 0,
                fileSize = source.readInt(),
                localFilePath = source.readString(),

                otaCmd = source.readString(),
                otaGroup = source.readInt(),
                otaFileStatus = if (source.readInt() == 0) null else parcelableCreator<OTAFileStatus>().createFromParcel(source),
                otaProgress = source.readInt(),
                otaError = if (source.readInt() == 0) null else OtaError.valueOf(source.readString()!!),

                otaFinish = source.readInt() != 0,
                idOfOTAGroup = source.readInt(),

                sortId = source.readInt(),
                modbusAddr = source.readInt(),
                nodeOtaStatus = if (source.readInt() == 0) null else {
                    // The count is read only after a nonzero flag, matching the writer, which
                    // writes the size only for a non-null list.
                    val size = source.readInt()
                    val nodeOtaStatus = mutableListOf<DeviceNodeOTAStatusItem>()
                    for (i in 0 until size) {
                        // Each item is read with DeviceNodeOTAStatusItem's generated creator, so
                        // its layout must match what its writeToParcel produces.
                        nodeOtaStatus.add(parcelableCreator<DeviceNodeOTAStatusItem>().createFromParcel(source))
                    }
                    nodeOtaStatus
                },
                shardSize = source.readInt(),
                signature = source.readString(),
                checkSum = source.readString(),
                upgradePreparing = source.readInt() != 0,
                supportBroadcastUpgrade = source.readInt() != 0,

                isAllowUpgrade = source.readInt() != 0,
                needToReconnect = source.readInt() != 0,
                reconnectDelay = source.readInt(),
                upgradeTimes = source.readInt(),
                isVersionRead = source.readInt() != 0,
                fmType = source.readInt(),
                number = source.readInt()
            )
        }

        /**
         * Returns an array of the requested length with every slot null, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<DeviceFmVer?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceFmVer> = Creator()
    }
}
