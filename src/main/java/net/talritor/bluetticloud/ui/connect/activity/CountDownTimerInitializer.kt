/*
 * Function object that, when invoked, builds a one-second timer that closes the activity's loading
 * dialog when it finishes.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.CountDownTimer

internal class CountDownTimerInitializer(private val activity: DeviceConnectSettingActivity): () -> CountDownTimer {
    override fun invoke(): CountDownTimer {
        val countDownTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                activity.loadingDialog.close()
            }
        }
        // The timer is started before it is returned, so each invoke begins a fresh countdown.
        countDownTimer.start()
        return countDownTimer
    }
}
