/*
 * Walks a fridge through the app from start to finish. A local API server returns a one-device
 * list, a Bluetooth fridge model is installed into the app, and the test opens the list, taps the
 * fridge and drives its main and settings screens. Each step waits for the fridge's reported
 * status to reach the screen before the next action, so the order matters: ice making off, then
 * temperature up, then unit change. The last check compares the fridge model's text report against
 * an exact expected string.
 */
package net.talritor.bluetticloud.ui.device_fridge

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeMainActivity
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeSettingsActivity
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.lib_common_ui.layout.SettingItemView
import net.talritor.standin.ApiStandInServer
import net.talritor.standin.device.BleDeviceStandIn
import net.talritor.standin.device.FridgeTextDevice
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class FridgeMainActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The single device in this list answer has networking support 0 and Bluetooth support
            // 1, which matches the Bluetooth fridge model installed by the test.
            server = startStandIn(
                "api/blusmartprod/device/group/v2/findDevicePage" to ok(
                    """[{"id":"d-3","sn":"F045D2335000000003","name":"Fridge","model":"F045D","sessionState":"Offline",
                       "supportNetworkingComm":0,"supportBluetoothComm":1,"connMode":1,"isOwner":true}]"""
                )
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clears the http.port system property so that later test classes in the same JVM do
            // not pick up this server's port.
            System.clearProperty("http.port")
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Measures and lays out the whole window at 1080 by 1920 pixels. This gives the views real
     * bounds before clickText is used on the screen.
     */
    private fun layout(activity: Activity) = activity.window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun theFridgeOpenedFromTheListShowsItsStatusAndTakesIceModeTemperatureAndUnit() {
        val fridge = FridgeTextDevice.load()
        val standIn = BleDeviceStandIn(fridge).install(app)
        try {
            saveLogin()
            val list = Robolectric.buildActivity(DeviceListActivityV2::class.java).setup().get()
            awaitAnswers()
            layout(list)
            list.clickText("Fridge")
            // nextStartedActivity removes one intent per call and returns null when none are left.
            // The last non-null intent is therefore kept across polls until it names the fridge
            // screen.
            var opened: Intent? = null
            waitFor("the fridge screen") {
                opened = shadowOf(app).nextStartedActivity ?: opened
                opened?.component?.className == FridgeMainActivity::class.java.name
            }
            val activity = Robolectric.buildActivity(FridgeMainActivity::class.java, opened).setup().get()
            val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }

            // The data file's fridge: 4 ℃ inside, set to 3 ℃, making ice (normal mode), 3 cubes.
            waitFor("the fridge's status") { text(R.id.tv_current_temp) == "4℃" }
            assertEquals("3℃", text(R.id.tv_target_temp))
            assertEquals("3pcs", text(R.id.tv_ice_quantity))
            assertEquals(activity.getString(R.string.fridge_ice_making_waiting), text(R.id.tv_ice_mode_status))

            // Ice making is switched off, then the temperature (locked while making ice) is set one up.
            activity.findViewById<SettingItemView>(R.id.item_ice_making_switch).endImageView.performClick()
            // Waiting here keeps the plus tap from arriving while ice making still locks the
            // temperature.
            waitFor("ice making off") { text(R.id.tv_ice_mode_status) == activity.getString(R.string.fridge_ice_making_unopened) }
            activity.findViewById<View>(R.id.iv_temp_add).performClick()
            waitFor("the new setting") { text(R.id.tv_target_temp) == "4℃" }

            // The unit is set on the settings screen, behind the gear in the title bar.
            activity.findViewById<HeadTopView>(R.id.tool_bar).tvRight.performClick()
            // The settings screen is built from the intent the fridge screen just started. After
            // the unit row is clicked, layout runs before clickText so the unit option has bounds.
            val settings = Robolectric.buildActivity(FridgeSettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            settings.findViewById<View>(R.id.kvv_temp_unit).performClick()
            layout(settings)
            settings.clickText(settings.getString(R.string.fridge_temp_f))
            // The target of 4 ℃ becomes 4 × 9 / 5 + 32 = 39.2 in Fahrenheit, and the screen is
            // expected to show 39.
            waitFor("the setting in Fahrenheit") { text(R.id.tv_target_temp) == "39℉" }
            // The report must match this line exactly, so any other change to the state the fridge
            // model reports fails the test.
            assertEquals("/S0/0/1,1,2,4,4,4,4,1,0,2,0,1,55,25,124,0,1,0,0,3,12,0,0,0,0,0,0\n", fridge.report())
        } finally {
            // Runs even when an assertion fails: the app's device connection is closed before the
            // Bluetooth model is stopped.
            ConnectManager.getInstance(app).disconnectDevice()
            standIn.stop()
        }
    }
}
