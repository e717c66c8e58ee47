/*
 * Robolectric tests of the charger voltage, charger initialisation and RV set-up screens. One
 * ApiStandInServer serves the vehicle dictionary for the whole class and is stopped after the last
 * test. Each test builds its own V2DeviceStandIn through connect, which sets the model name and,
 * optionally, the protocol register before connecting. tearDown undoes everything a test may leave
 * behind: the device connection, a paused Choreographer and the click guard.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.standin.ApiStandInServer
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** Charger voltage, charger initialization and the RV set-up wizard, against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class ChargerAndRVSetUpScreensTest {
    companion object {
        private lateinit var server: ApiStandInServer

        /** The vehicle models the voltage screen offers. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // One dictionary entry, "Van 2019" with value "28", which the vehicle-picking test
            // expects back as 28.
            server = startStandIn("api/blusmartprod/dictionary/v1/getByCode" to ok("""[{"id":1,"key":"Van 2019","value":"28"}]"""))
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Removes the http.port system property together with the server.
            System.clearProperty("http.port")
        }
    }

    /**
     * Nullable so that tearDown also works when a test never connected.
     */
    private var standIn: V2DeviceStandIn? = null

    private fun connect(model: String? = null, protocol: Int? = null): V2DeviceStandIn =
        V2DeviceStandIn().apply {
            model?.let { model(it) }
            // Register 16 holds the protocol number, written before connect so the device already
            // reports it while connecting.
            protocol?.let { device.setRegister(16, it) }
        }.connect().also { standIn = it }

    @After
    fun tearDown() {
        standIn?.stop()
        // Undoes the pause that the voltage test sets. It runs after every test, whether or not
        // that test paused.
        ShadowChoreographer.setPaused(false)
        // The fast-click guard is process-wide: a tap in one test must not swallow the next test's tap.
        CommonUtils.lastClickTime = 0L
    }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    @Test
    fun chargerHomeOpensTheVoltageScreenWithTheVoltageOf15601() {
        // The home's energy view restarts its animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // 288 tenths of a volt is shown as "28.8V".
        connect("CHARGER 1").device.setRegister(15601, 288)
        val home = open(DCDCHomeActivity::class.java)
        val volt = home.findViewById<KeyValueVerticalView>(R.id.kvv_chg_volt)
        waitFor("charge voltage of 15601") { volt.value == "28.8V" }
        volt.performClick()
        // The voltage screen is opened with the intent the home screen started, so it gets the
        // home screen's extras.
        val screen = open(ChargerSettingsVoltageActivityV2::class.java, shadowOf(home).nextStartedActivity)
        assertEquals("28.8V", screen.findViewById<TextView>(R.id.tv_value_set).text.toString())
    }

    @Test
    fun aVehicleModelPickedFromTheListGivesItsChargingVoltage() {
        connect("CHARGER 1")
        val screen = open(ChargerVoltageSelectActivity::class.java)
        awaitAnswers()
        screen.window.decorView.apply {
            // Gives the window a real 1080 by 1920 size and lays it out before the row is tapped.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        screen.clickText("Van 2019")
        // The picked entry's "28" comes back as the valueSelected result; 0 would mean the extra
        // is missing.
        assertEquals(28, shadowOf(screen).resultIntent.getIntExtra("valueSelected", 0))
    }

    @Test
    fun chargerTwoAdvancedSettingsOpenTheInitializationScreen() {
        connect("CHARGER 2")
        val settings = open(DCDCSettingsAdvActivity::class.java)
        settings.findViewById<View>(R.id.item_initialization).performClick()
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(ChargerInitializationActivity::class.java.name, next.component?.className)
        // The initialisation screen must stay open once created with that intent.
        assertEquals(false, open(ChargerInitializationActivity::class.java, next).isFinishing)
    }

    @Test
    fun rvWizardTakesTheFoundPackThenCompletesWithRegister2274() {
        // Protocol 2013 reads block 2200 up to 2279, whose low byte is the pack model (1: B4810); 2275 the delay.
        val device = connect("RV5", 2013).device
        device.setRegister(2279, 1)
        // 120 in register 2275 is shown as "120s" on the parameter page.
        device.setRegister(2275, 120)
        val wizard = open(DeviceRVConfigCreateActivity::class.java)
        val type = wizard.findViewById<KeyValueVerticalView>(R.id.battery_type)
        waitFor("pack model of 2279") { type.value == PackModel.B4810.realName }
        wizard.findViewById<View>(R.id.btn_next).performClick()
        // The complete button exists only once the wizard has moved to its parameter page, so its
        // lookup is polled.
        waitFor("parameter settings") { wizard.findViewById<View>(R.id.btn_complete) != null }
        val delay = wizard.findViewById<KeyValueVerticalView>(R.id.kvv_delay_off)
        waitFor("delay of 2275") { delay.value == "120s" }
        wizard.findViewById<View>(R.id.btn_complete).performClick()
        // Completing must both write 1 to register 2274 and close the wizard.
        waitFor("register 2274 and the wizard closed") { device.register(2274) == 1 && wizard.isFinishing }
    }
}
