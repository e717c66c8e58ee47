/*
 * Listener for MQTT client events: connection success, failure and loss, each incoming message
 * with its topic, delivery completion, and subscribe and unsubscribe results.
 */
package net.talritor.lib_mqtt.callback

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * MQTT连接状态及消息回调
 */
interface BluettiMqttCallback {

    fun connectSuccess()

    /**
     * Called once MqttManager has given up reconnecting.
     */
    fun connectFailure()

    fun connectionLost(cause: Throwable?)

    fun messageArrived(topic: String, message: MqttMessage)

    fun deliveryComplete(token: IMqttDeliveryToken)

    fun subscribeSuccess(subTopicFilter: Array<String>)

    fun unSubscribedSuccess()
}
