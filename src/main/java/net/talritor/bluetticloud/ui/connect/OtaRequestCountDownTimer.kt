/*
 * Waits 15 seconds without doing anything on each tick, then asks the manager to resend the OTA
 * request.
 */
package net.talritor.bluetticloud.ui.connect

import android.os.CountDownTimer

class OtaRequestCountDownTimer(private val manager: ConnectManager) : CountDownTimer(15000, 1000)
{
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish()
    {
        manager.reSendOtaRequest()
    }
}
