package net.talritor.bluetticloud.ui.device.activity

/**
 * (backward: Boolean, touch: Int) -> Unit
 * For touch type 3, steps the date back by one if backward, else forward by one.
 */
internal class SingleTouchDateChanger(private val activity: DeviceStatisticsSavingsActivity) :
    (Boolean, Int) -> Unit {

    override fun invoke(backward: Boolean, touchType: Int) {
        // Other touch types are ignored. Type 3 moves the date one step.
        if (touchType == 3) {
            activity.changeDate(if (backward) -1 else 1)
        }
    }
}
