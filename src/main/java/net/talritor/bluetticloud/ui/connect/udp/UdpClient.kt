/*
 * Runs a UDP request/response client on one DatagramSocket: callers queue hex commands with
 * addTask and start sending with executeTask, while a SocketThread blocks on receive, reports the
 * first reply as connectSuccess, hands recognised replies to the callback with the task at the
 * queue head, then drops that head and sends the next. Connection setup, teardown and the paced
 * sending of firmware chunks run as posts or messages on a private HandlerThread. The queue head,
 * taskExecuteCount and isConnected are shared by the receive thread, the handler thread and
 * callers. connect must run before any sending, because it sets ipAddress and the port.
 */
package net.talritor.bluetticloud.ui.connect.udp

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.Queue
import java.util.concurrent.LinkedBlockingQueue

import net.talritor.bluetticloud.ui.connect.utils.OtaUtil
import net.talritor.lib_base.common.SingletonHolder
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_ble.utils.CRC16
import net.talritor.lib_ble.utils.HexUtil

/**
 * The constructor is private, so the instance comes from the companion's SingletonHolder, which is
 * given the constructor as its factory.
 */
class UdpClient private constructor(private val context: Context) {
    companion object : SingletonHolder<UdpClient, Context>({ UdpClient(it) }) {
        private const val TAG = "UdpClient"

        const val MSG_SPLIT_WRITE_NEXT = 1
        const val MSG_SEND_HEART_PACK = 2

        const val DEFAULT_CONNECT_IP = "10.10.100.254"
        const val DEFAULT_CONNECT_PORT = 9000
        // 15 000 ms, applied as the socket read timeout in connect: 15 seconds without any
        // datagram ends the receive loop with a timeout.
        const val DEFAULT_TIMEOUT : Long = 1000 * 15

        // How many times executeTask may send the same queue head without a reply before that head
        // is dropped.
        const val MAX_TASK_EXECUTE_COUNT = 5
    }

    private var connectIp : String = DEFAULT_CONNECT_IP
    private var connectPort : Int = DEFAULT_CONNECT_PORT
    lateinit var ipAddress: InetAddress
    private val clientSocket: DatagramSocket by lazy {
        DatagramSocket()
    }
    private val mHandlerThread: HandlerThread by lazy { HandlerThread("UDPConnection") }
    private val mMainHandler: Handler by lazy { Handler(context.mainLooper) }
    private var socketThread: SocketThread? = null

    var isConnected = false

    var callback: OnUdpConnectCallback? = null

    /**
     * Must stay above mHandler, because the thread has to be started before mHandler's initializer
     * reads its looper, and initializers run in declaration order.
     */
    init {
        mHandlerThread.start()
    }

    private var mHandler : Handler = object : Handler(mHandlerThread.looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                MSG_SPLIT_WRITE_NEXT -> otaWrite()
            }
        }
    }

    fun connect(ip: String = DEFAULT_CONNECT_IP, port: Int = DEFAULT_CONNECT_PORT, callback: OnUdpConnectCallback) {
        // Runs on the handler thread, so address lookup and socket setup stay off the caller's
        // thread and stay ordered with disconnect posts.
        mHandler.post {
            this.connectIp = ip
            this.connectPort = port
            this.callback = callback
            ipAddress = InetAddress.getByName(connectIp)
            clientSocket.soTimeout = DEFAULT_TIMEOUT.toInt()
            socketThread = SocketThread()
            socketThread?.start()
        }
    }

    fun disconnect() {
        // Clearing the queue stops further sends. The receive loop checks the interrupt flag only
        // between receive calls, so it may still wait for a packet or the timeout.
        mHandler.post {
            isConnected = false
            taskQueue.clear()
            if (socketThread?.isAlive == true)
                socketThread?.interrupt()
        }
    }

    val taskQueue : LinkedBlockingQueue<BleTaskItem> by lazy { LinkedBlockingQueue<BleTaskItem>() }
    @Throws(InterruptedException::class)
    fun addTask(taskItem: BleTaskItem){
        taskQueue.put(taskItem)
    }
    private var taskExecuteCount = 0
    fun executeTask(){
        try {
            Log.d(TAG, "executeTask: currTast == ${taskQueue.peek()}   currThread ==" + Thread.currentThread())
            // Example: the head has been sent five times with no reply, so the count is 5. The
            // sixth call drops it, resets the count to 0, sends the next head and counts 1. Any
            // received datagram also resets the count.
            if (taskExecuteCount >= MAX_TASK_EXECUTE_COUNT) {
                taskQueue.poll()
                taskExecuteCount = 0
            }
            // Only peeks, so the task stays at the head until a reply polls it or the retry limit
            // drops it. An empty queue sends nothing.
            taskQueue.peek()?.let {
                taskExecuteCount++
                val bytes = HexUtil.hexStringToBytes(it.cmd)
                val packet = DatagramPacket(bytes,bytes.size, ipAddress, connectPort)
                clientSocket.send(packet)
            }
        } catch (e: IOException) {
            disconnect()
            // Posted after disconnect's own post on the same thread, so the callback runs after
            // the queue is cleared.
            mHandler.post {
                callback?.disConnect()
            }
            e.printStackTrace()
        }
    }

    private var otaQueue : Queue<ByteArray>? = null
    private val otaPackIndex = 1
    private val reSendOtaPackCount = 1
    private var isOta = false
    private var isOtaPrepare = false
    private val mIntervalBetweenTwoPackage = 20L



    fun otaInit(){
        var hexBytes : ByteArray? = OtaUtil.fileToByteArray(context, "")
        if (hexBytes == null || hexBytes.size == 0) return
        val data = OtaUtil.getOtaPack(hexBytes,otaPackIndex)
        // With index 1 the frame starts 02, 01, fe: the index and 255 minus the index, each as two
        // hex digits. Then come the payload hex and its CRC16_XMODEM.
        val index = String.format("%02x", otaPackIndex)
        val reverseIndex = String.format("%02x", 255 - otaPackIndex)
        val cmd = "02$index$reverseIndex" + HexUtil.formatHexString(data, false) + CRC16.CRC16_XMODEM(data)
        val otaBytes = HexUtil.hexStringToBytes(cmd)
        // Splits the frame into 600-byte chunks, which otaWrite sends in order.
        otaQueue = OtaUtil.splitByte(otaBytes, 600)
    }

    fun otaRequest(){


    }

    fun otaWrite(){
        // Sends one chunk per call. While chunks remain, it schedules itself through
        // MSG_SPLIT_WRITE_NEXT 20 ms later on the handler thread, pacing the datagrams. A send
        // failure stops the chain.
        otaQueue?.poll()
                ?.let {
                    val packet = DatagramPacket(it,it.size, ipAddress, connectPort)
                    try {
                        clientSocket.send(packet)
                    } catch (e: IOException) {
                        disconnect()
                        mHandler.post {
                            callback?.disConnect()
                        }
                        e.printStackTrace()
                        return
                    }
                    if (otaQueue?.peek() != null){
                        // 还有下一包，延时写入
                        val msg = mHandler.obtainMessage(MSG_SPLIT_WRITE_NEXT)
                        mHandler.sendMessageDelayed(msg, mIntervalBetweenTwoPackage)
                    }
                }
    }

    inner class SocketThread : Thread() {
        override fun run() {
            super.run()
            try {
                // One 200-byte buffer is reused for every datagram.
                val bytes = ByteArray(200)
                val packet = DatagramPacket(bytes, bytes.size)
                while (!isInterrupted) {
                    clientSocket.receive(packet)
                    packet.data?.let {
                        // The first datagram after connect marks the link up. Callbacks here run
                        // on this socket thread, not the main thread.
                        if (!isConnected) {
                            isConnected = true
                            callback?.connectSuccess()
                        }
                        Log.d(TAG, "receive: ${HexUtil.formatHexString(packet.data, true)}")
                        taskExecuteCount = 0
                        // packet.length is the size of the datagram just received, so this copy
                        // leaves out bytes left in the shared buffer by earlier datagrams.
                        val received = packet.data.copyOf(packet.length)
                        val ackCmd = HexUtil.formatHexString(received)
                        if (!isOta) {
                            // Only replies with these prefixes reach dataReceive, but outside OTA
                            // mode every reply drops the queue head and sends the next task.
                            if (ackCmd.startsWith("0103")
                                    || ackCmd.startsWith("0106")
                                    || ackCmd.startsWith("0110")
                                    || ackCmd.startsWith("0186")) {
                                val currTast = taskQueue.peek()
                                callback?.dataReceive(HexUtil.formatHexString(received, true), received.size, currTast)

                            }
                            taskQueue.poll()
                            executeTask()
                        }else {
                            // In OTA mode, replies do not advance the task queue. A reply starting
                            // with 43 only sets isOtaPrepare.
                            if (ackCmd.startsWith("43")){
                                if (!isOtaPrepare){
                                    isOtaPrepare = true
                                }
                            }
                        }
                    }
                }
            } catch (e: SocketTimeoutException) {
                e.printStackTrace()
                mHandler.post {
                    // Skips the teardown if connect has since replaced this thread, so a stale
                    // timeout cannot close the newer connection. The nested post runs
                    // connectTimeout after disconnect's cleanup.
                    if (socketThread === this@SocketThread) {
                        disconnect()
                        mHandler.post {
                            callback?.connectTimeout()
                        }
                    }
                }
            } catch (e: SocketException) {
                // Socket errors other than a timeout disconnect without notifying the callback.
                disconnect()
                e.printStackTrace()
            } catch (e: IOException) {
                disconnect()
            }
        }

        override fun interrupt() {
            super.interrupt()
        }
    }

}
