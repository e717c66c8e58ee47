/*
 * Checks that a serial number handed to the scan screen as a decoded QR code is bound through the
 * server. It also checks that, because the bind answer reports networking support, the screen goes
 * on to the bind-success screen with that serial. The server starts once for the class from a data
 * directory with a single answer file. It writes every request it gets into a byte buffer, which
 * the test reads back as a log.
 */
package net.talritor.bluetticloud.ui.device

import android.Manifest
import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceScanActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Answers are files under a fresh temporary directory, named by request path plus
            // ".json". This bind answer sets supportNetworkingComm to 1.
            val data = Files.createTempDirectory("standin").toFile()
            File(data, "api/blusmartprod/device/basic/v1/bind.json").apply { parentFile.mkdirs() }.writeText(
                ok("""{"id":"d-8","sn":"AC3002235000000008","name":"AC300","model":"AC300","supportNetworkingComm":1,"isOwner":true}""")
            )
            // Port 0 leaves the choice of port to the server, whose real port is read back. The
            // PrintStream flushes automatically, so logged requests reach the buffer without an
            // explicit flush.
            server = ApiStandInServer.start(0, data, PrintStream(requests, true))
            // Publishing the port as the http.port system property must happen after start, since
            // only then is the real port known.
            System.setProperty("http.port", server.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("http.port")
        }
    }

    @Test
    fun aScannedSerialNumberIsBoundAndTheWifiSetUpIsOffered() {
        saveLogin()
        // The camera permission is granted on the application before the activity is built and set
        // up.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(DeviceScanActivity::class.java).setup().get()
        // The decoder hands the screen the code it read from the camera.
        activity.handleDecode(Result("AC3002235000000008", null, null, BarcodeFormat.QR_CODE),
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        awaitAnswers()
        val log = requests.toString()
        // The whole log is the assertion message, so a failure prints every request that was made.
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/bind") && log.contains("AC3002235000000008"))
        // A device that can join the network goes on to the bind-success screen.
        val next = shadowOf(app).nextStartedActivity
        assertEquals(DeviceBindSuccessActivity::class.java.name, next.component?.className)
        // The same serial travels on under the "device_sn" extra.
        assertEquals("AC3002235000000008", next.getStringExtra("device_sn"))
    }
}
