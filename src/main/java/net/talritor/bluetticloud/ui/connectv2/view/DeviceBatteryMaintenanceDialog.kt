/*
 * Shows an agree/disagree popup for battery maintenance whose agree button stays disabled through
 * a countdown started from init. A coroutine on the IO dispatcher ticks about once a second and
 * posts the label and enabled state to the UI thread. Agreeing records status 0 for the serial,
 * while disagreeing stops the countdown and records status 1 only when updateCache is true. Both
 * choices report through onActionCall before the base class handles the click.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.luck.picture.lib.thread.PictureThreadUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBatteryMaintenanceDialogBinding
import net.talritor.bluetticloud.ui.connectv2.tools.ReminderManager
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DeviceBatteryMaintenanceDialog(
    private val activity: Activity,
    private val deviceSn: String,
    private val updateCache: Boolean = true,
    private val onActionCall: (Boolean) -> Unit
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_battery_maintenance_remind),
    null,
    false,
    false,
    false,
    activity.getString(R.string.common_agree),
    activity.getString(R.string.common_disagree),
    false
) {
    private val ctx: Context
        get() = contentView.context

    private val reminderManager by lazy {
        ReminderManager(ctx)
    }

    private lateinit var binding: DeviceBatteryMaintenanceDialogBinding

    /**
     * The count starts at 6, so the label runs from (6s) to (1s) with the button disabled, then
     * shows the plain label with the button enabled at 0. The count then drops to -1, the job
     * cancels itself, and the following delay ends it.
     */
    private val countdownJop by lazy {
        CoroutineScope(Dispatchers.IO).launch {
            var count = 6
            while (true) {
                val current = count
                // current copies count so the posted block shows this tick's value, not the one
                // already decremented.
                PictureThreadUtils.runOnUiThread {
                    getBtnPositive().text = if (current > 0) {
                        String.format(
                            "(%ss)%s",
                            current,
                            getString(R.string.common_agree)
                        )
                    } else {
                        getString(R.string.common_agree)
                    }
                    getBtnPositive().isEnabled = current <= 0
                }
                count--
                if (count < 0) {
                    this.cancel()
                }
                delay(1000)
            }
        }
    }

    init {
        this.countdownJop.start()
        getBtnPositive().isEnabled = false
        // binding must already be assigned by dialogContentView here, or the lateinit read fails;
        // the second caption is added only when updateCache is true.
        binding.tvDesc.text = StringBuilder().apply {
            append(getString(R.string.battery_maintenance_caption_1))
            if (updateCache) {
                append("\n\n").append(getString(R.string.battery_maintenance_caption_2))
            }
        }.toString()
    }

    override fun dialogContentView(): View {
        binding = DeviceBatteryMaintenanceDialogBinding.inflate(LayoutInflater.from(ctx))
        return binding.root
    }

    override fun positiveClick() {
        reminderManager.updateDeviceStatus(deviceSn, 0)
        onActionCall.invoke(true)
        super.positiveClick()
    }

    override fun negativeClick() {
        countdownJop.cancel()
        if (updateCache) {
            reminderManager.updateDeviceStatus(deviceSn, 1)
        }
        onActionCall.invoke(false)
        super.negativeClick()
    }
}
