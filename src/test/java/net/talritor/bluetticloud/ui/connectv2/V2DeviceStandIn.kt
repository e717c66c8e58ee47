package net.talritor.bluetticloud.ui.connectv2

import android.os.Looper
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.ConnectConstants
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.lib_ble.BleConfig
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback
import net.talritor.standin.device.BleDeviceStandIn
import net.talritor.standin.device.ModbusDevice
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Connects the app's ConnectManager over BLE to the protocol-v2 stand-in device of
 * stubs/device/ac180-v2.json, as the device list does before it opens a home screen.
 */
class V2DeviceStandIn(file: String = "stubs/device/ac180-v2.json") {
    val device: ModbusDevice = ModbusDevice.load(File(file))
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built from device, so it has to be declared after it; Kotlin runs property initialisers in
     * declaration order.
     */
    private val standIn = BleDeviceStandIn(device).install(app)
    val connMgr: ConnectManager = ConnectManager.getInstance(app)
    /**
     * Every ConnStatus posted while connected, in arrival order. connect waits on it.
     */
    private val statuses = mutableListOf<ConnStatus>()
    /**
     * Key and observer pairs, kept so that stop can remove each from the same bus key.
     */
    private val observers = mutableListOf<Pair<String, Observer<Any>>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> observe(key: String, onEvent: (T) -> Unit) {
        // The cast is unchecked. A wrong T fails only where onEvent uses the value, not here.
        val observer = Observer<Any> { onEvent(it as T) }
        LiveEventBus.get<Any>(key).observeForever(observer)
        observers.add(key to observer)
    }

    /** Gives the device another model name (registers 110-115, two ASCII bytes a register, low byte first). */
    fun model(name: String): V2DeviceStandIn {
        // Six registers hold twelve characters; longer names are cut and missing characters become
        // 0. Example: "CHARGER 1" puts 'C' 0x43 low and 'H' 0x48 high, so register 110 gets
        // 0x4843. Register 114 gets 0x0031 for the lone '1', and register 115 gets 0.
        for (reg in 0 until 6) {
            val low = name.getOrNull(reg * 2)?.code ?: 0
            val high = name.getOrNull(reg * 2 + 1)?.code ?: 0
            device.setRegister(110 + reg, (high shl 8) or low)
        }
        return this
    }

    fun connect(): V2DeviceStandIn {
        // Registered before scanning so that no status posted during the connection is missed.
        observe<ConnStatus>(ConnectConstants.ACTION_CONNECT_STATUS) { statuses.add(it) }
        val scanner = BleScanner(app)
        var found: BleDevice? = null
        scanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                // Keeps the first result whose Bluetooth name matches the loaded device and
                // ignores later ones.
                if (found == null && bleDevice?.device?.name == device.bluetoothName) found = bleDevice
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {}
            override fun onScanFailed(errorCode: Int) {}
        }, listOf(BleConfig.TARGET_SERVICE_UUID))
        // waitFor turns the main looper, which is what lets scan results reach the callback.
        waitFor("scan result") { found != null }
        scanner.stopScan()
        // found cannot be null here, because waitFor throws if no match arrived in time.
        connMgr.bleConnect(found!!)
        waitFor("connection") { ConnStatus.CONNECTED_SUCCESS in statuses }
        return this
    }

    fun stop() {
        connMgr.disconnectDevice()
        observers.forEach { (key, observer) -> LiveEventBus.get<Any>(key).removeObserver(observer) }
        standIn.stop()
    }

    companion object {
        /** Runs the main looper (and with it the clock) until the condition holds. */
        fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
            // The deadline is wall-clock time, not Robolectric's clock. Each pass sleeps at least
            // 2 ms, so the default of 20,000 ms allows at most about 10,000 passes. That moves the
            // looper clock by up to about 200 s.
            val end = System.currentTimeMillis() + timeoutMs
            while (!condition()) {
                if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
                // Advances the main looper's clock by 20 ms, so posted and delayed work in the app
                // runs.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                // The real sleep gives threads outside the looper time to progress between passes.
                Thread.sleep(2)
            }
        }
    }
}
