/*
 * Immutable device model record with a name, image URL, sort key and type code.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceModelBean(
        val id: String,
        val code: String,
        val modelCode: String? = null,
        val name: String,
        val imgUrl: String,
        val dicSort: String,
        val deviceType: Int,
        val hasManual: Boolean = true,
        val hasExtremeAlert: Boolean = true,
        val existFlag: Int
)
