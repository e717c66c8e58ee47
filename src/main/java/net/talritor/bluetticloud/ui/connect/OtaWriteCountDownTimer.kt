/*
 * Each expiry after eight seconds counts one missed response on the manager. Once that count
 * reaches 5, OTA state is reset and a timeout is reported. Otherwise the timer either resends OTA
 * data or repeats the write-finished notice.
 */
package net.talritor.bluetticloud.ui.connect

import android.os.CountDownTimer
import net.talritor.lib_ble.callback.OtaError

class OtaWriteCountDownTimer(private val manager: ConnectManager) : CountDownTimer(8000, 1000)
{
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish()
    {
        // For example, a count of 4 becomes 5 here, so the counter and fileWriteFinished are
        // cleared and onUpgradeFailed(TIMEOUT) is called.
        if (++manager.noResponseCount >= 5)
        {
            manager.noResponseCount = 0
            manager.fileWriteFinished = false
            manager.bleOtaCallback?.onUpgradeFailed(OtaError.TIMEOUT)
            return
        }
        if (manager.fileWriteFinished)
        {
            manager.notifyWriteFinish()
        }
        else
        {
            manager.otaDataWrite()
        }
    }
}
