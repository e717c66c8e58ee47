/*
 * Runs the settings hub of protocol-v2 devices under Robolectric. Each test builds a
 * V2DeviceStandIn of one model and puts its protocol in register 16. It then connects, opens the
 * hub and waits for isDataInitialized before it touches any row. After each click there are two
 * waits: one until the device's register holds the written value, and one until the hub shows the
 * value it read back. A write that never reaches the device fails, and so does a screen that never
 * refreshes. LoginStandIn starts once for the class, and each test begins with a saved login and a
 * reset.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.activity.DeviceDisasterWarningActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsECOActivity
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.login.LoginStandIn
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.saveLogin
import net.talritor.bluetticloud.ui.main.startedActivities
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The settings hub of protocol-v2 devices against the stand-in device, which keeps what is written. */
@RunWith(RobolectricTestRunner::class)
class DeviceConnSettingsProtocolV2ActivityUI2Test {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = LoginStandIn.start()
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Only open() sets this, so it is null in a test that fails before opening. tearDown then
     * stops nothing, and register() throws through its !!.
     */
    private var standIn: V2DeviceStandIn? = null

    @Before
    fun setUp() {
        saveLogin()
        LoginStandIn.reset(settleTaps = true)
    }

    @After
    fun tearDown() {
        standIn?.stop()
    }

    /** The hub as the v2 home opens it, for a device of [model] on [protocol] (register 16). */
    private fun open(model: String, protocol: Int, bean: DeviceBean? = null): DeviceConnSettingsProtocolV2ActivityUI2 {
        // The protocol goes into register 16 before connect(), so the hub's very first read
        // already sees it.
        standIn = V2DeviceStandIn().model(model).apply { device.setRegister(16, protocol) }.connect()
        // The bean is null unless a test passes one. The hub gets it under "device_bean", the same
        // key the EL300 test later reads from the intent of the disaster warning screen.
        val intent = Intent(app, DeviceConnSettingsProtocolV2ActivityUI2::class.java).putExtra("device_bean", bean)
        val activity = Robolectric.buildActivity(DeviceConnSettingsProtocolV2ActivityUI2::class.java, intent).setup().get()
        // Every click comes after this wait. Clicking earlier would act on a hub that has not yet
        // read its base settings.
        waitFor("the base settings read") { activity.isDataInitialized }
        return activity
    }

    private fun register(addr: Int) = standIn!!.device.register(addr)

    @Test
    fun ledChargingModeAndSoundOfAnAc180ReachTheirRegistersAndShowTheValuesReadBack() {
        // On an AC180 with protocol 2001, "fully bright" must store 2 in register 2007. Turbo must
        // store 2 in 2020, and the sound switch on must store 1 in 2066.
        val activity = open("AC180", 2001)
        val led = activity.getString(R.string.device_led_fully_bright)
        activity.binding.itemLedControl.performClick()
        activity.clickText(led)
        waitFor("register 2007") { register(2007) == 2 }
        waitFor("the LED mode shown") { activity.binding.itemLedControl.endText.toString() == led }

        Thread.sleep(600)
        val turbo = activity.getString(R.string.device_charging_mode_turbo)
        activity.binding.kvvChargingMode.performClick()
        activity.clickText(turbo)
        waitFor("register 2020") { register(2020) == 2 }
        waitFor("the charging mode shown") { activity.binding.kvvChargingMode.value.toString() == turbo }

        // Checking visibility first makes a hidden sound row fail here, rather than as a timeout
        // in the wait for register 2066.
        assertEquals(View.VISIBLE, activity.binding.itemAlarmSound.visibility)
        activity.binding.itemAlarmSound.endImageView.performClick()
        waitFor("register 2066") { register(2066) == 1 }
        waitFor("the sound switch shown on") { activity.binding.itemAlarmSound.isSelected }
    }

    @Test
    fun ecoRowOpensTheEcoScreenWhoseDcAndAcSwitchesReachTheirRegisters() {
        val hub = open("AC180", 2001)
        assertEquals(View.VISIBLE, hub.binding.itemEco.visibility)
        hub.binding.itemEco.performClick()
        // single fails unless exactly one started intent targets the ECO screen. Building the ECO
        // screen from that intent hands it the extras the hub put in.
        val intent = startedActivities().single { it.component?.className == DeviceSettingsECOActivity::class.java.name }
        val eco = Robolectric.buildActivity(DeviceSettingsECOActivity::class.java, intent).setup().get()

        val dc = eco.findViewById<SettingItemView>(R.id.item_dc_eco_ctrl)
        dc.endImageView.performClick()
        waitFor("register 2014") { register(2014) == 1 }
        waitFor("DC ECO shown on") { dc.isSelected }
        val ac = eco.findViewById<SettingItemView>(R.id.item_ac_eco_ctrl)
        ac.endImageView.performClick()
        waitFor("register 2017") { register(2017) == 1 }
        waitFor("AC ECO shown on") { ac.isSelected }
    }

    @Test
    fun powerLiftingAndScreenTimeOfAPr200v2ReachTheirRegistersAndShowTheValuesReadBack() {
        // On a PR200V2 with protocol 2007, power lifting on must store 1 in register 2021, and a
        // one-minute screen time must store 3 in 2067.
        val activity = open("PR200V2", 2007)
        assertEquals(View.VISIBLE, activity.binding.itemPowerLifting.visibility)
        activity.binding.itemPowerLifting.endImageView.performClick()
        waitFor("register 2021") { register(2021) == 1 }
        waitFor("power lifting shown on") { activity.binding.itemPowerLifting.isSelected }

        val oneMinute = activity.getString(R.string.screen_time_1min)
        activity.binding.kvvScreenTime.performClick()
        activity.clickText(oneMinute)
        waitFor("register 2067") { register(2067) == 3 }
        waitFor("the screen time shown") { activity.binding.kvvScreenTime.value.toString() == oneMinute }
    }

    @Test
    fun childLockDisasterWarningAndUpgradeRowsOfAnEl300OpenTheirScreens() {
        val bean = DeviceBean(id = "dev-2", sn = "2345000000002", name = "Van", model = "EL300", isOwner = true)
        // Register 2072, bits 5-4: child lock on.
        val activity = open("EL300", 2010, bean).also { standIn!!.device.setRegister(2072, 0x10) }
        val enabled = activity.getString(R.string.device_status_enabled)
        waitFor("child lock shown on") { activity.binding.kvvChildLock.value.toString() == enabled }
        assertEquals(View.VISIBLE, activity.binding.kvvChildLock.visibility)

        activity.binding.kvvChildLock.performClick()
        Thread.sleep(600)
        assertEquals(View.VISIBLE, activity.binding.kvvDisasterWarning.visibility)
        activity.binding.kvvDisasterWarning.performClick()
        Thread.sleep(600)
        assertEquals(activity.getString(R.string.device_upgrade), activity.binding.itemUpgrade.startText.toString())
        activity.binding.itemUpgrade.performClick()

        // associateBy keys the started intents by class name. If one screen were started twice,
        // only its last intent would be kept.
        val started = startedActivities().associateBy { it.component?.className }
        assertTrue(DeviceSettingsChildLockActivity::class.java.name in started)
        assertEquals("2345000000002", started[DeviceDisasterWarningActivity::class.java.name]
            ?.getParcelableExtra<DeviceBean>("device_bean")?.sn)
        // The extra defaults to false here, so an upgrade intent without isAllowUpgrade fails the
        // test. The !! fails if the upgrade screen was never started.
        assertTrue(started[DeviceUpgradeActivityV2::class.java.name]!!.getBooleanExtra("isAllowUpgrade", false))
    }

    @Test
    fun anAc180HubOffersNoneOfTheRowsItsCodeTurnsOnForOtherFamilies() {
        // isShown is false when the view or any ancestor is not visible. Each listed row therefore
        // fails whether it is itself visible or sits inside a visible group. The entry name of the
        // row's id becomes the failure message.
        val hub = open("AC180", 2001).binding
        listOf(
            hub.itemCtrlAc, hub.kvvSocRetention, hub.kvvRecharged, hub.kvvMaintenance, hub.kvvSmartSwitch,
            hub.kvvIndicatorBrightness, hub.itemTimerSwitch, hub.itemDelaySwitch, hub.itemBatteryThreshold
        ).forEach { assertFalse(app.resources.getResourceEntryName(it.id), it.isShown) }
    }
}
