/*
 * Checks that the alarm solution screen shows the handling text the server returns for a device's
 * fault. It is given a device model, serial and fault in its intent. The test also checks that the
 * contact entry opens the contact-us screen. The server starts once for the class with one answer,
 * for the logged-in alarm query. The test saves a login, builds the screen, waits for the answer
 * and then reads the content view.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.bluetticloud.BluettiApp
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

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceAlarmSolutionActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The answer's faultCode E1 matches the codeFormat of the fault in the intent, and
            // handlingStatus is 0.
            server = startStandIn(
                "api/blusmartprod/device/deviceAlarm/v1/queryDeviceAlarmLoggedIn" to ok(
                    """{"content":"Move the device to a cool place.","faultCode":"E1","handlingStatus":0,"id":"a-1","locale":"en","version":"1"}"""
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
    fun theSolutionTextFromTheServerIsShownAndTheServiceCanBeContacted() {
        saveLogin()
        val intent = Intent(app, DeviceAlarmSolutionActivity::class.java)
            .putExtra("deviceModel", "F045D")
            .putExtra("deviceSn", "F045D2335000000003")
            .putExtra("deviceFault", AlarmFaultInfo(nameResId = R.string.fridge_fault_01, codeFormat = "E1", type = 2))
        val activity = Robolectric.buildActivity(DeviceAlarmSolutionActivity::class.java, intent).setup().get()
        awaitAnswers()
        val content = activity.findViewById<TextView>(R.id.tv_content).text.toString()
        // contains rather than equals, so text the screen adds around the server's sentence does
        // not fail the test.
        assertTrue(content, content.contains("Move the device to a cool place."))
        // Not solved: the user can contact the service.
        activity.findViewById<View>(R.id.tv_contact).performClick()
        // shadowOf(activity) reports the intent of the next activity this screen started.
        assertEquals(ServiceContactUsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
