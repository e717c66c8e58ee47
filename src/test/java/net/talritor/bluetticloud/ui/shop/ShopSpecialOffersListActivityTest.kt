/*
 * Opens the special offers list and waits for its level tabs and offer rows. It clicks the buy
 * button of the first row and expects the goods detail screen with goods id g-7 and enterFrom
 * special_products. It then moves the ViewPager2 to its third page and waits for a special list
 * request that carries bl-2.
 */
package net.talritor.bluetticloud.ui.shop

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopSpecialOffersListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class ShopSpecialOffersListActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        // The banner scrolls by itself: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        LoginStandIn.reset()
    }

    @Test
    fun theSpecialOffersOfEachLevelAreListedAndOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(ShopSpecialOffersListActivity::class.java).setup().get()
        LoginStandIn.waitFor("the level tabs") { activity.findText("Gold") != null }
        LoginStandIn.waitFor("the offers") { activity.findText("AC2A Power Station")?.isShown == true }

        // Climbs the parent chain from the offer's title view to the first RecyclerView, so the
        // list is found without its id; the cast fails if the climb passes the root without
        // meeting one.
        val list = activity.findText("AC2A Power Station")!!.let { var v: View = it; while (v !is RecyclerView) v = v.parent as View; v }
        // A view holder for position 0 exists only once the list has bound that row, so the click
        // waits for it.
        LoginStandIn.waitFor("the first offer") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_buy).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ShopGoodsDetailsActivity::class.java.name, detail.component?.className)
        assertEquals("g-7", detail.getStringExtra(ShopGoodsDetailsActivity.EXTRA_GOODS_ID))
        assertTrue(detail.getStringExtra("enterFrom") == "special_products")

        // currentItem is zero-based, so 2 selects the third page; the wait below passes only when
        // that page requests offers with bl-2.
        activity.findViewById<ViewPager2>(R.id.viewPage).currentItem = 2
        LoginStandIn.waitFor("the Gold offers") {
            LoginStandIn.requests().any { it.contains("/api/blushopc/app/goods/v1/list/special") && it.contains("bl-2") }
        }

    }
}
