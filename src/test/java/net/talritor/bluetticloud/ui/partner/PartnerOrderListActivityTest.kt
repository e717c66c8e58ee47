/*
 * Checks that the order list screen's regular order tab fills with two orders. It also checks that
 * the list was fetched with a POST to the paged order endpoint, looked up in LoginStandIn's
 * recorded requests.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerOrderListActivity
import net.talritor.bluetticloud.ui.partner.fragment.PartnerRegularOrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerOrderListActivityTest {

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
    fun theRegularPurchaseOrdersAreListed() {
        val page = Robolectric.buildActivity(PartnerOrderListActivity::class.java).setup().get()
        LoginStandIn.waitFor("the orders") {
            // The list lives inside a PartnerRegularOrderFragment whose view may not exist yet, so
            // every step uses ?. and the condition stays false until the fragment, its view and
            // the adapter are all present.
            page.supportFragmentManager.fragments.filterIsInstance<PartnerRegularOrderFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rv_content)?.adapter?.itemCount == 2
        }
        // At least one recorded request must start with both the POST method and the paged path;
        // any other method on that path fails the check.
        assertEquals(true, LoginStandIn.requests().any { it.startsWith("POST /api/bludistc/app/order/v1/paged") })
    }
}
