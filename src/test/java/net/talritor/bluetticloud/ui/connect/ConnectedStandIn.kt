/*
 * Holds a loaded ModbusDevice, its installed BleDeviceStandIn and the ConnectManager from
 * getInstance, so screen tests can start from a live Bluetooth connection. Construction installs
 * the device. Tests may then change registers before connect(), which scans, connects and waits
 * for CONNECTED_SUCCESS. stop() undoes the connection and the install. waitFor is public so tests
 * can drive the main looper with it.
 */
package net.talritor.bluetticloud.ui.connect

import android.os.Looper
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.lib_ble.BleConfig
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback
import net.talritor.standin.device.BleDeviceStandIn
import net.talritor.standin.device.ModbusDevice
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The stand-in device behind Robolectric's Bluetooth shadows, joined to the app's ConnectManager the
 * way the scan screens join it (scan by the service filter, then bleConnect), for the screen tests.
 */
class ConnectedStandIn {
    val device: ModbusDevice = ModbusDevice.load()
    private val app = RuntimeEnvironment.getApplication()
    private val standIn = BleDeviceStandIn(device).install(app)
    /**
     * getInstance gives the manager that the screens under test use, unlike the separate instances
     * that ConnectManagerTest builds.
     */
    val connMgr: ConnectManager = ConnectManager.getInstance(app)
    private val statuses = mutableListOf<ConnStatus>()
    /**
     * Collects each status the bus posts; connect() looks in this list for CONNECTED_SUCCESS.
     */
    private val statusObserver = Observer<Any> { statuses.add(it as ConnStatus) }

    fun connect(): ConnectedStandIn {
        // Registered before the scan starts, so the connection status cannot be missed.
        LiveEventBus.get<Any>(ConnectConstants.ACTION_CONNECT_STATUS).observeForever(statusObserver)
        val scanner = BleScanner(app)
        var found: BleDevice? = null
        scanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                // Keeps only the first result named like the loaded device; failures are ignored
                // and end in the waitFor timeout.
                if (found == null && bleDevice?.device?.name == device.bluetoothName) found = bleDevice
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {}
            override fun onScanFailed(errorCode: Int) {}
        }, listOf(BleConfig.TARGET_SERVICE_UUID))
        waitFor("scan result") { found != null }
        scanner.stopScan()
        connMgr.btName = device.bluetoothName
        connMgr.bleConnect(found!!)
        waitFor("connection") { ConnStatus.CONNECTED_SUCCESS in statuses }
        // Returns itself so construction, register setup and connect can chain in one expression.
        return this
    }

    fun stop() {
        // The timer is cancelled and the device disconnected on the shared manager before the
        // observer and the device are removed.
        connMgr.cancelTimer()
        connMgr.disconnectDevice()
        LiveEventBus.get<Any>(ConnectConstants.ACTION_CONNECT_STATUS).removeObserver(statusObserver)
        standIn.stop()
    }

    /** Runs the main looper (and with it the clock) until the condition holds. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
    }
}
