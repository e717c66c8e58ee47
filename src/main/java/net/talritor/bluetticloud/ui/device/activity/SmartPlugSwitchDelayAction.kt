package net.talritor.bluetticloud.ui.device.activity

// Delayed UI action run in DeviceListActivity.smartPlugSwitchCtrl
internal object SmartPlugSwitchDelayAction : (DeviceListActivity) -> Unit {
    override fun invoke(ktxRunOnUiDelay: DeviceListActivity) {
        // 关闭加载框，设置 IoT 负载版本为 1.0
        ktxRunOnUiDelay.loadingDialog.close()
        // The payload version is reset to 1 on the UI thread after the loading dialog closes.
        ktxRunOnUiDelay.connMgr.iotPayloadVer = 1f
    }
}
