/*
 * Checks the legacy home, DeviceConnectionActivityV2, against a ConnectedStandIn link connected
 * for each test: it shows the model read from the device, a tap on its AC switch writes 0 to
 * register 3007, and the switch then shows the state read back.
 */
package net.talritor.bluetticloud.ui.connect.activity

import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class DeviceConnectionActivityV2Test {
    private lateinit var link: ConnectedStandIn

    @Before
    fun setUp() {
        // The home's energy circle restarts its animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        link = ConnectedStandIn().connect()
    }

    @After
    fun tearDown() = link.stop()

    @Test
    fun theLegacyHomeShowsTheDeviceAndItsAcSwitchWritesTheRegister() {
        val activity = Robolectric.buildActivity(DeviceConnectionActivityV2::class.java).setup().get()
        link.waitFor("the AC state read back") { activity.binding.switchAc.isSelected }
        assertEquals("AC300", activity.binding.tvDeviceModel.text.toString())

        // Unlike the newer home, no confirmation dialog is pressed here; the tap alone leads to
        // the write.
        activity.binding.switchAc.performClick()

        link.waitFor("register 3007 written") { link.device.register(3007) == 0 }
        link.waitFor("the AC switch shown off") { !activity.binding.switchAc.isSelected }
    }
}
