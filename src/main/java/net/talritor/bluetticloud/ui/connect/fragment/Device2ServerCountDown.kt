/*
 * Builds a countdown for the status fragment that runs for a caller-given time with a 1000 ms
 * interval; ticks mark device2ServerTimerExecuted on the fragment, and the end hands over to
 * connStatusHandle.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import net.talritor.bluetticloud.ui.connect.fragment.DeviceWifiSettingStatusFragment.WifiSettingCountDown

/** count down timer for present device whether can connecting server */
internal fun DeviceWifiSettingStatusFragment.createDevice2ServerCountDown(millisInFuture: Long): WifiSettingCountDown =
    object : WifiSettingCountDown(millisInFuture, 1000) {

        override fun onTick(countTimeLeft: Long) {
            super.onTick(countTimeLeft)
            // Only set to true here, never cleared, so it stays true after the first tick.
            device2ServerTimerExecuted = true
        }

        override fun onFinish() {
            super.onFinish()
            connStatusHandle()
        }
    }
