/*
 * Groups a list of savings detail entries under an optional title.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceSavingsData(
        val data: List<DeviceSavingsDataDetails>,
        val title: String?
)
