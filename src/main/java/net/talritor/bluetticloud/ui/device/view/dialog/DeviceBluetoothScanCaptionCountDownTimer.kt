/*
 * Counts down ten seconds in one-second ticks, showing the remaining seconds on the dialog's
 * confirm button, then dismisses the dialog.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.os.CountDownTimer
import android.widget.Button
import net.talritor.bluetticloud.R

class DeviceBluetoothScanCaptionCountDownTimer(val dialog: DeviceBluetoothScanCaptionDialog) :
    CountDownTimer(10 * 1000L, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        dialog.findViewById<Button>(R.id.btn_confirm).text = String.format(
            "%s(%sS)",
            dialog.cxt.getString(R.string.common_got_it),
            millisUntilFinished.div(1000)
        )
    }

    override fun onFinish() {
        dialog.dismiss()
    }
}
