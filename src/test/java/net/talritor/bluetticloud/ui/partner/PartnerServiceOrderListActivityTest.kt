/*
 * Opens the service order list and waits until its PartnerServiceOrderFragment's list holds one
 * order from LoginStandIn's reply. It checks that the page was fetched with a POST. It then takes
 * that order through the row's confirm button and expects the confirmTaking request to name its
 * id, as-1. A second test recreates the activity and checks that a PartnerServiceOrderFragment is
 * present again.
 */
package net.talritor.bluetticloud.ui.partner

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerServiceOrderListActivity
import net.talritor.bluetticloud.ui.partner.fragment.PartnerServiceOrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerServiceOrderListActivityTest {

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
    fun theServiceOrdersToTakeAreListedAndOneIsTaken() {
        val page = Robolectric.buildActivity(PartnerServiceOrderListActivity::class.java).setup().get()
        LoginStandIn.waitFor("the orders") {
            // Each step is null-safe because the fragment, its view and the adapter may not exist
            // yet while polling. The wait ends only when there is exactly one item.
            page.supportFragmentManager.fragments.filterIsInstance<PartnerServiceOrderFragment>().firstOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.rv_content)?.adapter?.itemCount == 1
        }
        assertEquals(true, LoginStandIn.requests().any { it.startsWith("POST /api/bluas/merchant/v1/orderPage") })

        // the dealer takes the order
        LoginStandIn.answer("api/bluas/merchant/v1/confirmTaking", ok("\"ok\""))
        // The list is laid out here so that its first row's view exists for getChildAt(0).
        val list = page.supportFragmentManager.fragments.filterIsInstance<PartnerServiceOrderFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.rv_content).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        list.getChildAt(0).findViewById<android.view.View>(R.id.btn_confirm).performClick()
        LoginStandIn.waitFor("the take") { LoginStandIn.request("/api/bluas/merchant/v1/confirmTaking") != null }
        assertEquals(true, LoginStandIn.request("/api/bluas/merchant/v1/confirmTaking")!!.contains("as-1"))
    }

    @Test
    fun theOrderPagesAreRestoredWhenTheScreenIsRecreated() {
        // recreate destroys and rebuilds the activity, so any fragment found afterwards is one the
        // fragment manager brought back.
        val page = Robolectric.buildActivity(PartnerServiceOrderListActivity::class.java).setup().recreate().get()
        assertEquals(true, page.supportFragmentManager.fragments.any { it is PartnerServiceOrderFragment })
    }
}
