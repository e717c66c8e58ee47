/*
 * Checks that the shop payment web screen loads the pay URL it is started with into its web view.
 * The test then calls the JavaScript interface registered as BLUETTIAppInterface, as the page
 * would. A paid result must open the order details screen for the same order and close the payment
 * screen.
 */
package net.talritor.bluetticloud.ui.shop

import android.content.Intent
import net.talritor.bluetticloud.ui.shop.activity.PayType
import net.talritor.lib_base.base.BaseApp
import net.talritor.bluetticloud.ui.shop.activity.ShopOrderDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopPaymentWebBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ShopPaymentWebActivityTest {

    @Test
    fun thePaymentPageOpensTheOrdersUrlAndItsResultLeadsToTheOrder() {
        // as ShopCheckoutActivity opens it with the payment centre's payUrl
        val url = "http://127.0.0.1/pay/checkout.html?orderNo=o-1"
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopPaymentWebActivity::class.java)
            .putExtra("url", url)
            .putExtra(ShopPaymentWebActivity.PAY, PayType.SHOP)
            .putExtra("email", "anna@example.com")
        val page = Robolectric.buildActivity(ShopPaymentWebActivity::class.java, intent).setup().get()
        // lastLoadedUrl records the most recent loadUrl call, so equality shows the url extra
        // reached the web view unchanged.
        assertEquals(url, shadowOf(page.binding.dwebview).lastLoadedUrl)

        // the page reports a paid order
        val bridge = shadowOf(page.binding.dwebview).getJavascriptInterface("BLUETTIAppInterface") as ShopPaymentWebBridge
        // Status 1 with order o-1 is the pair the assertions below rely on, so the result call and
        // the expected extra must name the same order.
        bridge.paymentResult(1, "o-1")

        // nextStartedActivity removes the oldest recorded start from the shadow's queue, so this
        // is the first screen launched after the result.
        val order = shadowOf(page).nextStartedActivity
        assertEquals(ShopOrderDetailsActivity::class.java.name, order.component?.className)
        assertEquals("o-1", order.getStringExtra(ShopOrderDetailsActivity.ORDERID))
        // isFinishing turns true once finish() has been called, so the payment screen does not
        // stay under the order.
        assertTrue(page.isFinishing)
    }
}
