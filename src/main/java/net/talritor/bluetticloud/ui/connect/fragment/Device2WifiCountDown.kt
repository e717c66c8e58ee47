/*
 * Builds a fixed 30000 ms countdown with a 1000 ms interval; each tick sets
 * device2WifiTimerExecuted on the fragment, and the finish runs the base class's onFinish before
 * connStatusHandle.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import net.talritor.bluetticloud.ui.connect.fragment.DeviceWifiSettingStatusFragment.WifiSettingCountDown

/**
 * device connection to the set up WiFi countdown
 */
internal fun DeviceWifiSettingStatusFragment.createDevice2WifiCountDown(): WifiSettingCountDown =
    object : WifiSettingCountDown(30000, 1000) {

        override fun onTick(countTimeLeft: Long) {
            super.onTick(countTimeLeft)
            device2WifiTimerExecuted = true
        }

        override fun onFinish() {
            super.onFinish()
            connStatusHandle()
        }
    }
