package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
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
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceSharedMemberActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            // The members come in the order Bob Stone then Cleo Park, so the first row built is
            // Bob's, with user id 10002.
            mapOf(
                "api/blusmartprod/device/basic/v1/shareGroupMemberList" to ok(
                    """[{"userId":"10002","userName":"Bob Stone","shareTime":"2025-06-01 09:30:00"},
                       {"userId":"10003","userName":"Cleo Park","shareTime":"2025-06-02 10:00:00"}]"""
                ),
                "api/blusmartprod/device/basic/v1/delShareMember" to ok("\"\"")
            ).forEach { (path, json) -> File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json) }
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
    fun theMembersAreListedAndOneIsRemovedOnTheServer() {
        saveLogin()
        val intent = Intent(app, DeviceSharedMemberActivity::class.java)
            .putExtra("device_bean", DeviceBean(id = "d-1", sn = "AC3002235000000001", name = "AC300", model = "AC300", isOwner = true))
        val activity = Robolectric.buildActivity(DeviceSharedMemberActivity::class.java, intent).setup().get()
        awaitAnswers()
        // Without this layout the RecyclerView has no child rows, and getChildAt(0) below would
        // return null.
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        // This field shows the bare number "2", not the "2 members" text of the share screen.
        assertEquals("2", activity.findViewById<TextView>(R.id.tv_member_number).text.toString())
        val first = activity.findViewById<RecyclerView>(R.id.rv_member).getChildAt(0)
        assertEquals("Bob Stone", first.findViewById<TextView>(R.id.tv_name).text.toString())

        // The remove icon only opens a confirmation dialog. Nothing is sent until the latest
        // dialog's positive button is clicked.
        first.findViewById<View>(R.id.iv_remove).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/blusmartprod/device/basic/v1/delShareMember"))
        // 10002 is Bob's id, so the delete request names the member of the clicked row and not
        // Cleo (10003).
        assertTrue(log, log.contains("10002"))
    }
}
