/*
 * Checks that the Bluetooth scan list shows a row for the device advertised by BleDeviceStandIn.
 * The BleDeviceStandIn is built from ModbusDevice.load() and installed into the application when
 * each test instance is created. tearDown stops it after each test. The test opens the scan with
 * the BLUETOOTH_CONN origin and polls the list until the row appears.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.lib_base.base.BaseApp
import net.talritor.standin.device.BleDeviceStandIn
import net.talritor.standin.device.ModbusDevice
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DeviceBluetoothScanActivityTest {
    private val device = ModbusDevice.load()
    private val standIn = BleDeviceStandIn(device).install(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = standIn.stop()

    /**
     * Polls the condition, advancing the main looper's clock 20 ms each round, and throws an
     * AssertionError naming what it waited for once 20 seconds of wall-clock time have passed. For
     * example, a row that never shows fails after about 20 real seconds, whatever looper time was
     * idled.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun theListShowsTheAdvertisingDevicesRow() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBluetoothScanActivity::class.java)
            .putExtra("fromWhere", DeviceBluetoothScanActivity.BLUETOOTH_CONN)
        val activity = Robolectric.buildActivity(DeviceBluetoothScanActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_ble_scan_result)
        // Only rows attached as children of the RecyclerView are checked, and a row matches when
        // its device_name text equals the device's bluetoothName.
        waitFor("the device's row") {
            (0 until list.childCount).map { list.getChildAt(it) }
                .any { it.findViewById<TextView>(R.id.device_name).text == device.bluetoothName }
        }
    }
}
