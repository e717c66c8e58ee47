/*
 * Checks that the manual bind screen sends a typed serial number to the server's bind path, and
 * that its editable serial field hides the arrow icon. The server starts once for the class from a
 * temporary directory holding one bind answer, and logs every request into a byte buffer. Each
 * test saves a login and builds a fresh activity.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.view.View
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.widget.edittext.EditTextWithTitle
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceBindActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        // The app reads the server's port when it starts, so the server is up before the app.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The bind answer is the file at the request path plus ".json". It reports the same
            // serial that is typed, with supportNetworkingComm 0.
            val data = Files.createTempDirectory("standin").toFile()
            File(data, "api/blusmartprod/device/basic/v1/bind.json").apply { parentFile.mkdirs() }.writeText(
                ok("""{"id":"d-4","sn":"AC1802345000000002","name":"AC180","model":"AC180","supportNetworkingComm":0,"isOwner":true}""")
            )
            // Port 0 lets the server pick its port. The auto-flushing PrintStream puts each logged
            // request into the buffer the tests read.
            server = ApiStandInServer.start(0, data, PrintStream(requests, true))
            System.setProperty("http.port", server.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing http.port keeps this class's port from leaking into later test classes.
            System.clearProperty("http.port")
        }
    }

    @Test
    fun aSerialNumberTypedByHandIsBoundToTheAccount() {
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceBindActivity::class.java).setup().get()
        // The text goes into the inner edit text of EditTextWithTitle, the view the user types
        // into.
        activity.findViewById<EditTextWithTitle>(R.id.edt_device_sn).editTextView.setText("AC1802345000000002")
        activity.findViewById<android.view.View>(R.id.btn_confirm).performClick()
        awaitAnswers()
        val log = requests.toString()
        // The path and the serial are checked separately, so they may appear in different logged
        // requests.
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/bind"))
        assertTrue(log, log.contains("AC1802345000000002"))
    }

    @Test
    fun theEditableSerialNumberFieldShowsNoArrow() {
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceBindActivity::class.java).setup().get()
        val field = activity.findViewById<EditTextWithTitle>(R.id.edt_device_sn)
        // The arrow is read through the field's binding; GONE, not INVISIBLE, is required.
        assertEquals(View.GONE, field.binding.ivArrowIcon.visibility)
    }
}
