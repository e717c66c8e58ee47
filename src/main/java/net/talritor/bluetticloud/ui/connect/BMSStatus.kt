/*
 * BMS states, each pairing an integer code from 0 to 2 with a display string resource.
 */
package net.talritor.bluetticloud.ui.connect

import androidx.annotation.StringRes
import net.talritor.bluetticloud.R

enum class BMSStatus (val value: Int, @StringRes val nameResId: Int){
    INIT(0,R.string.bms_status_init),
    NORMAL_WORKING(1,R.string.bms_status_working),
    STOP(2,R.string.bms_status_stop)
}
