/*
 * Carries one batSoc value tied to a deviceSn and a timestamp; batSoc defaults to 0.0 when it is
 * not given.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DeviceSocStatsBean(
    val batSoc: Double = 0.toDouble(),
    val deviceSn: String,
    val id: String,
    val timestamp: String
)
