/*
 * Drives a single device list row against a local MQTT broker and a Modbus plug model reached
 * through it. It checks that tapping the row's status writes the switch-on command into the plug's
 * registers. The fields start the broker and the plug link for each test instance. tearDown closes
 * the app's MQTT session before it stops the link and the broker.
 */
package net.talritor.bluetticloud.ui.device.view

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.standin.device.ModbusDevice
import net.talritor.standin.device.MqttDeviceStandIn
import net.talritor.standin.mqtt.MqttBroker
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceListItemViewV2Test {
    private val broker = MqttBroker.start()
    private val plug = ModbusDevice.load(File("stubs/device/smart-plug-s1.json"))
    private val plugLink = MqttDeviceStandIn(plug, broker.url).start()

    @After
    fun tearDown() {
        ConnectManager.getInstance(app).mqttMgr.closeMQTT()
        plugLink.stop()
        broker.stop()
    }

    /**
     * Polls the condition until it is true. Each round advances the main looper by 20 ms so posted
     * callbacks run, then sleeps 5 ms of real time so the MQTT threads can progress. After 20
     * seconds of wall time it throws an AssertionError carrying the given label.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun tappingAPlugsStatusSwitchesItOnOverTheCloud() {
        saveLogin()
        val connMgr = ConnectManager.getInstance(app)
        connMgr.mqttConnect(System.currentTimeMillis(), broker.url, "remote-password")
        // The row's click is expected to travel over MQTT, so the app must be connected before the
        // view is built.
        waitFor("the broker connection") { connMgr.isMqttConnected }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = DeviceListItemViewV2(activity)
        activity.setContentView(item)
        item.updateView(DeviceBean(id = "d-2", sn = "S12335000000002", subSn = "2335000000002", name = "Desk plug",
            model = "S1", sessionState = DeviceState.Online, isOwner = true))

        item.findViewById<View>(R.id.tv_conn_status).performClick()
        // The plug is off (acswitch false): bit 2 of register 14701 asks it to switch on.
        waitFor("register 14701 written") { plug.register(14701) == 4 }
    }
}
