/*
 * Opens the panel home screen against a connected V2DeviceStandIn, waits for the DC and AC power
 * readings, then checks that tapping the DC item starts the port power details screen for "dc".
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.widget.TextView

@RunWith(RobolectricTestRunner::class)
class PanelHomeActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun panelHomeShowsPortPowerAndOpensTheDcDetails() {
        val activity = Robolectric.buildActivity(PanelHomeActivity::class.java).setup().resume().get()
        val dcPower = activity.findViewById<TextView>(R.id.tv_dc_power)
        // Only the start of the text is compared, so any unit or decimals after 240 do not matter.
        waitFor("panel block 16000") { dcPower.text.toString().startsWith("240") }
        assertEquals(true, activity.findViewById<TextView>(R.id.tv_ac_power).text.toString().startsWith("180"))

        activity.findViewById<android.view.View>(R.id.item_dc).performClick()
        // Robolectric records the intent without starting the activity, so the test reads its
        // target class and extra directly.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PanelPornPowerDetailsActivity::class.java.name, next.component?.className)
        assertEquals("dc", next.getStringExtra("dataType"))
    }
}
