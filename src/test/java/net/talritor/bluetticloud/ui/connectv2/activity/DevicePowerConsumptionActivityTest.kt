package net.talritor.bluetticloud.ui.connectv2.activity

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
        standIn = V2DeviceStandIn().connect()
        // The home screen polls the live block while the statistics are open.
        standIn.connMgr.timerScene = TimerScene.HOME_INFO
        standIn.connMgr.startTimer()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun statisticsShowTheEnergyTotalsOfTheLiveBlock() {
        val activity = Robolectric.buildActivity(DevicePowerConsumptionActivity::class.java).setup().get()
        val pv = activity.findViewById<SettingItemView>(R.id.total_energy_pv)
        waitFor("home block 100") { pv.endTextView.text.toString() == "67.8kW·h" }
        assertEquals("1.2kW·h", activity.findViewById<SettingItemView>(R.id.total_energy_dc).endTextView.text.toString())
    }
}
