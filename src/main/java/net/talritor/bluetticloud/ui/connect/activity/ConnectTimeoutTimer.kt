/*
 * Counts down 15 seconds with one-second ticks that do nothing; when it ends it warns and closes
 * the activity if isInit() is true, then closes the loading dialog.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.CountDownTimer
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay

class ConnectTimeoutTimer(
    private val activity: BaseConnHomeActivity,
) : CountDownTimer(15000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
    }

    override fun onFinish() {
        // A destroyed activity is left untouched, so neither the toast nor the dialog close
        // happens.
        if (activity.isDestroyed) return
        if (activity.isInit()) {
            XToastUtils.show(activity, activity.getString(R.string.connection_timeout))
            // The activity finishes 2 seconds after the toast appears.
            ktxRunOnUiDelay(2000) {
                activity.finish()
            }
        }
        activity.loadingDialog.close()
    }
}
