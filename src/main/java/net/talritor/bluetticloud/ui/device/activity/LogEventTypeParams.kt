/*
 * Fills an analytics Bundle with only two strings: the type under "type" and the device's model
 * under "device", with no mode entry.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.os.Bundle
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean

/**
 * 日志记录参数：类型与设备型号
 * @property type String
 * @property deviceItem DeviceBean
 */
internal class LogEventTypeParams(private val type: String, private val deviceItem: DeviceBean) :
    (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) = bundle.run {
        putString("type", type)
        putString("device", deviceItem.model)
    }
}
