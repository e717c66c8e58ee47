/*
 * Drives the payment-order details screen against LoginStandIn's scripted answers. The detail
 * answer carries one earlier proof file, and the principal answer carries bank details. The test
 * opens the screen with a payment number and waits until the status text and the bank name appear.
 * It checks that the detail request carried that number, then taps the proof's delete button and
 * expects an updateDistFile request naming the same payment.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerPaymentOrderDetailsActivity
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
class PartnerPaymentOrderDetailsActivityTest {

    /**
     * start runs once for the whole class, while the reset before and after each test makes every
     * test begin from LoginStandIn's reset state rather than from the previous test's answers.
     */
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
    fun anOfflinePaymentShowsTheBankAccountAndItsProofIsReplaced() {
        LoginStandIn.answer(
            "api/bludistc/app/paymentOrder/v1/detail",
            ok("""{"creTime":"2026-05-01 10:00","modTime":"","id":"p-1","orderNumber":"","paymentMoney":500.0,"applyPaymentMoney":500.0,"paymentNumber":"PAY-1","paymentOrderStatus":0,"patternPayment":1,"patternPaymentMessage":"Offline","paymentOrderStatusMessage":"Waiting for proof","paymentTime":"","fileList":[{"fileType":31,"fileUrl":"https://files.example/proof.jpg","fileId":"f-9","suffix":"jpg","serialNumber":1}],"applyPaymentMoneyInt":50000}""")
        )
        LoginStandIn.answer(
            "api/blufic/fic/principal/v1/findByPrincipalCode",
            ok("""{"bankName":"First Bank","bankAddress":"2 Bank St","accountName":"Sunny Solar","accountNumber":"0012345"}""")
        )
        LoginStandIn.answer("api/bludistc/app/merchant/v1/updateDistFile", ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerPaymentOrderDetailsActivity::class.java)
            .putExtra(PartnerPaymentOrderDetailsActivity.EXTRA_ORDER_ID, "PAY-1")
        val order = Robolectric.buildActivity(PartnerPaymentOrderDetailsActivity::class.java, intent).setup().get()
        // The status text is the detail answer's paymentOrderStatusMessage, so seeing it means the
        // detail answer has reached the screen.
        LoginStandIn.waitFor("the payment order") { order.findViewById<TextView>(R.id.tv_order_status).text.toString() == "Waiting for proof" }
        LoginStandIn.waitFor("the bank account") { LoginStandIn.shows(order, "First Bank") }
        // request returns the recorded text of the matching call, or null if none was made, so the
        // !! fails the test when the detail call never went out.
        assertTrue(LoginStandIn.request("/api/bludistc/app/paymentOrder/v1/detail")!!.contains("paymentNumber=PAY-1"))

        // the proof uploaded before is taken away, so a new one can be uploaded
        val delete = order.findViewById<View>(R.id.iv_delete)
        // iv_delete is expected to be visible here because fileList holds a proof file.
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        // The update goes out after the click rather than during it, so the test polls for the
        // request instead of reading it straight away.
        LoginStandIn.waitFor("the proof update") { LoginStandIn.request("/api/bludistc/app/merchant/v1/updateDistFile") != null }
        val sent = LoginStandIn.request("/api/bludistc/app/merchant/v1/updateDistFile")!!
        assertTrue(sent, sent.contains("PAY-1"))
    }
}
