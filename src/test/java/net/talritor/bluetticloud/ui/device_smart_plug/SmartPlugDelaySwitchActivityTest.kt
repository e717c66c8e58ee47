/*
 * Checks that confirming the smart plug's delay switch writes the delay into the plug model's
 * registers. V2DeviceStandIn connects a plug loaded from a JSON data file, and the plug is stopped
 * after each test.
 */
package net.talritor.bluetticloud.ui.device_smart_plug

import android.view.View
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugDelaySwitchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugDelaySwitchActivityTest {
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    @Test
    fun theDelayIsWrittenAsHourAndMinute() {
        val activity = Robolectric.buildActivity(SmartPlugDelaySwitchActivity::class.java).setup().get()
        // The wheels start at 0 h 1 min.
        activity.findViewById<View>(R.id.btn_right).performClick()
        // For the starting 0 h 1 min, register 14711 must read 0x0001. Register 14701 must then
        // hold 0x100, which is 1 shl 8.
        V2DeviceStandIn.waitFor("the delay written") { plug.device.register(14711) == 0x0001 }
        assertEquals(0x100, plug.device.register(14701))
    }
}
