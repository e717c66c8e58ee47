/*
 * Opens the credit line screen and checks its usage list and its usable and used credit figures.
 * All three values come from LoginStandIn's replies after reset. The usage list and the usable
 * figure are polled, and the used figure is asserted only after the usable one has appeared.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerCreditLineActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerCreditLineActivityTest {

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
    fun theCreditLineAndItsUsageAreShown() {
        val credit = Robolectric.buildActivity(PartnerCreditLineActivity::class.java).setup().get()
        LoginStandIn.waitFor("the usage") { credit.findViewById<RecyclerView>(R.id.rv_detail).adapter?.itemCount == 1 }
        // The text is compared as a plain Double string such as 4000.0, not as a grouped or
        // rounded amount, so a change in how this screen formats numbers breaks the check.
        LoginStandIn.waitFor("the credit") { credit.findViewById<TextView>(R.id.tv_credit_usable).text.toString() == "4000.0" }
        // This is asserted directly rather than waited for, so the used figure must already be set
        // by the time the usable text matches.
        assertEquals("1000.0", credit.findViewById<TextView>(R.id.tv_credit_used).text.toString())
    }
}
