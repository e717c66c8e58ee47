/*
 * Drives RegisterActivity under Robolectric, against LoginStandIn's server, for an e-mail
 * registration and a refused phone registration. Both tests choose the account kind with the type
 * extra and pick the United States through a faked list result before filling the form. The first
 * test follows the code request and the register body. The second checks that mismatched passwords
 * stop at a tip, with no register request logged.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
class RegisterActivityTest {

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
    fun anEmailRegistersWithTheCodeSentToIt() {
        // type=email makes the account field an e-mail one and the code button the e-mail one.
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterActivity::class.java).putExtra("type", "email")
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        activity.binding.llCountry.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The country is picked first so that the register body can carry country US.
        shadowOf(activity).receiveResult(pick.intent, CountryListActivity.COUNTRY_CODE, Intent().putExtra(
            CountryListActivity.COUNTRY_BEAN, CountryItemBean(callingCode = "1", countryName = "United States", countryCode = "US")
        ))

        activity.binding.edtAccount.setText("new@example.com")
        activity.binding.btnGetCaptchaEmail.performClick()
        // The code request goes out on the tap; the main looper runs until LoginStandIn has logged
        // it.
        LoginStandIn.waitFor("the code request") { LoginStandIn.request("/api/midpnc/captcha/send/v1") != null }
        val codeRequest = LoginStandIn.request("/api/midpnc/captcha/send/v1")!!
        // Registration asks for the code with NEW_ACCOUNT_CAPTCHA and sends the typed e-mail as
        // recipient, in a JSON body.
        assertTrue(codeRequest, codeRequest.contains("\"templateCode\":\"NEW_ACCOUNT_CAPTCHA\"") && codeRequest.contains("\"recipient\":\"new@example.com\""))

        activity.binding.edtCaptcha.setText("123456")
        activity.binding.edtPassword.setText("secret-1")
        activity.binding.edtRepeatPassword.setText("secret-1")
        activity.binding.checkUserAgreement.performClick()
        activity.binding.btnRegister.performClick()
        // A successful registration finishes the activity, so isFinishing is the sign the request
        // went through.
        LoginStandIn.waitFor("the registration") { activity.isFinishing }

        val body = LoginStandIn.request("/api/midpauthc/user/mgt/register/v1")!!
        // The register body is JSON, with mail, country and captcha taken from the form.
        assertTrue(body, body.contains("\"mail\":\"new@example.com\"") && body.contains("\"country\":\"US\"") && body.contains("\"captcha\":\"123456\""))
    }

    @Test
    fun differentPasswordsAreRefusedWithoutARequest() {
        // type=phone; here the code is typed directly, without a code request.
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterActivity::class.java).putExtra("type", "phone")
        val activity = Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
        activity.binding.llCountry.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(pick.intent, CountryListActivity.COUNTRY_CODE, Intent().putExtra(
            CountryListActivity.COUNTRY_BEAN, CountryItemBean(callingCode = "1", countryName = "United States", countryCode = "US")
        ))
        activity.binding.edtAccount.setText("2025550123")
        activity.binding.edtCaptcha.setText("123456")
        activity.binding.edtPassword.setText("secret-1")
        // The repeated password differs from the first, while every other field is filled and the
        // agreement is ticked.
        activity.binding.edtRepeatPassword.setText("secret-2")
        activity.binding.checkUserAgreement.performClick()
        activity.binding.btnRegister.performClick()

        LoginStandIn.waitFor("the tip") { LoginStandIn.shows(activity, activity.getString(net.talritor.bluetticloud.R.string.prompt_twice_password_diff)) }
        // No register request is logged, so the mismatch is caught before anything is sent.
        assertEquals(null, LoginStandIn.request("/api/midpauthc/user/mgt/register/v1"))
    }
}
