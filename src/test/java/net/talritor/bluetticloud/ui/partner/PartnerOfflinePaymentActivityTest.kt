/*
 * Tests the offline top-up screen, opened with the amount "200" under
 * PartnerOfflinePaymentActivity.AMOUNT. The test answers the principal's bank details and a
 * payment order add that returns PAY-1, then waits until the bank name is shown. It presses the
 * inform button and expects the payment order details screen to start next. The recorded add
 * request must contain the amount 200.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerOfflinePaymentActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerOfflinePaymentActivityTest {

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
    fun anOfflineTopUpShowsTheBankAccountAndOpensItsPaymentOrder() {
        LoginStandIn.answer(
            "api/blufic/fic/principal/v1/findByPrincipalCode",
            ok("""{"bankName":"First Bank","bankAddress":"2 Bank St","accountName":"Sunny Solar","accountNumber":"0012345"}""")
        )
        LoginStandIn.answer("api/bludistc/app/paymentOrder/v1/add", ok("\"PAY-1\""))
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerOfflinePaymentActivity::class.java)
            .putExtra(PartnerOfflinePaymentActivity.AMOUNT, "200")
        val page = Robolectric.buildActivity(PartnerOfflinePaymentActivity::class.java, intent).setup().get()
        // The bank account comes from the findByPrincipalCode answer, so seeing its bank name
        // shows that the lookup reply was applied.
        LoginStandIn.waitFor("the bank account") { LoginStandIn.shows(page, "First Bank") }
        page.findViewById<View>(R.id.btn_inform).performClick()
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity on the next
        // line still returns it.
        LoginStandIn.waitFor("the payment order") { shadowOf(page).peekNextStartedActivity() != null }
        val next = shadowOf(page).nextStartedActivity
        assertEquals(PartnerPaymentOrderDetailsActivity::class.java.name, next.component!!.className)
        val sent = LoginStandIn.request("/api/bludistc/app/paymentOrder/v1/add")!!
        // The amount goes from the intent extra into the request body; contains("200") only checks
        // that the text appears somewhere in the body.
        assertTrue(sent, sent.contains("200"))
    }
}
