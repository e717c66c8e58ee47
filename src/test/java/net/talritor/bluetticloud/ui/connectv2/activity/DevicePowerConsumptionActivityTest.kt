package net.talritor.bluetticloud.ui.connectv2.activity

import com.github.mikephil.charting.charts.LineChart
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DevicePowerConsumptionActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // A model with energy statistics of one type, PV (1).
        standIn = V2DeviceStandIn().model("SolarX 4K").connect()
        // Block 3600 of PV: 3.5 kWh on the first day (register 3628, tenths); block 3500 of PV too.
        standIn.device.setRegister(3600, 1)
        standIn.device.setRegister(3628, 35)
        standIn.device.setRegister(3500, 1)
        // The home screen polls the live block while the statistics are open.
        standIn.connMgr.timerScene = TimerScene.HOME_INFO
        standIn.connMgr.startTimer()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun statisticsShowTheTotalsOfTheLiveBlockAndTheDayChartOfThePvType() {
        val activity = Robolectric.buildActivity(DevicePowerConsumptionActivity::class.java).setup().get()
        val pv = activity.findViewById<SettingItemView>(R.id.total_energy_pv)
        waitFor("home block 100") { pv.endTextView.text.toString() == "67.8kW·h" }
        assertEquals("1.2kW·h", activity.findViewById<SettingItemView>(R.id.total_energy_dc).endTextView.text.toString())

        // The screen selects the type in register 2027, then reads blocks 3600 and 3500.
        waitFor("the day chart of block 3600") {
            val chart = activity.supportFragmentManager.findFragmentByTag("f0")?.view?.findViewById<LineChart>(R.id.line_chart)
            chart?.data?.dataSets?.firstOrNull()?.values?.firstOrNull()?.y == 3.5f
        }
        assertEquals(1, standIn.device.register(2027))
    }

    @Test
    fun monthAndYearChartsShowTheirBlocks() {
        // Block 3600: January 12.0 kWh (registers 3604-3605, tenths, low word first).
        standIn.device.setRegister(3604, 120)
        // Block 3500: the first year 2026 (register 3503) with 25.0 kWh (3504-3505).
        standIn.device.setRegister(3503, 2026)
        standIn.device.setRegister(3504, 250)
        val activity = Robolectric.buildActivity(DevicePowerConsumptionActivity::class.java).setup().get()
        fun firstValueOf(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag)?.view
            ?.findViewById<LineChart>(R.id.line_chart)?.data?.dataSets?.firstOrNull()?.values?.firstOrNull()?.y
        waitFor("the month chart of block 3600") { firstValueOf("f1") == 12f }
        waitFor("the year chart of block 3500") { firstValueOf("f2") == 25f }
    }
}
