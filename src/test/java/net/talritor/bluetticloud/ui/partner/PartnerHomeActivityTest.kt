/*
 * Covers the partner dashboard and the pending approval screen. The first test waits for a
 * formatted balance and checks the partner name. It also checks that account stats were fetched by
 * GET with companyCode P-US. The second registers a merchant detail with approveStatus 3 and no
 * principals, then opens the pending screen with a PartnerStatusBean(3). It expects the status
 * text "Not approved" and expects the confirm button to start the apply screen.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplyActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerHomeActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerPendingApprovalActivity
import net.talritor.bluetticloud.ui.partner.data.bean.PartnerStatusBean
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
class PartnerHomeActivityTest {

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
    fun theDashboardShowsTheApprovedPrincipalAndItsBalance() {
        val home = Robolectric.buildActivity(PartnerHomeActivity::class.java).setup().get()
        val balance = home.findViewById<TextView>(R.id.tv_balance)
        // The balance is compared in grouped, two-decimal form, 1,234.50, so the screen must
        // format the number before it displays it.
        LoginStandIn.waitFor("the balance") { balance.text.toString() == "1,234.50" }
        assertEquals("Sunny Solar LLC", home.findViewById<TextView>(R.id.tv_partner_name).text.toString())
        // Entries from requests() begin with the method and the path, so startsWith checks the GET
        // method, the path and the companyCode query together.
        assertTrue(LoginStandIn.requests().any { it.startsWith("GET /api/blufic/fic/app/distributor/v1/accountStats?companyCode=P-US") })
    }

    @Test
    fun aRejectedApplicationIsAppliedAgain() {
        LoginStandIn.answer(
            "api/bluas/merchant/v1/getMerchantDetail",
            """{"code":0,"msgId":"","message":"success","data":{"id":"m-1","approveStatus":3,"merchantPrincipals":[]}}"""
        )
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), PartnerPendingApprovalActivity::class.java)
            .putExtra("PartnerStatusBean", PartnerStatusBean(3))
        val pending = Robolectric.buildActivity(PartnerPendingApprovalActivity::class.java, intent).setup().get()
        val status = pending.findViewById<TextView>(R.id.tv_status)
        // The wait is on the request being recorded, not on the text, so the assertion below
        // relies on the status text already being set by then.
        LoginStandIn.waitFor("the status") { LoginStandIn.request("/api/bluas/merchant/v1/getMerchantDetail") != null }
        assertEquals("Not approved", status.text.toString())
        pending.findViewById<TextView>(R.id.btn_confirm).performClick()
        // The confirm button on a status-3 screen must lead to the apply screen, read from the
        // pending activity's started intents.
        assertEquals(PartnerApplyActivity::class.java.name, shadowOf(pending).nextStartedActivity.component!!.className)
    }
}
