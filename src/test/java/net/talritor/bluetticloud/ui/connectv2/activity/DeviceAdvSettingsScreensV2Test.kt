/*
 * Drives the advanced-settings activities of several device models through Robolectric against a
 * connected V2DeviceStandIn, and checks both directions. In one, a UI action writes an expected
 * register value; in the other, a register value read back changes the view. Each test first calls
 * device(), which sets the model and the protocol-version register 16 before connecting and keeps
 * the instance in standIn for tearDown. Screens are started with open(), sometimes with a
 * device_bean extra. Results are checked through waitFor on registers or view state, or through
 * the intent the activity started next.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleSwitchActivity
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The advanced-settings screens that the settings hub's "advanced" row opens per device category. */
@RunWith(RobolectricTestRunner::class)
class DeviceAdvSettingsScreensV2Test {
    /**
     * Nullable and filled only by device(), so tearDown still runs when a test fails before
     * anything was connected.
     */
    private var standIn: V2DeviceStandIn? = null

    @After
    fun tearDown() {
        // Clears settingsPasswordInput on the connection manager before stopping; with standIn
        // null, both safe calls do nothing.
        standIn?.connMgr?.settingsPasswordInput = false
        standIn?.stop()
    }

    /** Connects a device of this model and protocol version (register 16). */
    private fun device(model: String, protocolVer: Int) =
        V2DeviceStandIn().model(model).apply { device.setRegister(16, protocolVer) }.connect().also { standIn = it }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and
     * findViewById works at once. The default intent has no extras; screens that need a
     * device_bean are given an explicit intent.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Presses the positive button of the newest dialog; getLatestDialog returns null if no dialog
     * was shown, so the call then fails instead of passing silently.
     */
    private fun confirmDialog() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

    @Test
    fun homeStorageGridEnhancementWrites2225AndShowsItOn() {
        val dev = device("EP13K", 2001)
        dev.connMgr.startTimer() // the settings hub polls while its screens are open
        val item = open(DeviceAdvSettingsHomeStorageActivity::class.java)
            .findViewById<SettingItemView>(R.id.item_grid_self_adaption_enable)
        // The first wait checks that the click wrote 1 to 2225. The second checks that a later
        // read of that register marks the end image selected.
        item.endImageView.performClick()
        waitFor("register 2225") { dev.device.register(2225) == 1 }
        waitFor("the switch read back on") { item.endImageView.isSelected }
    }

    @Test
    fun microInverterDischargePowerWrites2505AndReadsBlock2500() {
        val dev = device("D100S", 2007)
        dev.connMgr.startTimer()
        val intent = Intent(RuntimeEnvironment.getApplication(), MicroInvAdvSettingsActivity::class.java)
            .putExtra("device_bean", DeviceBean(sn = "D100S2345000000003", model = "D100S", sceneType = 1))
        // The device_bean extra repeats the model D100S given to device().
        val kvv = open(MicroInvAdvSettingsActivity::class.java, intent)
            .findViewById<KeyValueVerticalView>(R.id.kvv_battery_discharge_power)
        // performClick also works on a view that is not visible, so this assert guards the rest of
        // the test against a row that this model should not show.
        assertEquals(View.VISIBLE, kvv.visibility)
        kvv.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The raw 300 typed here is expected unchanged in register 2505, and the row then shows it
        // with a W suffix, "300W".
        dialog.findViewById<EditText>(R.id.edt_value).setText("300")
        dialog.findViewById<View>(R.id.btn_set).performClick()
        waitFor("register 2505") { dev.device.register(2505) == 300 }
        waitFor("discharge power read back") { kvv.value == "300W" }
    }

    @Test
    fun panelShowsSwitchRecoveryOf16413AndFactoryResetWrites16404() {
        val dev = device("Epanel", 2013)
        // 16413 is set before the screen opens, so the first read of block 16400 already finds
        // switch recovery at 1 and the row shows the enabled string.
        dev.device.setRegister(16413, 1)
        val activity = open(PanelSettingsAdvActivity::class.java)
        val recovery = activity.findViewById<KeyValueVerticalView>(R.id.kvv_sys_switch_recovery)
        waitFor("panel block 16400") { recovery.value == activity.getString(R.string.device_status_enabled) }

        activity.findViewById<View>(R.id.btn_factory_reset).performClick()
        // Factory reset asks for confirmation first; the test expects 16404 to become 1 only after
        // the positive button.
        confirmDialog()
        waitFor("register 16404") { dev.device.register(16404) == 1 }

        recovery.performClick()
        // nextStartedActivity returns and removes the newest started intent; oldValue 1 is the
        // recovery state seeded in 16413.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceSettingsSingleSwitchActivity::class.java.name, next.component?.className)
        assertEquals(1, next.getIntExtra("oldValue", -1))
    }

    @Test
    fun dcHubSettingsPollTheHubAndOpenTheUpgrade() {
        val dev = device("HD1", 2010)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceDcHubSettingsActivity::class.java)
            .putExtra("device_bean", DeviceBean(sn = "HD12345000000004", model = "HD1", isOwner = true))
        val activity = open(DeviceDcHubSettingsActivity::class.java, intent)
        // The timer scene is checked right after opening, without waiting, so opening the DC hub
        // settings must set DC_HUB at once.
        assertEquals(TimerScene.DC_HUB, dev.connMgr.timerScene)
        activity.findViewById<View>(R.id.item_upgrade).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceUpgradeActivityV2::class.java.name, next.component?.className)
        // isOwner true in the device_bean goes with isAllowUpgrade true on the upgrade intent.
        assertEquals(true, next.getBooleanExtra("isAllowUpgrade", false))
    }

    @Test
    fun dcHubAdvancedWritesTheVoltagePlatformTo15750AndOpensTheRecoverySwitch() {
        val dev = device("HD1", 2010)
        // Register 15750: high byte the voltage platform (1 = 12 V), bit 2 switch recovery on.
        dev.device.setRegister(15750, 0x0104)
        val activity = open(DeviceDcHubSettingsAdvActivity::class.java)
        val platform = activity.findViewById<KeyValueVerticalView>(R.id.kvv_voltage_platform)
        // 0x0104 has high byte 1, so the platform row must read "12V"; the low byte 0x04 is bit 2,
        // the recovery flag checked further down.
        waitFor("DC hub block 15750") { platform.value == "12V" }

        // Choosing 24V brings up a popup window rather than a dialog, so its confirm button is
        // found through the application's latest popup window; a password dialog follows.
        platform.performClick()
        activity.clickText("24V")
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            .findViewById<View>(R.id.btn_positive).performClick()
        val password = ShadowDialog.getLatestDialog() as DeviceSecurityPasswordInputDialog
        password.binding.edtPassword.setText("88888888")
        password.binding.btnLogin.performClick()
        // The expected 2 shl 8 = 512 puts 2 in the high byte and leaves the low byte at 0, so the
        // recovery bit of the seeded 0x0104 is gone after this write.
        waitFor("register 15750") { dev.device.register(15750) == 2 shl 8 }
        waitFor("24 V read back") { platform.value == "24V" }
        // Setting 0x0104 again restores the recovery bit, so the item reads back selected and the
        // switch screen later gets oldValue 1.
        dev.device.setRegister(15750, 0x0104)
        waitFor("recovery read back") { activity.findViewById<View>(R.id.item_power_auto_ctrl).isSelected }

        // Clicking the switch image writes nothing here; it opens
        // DeviceSettingsSingleSwitchActivity with paramType system_switch_recovery.
        activity.findViewById<SettingItemView>(R.id.item_power_auto_ctrl).endImageView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceSettingsSingleSwitchActivity::class.java.name, next.component?.className)
        assertEquals("system_switch_recovery", next.getStringExtra("paramType"))
        assertEquals(1, next.getIntExtra("oldValue", -1))
    }

    @Test
    fun dcdcAdvancedOfAChargerWritesPriorityChargingTo15625AndReadsItBack() {
        // Chargers open the DC-DC advanced screen, which reads block 15600 as DC-DC settings.
        val dev = device("CHARGER 2", 2015)
        val activity = open(DCDCSettingsAdvActivity::class.java)
        val priority = activity.findViewById<KeyValueVerticalView>(R.id.kvv_priority_chg)
        priority.performClick()
        activity.clickText(activity.getString(R.string.device_priority_charging_option2))
        // The second priority option is expected as bit 5 alone: 1 shl 5 = 32, all other bits of
        // 15625 clear.
        waitFor("register 15625") { dev.device.register(15625) == 1 shl 5 }
        waitFor("priority read back") { priority.value == activity.getString(R.string.device_priority_charging_option2) }
    }

    @Test
    fun chargerAdvancedSelfAdaptionWritesBitSevenOf15600() {
        val dev = device("CHARGER 1", 2009)
        val activity = open(ChargerSettingsAdvActivity::class.java)
        // Checked without waiting, so opening the screen must set the CHARGER_INFO scene at once.
        assertEquals(TimerScene.CHARGER_INFO, dev.connMgr.timerScene)
        activity.findViewById<SettingItemView>(R.id.item_self_adaption_mode).endImageView.performClick()
        // Switching self-adaption on sets bit 7 only, so 15600 must hold 1 shl 7 = 128.
        waitFor("register 15600") { dev.device.register(15600) == 1 shl 7 }
    }

    @Test
    fun portableAdvancedSettingsOfAnAc180ShowNeitherTheAt1BlockNorTheRvRows() {
        // The returned instance is not kept in a local, but device() has already stored it in
        // standIn for tearDown.
        device("AC180", 2001)
        val screen = open(DeviceAdvSettingsPortablePowerActivity::class.java)
        // isShown is false when the view or any ancestor is not visible, so hiding a parent layout
        // also satisfies these checks.
        assertFalse(screen.findViewById<View>(R.id.layout_at1_settings).isShown)
        assertFalse(screen.findViewById<View>(R.id.kvv_scene_set).isShown)
    }
}
