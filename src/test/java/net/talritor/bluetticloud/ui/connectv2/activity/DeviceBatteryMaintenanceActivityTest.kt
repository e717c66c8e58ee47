package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolAddrV2
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeviceBatteryMaintenanceActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    /** The windows that are open now (the popup has no handle on the activity). */
    @Suppress("UNCHECKED_CAST")
    private fun openWindows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        return (views as List<View>).toList()
    }

    @Test
    fun agreeingAfterTheCountdownStartsTheMaintenance() {
        val activity = Robolectric.buildActivity(DeviceBatteryMaintenanceActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_action).performClick()

        var agree: View? = null
        waitFor("agree button after the countdown") {
            agree = openWindows().firstNotNullOfOrNull { it.findViewById<View>(R.id.btn_positive) }
            agree?.isEnabled == true
        }
        agree!!.performClick()
        waitFor("register ${ProtocolAddrV2.ADV_BATTERY_AGING}") { standIn.device.register(ProtocolAddrV2.ADV_BATTERY_AGING) == 1 }
    }

    @Test
    fun aDeviceThatNeedsNoMaintenanceIsShownAsNotNeeded() {
        // Home data register 106 (block 100, bytes 12-13): aging status in its low 4 bits, 5 = not needed.
        standIn.device.setRegister(ProtocolAddrV2.APP_HOME_DATA + 6, 5)
        val activity = Robolectric.buildActivity(DeviceBatteryMaintenanceActivity::class.java).setup().get()
        val notNeeded = activity.getString(R.string.battery_maintenance_not_needed)
        waitFor("not-needed status") { activity.findViewById<TextView>(R.id.tv_status).text.toString() == notNeeded }
    }
}
