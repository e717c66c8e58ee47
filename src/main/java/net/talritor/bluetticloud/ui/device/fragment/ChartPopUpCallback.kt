/*
 * Stores the popup value on the fragment; only value 1 shifts the date one step, backward when
 * isLeft is true, forward otherwise.
 */
package net.talritor.bluetticloud.ui.device.fragment

internal class ChartPopUpCallback(private val fragment: DevicePowerSocFragment) : (Boolean, Int) -> Unit {
    override fun invoke(isLeft: Boolean, popValue: Int) {
        fragment.popUpViewType = popValue

        if (popValue == 1) {
            val num: Int = if (isLeft) -1 else 1
            fragment.changeDate(num)
        }
    }
}
