/*
 * Turns a (backward, index) callback into a one-step date change on the fragment, -1 when backward
 * and +1 otherwise; any index but 0 is ignored.
 */
package net.talritor.bluetticloud.ui.device.fragment

import kotlin.jvm.functions.Function2

/**
 * Listener for date change in [DeviceEnergyFragment].
 */
internal class DeviceEnergyDateChangeListener(private val fragment: DeviceEnergyFragment) :
    Function2<Boolean, Int, Unit> {
    override fun invoke(backward: Boolean, index: Int) {
        if (index != 0) return
        fragment.changeDate(if (backward) -1 else 1)
    }
}
