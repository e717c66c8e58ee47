/*
 * Checks that clearing the fault history as a guest writes 1 to register 3021 on the
 * ConnectedStandIn device and that the fault screen then finishes itself.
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
class DeviceFaultActivityTest {
    private lateinit var link: ConnectedStandIn

    @Before
    fun setUp() {
        link = ConnectedStandIn().connect()
    }

    @After
    fun tearDown() = link.stop()

    @Test
    fun clearingTheFaultHistoryWritesTheClearRegisterAndClosesTheScreen() {
        // A guest may clear the history when the device allows guests (guest mode 2).
        link.connMgr.guestMode = 2
        val activity = Robolectric.buildActivity(DeviceFaultActivity::class.java).setup().get()
        activity.binding.headTopView.rightView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        link.waitFor("register 3021 written") { link.device.register(3021) == 1 }
        // isFinishing turns true once finish() has been called, so this checks the screen closes
        // after the write.
        link.waitFor("the screen closed") { activity.isFinishing }
    }
}
