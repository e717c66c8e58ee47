/*
 * Opens the security centre and waits until its linked-accounts list holds two rows. It then taps
 * the e-mail row and checks that this launches the account confirmation screen in its mail-replace
 * mode. LoginStandIn is started once per class and reset before each test.
 */
package net.talritor.bluetticloud.ui.settings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.UserAccountConfirmActivity
import net.talritor.bluetticloud.ui.settings.activity.UserSecurityCenterActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserSecurityCenterActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @Test
    fun theLinkedAccountsAreListedAndTheEmailRowOpensTheCaptchaCheck() {
        val activity = Robolectric.buildActivity(UserSecurityCenterActivity::class.java).setup().get()
        // The accounts arrive after setup, so the adapter is polled until it reports two rows
        // instead of being read at once.
        LoginStandIn.waitFor("the linked accounts") {
            activity.findViewById<RecyclerView>(R.id.rv_account).adapter?.itemCount == 2
        }

        // the profile has an e-mail, so the row changes it (the old one is checked first)
        activity.findViewById<View>(R.id.kvv_security_email).performClick()
        // nextStartedActivity takes the queued intent off the queue, so it is read once and kept.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserAccountConfirmActivity::class.java.name, next.component?.className)
        // The type extra selects the confirmation flow; mail_mail_replace is the value expected
        // for a profile that already has an e-mail.
        assertEquals("mail_mail_replace", next.getStringExtra("type"))
    }
}
