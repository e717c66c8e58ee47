/*
 * Exercises the deposit screen. The online test registers answers for the pay abilities, the
 * payment order add and detail, and payment create. It picks the first amount and the card row,
 * and expects ShopPaymentWebActivity to be started for result with the create answer's payUrl as
 * its "url" extra. The failure test makes the principal lookup return code 500, then checks that
 * the loading dialog closes and that the deposit button still has a click listener.
 */
package net.talritor.bluetticloud.ui.partner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerDepositActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PartnerDepositActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * RecyclerView rows only exist as children once the list is measured and laid out, so this
     * forces a pass at 1080 by 2000 before getChildAt. An index past the laid-out rows returns
     * null, which fails at the non-null View return type.
     */
    private fun RecyclerView.row(i: Int): View { measure(0, 0); layout(0, 0, 1080, 2000); return getChildAt(i) }

    @Test
    fun anOnlineTopUpOpensThePaymentPage() {
        // Only one online ability, the card channel, is offered, so the picker shows the card row
        // right after the offline transfer row.
        LoginStandIn.answer("api/midppayc/payment/v1/ability", ok("""[{"channel":"card","name":"Card","abilityId":"ab-1"}]"""))
        LoginStandIn.answer("api/bludistc/app/paymentOrder/v1/add", ok("\"PAY-2\""))
        LoginStandIn.answer("api/bludistc/app/paymentOrder/v1/detail", ok("""{"paymentNumber":"PAY-2","applyPaymentMoneyInt":50000}"""))
        // The payUrl in this answer is the value that is later expected as the payment page's url
        // extra.
        LoginStandIn.answer("api/midppayc/payment/v1/create", ok("""{"orderNo":"PAY-2","payUrl":"https://pay.example/p/1","tradeNo":"t-1"}"""))
        val deposit = Robolectric.buildActivity(PartnerDepositActivity::class.java).setup().get()
        // The test waits first for the abilities request and then for the loading dialog to close,
        // so the clicks below reach a screen that has finished loading.
        LoginStandIn.waitFor("the pay channels") { LoginStandIn.request("/api/midppayc/payment/v1/ability") != null }
        LoginStandIn.waitFor("the answer") { !deposit.loadingDialog.isShowing }

        // 500 is the first amount; the card is the second way to pay, after the offline transfer
        deposit.findViewById<RecyclerView>(R.id.rv_amount).row(0).findViewById<View>(R.id.rl_item).performClick()
        deposit.findViewById<View>(R.id.btn_deposit).performClick()
        // The pay choice opens as a dialog and is taken as the latest dialog Robolectric has seen.
        val payType = ShadowDialog.getLatestDialog()
        payType.findViewById<RecyclerView>(R.id.rv_pay).row(1).performClick()
        payType.findViewById<View>(R.id.btn_pay).performClick()

        // peekNextStartedActivityForResult leaves the intent queued, so
        // nextStartedActivityForResult on the next line still returns it.
        LoginStandIn.waitFor("the payment page") { shadowOf(deposit).peekNextStartedActivityForResult() != null }
        val page = shadowOf(deposit).nextStartedActivityForResult.intent
        assertEquals(ShopPaymentWebActivity::class.java.name, page.component!!.className)
        assertEquals("https://pay.example/p/1", page.getStringExtra("url"))
        val order = LoginStandIn.request("/api/bludistc/app/paymentOrder/v1/add")!!
        // The request body doubles as the failure message; contains("500") only checks that the
        // text 500 appears somewhere in the body.
        assertTrue(order, order.contains("500"))
    }

    @Test
    fun aFailedPartnerLookupClosesTheLoadingAndLeavesTheDepositButton() {
        // A raw envelope with code 500 and null data, rather than an ok reply, makes the partner
        // lookup fail.
        LoginStandIn.answer("api/blufic/fic/principal/v1/getPrincipalInfo", """{"code":500,"msgId":"","message":"Lookup failed","data":null}""")
        val deposit = Robolectric.buildActivity(PartnerDepositActivity::class.java).setup().get()
        LoginStandIn.waitFor("the partner lookup") { LoginStandIn.request("/api/blufic/fic/principal/v1/getPrincipalInfo") != null }
        LoginStandIn.waitFor("the loading to close") { !deposit.loadingDialog.isShowing }
        // A click listener that is still set is how the test tells that the deposit button stays
        // usable after the failed lookup.
        assertTrue(deposit.findViewById<View>(R.id.btn_deposit).hasOnClickListeners())
    }
}
