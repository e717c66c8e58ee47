/*
 * Opens the after-sale list and moves its pager to page 1, where an AfterSaleOrderFragment shows
 * the repair orders. The test waits for that fragment's view and for one order in its list. It
 * then fires the adapter's item click on position 0 and checks that the detail intent names the
 * detail activity and carries the order id.
 */
package net.talritor.bluetticloud.ui.service

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.service.activity.AfterSaleListActivity
import net.talritor.bluetticloud.ui.service.activity.AfterSaleOrderDetailActivity
import net.talritor.bluetticloud.ui.service.fragment.AfterSaleOrderFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AfterSaleListActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theRepairOrdersAreListedAndOneOpensItsDetail() {
        val activity = Robolectric.buildActivity(AfterSaleListActivity::class.java).setup().get()
        activity.findViewById<ViewPager2>(R.id.viewPage2).currentItem = 1
        // Idling the main looper runs the work queued by the page change, so the fragment for page
        // 1 can be created and attached.
        shadowOf(Looper.getMainLooper()).idle()
        LoginStandIn.waitFor("the repair page") {
            activity.supportFragmentManager.fragments.any { it is AfterSaleOrderFragment && it.view != null }
        }
        val page = activity.supportFragmentManager.fragments.first { it is AfterSaleOrderFragment }
        val list = page.requireView().findViewById<RecyclerView>(R.id.rv_content)
        LoginStandIn.waitFor("the repair orders") { list.adapter?.itemCount == 1 }

        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The BaseQuickAdapter's click listener is called directly with position 0, so no layout
        // pass or real tap is needed to reach the detail.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(AfterSaleOrderDetailActivity::class.java.name, detail.component?.className)
        // The order id must reach the detail screen under EXTRA_ORDER_ID, because that screen
        // loads the order by it.
        assertEquals("as-1", detail.getStringExtra(AfterSaleOrderDetailActivity.EXTRA_ORDER_ID))
    }
}
