/*
 * BMS running states (none, charge, discharge), each pairing an integer code from 0 to 2 with a
 * display string resource.
 */
package net.talritor.bluetticloud.ui.connect

import androidx.annotation.StringRes
import net.talritor.bluetticloud.R

enum class BMSRunningStatus(val value: Int,@StringRes val nameResId: Int) {
    NONE(0,R.string.bms_running_status_none),
    CHARGE(1,R.string.bms_running_status_charge),
    DISCHARGE(2,R.string.bms_running_status_discharge)
}
