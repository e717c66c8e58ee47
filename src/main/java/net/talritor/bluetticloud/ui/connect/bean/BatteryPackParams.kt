/*
 * Holds per-field boolean flags for a battery pack, six defaulting to true and the rest to false;
 * as a data class it gets value equality and copy.
 */
package net.talritor.bluetticloud.ui.connect.bean

data class BatteryPackParams(
    val packModel: Boolean = true,
    val packSN: Boolean = true,
    val packPower: Boolean = false,
    val packVoltage: Boolean = false,
    val packCurrent: Boolean = false,
    val packTemp: Boolean = false,
    val packSOH: Boolean = false,
    var packParallelStatus: Boolean = true,
    val packError: Boolean = true,
    val packProtection: Boolean = true,
    val packSoftwareVersion: Boolean = true,
    val packAdvInfo: Boolean = false,
    val isHesBatteryPack: Boolean = false,
    val packAlarm: Boolean = false,
    val packAlarmProt: Boolean = false,
    val packData: Boolean = false,
    val packWarnProt: Boolean = false,
    val packWarning: Boolean = false,
)
