/*
 * Checks the screen that confirms an installer from scanned content, passed as a JSON extra
 * holding an installation order id and a serial number. The screen must fetch the order details
 * with that id and show the order number and model. On confirm it must post the user check with
 * both values and close.
 */
package net.talritor.bluetticloud.ui.sop

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.sop.ui.activity.ConfirmInstallerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConfirmInstallerActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    /**
     * reset also runs after each test, so replies registered here, such as the user check, are
     * cleared before the next test class.
     */
    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theScannedOrderIsShownAndItsInstallerConfirmed() {
        LoginStandIn.answer("api/bluas/user/v1/userCheck", ok("\"ok\""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmInstallerActivity::class.java)
            .putExtra("sopContent", """{"installationOrderId":"io-1","sn":"AC3002235000001"}""")
        val page = Robolectric.buildActivity(ConfirmInstallerActivity::class.java, intent).setup().get()
        // Waiting on the order number means the details reply has been applied; the model check
        // below relies on that.
        LoginStandIn.waitFor("the order") { page.findViewById<TextView>(R.id.tv_orders_number).text.toString() == "IO-2026-001" }
        assertEquals("AC300", page.findViewById<TextView>(R.id.tv_device_model).text.toString())
        // The order id from the scanned JSON is sent in the details query as id=io-1.
        assertTrue(LoginStandIn.request("/api/bluas/installation/v1/details")!!.contains("id=io-1"))
        page.findViewById<View>(R.id.btn_confirm_info).performClick()
        LoginStandIn.waitFor("the confirmation") { page.isFinishing }
        val sent = LoginStandIn.request("/api/bluas/user/v1/userCheck")!!
        // The request text is passed as the assertion message, so a failure shows what was sent.
        assertTrue(sent, sent.contains("io-1") && sent.contains("AC3002235000001"))
    }
}
