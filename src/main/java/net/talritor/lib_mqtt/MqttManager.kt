/*
 * Manages one MQTT client connection over TLS and passes its events to a BluettiMqttCallback on
 * the main thread. buildClient stores the connection settings, tears down any earlier client with
 * closeMQTT, creates a main-looper Handler and then builds and connects a new client. Connect
 * results go to mqttActionListener: success stops polling and reports connectSuccess, while
 * failure either starts a 5-second reconnect poll or, once reconnectCount reaches RECONNECT_COUNT,
 * closes everything and reports connectFailure. The subscribe, unsubscribe and send methods do
 * nothing while mqttAndroidClient is null, so buildClient must run first.
 */
package net.talritor.lib_mqtt

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import net.talritor.lib_mqtt.callback.BluettiMqttCallback
import net.talritor.lib_base.common.SingletonHolder
import net.talritor.lib_mqtt.service.MqttAndroidClient
import net.talritor.lib_mqtt.utils.SSLHelper
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

/**
 * The Context is kept for the manager's lifetime; it supplies the main looper, the raw CA
 * resources, the package version name and the files directory.
 */
class MqttManager constructor(private val mContext: Context) {
    private var serverURI: String? = null // 服务器地址
    private var username: String? = null
    private var password: String? = null
    /**
     * buildClient always overwrites this before buildMQTTClient runs, so the default is never
     * passed to MqttAndroidClient.
     */
    private var clientId = "clientId-bluetticloud"
    /**
     * Counts every call to doClientConnection, the first connect included. closeReconnectTask and
     * closeMQTT reset it to zero, and each failed connect compares it with RECONNECT_COUNT.
     */
    private var reconnectCount = 0
    private var subTopicFilter: Array<String> = arrayOf()
    /**
     * Non-null exactly while a reconnect poll is scheduled; startReconnectTask checks it so that
     * only one poll runs at a time.
     */
    private var reconnectPool: ScheduledExecutorService? = null

    var isDebug = true
    private var bluttiCallback: BluettiMqttCallback? = null

    var mqttAndroidClient: MqttAndroidClient? = null
    private lateinit var mqttConnectOptions: MqttConnectOptions
    private var mHandler: Handler? = null
    /**
     * Must be set before buildClient for the client certificate to be loaded. It is cleared after
     * a successful connect, so a later buildClient without setting it again connects without the
     * custom socket factory.
     */
    var certPassword: String? = null

    companion object : SingletonHolder<MqttManager, Context>(::MqttManager) {
        private const val TAG = "MQTTManager"
        private const val KEEP_ALIVE_INTERVAL = 20 //缓存时间//保持连接时间（秒）
        private const val DEFAULT_TIME_OUT = 10 //超时时间 单位为秒
        /**
         * Example: the first connect makes the count 1. If every attempt fails before the next
         * tick, the poll's calls bring it to 50 after about 48 × 5 = 240 seconds, and the failure
         * of that attempt ends the retries.
         */
        private const val RECONNECT_COUNT = 50 //重连次数
    }


    // 构建MQTT连接客户端参数
    fun buildClient(clientId: String, serverURI: String, username: String, password: String,isDebug: Boolean = true,bluttiCallback: BluettiMqttCallback? = null) {
        this.clientId = clientId // 客户端ID根据自己的需求设定
        this.serverURI = serverURI
        this.username = username
        this.password = password
        this.isDebug = isDebug
        this.bluttiCallback = bluttiCallback
        // Runs after the new settings are stored but before the new handler and client exist, so
        // the old client and reconnect poll are released and the old handler's pending posts are
        // dropped.
        closeMQTT()
        // Must come before buildMQTTClient, because the connect and message callbacks post through
        // mHandler and skip the post entirely while it is null.
        initHandler()
        buildMQTTClient()
    }

    // 初始化消息体
    private fun initHandler() {
        // Bound to the main looper so every BluettiMqttCallback call posted here runs on the main
        // thread; only post is used, so handleMessage adds nothing.
        mHandler = object : Handler(mContext.mainLooper) { // 要生效mContext必须初始化以后
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
            }
        }
    }

    // 创建MQTT连接， 连接为异步连接
    private fun buildMQTTClient() {
        mqttAndroidClient = MqttAndroidClient(mContext, serverURI, clientId)
        Log.e(TAG, "Mqtt Connect to == $serverURI")
        // 设置MQTT监听并且接受消息
        mqttAndroidClient?.setCallback(mqttCallback)
        // 设置一些参数
        mqttConnectOptions = MqttConnectOptions().apply {
            // 断开是否需要清理会话，如果不清理下次登录会根据会话ID续传未接收完的消息
            connectionTimeout = DEFAULT_TIME_OUT // 超时时间 单位为秒
            keepAliveInterval = KEEP_ALIVE_INTERVAL // 缓存时间//保持连接时间（秒）
            // With a clean session the broker keeps no subscriptions between connects, so after
            // any reconnect the topics have to be subscribed again with subscribeTopic.
            isCleanSession = true
        }
        // 设置用户名
        try {
            mqttConnectOptions.userName = username
            // 设置密码
            mqttConnectOptions.password = password?.toCharArray()
            // The CA is chosen by isDebug. The stream is opened in every case and is closed either
            // by use below or by the explicit close in the else branch.
            var mInputStream = mContext.resources.openRawResource(if (isDebug) R.raw.ca_dev else R.raw.ca_prod)
            val versionName =
                mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
            // The client certificate is looked up by version, e.g. versionName 2.1.0 gives the
            // file 2.1.0_p12 in filesDir.
            var certFile = File(mContext.filesDir,"${versionName}_p12")
            // Both conditions are required; otherwise the socket factory stays unset and the
            // connection uses the client's default.
            if(certFile.exists() and (!certPassword.isNullOrEmpty())){
                mInputStream.use { caStream ->
                    FileInputStream(certFile).use { certStream ->
                        mqttConnectOptions.socketFactory =
                            SSLHelper.getSocketFactory(
                                caStream,
                                certStream,
                                certPassword
                            )
                    }
                }
            } else {
                mInputStream.close()
            }
        } catch (e: java.lang.Exception) {
            // A failure while setting credentials or TLS is only printed, and doClientConnection
            // still runs with whatever options were set before it.
            e.printStackTrace()
        }
        // mqtt 连接
        doClientConnection()
    }

    /**
     * 启动轮询连接
     */
    private fun startReconnectTask() {
        if (reconnectPool != null) {
            return
        }
        reconnectPool = Executors.newScheduledThreadPool(1)
        // The initial delay of 0 makes the first attempt run at once, then every 5000 ms, always
        // on the pool thread rather than the main thread.
        reconnectPool?.scheduleAtFixedRate(
            { doClientConnection() },
            0,
            5000,
            TimeUnit.MILLISECONDS
        )
    }

    /**
     * 关闭轮询连接
     */
    private fun closeReconnectTask() {
        reconnectCount = 0
        // shutdownNow cancels future ticks. Clearing the field lets startReconnectTask schedule a
        // fresh poll later.
        reconnectPool?.shutdownNow()
        reconnectPool = null
    }

    //连接MQTT服务器
    private fun doClientConnection() {
        // The increment comes before the connected check, so ticks that find the client already
        // connected still count toward RECONNECT_COUNT.
        ++reconnectCount
        if (mqttAndroidClient != null && !mqttAndroidClient!!.isConnected) {
            try {
                // connect returns immediately; its outcome arrives later in mqttActionListener.
                mqttAndroidClient!!.connect(mqttConnectOptions,null,mqttActionListener)
                Log.i(TAG, "mqtt-connecting-clientId => ${mqttAndroidClient!!.clientId}")
            } catch (e: MqttException) {
                e.printStackTrace()
            }
        }
    }

    // MQTT是否连接成功
    private val mqttActionListener: IMqttActionListener =
        object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken) {
                Log.i(TAG, "Connect-onSuccess ServerUrl: $serverURI")
                // The certificate password is dropped once a connection has used it;
                // closeReconnectTask then stops polling and resets the count.
                certPassword = null
                mHandler?.post {
                    bluttiCallback?.connectSuccess()
                }
                // 取消重连
                closeReconnectTask()
            }

            override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                Log.i(TAG, "Connect-onFailure-$exception")
                // Below the limit, startReconnectTask is called, and it returns at once when a
                // poll is already running.
                if (reconnectCount >= RECONNECT_COUNT) {
                    // 超过重连次数，则提示连接失败
                    val handler = mHandler
                    val callback = bluttiCallback
                    // mHandler is copied into handler first because closeMQTT sets it to null.
                    // Because this post is made after removeCallbacksAndMessages, it isn't removed
                    // and still reaches the main thread.
                    closeMQTT()
                    handler?.post {
                        callback?.connectFailure()
                    }
                } else {
                    // 开启轮询
                    startReconnectTask()
                }
            }
        }

    //  处理 MQTT 消息
    private val mqttCallback: MqttCallback = object : MqttCallback {
        override fun connectionLost(cause: Throwable?) {
            Log.i(TAG, "close-connectionLost-$cause")
            // Only a non-null cause starts polling, but the callback is told about the loss in
            // either case.
            if (cause != null) {
                //一些情况下会自己断开MQTT连接，比如频繁断网，网络延迟过大等，再次重连
                startReconnectTask()
            }
            mHandler?.post {
                bluttiCallback?.connectionLost(cause)
            }
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            // Handler posts run in order, so messages reach bluttiCallback in the order they
            // arrived.
            mHandler?.post {
                bluttiCallback?.messageArrived(topic, message)
            }
        }

        override fun deliveryComplete(token: IMqttDeliveryToken) {
            try {
                Log.i(TAG, "deliveryComplete-${token.message}")
                mHandler?.post { bluttiCallback?.deliveryComplete(token) }
            } catch (e: MqttException) {
                e.printStackTrace()
            }
        }
    }


    //订阅多个主题
    fun subscribeTopic(subTopicFilter: Array<String>, qos: IntArray = IntArray(size = subTopicFilter.size)) {
        // The default qos array has one zero per topic, e.g. three topics get QoS 0, 0, 0; a qos
        // array passed in needs one entry per topic, in the same order.
        this.subTopicFilter = subTopicFilter
        // The unsubscribe isn't awaited: subscribe is requested right after it, and each reports
        // through its own listener.
        try {
            //清空订阅主题
          mqttAndroidClient?.unsubscribe(subTopicFilter, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "unsubscribe-success")
                    // These listeners call bluttiCallback directly rather than through mHandler,
                    // so they run on the thread the client uses for action callbacks.
                    bluttiCallback?.unSubscribedSuccess()
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "unsubscribe-failed-$exception")
                }
            })



            //订阅新主题
            mqttAndroidClient?.subscribe(subTopicFilter,qos,null,object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "subscribe-success")
                    bluttiCallback?.subscribeSuccess(subTopicFilter)
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "subscribe-failed-$exception")
                }
            })

        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    // 订阅单个主题
    fun subscribeTopic(subTopic: String, qos: Int = 0) {
        // Unlike the array overload, this one only logs its results and tells bluttiCallback
        // nothing.
        try {
            //清空订阅主题
            mqttAndroidClient?.unsubscribe(subTopic, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "unsubscribe-success")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "unsubscribe-failed-$exception")
                }
            })

            //订阅新主题
            mqttAndroidClient?.subscribe(subTopic, qos, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "subscribe-success")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "subscribe-failed-$exception")
                }
            })

        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    // 取消订阅主题
    fun unsubscribeTopic(subTopicFilter: Array<String>) {
        // Results are only logged, and an MqttException is caught without any output.
        try {
            //清空订阅主题
            mqttAndroidClient?.unsubscribe(subTopicFilter, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "unsubscribe-success")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "unsubscribe-failed-$exception")
                }
            })
        } catch (e: MqttException) {
        }
    }
    // 取消订阅主题
    fun unsubscribeTopic(subTopic: String) {
        try {
            //清空订阅主题
            mqttAndroidClient?.unsubscribe(subTopic, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "unsubscribe-success")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "unsubscribe-failed-$exception")
                }
            })
        } catch (e: MqttException) {
        }
    }

    // 发送数据
    fun sendMQTT(topic: String, msg: String, msgByteArray: ByteArray) {
        try {
            if(mqttAndroidClient == null){
                return
            }
            // msg appears only in the log lines; the payload sent is msgByteArray.
            val message = MqttMessage()
            message.payload = msgByteArray
            // QoS 0 means the message is sent at most once, with no acknowledgement from the
            // broker.
            message.qos = 0
            mqttAndroidClient?.publish(topic, message, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Log.i(TAG, "sendMQTT-success: topic==$topic  msg==$msg")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    Log.i(TAG, "sendMQTT-failed:$msg")
                }
            })
        } catch (e: MqttException) {
        }
    }

    // 关闭MQTT
    fun closeMQTT() {
        // Stopping the poll first means no new tick starts doClientConnection while the client is
        // being released.
        closeReconnectTask()
        reconnectCount = 0
        // A connected client is disconnected first. Every client is then released before the
        // reference is cleared.
        if (mqttAndroidClient != null && mqttAndroidClient!!.isConnected == true) {
            try {
                Log.i(TAG, "closeMQTT==========")
                mqttAndroidClient!!.disconnect()
            } catch (e: MqttException) {
                e.printStackTrace()
            }
        }
        try {
            mqttAndroidClient?.unregisterResources()
            mqttAndroidClient?.close()
        } catch (e: MqttException) {
            // A client that is still connecting can't be closed and is only dropped.
            e.printStackTrace()
        }
        // Drops any posted callback events not yet delivered. With mHandler null, later client
        // callbacks skip posting until initHandler runs again.
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
        mqttAndroidClient = null
    }

}
