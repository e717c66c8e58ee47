/*
 * Opens the RV input/output details screen with the RV_INPUT data type against a connected
 * V2DeviceStandIn and checks the values of both PV input rows. Each test gets its own connected
 * V2DeviceStandIn from setUp, and tearDown stops it.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeviceRVInputOutputDetailsActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun inputDetailsShowBothPvInputs() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceRVInputOutputDetailsActivity::class.java)
            .putExtra("dataType", "RV_INPUT")
        val activity = Robolectric.buildActivity(DeviceRVInputOutputDetailsActivity::class.java, intent).setup().get()
        val pv1 = activity.findViewById<android.view.View>(R.id.item_input_pv1).findViewById<TextView>(R.id.tv_power)
        // Only pv1's power is waited for. The pv1 voltage and pv2 power below are read at once, so
        // they must be filled by the same update that set pv1's power.
        waitFor("PV block 1200") { pv1.text.toString() == "300W" }

        assertEquals("42.0V", activity.findViewById<android.view.View>(R.id.item_input_pv1).findViewById<TextView>(R.id.tv_voltage).text.toString())
        assertEquals("200W", activity.findViewById<android.view.View>(R.id.item_input_pv2).findViewById<TextView>(R.id.tv_power).text.toString())
    }
}
