/*
 * Lists electricity price types, each paired with its string value.
 */
package net.talritor.bluetticloud.data.model

/**
 * 电价类型
 */
enum class ElectricPriceType(val value: String) {
    FIXED("Fixed"),
    PEAK_VALLEY("peakValley")
}
