/*
 * Opens the goods detail for g-1 under Robolectric against LoginStandIn and follows it to the
 * cart, the checkout and the bundle list. open waits for the title and for a first calc request,
 * so no test clicks before the detail has loaded. pickBlue opens the SKU pop-up with the
 * add-to-cart or buy button, chooses Blue and confirms; which button opened it decides whether a
 * cart add or a checkout follows. The bundle tests go through openBundles, which builds the bundle
 * list from the intent started by the detail's more button. Pop-ups are read as the application's
 * latest pop-up window, so each test waits for one to show before touching it.
 */
package net.talritor.bluetticloud.ui.shop

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.shop.activity.ShopCheckoutActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsCombinationActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.data.bean.ShopGoodsVariant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The goods detail of the stand-in's goods g-1 (two colours, two bundles): SKU, cart, buy now, bundle. */
@RunWith(RobolectricTestRunner::class)
class ShopGoodsDetailsActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    /**
     * The goods id goes in as EXTRA_GOODS_ID, and the detail request is later checked for
     * goodsId=g-1.
     */
    private fun open(): ShopGoodsDetailsActivity {
        val intent = Intent(app, ShopGoodsDetailsActivity::class.java)
            .putExtra(ShopGoodsDetailsActivity.EXTRA_GOODS_ID, "g-1")
        val activity = Robolectric.buildActivity(ShopGoodsDetailsActivity::class.java, intent).setup().get()
        // The title text appearing marks the detail's load as answered.
        LoginStandIn.waitFor("the goods") {
            activity.findViewById<TextView>(R.id.tv_goods_title).text.toString() == "AC180 Power Station"
        }
        // Opening also sends a calc; waiting for it means the opening's requests are done before
        // the test acts.
        LoginStandIn.waitFor("the first validation") { LoginStandIn.request("/api/blushopc/app/checkout/v3/calc") != null }
        return activity
    }

    /**
     * Reads the latest pop-up window; called only after a wait has seen one showing.
     */
    private fun popup(): View = shadowOf(app).latestPopupWindow.contentView

    /** Opens the SKU pop-up with [button], picks the blue variant and confirms. */
    private fun ShopGoodsDetailsActivity.pickBlue(button: Int) {
        findViewById<View>(button).performClick()
        // The wait needs both a showing pop-up and a Blue text inside it, so the colours are in
        // place before clickText runs.
        LoginStandIn.waitFor("the colours") { shadowOf(app).latestPopupWindow?.isShowing == true && hasText(popup(), "Blue") }
        clickText("Blue")
        // Confirm acts for whichever button opened the pop-up: a cart add or buy now.
        popup().findViewById<View>(R.id.btn_confirm).performClick()
    }

    /**
     * Walks the view tree depth first and matches a TextView only on its whole text; any other
     * kind of view never matches.
     */
    private fun hasText(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { hasText(view.getChildAt(it), text) }
        else -> false
    }

    @Test
    fun theChosenSkuIsAddedToTheCart() {
        val activity = open()
        assertTrue(LoginStandIn.request("/api/blushopc/app/goods/v1/goodsDetail")!!.contains("goodsId=g-1"))
        activity.pickBlue(R.id.btn_add_cart)

        LoginStandIn.waitFor("the cart add") { LoginStandIn.request("/api/blushopc/app/shopping/cart/v1/add") != null }
        val body = LoginStandIn.request("/api/blushopc/app/shopping/cart/v1/add")!!
        // Blue is variant v-2, and it is added with quantity 1.
        assertTrue(body, body.contains("\"variantId\":\"v-2\"") && body.contains("\"quantity\":1"))
        // null?.isShowing == false is false, so this waits for a pop-up that exists and is closed,
        // not for a missing one.
        LoginStandIn.waitFor("the pop-up to close") { activity.skuSelectPopup?.isShowing == false }
    }

    @Test
    fun buyNowValidatesTheChosenSkuAndOpensTheCheckout() {
        val activity = open()
        // Resetting drops what open recorded, so the calc read below is the one that buy now sent.
        LoginStandIn.reset()
        activity.pickBlue(R.id.btn_buy)

        LoginStandIn.waitFor("the checkout") { shadowOf(activity).peekNextStartedActivity() != null }
        val body = LoginStandIn.request("/api/blushopc/app/checkout/v3/calc")!!
        assertTrue(body, body.contains("\"variantId\":\"v-2\""))
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(ShopCheckoutActivity::class.java.name, checkout.component?.className)
        // The checkout gets the chosen variant as a parcelable list; single() throws unless there
        // is exactly one.
        assertEquals("v-2", checkout.getParcelableArrayListExtra<ShopGoodsVariant>("variantList")!!.single().variantId)
    }

    /** Opens the goods' bundle list from its "more" button and waits for both bundles to show. */
    private fun openBundles(): ShopGoodsCombinationActivity {
        val activity = open()
        // The more button starts the bundle list, which is then built from that intent.
        activity.findViewById<View>(R.id.btn_combination_more).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val bundles = Robolectric.buildActivity(ShopGoodsCombinationActivity::class.java, intent).setup().get()
        val list = bundles.findViewById<RecyclerView>(R.id.rv_content)
        // Two bundles, with the first row laid out so its buy button can be found.
        LoginStandIn.waitFor("the bundles") { list.adapter?.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        return bundles
    }

    @Test
    fun aBundleFromTheBundleListGoesToTheCheckoutWithItsGroup() {
        val bundles = openBundles()
        val list = bundles.findViewById<RecyclerView>(R.id.rv_content)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_buy_combination).performClick()
        LoginStandIn.waitFor("the bundle's pop-up") { shadowOf(app).latestPopupWindow?.isShowing == true }
        // The pop-up's buy button starts the checkout synchronously, so the intent is read without
        // a wait.
        popup().findViewById<View>(R.id.btn_buy).performClick()

        val checkout = shadowOf(bundles).nextStartedActivity
        assertEquals(ShopCheckoutActivity::class.java.name, checkout.component?.className)
        assertEquals("gg-1", checkout.getStringExtra("goodsGroupId"))
        // Bundle gg-1 holds v-1 then v-9; comparing lists also checks their order.
        assertEquals(listOf("v-1", "v-9"),
            checkout.getParcelableArrayListExtra<ShopGoodsVariant>("variantList")!!.map { it.variantId })
    }

    @Test
    fun aSecondBundleBoughtAfterTheFirstWasClosedGoesToTheCheckoutWithItsOwnGroup() {
        val bundles = openBundles()
        val list = bundles.findViewById<RecyclerView>(R.id.rv_content)

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_buy_combination).performClick()
        LoginStandIn.waitFor("the first bundle's pop-up") { shadowOf(app).latestPopupWindow?.isShowing == true }
        // The first bundle's pop-up is closed without buying, so the checkout that follows must
        // carry only the second bundle's group.
        popup().findViewById<View>(R.id.iv_close).performClick()
        // Scrolling lays out row 1 so its view holder can be found.
        list.scrollToPosition(1)
        LoginStandIn.waitFor("the second bundle") { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_buy_combination).performClick()
        LoginStandIn.waitFor("the second bundle's pop-up") { shadowOf(app).latestPopupWindow?.isShowing == true }
        popup().findViewById<View>(R.id.btn_buy).performClick()

        val checkout = shadowOf(bundles).nextStartedActivity
        assertEquals(ShopCheckoutActivity::class.java.name, checkout.component?.className)
        assertEquals("gg-2", checkout.getStringExtra("goodsGroupId"))
        // Bundle gg-2 holds only v-9.
        assertEquals(listOf("v-9"),
            checkout.getParcelableArrayListExtra<ShopGoodsVariant>("variantList")!!.map { it.variantId })
    }

    @Test
    fun theGoodsVideosAreListedUnderTheirOwnTab() {
        val activity = open()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        // The videos' tab appears only after the load, so a tab count of 2 marks it.
        LoginStandIn.waitFor("the videos' tab") { tabs.tabCount == 2 }
        assertEquals("How to use", tabs.getTabAt(1)!!.text)
        tabs.getTabAt(1)!!.select()
        // row is assigned inside the wait so the found row is kept. The safe calls cover a
        // RecyclerView or row that does not exist yet.
        var row: View? = null
        LoginStandIn.waitFor("the second video") {
            row = activity.findViewById<RecyclerView>(R.id.rv_goods_attachment)?.findViewHolderForAdapterPosition(1)?.itemView
            row != null
        }
        // The second video's title shown in its row.
        assertEquals("Charging the AC180 from solar", row!!.findViewById<TextView>(R.id.tv_video_title).text.toString())
    }
}
