/*
 * Opens BleScanActivity with location permission granted and location turned on. It checks that
 * the scan lists the BleDeviceStandIn installed for a loaded ModbusDevice. The device is installed
 * while the test instance is built, before the activity starts.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.Manifest
import android.location.LocationManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.lib_ble.bean.BleDevice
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
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BleScanActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val device = ModbusDevice.load()
    private val standIn = BleDeviceStandIn(device).install(app)

    @After
    fun tearDown() {
        // The shared manager is disconnected before the device is removed.
        ConnectManager.getInstance(app).disconnectDevice()
        standIn.stop()
    }

    @Test
    fun theScanListsTheStandInDevice() {
        // Permissions and location state are set before the activity is built, so they are in
        // place from its first onCreate.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val activity = Robolectric.buildActivity(BleScanActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // Unlike the waitFor helpers, this loop does not throw when its 10-second limit passes. An
        // empty list then fails at first() with NoSuchElementException.
        while (activity.bleList.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(2)
        }
        assertEquals(device.bluetoothName, activity.bleList.first().device.name)
    }
}
