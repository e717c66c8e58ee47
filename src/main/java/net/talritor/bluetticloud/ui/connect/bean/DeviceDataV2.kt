/*
 * Gathers one device's data groups (home data, inverter info and settings, DCDC info and settings,
 * AT1 settings) in a single mutable holder; every group defaults to null, so readers must
 * null-check each one before use.
 */
package net.talritor.bluetticloud.ui.connect.bean

import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings

/**
 * Because all seven properties are var with null defaults, an instance can be created empty and
 * filled one group at a time.
 */
data class DeviceDataV2(
    var homeData: DeviceHomeData? = null,
    var invBaseInfo: InvBaseInfo? = null,
    var baseSettings: InvBaseSettings? = null,
    var advSettings: InvAdvancedSettings? = null,
    var dcdcInfo: DCDCInfo? = null,
    var dcdcSettings: DCDCSettings? = null,
    var at1BaseSettings: AT1BaseSettings? = null,

    )
