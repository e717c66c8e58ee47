package net.talritor.bluetticloud.ui.trade_in

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInHomeActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInMyRecycleActivity
import net.talritor.bluetticloud.ui.trade_in.activity.TradeInOrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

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
}
