/*
 * Keeps one TCP connection to a device address and reports what happens on it to a SocketCallback.
 * connect posts socket setup to a private HandlerThread. If the socket connects, a SocketThread
 * reads the input stream and passes each chunk to onReceive, while most status callbacks are
 * posted back through the handler. The socket, the streams, socketThread and isConnected are plain
 * fields that the handler thread, the reader thread and callers of sendData or disconnect all
 * touch. Instances come from the companion SingletonHolder, built with the private constructor.
 */
package net.talritor.bluetticloud.ui.connect.socket

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.Log
import net.talritor.lib_base.common.SingletonHolder
import net.talritor.lib_ble.utils.HexUtil
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStream
import java.net.ConnectException
import java.net.InetSocketAddress
import java.net.Socket
import java.net.SocketAddress
import java.net.SocketException

class TcpClient private constructor(private val context: Context) {
    /**
     * All work posted through mHandler runs here, one task at a time.
     */
    private val mHandlerThread by lazy { HandlerThread("TCPSocketThread") }
    internal var socketCallback: SocketCallback? = null
    private var socketThread: SocketThread? = null
    lateinit var ipAddress: SocketAddress
    /**
     * Starts as an unconnected socket, so isConnected checks are false before the first connect.
     * socketBuild replaces it on every attempt.
     */
    private var clientSocket: Socket = Socket()
    /**
     * The reader thread sets this to true once it has opened the input stream; disconnect sets it
     * back to false.
     */
    var isConnected = false

    /**
     * 输出流
     */
    private var outs: OutputStream? = null

    /**
     * 输入流
     */
    private var ins: BufferedInputStream? = null
    private var connectIp = DEFAULT_CONNECT_IP

    private var connectPort = DEFAULT_CONNECT_PORT

    private var mHandler: Handler

    init {
        // The thread must be started before its looper is read on the next line, because an
        // unstarted HandlerThread has no looper.
        mHandlerThread.start();
        mHandler = object : Handler(mHandlerThread.looper) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                when (msg.what) {
                    MSG_SEND_HEART_PACK -> {
                    }

                    MSG_SPLIT_WRITE_NEXT -> {
                    }
                }
            }
        }
    }

    companion object : SingletonHolder<TcpClient, Context>(::TcpClient) {
        /**
         * 发送多包数据
         */
        const val MSG_SPLIT_WRITE_NEXT = 1

        /**
         * 发送心跳包
         */
        const val MSG_SEND_HEART_PACK = 0x02

        //默认设备地址 10.10.100.254 端口 8899
        const val DEFAULT_CONNECT_IP = "10.10.100.254"
        const val DEFAULT_CONNECT_PORT = 8899

        /**
         * Connect timeout in milliseconds, 20 s.
         */
        const val CONNECT_TIMEOUT = 20000
        /**
         * Read timeout, 30 s. A read that waits longer throws SocketTimeoutException in
         * SocketThread, which triggers doReconnect.
         */
        const val SO_TIMEOUT = 30000


        private const val TAG = "TcpClient"
    }

    fun connect(
        ip: String = DEFAULT_CONNECT_IP,
        port: Int = DEFAULT_CONNECT_PORT,
        socketCallback: SocketCallback
    ) {
        mHandler.post(object : Runnable {
            override fun run() {
                this@TcpClient.connectIp = ip
                this@TcpClient.connectPort = port
                // The callback is stored before socketBuild runs, so failures during the build
                // already reach it.
                this@TcpClient.socketCallback = socketCallback;
                socketBuild()
                // socketBuild catches its own exceptions, so a failed build is seen only as an
                // unconnected socket, and then no reader is started.
                if (clientSocket.isConnected) {
                    socketThread = SocketThread()
                    socketThread?.start()
                }
            }

        })
    }

    private fun socketBuild() {

        try {
            ipAddress = InetSocketAddress(connectIp, connectPort);
            clientSocket = Socket()
            clientSocket.apply {
                keepAlive = true
                soTimeout = SO_TIMEOUT;
                connect(ipAddress, CONNECT_TIMEOUT)
            }
        } catch (e: ConnectException) {
            // Caught before SocketException, its superclass, so a refused connection is logged
            // and reported as a disconnection.
            e.printStackTrace()
            mHandler.post { socketCallback?.onDisconnection() }
        } catch (e: java.net.SocketTimeoutException) {
            mHandler.post { socketCallback?.connectTimeout() }
        } catch (e: SocketException) {
            // Unlike the two branches above, this one calls connectTimeout directly on the current
            // thread instead of posting it.
            socketCallback?.connectTimeout()
        }
    }

    /**
     * Runs synchronously on the caller's thread. When SocketThread calls it after a read timeout,
     * a new reader starts while the old one finishes.
     */
    fun doReconnect() {
        try {
            disconnect()
            socketBuild()
            if (clientSocket.isConnected) {
                socketThread = SocketThread()
                socketThread?.start()
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
    }

    fun disconnect() {
        try {
            // An interrupt alone does not unblock a socket read. Closing the streams and the
            // socket below makes the pending read throw, which ends the thread.
            if (socketThread?.isAlive == true && socketThread?.isInterrupted == false) {
                socketThread?.interrupt()
            }
            // This is cleared first, so the old reader's `socketThread === this` checks fail and
            // it does not run disconnect a second time.
            socketThread = null
            isConnected = false
            ins?.close()
            ins = null

            outs?.close()
            outs = null

            if (clientSocket.isConnected && !clientSocket.isClosed) {
                clientSocket.shutdownInput()
                clientSocket.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Posted from finally, so onDisconnection fires even when closing threw or nothing was
            // connected.
            mHandler.post(object : Runnable {
                override fun run() {
                    socketCallback?.onDisconnection()
                }
            })
        }
    }

    inner class SocketThread : Thread() {
        override fun run() {
            super.run()
            try {
                // This replaces any input stream that sendData may have opened earlier.
                ins = BufferedInputStream(clientSocket.getInputStream())
                isConnected = true;
                mHandler.post(object : Runnable {
                    override fun run() {
                        socketCallback?.onConnectionSuccess()
                    }
                })
                // Chunks follow individual reads, not message boundaries. For example, 600 bytes
                // sent at once may arrive as 256, 256 and 88.
                val buffer: ByteArray = ByteArray(256)
                var length = 0
                while (!isInterrupted && clientSocket.isConnected) {
                    // Without an input stream the previous length is kept
                    length = ins?.read(buffer) ?: length
                    // -1 means the peer closed the stream; the connection is torn down before the
                    // thread ends.
                    if (length == -1) {
                        if (socketThread === this) disconnect()
                        return
                    }
                    // The data is copied to exactly length bytes because the buffer is reused by
                    // the next read.
                    val baos = ByteArrayOutputStream()
                    baos.write(buffer, 0, length)
                    baos.flush()
                    Log.e(TAG, "SocketReceiveThread : " + HexUtil.formatHexString(baos.toByteArray()))
                    // onReceive runs on the reader thread, not through mHandler.
                    socketCallback?.onReceive(baos.toByteArray())
                    baos.close()
                }

            } catch (e: java.net.SocketTimeoutException) {
                e.printStackTrace()
                doReconnect()
                mHandler.post(object : Runnable {
                    override fun run() {
                        socketCallback?.connectTimeout()
                    }

                })
            } catch (e: SocketException) {
                e.printStackTrace()
                // Only the current reader tears the connection down. A stale reader, whose
                // socketThread slot was already cleared or replaced, just exits.
                if (socketThread === this) disconnect()
            } catch (e: IOException) {
                if (socketThread === this) disconnect()
            } catch (e: Exception) {
                // Other exceptions end the thread without disconnect, so isConnected and the
                // socket keep their state.
                e.printStackTrace()
            }
        }

        override fun interrupt() {
            super.interrupt()
        }
    }

    /**
     * Runs on the caller's thread. When the socket is not connected or its output is shut down,
     * nothing is sent and nothing is reported.
     */
    fun sendData(byteArray: ByteArray) {
        if (clientSocket.isConnected && !clientSocket.isOutputShutdown) {
            try {
                // The output stream is fetched on the first send after each disconnect, since
                // disconnect clears it.
                if (outs == null) {
                    outs = clientSocket.getOutputStream()
                    if (ins == null) ins = BufferedInputStream(clientSocket.inputStream)
                }
                Log.d(TAG, "sendData: ${HexUtil.formatHexString(byteArray)}")
                outs?.write(byteArray)
                outs?.flush()
            } catch (e: IOException) {
                e.printStackTrace()
                // A failed write tears the connection down, and disconnect posts onDisconnection.
                disconnect()
            }

        }
    }
}
