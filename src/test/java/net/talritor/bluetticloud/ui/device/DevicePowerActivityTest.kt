package net.talritor.bluetticloud.ui.device

import android.content.Intent
import android.widget.TextView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startStandIn
import net.talritor.standin.ApiStandInServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DevicePowerActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = startStandIn(
                "api/blurtdata/iot/v1/currentData" to ok("""{"sn":"AC3002235000000001","todayGeneraedPower":"3.2"}""")
            )
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("bluetti.http.port")
        }
    }

    @Test
    fun todaysGeneratedPowerFromTheServerIsShown() {
        saveLogin()
        val intent = Intent(app, DevicePowerActivity::class.java)
            .putExtra(DevicePowerActivity::class.java.simpleName, "AC3002235000000001")
        val activity = Robolectric.buildActivity(DevicePowerActivity::class.java, intent).setup().get()
        awaitAnswers()
        assertEquals("3.2", activity.findViewById<TextView>(R.id.tvPowerValue).text.toString())
    }
}
