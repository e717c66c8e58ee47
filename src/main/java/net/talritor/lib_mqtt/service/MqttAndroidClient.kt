package net.talritor.lib_mqtt.service

import android.content.Context

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * MQTT客户端
 *
 * Paho's asynchronous client, kept in memory: sessions are clean, so nothing needs to outlive the
 * process. It runs in the app's own process, so there is no service to bind with the context.
 */
class MqttAndroidClient(context: Context, serverURI: String?, clientId: String) :
    MqttAsyncClient(serverURI, clientId, MemoryPersistence()) {

    private var closeAfterDisconnect = false

    /**
     * Nothing is registered with the system, so there is nothing to release.
     */
    fun unregisterResources() {
    }

    /**
     * A connected client is closed once the next disconnect has finished, so close followed by
     * disconnect both ends the connection and frees the client.
     */
    override fun close() {
        if (isConnected) closeAfterDisconnect = true else super.close()
    }

    override fun disconnect(
        quiesceTimeout: Long,
        userContext: Any?,
        callback: IMqttActionListener?
    ): IMqttToken {
        if (!closeAfterDisconnect) return super.disconnect(quiesceTimeout, userContext, callback)
        // Paho's own close during a disconnect would stop that disconnect, so it waits for the
        // result here.
        return super.disconnect(quiesceTimeout, userContext, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken) {
                closeQuietly()
                callback?.onSuccess(asyncActionToken)
            }

            override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                closeQuietly()
                callback?.onFailure(asyncActionToken, exception)
            }
        })
    }

    private fun closeQuietly() {
        try {
            super.close()
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }
}
