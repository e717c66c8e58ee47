/*
 * Builds a new DeviceEnergyMulTypeAdapter on every invocation, so callers never share one adapter
 * instance.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.ui.device.adapter.DeviceEnergyMulTypeAdapter

internal object PowerTypesAdapterProvider : () -> DeviceEnergyMulTypeAdapter {
    override fun invoke(): DeviceEnergyMulTypeAdapter {
        return DeviceEnergyMulTypeAdapter()
    }
}
