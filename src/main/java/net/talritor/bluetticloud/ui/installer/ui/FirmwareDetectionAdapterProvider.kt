/*
 * Builds a fresh DeviceSetAdapter per call, the same adapter type that DeviceSetAdapterProvider
 * makes.
 */
package net.talritor.bluetticloud.ui.installer.ui

import net.talritor.bluetticloud.ui.installer.adapter.DeviceSetAdapter

internal object FirmwareDetectionAdapterProvider: Function0<DeviceSetAdapter> {
    override fun invoke(): DeviceSetAdapter {
        return DeviceSetAdapter()
    }
}
