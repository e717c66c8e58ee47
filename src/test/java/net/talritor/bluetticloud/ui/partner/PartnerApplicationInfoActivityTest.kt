/*
 * Opens PartnerApplicationInfoActivity against LoginStandIn, started once per class and reset
 * around each test. It checks that the page shows the partner id and the account manager line from
 * the server's data.
 */
package net.talritor.bluetticloud.ui.partner

import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.partner.activity.PartnerApplicationInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PartnerApplicationInfoActivityTest {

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
    fun theOwnApplicationDataIsShown() {
        val page = Robolectric.buildActivity(PartnerApplicationInfoActivity::class.java).setup().get()
        // The id label is empty until the answer arrives, so the test waits for "NS-1001" before
        // checking the manager line.
        LoginStandIn.waitFor("the application") { page.findViewById<TextView>(R.id.tv_partner_id).text.toString() == "NS-1001" }
        assertEquals("Account manager: Max", page.findViewById<TextView>(R.id.tv_account_manage).text.toString())
    }
}
