/*
 * Drives the coupon detail screen when it is opened for an exchange. The intent carries the coupon
 * id and an exchange flag. The test waits for the loaded name and checks the bucks price and the
 * detail request. It then taps exchange, confirms the asking dialog and waits for the result
 * dialog before checking the posted id.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.settings.view.CouponExchangeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BucksCouponDetailsActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun aCouponOfferedForBucksIsShownAndExchanged() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BucksCouponDetailsActivity::class.java)
            .putExtra(BucksCouponDetailsActivity.ID, "c-3")
            .putExtra(BucksCouponDetailsActivity.ISEXCHANGE, true)
        val activity = Robolectric.buildActivity(BucksCouponDetailsActivity::class.java, intent).setup().get()
        // The wait ends once the detail response has been bound, judged by the name text compared
        // as a plain string.
        LoginStandIn.waitFor("the coupon") { activity.binding.tvName.text.toString() == "\$10 off accessories" }
        assertEquals("300", activity.binding.tvBucks.text.toString())
        val detail = LoginStandIn.request("/api/blushopc/app/coupon/v1/detail")!!
        // The detail request sends the id as a query parameter, so its text holds id=c-3; the
        // exchange below sends the same id inside a JSON body instead.
        assertTrue(detail, detail.contains("id=c-3"))

        // the exchange asks first, then shows the coupon won
        activity.binding.tvExchange.performClick()
        // At this point the latest dialog is the confirmation one. Its positive button starts the
        // exchange, and only after that does a CouponExchangeDialog become the latest dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the exchange") { ShadowDialog.getLatestDialog() is CouponExchangeDialog }
        val post = LoginStandIn.request("/api/blushopc/app/coupon/v1/exchange")!!
        assertTrue(post, post.contains("\"id\":\"c-3\""))
    }
}
