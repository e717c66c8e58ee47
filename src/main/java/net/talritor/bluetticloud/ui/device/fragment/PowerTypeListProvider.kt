/*
 * Supplies a new, empty mutable list of EnergyTypeBean on every call rather than a shared
 * instance.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.ui.device.data.bean.EnergyTypeBean

internal object PowerTypeListProvider : () -> MutableList<EnergyTypeBean> {
    override fun invoke(): MutableList<EnergyTypeBean> {
        return mutableListOf()
    }
}
