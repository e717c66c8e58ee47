/*
 * Immutable value tying a key and a function name to an activity class.
 */
package net.talritor.bluetticloud.ui.connectv2.bean

data class DeviceSettingItemClickConfig(val spKey: String, val funcName: String, val activityClass: Class<*>)
