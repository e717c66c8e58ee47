/*
 * Checks that the partner balance screen, after a full Robolectric setup, fills its transaction
 * history list with two rows. The test registers no answer, so the rows come from what
 * LoginStandIn replies after reset. LoginStandIn is started once for the class and reset before
 * and after each test.
 */
package net.talritor.bluetticloud.ui.partner

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerBalanceActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerBalanceActivityTest {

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
    fun theBalanceTransactionsAreListed() {
        val page = Robolectric.buildActivity(PartnerBalanceActivity::class.java).setup().get()
        // The list fills later than setup returns, so the row count is polled with waitFor rather
        // than asserted once.
        LoginStandIn.waitFor("the transactions") { page.findViewById<RecyclerView>(R.id.rv_transaction_history).adapter?.itemCount == 2 }
    }
}
