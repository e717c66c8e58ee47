/*
 * Exercises the purchase-order details screen in three ways against LoginStandIn. It signs the
 * receipt of an order with a delivery status, and it cancels an unpaid order through the title
 * bar's popup and a confirmation dialog. It also shows a goods line's quantity from LoginStandIn's
 * own reply. The screen is opened with EXTRA_ORDER_NUMBER, which the detail request must carry as
 * orderNumber. Each flow waits for the status text taken from orderStatusMessage before tapping,
 * then waits for the resulting request and checks that it names the order number.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerPurchaseOrderDetailsActivity
import net.talritor.bluetticloud.widget.HeadTopView
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartnerPurchaseOrderDetailsActivityTest {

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
    fun aDeliveredOrderIsShownAndItsReceiptSigned() {
        LoginStandIn.answer(
            "api/bludistc/app/order/v1/detail",
            ok("""{"orderNumber":"PO-1","paymentNumber":"","orderGoodsBOList":[],"totalQuantity":2,"actualOrderAmount":100.0,"taxDue":0.0,"freight":0.0,"freightTaxDue":0.0,"bluettiCoin":0.0,"orderAmount":100.0,"actualPaymentAmount":100.0,"orderStatus":1,"deliveryStatus":3,"orderStatusMessage":"Paid","orderTime":"2026-05-01 10:00","payCompleteTime":"2026-05-01 10:05","editorFlag":false,"orderLogisticsDetailVOList":[]}""")
        )
        LoginStandIn.answer("api/bludistc/app/orderReturn/v1/paged", ok("""{"content":[],"totalElements":0}"""))
        // signOrder answers true, and the test checks only that the request goes out with
        // orderNumber=PO-1.
        LoginStandIn.answer("api/bluas/app/order/v1/signOrder", ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerPurchaseOrderDetailsActivity::class.java)
            .putExtra(PartnerPurchaseOrderDetailsActivity.EXTRA_ORDER_NUMBER, "PO-1")
        val detail = Robolectric.buildActivity(PartnerPurchaseOrderDetailsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the order") { detail.findViewById<TextView>(R.id.tv_order_status).text.toString() == "Paid" }
        assertTrue(LoginStandIn.request("/api/bludistc/app/order/v1/detail")!!.contains("orderNumber=PO-1"))
        // tv_sign opens a confirmation, and clickText then taps the view showing the confirm
        // string. The sign request is only expected after that second tap.
        detail.findViewById<View>(R.id.tv_sign).performClick()
        detail.clickText(detail.getString(R.string.confirm))
        LoginStandIn.waitFor("the signature") { LoginStandIn.request("/api/bluas/app/order/v1/signOrder") != null }
        assertTrue(LoginStandIn.request("/api/bluas/app/order/v1/signOrder")!!.contains("orderNumber=PO-1"))
    }

    @Test
    fun anUnpaidOrderIsCancelled() {
        LoginStandIn.answer(
            "api/bludistc/app/order/v1/detail",
            ok("""{"orderNumber":"PO-2","paymentNumber":"","orderGoodsBOList":[],"totalQuantity":1,"actualOrderAmount":100.0,"taxDue":0.0,"freight":0.0,"freightTaxDue":0.0,"bluettiCoin":0.0,"orderAmount":100.0,"actualPaymentAmount":100.0,"orderStatus":0,"deliveryStatus":0,"orderStatusMessage":"To pay","orderTime":"2026-05-01 10:00","editorFlag":false,"orderLogisticsDetailVOList":[]}""")
        )
        LoginStandIn.answer("api/bludistc/app/order/v1/cancelOrder", ok("true"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerPurchaseOrderDetailsActivity::class.java)
            .putExtra(PartnerPurchaseOrderDetailsActivity.EXTRA_ORDER_NUMBER, "PO-2")
        val detail = Robolectric.buildActivity(PartnerPurchaseOrderDetailsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the order") { detail.findViewById<TextView>(R.id.tv_order_status).text.toString() == "To pay" }
        // getRightView is nullable, so the !! fails the test when the title bar has no right view.
        // Its tap opens a popup window that Robolectric records as the application's latest one.
        detail.findViewById<HeadTopView>(R.id.titleBar).getRightView()!!.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_cancel).performClick()
        // The cancel choice opens a dialog, and btn_positive confirms it. Only after that is
        // cancelOrder expected.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the cancel") { LoginStandIn.request("/api/bludistc/app/order/v1/cancelOrder") != null }
        assertTrue(LoginStandIn.request("/api/bludistc/app/order/v1/cancelOrder")!!.contains("orderNumber=PO-2"))
    }

    @Test
    fun theGoodsLinesShowTheirQuantity() {
        // No answer is set for this order, so the detail comes from LoginStandIn's reply after
        // reset. A goods line with quantity 1 is expected to read X 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerPurchaseOrderDetailsActivity::class.java)
            .putExtra(PartnerPurchaseOrderDetailsActivity.EXTRA_ORDER_NUMBER, "PO-1000")
        val detail = Robolectric.buildActivity(PartnerPurchaseOrderDetailsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the goods line's quantity") { LoginStandIn.shows(detail, "X 1") }
    }
}
