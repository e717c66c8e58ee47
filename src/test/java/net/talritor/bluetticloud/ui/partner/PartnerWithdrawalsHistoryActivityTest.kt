/*
 * Checks that the withdrawal history screen fills its list with exactly one entry after opening.
 * Only the adapter's item count is read, so no layout pass is needed.
 */
package net.talritor.bluetticloud.ui.partner

import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerWithdrawalsHistoryActivity
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerWithdrawalsHistoryActivityTest {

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
    fun theWithdrawalsAreListed() {
        val page = Robolectric.buildActivity(PartnerWithdrawalsHistoryActivity::class.java).setup().get()
        // waitFor repeats this check until it holds, so the count is read only after the list's
        // data has had time to load.
        LoginStandIn.waitFor("the withdrawals") { page.findViewById<RecyclerView>(R.id.rv).adapter?.itemCount == 1 }
    }
}
