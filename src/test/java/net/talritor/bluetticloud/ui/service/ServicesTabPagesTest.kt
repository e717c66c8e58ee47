/*
 * Opens MainActivity, switches the bottom navigation to its fourth item, the Services tab, and
 * checks that four of the tab's entries each start H5Activity at their page's address under
 * LoginStandIn.url. The tab's fragment is looked up by tag f3, matching menu index 3. Each row is
 * found by its title and clicked inside waitFor. The click repeats until the started intent
 * carries the expected address, since those addresses come from app links the server sends.
 */
package net.talritor.bluetticloud.ui.service

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.common.adapter.CommonCardSettingItemViewAdapter
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startedActivities
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServicesTabPagesTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        // Unlike the other Services tests, this reset passes no settleTaps.
        LoginStandIn.reset()
        saveLogin()
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theWarrantyRefundExtensionAndRegistrationEntriesOpenTheirPages() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val menu = main.binding.mainBottomNavView.menu
        main.binding.mainBottomNavView.selectedItemId = menu.getItem(3).itemId
        // The tab's fragment is created after the selection, so the test waits for its view before
        // laying out.
        LoginStandIn.waitFor("the Services tab") { main.supportFragmentManager.findFragmentByTag("f3")?.view != null }
        main.window.decorView.run {
            // Laying the window out at full size makes the settings grid bind the rows the test
            // then clicks.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        startedActivities()

        val grid = main.supportFragmentManager.findFragmentByTag("f3")!!.requireView().findViewById<RecyclerView>(R.id.rv_setting_items)
        val items = (grid.adapter as CommonCardSettingItemViewAdapter).data
        // the pages' addresses come from the server's app links
        val host = LoginStandIn.url
        // Pairs each entry's title with the address it must open. The warranty policy carries
        // lang=en, and the refund policy uses another hash route on the same page. Rows are found
        // by title in the adapter data rather than by a fixed position. indexOfFirst gives -1 for
        // a missing title, and the !! then fails.
        listOf(
            R.string.service_warranty_policy to "$host/app/warranty-refundPolicy/index.html#/warranty?lang=en",
            R.string.service_refund_policy to "$host/app/warranty-refundPolicy/index.html#/refund",
            R.string.service_warranty_extension to "$host/app/warranty-extension/index.html",
            R.string.service_register_product to "$host/app/register-product/index.html"
        ).forEach { (title, url) ->
            val row = grid.findViewHolderForAdapterPosition(items.indexOfFirst { it.title == main.getString(title) })!!.itemView
            LoginStandIn.waitFor("the page of ${main.getString(title)}") {
                // Each poll clicks again and takes the next started intent off the queue, so a
                // wrong or early intent is dropped before the next try.
                row.performClick()
                val page = shadowOf(main).nextStartedActivity
                page?.component?.className == H5Activity::class.java.name && page.getStringExtra(H5Activity.EXTRA_URL) == url
            }
        }
    }
}
