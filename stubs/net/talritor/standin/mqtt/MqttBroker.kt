/*
 * Starts a real MQTT broker for the app's remote link: Debian's mosquitto, as a child process
 * listening on 127.0.0.1 only (plain TCP, anonymous clients), on a free port unless one is given, and
 * on a second free port over TLS (tlsUrl) as the app's cloud link uses it: the broker's certificate
 * (stubs/mqtt/broker-cert.pem) and the client certificates it requires are signed by the test CA
 * (src/main/res/raw/ca_dev.pem). The app is pointed at it through the settings mqtt.port and
 * mqtts.port (EnvManager.LOT_URL).
 */
package net.talritor.standin.mqtt

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

class MqttBroker private constructor(private val process: Process, val port: Int, val tlsPort: Int, private val dir: File) {

    val url: String get() = "tcp://127.0.0.1:$port"

    val tlsUrl: String get() = "ssl://127.0.0.1:$tlsPort"

    companion object {
        private val candidates = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto", "mosquitto")

        fun isAvailable(): Boolean = candidates.any { File(it).canExecute() }

        fun start(port: Int = 0): MqttBroker {
            val usePort = if (port != 0) port else freePort()
            val tlsPort = freePort()
            val dir = createTempDir()
            val conf = File(dir, "mosquitto.conf")
            conf.writeText(
                """
                listener $usePort 127.0.0.1
                allow_anonymous true
                persistence false
                log_dest stderr
                listener $tlsPort 127.0.0.1
                cafile ${File("src/main/res/raw/ca_dev.pem").absolutePath}
                certfile ${File("stubs/mqtt/broker-cert.pem").absolutePath}
                keyfile ${File("stubs/mqtt/broker-key.pem").absolutePath}
                require_certificate true
                """.trimIndent() + "\n"
            )
            val binary = candidates.firstOrNull { File(it).canExecute() } ?: "mosquitto"
            val process = ProcessBuilder(binary, "-c", conf.absolutePath)
                .redirectErrorStream(true)
                .redirectOutput(File(dir, "mosquitto.log"))
                .start()
            val broker = MqttBroker(process, usePort, tlsPort, dir)
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                if (!process.isAlive) break
                try {
                    Socket(InetAddress.getLoopbackAddress(), usePort).close()
                    return broker
                } catch (e: Exception) {
                    Thread.sleep(50)
                }
            }
            broker.stop()
            throw IllegalStateException("mosquitto did not start on $usePort: " + File(dir, "mosquitto.log").readText())
        }

        private fun freePort(): Int = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }

        @Suppress("DEPRECATION")
        private fun createTempDir(): File = kotlin.io.createTempDir("mosquitto")
    }

    fun stop() {
        process.destroy()
        process.waitFor()
        dir.deleteRecursively()
    }
}
