/*
 * Opens the v1 goods orders list and waits until its RecyclerView holds one row. It then checks
 * that the v1 order list path was requested, which shows that the rows come from the server's
 * answer.
 */
package net.talritor.bluetticloud.ui.shop

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.shop.activity.GoodsOrdersActivity
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsOrdersActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theV1OrdersArePagedInFromTheServer() {
        val activity = Robolectric.buildActivity(GoodsOrdersActivity::class.java).setup().get()
        // The list is looked up once, but the poll below reads its adapter again on each pass,
        // since the adapter may only be set once the answer arrives.
        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        // One row is what the order list answer yields.
        LoginStandIn.waitFor("the v1 orders") { list.adapter?.itemCount == 1 }
        assertNotNull(LoginStandIn.request("/api/blumc/mall/order/v1/list"))
    }
}
