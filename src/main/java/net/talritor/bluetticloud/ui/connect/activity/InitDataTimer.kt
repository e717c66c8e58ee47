/*
 * Fifteen-second timeout, ticking each second, for the first device-data load; ticks do nothing,
 * and only expiry acts.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.CountDownTimer

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.base.ktxRunOnUiDelay

/*
the initialization of device data
 */

class InitDataTimer(private val activity: BaseConnHomeActivitySuper) : CountDownTimer(15 * 1000, 1000) {
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        //initial failed
        if (activity.isDestroyed) return
        if (!activity.isDataInitialized) {
            XToastUtils.show(activity, activity.getString(R.string.connection_timeout))
            // Closes the activity 2000 ms after the toast.
            ktxRunOnUiDelay(2000, InitDataFinishLambda(activity))
        }
        // The loading dialog closes on expiry whether or not data arrived, unless the activity is
        // already destroyed.
        activity.loadingDialog.close()
    }
}
