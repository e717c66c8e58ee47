/*
 * Tests the RV battery home against a V2DeviceStandIn. The home must show the pack temperature and
 * the time until empty, both from block 6000. Choreographer frames are paused before each test
 * connects, so animation frames run only when the clock moves.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class DeviceRVBatteryHomeActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // The battery energy view restarts its animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun batteryHomeShowsThePackTemperatureOfBlock6000() {
        val activity = Robolectric.buildActivity(DeviceRVBatteryHomeActivity::class.java).setup().get()
        val temp = activity.findViewById<KeyValueVerticalView>(R.id.kvv_battery_temp)
        // Register 6007 holds 65, which is 25 °C (offset 40).
        waitFor("pack block 6000") { temp.value == "25\u2103" }
    }

    @Test
    fun batteryHomeShowsTheTimeUntilEmptyOfBlock6000() {
        // Register 6017 holds the minutes until full, 6018 those until empty.
        standIn.device.setRegister(6017, 30)
        standIn.device.setRegister(6018, 90)
        val activity = Robolectric.buildActivity(DeviceRVBatteryHomeActivity::class.java).setup().get()
        val empty = activity.findViewById<KeyValueVerticalView>(R.id.kvv_dsg_empty_time)
        // The expected text comes from DeviceViewUtils.formatMin with the same 90 and true. The
        // test therefore follows that formatter's output rather than a fixed string.
        waitFor("time until empty") { empty.value == DeviceViewUtils.formatMin(activity, 90, true) }
    }
}
