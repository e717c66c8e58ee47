/*
 * Checks the DC-to-AC binding step for a micro inverter. An ApiStandInServer answers the matchDcAc
 * request with two devices; the test confirms the request carried the micro inverter's serial,
 * checks that both devices are listed, and checks that picking the first leads the navigation
 * graph to the completion fragment. The server's request log is collected in memory so the test
 * can read the request it received.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.activity.DeviceBindConfigurationActivity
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
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceMicroInvBindToDcdcFragmentTest {

    companion object {
        /**
         * Collects everything the server writes to its log. It is shared by the whole class and
         * never cleared, so it holds every request made since startServer.
         */
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            // The answer lists two devices. Only the first is picked, and only its name is
            // checked.
            File(data, "api/blusmartprod/device/scene/v1/matchDcAc.json").apply { parentFile.mkdirs() }.writeText(
                ok("""[{"sn":"A802345000000001"},{"sn":"A80P2345000000002","isBindScene":true}]""")
            )
            // Autoflush is true so the log is already in the buffer when the test reads it right
            // after awaitAnswers.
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
    fun theMatchedDevicesAreListedAndPickingOneLeadsToTheLastStep() {
        saveLogin()
        val intent = Intent(app, DeviceBindConfigurationActivity::class.java)
            .putExtra("deviceSn", "D100S2345000000003")
            .putExtra("pageScene", DeviceBindConfigurationActivity.PAGE_DCDC_BIND_MICRO_INV)
        val activity = Robolectric.buildActivity(DeviceBindConfigurationActivity::class.java, intent).setup().get()
        awaitAnswers()
        val log = requests.toString()
        // The whole log is the failure message, so a failed check shows which requests were
        // actually made.
        assertTrue(log, log.contains("/api/blusmartprod/device/scene/v1/matchDcAc") && log.contains("D100S2345000000003"))
        val list = activity.findViewById<RecyclerView>(R.id.rv_micro_inv)
        assertEquals(2, list.adapter?.itemCount)
        // A RecyclerView creates no view holders until it is measured and laid out. The 480 by 800
        // size is enough to bind row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("A802345000000001", first.findViewById<TextView>(R.id.tv_device_name).text.toString())
        first.performClick()
        // 300 is passed here, unlike the call without an argument after the screen opened.
        awaitAnswers(300)
        val nav = activity.findViewById<View>(R.id.fragment_container).findNavController()
        // The destination is read from the NavController of the activity's fragment_container.
        assertEquals(R.id.deviceBindConfigurationCompleteFragment, nav.currentDestination?.id)
    }
}
