/*
 * Immutable record pairing a nullable alarm code with start and end Long values.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class DeviceDisasterWarningInfo(
    val alarmCode: String?,
    val end: Long,
    val start: Long
)
