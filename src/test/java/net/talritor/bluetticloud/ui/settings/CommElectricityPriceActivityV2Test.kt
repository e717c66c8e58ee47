/*
 * Walks the electricity price setting across three navigation pages hosted in the activity's
 * fragment container, and checks that the fixed prices entered reach the profile update. page()
 * reaches the current page through the container fragment's child manager, so it must be called
 * again after each navigation. kvv finds a key-value row on a page, and enter types a price into
 * the popup opened by tapping a row. The test waits for the saved price, goes from the first page
 * to the style page and then to the price page, enters import and export prices, confirms, and
 * checks the PUT body.
 */
package net.talritor.bluetticloud.ui.settings

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.settings.activity.CommElectricityPriceActivityV2
import net.talritor.bluetticloud.ui.settings.fragment.ElectricityPriceSettingFragment
import net.talritor.bluetticloud.ui.settings.fragment.ElectricityPriceSettingStyleFragment
import net.talritor.bluetticloud.widget.KeyValueVerticalView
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
class CommElectricityPriceActivityV2Test {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startStandIn() = LoginStandIn.start()
    }

    @Before
    fun setUp() = LoginStandIn.reset()

    @After
    fun tearDown() = LoginStandIn.reset()

    /**
     * The current page is the primary navigation fragment of the container's child fragment
     * manager; either !! fails the test if the container or a current page is missing.
     */
    private fun CommElectricityPriceActivityV2.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fragment_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun Fragment.kvv(id: Int) = requireView().findViewById<KeyValueVerticalView>(id)

    /** Opens the price dialog of [row] and confirms [price]. */
    private fun Fragment.enter(row: Int, price: String) {
        kvv(row).performClick()
        // The price editor is a popup window, not a dialog, so it is reached through the
        // application shadow's latest popup; the price goes in as typed text.
        val dialog = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        dialog.findViewById<EditText>(R.id.et_electrovalency).setText(price)
        dialog.findViewById<View>(R.id.btn_positive).performClick()
    }

    @Test
    fun aFixedPriceIsSetThroughTheThreePagesAndSentWithTheProfile() {
        val activity = Robolectric.buildActivity(CommElectricityPriceActivityV2::class.java).setup().get()
        // On the first page the import row's title shows the bare saved price. On the price page
        // the same price appears in the value, with currency and unit added.
        LoginStandIn.waitFor("the saved price") { activity.page().kvv(R.id.kvv_electricity_price_import).title == "0.15" }

        activity.page().requireView().findViewById<View>(R.id.item_fix_power_factor).performClick()
        LoginStandIn.waitFor("the style page") { activity.page() is ElectricityPriceSettingStyleFragment }
        activity.page().requireView().findViewById<View>(R.id.kvv_fix_electricity_setting).performClick()
        LoginStandIn.waitFor("the price page") { activity.page() is ElectricityPriceSettingFragment }
        // The price page is held in a variable so the waits, entries and confirm below all act on
        // the same fragment.
        val prices = activity.page()
        LoginStandIn.waitFor("the user's prices") { prices.kvv(R.id.kvv_electricity_price_import).value == "0.15 USD / kWh" }

        prices.enter(R.id.kvv_electricity_price_import, "0.21")
        prices.enter(R.id.kvv_electricity_price_export, "0.1")
        assertEquals("0.21 USD / kWh", prices.kvv(R.id.kvv_electricity_price_import).value)
        prices.requireView().findViewById<View>(R.id.btn_confirm).performClick()

        LoginStandIn.waitFor("the saved tip") { LoginStandIn.shows(activity, activity.getString(R.string.set_success)) }
        val put = LoginStandIn.request("/api/bluuc/uc/v1/profile")!!
        assertTrue(put, put.startsWith("PUT ") && put.contains("\"priceType\":\"Fixed\""))
        assertTrue(put, put.contains("\"buyPrice\":0.21") && put.contains("\"sellPrice\":0.1"))
    }
}
