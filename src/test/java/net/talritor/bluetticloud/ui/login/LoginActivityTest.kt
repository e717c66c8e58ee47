/*
 * Drives LoginActivity under Robolectric through its login paths against LoginStandIn's server.
 * These cover e-mail and password, e-mail code, a caller expecting a result, refused input, server
 * errors, and Google and X sign-in through H5Activity. Each test opens the screen, types, ticks
 * the agreement and taps login. It then runs the main looper until the next screen, a result or a
 * message appears, and reads the logged request form. setUp resets with settleTaps so the screen's
 * double-tap guard does not swallow a tap that follows the previous test's; tearDown restores any
 * answer a test replaced with LoginStandIn.answer.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import java.util.concurrent.TimeUnit
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.lib_base.utils.getSpValue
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset(settleTaps = true)

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * Opens LoginActivity through create, start and resume; with an intent, the screen gets its
     * extras, such as type=H5Activity.
     */
    private fun open(intent: Intent? = null): LoginActivity {
        val controller = if (intent == null) Robolectric.buildActivity(LoginActivity::class.java)
        else Robolectric.buildActivity(LoginActivity::class.java, intent)
        return controller.setup().get()
    }

    /**
     * Fills both fields and taps the agreement box, leaving only the login tap to the caller.
     */
    private fun LoginActivity.typeAndAgree(email: String, password: String) {
        binding.email.setText(email)
        binding.password.setText(password)
        binding.checkUserAgreement.performClick()
    }

    /**
     * Lower-case hex with two digits per byte, so 0x0a becomes "0a"; a SHA-256 digest gives 64
     * characters and an MD5 digest 32.
     */
    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }

    @Test
    fun emailAndPasswordLogInWithTheHashedAndEncryptedPasswordThenOpenTheMainScreen() {
        val activity = open()
        activity.typeAndAgree("ann@example.com", "secret-1")
        activity.binding.btnLogin.performClick()

        LoginStandIn.waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val form = LoginStandIn.request("/accessToken")!!
        // The expected password field is the SHA-256 of the bytes of secret-1, as lower-case hex.
        val sha = hex(MessageDigest.getInstance("SHA-256").digest("secret-1".toByteArray()))
        assertTrue(form, form.contains("username=ann@example.com"))
        // The (?i) placed after password= makes only the hex part case-insensitive, so the app may
        // send the digest in either case.
        assertTrue(form, form.contains(Regex("password=(?i)$sha")))
        // passOpen is the password under AES with the upper-case MD5 of the upper-case SHA-256.
        val key = hex(MessageDigest.getInstance("MD5").digest(sha.uppercase().toByteArray())).uppercase()
        val passOpen = Regex("passOpen=([0-9a-fA-F]+)").find(form)!!.groupValues[1]
        // The key string is 32 upper-case hex characters, so SecretKeySpec gets 32 bytes and AES
        // runs with a 256-bit key; passOpen is hex text, split into pairs and parsed into the
        // ciphertext bytes before decryption.
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            .apply { init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES")) }
        assertEquals("secret-1", String(cipher.doFinal(passOpen.chunked(2).map { it.toInt(16).toByte() }.toByteArray())))

        val main = shadowOf(activity).peekNextStartedActivity()
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // The flags must be exactly NEW_TASK and CLEAR_TASK with no other bit set, so the login
        // screen is not left on the back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        // 10001 comes from the server's user answer, so this checks that the user info was fetched
        // and stored after the token.
        assertEquals("10001", BluettiUtils.getUserInfo().uid)
        // An e-mail login stores 2 as the last login type; PhoneLoginActivityTest expects 1 after
        // a phone login.
        assertEquals("2", activity.getSpValue("last_login_type", ""))
    }

    @Test
    fun thePasswordIsNotStoredWhenRememberPasswordIsOff() {
        val activity = open()
        activity.typeAndAgree("ann@example.com", "secret-1")
        activity.binding.btnLogin.performClick()

        LoginStandIn.waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("ann@example.com", activity.getSpValue("last_login_account", ""))
        // The remember-password option is never touched here: the account is kept, while the
        // stored password must read as empty.
        assertEquals("", activity.getSpValue("last_login_password", ""))
    }

    @Test
    fun aWrongPasswordShowsTheServerMessageAndKeepsTheButtonUsable() {
        // Replaces the accessToken answer with an error for this test only; the reset in tearDown
        // puts the previous file back.
        LoginStandIn.answer("accessToken", """{"code":20100003,"msgId":"20100003","message":"Wrong account or password","data":null}""")
        val activity = open()
        activity.typeAndAgree("ann@example.com", "wrong")
        activity.binding.btnLogin.performClick()

        LoginStandIn.waitFor("the error") { LoginStandIn.shows(activity, "Wrong account or password") }
        // nextStartedActivity is null when nothing was started, so the failed login opened no
        // screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.binding.btnLogin.isEnabled)
    }

    @Test
    fun aFailedUserInfoAfterTheLoginShowsTheServerMessageAndHidesTheLoading() {
        // Only the user-info answer fails, so the token request succeeds and the error comes from
        // the step after it.
        LoginStandIn.answer("api/bluuc/uc/v1/basic/get", """{"code":500,"msgId":"500","message":"User service unavailable","data":null}""")
        val activity = open()
        activity.typeAndAgree("ann@example.com", "secret-1")
        activity.binding.btnLogin.performClick()

        LoginStandIn.waitFor("the error") { LoginStandIn.shows(activity, "User service unavailable") }
        // The loading view must be hidden again, even though the login got past the token step.
        assertEquals(View.GONE, activity.binding.loading.visibility)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anEmptyPasswordIsRefusedWithoutARequest() {
        val activity = open()
        activity.typeAndAgree("ann@example.com", "")
        activity.binding.btnLogin.performClick()

        LoginStandIn.waitFor("the tip") { LoginStandIn.shows(activity, activity.getString(R.string.login_password_input_tips)) }
        // The tip appears without any /accessToken request being logged.
        assertNull(LoginStandIn.request("/accessToken"))
    }

    @Test
    fun aVerificationCodeIsRequestedThenSentInsteadOfThePassword() {
        val activity = open()
        // tvLoginType switches to code login, which offers the e-mail code button used next.
        activity.binding.tvLoginType.performClick()
        activity.binding.email.setText("ann@example.com")
        activity.binding.btnGetCaptchaEmail.performClick()
        LoginStandIn.waitFor("the code request") { LoginStandIn.request("/api/midpnc/captcha/send/v1") != null }
        // The code request has a JSON body; LOGIN_EMAIL_VERIFY is the template the login screen
        // must ask for.
        assertTrue(LoginStandIn.request("/api/midpnc/captcha/send/v1")!!.contains("\"templateCode\":\"LOGIN_EMAIL_VERIFY\""))

        activity.binding.edtCaptcha.setText("123456")
        activity.binding.checkUserAgreement.performClick()
        activity.binding.btnLogin.performClick()
        LoginStandIn.waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        // In code login the form carries verifyCode with the typed code.
        assertTrue(LoginStandIn.request("/accessToken")!!.contains("verifyCode=123456"))
    }

    @Test
    fun anH5CallerGetsResult300InsteadOfTheMainScreen() {
        // type=H5Activity marks the caller as a web page, so a successful login finishes with
        // result code 300 instead of opening MainActivity.
        val activity = open(Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("type", "H5Activity"))
        activity.typeAndAgree("ann@example.com", "secret-1")
        activity.binding.btnLogin.performClick()

        LoginStandIn.waitFor("the result") { activity.isFinishing }
        assertEquals(300, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** Taps the platform's sign-in; the stand-in's sign-in page hands its result over on load. */
    private fun LoginActivity.signInWith(platform: View): H5Activity {
        // The agreement box is ticked before the platform icon is tapped.
        binding.checkUserAgreement.performClick()
        platform.performClick()
        // Reading nextStartedActivity takes the sign-in intent off the queue, so later checks on
        // this activity see only what follows the sign-in.
        val web = shadowOf(this).nextStartedActivity
        assertEquals(H5Activity::class.java.name, web.component?.className)
        // The page is returned so the test can check its URL extra and, at the end, that it
        // finishes.
        return Robolectric.buildActivity(H5Activity::class.java, web).setup().get()
    }

    @Test
    fun aKnownGoogleAccountLogsInWithItsIdFromTheSignInPage() {
        val activity = open()
        val page = activity.signInWith(activity.binding.ivGoogle)
        // The whole string must match: LoginStandIn's base URL plus the token path, with
        // platform=Google, the app key and source=outside.
        assertEquals("${LoginStandIn.url}/social/auth/token?platform=Google&appKey=YOUR_APP_KEY&source=outside",
            page.intent.getStringExtra(H5Activity.EXTRA_URL))

        LoginStandIn.waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        val form = LoginStandIn.request("/accessToken")!!
        // A social login sends the account's e-mail as username, its id g-1001 as encryptedpwd and
        // authType=SOCIAL, in place of a password.
        assertTrue(form, form.contains("username=ann.lee@example.com") && form.contains("encryptedpwd=g-1001") && form.contains("authType=SOCIAL"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The sign-in page closes once the login has gone through.
        assertTrue(page.isFinishing)
    }

    @Test
    fun aNewXAccountBindsItsEmailThenLogsIn() {
        val activity = open()
        val page = activity.signInWith(activity.binding.ivTwitterX)
        // For an account the server does not know, the sign-in page starts BindingEmailActivity
        // instead of logging in.
        LoginStandIn.waitFor("the e-mail binding") { shadowOf(page).peekNextStartedActivity() != null }
        val bind = Robolectric.buildActivity(BindingEmailActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        // The e-mail comes filled in from the X account.
        assertEquals("new.rider@example.com", bind.mViewBinding.editEmail.text.toString())
        bind.mViewBinding.llCountry.performClick()
        shadowOf(bind).receiveResult(shadowOf(bind).nextStartedActivity, CountryListActivity.COUNTRY_CODE,
            Intent().putExtra(CountryListActivity.COUNTRY_BEAN, CountryItemBean(callingCode = "1", countryName = "United States", countryCode = "US")))
        // Advances the main looper's clock by 1.1 s so that delayed work posted by the binding
        // screen runs before the bind tap, as in BindingEmailActivityTest.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS)
        bind.mViewBinding.btnBinding.performClick()

        LoginStandIn.waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }
        // The binding sends openId x-2002; the /accessToken request that follows uses the same id
        // as encryptedpwd, with the bound e-mail as username.
        assertTrue(LoginStandIn.request("/social/login")!!.contains("openId=x-2002"))
        val form = LoginStandIn.request("/accessToken")!!
        assertTrue(form, form.contains("username=new.rider@example.com") && form.contains("encryptedpwd=x-2002"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
