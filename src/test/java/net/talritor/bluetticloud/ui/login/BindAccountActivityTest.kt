/*
 * Walks the bind-account flow from the switch page to a new account. The activity hosts a
 * navigation fragment, and page() reads that host's current primary navigation fragment each time
 * it is called. The test types an email, moves on to BindAccountRegisterFragment, asks for a code
 * and registers. The activity finishing marks success, and the register request body is then
 * checked for email, password and code.
 */
package net.talritor.bluetticloud.ui.login

import android.view.View
import android.widget.EditText
import net.talritor.bluetticloud.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindAccountActivityTest {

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
    fun anEmailIsTakenThenTheNewAccountPageSendsItACodeAndRegisters() {
        val activity = Robolectric.buildActivity(BindAccountActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_bind_account)!!
        // A function rather than a value, because navigation replaces the fragment as the test
        // moves between pages.
        fun page() = host.childFragmentManager.primaryNavigationFragment!!
        assertTrue(page() is BindAccountSwitchFragment)
        // The phone tab shows once the stand-in says phone registration is supported.
        LoginStandIn.waitFor("the phone tab") { page().requireView().findViewById<View>(R.id.ll_switch).visibility == View.VISIBLE }

        page().requireView().findViewById<EditText>(R.id.edt_account).setText("ann@example.com")
        page().requireView().findViewById<View>(R.id.btn_register).performClick()
        LoginStandIn.waitFor("the new account page") { page() is BindAccountRegisterFragment }
        val register = page() as BindAccountRegisterFragment
        LoginStandIn.waitFor("the page title") { activity.findViewById<net.talritor.bluetticloud.widget.HeadTopView>(R.id.title_bar).title == activity.getString(R.string.login_bind_new_account) }
        // The email typed on the first page must be carried into the register page's account
        // field.
        assertEquals("ann@example.com", register.binding.edtAccount.text.toString())

        register.binding.btnGetCaptcha.performClick()
        LoginStandIn.waitFor("the code request") { LoginStandIn.request("/api/midpnc/captcha/send/v1") != null }
        val codeRequest = LoginStandIn.request("/api/midpnc/captcha/send/v1")!!
        // The code request must use the ACCOUNT_REGISTRY scene and the typed email as recipient.
        assertTrue(codeRequest, codeRequest.contains("\"scene\":\"ACCOUNT_REGISTRY\"") && codeRequest.contains("\"recipient\":\"ann@example.com\""))

        register.binding.edtCaptcha.setText("123456")
        register.binding.edtPassword.setText("secret-1")
        // The user agreement box is ticked before Register is clicked.
        register.binding.checkUserAgreement.performClick()
        register.binding.btnRegister.performClick()
        LoginStandIn.waitFor("the registration") { activity.isFinishing }
        // The mail, password and captcha fields must appear adjacent and in this order in the JSON
        // body.
        assertTrue(LoginStandIn.request("/api/midpauthc/user/mgt/register/v1")!!
            .contains("\"mail\":\"ann@example.com\",\"password\":\"secret-1\",\"captcha\":\"123456\""))
    }
}
