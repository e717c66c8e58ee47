/*
 * Checks ConnectManager's remote path against a real mosquitto broker. It connects, subscribes to
 * one device's topic, reads block 10 and writes register 3008, and MqttDeviceStandIn answers on
 * the broker. Results come back as LiveEventBus events, which the observe helper collects into
 * lists. waitFor advances the main looper until the expected event appears. When mosquitto is
 * absent the test is skipped in setUp.
 */
package net.talritor.bluetticloud.ui.connect

import android.os.Looper
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.base.BaseApp
import net.talritor.standin.device.ModbusDevice
import net.talritor.standin.device.MqttDeviceStandIn
import net.talritor.standin.mqtt.MqttBroker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class ConnectManagerMqttTest {
    /**
     * These are late-initialised because setUp may stop at the assumption before creating them.
     * tearDown checks broker to tell whether that happened.
     */
    private lateinit var broker: MqttBroker
    private lateinit var device: ModbusDevice
    private lateinit var deviceLink: MqttDeviceStandIn
    private lateinit var connMgr: ConnectManager
    private val statuses = mutableListOf<ConnStatus>()
    /**
     * Each observeForever registration is kept here so tearDown can remove it. Otherwise the
     * process-wide bus would keep feeding the lists of finished tests.
     */
    private val observers = mutableListOf<Pair<String, Observer<Any>>>()

    @Before
    fun setUp() {
        assumeTrue("mosquitto is installed", MqttBroker.isAvailable())
        broker = MqttBroker.start()
        device = ModbusDevice.load()
        deviceLink = MqttDeviceStandIn(device, broker.url).start()
        // A fresh manager is used, not getInstance, so state left by other tests does not carry
        // in.
        connMgr = ConnectManager(RuntimeEnvironment.getApplication())
        // Registered before any connect, so no status event is missed.
        observe<ConnStatus>(ConnectConstants.ACTION_CONNECT_STATUS) { statuses.add(it) }
    }

    @After
    fun tearDown() {
        // JUnit still runs @After when the assumption fails, and the lateinit fields would then
        // throw on access.
        if (!::broker.isInitialized) return
        connMgr.disconnectDevice()
        connMgr.mqttMgr.closeMQTT()
        observers.forEach { (key, observer) -> LiveEventBus.get<Any>(key).removeObserver(observer) }
        deviceLink.stop()
        broker.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(key: String, onEvent: (T) -> Unit) {
        // The cast is unchecked, so an event of another type throws ClassCastException inside the
        // callback.
        val observer = Observer<Any> { onEvent(it as T) }
        LiveEventBus.get<Any>(key).observeForever(observer)
        observers.add(key to observer)
    }

    /**
     * The condition is checked before the deadline, so the method returns at once if it already
     * holds. Each round advances Robolectric's main looper by 20 ms so posted and delayed work
     * runs, then sleeps 5 ms of real time. The timeout counts wall-clock time, not looper time.
     */
    private fun waitFor(what: String, timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    @Test
    fun remoteConnectSubscribesTheDeviceTopicAndItsWritesReachTheDevice() {
        val baseData = mutableListOf<DeviceBaseData>()
        val results = mutableListOf<DeviceOperationResult>()
        observe<DeviceBaseData>(ConnectConstants.ACTION_BASE_DATA_CHANGE) { baseData.add(it) }
        observe<DeviceOperationResult>(ConnectConstants.ACTION_DATA_SET_RESULT) { results.add(it) }

        connMgr.mqttConnect(System.currentTimeMillis(), broker.url, "remote-password")
        waitFor("broker connection") { ConnStatus.CONNECTED_SUCCESS in statuses }
        connMgr.mqttDeviceSubscribe(
            DeviceBean(sn = "AC3002235000000001", subSn = "2235000000001", model = "AC300", protocolVer = "1019")
        )
        waitFor("device answer") { ConnStatus.MQTT_DEVICE_SUBSCRIBE_SUCCESS in statuses }
        assertEquals(ConnMode.REMOTE, connMgr.connMode)
        // The topic is the model and subSn joined by a slash: AC300 and 2235000000001 give
        // AC300/2235000000001.
        assertEquals("AC300/2235000000001", connMgr.deviceCurrentTopic)

        connMgr.addTaskItem(connMgr.getReadTask(10))
        waitFor("block 10") { baseData.isNotEmpty() }
        assertEquals(76, baseData.last().batterySOC)

        connMgr.addTaskItem(connMgr.getSetTask(3008, 0))
        waitFor("write result") { results.isNotEmpty() }
        assertEquals(ConnectConstants.SUCCESS, results.last().result)
        // Reading the register from the device proves the write reached it, not only that a
        // success result was posted.
        assertEquals(0, device.register(3008))
    }
}
