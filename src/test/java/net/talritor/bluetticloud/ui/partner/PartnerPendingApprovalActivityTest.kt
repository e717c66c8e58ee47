/*
 * Checks that the pending-approval screen, given a merchant detail with one principal, shows that
 * principal's name and offers to sign the contract. The test waits for the name, checks the
 * button's text and taps the button. It then reads the next started intent to confirm that it
 * targets PartnerContractShowActivity and carries the merchantPrincipal extra.
 */
package net.talritor.bluetticloud.ui.partner

import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.partner.activity.PartnerContractShowActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerPendingApprovalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerPendingApprovalActivityTest {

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
    fun aPrincipalWaitingForItsContractGoesOnToSignIt() {
        LoginStandIn.answer(
            "api/bluas/merchant/v1/getMerchantDetail",
            ok("""{"id":"m-1","approveStatus":2,"principalCode":"P-US","businessName":"Sunny Solar LLC","merchantPrincipals":[{"merchantNo":"M-1","principalName":"Sunny US","principalCode":"P-US","principalCountryCode":"US","signFiles":"","signFileId":"f-1","currency":"USD","approveStatus":2,"starRating":2,"signEndTime":"2027-12-31","signStartTime":"2025-01-01"}]}""")
        )
        val pending = Robolectric.buildActivity(PartnerPendingApprovalActivity::class.java).setup().get()
        // tv_partner is expected to show principalName from the merchantPrincipals entry, not the
        // top-level businessName.
        LoginStandIn.waitFor("the application") { pending.findViewById<TextView>(R.id.tv_partner).text.toString() == "Sunny US" }
        val button = pending.findViewById<TextView>(R.id.btn_confirm)
        assertEquals(pending.getString(R.string.partner_sign_contract), button.text.toString())
        button.performClick()
        // nextStartedActivity hands back the intent the tap started. It is only inspected; the
        // contract screen itself is never built.
        val next = shadowOf(pending).nextStartedActivity
        assertEquals(PartnerContractShowActivity::class.java.name, next.component!!.className)
        assertTrue(next.hasExtra("merchantPrincipal"))
    }
}
