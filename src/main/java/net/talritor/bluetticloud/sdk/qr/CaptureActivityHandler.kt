package net.talritor.bluetticloud.sdk.qr

import android.os.Handler
import android.os.Looper
import com.google.zxing.BarcodeFormat
import net.talritor.bluetticloud.ui.device.DeviceScanActivity
import java.util.Vector

/**
 * The scan screen's handler: it starts with the viewfinder drawn and is stopped when the camera
 * closes. Decoded codes reach the screen through [DeviceScanActivity.handleDecode].
 */
class CaptureActivityHandler(
    private val activity: DeviceScanActivity,
    val decodeFormats: Vector<BarcodeFormat>,
    val characterSet: String
) : Handler(Looper.getMainLooper()) {

    init {
        activity.drawViewfinder()
    }

    fun quitSynchronously() {
        removeCallbacksAndMessages(null)
    }
}
