package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.ui.main.app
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceStatisticsSavingsActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val hours = (0 until 24).joinToString(",") { "\"%02d:00\"".format(it) }
            val savings = (0 until 24).joinToString(",") { """{"savingsAmount":"${if (it == 13) "2.5" else "0"}","timestamp":"2025-06-01"}""" }
            server = startStandIn(
                "api/bluiotdata/dashboard/v1/getElectricCostSaveStatistics" to ok(
                    """{"savingsAmountTotal":"2.5","chart_x":["2025-06-01"],"chart_x_smart":[$hours],"chart_y":[{"title":"savings","data":[$savings]}]}"""
                )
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
    fun theDaysSavingsFromTheServerAreCharted() {
        saveLogin()
        val intent = Intent(app, DeviceStatisticsSavingsActivity::class.java).putExtra("deviceSn", "AC3002235000000001")
        val activity = Robolectric.buildActivity(DeviceStatisticsSavingsActivity::class.java, intent).setup().get()
        awaitAnswers(3000)
        assertEquals("2025-06-01", activity.findViewById<TextView>(R.id.tv_date).text.toString())
        val chart = activity.findViewById<AAChartView>(R.id.aachart_view)
        val lines = (0 until chart.childCount).map { (chart.getChildAt(it) as TextView).text.toString() }
        assertTrue(lines.toString(), lines.any { it.contains("2.5") })
    }
}
