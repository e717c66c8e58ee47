/*
 * Starts the goods list as a caller would, through ShopGoodsListActivity.start with collection
 * c-1, then builds the list from the recorded intent. It checks that two goods arrive and that the
 * search body is filtered by that collection.
 */
package net.talritor.bluetticloud.ui.shop

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsListActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShopGoodsListActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun aCollectionsGoodsAreListed() {
        // A bare Activity is the caller, so the intent that start builds can be taken from its
        // shadow.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ShopGoodsListActivity.start(caller, collectionId = "c-1", title = "Power stations")
        val intent = shadowOf(caller).nextStartedActivity

        val activity = Robolectric.buildActivity(ShopGoodsListActivity::class.java, intent).setup().get()
        val goods = activity.findViewById<RecyclerView>(R.id.rv_goods)
        // Two goods are the count that the search for c-1 returns.
        LoginStandIn.waitFor("the goods of the collection") { goods.adapter?.itemCount == 2 }
        val body = LoginStandIn.request("/api/blushopc/app/goods/v1/search")!!
        assertTrue(body, body.contains("\"collectionId\":\"c-1\""))
    }
}
