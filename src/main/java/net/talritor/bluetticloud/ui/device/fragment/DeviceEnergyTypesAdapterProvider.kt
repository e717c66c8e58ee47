/*
 * Supplies a fresh DeviceEnergyMulTypeAdapter on every call, as a no-argument function object for
 * the energy fragment.
 */
package net.talritor.bluetticloud.ui.device.fragment

import net.talritor.bluetticloud.ui.device.adapter.DeviceEnergyMulTypeAdapter

/**
 * Provider for [DeviceEnergyMulTypeAdapter] instances in [DeviceEnergyFragment].
 */
internal object DeviceEnergyTypesAdapterProvider :
    kotlin.jvm.functions.Function0<DeviceEnergyMulTypeAdapter> {
    override fun invoke(): DeviceEnergyMulTypeAdapter {
        return DeviceEnergyMulTypeAdapter()
    }
}
