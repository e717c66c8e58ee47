/*
 * Checks that a serial number searched on the remote-management screen is found through the canned
 * deviceRemoteSearch answer. After confirming, the serial must show in the history of a freshly
 * built instance of the same screen. The server is started through the startStandIn helper with
 * that one answer.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceRemoteMgtActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandIn(
                "api/blusmartprod/device/basic/v1/deviceRemoteSearch" to ok(
                    """{"id":"d-9","sn":"AC3002235000000001","name":"AC300","model":"AC300","sessionState":"Offline","sceneType":0}"""
                )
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
    fun aSearchedSerialNumberIsFoundAndKeptInTheHistory() {
        saveLogin()
        val activity = Robolectric.buildActivity(DeviceRemoteMgtActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.edt_sn).setText("AC3002235000000001")
        activity.findViewById<View>(R.id.iv_query).performClick()
        awaitAnswers()
        // tv_device_sn is a separate view from the input field, so it only shows the serial once
        // the search answer has been handled.
        assertEquals("AC3002235000000001", activity.findViewById<TextView>(R.id.tv_device_sn).text.toString())
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        awaitAnswers(500)

        // A second instance is built, so the history it shows must come from storage that outlives
        // the first activity, not from that activity's memory.
        val again = Robolectric.buildActivity(DeviceRemoteMgtActivity::class.java).setup().get()
        awaitAnswers(500)
        // Layout creates the history rows, so findText can reach the serial.
        again.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertNotNull(again.findText("AC3002235000000001"))
    }
}
