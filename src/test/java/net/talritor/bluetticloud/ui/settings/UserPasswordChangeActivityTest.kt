/*
 * Drives the password change screen under Robolectric and checks what it sends. When the two new
 * passwords match, one update request goes out and the start page is launched. When they differ, a
 * tip is shown and nothing is sent. Each test fills all three fields and taps save through fill,
 * then polls LoginStandIn with waitFor until the expected state holds before it reads the recorded
 * request.
 */
package net.talritor.bluetticloud.ui.settings

import android.view.View
import android.widget.EditText
import java.security.MessageDigest
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.UserPasswordChangeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserPasswordChangeActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    /**
     * LoginStandIn.reset runs both before and after each test, so each one starts and ends from
     * the same state.
     */
    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * Every field is set before save is clicked, so the click sees all three values together.
     */
    private fun UserPasswordChangeActivity.fill(old: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.edt_old_pwd).setText(old)
        findViewById<EditText>(R.id.edt_new_pwd).setText(new)
        findViewById<EditText>(R.id.edt_new_pwd_confirm).setText(confirm)
        findViewById<View>(R.id.save).performClick()
    }

    @Test
    fun theOldPasswordIsSentHashedAndTheNewOnesAsTyped() {
        val activity = Robolectric.buildActivity(UserPasswordChangeActivity::class.java).setup().get()
        activity.fill("secret-1", "secret-2", "secret-2")

        // The activity finishing marks a successful update, and only after that is the request
        // body read.
        LoginStandIn.waitFor("the start page") { activity.isFinishing }
        val put = LoginStandIn.request("/api/midpauthc/user/v1/update/password")!!
        // Lowercase hex SHA-256 of the old password's bytes: each of the 32 bytes becomes two
        // digits, so a byte of -1 formats as ff, and the result is 64 characters.
        val sha = MessageDigest.getInstance("SHA-256").digest("secret-1".toByteArray()).joinToString("") { "%02x".format(it) }
        // The inline (?i) flag starts after the key, so only the hex digits may differ in case;
        // the key itself must match exactly.
        assertTrue(put, put.contains(Regex("\"passwordOld\":\"(?i)$sha\"")))
        // Unlike the old password, the new password and its confirmation are sent as typed, in
        // plain text.
        assertTrue(put, put.contains("\"passwordNew\":\"secret-2\"") && put.contains("\"passwordConfirm\":\"secret-2\""))
        assertEquals("net.talritor.bluetticloud.ui.main.StartActivity", shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun twoDifferentNewPasswordsAreRefusedWithoutARequest() {
        val activity = Robolectric.buildActivity(UserPasswordChangeActivity::class.java).setup().get()
        activity.fill("secret-1", "secret-2", "secret-3")

        // Waiting for the prompt_twice_password_diff tip first proves that validation has run, so
        // the null check below cannot pass merely because a request was late.
        LoginStandIn.waitFor("the tip") { LoginStandIn.shows(activity, activity.getString(R.string.prompt_twice_password_diff)) }
        assertNull(LoginStandIn.request("/api/midpauthc/user/v1/update/password"))
    }
}
