/*
 * Checks the plug's range setting screen opened with the type overloadProtection. Tapping the on
 * side of its switch must write overload protection on to the connected plug model.
 */
package net.talritor.bluetticloud.ui.device_smart_plug

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugRangeSettingActivity
import net.talritor.bluetticloud.ui.main.app
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugRangeSettingActivityTest {
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    @Test
    fun switchingOverloadProtectionOnWritesItsBit() {
        // The type extra selects which setting the screen edits, and this test uses
        // overloadProtection.
        val intent = Intent(app, SmartPlugRangeSettingActivity::class.java).putExtra("type", "overloadProtection")
        val activity = Robolectric.buildActivity(SmartPlugRangeSettingActivity::class.java, intent).setup().get()
        // tv_on is looked up inside switch_view. The wait expects register 14701 to equal exactly
        // 16, which is 1 shl 4.
        activity.findViewById<View>(R.id.switch_view).findViewById<View>(R.id.tv_on).performClick()
        // Overload protection on: bit 4 of register 14701.
        V2DeviceStandIn.waitFor("register 14701 written") { plug.device.register(14701) == 1 shl 4 }
    }
}
