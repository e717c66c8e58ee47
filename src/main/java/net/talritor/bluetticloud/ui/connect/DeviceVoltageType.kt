/*
 * Voltage categories, each paired with an integer code held in type.
 */
package net.talritor.bluetticloud.ui.connect

enum class DeviceVoltageType(val type: Int) {
    NORMAL(0), HIGH(1), LOW(2)
}
