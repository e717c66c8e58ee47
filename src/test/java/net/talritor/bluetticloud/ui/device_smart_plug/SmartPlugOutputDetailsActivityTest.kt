/*
 * Checks the route from the plug's home screen to its output details. Once the home shows the plug
 * model's 4.5 W, tapping the power figure must start SmartPlugOutputDetailsActivity. That screen
 * must then show the same power, with its unit, in a single label.
 */
package net.talritor.bluetticloud.ui.device_smart_plug

import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugOutputDetailsActivity
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugOutputDetailsActivityTest {
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    @Test
    fun theOutputPowerOnTheHomeScreenOpensThePlugsOutputDetails() {
        val home = Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup().get()
        val power = home.findViewById<TextView>(R.id.tv_output_power)
        V2DeviceStandIn.waitFor("the plug's info") { power.text.toString() == "4.5" }
        power.performClick()
        // The intent comes from the home activity's own shadow and is reused to build the details
        // screen, so the screen gets whatever extras the home put in.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SmartPlugOutputDetailsActivity::class.java.name, intent.component?.className)

        val details = Robolectric.buildActivity(SmartPlugOutputDetailsActivity::class.java, intent).setup().get()
        val item = details.findViewById<SettingItemView>(R.id.item_power)
        // The home shows 4.5 and W in separate views, while the details row joins them as 4.5W.
        V2DeviceStandIn.waitFor("the output power") { item.endTextView.text.toString() == "4.5W" }
    }
}
