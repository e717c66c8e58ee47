/*
 * Maps the disable, charge, discharge and standby states to codes 0 through 3.
 */
package net.talritor.bluetticloud.ui.connect

enum class TimeFlag(val value: Int) {

    DISABLE(0),
    CHARGE_TIME(1),
    DISCHARGE_TIME(2),
    STANDBY(3)
}
