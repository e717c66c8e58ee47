package net.talritor.bluetticloud.ui.device_smart_plug

import android.view.View
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugTimeSwitchSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugTimeSwitchSettingsActivityTest {
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    @Test
    fun aNewTimerIsWrittenToTheScheduleRegisters() {
        // The home reads the plug's settings (its timer slots), as before the timer list opens.
        Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup()
        V2DeviceStandIn.waitFor("the settings read") { SmartPlugHomeActivity.smartPlugSettings.get()?.timerList?.isNotEmpty() == true }
        val now = Calendar.getInstance()
        val activity = Robolectric.buildActivity(SmartPlugTimeSwitchSettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // Slot 1: the days and the action (bit 7: on), then the hour and the minute; 14704: slot 1 enabled.
        V2DeviceStandIn.waitFor("the timer status written") { plug.device.register(14704) == 1 }
        assertEquals(0x80, plug.device.register(14712))
        assertEquals((now.get(Calendar.HOUR_OF_DAY) shl 8) or now.get(Calendar.MINUTE), plug.device.register(14713))
    }
}
