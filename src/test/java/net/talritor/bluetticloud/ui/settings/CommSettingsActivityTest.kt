/*
 * Covers the general settings screen and its pickers. Each test builds the screen, changes one
 * setting the way a user would, and checks either the profile update sent or the shared preference
 * stored, plus the restart to the main screen where one follows. The helpers lay out popup windows
 * so their lists create rows, wait out the pickers' tap guard, tap a picker row by its shown text,
 * and advance the main looper to reach the restart. Pickers that open another activity are built
 * by hand, and their result is handed back through receiveResult. Further tests cover the data
 * sharing screen and the version row of the main screen's fifth tab.
 */
package net.talritor.bluetticloud.ui.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.CommCurrencyListActivity
import net.talritor.bluetticloud.ui.settings.activity.CommDataAuthActivity
import net.talritor.bluetticloud.ui.settings.activity.CommSettingsActivity
import net.talritor.bluetticloud.ui.settings.activity.CommTimeZoneActivity
import net.talritor.bluetticloud.widget.KeyValueVerticalView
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
class CommSettingsActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()

        /**
         * Class name of the activity a restart must start, compared as a string with the component
         * of the started intent.
         */
        private const val MAIN = "net.talritor.bluetticloud.ui.main.MainActivity"
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /** Lays the window out as a phone screen would (the tests' looper draws no frames). */
    private fun View.layOut(): View = apply {
        // Exact 1080 by 1920 specs give every view a size, so a RecyclerView inside binds its
        // visible rows. apply returns the same view, which lets a lookup be chained after the
        // layout.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Taps [item], after the pickers' 500 ms (wall time) guard against repeated taps. */
    private fun CommSettingsActivity.open(item: Int) {
        // Sleeping 600 ms leaves 100 ms of margin past the guard, so a tap that follows an earlier
        // picker is not swallowed.
        Thread.sleep(600)
        findViewById<View>(item).performClick()
    }

    private fun CommSettingsActivity.pick(item: Int, text: String) {
        open(item)
        // The picker is the latest popup window. Its root view is laid out before rv_options is
        // looked up; otherwise tapOption would find no view holder to click.
        tapOption(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.rootView.layOut()
            .findViewById(R.id.rv_options), text)
    }

    /** Taps the row of the picker's list that shows [text] (the list is laid out). */
    private fun tapOption(list: RecyclerView, text: String) {
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<SelectTextBean, *>
        // indexOfFirst gives -1 when no row shows the text, and then no holder is found and the !!
        // fails the test. A row that exists but was not laid out fails the same way.
        list.findViewHolderForAdapterPosition(adapter.data.indexOfFirst { it.showName == text })!!.itemView.performClick()
    }

    /** The restart that follows a change: the main screen opens 1.5 s later. */
    private fun CommSettingsActivity.restarted(): Boolean {
        // Advancing the paused main looper by 1.5 s runs the delayed restart. nextStartedActivity
        // then takes the next started intent off the queue, so successive calls each see one
        // restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        return shadowOf(this).nextStartedActivity?.component?.className == MAIN
    }

    @Test
    fun theWeatherSwitchAndThePickedCurrencyAreSentWithTheProfile() {
        val activity = Robolectric.buildActivity(CommSettingsActivity::class.java).setup().get()
        val currency = activity.findViewById<KeyValueVerticalView>(R.id.kvv_currency_unit)
        // Seeing USD in the currency row shows the profile has been loaded and bound before
        // anything is changed.
        LoginStandIn.waitFor("the profile") { currency.value == "USD" }

        activity.findViewById<View>(R.id.kvv_weather_switch).performClick()
        // The wait treats a non-null request text for the profile path as proof that the switch's
        // update has been sent.
        LoginStandIn.waitFor("the switch") { LoginStandIn.request("/api/bluuc/uc/v1/profile") != null }
        val weather = LoginStandIn.request("/api/bluuc/uc/v1/profile")!!
        assertTrue(weather, weather.contains("\"key\":\"enableWeatherWidget\"") && weather.contains("\"value\":false"))

        // the currency list: the country's currency is picked and handed back
        currency.performClick()
        // The currency list is started for a result. Its intent is taken off the queue and built
        // as a real activity, and its result is handed back by hand through receiveResult, because
        // separately built activities do not pass results to each other by themselves.
        val started = shadowOf(activity).nextStartedActivity
        val list = Robolectric.buildActivity(CommCurrencyListActivity::class.java, started).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_time_zone)
        LoginStandIn.waitFor("the currencies") { rows.adapter?.itemCount == 4 }
        val adapter = rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        // The item click listener is called directly with position 1, the second of the four
        // currencies, which the wait below expects to be GBP.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rows, 1)
        shadowOf(activity).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)

        LoginStandIn.waitFor("the new currency") { currency.value == "GBP" }
        val put = LoginStandIn.request("/api/bluuc/uc/v1/profile")!!
        assertTrue(put, put.contains("\"key\":\"currency\"") && put.contains("\"value\":\"GBP\""))
    }

    @Test
    fun aThemeFontSizeOrLanguageChangeIsKeptAndRestartsTheApp() {
        val activity = Robolectric.buildActivity(CommSettingsActivity::class.java).setup().get()
        // Picking dark stores 2 under app_theme; the read uses 1 as the default for when nothing
        // was stored.
        activity.pick(R.id.kvv_theme, activity.getString(R.string.settings_theme_dark))
        assertEquals(2, activity.getSpValue<Int>("app_theme", 1))
        assertTrue(activity.restarted())

        activity.pick(R.id.kvv_font_size, activity.getString(R.string.settings_font_size_default))
        // The default passed to getSpValue is 1.1, so reading exactly 1 (with zero tolerance)
        // proves that the default font size was written.
        assertEquals(1f, activity.getSpValue("app_font_scale", 1.1f), 0f)
        assertTrue(activity.restarted())

        // the language list is a bottom sheet in the screen's own window, confirmed by its button
        activity.open(R.id.kvv_language)
        tapOption(activity.window.decorView.layOut().findViewById(R.id.rv_options), "Deutsch")
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // Deutsch is stored as the tag de-DE, read against a default of system.
        assertEquals("de-DE", activity.getSpValue("app_language", "system"))
        assertTrue(activity.restarted())
    }

    @Test
    fun energyDataSharingIsAuthorisedThroughTheProfile() {
        // The shared user JSON gets an enableEnergyDataReport entry whose key is false, so the
        // data sharing screen starts unauthorised. The altered user is saved before the activity
        // is built and reads it.
        val user = net.talritor.bluetticloud.ui.main.USER_JSON.replace(
            "\"enableWeatherWidget\":false", "\"enableWeatherWidget\":false,\"enableEnergyDataReport\":{\"key\":false,\"value\":\"\"}")
        net.talritor.bluetticloud.common.BluettiUtils.saveUserInfo(
            com.google.gson.Gson().fromJson(user, net.talritor.bluetticloud.data.model.UserInfo::class.java))
        val activity = Robolectric.buildActivity(CommDataAuthActivity::class.java).setup().get()
        val button = activity.findViewById<TextView>(R.id.btn_bottom)
        assertEquals(activity.getString(R.string.comm_settings_data_auth_action), button.text.toString())

        button.performClick()
        // The button switches to the cancel label once the authorisation has gone through.
        LoginStandIn.waitFor("the authorised state") { button.text.toString() == activity.getString(R.string.comm_settings_data_auth_cancel) }
        val put = LoginStandIn.request("/api/bluuc/uc/v1/profile")!!
        // Unlike the plain values of the other settings, this update nests the authorisation as an
        // object whose key is true.
        assertTrue(put, put.contains("\"key\":\"enableEnergyDataReport\"") && put.contains("\"value\":{\"key\":true}"))
        // The screen also puts authResult true on its result intent for the caller.
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("authResult", false))
    }

    @Test
    fun theTemperatureUnitAndTheCarbonFactorAreSentWithTheProfile() {
        val activity = Robolectric.buildActivity(CommSettingsActivity::class.java).setup().get()
        val unit = activity.findViewById<KeyValueVerticalView>(R.id.kvv_temperature_unit)
        LoginStandIn.waitFor("the profile") { activity.findViewById<KeyValueVerticalView>(R.id.kvv_currency_unit).value == "USD" }
        // The other unit is chosen from what the row shows, accepting either the ℃ sign or °C, so
        // the pick changes the setting whichever unit was loaded.
        val other = if (unit.value == "℃" || unit.value == "°C") "℉" else "℃"
        activity.pick(R.id.kvv_temperature_unit, other)
        LoginStandIn.waitFor("the new unit") { unit.value == other }
        val put = LoginStandIn.request("/api/bluuc/uc/v1/profile")!!
        assertTrue(put, put.contains("\"key\":\"temperatureUnit\"") && put.contains("\"value\":\"$other\""))

        activity.open(R.id.kvv_carbon_emission_factor)
        // The carbon factor editor is a popup window as well. Its text is sent as a quoted string
        // value, not a number.
        val editor = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        editor.findViewById<android.widget.EditText>(R.id.et_content).setText("0.42")
        editor.findViewById<View>(R.id.btn_positive).performClick()
        val factor = activity.findViewById<KeyValueVerticalView>(R.id.kvv_carbon_emission_factor)
        LoginStandIn.waitFor("the new factor") { factor.value == "0.42" }
        val rate = LoginStandIn.request("/api/bluuc/uc/v1/profile")!!
        assertTrue(rate, rate.contains("\"key\":\"emissionRate\"") && rate.contains("\"value\":\"0.42\""))
    }

    @Test
    fun theTimeZonePickedFromTheRegionsIsSentWithTheProfile() {
        val activity = Robolectric.buildActivity(CommSettingsActivity::class.java).setup().get()
        val zone = activity.findViewById<KeyValueVerticalView>(R.id.kvv_time_zone)
        LoginStandIn.waitFor("the profile") { activity.findViewById<KeyValueVerticalView>(R.id.kvv_currency_unit).value == "USD" }

        zone.performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The time zone list is handled like the currency list, but row 1 is tapped without a
        // wait, so the regions must be present right after setup.
        val list = Robolectric.buildActivity(CommTimeZoneActivity::class.java, started).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_time_zone)
        val adapter = rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        adapter.getOnItemClickListener()!!.onItemClick(adapter, rows, 1)
        shadowOf(activity).receiveResult(started, shadowOf(list).resultCode, shadowOf(list).resultIntent)

        LoginStandIn.waitFor("the new time zone") { zone.value == "Europe/London" }
        val put = LoginStandIn.request("/api/bluuc/uc/v1/profile")!!
        assertTrue(put, put.contains("\"key\":\"timeZone\"") && put.contains("\"value\":\"Europe/London\""))
    }

    @Test
    fun theVersionItemOfTheMeTabShowsTheVersionAndOffersTheNewerOne() {
        val latest = "api/midpmdata/app/version/v1/latest"
        // The answer for the latest-version path is the JSON file at that path under standin-data,
        // read relative to the working directory, with appVer raised from 1.0 to 9.9. That makes
        // it newer than the current 1.0 the version row shows.
        LoginStandIn.answer(latest, java.io.File("standin-data/$latest.json").readText().replace("\"appVer\":\"1.0\"", "\"appVer\":\"9.9\""))
        net.talritor.bluetticloud.ui.main.saveLogin()
        val main = Robolectric.buildActivity(net.talritor.bluetticloud.ui.main.MainActivity::class.java).setup().get()
        // Menu item 4 is the fifth tab. Its fragment is found by the tag f4, and the wait checks
        // it until the new-version badge becomes visible.
        main.binding.mainBottomNavView.selectedItemId = main.binding.mainBottomNavView.menu.getItem(4).itemId
        LoginStandIn.waitFor("the newer version") {
            main.supportFragmentManager.findFragmentByTag("f4")?.view?.findViewById<View>(R.id.iv_version_new)?.visibility == View.VISIBLE
        }
        val me = main.supportFragmentManager.findFragmentByTag("f4") as androidx.fragment.app.Fragment

        val items = me.requireView().findViewById<RecyclerView>(R.id.rv_setting_items)
        @Suppress("UNCHECKED_CAST")
        val version = (items.adapter as com.chad.library.adapter.base.BaseQuickAdapter<net.talritor.bluetticloud.ui.common.adapter.CardSettingItemBean, *>).data.last()
        assertTrue(version.title, version.title.toString().startsWith(main.getString(R.string.app_current_version_value, "1.0")))
        // The count of shown dialogs is taken first, so exactly one new dialog, checked below to
        // be the update dialog, is proven to come from the click.
        val shown = org.robolectric.shadows.ShadowDialog.getShownDialogs().size
        version.onClicked!!.invoke()
        assertEquals(shown + 1, org.robolectric.shadows.ShadowDialog.getShownDialogs().size)
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() is net.talritor.bluetticloud.widget.dialog.AppUpdateDialog)
    }
}
