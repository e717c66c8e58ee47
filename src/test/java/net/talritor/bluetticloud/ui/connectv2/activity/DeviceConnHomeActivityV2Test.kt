/*
 * Opens DeviceConnHomeActivityV2 against a V2DeviceStandIn for several models and checks the home
 * screen's live values, visible controls and navigation. Each test sets the model and registers it
 * needs and only then calls connect(). Choreographer frames are paused in setUp so the energy
 * lines' self-restarting animators do not run on their own.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.device.activity.DeviceSavingsAmountActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DeviceConnHomeActivityV2Test {
    /**
     * A new instance per test; connect() is left to each test so it can choose the model and
     * registers first.
     */
    private var standIn = V2DeviceStandIn()

    @Before
    fun setUp() {
        // The home's energy lines restart their animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun homeShowsTheLiveBlockAndItsDcSwitchWritesTheRegister() {
        standIn.connect()
        val activity = Robolectric.buildActivity(DeviceConnHomeActivityV2::class.java).setup().get()
        waitFor("home data") { activity.binding.kvvSoc.value == "76%" }
        // Without a bound device the title is model and serial.
        assertEquals("AC1802345000000002", activity.binding.titleBar.title)

        // The model's table offers both output switches.
        assertTrue(activity.binding.stvCtrlAc.isShown && activity.binding.stvCtrlDc.isShown)
        // The switch asks for the opposite of the state shown; 9 marks "not written yet".
        val wanted = if (activity.binding.stvCtrlDc.isSelected) 0 else 1
        // The wait passes only after the click and its confirmation write 0 or 1, so an old value
        // that already matched cannot end it early.
        standIn.device.setRegister(2012, 9)
        activity.binding.stvCtrlDc.endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        waitFor("register 2012 written") { standIn.device.register(2012) == wanted }
    }

    @Test
    fun theSubDeviceViewOfASystemWithSubDevicesOpensTheirGroups() {
        standIn.model("AP300").connect()
        val activity = Robolectric.buildActivity(DeviceConnHomeActivityV2::class.java).setup().get()
        waitFor("the sub-device view") { activity.binding.viewSubDevice.isShown }
        activity.binding.viewSubDevice.performClick()
        assertEquals(DeviceSubDevicesGroupActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun theSavedElectricityRowOfAPortableStationWithCarbonEmissionOpensTheSavedAmount() {
        // An AC70 (protocol 2004) of the owner: its feature table has the carbon emission.
        standIn.device.setRegister(16, 2004)
        standIn.model("AC70").connect()
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceConnHomeActivityV2::class.java)
            .putExtra("device_bean", DeviceBean(sn = "AC702345000000002", model = "AC70", isOwner = true))
        val activity = Robolectric.buildActivity(DeviceConnHomeActivityV2::class.java, intent).setup().get()
        waitFor("home data") { activity.binding.kvvSoc.value == "76%" }
        assertTrue(activity.binding.kvvSaveData.isShown)
        activity.binding.kvvSaveData.performClick()
        // The float extra totalPVProduction is expected as 67.8, the raw 678 of registers 154-155
        // in tenths of kWh.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceSavingsAmountActivityV2::class.java.name, started?.component?.className)
        // Block 100's PV charging energy (registers 154-155, in 0.1 kWh).
        assertEquals(67.8f, started.getFloatExtra("totalPVProduction", 0f))
    }
}
