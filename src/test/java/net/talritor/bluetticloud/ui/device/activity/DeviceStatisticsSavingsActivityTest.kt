package net.talritor.bluetticloud.ui.device.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.sdk.AAChartCoreLib.AAChartCreator.AAChartView
import net.talritor.bluetticloud.ui.main.USER_JSON
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.awaitAnswers
import net.talritor.bluetticloud.ui.main.ok
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.BluettiApp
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
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class DeviceStatisticsSavingsActivityTest {

    companion object {
        private val requests = ByteArrayOutputStream()
        private lateinit var server: ApiStandInServer

        /** The user's price of electricity: 0.5 USD a kWh. */
        private val priced = USER_JSON.replace("\"enableWeatherWidget\":false", "\"enableWeatherWidget\":false,\"currency\":\"USD\"," +
            "\"electricPrice\":{\"priceType\":\"Fixed\",\"priceCompositionVOList\":[{\"buyPrice\":0.5,\"sellPrice\":0.1,\"peak\":false}]}")

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val hours = (0 until 24).joinToString(",") { "\"%02d:00\"".format(it) }
            // Builds 24 savings entries, all "0" except index 13 (the 13:00 slot), which holds
            // "2.5" and matches savingsAmountTotal.
            val savings = (0 until 24).joinToString(",") { """{"savingsAmount":"${if (it == 13) "2.5" else "0"}","timestamp":"2025-06-01"}""" }
            val data = Files.createTempDirectory("standin").toFile()
            // getDeviceEnergyDetail gives 2.0 kWh for the day, the figure the amount screen
            // multiplies by the price. The profile endpoint is answered so that the price change
            // gets a reply.
            mapOf(
                "api/bluiotdata/dashboard/v1/getElectricCostSaveStatistics" to ok(
                    """{"savingsAmountTotal":"2.5","chart_x":["2025-06-01"],"chart_x_smart":[$hours],"chart_y":[{"title":"savings","data":[$savings]}]}"""
                ),
                "api/bluuc/uc/v1/basic/get" to ok(priced),
                "api/bluuc/uc/v1/profile" to ok("\"\""),
                "api/bluiotdata/dashboard/v1/getDeviceEnergyDetail" to ok("""{"day":2.0,"month":30.0,"year":300.0,"total":500.0}""")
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
    fun theDaysSavingsFromTheServerAreCharted() {
        saveLogin()
        val intent = Intent(app, DeviceStatisticsSavingsActivity::class.java).putExtra("deviceSn", "AC3002235000000001")
        val activity = Robolectric.buildActivity(DeviceStatisticsSavingsActivity::class.java, intent).setup().get()
        awaitAnswers(3000)
        // The date label shows the single chart_x entry of the savings answer.
        assertEquals("2025-06-01", activity.findViewById<TextView>(R.id.tv_date).text.toString())
        val chart = activity.findViewById<AAChartView>(R.id.aachart_view)
        val lines = (0 until chart.childCount).map { (chart.getChildAt(it) as TextView).text.toString() }
        assertTrue(lines.toString(), lines.any { it.contains("2.5") })
    }

    @Test
    fun theMonthTabShowsTheMonthOfTheSavings() {
        saveLogin()
        val intent = Intent(app, DeviceStatisticsSavingsActivity::class.java).putExtra("deviceSn", "AC3002235000000001")
        val activity = Robolectric.buildActivity(DeviceStatisticsSavingsActivity::class.java, intent).setup().get()
        awaitAnswers(3000)
        activity.findViewById<View>(R.id.tv_month).performClick()
        awaitAnswers()
        // On the month tab the shown date is cut to year and month: 2025-06-01 becomes 2025-06.
        assertEquals("2025-06", activity.findViewById<TextView>(R.id.tv_date).text.toString())
    }

    @Test
    fun aZoomedChartReloadedForAnotherDayZoomsBackToItsOwnWidth() {
        saveLogin()
        val intent = Intent(app, DeviceStatisticsSavingsActivity::class.java).putExtra("deviceSn", "AC3002235000000001")
        val activity = Robolectric.buildActivity(DeviceStatisticsSavingsActivity::class.java, intent).setup().get()
        awaitAnswers(3000)
        val chart = activity.findViewById<AAChartView>(R.id.aachart_view)
        val zoom = activity.findViewById<SeekBar>(R.id.seek_bar)
        // A SeekBar only reports a change when the progress actually moves. Going to 100 and back
        // to 0 therefore forces an unzoomed layout before the width is read.
        zoom.progress = 100
        zoom.progress = 0
        val width = chart.contentWidth
        // The chart is zoomed in again before the day changes, so the reload happens on a zoomed
        // chart.
        zoom.progress = 100
        activity.findViewById<View>(R.id.iv_date_left).performClick()
        awaitAnswers()
        zoom.progress = 100
        zoom.progress = 0
        // After the same 100-then-0 cycle, the width must match the first unzoomed width within
        // 0.5, so any zoom carried over from the earlier day would show as extra width.
        assertEquals(width, chart.contentWidth, 0.5f)
    }

    @Test
    fun theDevicesSolarEnergyIsPricedAtTheUsersElectricityPriceWhichCanBeChanged() {
        saveLogin()
        val intent = Intent(app, DeviceSavingsAmountActivity::class.java).putExtra("deviceSn", "AC3002235000000001")
        val activity = Robolectric.buildActivity(DeviceSavingsAmountActivity::class.java, intent).setup().get()
        awaitAnswers()
        // The layout is kept as a lambda so it can be run again after the price change, letting
        // findText see the redrawn amounts.
        val layout = {
            activity.window.decorView.apply {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
        }
        layout()
        // The amount screen must send the serial as a JSON field; the check searches the whole
        // shared log.
        assertTrue(requests.toString(), requests.toString().contains("\"deviceSn\":\"AC3002235000000001\""))
        // 0.5 is the buyPrice from the profile answer; the sellPrice of 0.1 is not what this field
        // shows.
        assertEquals("0.5", activity.findViewById<TextView>(R.id.tv_electrovalency).text.toString())
        // Today's 2 kWh at 0.5 USD.
        assertNotNull(activity.findText("1.00 USD"))

        activity.findViewById<View>(R.id.tv_electrovalency).performClick()
        val popup = shadowOf(app).latestPopupWindow.contentView
        popup.findViewById<EditText>(R.id.et_electrovalency).setText("0.8")
        // Confirming the popup saves the typed price of 0.8.
        popup.findViewById<View>(R.id.btn_positive).performClick()
        awaitAnswers()
        val log = requests.toString()
        // The new price must reach the profile endpoint as the number 0.8, not as a quoted string.
        assertTrue(log, log.contains("/api/bluuc/uc/v1/profile") && log.contains("\"buyPrice\":0.8"))
        layout()
        // basic/get still answers 0.5, so 1.60 USD (2.0 kWh × 0.8) can only come from the price
        // the user entered, not from a fresh profile read.
        assertNotNull(activity.findText("1.60 USD"))
    }
}
