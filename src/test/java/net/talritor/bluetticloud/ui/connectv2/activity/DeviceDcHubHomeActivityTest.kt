/*
 * Tests the DC hub screens against a V2DeviceStandIn loaded from the JSON stub
 * "stubs/device/dc-hub-hd1.json". The home must show each port's power from block 15700, and the
 * output details must list one entry per port. A tap on a port of the home must open the details
 * at that port. The expected numbers, such as 60 on the first cigarette lighter and 10 on USB-A,
 * come from that stub.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.fragment.DeviceDcHubOutputDetailsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

@RunWith(RobolectricTestRunner::class)
class DeviceDcHubHomeActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // The hub (a second-generation IoT device) answers at Modbus address 0.
        standIn = V2DeviceStandIn("stubs/device/dc-hub-hd1.json").connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun dcHubHomeShowsThePortPowersOfBlock15700() {
        val activity = Robolectric.buildActivity(DeviceDcHubHomeActivity::class.java).setup().get()
        val lighter1 = activity.findViewById<TextView>(R.id.tv_cigarette_lighter1_power)
        // The text is "60w", with a lowercase unit and no space. USB-A is checked only after this
        // wait, once the block has been read.
        waitFor("DC hub block 15700") { lighter1.text.toString() == "60w" }
        assertEquals("10w", activity.findViewById<TextView>(R.id.tv_usb_a_power).text.toString())
    }

    @Test
    fun outputDetailsListEachPortOfBlock15700() {
        val activity = Robolectric.buildActivity(DeviceDcHubOutputDetailsActivity::class.java).setup().get()
        val adapter = activity.findViewById<RecyclerView>(R.id.rv_output_info).adapter as DeviceDcHubOutputDetailsAdapter
        waitFor("DC hub block 15700") { adapter.data[0].power == 60 }
        assertEquals(R.string.device_cigarette_lighter_1, adapter.data[0].titleRes)
        // The list has six entries, and the first is cigarette lighter 1, so the ports are listed
        // starting from that lighter.
        assertEquals(6, adapter.data.size)
    }

    @Test
    fun secondCigaretteLighterOpensItsOwnDetailsRow() {
        val activity = Robolectric.buildActivity(DeviceDcHubHomeActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.item_cigarette_lighter2).performClick()
        val started = Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(DeviceDcHubOutputDetailsActivity::class.java.name, started.component?.className)
        // The index is zero-based, since data[0] is lighter 1, so the second lighter is position
        // 1. The fallback of 0 would point at lighter 1, so a missing extra fails the test.
        assertEquals(1, started.getIntExtra("targetPosition", 0))
    }
}
