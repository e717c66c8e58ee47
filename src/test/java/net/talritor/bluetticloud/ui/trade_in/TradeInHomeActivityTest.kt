/*
 * Covers the trade-in screens around the questionnaire: the home page with its product list and
 * link to my orders, the orders list, the products list, and the order detail page in several
 * states. The detail-page tests go through openOrder, which tells LoginStandIn to answer the
 * detail endpoint with the standin-data JSON after string replacements that change its status and
 * logistics fields. openOrder then builds the activity and waits for the request. The other tests
 * use whatever LoginStandIn answers after reset. Each assertion checks a JSON body sent to an
 * endpoint, or the class and extras of the next started activity.
 */
package net.talritor.bluetticloud.ui.trade_in

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInHomeActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInMyRecycleActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInOrderDetailsActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInEvaluationActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInRecycleLogisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.findText
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TradeInHomeActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theRecyclableProductsComeFromTheServerAndMyOrdersOpen() {
        val activity = Robolectric.buildActivity(TradeInHomeActivity::class.java).setup().get()
        // The home list is expected to hold exactly two products once the device page answer has
        // arrived.
        LoginStandIn.waitFor("the recyclable products") {
            activity.findViewById<RecyclerView>(R.id.rv_hot_recycle_device).adapter?.itemCount == 2
        }
        assertNotNull(LoginStandIn.request("/api/blumktc/marketing/recovery/device/app/v1/page"))

        // The my-recycle button starts the orders activity directly, with no server round trip in
        // between.
        activity.findViewById<View>(R.id.btn_my_recycle).performClick()
        assertEquals(TradeInMyRecycleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun myTradeInOrdersAreListedAndOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(TradeInMyRecycleActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_recycle_orders)
        LoginStandIn.waitFor("my trade-in orders") { list.adapter?.itemCount == 1 }

        // The click goes through the adapter's listener, not the row view, so no layout pass is
        // needed; the double bang fails the test if no listener is attached.
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(TradeInOrderDetailsActivity::class.java.name, detail.component?.className)
        // The details page is expected to receive the tapped order's id, ro-1, in its orderId
        // extra.
        assertEquals("ro-1", detail.getStringExtra("orderId"))
    }

    @Test
    fun aReEvaluatedOrderIsAcceptedAndItsCouponShows() {
        // The order id travels in the orderId extra; the assertion below expects ro-1 inside the
        // detail request body.
        val intent = Intent(app, TradeInOrderDetailsActivity::class.java).putExtra("orderId", "ro-1")
        val activity = Robolectric.buildActivity(TradeInOrderDetailsActivity::class.java, intent).setup().get()
        // Waits for the Re-evaluated text to be on screen, which means the default detail answer
        // has been applied to the page.
        LoginStandIn.waitFor("the re-evaluated order") { activity.findText("Re-evaluated")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userRecoveryOrderDetail")!!.contains("ro-1"))

        activity.findViewById<View>(R.id.btn_accept).performClick()
        // Accept first asks for confirmation; only the positive button of the latest dialog leads
        // to the check request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the acceptance") { LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userCheckRecoveryOrder") != null }
        val body = LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userCheckRecoveryOrder")!!
        // The accept path sends status 6 with ro-1; the reject path in the payment test sends 5
        // for the same order.
        assertTrue(body, body.contains("\"status\":6") && body.contains("ro-1"))
        // The safe cast yields null while any other dialog is the latest, so the wait goes on
        // until the coupon dialog is the newest one and is showing.
        LoginStandIn.waitFor("the coupon received") {
            (ShadowDialog.getLatestDialog() as? net.talritor.bluetticloud.ui.trade_in.view.CouponReceivedDialog)?.isShowing == true
        }
    }

    @Test
    fun theRecyclableProductsAreListedAndOneStartsAnEvaluation() {
        val activity = Robolectric.buildActivity(
            net.talritor.bluetticloud.ui.trade_in.activity.TradeInRecycleProductsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // Besides the count, the wait needs a view holder at position 1, because this test clicks
        // the row view itself and that view must be laid out.
        LoginStandIn.waitFor("the products") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }

        // Clicking the second row's itemView exercises the row's own click path, unlike the
        // listener calls used in the other tests.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(TradeInEvaluationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /**
     * Read from disk on each access, so each test starts from the unmodified file. A replace whose
     * text no longer occurs in the file leaves the JSON unchanged without any error.
     */
    private val detail get() = java.io.File("standin-data/api/blumktc/marketing/recovery/v1/userRecoveryOrderDetail.json").readText()

    /**
     * The answer is set before the activity is built, so the first detail request already gets it.
     * After the request is seen, the main looper is idled so the UI work for the response runs
     * before the caller inspects views.
     */
    private fun openOrder(json: String): TradeInOrderDetailsActivity {
        LoginStandIn.answer("api/blumktc/marketing/recovery/v1/userRecoveryOrderDetail", json)
        val intent = Intent(app, TradeInOrderDetailsActivity::class.java).putExtra("orderId", "ro-1")
        val activity = Robolectric.buildActivity(TradeInOrderDetailsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the order") { LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userRecoveryOrderDetail") != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun anOrderAwaitingPickupIsCancelled() {
        // Turning logisticsStatus 2 into 1 and recycleOrderStatus 4 into 1 gives the order for
        // which the cancel button is expected to become visible.
        val activity = openOrder(detail.replace("\"logisticsStatus\":2", "\"logisticsStatus\":1").replace("\"recycleOrderStatus\":4", "\"recycleOrderStatus\":1"))
        val cancel = activity.findViewById<View>(R.id.btn_cancel)
        LoginStandIn.waitFor("the cancel button") { cancel.visibility == View.VISIBLE }
        cancel.performClick()
        // Cancel asks for confirmation; the request is only sent after the dialog's positive
        // button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the cancellation") { LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userCancelRecoveryOrder") != null }
        // The cancel body must carry the order as "id":"ro-1", with no spaces.
        assertTrue(LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userCancelRecoveryOrder")!!.contains("\"id\":\"ro-1\""))
        // the order is read again after the cancellation
        LoginStandIn.waitFor("the order read again") {
            // Counts every recorded request to the detail path; a count of two or more means the
            // page fetched the order again. This relies on requests() listing all requests since
            // reset.
            LoginStandIn.requests().count { it.contains("/api/blumktc/marketing/recovery/v1/userRecoveryOrderDetail") } >= 2
        }
    }

    @Test
    fun aRejectedReEvaluationPaysTheReturnFreightOnThePaymentPage() {
        // The check, payment-ability and payment-create answers are set before the page opens, so
        // the whole reject-and-pay chain meets fixed data.
        LoginStandIn.answer("api/blumktc/marketing/recovery/v1/userCheckRecoveryOrder", net.talritor.bluetticloud.ui.main.ok(
            """{"id":"pay-1","currencyCode":"USD","merchantAppKey":"pk-1","merchantName":"Trade-in","payAmount":"25.00"}"""))
        LoginStandIn.answer("api/midppayc/payment/v1/ability", net.talritor.bluetticloud.ui.main.ok(
            """[{"ability":"pay","channel":"card","channelName":"Card","bigIcon":"","smallIcon":"","abilityId":"ab-1","version":"1","iconFiles":[]}]"""))
        // The pay URL is built on LoginStandIn.url, so the URL handed to the web page can be
        // compared verbatim below.
        val payUrl = "${LoginStandIn.url}/pay/checkout.html?orderNo=pay-1"
        LoginStandIn.answer("api/midppayc/payment/v1/create", net.talritor.bluetticloud.ui.main.ok("""{"orderNo":"pay-1","payUrl":"$payUrl","tradeNo":"t-1"}"""))
        val activity = openOrder(detail)

        // Not-accept also goes through a confirm dialog before the check request is sent.
        activity.findViewById<View>(R.id.btn_not_accept).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the payment channels") {
            (ShadowDialog.getLatestDialog() as? net.talritor.bluetticloud.ui.trade_in.view.TradeInPaymentDialog)?.isShowing == true
        }
        val check = LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userCheckRecoveryOrder")!!
        // The reject path sends status 5 along with ro-1.
        assertTrue(check, check.contains("\"status\":5") && check.contains("ro-1"))

        // Paying from the channel dialog is expected to create the payment and open its payUrl in
        // ShopPaymentWebActivity.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_pay).performClick()
        LoginStandIn.waitFor("the payment page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity::class.java.name, page.component?.className)
        assertEquals(payUrl, page.getStringExtra("url"))
        // The pay extra is the PayType enum, read back with getSerializableExtra and compared by
        // equality to TRADE_IN.
        assertEquals(net.talritor.bluetticloud.ui.shop.activity.PayType.TRADE_IN, page.getSerializableExtra("pay"))
    }

    @Test
    fun theReturnShipmentOfARejectedOrderShowsItsTrack() {
        // Turns recycleOrderStatus 4 into 5 and swaps the empty logistics list for one entry of
        // type 2. That entry has order number RO-0001, carrier ups and tracking number 1Z777, so
        // exactly one return shipment is expected.
        val activity = openOrder(detail.replace("\"recycleOrderStatus\":4", "\"recycleOrderStatus\":5").replace(
            "\"recycleLogistics\":{\"logisticsVoList\":[]}",
            """"recycleLogistics":{"orderNo":"RO-0001","logisticsVoList":[{"logisticsCompany":"ups","shippingOrderNo":"1Z777","deviceSn":"2235000012345","outTime":"2026-12-06 10:00:00","type":2}]}"""))
        val returns = activity.findViewById<RecyclerView>(R.id.rv_return_logistics)
        LoginStandIn.waitFor("the return shipment") { returns.adapter?.itemCount == 1 }
        val adapter = returns.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, returns, 0)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TradeInRecycleLogisticsActivity::class.java.name, intent.component?.className)

        // Builds the tracking page from the very intent the detail page started, so the extras
        // under test are the ones the app put in.
        val track = Robolectric.buildActivity(TradeInRecycleLogisticsActivity::class.java, intent).setup().get()
        val days = track.findViewById<RecyclerView>(R.id.rv_parcel)
        LoginStandIn.waitFor("the track") { days.adapter?.itemCount == 2 }
        // The tracking number shown is the shippingOrderNo of the injected entry.
        assertEquals("1Z777", track.findViewById<android.widget.TextView>(R.id.tv_logistics_id).text.toString())
        val search = LoginStandIn.request("/api/bluomsfcc/logistics/collaboration/v1/search")!!
        // Traces the injected entry into the search body: orderNo RO-0001 becomes bizId,
        // shippingOrderNo 1Z777 becomes trackingNumber, and logisticsCompany ups becomes
        // courierCode.
        assertTrue(search, search.contains("\"bizId\":\"RO-0001\"") && search.contains("\"trackingNumber\":\"1Z777\"")
            && search.contains("\"courierCode\":\"ups\""))
    }
}
