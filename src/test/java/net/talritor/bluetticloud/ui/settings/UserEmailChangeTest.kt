/*
 * Covers changing the login mail and binding a phone. The first test opens the confirm screen in
 * mail_mail_replace mode, sends a code to the current address and verifies it. It follows the
 * started intent to the new-account screen, submits the new address with its code, and checks each
 * request, the updated saved user and the move to the start activity. The second test opens the
 * new-account screen in phone mode and picks Germany from the country list for the calling code.
 * It hands the result back by hand and checks that the phone change request names DE as the
 * country.
 */
package net.talritor.bluetticloud.ui.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.idle
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.bluetticloud.ui.settings.activity.UserAccountConfirmActivity
import net.talritor.bluetticloud.ui.settings.activity.UserBindNewAccountActivity
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserEmailChangeTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        LoginStandIn.reset()
        // Both screens act for a logged-in user, so a login is saved after each reset.
        saveLogin()
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theOldAddressIsCheckedWithACodeThenTheNewOneReplacesIt() {
        val intent = Intent(app, UserAccountConfirmActivity::class.java).putExtra(UserAccountConfirmActivity.TYPE, "mail_mail_replace")
        val confirm = Robolectric.buildActivity(UserAccountConfirmActivity::class.java, intent).setup().get()
        confirm.findViewById<EditTextWithTitle>(R.id.edt_account).setText("ann@example.com")
        confirm.findViewById<View>(R.id.btn_captcha_code).performClick()
        LoginStandIn.waitFor("the code to the old address") { LoginStandIn.request("/api/midpnc/captcha/send/v1") != null }
        val send = LoginStandIn.request("/api/midpnc/captcha/send/v1")!!
        // The code to the current address uses the ACCOUNT_OWNER_VALIDATE type, not the type used
        // when closing an account.
        assertTrue(send, send.contains("ann@example.com") && send.contains("ACCOUNT_OWNER_VALIDATE"))

        confirm.findViewById<EditTextWithTitle>(R.id.edt_code).setText("111222")
        confirm.findViewById<View>(R.id.confirm_btn).performClick()
        // peekNextStartedActivity leaves the intent queued for nextStartedActivity below. The wait
        // ends once verification has started the next screen.
        LoginStandIn.waitFor("the new address page") { shadowOf(confirm).peekNextStartedActivity() != null }
        assertTrue(LoginStandIn.request("/api/midpauthc/user/v1/update/mail/verify")!!.contains("111222"))
        val next = shadowOf(confirm).nextStartedActivity
        assertEquals(UserBindNewAccountActivity::class.java.name, next.component?.className)

        val bind = Robolectric.buildActivity(UserBindNewAccountActivity::class.java, next).setup().get()
        bind.binding.edtAccount.setText("ann.w@example.com")
        bind.binding.edtCode.setText("333444")
        bind.binding.confirm.performClick()
        LoginStandIn.waitFor("the change") { bind.isFinishing }
        val change = LoginStandIn.request("/api/midpauthc/user/v1/update/mail/change")!!
        // Besides the new address and its code, the change body must contain the quoted string ok.
        assertTrue(change, change.contains("ann.w@example.com") && change.contains("333444") && change.contains("\"ok\""))
        // The saved user's email has already been updated locally by the time the screen finishes.
        assertEquals("ann.w@example.com", BluettiUtils.getUserInfo().email)
        // the login account changed: the app goes back to the logged-out page
        assertEquals("net.talritor.bluetticloud.ui.main.StartActivity", shadowOf(bind).nextStartedActivity.component?.className)
    }

    @Test
    fun aPhoneIsBoundInTheCountryOfThePickedCallingCode() {
        val intent = Intent(app, UserBindNewAccountActivity::class.java)
            .putExtra(UserBindNewAccountActivity.TYPE, UserBindNewAccountActivity.MAIL_PHONE_NEW)
        val bind = Robolectric.buildActivity(UserBindNewAccountActivity::class.java, intent).setup().get()
        val code = bind.binding.edtAccount.tvPhoneCode
        // In phone mode the account field shows a calling-code view, which opens the country list
        // when tapped.
        assertTrue(code.isShown)
        code.performClick()
        val pick = shadowOf(bind).nextStartedActivity
        val countries = Robolectric.buildActivity(CountryListActivity::class.java, pick).setup().get()
        LoginStandIn.waitFor("the countries") { countries.findViewById<RecyclerView>(R.id.rv_country).adapter?.itemCount == 4 }
        // A short idle follows the load, so the Germany row is in place before it is clicked by
        // its text.
        idle(100)
        countries.clickText("Germany")
        // The country list's result is handed back by hand, after which the calling-code view
        // shows +49.
        shadowOf(bind).receiveResult(pick, shadowOf(countries).resultCode, shadowOf(countries).resultIntent)
        assertEquals("+49", code.text.toString())

        bind.binding.edtAccount.setText("2025550123")
        bind.binding.edtCode.setText("123456")
        bind.binding.confirm.performClick()
        LoginStandIn.waitFor("the phone bound") { bind.isFinishing }
        val change = LoginStandIn.request("/api/midpauthc/user/v1/update/phone/change")!!
        // The country sent is the picked country's code DE, not the +49 calling code shown on
        // screen.
        assertTrue(change, change.contains("2025550123") && change.contains("\"phoneCountry\":\"DE\""))
    }
}
