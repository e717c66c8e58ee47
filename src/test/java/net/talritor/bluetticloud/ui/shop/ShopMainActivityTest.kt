/*
 * Checks the shop home and the category screen under Robolectric against LoginStandIn. The home
 * must show the Power stations collection and then its goods, which come from a search for c-1.
 * Its cart and orders icons must start the matching screens. A category click must start the goods
 * list with that collection id.
 */
package net.talritor.bluetticloud.ui.shop

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.startedActivities
import net.talritor.bluetticloud.ui.shop.activity.ShopMainActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsCategoryActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsListActivity
import net.talritor.bluetticloud.ui.main.clickText
import org.robolectric.Shadows.shadowOf
import net.talritor.bluetticloud.ui.shop.activity.ShopOrdersActivity
import net.talritor.bluetticloud.ui.shop.activity.ShoppingCartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** The shop home on its own screen: collections with their goods, cart and orders entries. */
@RunWith(RobolectricTestRunner::class)
class ShopMainActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        // The banner scrolls by itself: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // Reset follows the pause so that the banner's frames are held before any test activity
        // starts.
        LoginStandIn.reset()
    }

    @Test
    fun theCollectionsShowTheirGoodsAndTheCartAndOrdersOpen() {
        val activity = Robolectric.buildActivity(ShopMainActivity::class.java).setup().get()
        // The collection tab comes first; its goods arrive after a search that names c-1.
        LoginStandIn.waitFor("the collection tab") { activity.findText("Power stations")?.isShown == true }
        LoginStandIn.waitFor("the collection's goods") { activity.findText("AC180 Portable Power Station")?.isShown == true }
        assertTrue(LoginStandIn.request("/api/blushopc/app/goods/v1/search")!!.contains("c-1"))

        // This call's result is dropped, so the set compared below holds only what the two clicks
        // start.
        startedActivities()
        activity.findViewById<View>(R.id.iv_shopping_cart).performClick()
        activity.findViewById<View>(R.id.iv_orders).performClick()
        // Compared as a set, so the order of the two starts does not matter.
        assertEquals(setOf(ShoppingCartActivity::class.java.name, ShopOrdersActivity::class.java.name),
            startedActivities().map { it.component?.className }.toSet())
    }

    @Test
    fun theCategoriesAreListedAndOneOpensItsGoods() {
        val activity = Robolectric.buildActivity(ShopGoodsCategoryActivity::class.java).setup().get()
        LoginStandIn.waitFor("the categories") { activity.findText("Power stations")?.isShown == true }
        activity.clickText("Power stations")
        val list = shadowOf(activity).nextStartedActivity
        assertEquals(ShopGoodsListActivity::class.java.name, list.component?.className)
        // The category's collection id travels as EXTRA_COLLECTION_ID.
        assertEquals("c-1", list.getStringExtra(ShopGoodsListActivity.EXTRA_COLLECTION_ID))
    }
}
