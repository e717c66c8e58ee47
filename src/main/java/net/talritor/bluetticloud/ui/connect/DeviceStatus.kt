/*
 * Maps device states to the integer codes 0 through 3, with OFFLINE first.
 */
package net.talritor.bluetticloud.ui.connect

enum class DeviceStatus(val value: Int) {
    OFFLINE(0),
    STANDBY(1),
    CHARGE(2),
    DISCHARGE(3),
}
