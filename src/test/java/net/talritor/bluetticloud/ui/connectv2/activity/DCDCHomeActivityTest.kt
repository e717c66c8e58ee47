/*
 * One Robolectric test of DCDCHomeActivity against a V2DeviceStandIn named "SolarX 4K" with
 * protocol 2013. Voltage and power for DC1 are written before the screen opens. The test waits for
 * the PV icon to switch on and then taps the charging switch. It waits for register 15600 and for
 * the switch to show the new state. Finally it follows the PV icon into the input details and
 * checks the values shown there.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.widget.ImageView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class DCDCHomeActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // The energy view restarts its animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // The DC1 fields follow in the long block of protocol 2013 (register 16).
        standIn = V2DeviceStandIn().model("SolarX 4K").apply { device.setRegister(16, 2013) }.connect()
        // Block 15500: DC1 at 13.2 V (register 15531) and 250 W (register 15534).
        standIn.device.setRegister(15531, 132)
        // The power is shown in watts unscaled, so 250 becomes "250W".
        standIn.device.setRegister(15534, 250)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun dcdcHomeSwitchesChargingAndOpensThePvInputOfBlock15500() {
        val activity = Robolectric.buildActivity(DCDCHomeActivity::class.java).setup().get()
        // Register 15514 lights the PV input.
        waitFor("DC-DC block 15500") {
            // Compares the drawable's source resource through its shadow. A missing view or
            // drawable leaves the check false, so polling continues.
            activity.findViewById<ImageView>(R.id.icon_pv)?.drawable?.let {
                shadowOf(it).createdFromResId == R.mipmap.device_ic_energy_line_pv_on
            } == true
        }

        val charging = activity.findViewById<SettingItemView>(R.id.item_dc_ctrl)
        charging.endImageView.performClick()
        // The tap writes 1 to register 15600.
        waitFor("register 15600 written") { standIn.device.register(15600) == 1 }
        // The item is shown selected only after the new state has been read back.
        waitFor("the charging switch shown on") { charging.isSelected }

        activity.findViewById<ImageView>(R.id.icon_pv).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DCDCInputDetailsActivity::class.java.name, next.component?.className)
        val details = Robolectric.buildActivity(DCDCInputDetailsActivity::class.java, next).setup().get()
        val power = details.findViewById<SettingItemView>(R.id.item_power)
        // Power is polled because the details screen reads the block again. The voltage below is
        // checked once power is there.
        waitFor("DC1 power") { power.endTextView.text.toString() == "250W" }
        assertEquals("13.2V", details.findViewById<SettingItemView>(R.id.item_voltage).endTextView.text.toString())
    }
}
