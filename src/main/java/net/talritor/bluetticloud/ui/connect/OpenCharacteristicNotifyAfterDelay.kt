/*
 * After a 100 ms pause, looks up the characteristic with the fixed UUID on the given service and
 * enables notifications through manager.bleManager. If the first call reports failure, it retries
 * once after another 100 ms. If the characteristic is missing, nothing is attempted, and the
 * calling scope is cancelled either way.
 */
package net.talritor.bluetticloud.ui.connect

import android.bluetooth.BluetoothGattService
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.openCharacteristicNotifyAfterDelay(manager: ConnectManager, service: BluetoothGattService) {
    delay(100)
    val characteristic = service.getCharacteristic(
        UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb")
    )

    // 尝试设置通知
    if (characteristic != null && !manager.bleManager.setCharacteristicNotification(characteristic, true)) {
        // 如果setCharacteristicNotification失败，再次尝试
        delay(100)
        manager.bleManager.setCharacteristicNotification(characteristic, true)
    }
    cancel()
}
