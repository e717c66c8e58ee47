/*
 * Fills an analytics Bundle with the event type, the device's model and a mode string that joins
 * ownership with the current connection mode.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

/**
 * 日志记录-选择模式
 */
internal class LogEventModeParams(
    private val type: String, private val deviceItem: DeviceBean, private val activity: DeviceListActivity
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.run {
        putString("type", type)
        putString("device", deviceItem.model)
        // isOwner picks the my_device or shared_device prefix, and only ConnMode.BLUETOOTH gives
        // the bluetooth suffix, while any other mode reads as cloud. For example, a shared device
        // while connMgr is in BLUETOOTH mode gives shared_device_bluetooth.
        putString(
            "mode",
            when (deviceItem.isOwner) {
                true -> {
                    // connMode is read when the bundle is filled, not when this object is built.
                    when (activity.connMgr.connMode) {
                        ConnMode.BLUETOOTH -> {
                            "my_device_bluetooth"
                        }
                        else -> {
                            "my_device_cloud"
                        }
                    }
                }
                false -> {
                    when (activity.connMgr.connMode) {
                        ConnMode.BLUETOOTH -> {
                            "shared_device_bluetooth"
                        }
                        else -> {
                            "shared_device_cloud"
                        }
                    }
                }
            }
        )
    }
}
