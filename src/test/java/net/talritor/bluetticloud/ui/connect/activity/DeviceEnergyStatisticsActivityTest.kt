/*
 * Checks that clearing the energy statistics reaches the device: the title bar's right view opens
 * a confirmation dialog, and its positive button leads to register 3022 holding 1 on the
 * ConnectedStandIn device.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceEnergyStatisticsActivityTest {
    private lateinit var link: ConnectedStandIn

    @Before
    fun setUp() {
        link = ConnectedStandIn().connect()
    }

    @After
    fun tearDown() = link.stop()

    @Test
    fun clearingTheStatisticsWritesTheClearRegister() {
        val activity = Robolectric.buildActivity(DeviceEnergyStatisticsActivity::class.java).setup().get()
        activity.binding.titleBar.rightView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        // The link is connected in setUp before the activity is built, so the write lands on the
        // device made for this test.
        link.waitFor("register 3022 written") { link.device.register(3022) == 1 }
    }
}
