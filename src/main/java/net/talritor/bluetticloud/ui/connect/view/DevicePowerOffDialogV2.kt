/*
 * Shows a power-off confirmation popup whose confirm button stays locked for three seconds after
 * it opens, then runs the caller's callback and dismisses. dialogContentView inflates the binding
 * that both the init block and the timer use. show greys out the button and starts a lazily built
 * CountDownTimer. The timer updates the countdown label on each tick and re-enables and restyles
 * the button when it finishes.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogPowerOffV2Binding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.getThemeAttr

class DevicePowerOffDialogV2(
    private val activity: Activity,
    private val acOff2PowerOff: Boolean = false,
    private val onPowerOffCall: () -> Unit,
) : BluettiBasePopup(
    activity,
    titleText = activity.getString(R.string.device_power_off_tips1)
) {

    private lateinit var binding: DeviceDialogPowerOffV2Binding

    /**
     * This block reads binding, so dialogContentView must already have assigned it; otherwise the
     * lateinit access throws.
     */
    init {
        binding.tvTips.text = buildString {
            append(
                "1. " + getString(R.string.device_power_off_tips2)
            )
            // With acOff2PowerOff the message is two numbered lines, "1. …" and "2. …"; without
            // it, only the first line appears.
            if (acOff2PowerOff) {
                append("\n")
                append("2. " + getString(R.string.device_turn_off_the_device_msg1))
            }
        }

        binding.btnConfirm.setOnClickListener {
            onPowerOffCall()
            dismiss()
        }
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogPowerOffV2Binding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    override fun show(gravity: Int) {
        super.show(gravity)
        countDownTimer.start()
        binding.btnConfirm.isEnabled = false
        binding.btnConfirm.setBackgroundResource(R.drawable.btn_bg_disable)
        binding.btnConfirm.setTextColor(
            getThemeAttr(activity, R.attr.app_textColor_card_secondary).data
        )
    }

    /**
     * The timer is created on its first access in show and starts right away, running 3000 ms with
     * 1000 ms ticks to drive the label.
     */
    private val countDownTimer: CountDownTimer by lazy {
        object : CountDownTimer(3000, 1000) {
            override fun onFinish() {
                binding.btnConfirm.text = getString(R.string.confirm)
                binding.btnConfirm.isEnabled = true
                binding.btnConfirm.setBackgroundResource(R.drawable.btn_round_warn)
                binding.btnConfirm.setTextColor(
                    getThemeAttr(activity, R.attr.app_textColor_card_primary).data
                )
            }

            override fun onTick(millisUntilFinished: Long) {
                // Adding one to the whole seconds left keeps the label from ever showing 0s: 2998
                // ms gives 2 + 1 = 3, shown as "(3s)".
                binding.btnConfirm.text =
                    getString(R.string.confirm) + " (" + (millisUntilFinished / 1000 + 1) + "s" + ")"
            }
        }.apply {
            start()
        }
    }
}
