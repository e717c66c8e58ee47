/*
 * Opens the contact screen once for phone contacts and once for e-mail contacts and checks how
 * many regions each lists.
 */
package net.talritor.bluetticloud.ui.service

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.service.activity.EmailServiceActivity
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmailServiceActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    /**
     * Builds a fresh activity for the given TYPE extra and returns its content list. Each call
     * makes its own activity, so the two lists in the test don't share state.
     */
    private fun open(type: String): RecyclerView {
        val intent = Intent(RuntimeEnvironment.getApplication(), EmailServiceActivity::class.java)
            .putExtra(EmailServiceActivity.TYPE, type)
        val activity = Robolectric.buildActivity(EmailServiceActivity::class.java, intent).setup().get()
        return activity.findViewById(R.id.rv_content)
    }

    @Test
    fun thePhoneAndEmailContactsOfEachRegionAreListed() {
        // only North America has a phone line; both regions have an e-mail address
        val phones = open("phone")
        LoginStandIn.waitFor("the regions with a phone") { phones.adapter?.itemCount == 1 }
        // The phone list is already settled before the e-mail screen is opened, so each wait
        // checks only its own list.
        val emails = open("email")
        LoginStandIn.waitFor("the regions with an e-mail") { emails.adapter?.itemCount == 2 }
    }
}
