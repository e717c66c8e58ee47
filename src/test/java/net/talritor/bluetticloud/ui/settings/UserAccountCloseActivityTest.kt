/*
 * Follows the closing of an account. A login is saved, and a success answer is given for the
 * closing path. The test requests a mailed code, enters it, taps the protocol and then next, and
 * checks the DELETE request. It then opens the result screen from the started intent and checks
 * that its button leads to the start activity.
 */
package net.talritor.bluetticloud.ui.settings

import android.widget.Button
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.settings.activity.UserAccountCloseActivity
import net.talritor.bluetticloud.ui.settings.activity.UserAccountCloseResultActivity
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
class UserAccountCloseActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() {
        LoginStandIn.reset()
        saveLogin()
    }

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun theAccountIsClosedWithTheMailedCodeAndTheResultLeadsToTheStartPage() {
        // The closing path is given a success body with null data before the screen is built, so
        // the DELETE receives a plain success answer.
        LoginStandIn.answer("api/bluuc/uc/v1/basic/closing", """{"code":0,"msgId":"","message":"success","data":null}""")
        val activity = Robolectric.buildActivity(UserAccountCloseActivity::class.java).setup().get()
        activity.binding.btnGetCaptcha.performClick()
        LoginStandIn.waitFor("the code request") { LoginStandIn.request("/api/midpnc/captcha/send/v1") != null }
        val send = LoginStandIn.request("/api/midpnc/captcha/send/v1")!!
        // The code is sent to the saved user's mail address with the close-account captcha type.
        assertTrue(send, send.contains("ann@example.com") && send.contains("CLOSE_ACCOUNT_CAPTCHA"))

        activity.binding.edtCode.setText("246810")
        activity.binding.tvProtocol.performClick()
        activity.binding.btnNext.performClick()
        LoginStandIn.waitFor("the result page") { shadowOf(activity).peekNextStartedActivity() != null }
        val close = LoginStandIn.request("/api/bluuc/uc/v1/basic/closing")!!
        // The entered code travels as a captcha query parameter of the DELETE request.
        assertTrue(close, close.startsWith("DELETE") && close.contains("captcha=246810"))

        // peekNextStartedActivity left the intent queued, so nextStartedActivity here still
        // returns the result screen's intent.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UserAccountCloseResultActivity::class.java.name, next.component?.className)
        val result = Robolectric.buildActivity(UserAccountCloseResultActivity::class.java, next).setup().get()
        result.findViewById<Button>(R.id.btn_next).performClick()
        assertEquals("net.talritor.bluetticloud.ui.main.StartActivity", shadowOf(result).nextStartedActivity.component?.className)
    }
}
