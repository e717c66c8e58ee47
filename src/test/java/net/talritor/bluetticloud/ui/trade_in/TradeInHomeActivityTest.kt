package net.talritor.bluetticloud.ui.trade_in

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInHomeActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInMyRecycleActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInOrderDetailsActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInEvaluationActivity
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
        LoginStandIn.waitFor("the recyclable products") {
            activity.findViewById<RecyclerView>(R.id.rv_hot_recycle_device).adapter?.itemCount == 2
        }
        assertNotNull(LoginStandIn.request("/api/blumktc/marketing/recovery/device/app/v1/page"))

        activity.findViewById<View>(R.id.btn_my_recycle).performClick()
        assertEquals(TradeInMyRecycleActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun myTradeInOrdersAreListedAndOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(TradeInMyRecycleActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_recycle_orders)
        LoginStandIn.waitFor("my trade-in orders") { list.adapter?.itemCount == 1 }

        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(TradeInOrderDetailsActivity::class.java.name, detail.component?.className)
        assertEquals("ro-1", detail.getStringExtra("orderId"))
    }

    @Test
    fun aReEvaluatedOrderIsAcceptedAndItsCouponShows() {
        val intent = Intent(app, TradeInOrderDetailsActivity::class.java).putExtra("orderId", "ro-1")
        val activity = Robolectric.buildActivity(TradeInOrderDetailsActivity::class.java, intent).setup().get()
        LoginStandIn.waitFor("the re-evaluated order") { activity.findText("Re-evaluated")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userRecoveryOrderDetail")!!.contains("ro-1"))

        activity.findViewById<View>(R.id.btn_accept).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the acceptance") { LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userCheckRecoveryOrder") != null }
        val body = LoginStandIn.request("/api/blumktc/marketing/recovery/v1/userCheckRecoveryOrder")!!
        assertTrue(body, body.contains("\"status\":6") && body.contains("ro-1"))
        LoginStandIn.waitFor("the coupon received") {
            (ShadowDialog.getLatestDialog() as? net.talritor.bluetticloud.ui.trade_in.view.CouponReceivedDialog)?.isShowing == true
        }
    }

    @Test
    fun theRecyclableProductsAreListedAndOneStartsAnEvaluation() {
        val activity = Robolectric.buildActivity(
            net.talritor.bluetticloud.ui.trade_in.activity.TradeInRecycleProductsActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        LoginStandIn.waitFor("the products") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(TradeInEvaluationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
