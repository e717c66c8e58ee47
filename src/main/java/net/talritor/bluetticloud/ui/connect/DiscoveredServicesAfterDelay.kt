package net.talritor.bluetticloud.ui.connect

import kotlinx.coroutines.delay
import net.talritor.lib_ble.bean.BleDevice

/**
 * Waits 1200ms, then resolves the target GATT service and handles the discovered services.
 */
internal suspend fun discoveredServicesAfterDelay(manager: ConnectManager, bleDevice: BleDevice)
{
    delay(1000 + 200)
    // Throws NullPointerException when the device has no serviceUUID, so discoveredServicesHandle
    // never runs.
    manager.bleTargetService = manager.bleManager.getGattService(bleDevice.serviceUUID!!)
    manager.discoveredServicesHandle()
}
