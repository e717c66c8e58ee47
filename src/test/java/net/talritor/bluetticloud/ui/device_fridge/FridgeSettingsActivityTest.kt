/*
 * Tests the fridge settings screen against a local API server. The server serves canned JSON files
 * from a temp directory and writes its request log into a shared buffer. Each test opens
 * FridgeSettingsActivity with a fridge DeviceBean in the device_bean extra and acts on one row. It
 * then checks the request log, the started activity or the screen text. The buffer lives in the
 * companion and is never cleared, so the checks on it only test whether text is contained.
 */
package net.talritor.bluetticloud.ui.device_fridge

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.activity.DeviceShareActivity
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeAboutActivity
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeSettingsActivity
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.startedActivities
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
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
            // Each answer is written as <path>.json under a fresh temp directory, with parent
            // folders created, so the files are laid out by API path.
            val data = Files.createTempDirectory("standin").toFile()
            mapOf(
                "api/blusmartprod/device/basic/v1/update" to ok("\"\""),
                "api/blusmartprod/device/basic/v2/unbind" to ok("\"\""),
                "api/blusmartprod/device/basic/v1/shareGroupMemberList" to ok(
                    """[{"userId":"10002","userName":"Bob Stone","shareTime":"2025-06-01 09:30:00"},
                       {"userId":"10003","userName":"Cleo Park","shareTime":"2025-06-02 10:00:00"}]"""
                )
            ).forEach { (path, json) -> File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json) }
            // Port 0 is passed in, and the port actually used is read back from server.port and
            // published as the http.port system property.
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

    /**
     * saveLogin runs before the activity is built. The bean carries a subSn, and the about test
     * searches for that value.
     */
    private fun openSettings(): FridgeSettingsActivity {
        saveLogin()
        val intent = Intent(app, FridgeSettingsActivity::class.java).putExtra("device_bean",
            DeviceBean(id = "d-3", sn = "F045D2335000000003", subSn = "2335000000003", name = "Fridge", model = "F045D", isOwner = true))
        return Robolectric.buildActivity(FridgeSettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun theFridgeIsUnboundOnTheServerAndTheListOpens() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.btn_del_device).performClick()
        // The delete button only opens a confirmation dialog. The unbind request is expected only
        // after the dialog's positive button is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        awaitAnswers()
        val log = requests.toString()
        // The log is also the assertion message, so a failure prints every request seen so far.
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v2/unbind") && log.contains("\"deviceId\":\"d-3\""))
        assertTrue(startedActivities().any { it.component?.className == DeviceListActivityV2::class.java.name })
    }

    @Test
    fun theShareRowCountsTheMembersAndOpensTheShareScreen() {
        val activity = openSettings()
        awaitAnswers()
        // The member list answer has two entries, so the share row must show the member-count
        // string formatted with "2".
        assertNotNull(activity.findText(activity.getString(R.string.device_shared_member_number, "2")))
        activity.findViewById<View>(R.id.kvv_share_member).performClick()
        val share = shadowOf(app).nextStartedActivity
        assertEquals(DeviceShareActivity::class.java.name, share.component?.className)
        // The share screen must receive the same device_bean, which is checked by its sn.
        assertEquals("F045D2335000000003", share.getParcelableExtra<DeviceBean>("device_bean")?.sn)
    }

    @Test
    fun aboutShowsTheFridgesSerialNumberAndModel() {
        val activity = openSettings()
        activity.findViewById<View>(R.id.item_about).performClick()
        val about = Robolectric.buildActivity(FridgeAboutActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("F045D", about.findViewById<TextView>(R.id.tv_device_model).text.toString())
        // The text searched for is the bean's subSn, not its full sn.
        assertNotNull(about.findText("2335000000003"))
    }

    @Test
    fun theFridgeIsRenamedOnTheServer() {
        saveLogin()
        val intent = Intent(app, FridgeSettingsActivity::class.java)
            .putExtra("device_bean", DeviceBean(id = "d-3", sn = "F045D2335000000003", name = "Fridge", model = "F045D", isOwner = true))
        val activity = Robolectric.buildActivity(FridgeSettingsActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.iv_device_name_edit).performClick()
        // The edit icon opens a popup window rather than a dialog, so its content is taken from
        // the application shadow's latest popup.
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.edt_new_device_name).setText("Camp fridge")
        popup.findViewById<View>(R.id.btn_set).performClick()
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/update"))
        assertTrue(log, log.contains("\"name\":\"Camp fridge\""))
        // Besides sending the request, the screen must show the new name in its own name label
        // once the answer is handled.
        assertEquals("Camp fridge", activity.findViewById<TextView>(R.id.tv_device_name).text.toString())
    }
}
