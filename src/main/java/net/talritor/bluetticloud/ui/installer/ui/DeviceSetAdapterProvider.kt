/*
 * Creates a new DeviceSetAdapter on every call, so each caller gets its own adapter.
 */
package net.talritor.bluetticloud.ui.installer.ui

import net.talritor.bluetticloud.ui.installer.adapter.DeviceSetAdapter

internal object DeviceSetAdapterProvider: Function0<DeviceSetAdapter> {
    override fun invoke(): DeviceSetAdapter {
        return DeviceSetAdapter()
    }
}
