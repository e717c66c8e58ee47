/*
 * Covers the v1 goods screens. One test loads a product's detail and favourites it with the heart
 * icon. The other lists the favourites, where a tap opens that product's detail. Each test builds
 * its activity through Robolectric, polls LoginStandIn until the loaded state shows, then checks
 * the request paths that were hit and the intents that were started.
 */
package net.talritor.bluetticloud.ui.shop

import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.shop.activity.GoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.activity.GoodsFavoritesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The v1 goods detail and favourites, each from its own activity. */
@RunWith(RobolectricTestRunner::class)
class GoodsDetailsActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theV1GoodsLoadAndATapOnTheHeartAddsThemToTheFavourites() {
        // The goods id goes in under EXTRA_GOODS_ID, and p-1 then appears in the product path that
        // is requested.
        val intent = Intent(app, GoodsDetailsActivity::class.java).putExtra(GoodsDetailsActivity.EXTRA_GOODS_ID, "p-1")
        val activity = Robolectric.buildActivity(GoodsDetailsActivity::class.java, intent).setup().get()
        // the detail tabs are built once the goods have come
        LoginStandIn.waitFor("the goods") { activity.findViewById<ViewPager2>(R.id.viewPage2).adapter != null }
        // Only the presence of the detail request is checked, not its body.
        assertTrue(LoginStandIn.request("/api/blumc/mall/product/v1/p-1") != null)

        val heart = activity.findViewById<View>(R.id.iv_favorite)
        heart.performClick()
        // The heart turns selected once the add call has answered, so that is the signal to read
        // the request.
        LoginStandIn.waitFor("the favourite") { heart.isSelected }
        // The add body only has to mention the id.
        assertTrue(LoginStandIn.request("/api/blumc/mall/favorites/v1/add")!!.contains("p-1"))
    }

    @Test
    fun theFavouritesAreListedAndOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(GoodsFavoritesActivity::class.java).setup().get()
        // The text must be both found and shown, because a view can sit in the hierarchy before
        // the list is visible.
        LoginStandIn.waitFor("the favourites") { activity.findText("AC180 Portable Power Station")?.isShown == true }
        activity.clickText("AC180 Portable Power Station")
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(GoodsDetailsActivity::class.java.name, detail.component?.className)
        // The id is read back under the literal key goods_id.
        assertEquals("p-1", detail.getStringExtra("goods_id"))
    }
}
