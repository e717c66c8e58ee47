package net.talritor.bluetticloud.ui.device.activity

import android.view.View
import android.widget.EditText
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.idle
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
class DeviceParallelMgtActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            mapOf(
                "api/blusmartprod/device/group/v1/findParallelModel" to ok("""[{"id":"m-1","code":"AC500","name":"AC500","imgUrl":""}]"""),
                "api/blusmartprod/device/group/v1/findParallelDevice" to ok("""["AC5002235000000001","AC5002235000000002"]"""),
                "api/blusmartprod/device/group/v1/parallel/create" to ok("\"p-1\"")
            ).forEach { (path, json) -> File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json) }
            // Port 0 is requested and the port actually bound is read back from server.port. The
            // PrintStream flushes on every write, so each logged request is in the buffer before
            // the assertions read it.
            server = ApiStandInServer.start(0, data, PrintStream(requests, true))
            System.setProperty("http.port", server.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Cleared after stopping so no later test class is left with a port that no longer
            // answers.
            System.clearProperty("http.port")
        }
    }

    @Test
    fun twoSelectedDevicesAreJoinedInAParallelGroup() {
        // The login must be stored before the activity is built, because setup() runs the
        // lifecycle through onResume.
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceParallelMgtActivity::class.java).setup().get()
        awaitAnswers()
        // Robolectric does not lay views out on its own; laying out at 1080×1920 creates the
        // device rows that findText searches.
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        activity.findText("AC5002235000000001")!!.performClick()
        activity.findText("AC5002235000000002")!!.performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // The popup: pick the host on its wheel (the first device), name the group, confirm.
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<View>(R.id.tv_select_host).performClick()
        // The popup's confirm button is clicked twice: this first click accepts the host picked on
        // the wheel, and the second, after the name is typed, submits the group.
        popup.findViewById<View>(R.id.btn_confirm).performClick()
        popup.findViewById<EditText>(R.id.edt_host_name).setText("Cabin pair")
        popup.findViewById<View>(R.id.btn_confirm).performClick()
        awaitAnswers()
        idle(1500)
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/group/v1/parallel/create"))
        // The typed name and the second serial must both reach the create request.
        assertTrue(log, log.contains("Cabin pair") && log.contains("AC5002235000000002"))
        assertEquals(DeviceParallelPendingActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
