/*
 * Opens the installation application detail for order io-1 and waits for the order number and
 * model. It then clicks the installed button, which must start the install order screen with the
 * same installOrderId. The id is carried from one screen's extras to the next.
 */
package net.talritor.bluetticloud.ui.sop

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallApplyDetailedActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallOrderActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallApplyDetailedActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theOrderIsShownAndTheInstallIsStarted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), InstallApplyDetailedActivity::class.java)
            .putExtra("installOrderId", "io-1")
        val detail = Robolectric.buildActivity(InstallApplyDetailedActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the order") { detail.findViewById<TextView>(R.id.tv_orders_number).text.toString() == "IO-2026-001" }
        assertEquals("AC300", detail.findViewById<TextView>(R.id.tv_device_model).text.toString())
        // performClick runs the listener at once, so the started intent is already recorded when
        // it is read below.
        detail.findViewById<View>(R.id.btn_installed).performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(InstallOrderActivity::class.java.name, next.component!!.className)
        // The next screen receives the id from this screen's own extra, not from the details
        // reply.
        assertEquals("io-1", next.getStringExtra("installOrderId"))
    }
}
