package net.talritor.bluetticloud.ui.device_fridge

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeSettingsActivity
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
class FridgeSettingsActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            File(data, "api/blusmartprod/device/basic/v1/update.json").apply { parentFile.mkdirs() }.writeText(ok("\"\""))
            server = ApiStandInServer.start(0, data, PrintStream(requests, true))
            System.setProperty("bluetti.http.port", server.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("bluetti.http.port")
        }
    }

    @Test
    fun theFridgeIsRenamedOnTheServer() {
        saveLogin()
        val intent = Intent(app, FridgeSettingsActivity::class.java)
            .putExtra("device_bean", DeviceBean(id = "d-3", sn = "F045D2335000000003", name = "Fridge", model = "F045D", isOwner = true))
        val activity = Robolectric.buildActivity(FridgeSettingsActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.iv_device_name_edit).performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.edt_new_device_name).setText("Camp fridge")
        popup.findViewById<View>(R.id.btn_set).performClick()
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/update"))
        assertTrue(log, log.contains("\"name\":\"Camp fridge\""))
        assertEquals("Camp fridge", activity.findViewById<TextView>(R.id.tv_device_name).text.toString())
    }
}
