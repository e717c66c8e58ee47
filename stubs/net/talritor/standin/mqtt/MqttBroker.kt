/*
 * Starts a real MQTT broker for the app's remote link: Debian's mosquitto, as a child process
 * listening on 127.0.0.1 only (plain TCP, anonymous clients), on a free port unless one is given.
 * The app is pointed at it through the setting mqtt.url (EnvManager.LOT_URL).
 */
package net.talritor.standin.mqtt

import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket

class MqttBroker private constructor(private val process: Process, val port: Int, private val dir: File) {

    val url: String get() = "tcp://127.0.0.1:$port"

    companion object {
        private val candidates = listOf("/usr/sbin/mosquitto", "/usr/bin/mosquitto", "mosquitto")

        fun isAvailable(): Boolean = candidates.any { File(it).canExecute() }

        fun start(port: Int = 0): MqttBroker {
            val usePort = if (port != 0) port else ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
            val dir = createTempDir()
            val conf = File(dir, "mosquitto.conf")
            conf.writeText(
                """
                listener $usePort 127.0.0.1
                allow_anonymous true
                persistence false
                log_dest stderr
                """.trimIndent() + "\n"
            )
            val binary = candidates.firstOrNull { File(it).canExecute() } ?: "mosquitto"
            val process = ProcessBuilder(binary, "-c", conf.absolutePath)
                .redirectErrorStream(true)
                .redirectOutput(File(dir, "mosquitto.log"))
                .start()
            val broker = MqttBroker(process, usePort, dir)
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

        @Suppress("DEPRECATION")
        private fun createTempDir(): File = kotlin.io.createTempDir("mosquitto")
    }

    fun stop() {
        process.destroy()
        process.waitFor()
        dir.deleteRecursively()
    }
}
