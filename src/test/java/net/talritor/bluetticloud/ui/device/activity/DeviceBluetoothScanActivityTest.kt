package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.os.Looper
import net.talritor.lib_base.base.BaseApp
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
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DeviceBluetoothScanActivityTest {
    private val device = ModbusDevice.load()
    private val standIn = BleDeviceStandIn(device).install(RuntimeEnvironment.getApplication())

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun scanListsTheAdvertisingDevice() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBluetoothScanActivity::class.java)
            .putExtra("fromWhere", DeviceBluetoothScanActivity.BLUETOOTH_CONN)
        val activity = Robolectric.buildActivity(DeviceBluetoothScanActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        while (activity.bleList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        assertEquals(listOf(device.bluetoothName), activity.bleList.map { it.device.name })
    }
}
