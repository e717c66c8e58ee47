/*
 * Tests the shop's points pages: the bucks centre with its level card, bucks goods and coupon row;
 * the coupon redeem list; the levels pager; and the points record with its journal, redeemed
 * rewards and rules page. Before each test the choreographer is paused, LoginStandIn is reset and
 * the shared static ShopHelper.userStatisticsInfo is cleared, because that value changes the level
 * the level card passes on. Each test builds one activity and polls until the expected text or row
 * count appears. It then follows the started intent into the next activity and checks what that
 * shows and which requests it sent.
 */
package net.talritor.bluetticloud.ui.shop

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.shop.activity.ShopBucksActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopBuckRecordActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopBucksLevelActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopCouponExchangeActivity
import net.talritor.bluetticloud.ui.shop.activity.ShopGoodsDetailsActivity
import net.talritor.bluetticloud.ui.shop.data.bean.UserStatisticalBean
import net.talritor.bluetticloud.ui.shop.helper.ShopHelper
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

/** The points centre: level, bucks goods and the coupons to redeem. */
@RunWith(RobolectricTestRunner::class)
class ShopBucksActivityTest {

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
        // Cleared so that statistics set in one test cannot change the level another test sees;
        // the test that needs statistics sets them itself.
        ShopHelper.userStatisticsInfo = null
    }

    /**
     * A text counts only once it is shown, not merely present in the hierarchy.
     */
    private fun Activity.waitForText(text: String) =
        LoginStandIn.waitFor("\"$text\"") { findText(text)?.isShown == true }

    @Test
    fun thePointsCentreShowsTheLevelTheBucksGoodsAndTheCouponsToRedeem() {
        val activity = Robolectric.buildActivity(ShopBucksActivity::class.java).setup().get()
        // Silver is the current level's name, and the goods name shows that the goods list has
        // loaded.
        activity.waitForText("Silver")
        activity.waitForText("Solar Cable Kit")

        activity.clickText("Solar Cable Kit")
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ShopGoodsDetailsActivity::class.java.name, detail.component?.className)
        // The tapped goods' id g-5 is passed along, and enterFrom is set to bucks_shop.
        assertEquals("g-5", detail.getStringExtra(ShopGoodsDetailsActivity.EXTRA_GOODS_ID))
        assertEquals("bucks_shop", detail.getStringExtra("enterFrom"))

        // the coupon row ends with "more", which opens the coupon redeem list
        val coupons = activity.findViewById<RecyclerView>(R.id.rv_coupon)
        // The two rows are one coupon and the trailing more entry, so position 1 below is more.
        LoginStandIn.waitFor("the coupons") { coupons.adapter?.itemCount == 2 }
        val couponAdapter = coupons.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The listener is called directly, as a tap would call it.
        couponAdapter.getOnItemClickListener()!!.onItemClick(couponAdapter, coupons, 1)
        val more = shadowOf(activity).nextStartedActivity
        assertEquals(ShopCouponExchangeActivity::class.java.name, more.component?.className)
        val redeem = Robolectric.buildActivity(ShopCouponExchangeActivity::class.java, more).setup().get()
        // the first row, once a list has it laid out (a loaded machine lays it out late)
        val firstRow = { redeem.window.decorView.findViewsWithId(R.id.rv_content).firstNotNullOfOrNull { it.findViewHolderForAdapterPosition(0) } }
        LoginStandIn.waitFor("the coupons to redeem") { firstRow() != null }
        // 300 is the bucks price in the first coupon's row.
        assertEquals("300", firstRow()!!.itemView.findViewById<TextView>(R.id.tv_bucks).text.toString())
    }

    @Test
    fun thePointsCentreListsTheBucksGoodsWhenTheCouponPageHasNoData() {
        // A null data answer for the coupon page leaves the coupon list empty apart from its more
        // entry.
        LoginStandIn.answer("api/blushopc/app/coupon/v1/page", """{"code": 0, "msgId": "", "message": "success", "data": null}""")
        val activity = Robolectric.buildActivity(ShopBucksActivity::class.java).setup().get()
        activity.waitForText("Solar Cable Kit")

        // the coupon row holds only its "more" entry and stays hidden; the goods stay listed
        val coupons = activity.findViewById<RecyclerView>(R.id.rv_coupon)
        LoginStandIn.waitFor("the coupons") { coupons.adapter?.itemCount == 1 }
        // With only more left the coupon row is hidden, while the goods list is unaffected.
        assertEquals(android.view.View.GONE, coupons.visibility)
        assertTrue(activity.findText("Solar Cable Kit")?.isShown == true)
    }

    @Test
    fun theLevelCardOpensTheLevelsAtTheCurrentOne() {
        val activity = Robolectric.buildActivity(ShopBucksActivity::class.java).setup().get()
        activity.waitForText("Silver")
        activity.findViewById<android.view.View>(R.id.cl_level).performClick()
        val levels = shadowOf(activity).nextStartedActivity
        // With no statistics cached, the level extra is 1; the default of 0 would mean the extra
        // was missing.
        assertEquals(1, levels.getIntExtra(ShopBucksLevelActivity.LEVEL, 0))
        val level = Robolectric.buildActivity(ShopBucksLevelActivity::class.java, levels).setup().get()
        // The pager holds two levels and opens on level 1, shown as LV1 with its name.
        LoginStandIn.waitFor("the levels") { level.binding.viewpager.adapter?.count == 2 }
        assertEquals("LV1", level.binding.tvLevel.text.toString())
        assertEquals("Silver", level.binding.tvLevelName.text.toString())
        // Setting currentItem switches the page at once, and the level name updates without any
        // waiting.
        level.binding.viewpager.currentItem = 1
        assertEquals("Gold", level.binding.tvLevelName.text.toString())
    }

    @Test
    fun theLevelCardOpensTheLevelsAtTheUsersLevelFromTheShopStatistics() {
        // Cached statistics with level 2 make the card pass 2, against 1 when nothing is cached.
        ShopHelper.userStatisticsInfo = UserStatisticalBean(bucks = 120, couponQuantity = 2, goodsQuantity = 1, level = 2, orderQuantity = 3)
        val activity = Robolectric.buildActivity(ShopBucksActivity::class.java).setup().get()
        activity.waitForText("Silver")
        activity.findViewById<android.view.View>(R.id.cl_level).performClick()
        assertEquals(2, shadowOf(activity).nextStartedActivity.getIntExtra(ShopBucksLevelActivity.LEVEL, 0))
    }

    @Test
    fun thePointsRecordsListTheJournalAndTheRedeemedRewardsAndTheRulesOpen() {
        val activity = Robolectric.buildActivity(ShopBuckRecordActivity::class.java).setup().get()
        // The balance view exists before the answer fills it, so its text is polled.
        LoginStandIn.waitFor("the balance") { activity.findViewById<TextView>(R.id.tv_bucks).text.toString() == "1280" }
        activity.waitForText("Daily check-in")
        // The journal is first requested with page 1.
        assertTrue(LoginStandIn.request("/api/blubucksc/bucksApi/query/v1/journal")!!.contains("\"pageNo\":1"))
        // Page 1 of the pager lists the redeemed rewards; ${'$'} writes a literal dollar sign
        // inside a Kotlin string template.
        activity.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPage).currentItem = 1
        activity.waitForText("${'$'}20 off orders over ${'$'}200")

        // The rules icon opens the same level activity, which here loads the rules document into
        // its WebView.
        activity.findViewById<android.view.View>(R.id.iv_sign_rule).performClick()
        val rules = shadowOf(activity).nextStartedActivity
        assertEquals(ShopBucksLevelActivity::class.java.name, rules.component?.className)
        val level = Robolectric.buildActivity(ShopBucksLevelActivity::class.java, rules).setup().get()
        val page = level.findViewById<android.webkit.WebView>(R.id.web_view)
        // lastLoadData holds what loadData last received, and it is polled until the rules text
        // arrives.
        LoginStandIn.waitFor("the rules") { shadowOf(page).lastLoadData?.data?.contains("Bucks rules") == true }
        // The document is requested by the code POINTS_RULE_CODE.
        assertTrue(LoginStandIn.request("/api/blubucksc/bucksApi/query/v1/document")!!.contains("\"documentCode\":\"POINTS_RULE_CODE\""))
    }

    /**
     * Depth-first search that collects every RecyclerView with the id. A match is returned without
     * searching inside it, while a RecyclerView that does not match, being a ViewGroup, still has
     * its children searched.
     */
    private fun android.view.View.findViewsWithId(id: Int): List<RecyclerView> = when {
        this is RecyclerView && this.id == id -> listOf(this)
        this is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findViewsWithId(id) }
        else -> emptyList()
    }
}
