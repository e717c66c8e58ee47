/*
 * Immutable value with nullable model and sn strings, both defaulting to null, plus a required
 * non-null list of DeviceFmVer entries.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer

data class DeviceSoftwareVerResp(val model: String? = null, val sn: String? = null, val versions: List<DeviceFmVer>)
