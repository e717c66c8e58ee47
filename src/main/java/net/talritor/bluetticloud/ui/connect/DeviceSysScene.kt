/*
 * Lists the system scene kinds; the entries carry no values, only their names and ordinals.
 */
package net.talritor.bluetticloud.ui.connect

enum class DeviceSysScene {
    NORMAL,
    PARALLEL_GRID,
    PBOX,
    EBOX,
    BALCONY_PV,
    BALCONY_PV_2,
    ROOFT_TOP_PV,
}
