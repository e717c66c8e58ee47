package net.talritor.bluetticloud.ui.connect.fragment

/** regular check whether device can connect server */
internal fun DeviceWifiSettingStatusFragment.startReadIotInfoTimerOnInit() {
    // Lets init code start the same IoT info timer.
    startReadIotInfoTimer()
}
