/*
 * Checks the device statistics screen against canned energy and power answers. Hour labels mark 24
 * points, and the PV series is zero except for a 1.5 at noon. One test charts a normal day, one
 * charts a day whose answer has no x labels (keyed to a second serial), and one switches to the
 * power panel and reads the date it shows. The chart view's children are read as TextViews and
 * searched for the 1.5 value.
 */
package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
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
class DeviceStatisticsEnergyPowerActivityTest {

    companion object {
        private lateinit var server: ApiStandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Builds the labels "00:00" through "23:00"; %02d pads single digits, so 9 becomes
            // "09:00".
            val hours = (0 until 24).joinToString(",") { "\"%02d:00\"".format(it) }
            // Builds 24 string values, all "0" except index 12, which is "1.5". The only non-zero
            // point is therefore the 12:00 slot, and it matches the series total of 1.5.
            val pv = (0 until 24).joinToString(",") { if (it == 12) "\"1.5\"" else "\"0\"" }
            // The ...0009 answer keeps all 24 values but empties both label lists, so the chart
            // must cope with more points than labels. The power answer's chart_x holds the single
            // date 2025-06-01, which the power panel must show.
            server = startStandIn(
                "api/bluiotdata/dashboard/v1/getDeviceEnergyStatistics" to ok(
                    """{"chart_x":[$hours],"chart_x_smart":[$hours],"chart_y":[{"data":[$pv],"title":"pv","name":"PV","total":"1.5"}],
                       "powerPvIn":"1.5","powerAcOut":"0","powerDcOut":"0","powerFeedBack":"0","powerGridIn":"0"}"""
                ),
                // a day with no x labels, answered for the device ...0009 alone
                "api/bluiotdata/dashboard/v1/getDeviceEnergyStatistics/AC3002235000000009" to ok(
                    """{"chart_x":[],"chart_x_smart":[],"chart_y":[{"data":[$pv],"title":"pv","name":"PV","total":"1.5"}],
                       "powerPvIn":"1.5","powerAcOut":"0","powerDcOut":"0","powerFeedBack":"0","powerGridIn":"0"}"""
                ),
                "api/bluiotdata/dashboard/v2/getDevicePowerStatistics" to ok(
                    """{"chart_x":["2025-06-01"],"chart_x_smart":[$hours],"chart_y":[{"data":[$pv],"title":"pv","name":"PV","total":"1.5"}]}"""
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
    fun theEnergyChartShowsTheDaysSeriesFromTheServer() {
        saveLogin()
        val intent = Intent(app, DeviceStatisticsEnergyPowerActivity::class.java)
            .putExtra("deviceSn", "AC3002235000000001")
            .putExtra("showEnergyView", true)
        val activity = Robolectric.buildActivity(DeviceStatisticsEnergyPowerActivity::class.java, intent).setup().get()
        awaitAnswers(3000)
        val chart = activity.findViewById<AAChartView>(R.id.aachart_view)
        // Every child of the chart view is cast to TextView, so any other kind of child fails the
        // test with a ClassCastException before the assertion.
        val lines = (0 until chart.childCount).map { (chart.getChildAt(it) as TextView).text.toString() }
        assertTrue(lines.toString(), lines.any { it.contains("1.5") })
    }

    @Test
    fun anEnergyAnswerWithNoXLabelsIsChartedWithoutACrash() {
        saveLogin()
        val intent = Intent(app, DeviceStatisticsEnergyPowerActivity::class.java)
            .putExtra("deviceSn", "AC3002235000000009")
            .putExtra("showEnergyView", true)
        // The ...0009 serial gets the answer with empty label lists. The test passes only if setup
        // raises nothing and the 1.5 point is still charted.
        val activity = Robolectric.buildActivity(DeviceStatisticsEnergyPowerActivity::class.java, intent).setup().get()
        awaitAnswers(3000)
        val chart = activity.findViewById<AAChartView>(R.id.aachart_view)
        val lines = (0 until chart.childCount).map { (chart.getChildAt(it) as TextView).text.toString() }
        assertTrue(lines.toString(), lines.any { it.contains("1.5") })
    }

    @Test
    fun thePowerPanelShowsTheDayTheServerAnswersFor() {
        saveLogin()
        val intent = Intent(app, DeviceStatisticsEnergyPowerActivity::class.java)
            .putExtra("deviceSn", "AC3002235000000001")
            .putExtra("showEnergyView", true)
            .putExtra("showPowerView", true)
        val activity = Robolectric.buildActivity(DeviceStatisticsEnergyPowerActivity::class.java, intent).setup().get()
        // The power button is clicked before any answer has been awaited, so the switch happens
        // while the energy request may still be in flight.
        activity.findViewById<View>(R.id.btn_power).performClick()
        awaitAnswers(3000)
        val panel = activity.findViewById<View>(R.id.power_fragment)
        assertEquals(View.VISIBLE, panel.visibility)
        // 2025-06-01 comes only from the chart_x of getDevicePowerStatistics; the energy answer
        // has hour labels there instead.
        assertEquals("2025-06-01", panel.findViewById<TextView>(R.id.tv_date).text.toString())
    }
}
