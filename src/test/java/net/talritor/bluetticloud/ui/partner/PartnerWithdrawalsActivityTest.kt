/*
 * Withdraws the whole balance passed in through the AMOUNT extra and checks that the sent request
 * carries it. The test first waits until the bank card info has been requested and the card's list
 * has an adapter. Then it taps the withdraw-all, check and inform controls in that order and waits
 * for the screen to finish.
 */
package net.talritor.bluetticloud.ui.partner

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerWithdrawalsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PartnerWithdrawalsActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset(settleTaps = true)

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theWholeBalanceIsWithdrawnToTheBankCard() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PartnerWithdrawalsActivity::class.java)
            .putExtra(PartnerWithdrawalsActivity.AMOUNT, "500")
        val page = Robolectric.buildActivity(PartnerWithdrawalsActivity::class.java, intent).setup().get()
        // Both waits come before any tap, so the card's details have been requested and its rows
        // bound before the form is filled and submitted.
        LoginStandIn.waitFor("the bank card") { LoginStandIn.request("/api/blufic/fic/app/bankCard/v1/info") != null }
        LoginStandIn.waitFor("the card's rows") { page.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_code).adapter != null }
        page.findViewById<View>(R.id.tv_all_withdrawal).performClick()
        page.findViewById<View>(R.id.tv_check).performClick()
        page.findViewById<View>(R.id.btn_inform).performClick()
        LoginStandIn.waitFor("the withdrawal") { page.isFinishing }
        val sent = LoginStandIn.request("/api/blufic/fic/app/withdrawal/v1/add")!!
        // The amount travels as the JSON string "500", the same text as the AMOUNT extra, so
        // withdraw-all must copy the balance unchanged.
        assertTrue(sent, sent.contains("\"amount\":\"500\""))
    }
}
