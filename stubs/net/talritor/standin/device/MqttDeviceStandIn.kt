/*
 * Stand-in for a power station's cloud link: the same ModbusDevice answering over an MQTT broker.
 * It subscribes to "SUB/<topic>" (what the app sends) and answers on "PUB/<topic>". Each payload has
 * a 3-byte head (payload version, protocol type, 0) before the body, as the app's ConnectManager
 * writes it: type 1 carries a Modbus RTU frame, 255 a JSON status push, 254 a JSON scene push.
 */
package net.talritor.standin.device

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.concurrent.Executors

class MqttDeviceStandIn(
    private val device: ModbusDevice,
    private val serverUri: String,
    private val topic: String = device.mqttTopic ?: error("the device data names no mqttTopic")
) {
    private var client: MqttClient? = null

    // Answers leave from their own thread: a blocking publish inside Paho's callback would wait on itself.
    private val worker = Executors.newSingleThreadExecutor()

    fun start(): MqttDeviceStandIn {
        val client = MqttClient(serverUri, "standin-device-" + topic.replace('/', '-'), MemoryPersistence())
        client.setCallback(object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}

            override fun messageArrived(topic: String, message: MqttMessage) {
                val payload = message.payload
                worker.execute { onCommand(payload) }
            }

            override fun deliveryComplete(token: IMqttDeliveryToken?) {}
        })
        client.connect(MqttConnectOptions().apply { isCleanSession = true; connectionTimeout = 10 })
        client.subscribe("SUB/$topic", 0)
        this.client = client
        return this
    }

    private fun onCommand(payload: ByteArray) {
        if (payload.size < 4 || (payload[1].toInt() and 0xFF) != 1) return
        val reply = device.handle(payload.copyOfRange(3, payload.size)) ?: return
        publish(byteArrayOf(payload[0], 1, 0) + reply)
    }

    /** Sends a status push (type 255), e.g. {"sn": "...", "iotSession": "Online"}. */
    fun pushStatus(json: String) = publish(byteArrayOf(0x10, 0xFF.toByte(), 0) + json.toByteArray())

    private fun publish(payload: ByteArray) {
        client?.publish("PUB/$topic", MqttMessage(payload).apply { qos = 0 })
    }

    fun stop() {
        worker.shutdownNow()
        client?.let {
            if (it.isConnected) it.disconnect()
            it.close()
        }
        client = null
    }
}
