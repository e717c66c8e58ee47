/*
 * Asks the user to confirm powering off a device, with a ten-second countdown shown as text and as
 * a progress view. Power Off runs the supplied callback before dismissing; Cancel only dismisses;
 * both stop the timer. show() sizes the window to 85% of the screen width and then starts the
 * timer.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogPowerOffBinding
import net.talritor.lib_base.utils.getScreenWidth

class DevicePowerOffDialog(cxt: Context, deviceModel: String, onPowerOffCall: () -> Unit) : Dialog(cxt, R.style.commonDialogStyle) {

    private val binding: DeviceDialogPowerOffBinding =
        DeviceDialogPowerOffBinding.inflate(LayoutInflater.from(context))

    /**
     * The listeners refer to countDownTimer, which is declared below. This works because the
     * lambdas only run after construction, when the lazy delegate exists.
     */
    init {
        setContentView(binding.root)
        binding.btnPowerOff.setOnClickListener {
            onPowerOffCall.invoke()
            dismiss()
            countDownTimer.cancel()
        }
        binding.btnCancel.setOnClickListener {
            dismiss()
            countDownTimer.cancel()
        }
    }

    // Counts down ten seconds, then closes the dialog
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(10 * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, e.g. 9,400 ms left shows 9.
                val secondsLeft = millisUntilFinished / 1000
                binding.tvCountDown.text = secondsLeft.toString()
                binding.progressViewCountDown.setProgress(secondsLeft)
            }

            override fun onFinish() {
                dismiss()
            }
        }.start()
    }


    override fun show() {
        super.show()
        window?.setLayout((context.getScreenWidth() * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        countDownTimer.start()
    }
}
