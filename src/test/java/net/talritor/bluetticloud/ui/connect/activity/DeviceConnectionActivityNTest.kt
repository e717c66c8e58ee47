package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceConnectionActivityNTest {
    private lateinit var link: ConnectedStandIn

    @Before
    fun setUp() {
        // The home's energy lines restart their animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        link = ConnectedStandIn().connect()
    }

    @After
    fun tearDown() = link.stop()

    @Test
    fun theAcSwitchWritesItsRegisterAndShowsTheStateReadBack() {
        val activity = Robolectric.buildActivity(DeviceConnectionActivityN::class.java).setup().get()
        link.waitFor("the AC state read back") { activity.binding.stvCtrlAc.isSelected }
        assertEquals("AC3002235000000001", activity.binding.titleBar.title.toString())

        activity.binding.stvCtrlAc.endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        link.waitFor("register 3007 written") { link.device.register(3007) == 0 }
        link.waitFor("the AC switch shown off") { !activity.binding.stvCtrlAc.isSelected }
    }
}
