/*
 * Callback given the timeout timer; it ignores the timer and finishes the home activity.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

internal class InitDataFinishAction(private val activity:SmartPlugHomeActivity):(InitDataCountDownTimer)->Unit {
    override fun invoke(timer:InitDataCountDownTimer) {
        activity.finish()
    }
}
