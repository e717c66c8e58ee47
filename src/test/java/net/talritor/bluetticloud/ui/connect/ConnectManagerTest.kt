/*
 * Exercises ConnectManager over Bluetooth against BleDeviceStandIn, which is installed into the
 * app's Bluetooth shadows for a loaded ModbusDevice. scanAndConnect finds the matching device,
 * connects and waits for CONNECTED_SUCCESS. The tests then check the identity read on connection
 * and the realtime block 10. They also check a write to 3007, followed by a read of block 3000.
 * Events reach lists through LiveEventBus, and waitFor runs the main looper until they appear.
 */
package net.talritor.bluetticloud.ui.connect

import android.os.Looper
import androidx.lifecycle.Observer
import org.robolectric.RuntimeEnvironment
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.lib_base.base.BaseApp
import net.talritor.lib_ble.BleScanner
import net.talritor.lib_ble.bean.BleDevice
import net.talritor.lib_ble.callback.BleScanCallback
import net.talritor.standin.device.BleDeviceStandIn
import net.talritor.standin.device.ModbusDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ConnectManagerTest {
    private lateinit var device: ModbusDevice
    private lateinit var standIn: BleDeviceStandIn
    private lateinit var connMgr: ConnectManager
    private val statuses = mutableListOf<ConnStatus>()
    private val observers = mutableListOf<Pair<String, Observer<Any>>>()

    @Before
    fun setUp() {
        // The cast holds because @Config makes BaseApp the application class.
        val app = RuntimeEnvironment.getApplication() as BaseApp
        device = ModbusDevice.load()
        // Installed before the manager is created, so the scan in scanAndConnect can find it.
        standIn = BleDeviceStandIn(device).install(app)
        connMgr = ConnectManager(app)
        observe<ConnStatus>(ConnectConstants.ACTION_CONNECT_STATUS) { statuses.add(it) }
    }

    @After
    fun tearDown() {
        // Disconnecting before the device stops, and removing the observers, keeps this test's
        // manager and lists from reacting to later tests.
        connMgr.disconnectDevice()
        observers.forEach { (key, observer) -> LiveEventBus.get<Any>(key).removeObserver(observer) }
        standIn.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(key: String, onEvent: (T) -> Unit) {
        val observer = Observer<Any> { onEvent(it as T) }
        LiveEventBus.get<Any>(key).observeForever(observer)
        observers.add(key to observer)
    }

    /** Runs the main looper (and with it the clock) until the condition holds. */
    private fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The short real sleep lets other threads make progress between looper rounds.
            Thread.sleep(2)
        }
    }

    /** Finds the stand-in by the scan filter the app uses and connects to it. */
    private fun scanAndConnect() {
        val scanner = BleScanner(RuntimeEnvironment.getApplication())
        var found: BleDevice? = null
        // Only the first result whose name matches the loaded device is kept. Batch results and
        // scan failures are ignored, so a failed scan ends in the waitFor timeout.
        scanner.startScanBle(object : BleScanCallback {
            override fun onScanResult(bleDevice: BleDevice?) {
                if (found == null && bleDevice?.device?.name == device.bluetoothName) found = bleDevice
            }

            override fun onBatchScanResults(results: List<BleDevice>?) {}
            override fun onScanFailed(errorCode: Int) {}
        }, listOf(net.talritor.lib_ble.BleConfig.TARGET_SERVICE_UUID))
        waitFor("scan result") { found != null }
        scanner.stopScan()
        // found is set at this point, because waitFor returned only once it was.
        connMgr.bleConnect(found!!)
        waitFor("connection") { ConnStatus.CONNECTED_SUCCESS in statuses }
    }

    @Test
    fun bleConnectReadsTheDeviceIdentityAndItsRealtimeBlock() {
        val baseData = mutableListOf<DeviceBaseData>()
        observe<DeviceBaseData>(ConnectConstants.ACTION_BASE_DATA_CHANGE) { baseData.add(it) }

        scanAndConnect()

        // By the time CONNECTED_SUCCESS arrives, the manager already holds the identity it read:
        // protocol 1019, model AC300 and serial 2235000000001.
        assertEquals(ConnMode.BLUETOOTH, connMgr.connMode)
        assertEquals(1019, connMgr.protocolVer)
        assertEquals("AC300", connMgr.deviceModel)
        assertEquals("2235000000001", connMgr.deviceSn)
        assertTrue(connMgr.baseConfigInit)
        assertTrue(connMgr.isDeviceConnected)
        // Block 10 arrives after the connection event, so it needs its own wait.
        waitFor("block 10") { baseData.isNotEmpty() }
        // last() takes the newest event if several have come in.
        assertEquals(76, baseData.last().batterySOC)
        assertEquals(320, baseData.last().pvChargingPower)
        assertEquals(123.4f, baseData.last().totalPVPower)
    }

    @Test
    fun aSettingWrittenReachesTheDeviceAndIsReadBack() {
        val results = mutableListOf<DeviceOperationResult>()
        val settable = mutableListOf<DeviceSettableData>()
        observe<DeviceOperationResult>(ConnectConstants.ACTION_DATA_SET_RESULT) { results.add(it) }
        observe<DeviceSettableData>(ConnectConstants.ACTION_SETTABLE_DATA_CHANGE) { settable.add(it) }
        scanAndConnect()
        // The starting value is checked so the write below is seen to change 3007 from 1 to 0.
        assertEquals(1, device.register(3007))

        connMgr.addTaskItem(connMgr.getSetTask(3007, 0))
        waitFor("write result") { results.isNotEmpty() }
        // The result names the address written, 3007, together with SUCCESS.
        assertEquals(3007, results.last().addr)
        assertEquals(ConnectConstants.SUCCESS, results.last().result)
        assertEquals(0, device.register(3007))

        // Reading block 3000 after the write shows the new value decoded. acOutput becomes 0,
        // while dcOutput and sysHighPower keep the device's loaded 1 and 90.
        connMgr.addTaskItem(connMgr.getReadTask(3000))
        waitFor("block 3000") { settable.isNotEmpty() }
        assertEquals(0, settable.last().acOutput)
        assertEquals(1, settable.last().dcOutput)
        assertEquals(90, settable.last().sysHighPower)
    }
}
