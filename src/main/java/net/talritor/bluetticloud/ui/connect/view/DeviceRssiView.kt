/*
 * Shows a signal-strength icon chosen from the RSSI value and the current rssiType. Setting
 * rssiValue picks the image at once, so rssiType must be set first, and changing rssiType alone
 * does not redraw. BLE maps to four images and any other type to six.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import net.talritor.bluetticloud.R

/**
 * 信号强度组件[AppCompatImageView]
 * @property rssiType 默认为1，1：WiFi，2：BLE
 * @property rssiValue 信号强度
 */
class DeviceRssiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The renamed JVM setter avoids a clash with the explicit setRssiType function below.
     */
    @set:JvmName("rssiTypeValue")
    var rssiType = 1
    fun setRssiType(type: Int) { rssiType = type }
    fun setRssiValue(value: Int) { rssiValue = value }
    var rssiValue: Int = 0
        @JvmName("rssiValueValue") set(value) {
            field = value
            // Values of 0 and above fall to the else branch and show the level-0 image: -65 shows
            // ble_2, while 0 shows ble_0.
            if (rssiType == 2) {
                //BLE
                when (value) {
                    in Int.MIN_VALUE..-71 -> setImageResource(R.mipmap.device_ic_rssi_ble_1)
                    in -70..-60 -> setImageResource(R.mipmap.device_ic_rssi_ble_2)
                    in -59..-1 -> setImageResource(R.mipmap.device_ic_rssi_ble_3)
                    else -> setImageResource(R.mipmap.device_ic_rssi_ble_0)
                }
            } else {
                // WiFi uses the same scheme with finer bands: -60 lands in -65..-55 and shows
                // wifi_4.
                when (value) {
                    in Int.MIN_VALUE..-101 -> setImageResource(R.mipmap.device_ic_rssi_wifi_1)
                    in -100..-88 -> setImageResource(R.mipmap.device_ic_rssi_wifi_2)
                    in -87..-66 -> setImageResource(R.mipmap.device_ic_rssi_wifi_3)
                    in -65..-55 -> setImageResource(R.mipmap.device_ic_rssi_wifi_4)
                    in -54..-1 -> setImageResource(R.mipmap.device_ic_rssi_wifi_5)
                    else -> setImageResource(R.mipmap.device_ic_rssi_wifi_0)
                }
            }
        }
}
