/*
 * Types AC into the search box, presses the search icon and waits for two results, then checks
 * that the search body carried the keywords. The first result, chosen through the adapter's item
 * click listener, must start the goods detail.
 */
package net.talritor.bluetticloud.ui.shop

import android.widget.EditText
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsSearchActivity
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
class ShopGoodsSearchActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun aSearchListsTheGoodsFoundAndOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(ShopGoodsSearchActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_search).setText("AC")
        // The search is sent by the icon click, not by typing.
        activity.findViewById<View>(R.id.iv_search).performClick()

        val list = activity.findViewById<RecyclerView>(R.id.rv_search_result)
        LoginStandIn.waitFor("the goods found") { list.adapter?.itemCount == 2 }
        val body = LoginStandIn.request("/api/blushopc/app/goods/v1/search")!!
        assertTrue(body, body.contains("\"keywords\":\"AC\""))

        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // Position 0 is passed straight to the listener, so no row needs to be laid out.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ShopGoodsDetailsActivity::class.java.name, detail.component?.className)
    }
}
