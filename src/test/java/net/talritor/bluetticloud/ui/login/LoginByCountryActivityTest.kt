/*
 * Drives LoginByCountryActivity under Robolectric for an account that has no country. The test
 * opens it with EMPTY_COUNTRY, picks Germany through a faked list result and confirms. It then
 * checks three things: the country reset request sent to LoginStandIn's server, the main screen
 * started as a new task, and the country stored in the user info.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.main.MainActivity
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
class LoginByCountryActivityTest {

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
    fun anAccountWithoutACountryGetsThePickedOneThenTheMainScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginByCountryActivity::class.java)
            .putExtra("EMPTY_COUNTRY", true)
        val activity = Robolectric.buildActivity(LoginByCountryActivity::class.java, intent).setup().get()
        activity.mViewBinding.llCountry.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The pick opens CountryListActivity; both the for-result record and the started intent
        // are read, one for receiveResult and one for the class check.
        assertEquals(CountryListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        shadowOf(activity).receiveResult(pick.intent, CountryListActivity.COUNTRY_CODE, Intent().putExtra(
            CountryListActivity.COUNTRY_BEAN, CountryItemBean(callingCode = "49", countryName = "Germany", countryCode = "DE")
        ))
        activity.mViewBinding.btnConfirm.performClick()
        LoginStandIn.waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }

        val body = LoginStandIn.request("/api/midpauthc/user/v1/country/reset")!!
        // The logged line ends with the body and the returned status, so this holds only if the
        // JSON body is exactly {"country":"DE"} and the server answered 200.
        assertTrue(body, body.endsWith("""body={"country":"DE"} -> 200"""))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        // After the reset, the stored user info takes the picked country, DE.
        assertEquals("DE", BluettiUtils.getUserInfo().country)
    }
}
