package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN
import net.talritor.standin.device.BleDeviceStandIn
import net.talritor.standin.device.ModbusDevice
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceBluetoothScanActivityTest {
    private val device = ModbusDevice.load()
    private val standIn = BleDeviceStandIn(device).install(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = standIn.stop()

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    @Test
    fun theListShowsTheAdvertisingDeviceAndATapOpensItsHome() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBluetoothScanActivity::class.java)
            .putExtra("fromWhere", DeviceBluetoothScanActivity.BLUETOOTH_CONN)
        val activity = Robolectric.buildActivity(DeviceBluetoothScanActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_ble_scan_result)
        var row: View? = null
        waitFor("the device's row") {
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.device_name).text == device.bluetoothName }
            row != null
        }
        // A tap within a second of the last one is dropped.
        Thread.sleep(1000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row!!.performClick()
        waitFor("the home started") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(DeviceConnectionActivityN::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
