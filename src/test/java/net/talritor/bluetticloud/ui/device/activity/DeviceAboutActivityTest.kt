/*
 * Checks that the about screen shows the model and serial number read over a link opened by
 * ConnectedStandIn.
 */
package net.talritor.bluetticloud.ui.device.activity

import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceAboutActivityTest {
    /**
     * Each test instance opens its own connection when it is created, and tearDown stops it after
     * every test.
     */
    private val link = ConnectedStandIn().connect()

    @After
    fun tearDown() = link.stop()

    @Test
    fun theAboutScreenShowsTheModelAndSerialNumberReadFromTheDevice() {
        val activity = Robolectric.buildActivity(DeviceAboutActivity::class.java).setup().get()
        assertEquals("AC300", activity.binding.tvDeviceModel.text.toString())
        assertEquals("AC3002235000000001", activity.findViewById<KeyValueVerticalView>(R.id.kvv_sn).value)
    }
}
