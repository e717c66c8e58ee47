/*
 * Maps each BMS charging state's integer code to its idle, charge or discharge label resource.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

enum class BMSChargingStatus(val value:Int,val nameResId:Int) {
    NONE(0,R.string.bms_running_status_none),//空闲状态
    CHARGE(1,R.string.bms_running_status_charge),//充电状态
    DISCHARGE(2,R.string.bms_running_status_discharge)//放电状态
}
