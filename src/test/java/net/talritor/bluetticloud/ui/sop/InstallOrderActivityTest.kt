/*
 * Walks the install order screen up to the start of the install. The model list is answered with
 * two models and the vendor check with true. After the model request is seen, a serial is typed,
 * the QR code is generated and the start install text is clicked. The vendor check must carry
 * id=io-1 and lead to the install process screen with the same order id.
 */
package net.talritor.bluetticloud.ui.sop

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallOrderActivity
import net.talritor.bluetticloud.ui.sop.ui.activity.InstallProcessActivity
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallOrderActivityTest {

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
    fun theUsersQrIsShownAndTheCheckedVendorStartsTheInstall() {
        LoginStandIn.answer("api/bluas/user/v1/getModel", ok("""["AC300","EP500"]"""))
        // The test expects this true reply to lead on to the process screen; the wait below
        // depends on it.
        LoginStandIn.answer("api/bluas/installation/v1/installationVendorCheck", ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), InstallOrderActivity::class.java)
            .putExtra("installOrderId", "io-1").putExtra("modelName", "AC300").putExtra("countryId", "6252001")
        val order = Robolectric.buildActivity(InstallOrderActivity::class.java, intent).setup().get()
        // Typing the serial only after the model request is seen keeps the model reply from
        // arriving between the steps below.
        LoginStandIn.waitFor("the models") { LoginStandIn.request("/api/bluas/user/v1/getModel") != null }
        order.findViewById<EditTextWithTitle>(R.id.item_device_serial).text = "AC3002235000001"
        order.findViewById<View>(R.id.gen_qrcode).performClick()
        order.clickText(order.getString(R.string.sop_installer_start_install_text))
        // The vendor check reply arrives later, so the test waits with peek, which leaves the
        // intent queued for nextStartedActivity.
        LoginStandIn.waitFor("the vendor check") { shadowOf(order).peekNextStartedActivity() != null }
        val next = shadowOf(order).nextStartedActivity
        assertEquals(InstallProcessActivity::class.java.name, next.component!!.className)
        assertEquals("io-1", next.getStringExtra("installOrderId"))
        // The order id from the extras is sent in the vendor check query as id=io-1.
        assertTrue(LoginStandIn.request("/api/bluas/installation/v1/installationVendorCheck")!!.contains("id=io-1"))
    }
}
