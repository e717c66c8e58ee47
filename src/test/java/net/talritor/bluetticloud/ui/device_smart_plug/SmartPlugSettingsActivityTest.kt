/*
 * Checks two actions on the plug's settings screen. The indicator brightness row must start the
 * range screen with the type indicatorBrightness. A confirmed factory reset must write 1 into the
 * plug model's register.
 */
package net.talritor.bluetticloud.ui.device_smart_plug

import android.view.View
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugRangeSettingActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugSettingsActivity
import net.talritor.bluetticloud.ui.main.startedActivities
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugSettingsActivityTest {
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    @Test
    fun theIndicatorRowOpensItsRangeAndAFactoryResetIsWrittenToThePlug() {
        val activity = Robolectric.buildActivity(SmartPlugSettingsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.kvv_indicator_brightness).performClick()
        // single fails if the started activities hold zero range-screen intents or more than one,
        // so the row must start that screen exactly once.
        val range = startedActivities().single { it.component?.className == SmartPlugRangeSettingActivity::class.java.name }
        assertEquals("indicatorBrightness", range.getStringExtra("type"))

        activity.findViewById<View>(R.id.item_factory_reset).performClick()
        // The reset item only opens a dialog. The write is expected after the dialog's positive
        // button is tapped, and the wait then polls the register.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Factory reset: 1 in register 0x396E.
        V2DeviceStandIn.waitFor("register 0x396E written") { plug.device.register(0x396E) == 1 }
    }
}
