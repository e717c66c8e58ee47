/*
 * Drives BindingEmailActivity under Robolectric, against LoginStandIn's local API server, for a
 * social login whose e-mail needs no code. The test hands the social account in as JSON, picks a
 * country through a faked list result and lets the input settle. It then taps bind and checks both
 * the /social/login form and the ThirdPartModel posted on the event bus. LoginStandIn.reset runs
 * before and after each test, so replaced answers and logged requests do not carry over between
 * tests.
 */
package net.talritor.bluetticloud.ui.login

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.concurrent.TimeUnit
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.ui.login.data.ThirdPartModel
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
class BindingEmailActivityTest {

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
    fun theSocialLoginsOwnEmailIsBoundWithoutACode() {
        // The e-mail in this JSON is the one later expected, unchanged, in the /social/login form;
        // openId g-1 is what the bus observer must receive.
        val model = """{"openId":"g-1","email":"ann@example.com","nickName":"Ann","platform":"Google"}"""
        val intent = Intent(RuntimeEnvironment.getApplication(), BindingEmailActivity::class.java)
            .putExtra("third_party_login_model", model)
        val controller = Robolectric.buildActivity(BindingEmailActivity::class.java, intent).setup()
        val activity = controller.get()
        var posted: ThirdPartModel? = null
        // The observer is registered before the bind tap, so an event posted during binding is
        // caught; it is tied to the activity's lifecycle.
        LiveEventBus.get("third_party_login", ThirdPartModel::class.java).observe(activity) { posted = it }

        activity.mViewBinding.llCountry.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        // CountryListActivity.COUNTRY_CODE is passed as the result code and the bean as the data,
        // the shape the list itself returns; US is what the form must later carry as country=US.
        shadowOf(activity).receiveResult(pick.intent, CountryListActivity.COUNTRY_CODE, Intent().putExtra(
            CountryListActivity.COUNTRY_BEAN, CountryItemBean(callingCode = "1", countryName = "United States", countryCode = "US")
        ))
        // The e-mail stays the social login's own, so after the input settles the code row goes.
        shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, activity.mViewBinding.clCode.visibility)

        activity.mViewBinding.btnBinding.performClick()
        // Binding ends with the activity finishing; waitFor keeps running the main looper until
        // then, or fails after ten seconds.
        LoginStandIn.waitFor("the binding") { activity.isFinishing }
        val form = LoginStandIn.request("/social/login")!!
        assertTrue(form, form.contains("platform=Google") && form.contains("email=ann@example.com")
            && form.contains("openId=g-1") && form.contains("country=US"))
        assertEquals("g-1", posted?.openId)
    }
}
