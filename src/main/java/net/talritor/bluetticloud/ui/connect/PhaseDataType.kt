/*
 * Lists four kinds of data kept per phase; the entries carry no values.
 */
package net.talritor.bluetticloud.ui.connect

/**
 * 相位（L1 L2）下的数据类型
 */
enum class PhaseDataType {
    PV,
    LOAD,
    GRID,
    INVERTER,
}
