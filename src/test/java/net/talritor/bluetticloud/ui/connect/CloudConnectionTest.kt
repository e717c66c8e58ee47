/*
 * Drives the app end to end in cloud mode over a local MQTT broker and the HTTP server
 * LoginStandIn. A saved login and token let the device list fetch a client certificate and open a
 * TLS link to the broker, where MqttDeviceStandIn answers for a loaded ModbusDevice. The test then
 * opens the AC300 from the list and builds the home screen from the launched intent. It waits for
 * values that only the device's registers can supply. The broker, device and device link are made
 * per test instance and stopped after each test, while the server starts once for the class.
 */
package net.talritor.bluetticloud.ui.connect

import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.standin.device.ModbusDevice
import net.talritor.standin.device.MqttDeviceStandIn
import net.talritor.standin.mqtt.MqttBroker
import org.json.JSONObject
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class CloudConnectionTest {
    companion object {
        /**
         * LoginStandIn is started once for the whole class and is not stopped in this class, so
         * the requests it records carry over between tests.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() = LoginStandIn.start()
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own broker, device and
     * device link, started as these fields are initialised.
     */
    private val broker = MqttBroker.start()
    private val device = ModbusDevice.load()
    private val deviceLink = MqttDeviceStandIn(device, broker.url).start()

    @After
    fun tearDown() {
        // The list and home screens share the manager from getInstance(app), so its MQTT link is
        // closed first, before the device link and the broker it points at stop.
        ConnectManager.getInstance(app).mqttMgr.closeMQTT()
        deviceLink.stop()
        broker.stop()
        // Clearing the port override keeps later tests in the same JVM from aiming at this run's
        // stopped broker.
        System.clearProperty("mqtts.port")
    }

    @Test
    fun anAc300OpenedFromTheListInCloudModeShowsItsLiveValuesThroughTheBroker() {
        // The home's energy lines restart their animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        // Set before any screen is built, so the app's MQTT connection goes to this broker's TLS
        // listener.
        System.setProperty("mqtts.port", broker.tlsPort.toString())
        saveLogin()
        // The certificate's password is signed with the token of the stand-in's log-in answer.
        BluettiUtils.saveToken(JSONObject(File("standin-data/accessToken.json").readText()).getJSONObject("data").getString("token"))

        // The list fetches the client certificate and connects to the broker's TLS listener with it.
        val list = Robolectric.buildActivity(DeviceListActivityV2::class.java).setup().get()
        val connMgr = ConnectManager.getInstance(app)
        // Both conditions must hold, because a live broker link alone does not mean the list has
        // rendered the AC300 row that is clicked next.
        LoginStandIn.waitFor("the TLS link to the broker", 20_000) { connMgr.isMqttConnected && list.findText("AC300") != null }
        // The failure message is the full list of recorded requests, which shows what the app
        // asked for in place of the certificate.
        assertTrue(LoginStandIn.requests().toString(), LoginStandIn.request("/api/midppkic/cert/app/v1/pfx") != null)

        list.clickText("AC300")
        // Robolectric only records the launch. The home activity is built by hand from this same
        // intent so that it gets the list's extras.
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DeviceConnectionActivityN::class.java.name, opened.component?.className)
        val home = Robolectric.buildActivity(DeviceConnectionActivityN::class.java, opened).setup().get()
        // The last-alive answer shows 75 % first; the device's own block 10 says 76 %.
        val soc = home.findViewById<View>(R.id.energy_view_portable).findViewById<TextView>(R.id.tv_soc)
        LoginStandIn.waitFor("the live SOC", 20_000) { soc.text.toString() == "76%" }
        // Remote mode shows that the 76 % came through the broker and not over Bluetooth.
        assertEquals(ConnMode.REMOTE, connMgr.connMode)
        // The home sets the device's clock (3031-3033) over the same link.
        LoginStandIn.waitFor("the clock written", 20_000) { device.register(3031) != 0x1906 }
    }
}
