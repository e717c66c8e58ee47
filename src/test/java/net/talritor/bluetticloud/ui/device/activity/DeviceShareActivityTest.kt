package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.bluetticloud.BluettiApp
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceShareActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The QR-code endpoint is answered too, though neither test checks what the screen
            // does with it.
            server = startStandIn(
                "api/blusmartprod/device/basic/v1/shareGroupMemberList" to ok(
                    """[{"userId":"10002","userName":"Bob Stone","shareTime":"2025-06-01 09:30:00"},
                       {"userId":"10003","userName":"Cleo Park","shareTime":"2025-06-02 10:00:00"}]"""
                ),
                "api/blusmartprod/device/basic/v1/getQrCodeEncrypt" to ok("\"share:AC3002235000000001\"")
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("http.port")
        }
    }

    @Test
    fun theShareScreenCountsTheMembersTheDeviceIsSharedWith() {
        saveLogin()
        val intent = Intent(app, DeviceShareActivity::class.java)
            .putExtra("device_bean", DeviceBean(id = "d-1", sn = "AC3002235000000001", name = "AC300", model = "AC300", isOwner = true))
        val activity = Robolectric.buildActivity(DeviceShareActivity::class.java, intent).setup().get()
        awaitAnswers()
        assertNotNull(activity.findText("2 members"))
    }

    @Test
    fun theCountBackFromTheMembersScreenIsShownAsMembers() {
        saveLogin()
        val intent = Intent(app, DeviceShareActivity::class.java)
            .putExtra("device_bean", DeviceBean(id = "d-1", sn = "AC3002235000000001", name = "AC300", model = "AC300", isOwner = true))
        val activity = Robolectric.buildActivity(DeviceShareActivity::class.java, intent).setup().get()
        awaitAnswers()
        activity.binding.itemShareMember.performClick()
        // nextStartedActivityForResult records the members screen's launch without running it. Its
        // intent is reused below so the result is matched to that request.
        val members = shadowOf(activity).nextStartedActivityForResult
        // One member was removed there, one is left.
        shadowOf(activity).receiveResult(members.intent, DeviceSharedMemberActivity.SHARE_MEMBER_UPDATE,
            Intent().putExtra(DeviceSharedMemberActivity.SHARE_MEMBER_NUMBER, 1))
        assertNotNull(activity.findText("1 members"))
    }
}
