/*
 * Holds a model number with its mesh node list as a Parcelable; the defaults give model 0 with an
 * empty list.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem

@Parcelize
data class DeviceSubDeviceGroupItem(
    val modelNumber: Int = 0,
    val nodeList: MutableList<DeviceNodeMeshItem> = mutableListOf()
) : Parcelable
