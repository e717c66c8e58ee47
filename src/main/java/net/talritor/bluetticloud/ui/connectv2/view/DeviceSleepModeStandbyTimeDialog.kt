/*
 * Confirmation dialog that shows an estimated sleep-mode standby time and runs onCallback only
 * when the user confirms. The layout is inflated and its buttons are wired once in init, and show
 * sizes the window each time the dialog is shown.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.lib_base.utils.getScreenWidth

class DeviceSleepModeStandbyTimeDialog(val ctx: Context,
                                       standbyTime: Long,
                                       onCallback: ()->Unit): Dialog(ctx, R.style.commonDialogStyle) {
    init {
        val view = View.inflate(ctx, R.layout.device_dialog_sleep_mode_standby_time, null)
        setContentView(view)

        view.findViewById<TextView>(R.id.tv_standby_time)?.apply {
            // The formatted duration is prefixed with ≈ to mark it as an estimate.
            text = "≈ ${DeviceViewUtils.formatMin(ctx, standbyTime, true)}"
        }

        view.findViewById<View>(R.id.btn_ok)?.setOnClickListener {
            // The callback runs before dismiss. Cancel dismisses without calling it.
            onCallback.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.btn_cancel)?.setOnClickListener {
            dismiss()
        }
    }
    override fun show() {
        super.show()
        // The width is 85% of the screen width, truncated to an integer, so 1080 px gives 918. The
        // height wraps the content.
        window?.setLayout((getScreenWidth(context).toFloat()*0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
