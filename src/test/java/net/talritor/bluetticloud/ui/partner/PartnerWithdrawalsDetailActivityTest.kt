/*
 * Opens one withdrawal's detail from the history list. The first history row is tapped, and the
 * recorded intent must name the detail activity. The detail is then built from that intent, and
 * the test waits for its state text before checking the date it shows.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerWithdrawalsDetailActivity
import net.talritor.bluetticloud.ui.partner.activity.PartnerWithdrawalsHistoryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerWithdrawalsDetailActivityTest {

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
    fun aTappedWithdrawalShowsItsDetail() {
        val history = Robolectric.buildActivity(PartnerWithdrawalsHistoryActivity::class.java).setup().get()
        val list = history.findViewById<RecyclerView>(R.id.rv)
        LoginStandIn.waitFor("the withdrawals") { list.adapter?.itemCount == 1 }
        list.measure(0, 0)
        // A layout pass is needed so the list has a first child to click.
        list.layout(0, 0, 1080, 2000)
        list.getChildAt(0).performClick()
        val intent = shadowOf(history).nextStartedActivity
        // The class name is checked before the intent is used, so a tap that opens the wrong
        // screen fails here with a clear message.
        assertEquals(PartnerWithdrawalsDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(PartnerWithdrawalsDetailActivity::class.java, intent).setup().get()
        // The state is read inside a wait because the detail is filled only once its data arrives,
        // after setup returns.
        LoginStandIn.waitFor("the detail") { detail.findViewById<TextView>(R.id.tv_state).text.toString() == "Withdrawn" }
        assertEquals("2026-12-02 15:00:00", detail.findViewById<TextView>(R.id.tv_date).text.toString())
    }
}
