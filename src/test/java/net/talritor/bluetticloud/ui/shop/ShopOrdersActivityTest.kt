/*
 * Exercises the order list and the order detail under Robolectric against LoginStandIn. The list
 * test waits for both order pages and the refund page and moves between tabs by setting the
 * ViewPager2 page. The detail tests swap the detail answer with text replacements of its data
 * file: status 10 is shipped, status 61 is signed, and completeCutdown sets a countdown in
 * milliseconds. The last test reloads on resume and advances the main looper's clock to show that
 * the earlier countdown no longer reloads anything.
 */
package net.talritor.bluetticloud.ui.shop

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.File
import java.time.Duration
import net.talritor.bluetticloud.ui.main.app
import org.robolectric.shadows.ShadowDialog
import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.shop.activity.ShopOrderDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopOrdersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopOrdersActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    /**
     * The label quotes the text for the wait's message, and the wait passes only once a view with
     * exactly that text is shown.
     */
    private fun Activity.waitForText(text: String) =
        LoginStandIn.waitFor("\"$text\"") { findText(text)?.isShown == true }

    @Test
    fun theOrdersToReceiveAndTheRefundsAreListedAndAnOrderOpens() {
        val activity = Robolectric.buildActivity(ShopOrdersActivity::class.java).setup().get()
        activity.waitForText("No.BL1001")
        // The orders page endpoint is hit twice and the refund endpoint once.
        LoginStandIn.waitFor("the three lists") {
            LoginStandIn.requests().count { it.contains("/api/blushopc/app/order/v1/page") } == 2 &&
                LoginStandIn.request("/api/blushopc/app/order/refund/v1/page") != null
        }
        // At least one orders request filters by a fulfillmentStatus that is not empty.
        assertTrue(LoginStandIn.requests().any { it.contains("/api/blushopc/app/order/v1/page") && !it.contains("\"fulfillmentStatus\":\"\"") })

        // Page 2 lists the refunds, where Under review appears.
        activity.findViewById<ViewPager2>(R.id.viewPage).currentItem = 2
        activity.waitForText("Under review")

        activity.findViewById<ViewPager2>(R.id.viewPage).currentItem = 0
        activity.waitForText("No.BL1001")
        activity.clickText("No.BL1001")
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ShopOrderDetailsActivity::class.java.name, detail.component?.className)
        // The order opens with its id o-1 in the ORDERID extra.
        assertEquals("o-1", detail.getStringExtra(ShopOrderDetailsActivity.ORDERID))
    }

    @Test
    fun aShippedOrderConfirmsItsReceipt() {
        val intent = Intent(app, ShopOrderDetailsActivity::class.java).putExtra(ShopOrderDetailsActivity.ORDERID, "o-1")
        val activity = Robolectric.buildActivity(ShopOrderDetailsActivity::class.java, intent).setup().get()
        val sign = activity.findViewById<TextView>(R.id.tv_bill_sign)
        // The receipt can be confirmed once the button is enabled and reads the delivery
        // confirmation string.
        LoginStandIn.waitFor("the shipped order") {
            sign.isEnabled && sign.text.toString() == activity.getString(R.string.shop_order_delivery_confirmation)
        }
        assertTrue(LoginStandIn.request("/api/blushopc/app/order/v1/detail")!!.contains("orderId=o-1"))

        // after the receipt the server gives the order as signed for
        LoginStandIn.answer("api/blushopc/app/order/v1/detail",
            File("standin-data/api/blushopc/app/order/v1/detail.json").readText().replace("\"fulfillmentStatus\": 10", "\"fulfillmentStatus\": 61"))
        // The replace must match the file's spacing exactly, or the answer stays at status 10. It
        // is set before the click, so the reload after the receipt sees status 61.
        sign.performClick()
        // The receipt is sent only after the confirmation dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the receipt") { LoginStandIn.request("/api/blushopc/app/order/v1/confirm/signing") != null }
        val body = LoginStandIn.request("/api/blushopc/app/order/v1/confirm/signing")!!
        // The body carries the order id and the order number BL1001.
        assertTrue(body, body.contains("\"orderId\":\"o-1\"") && body.contains("BL1001"))
        // Once reloaded as signed, the button is disabled and reads the sign string.
        LoginStandIn.waitFor("the signed order") { !sign.isEnabled && sign.text.toString() == activity.getString(R.string.shop_sign) }
    }

    @Test
    fun aSignedOrderReloadedOnResumeKeepsOneCountdown() {
        // signed has status 61 and isShowTime on but keeps completeCutdown 0, so each answer below
        // sets its own countdown.
        val signed = File("standin-data/api/blushopc/app/order/v1/detail.json").readText()
            .replace("\"fulfillmentStatus\": 10", "\"fulfillmentStatus\": 61").replace("\"isShowTime\": false", "\"isShowTime\": true")
        // 10000 ms gives the 10 s countdown of the first load.
        LoginStandIn.answer("api/blushopc/app/order/v1/detail", signed.replace("\"completeCutdown\": \"0\"", "\"completeCutdown\": \"10000\""))
        val intent = Intent(app, ShopOrderDetailsActivity::class.java).putExtra(ShopOrderDetailsActivity.ORDERID, "o-1")
        val controller = Robolectric.buildActivity(ShopOrderDetailsActivity::class.java, intent).setup()
        val desc = controller.get().findViewById<TextView>(R.id.tv_state_desc)
        LoginStandIn.waitFor("the 10 s countdown") { desc.text.isNotEmpty() }
        // 3600000 ms is one hour, set before the resume reload asks again.
        LoginStandIn.answer("api/blushopc/app/order/v1/detail", signed.replace("\"completeCutdown\": \"0\"", "\"completeCutdown\": \"3600000\""))
        // Pausing then resuming reloads the detail, which is the second detail request.
        controller.pause().resume()
        // Early in an hour's countdown the text reads 00:59:5x.
        LoginStandIn.waitFor("the hour's countdown") { desc.text.contains("00:59:5") }
        // the 10 s countdown was replaced, so its end reloads nothing
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // Real sleeps between idles give a reload on another thread time to reach LoginStandIn and
        // post its result back.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Two detail requests, from opening and from resume; a third would mean the replaced
        // countdown still fired.
        assertEquals(2, LoginStandIn.requests().count { it.contains("/api/blushopc/app/order/v1/detail") })
    }
}
