/*
 * Holds a serial number and today's generated-power text, both as strings.
 */
package net.talritor.bluetticloud.ui.device.data.bean

data class DataSnToday(val sn: String, val todayGeneraedPower: String)
