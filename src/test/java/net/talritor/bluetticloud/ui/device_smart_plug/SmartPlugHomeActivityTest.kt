/*
 * Exercises the smart plug's home screen against two back ends at once. One is a plug model
 * connected through V2DeviceStandIn for each test. The other is a local API server, started once
 * per class, that answers the firmware batch query and the profile update. Screens built without
 * an intent still show the connected plug's data. openOwnedPlug passes an owner's DeviceBean and
 * is used by the tests that expect server calls. The last test checks the status ring's pulse by
 * drawing it on a recording Canvas.
 */
package net.talritor.bluetticloud.ui.device_smart_plug

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserInfo
import net.talritor.bluetticloud.ui.common.H5Activity
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
import net.talritor.bluetticloud.ui.device.activity.DeviceStatisticsEnergyPowerActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.device_smart_plug.view.SmartPlugStatusView
import net.talritor.bluetticloud.ui.main.USER_JSON
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startedActivities
import net.talritor.standin.ApiStandInServer
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugHomeActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val data = Files.createTempDirectory("standin").toFile()
            // ${'$'} puts a literal dollar sign into the raw string, so the file holds ${host} as
            // text and Kotlin does not expand it as a template.
            mapOf(
                "api/blusmartprod/device/firmware/v2/latest/firmwareVerList/batch" to ok(
                    """[{"model":"S1","sn":"S12335000000004","versions":[{"firmwareType":1,"version":"1010",
                       "downloadUrl":"${'$'}{host}/fw/iot.bin","fileMd5":"","fileSize":16,"firmwareId":"fw-1"}]}]"""
                ),
                "api/bluuc/uc/v1/profile" to ok("\"\"")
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

    /**
     * The plug is connected for each test instance, so every test starts from the state in its
     * data file. tearDown stops it.
     */
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    /** The plug's home as the list opens it for the plug's owner. */
    private fun openOwnedPlug(): SmartPlugHomeActivity {
        val intent = Intent(app, SmartPlugHomeActivity::class.java).putExtra("device_bean",
            DeviceBean(id = "d-4", sn = "S12335000000004", subSn = "2335000000004", name = "Porch plug", model = "S1", isOwner = true))
        return Robolectric.buildActivity(SmartPlugHomeActivity::class.java, intent).setup().get()
    }

    @Test
    fun thePlugsStatusIsShownAndItsPowerButtonSwitchesItOff() {
        // No intent is given here, yet the screen is expected to show the connected plug's live
        // data.
        val activity = Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup().get()
        val text = { id: Int -> activity.findViewById<TextView>(id).text.toString() }
        // The data file's plug is on and draws 4.5 W.
        V2DeviceStandIn.waitFor("the plug's info") { text(R.id.tv_output_power) == "4.5" }
        assertEquals("W", text(R.id.tv_power_unit))
        assertEquals(activity.getString(R.string.smart_plug_consumption), text(R.id.tv_status))

        // The list row's switch-on writes 4. Switching off here must leave exactly 8 in the
        // register, which is 1 shl 3.
        activity.findViewById<View>(R.id.iv_power).performClick()
        // The plug is on: bit 3 of register 14701 asks it to switch off.
        V2DeviceStandIn.waitFor("register 14701 written") { plug.device.register(14701) == 8 }
    }

    @Test
    fun theOwnerIsOfferedANewerIotFirmware() {
        saveLogin()
        openOwnedPlug()
        // Once the plug's first info is in, its IoT version is checked with the server.
        V2DeviceStandIn.waitFor("the upgrade prompt") {
            // The prompt counts only when the latest dialog is showing and has a positive button.
            // A dismissed dialog or one without that button keeps the wait going.
            ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(R.id.btn_positive) != null } == true
        }
        val log = requests.toString()
        // The batch query must name the plug's sn, which comes from the bean passed in by
        // openOwnedPlug.
        assertTrue(log, log.contains("/firmwareVerList/batch") && log.contains("S12335000000004"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        assertTrue(startedActivities().any { it.component?.className == DeviceUpgradeActivityV2::class.java.name })
    }

    @Test
    fun theOwnerAgreesToEnergyDataReportsBeforeTheStatisticsOpen() {
        // A token and a user whose enableEnergyDataReport map holds false are saved, so the owner
        // has not agreed yet. The replace inserts that field right after enableWeatherWidget in
        // USER_JSON.
        BluettiUtils.saveToken("header.payload.signature")
        BluettiUtils.saveUserInfo(Gson().fromJson(USER_JSON.replace("\"enableWeatherWidget\":false",
            "\"enableWeatherWidget\":false,\"enableEnergyDataReport\":{\"key\":false}"), UserInfo::class.java))
        val activity = openOwnedPlug()
        V2DeviceStandIn.waitFor("the plug's info") { activity.findViewById<TextView>(R.id.tv_output_power).text.toString() == "4.5" }
        activity.findViewById<View>(R.id.item_power_consumption).performClick()
        // The statistics row shows a consent popup first, and its content is read from the latest
        // popup window.
        val popup = shadowOf(app).latestPopupWindow.contentView

        // The policy named in the request opens as a web page.
        val content = popup.findViewById<TextView>(R.id.tvContent)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java).single().onClick(content)
        assertTrue(startedActivities().any { it.component?.className == H5Activity::class.java.name })

        // Agreeing must send the profile update, and the statistics screen is expected to start
        // after that.
        popup.findViewById<View>(R.id.btn_positive).performClick()
        awaitAnswers()
        val log = requests.toString()
        assertTrue(log, log.contains("/api/bluuc/uc/v1/profile") && log.contains("enableEnergyDataReport"))
        assertTrue(startedActivities().any { it.component?.className == DeviceStatisticsEnergyPowerActivity::class.java.name })
    }

    @Test
    fun thePlugsTimeIsSetOnceItsFirstInfoArrives() {
        // The holder is shared by the screens; emptied, the home takes the next info as its first.
        SmartPlugHomeActivity.smartPlugInfo = WeakReference(null)
        // setup takes the activity to resumed. The time write follows the plug's first info, so no
        // click is needed.
        Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup()
        // Half a second after the first info, register 20003 asks the plug to take the phone's time.
        V2DeviceStandIn.waitFor("register 20003 written") { plug.device.register(20003) == 1 }
    }

    @Test
    fun theRingOfAPlugThatIsOnKeepsPulsing() {
        // The ring is built on a plain activity with no attributes, and setting powerStatus to 1
        // turns it on.
        val ring = SmartPlugStatusView(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), null)
        ring.powerStatus = 1
        // A second of fading out, then nine tenths of a second fading back in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        // The anonymous Canvas records the paint alpha of the last circle drawn. After 1900 ms
        // that alpha must be above 200 out of 255.
        var alpha = 0
        ring.draw(object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) { alpha = paint.alpha }
        })
        assertTrue("alpha $alpha", alpha > 200)
    }
}
