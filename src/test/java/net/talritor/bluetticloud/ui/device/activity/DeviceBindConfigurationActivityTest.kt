/*
 * Checks the bind step of the configuration wizard that opens with pageScene PAGE_BIND. In the
 * first test, a typed serial is bound on the server and navigation reaches the completion
 * fragment. In the second, a serial passed in the intent shows the AC300 model and, after
 * confirming, fills the device name with it. The server serves a copy of the standin-data
 * directory with one bind answer written over it, and logs every request into a byte buffer.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.main.app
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
class DeviceBindConfigurationActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The relative "standin-data" path is resolved against the working directory of the
            // test run. Copying happens before the bind file is written, so writeText replaces any
            // bind.json already in the copy.
            val data = Files.createTempDirectory("standin").toFile().also { File("standin-data").copyRecursively(it) }
            File(data, "api/blusmartprod/device/basic/v1/bind.json").apply { parentFile.mkdirs() }.writeText(
                ok("""{"id":"d-4","sn":"AC1802345000000002","name":"AC180","model":"AC180","supportNetworkingComm":0,"isOwner":true}""")
            )
            // Port 0 lets the server choose. The auto-flushing PrintStream fills the buffer as
            // requests arrive.
            server = ApiStandInServer.start(0, data, PrintStream(requests, true))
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
    fun aTypedSerialNumberIsBoundAndTheWizardMovesToItsLastStep() {
        saveLogin()
        val intent = Intent(app, DeviceBindConfigurationActivity::class.java)
            .putExtra("pageScene", DeviceBindConfigurationActivity.PAGE_BIND)
        val activity = Robolectric.buildActivity(DeviceBindConfigurationActivity::class.java, intent).setup().get()
        activity.findViewById<EditTextWithTitle>(R.id.edt_device_sn).editTextView.setText("AC1802345000000002")
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/bind") && log.contains("AC1802345000000002"))
        // findNavController on the container view returns the controller that the navigation host
        // attached to it, whose current destination shows the wizard's step.
        val nav = activity.findViewById<View>(R.id.fragment_container).findNavController()
        assertEquals(R.id.deviceBindConfigurationCompleteFragment, nav.currentDestination?.id)
    }

    @Test
    fun theScannedAC300IsNamedByItsOwnRecord() {
        saveLogin()
        val intent = Intent(app, DeviceBindConfigurationActivity::class.java)
            .putExtra("deviceSn", "AC3002235000000001").putExtra("pageScene", DeviceBindConfigurationActivity.PAGE_BIND)
        val activity = Robolectric.buildActivity(DeviceBindConfigurationActivity::class.java, intent).setup().get()
        // The model is read only after waiting, because it is filled from an answer after setup.
        awaitAnswers()
        assertEquals("AC300", activity.findViewById<TextView>(R.id.tv_device_model).text.toString())
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // A second wait follows the confirm click, because the name field is checked only after
        // the answers that click causes.
        awaitAnswers()
        assertEquals("AC300", activity.findViewById<EditTextWithTitle>(R.id.edt_device_name).editTextView.text.toString())
    }
}
