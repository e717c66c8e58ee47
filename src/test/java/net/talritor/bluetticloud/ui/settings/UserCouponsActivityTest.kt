/*
 * Checks the coupon list screen. It waits for three tabs and reads the unused count on the second
 * tab's custom view. It then waits for two coupons in the list and checks that the first page
 * request asks for page 1. Finally it calls the item click listener for the first coupon and
 * checks that the detail activity starts with that coupon's id.
 */
package net.talritor.bluetticloud.ui.settings

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.BucksCouponDetailsActivity
import net.talritor.bluetticloud.ui.settings.activity.UserCouponsActivity
import org.junit.After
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
class UserCouponsActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theCouponsAreListedUnderTabsAndATapOpensTheDetail() {
        val activity = Robolectric.buildActivity(UserCouponsActivity::class.java).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        LoginStandIn.waitFor("the tabs") { tabs.tabCount == 3 }
        // the usable tab carries the count of unused coupons
        assertEquals("2", tabs.getTabAt(1)!!.customView!!.findViewById<TextView>(R.id.tv_count).text.toString())

        LoginStandIn.waitFor("the coupons") {
            // The list is looked up again inside the wait and may be null, so the wait also covers
            // the list view appearing after the tabs.
            activity.findViewById<RecyclerView>(R.id.rv_content)?.adapter?.itemCount == 2
        }
        val first = LoginStandIn.request("/api/blushopc/app/customer/coupon/v1/page")!!
        assertTrue(first, first.contains("\"pageNo\":1"))

        val list = activity.findViewById<RecyclerView>(R.id.rv_content)
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(BucksCouponDetailsActivity::class.java.name, detail.component?.className)
        // The coupon id cc-1 is passed under BucksCouponDetailsActivity.ID, the same extra the
        // detail screen test sets directly.
        assertEquals("cc-1", detail.getStringExtra(BucksCouponDetailsActivity.ID))
    }
}
