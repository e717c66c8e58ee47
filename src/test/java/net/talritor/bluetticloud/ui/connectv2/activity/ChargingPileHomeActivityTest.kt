/*
 * One Robolectric test of ChargingPileHomeActivity against a freshly connected V2DeviceStandIn.
 * setUp pauses the Choreographer and writes the total voltage before the screen opens. The test
 * then waits for the charging status text and checks the voltage.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.widget.TextView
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
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ChargingPileHomeActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // The pile's energy view restarts its animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // Uses the default device file with no model name set.
        standIn = V2DeviceStandIn().connect()
        // Block 15000: total voltage 230.1 V (register 15049, tenths).
        standIn.device.setRegister(15049, 2301)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun pileHomeShowsTheChargingStatusOfBlock15000() {
        val activity = Robolectric.buildActivity(ChargingPileHomeActivity::class.java).setup().get()
        val status = activity.findViewById<TextView>(R.id.tv_charging_status)
        // Register 15059 holds status 3.
        waitFor("charging pile block 15000") { status.text.toString() == activity.getString(R.string.charging_pile_status_03) }
        // Checked without waiting, because the voltage comes in the same block read as the status.
        // 2301 tenths becomes "230.1V".
        assertEquals("230.1V", activity.findViewById<TextView>(R.id.tv_voltage).text.toString())
    }
}
