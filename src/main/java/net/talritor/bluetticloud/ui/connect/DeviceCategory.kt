/*
 * The fourteen constants have no fields or methods, and their ordinals follow the order listed.
 */
package net.talritor.bluetticloud.ui.connect

/**
 * Enumeration of device categories
 */
enum class DeviceCategory {
    PORTABLE_POWER,
    HOME_POWER,
    MICRO_INV,
    BALCONY_SOLAR_V2,
    COMBOX,
    FRIDGE,
    SMART_PLUG,
    CHARGER,
    DC_HUB,
    DCDC,
    BATTERY,
    RV5,
    AT1,
    PANEL
}
