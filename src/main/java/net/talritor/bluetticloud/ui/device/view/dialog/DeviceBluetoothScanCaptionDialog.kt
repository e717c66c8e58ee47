/*
 * Non-cancellable caption dialog whose text depends on isBind. Closing through the close icon or
 * the confirm button stores true under a shared-preference key chosen by the same isBind flag.
 * With showCountdown, the confirm label starts at ten seconds and the countdown timer updates it,
 * then dismisses the dialog without writing the preference.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.lib_base.utils.getScreenWidth
import net.talritor.lib_base.utils.putSpValue

class DeviceBluetoothScanCaptionDialog(
    val cxt: Context,
    private val isBind: Boolean,
    val showCountdown: Boolean = false
) :
    Dialog(cxt, R.style.commonDialogStyle) {

    /**
     * Built on first access. When showCountdown is false, the first access is the cancel() in the
     * close handler or in onDetachedFromWindow.
     */
    private val countDownTimer: DeviceBluetoothScanCaptionCountDownTimer by lazy {
        DeviceBluetoothScanCaptionCountDownTimer(this@DeviceBluetoothScanCaptionDialog)
    }

    init {
        setContentView(
            LayoutInflater.from(cxt)
                .inflate(R.layout.device_bluetooth_scan_caption_dialog, null, false)
        )
        // Back presses and outside touches cannot close it, so only the two controls or the timer
        // do.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<TextView>(R.id.tv_content).text =
            cxt.getString(if (isBind) R.string.device_bluetooth_bind_caption_1 else R.string.device_conn_offline_mode_caption_1)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
            // The confirm path does not cancel here; it relies on onDetachedFromWindow instead.
            countDownTimer.cancel()
            if (isBind) {
                cxt.putSpValue("device_bluetooth_bind_caption_show", true)
            } else {
                cxt.putSpValue("device_conn_offline_mode_caption_show", true)
            }
        }
        findViewById<Button>(R.id.btn_confirm).apply {
            text = if (showCountdown) {
                // The starting 10 matches the timer's ten-second total.
                String.format("%s(%sS)", cxt.getString(R.string.common_got_it), 10)
            } else cxt.getString(R.string.common_got_it)
            setOnClickListener {
                dismiss()
                if (isBind) {
                    cxt.putSpValue("device_bluetooth_bind_caption_show", true)
                } else {
                    cxt.putSpValue("device_conn_offline_mode_caption_show", true)
                }
            }
        }
        if (showCountdown) {
            // Starts at construction, not in show(), so any delay before showing uses up part of
            // the ten seconds.
            countDownTimer.start()
        }
    }

    override fun show() {
        super.show()
        // Sized after super.show() to 85% of the screen width: 1080 px gives 918 px.
        window?.setLayout((context.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops further ticks from writing to the button once the window is gone.
        countDownTimer.cancel()
    }
}
