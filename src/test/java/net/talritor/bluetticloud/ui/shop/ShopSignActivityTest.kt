/*
 * Drives the daily check-in screen against LoginStandIn. After launch the screen must ask for
 * today's check-in state, enable its button with the check-in label and fill its record list with
 * two rows. A click must send the check-in and then read the state again.
 */
package net.talritor.bluetticloud.ui.shop

import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.shop.activity.ShopSignActivity
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShopSignActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    /**
     * reset runs before each test, so replies and recorded requests from an earlier test do not
     * leak into this one.
     */
    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theRecordShowsAndTheDailyCheckInIsSentAndTodaysStateIsReadAgain() {
        val activity = Robolectric.buildActivity(ShopSignActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btn_sign)
        LoginStandIn.waitFor("today's check-in state") { LoginStandIn.request("/api/blubucksc/bucksApi/query/v1/signInfo") != null }
        LoginStandIn.waitFor("the check-in button") { button.isEnabled && button.text == activity.getString(R.string.bucks_check_in) }
        LoginStandIn.waitFor("the check-in record") {
            activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_sign_record).adapter?.itemCount == 2
        }

        button.performClick()
        LoginStandIn.waitFor("the check-in") { LoginStandIn.request("/api/blubucksc/bucksApi/pointsEarn/v1/sign") != null }
        // the state is read again after the check-in
        LoginStandIn.waitFor("today's state read again") {
            // At least 2 rather than exactly 2, because the read at launch also counts and further
            // reads are allowed.
            LoginStandIn.requests().count { it.contains("/api/blubucksc/bucksApi/query/v1/signInfo") } >= 2
        }
    }
}
