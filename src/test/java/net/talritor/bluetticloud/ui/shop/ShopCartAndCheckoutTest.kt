/*
 * Drives the shopping cart and the checkout screens under Robolectric and checks both what they
 * show and the request bodies that LoginStandIn records. LoginStandIn is started once for the
 * class and reset before each test. Each test builds an activity and clicks its views. It then
 * uses LoginStandIn.waitFor to wait until an asynchronous load, pop-up or request appears, and
 * reads the started intents from the activity's shadow. The checkout tests share openCheckout,
 * which fixes one variant and the preferred address. Those that pay first save a shop info
 * carrying pay app key pk-1. A payment result comes back to the checkout through receiveResult,
 * and the test then inspects the status pop-up it shows.
 */
package net.talritor.bluetticloud.ui.shop

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import java.io.File
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.ui.shop.activity.ShopCheckoutActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopDiscountMethodActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity
import net.talritor.bluetticloud.ui.shop.activity.ShoppingCartActivity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import net.talritor.bluetticloud.ui.shop.data.bean.ShopInfoBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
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

/** The cart and the checkout against the stand-in's cart, calculation and payment centre. */
@RunWith(RobolectricTestRunner::class)
class ShopCartAndCheckoutTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    /**
     * Resetting before each test keeps one test's recorded requests and answers from leaking into
     * the next.
     */
    @Before
    fun setUp() = LoginStandIn.reset()

    /**
     * The !! throws unless the row at that position is laid out, which is why callers first wait
     * for findViewHolderForAdapterPosition to be non-null.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** The checkout of the blue AC180 to the preferred address, once its shipping method is shown. */
    private fun openCheckout(): ShopCheckoutActivity {
        // The address is the data member of the JSON file served for the preferred address, so its
        // id is the a-1 that the calc body is later checked for.
        val address = Gson().fromJson(
            com.google.gson.JsonParser.parseString(File("standin-data/api/bluuc/uc/v1/address/preferred.json").readText())
                .asJsonObject.get("data"), UserAddressBean::class.java)
        // One variant, v-2, with quantity 1; the payment test's calc body is checked for this
        // variantId.
        val variant = Gson().fromJson(
            """{"id":"v-2","goodsId":"g-1","title":"AC180 Power Station","variantTitle":"Blue","price":619.0,"weight":16.0,"variantQuantity":1,"variantId":"v-2"}""",
            ShopGoodsVariant::class.java)
        // Only the address is passed by name; the other parameters of getIntent keep their
        // defaults.
        val intent = ShopCheckoutActivity.getIntent(app, arrayListOf(variant), address = address)
        val activity = Robolectric.buildActivity(ShopCheckoutActivity::class.java, intent).setup().get()
        // Waiting for the shipping method text means the checkout's first load has answered before
        // any caller clicks.
        LoginStandIn.waitFor("the shipping method") {
            activity.findViewById<TextView>(R.id.tv_shipping_method).text.toString() == "Standard shipping"
        }
        return activity
    }

    @Test
    fun theCartChangesAQuantityRemovesAGoodAndChecksOut() {
        // setup() runs create, start and resume, so the cart load starts here.
        val activity = Robolectric.buildActivity(ShoppingCartActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_shopping_cart)
        // Both the count and the view holder at position 1 are awaited, because row(1) needs the
        // second row laid out, not merely counted.
        LoginStandIn.waitFor("the cart") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }

        // One click on the first row's add button must send quantity 2 for variant v-1.
        list.row(0).findViewById<View>(R.id.iv_add).performClick()
        LoginStandIn.waitFor("the new quantity") { LoginStandIn.request("/api/blushopc/app/shopping/cart/v1/modify") != null }
        val modify = LoginStandIn.request("/api/blushopc/app/shopping/cart/v1/modify")!!
        // The body is passed as the assertion message, so a failure prints what was sent.
        assertTrue(modify, modify.contains("\"quantity\":2") && modify.contains("\"variantId\":\"v-1\""))

        // Deleting asks first; only the dialog's positive button sends the batch remove, which
        // must name the second row's v-2.
        list.row(1).findViewById<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the removal") { LoginStandIn.request("/api/blushopc/app/shopping/cart/v1/batch/remove") != null }
        assertTrue(LoginStandIn.request("/api/blushopc/app/shopping/cart/v1/batch/remove")!!.contains("v-2"))

        // With one good left, checking out starts the checkout with isCart 1; getIntExtra returns
        // 0 when the extra is missing, so a missing extra fails the test.
        activity.findViewById<View>(R.id.btn_check_out).performClick()
        LoginStandIn.waitFor("the checkout") { shadowOf(activity).peekNextStartedActivity() != null }
        // The wait only peeks at the intent, while nextStartedActivity takes it off the shadow's
        // queue.
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(ShopCheckoutActivity::class.java.name, checkout.component?.className)
        assertEquals(1, checkout.getIntExtra("isCart", 0))
    }

    @Test
    fun theCheckoutTakesTheShippingMethodAndItsPaymentOpensThePaymentPageThatLeavesItUnpaid() {
        // Shop shop-us, currency USD and pay app key pk-1 are saved before the checkout opens and
        // reads them.
        ShopHelper.saveShopInfo(app, ShopInfoBean(shopId = "shop-us", currencyCode = "USD", payAppKey = "pk-1"))
        val activity = openCheckout()
        // Once the payment ability request is recorded, the calc body is read with !!, which
        // throws if no calc was sent.
        LoginStandIn.waitFor("the payment channels") { LoginStandIn.request("/api/midppayc/payment/v1/ability") != null }
        val calc = LoginStandIn.request("/api/blushopc/app/checkout/v3/calc")!!
        assertTrue(calc, calc.contains("\"addressId\":\"a-1\"") && calc.contains("\"variantId\":\"v-2\""))

        activity.findViewById<View>(R.id.btn_check_out).performClick()
        // The payment pop-up is a PopupWindow, found as the application shadow's latest pop-up
        // window rather than through the activity.
        LoginStandIn.waitFor("the payment pop-up") { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_pay).performClick()

        // The payment page is an activity started by the checkout, so its intent appears on the
        // checkout's shadow.
        LoginStandIn.waitFor("the payment page") { shadowOf(activity).peekNextStartedActivity() != null }
        // the payment centre's order is created (its multipart form is not in the one-line request log)
        assertTrue(LoginStandIn.request("/api/midppayc/payment/v1/create") != null)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(ShopPaymentWebActivity::class.java.name, page.component?.className)
        // The page's url extra is the LoginStandIn url followed by /pay/checkout.html.
        assertEquals("${LoginStandIn.url}/pay/checkout.html", page.getStringExtra("url"))

        // back from the page, the checkout asks for the payment: the stand-in's order stays unpaid
        shadowOf(activity).receiveResult(page, 100, null)
        // Taken after receiveResult (request code 100, no data), the latest pop-up is the status
        // one, whose failure layout shows once the order is found unpaid.
        val status = shadowOf(app).latestPopupWindow.contentView
        LoginStandIn.waitFor("the unpaid result") { status.findViewById<View>(R.id.layout_failure).visibility == View.VISIBLE }
        // The payment query carries checkoutNo co-1 in its query string rather than in a JSON
        // body.
        assertTrue(LoginStandIn.request("/api/blushopc/app/checkout/v2/query")!!.contains("checkoutNo=co-1"))
    }

    @Test
    fun anUnpaidPaymentIsTriedAgainOnTheSamePaymentPage() {
        // The same shop info as the payment test, since this test also pays.
        ShopHelper.saveShopInfo(app, ShopInfoBean(shopId = "shop-us", currencyCode = "USD", payAppKey = "pk-1"))
        val activity = openCheckout()
        LoginStandIn.waitFor("the payment channels") { LoginStandIn.request("/api/midppayc/payment/v1/ability") != null }

        activity.findViewById<View>(R.id.btn_check_out).performClick()
        LoginStandIn.waitFor("the payment pop-up") { shadowOf(app).latestPopupWindow?.isShowing == true }
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.btn_pay).performClick()
        LoginStandIn.waitFor("the payment page") { shadowOf(activity).peekNextStartedActivity() != null }
        // This takes the first payment page's intent off the queue, so the next one read is the
        // retry's.
        val page = shadowOf(activity).nextStartedActivity

        // the stand-in's order stays unpaid; trying again reopens the same payment page
        shadowOf(activity).receiveResult(page, 100, null)
        val status = shadowOf(app).latestPopupWindow.contentView
        // The try-again button belongs to the failure layout, so the test waits for that layout
        // before clicking.
        LoginStandIn.waitFor("the unpaid result") { status.findViewById<View>(R.id.layout_failure).visibility == View.VISIBLE }
        // Try again starts the page synchronously, so no wait comes before the intent is read.
        status.findViewById<View>(R.id.btn_try_again).performClick()
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(ShopPaymentWebActivity::class.java.name, again.component?.className)
        assertEquals("${LoginStandIn.url}/pay/checkout.html", again.getStringExtra("url"))
    }

    @Test
    fun aCouponAndAReferralCodeChosenForTheCheckoutAreSentWithItsCalculation() {
        // The calc answer is the data file with its empty couponOptionList swapped for one cash
        // coupon whose customer coupon id is cc-1. The searched text must match the file exactly,
        // or replace changes nothing and the list stays empty. ${'$'} keeps a literal dollar sign
        // in the raw string.
        val calc = File("standin-data/api/blushopc/app/checkout/v3/calc.json").readText().replace("\"couponOptionList\":[]",
            """"couponOptionList":[{"id":"cc-1","coupon":{"amount":"20.00","id":"c-1","customerCouponId":"cc-1","name":"${'$'}20 off",
            "endTime":"2027-12-31 23:59:59","stateCode":1,"typeCode":1,"type":"cash","usage":"200","discountMethods":1,"grantWay":"exchange"}}]""")
        // The answer is set before the checkout opens, so the very first calc already offers the
        // coupon.
        LoginStandIn.answer("api/blushopc/app/checkout/v3/calc", calc)
        ShopHelper.saveShopInfo(app, ShopInfoBean(shopId = "shop-us", currencyCode = "USD", payAppKey = "pk-1"))
        val activity = openCheckout()

        // The discount method item starts its own activity, which the test builds from the started
        // intent.
        activity.findViewById<View>(R.id.item_discount_method).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShopDiscountMethodActivity::class.java.name, started.component?.className)
        val discount = Robolectric.buildActivity(ShopDiscountMethodActivity::class.java, started).setup().get()
        val coupons = discount.findViewById<RecyclerView>(R.id.rv_coupon)
        // Exactly one coupon row: the one injected into the calc answer.
        assertEquals(1, coupons.adapter?.itemCount)
        val adapter = coupons.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The coupon is chosen by calling the adapter's item click listener directly instead of
        // clicking a row view.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, coupons, 0)
        discount.findViewById<android.widget.EditText>(R.id.edt_referral_code).setText("ANN10")
        discount.findViewById<View>(R.id.btn_confirm).performClick()
        // The discount screen's result code and intent are handed back to the checkout, as the
        // system would do on return.
        shadowOf(activity).receiveResult(started, shadowOf(discount).resultCode, shadowOf(discount).resultIntent)

        // The first calc carries no referral code, so waiting for ANN10 waits for the
        // recalculation.
        LoginStandIn.waitFor("the new calculation") {
            LoginStandIn.request("/api/blushopc/app/checkout/v3/calc")?.contains("ANN10") == true
        }
        val body = LoginStandIn.request("/api/blushopc/app/checkout/v3/calc")!!
        // The coupon cc-1 and the referral code must both be in the same calc body.
        assertTrue(body, body.contains("\"customerCouponId\":\"cc-1\"") && body.contains("\"referralCode\":\"ANN10\""))
    }
}
