/*
 * Tests the phase detail screens of a protocol-v2 device against a V2DeviceStandIn with its
 * default registers. It covers the PV list of DevicePhaseInfoActivityV2, the grid page of
 * DevicePhaseInfoActivity, and a round trip from the v2 home into the grid details and back. After
 * that round trip the home must still be reading the device.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVPhaseInfo
import net.talritor.bluetticloud.ui.main.findText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class DevicePhaseInfoActivityV2Test {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun pvDetailsListEachStringOfTheInverter() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DevicePhaseInfoActivityV2::class.java)
            .putExtra("title", "AC180")
            .putExtra("data_type", PhaseDataType.PV)
        val activity = Robolectric.buildActivity(DevicePhaseInfoActivityV2::class.java, intent).setup().get()
        @Suppress("UNCHECKED_CAST")
        val adapter = activity.binding.rvPhaseInfo.adapter as BaseQuickAdapter<InvPVPhaseInfo, *>
        // The size and values are checked only after the list is non-empty, that is, after the PV
        // block has been read.
        waitFor("PV block 1200") { adapter.data.isNotEmpty() }

        // A portable power station names the screen by its data type.
        assertEquals(activity.getString(net.talritor.bluetticloud.R.string.title_solar_charge_info), activity.binding.titleBar.title)
        assertEquals(2, adapter.data.size)
        // From the default registers, the first string carries 300 at 42.0 V and the second
        // carries 200.
        assertEquals(300, adapter.data[0].inputPower)
        assertEquals(42.0f, adapter.data[0].inputVoltage)
        assertEquals(200, adapter.data[1].inputPower)
    }

    @Test
    fun leavingGridDetailsLeavesTheHomeReadingTheDevice() {
        // Choreographer frames stay paused for the whole round trip.
        ShadowChoreographer.setPaused(true)
        val homeController = Robolectric.buildActivity(DeviceConnHomeActivityV2::class.java).setup()
        val home = homeController.get()
        waitFor("home data") { home.binding.kvvSoc.value == "76%" }
        home.findViewById<View>(net.talritor.bluetticloud.R.id.icon_grid).performClick()
        // The details screen is built from the intent the home started from the grid icon, before
        // any lifecycle step runs.
        val details = Robolectric.buildActivity(DevicePhaseInfoActivityV2::class.java, shadowOf(home).nextStartedActivity)
        // The forward steps run in this order: home paused, details set up through resume, then
        // home stopped.
        homeController.pause()
        details.setup()
        homeController.stop()
        // Back: the details close and the home comes to the front again.
        details.pause().stop().destroy()
        homeController.restart().resume()
        // "55%" can appear only if the home reads register 102 again after it resumes. That
        // register drives the SOC text, which showed "76%" before the round trip.
        standIn.device.setRegister(102, 55)
        waitFor("the home's next read") { home.binding.kvvSoc.value == "55%" }
    }

    @Test
    fun phasePagesShowTheGridVoltageOfPhaseOne() {
        // Block 1300: one grid phase (word 12), its voltage in tenths of a volt (word 14).
        standIn.device.setRegister(1312, 1); standIn.device.setRegister(1314, 2310)
        val intent = Intent(RuntimeEnvironment.getApplication(), DevicePhaseInfoActivity::class.java)
            .putExtra("data_type", PhaseDataType.GRID)
        val activity = Robolectric.buildActivity(DevicePhaseInfoActivity::class.java, intent).setup().get()
        waitFor("grid voltage shown") { activity.findText("231.0 V") != null }
    }
}
