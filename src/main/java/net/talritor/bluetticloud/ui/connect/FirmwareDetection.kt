/*
 * Names two version checks, each with a string key and a string resource id for its label.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

enum class FirmwareDetection(
    val value: String,
    val nameRes: Int
) {
    IOT_VERSION("iotVersion", R.string.iot_version),
    SYSTEM_VERSION("systemVersion", R.string.system_version);
}
