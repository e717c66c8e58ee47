/*
 * Reacts to integer connection-status updates by telling the activity's connect manager to
 * disconnect or reconnect the device.
 */
package net.talritor.bluetticloud.ui.connect.activity

import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ConnectionStatusObserver(private var activity: DeviceConnectSettingActivity): Observer<Int> {
    override fun onChanged(integer: Int?) {
        // Values 0 and 3 disconnect and 2 reconnects; null and every other value are ignored.
        if (integer == 0 || integer == 3) {
            activity.connectManager.disconnectDevice()
        } else if (integer == 2) {
            // Reconnect runs in a new IO-dispatcher scope, so onChanged returns at once and the
            // call stays off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                activity.connectManager.reconnectDevice()
            }
        }
    }
}
