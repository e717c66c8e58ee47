/*
 * Immutable value of upgrade-related fields in which every property has a default (null for
 * strings, zero for integers), so callers can pass only the values they have by name.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceUpgradeBroadcastBean(
    val recordId: String? = null,
    val deviceModel: String? = null,
    val deviceSn: String? = null,
    val firmwareType: Int = 0,
    val oldVer: Int = 0,
    val upgradeVer: Int = 0,
    val upgradeStatus: String? = null,
    val remark: String? = null,
    val soc: Int = 0,
    val connMode: Int = 0,
    val os: Int = 0,
    val osVer: Int = 0,
    val mobileModel: String? = null,
    val upgradeType: Int = 0
)
