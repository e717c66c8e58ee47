/*
 * Checks that the deposit history screen, after a full Robolectric setup, lists exactly one
 * deposit. The test registers no answer, so the row comes from LoginStandIn's reply after reset.
 * LoginStandIn is started once for the class and reset around each test.
 */
package net.talritor.bluetticloud.ui.partner

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerDepositHistoryActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerDepositHistoryActivityTest {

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
    fun theDepositsAreListed() {
        val page = Robolectric.buildActivity(PartnerDepositHistoryActivity::class.java).setup().get()
        // The row arrives after setup returns, so the count of one is polled with waitFor instead
        // of being asserted once.
        LoginStandIn.waitFor("the deposits") { page.findViewById<RecyclerView>(R.id.rv_data).adapter?.itemCount == 1 }
    }
}
