package net.talritor.bluetticloud.common

import android.content.Context
import net.talritor.lib_base.utils.putSpValue

/**
 * Functions that the server enables for some users only ("gray" release); the last answer is kept.
 */
object GrayFuncMgr {

    /**
     * Keeps whether storm alarms are enabled: listType 2 for the device list, any other for the
     * user, under the server's function names.
     */
    fun stormAlarmEnableSave(context: Context, enable: Boolean, listType: Int) {
        context.putSpValue(if (listType == 2) "STORM_ALARM" else "STORM_ALARM_USER", enable)
    }
}
