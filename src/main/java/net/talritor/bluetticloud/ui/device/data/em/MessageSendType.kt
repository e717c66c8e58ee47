/*
 * Lists the message send types, such as switch toggles and mode or charge settings. Each
 * constant's value string matches its name exactly.
 */
package net.talritor.bluetticloud.ui.device.data.em

enum class MessageSendType(var value:String){
    AC_SWITCH("AC_SWITCH"),
    DC_SWITCH("DC_SWITCH"),
    PV_SWITCH("PV_SWITCH"),
    GRID_SWITCH("GRID_SWITCH"),
    WORK_MODE("WORK_MODE"),
    SOC_POWER("SOC_POWER"),
    CLEAR_HISTORY_SWITCH("CLEAR_HISTORY_SWITCH"),
    CLEAR_POWER_SWITCH("CLEAR_POWER_SWITCH"),
    LED_SWITCH("LED_SWITCH"),
    TIME_SWITCH("TIME_SWITCH"),
    CHARGE_SET("CHARGE_SET"),
    DISCHARGE_SET("DISCHARGE_SET"),
    UPS_MODE("UPS_MODE")
}
