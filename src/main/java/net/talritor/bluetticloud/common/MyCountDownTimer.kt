package net.talritor.bluetticloud.common

import android.os.CountDownTimer

/**
 * A restartable countdown that knows whether it runs. Subclasses override onTick and onFinish;
 * both run on the main thread.
 */
open class MyCountDownTimer(
    private val millisInFuture: Long = 60 * 1000L,
    private val countDownInterval: Long = 1000L
) {
    var isRunning = false
        private set

    private var timer: CountDownTimer? = null

    /**
     * Starts the countdown from the full time, cancelling one that runs.
     */
    fun start(): MyCountDownTimer {
        timer?.cancel()
        isRunning = true
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                this@MyCountDownTimer.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                isRunning = false
                this@MyCountDownTimer.onFinish()
            }
        }.start()
        return this
    }

    /**
     * Stops the countdown; onFinish is not called.
     */
    fun cancel() {
        timer?.cancel()
        timer = null
        isRunning = false
    }

    fun cancelTimer() = cancel()

    open fun onTick(millisUntilFinished: Long) {}

    open fun onFinish() {}
}
