/*
 * Drives PhoneLoginActivity under Robolectric for a phone login. The country list is really opened
 * from the pick intent and fills from LoginStandIn's server. Its own item listener makes the
 * choice, and that result is handed back to the login screen. The test then logs in and checks the
 * /accessToken form, the main screen's flags and what is saved for the next login.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.LoginDataHelper
import net.talritor.bluetticloud.ui.main.MainActivity
import net.talritor.bluetticloud.ui.settings.activity.CountryListActivity
import net.talritor.lib_base.utils.getSpValue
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
class PhoneLoginActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset(settleTaps = true)

    @After
    fun tearDown() = LoginStandIn.reset()

    @Test
    fun aPhoneLogsInWithTheCountryPickedFromTheList() {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.binding.llPhoneType.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The tap on llPhoneType opens CountryListActivity for a result; pick keeps that launch,
        // so its intent can start the list and route the result back.
        assertEquals(CountryListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // The list comes from the stand-in; the second country is the United Kingdom. The tap goes
        // to the list's own item listener.
        val list = Robolectric.buildActivity(CountryListActivity::class.java, pick.intent).setup().get()
        val adapter = list.findViewById<RecyclerView>(R.id.rv_country).adapter as BaseQuickAdapter<*, *>
        // The countries arrive asynchronously, so the main looper runs until the list has more
        // than one item; index 1 is needed below.
        LoginStandIn.waitFor("the countries") { adapter.itemCount > 1 }
        // Calling the adapter's own listener makes the list set its result as a real tap would.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list.window.decorView, 1)
        // The list's result code and intent are passed back to the login screen in the form
        // onActivityResult receives them.
        shadowOf(activity).receiveResult(pick.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        // +44 shows that the login screen read the United Kingdom's calling code from the result.
        assertEquals("+44", activity.binding.tvCode.text.toString())

        activity.binding.etPhone.setText("7700900123")
        activity.binding.password.setText("secret-1")
        activity.binding.checkUserAgreement.performClick()
        activity.binding.btnLogin.performClick()
        LoginStandIn.waitFor("the main screen") { shadowOf(activity).peekNextStartedActivity() != null }

        val form = LoginStandIn.request("/accessToken")!!
        // The number is sent as typed, without the calling code, and GB goes as phoneCountry.
        assertTrue(form, form.contains("phoneCountry=GB") && form.contains("username=7700900123"))
        val main = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        assertEquals("1", activity.getSpValue("last_login_type", ""))
        // The picked country is also stored through LoginDataHelper.
        assertEquals("GB", LoginDataHelper.getCountryBean(activity).countryCode)
    }
}
