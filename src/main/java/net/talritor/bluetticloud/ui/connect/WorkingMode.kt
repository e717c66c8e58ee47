/*
 * Pairs each working mode code with a name string resource and an icon resource for display.
 */
package net.talritor.bluetticloud.ui.connect

import net.talritor.bluetticloud.R

/**
 * 工作模式
 */
enum class WorkingMode(val value: Int, val nameResId: Int, val iconRes: Int) {

    CUSTOMIZED_UPS(1, R.string.working_mode_advanced, R.mipmap.device_ic_mode_custom),
    PV_PRIORITY_UPS(2, R.string.working_mode_pv_priority_ups, R.mipmap.device_ic_mode_self_use),
    STANDARD_UPS(3, R.string.working_mode_ups, R.mipmap.device_ic_mode_backup),
    TIME_CTRL_UPS(4, R.string.working_mode_time_ctrl_ups, R.mipmap.device_ic_mode_scheduled),
    /**
     * Reuses value 4 from TIME_CTRL_UPS, so the value alone does not tell these two apart.
     */
    V2_STANDARD_UPS_OFFLINE(4, R.string.working_mode_ups, R.mipmap.device_ic_mode_backup),
    V2_TIME_CTRL_UPS(5, R.string.working_mode_time_ctrl_ups, R.mipmap.device_ic_mode_scheduled),

}
