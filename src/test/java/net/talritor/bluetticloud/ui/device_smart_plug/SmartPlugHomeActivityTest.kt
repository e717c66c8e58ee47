package net.talritor.bluetticloud.ui.device_smart_plug

import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugHomeActivityTest {
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    @Test
    fun thePlugsStatusIsShownAndItsPowerButtonSwitchesItOff() {
        val activity = Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // The data file's plug is on and draws 4.5 W.
        V2DeviceStandIn.waitFor("the plug's info") { text(R.id.tv_output_power) == "4.5" }
        assertEquals("W", text(R.id.tv_power_unit))
        assertEquals(activity.getString(R.string.smart_plug_consumption), text(R.id.tv_status))

        activity.findViewById<View>(R.id.iv_power).performClick()
        // The plug is on: bit 3 of register 14701 asks it to switch off.
        V2DeviceStandIn.waitFor("register 14701 written") { plug.device.register(14701) == 8 }
    }
}
