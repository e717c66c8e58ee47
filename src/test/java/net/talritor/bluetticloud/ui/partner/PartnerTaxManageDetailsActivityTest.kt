/*
 * Walks from the exemption list to one exemption's detail and deletes it. The path is: tap the
 * first row, build the detail activity from the intent the list recorded, tap delete, confirm in
 * the dialog, then wait for the delete request and for the detail screen to finish. LoginStandIn
 * is reset on both sides of the test.
 */
package net.talritor.bluetticloud.ui.partner

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerTaxManageActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerTaxManageDetailsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PartnerTaxManageDetailsActivityTest {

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
    fun aTappedExemptionIsShownAndDeletedAfterTheConfirmation() {
        val page = Robolectric.buildActivity(PartnerTaxManageActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.rv_tax)
        LoginStandIn.waitFor("the exemptions") { list.adapter?.itemCount == 1 }
        // The explicit measure and layout give the list a real child view, so the row can be
        // tapped.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        // Robolectric records a started activity instead of launching it, so the detail screen is
        // built by hand from that recorded intent.
        val intent = shadowOf(page).nextStartedActivity
        val detail = Robolectric.buildActivity(PartnerTaxManageDetailsActivity::class.java, intent).setup().get()
        assertTrue(detail.findViewById<TextView>(R.id.tv_province).text.contains("Texas"))
        detail.findViewById<View>(R.id.btn_delete).performClick()
        // The delete only goes out after the dialog's positive button is tapped, and
        // getLatestDialog returns the dialog shown most recently.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        LoginStandIn.waitFor("the delete") { LoginStandIn.request("/api/bludistc/app/taxExempt/v1/delete") != null }
        val sent = LoginStandIn.request("/api/bludistc/app/taxExempt/v1/delete")!!
        // The recorded request is expected to begin with its method name and to carry the
        // exemption id as id=t-1. The text itself doubles as the failure message.
        assertTrue(sent, sent.startsWith("DELETE") && sent.contains("id=t-1"))
        LoginStandIn.waitFor("the end") { detail.isFinishing }
    }
}
