/*
 * Drives ForgotPasswordActivity under Robolectric, against LoginStandIn's server, along two paths.
 * One is a phone reset through the picture-code dialog and then the SMS code; the other is an
 * e-mail reset refused for a short password. Requests are checked as LoginStandIn logs them,
 * decoded, so the assertions match plain field=value or JSON fragments. Each test starts and ends
 * with LoginStandIn.reset, so a request seen here is one this test sent.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import net.talritor.bluetticloud.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {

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
    fun aPhonePasswordIsResetAfterThePictureCodeAndTheSmsCode() {
        // RESET_MODE_PHONE under TYPE opens the screen in phone mode; the later form must then
        // carry mode=Phone.
        val intent = Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity::class.java)
            .putExtra(ForgotPasswordActivity.TYPE, ForgotPasswordActivity.RESET_MODE_PHONE)
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java, intent).setup().get()
        activity.binding.edtAccount.setText("13800000000")
        // For a phone account the code button first opens a picture-code dialog, rather than
        // sending the code at once.
        activity.binding.btnGetCaptcha.performClick()

        // A phone number first passes the picture code.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.edt_code).setText("AB12")
        dialog.findViewById<Button>(R.id.btn_confirm).performClick()
        // Confirming sends the code request; the dialog closing is the sign it went out, after
        // which the logged request can be read.
        LoginStandIn.waitFor("the code request") { !dialog.isShowing }
        val codeRequest = LoginStandIn.request("/api/midpnc/captcha/send/v1")!!
        // No country is picked in this test, yet the request must carry phoneCountry CN.
        assertTrue(codeRequest, codeRequest.contains("\"scene\":\"ACCOUNT_RESET_PASSWORD\"") && codeRequest.contains("\"phoneCountry\":\"CN\""))
        // humanCode must be 32 upper-case hex digits, then 001, then the code typed in the dialog;
        // with AB12 typed, the value ends in 001AB12.
        assertTrue(codeRequest, Regex("\"humanCode\":\"[0-9A-F]{32}001AB12\"").containsMatchIn(codeRequest))

        activity.binding.edtCaptcha.setText("654321")
        activity.binding.edtPassword.setText("secret-2")
        activity.binding.edtRepeatPassword.setText("secret-2")
        activity.binding.btnResetPassword.performClick()
        // A successful reset starts the next activity; peeking leaves it queued, so
        // nextStartedActivity can still read it below.
        LoginStandIn.waitFor("the login page") { shadowOf(activity).peekNextStartedActivity() != null }

        val form = LoginStandIn.request("/api/midpauthc/user/v1/mgt/forgotpwd")!!
        assertTrue(form, form.contains("account=13800000000") && form.contains("captcha=654321") && form.contains("mode=Phone"))
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun aShortNewPasswordIsRefused() {
        // Without an intent the screen opens in its default mode; the tvEmail tap switches it to
        // e-mail before the account is typed.
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        activity.binding.tvEmail.performClick()
        activity.binding.edtAccount.setText("ann@example.com")
        activity.binding.edtCaptcha.setText("654321")
        // abc12 is five characters and is typed the same in both fields, so the tip checked below
        // is about the new password itself rather than a mismatch.
        activity.binding.edtPassword.setText("abc12")
        activity.binding.edtRepeatPassword.setText("abc12")
        activity.binding.btnResetPassword.performClick()

        LoginStandIn.waitFor("the tip") { LoginStandIn.shows(activity, activity.getString(R.string.account_new_password_tips)) }
        // The tip alone is not enough: no forgotpwd request may have been logged either.
        assertFalse(LoginStandIn.requests().any { it.contains("forgotpwd") })
    }
}
