/*
 * Opens the return details screen with a return number and waits for the status text, which comes
 * from orderReturnStatusMessage. It checks that the detail request carries orderReturnNumber=RT-1.
 * Tapping the repeal button must then send the cancel call and finish the screen, and the cancel
 * request's recorded text is expected to start with the DELETE method.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerRefundOrderDetailsActivity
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
class PartnerRefundOrderDetailsActivityTest {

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
    fun aReturnUnderReviewIsShownAndCancelled() {
        LoginStandIn.answer(
            "api/bludistc/app/orderReturn/v1/detail",
            ok("""{"amConfirmStatus":0,"amStatus":0,"creBy":"Ann","creTime":"2026-05-01 10:00","financeStatus":0,"orderReturnGoodsList":[],"id":"r-1","orderNumber":"PO-1","orderReturnNumber":"RT-1","orderReturnStatus":0,"orderReturnStatusMessage":"Under review","refundableAmount":10.0,"refundAmountBluettiCoin":0.0}""")
        )
        LoginStandIn.answer("api/bludistc/app/orderReturn/v1/cancel", ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerRefundOrderDetailsActivity::class.java)
            .putExtra(PartnerRefundOrderDetailsActivity.EXTRA_ORDER_ID, "RT-1")
        val detail = Robolectric.buildActivity(PartnerRefundOrderDetailsActivity::class.java, intent).setup().get()
        // Waiting on the status text makes sure the detail answer has been applied before the
        // repeal button is tapped.
        LoginStandIn.waitFor("the return") { detail.findViewById<TextView>(R.id.tv_order_status).text.toString() == "Under review" }
        assertTrue(LoginStandIn.request("/api/bludistc/app/orderReturn/v1/detail")!!.contains("orderReturnNumber=RT-1"))
        detail.findViewById<View>(R.id.btn_repeal).performClick()
        // The screen finishing is the sign that the cancel answer came back, and only then is the
        // recorded request read.
        LoginStandIn.waitFor("the cancel") { detail.isFinishing }
        // The recorded text starts with the request method, so this checks that the cancel is sent
        // as an HTTP DELETE.
        assertTrue(LoginStandIn.request("/api/bludistc/app/orderReturn/v1/cancel")!!.startsWith("DELETE"))
    }
}
