/*
 * Walks each expert-level screen of a protocol-v2 device from the screen that starts it. Every
 * test connects a V2DeviceStandIn on protocol 2015, seeds any registers first and opens the
 * caller. It follows the started intents with next(), acts on a row or dialog, and then waits for
 * two things: the written value in the device's register and the screen showing it read back. Some
 * screens address slave 0 instead of slave 1, and some change expert or password flags on connMgr.
 * tearDown resets that shared state so each test starts from slave 1 with both flags off.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.connectv2.view.DeviceCTTestDialog
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSecurityPasswordInputDialog
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_common_ui.layout.SettingItemView
import net.talritor.lib_mqtt.utils.TotpUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Charge mode, grid current and power, expert, EMS, auto-test, certification and PV source screens of
 * protocol-v2 devices, each opened from its caller; the stand-in device keeps what is written and the
 * screen shows it read back.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceExpertScreensV2Test {
    /**
     * This is null until connect() runs, so tearDown has nothing to reset or stop for a test that
     * never connected.
     */
    private var standIn: V2DeviceStandIn? = null

    @After
    fun tearDown() {
        // Expert mode, the password flag and the slave address go back to false, false and 1
        // before the device stops. A later test then does not inherit what this one changed.
        standIn?.connMgr?.apply {
            advModeEnable = false
            settingsPasswordInput = false
            setModbusSlaveAddr(1)
        }
        standIn?.stop()
    }

    /** A device of protocol 2015 (register 16), with the given model and registers of slave 1. */
    private fun connect(model: String? = null, vararg registers: Pair<Int, Int>): V2DeviceStandIn {
        val s = V2DeviceStandIn()
        model?.let { s.model(it) }
        // Register 16 is set to 2015 in every test. The extra pairs are written after it, so a
        // pair for address 16 would replace the protocol. All of this happens before connect(), so
        // the first read sees these values.
        s.device.setRegister(16, 2015)
        registers.forEach { (addr, value) -> s.device.setRegister(addr, value) }
        standIn = s
        return s.connect()
    }

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** The screen that this one started, built from the intent it started it with. */
    private fun <T : Activity> Activity.next(cls: Class<T>): T {
        // nextStartedActivity takes the next intent this screen started. Checking its class before
        // building catches a row that opened the wrong screen.
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun Activity.kvv(id: Int) = findViewById<KeyValueVerticalView>(id)

    @Test
    fun dcdcChargeModeSelectedWrites15614AndTheModeScreenShowsIt() {
        val s = connect("SolarX 4K")
        val adv = open(DCDCSettingsAdvActivity::class.java)
        adv.findViewById<View>(R.id.kvv_chg_mode).performClick()
        val mode = adv.next(DCDCChgModeActivity::class.java)
        mode.kvv(R.id.kvv_chg_mode).performClick()
        val select = mode.next(DCDCChgModeSelectActivity::class.java)
        select.clickText(select.getString(R.string.device_pv_charging))
        select.findViewById<View>(R.id.btn_complete).performClick()
        // The mode sits in the high byte.
        waitFor("register 15614") { s.device.register(15614) == 0x0200 }
        waitFor("select screen closed") { select.isFinishing }
        waitFor("mode shown") { mode.kvv(R.id.kvv_chg_mode).value == mode.getString(R.string.device_pv_charging) }
    }

    @Test
    fun chargerGeneratorDetectionWrites15625() {
        val s = connect("CHARGER 2")
        val adv = open(DCDCSettingsAdvActivity::class.java)
        adv.findViewById<View>(R.id.item_gen_settings).performClick()
        val gen = adv.next(ChargerGenSettingsActivity::class.java)
        val detection = gen.findViewById<SettingItemView>(R.id.item_close_detection)
        // Here the whole row is clicked, not its endImageView as in the other switch rows.
        detection.performClick()
        waitFor("register 15625") { s.device.register(15625) == 1 }
        waitFor("detection shown on") { detection.isSelected }
    }

    @Test
    fun customChargingModeSwitchWrites2020() {
        // Nothing opens this screen: it runs on the polling of the home screen (blocks 100 and 2000).
        val s = connect()
        // The polling scene and timer are set up before the screen opens, since this screen only
        // gets data from that polling.
        s.connMgr.timerScene = TimerScene.DEFAULT
        s.connMgr.startTimer()
        val switch = open(DeviceSettingsCustomChargingModeActivity::class.java).findViewById<TextViewSwitch>(R.id.switch_view)
        // The listener is called directly with 1, the on position, as the later switchStatus == 1
        // check shows. The device must then hold 4 in register 2020.
        switch.onViewClickListener!!.onClick(1)
        waitFor("register 2020") { s.device.register(2020) == 4 }
        waitFor("switch shown on") { switch.switchStatus == 1 }
    }

    @Test
    fun gridInput2CurrentWrites2272AfterTheServiceCode() {
        val s = connect("AP300")
        val adv = open(DeviceAdvSettingsPortablePowerActivity::class.java)
        adv.binding.kvvGridMaxInputCurrent2.performClick()
        val screen = adv.next(DeviceSettingsGridCurrentInput2Activity::class.java)
        // Clicks wait until the loading dialog for block 2200 is gone, so they never act on a
        // screen that is still loading.
        waitFor("advanced settings block 2200") { !screen.loadingDialog.isShowing }

        // The steps follow the dialogs in the order they appear. The switch opens a confirmation,
        // and its positive button opens the password dialog. The password is built by
        // TotpUtils.generateHotp from the model joined to the serial, together with the serial.
        // After login, 12A is picked and then Confirm.
        screen.binding.itemAdv.endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DeviceSecurityPasswordInputDialog
        val c = s.connMgr
        dialog.binding.edtPassword.setText(TotpUtils.generateHotp("${c.deviceModel}${c.deviceSn}", c.deviceSn))
        dialog.binding.btnLogin.performClick()
        screen.clickText(screen.getString(R.string.current_12a))
        screen.clickText(screen.getString(R.string.confirm))

        // 12A is stored as 12 in register 2272. After the current screen finishes, the advanced
        // screen shows "12A".
        waitFor("register 2272") { s.device.register(2272) == 12 }
        waitFor("screen closed") { screen.isFinishing }
        waitFor("current shown") { adv.binding.kvvGridMaxInputCurrent2.value == "12A" }
    }

    @Test
    fun gridPowerShowsL1OfBlock40000AndItsSwitchWrites40001() {
        // Register 40002 holds 150 before connect(), so the L1 row's range layout must show
        // progress 150.
        val s = connect("EP13K", 40002 to 150)
        val adv = open(DeviceAdvSettingsHomeStorageActivity::class.java)
        adv.binding.itemPowerRegulation.performClick()
        val screen = adv.next(DeviceSettingsGridPowerActivity::class.java)
        val rows = screen.findViewById<RecyclerView>(R.id.rv_power_phase)
        waitFor("L1 power") {
            // findViewHolderForAdapterPosition returns null until the row is laid out, and the
            // safe calls keep the wait false until then.
            rows.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<DeviceSettingRangeValueLayout>(R.id.view_range_value)?.progress == 150
        }
        val switch = screen.findViewById<TextViewSwitch>(R.id.switch_view)
        switch.onViewClickListener!!.onClick(1)
        waitFor("register 40001") { s.device.register(40001) == 1 }
        waitFor("switch shown on") { switch.switchStatus == 1 }
    }

    @Test
    fun microInverterExpertInverterSwitchWrites2010() {
        val s = connect("D100S")
        val hub = open(DeviceConnSettingsProtocolV2ActivityUI2::class.java)
        hub.binding.itemSettingsExpertMode.performClick()
        val inverter = hub.next(MicroInvExpertModeSettingsActivity::class.java)
            .findViewById<SettingItemView>(R.id.item_inverter_ctrl)
        inverter.endImageView.performClick()
        // Register 2010 is read at whatever slave address connMgr uses at that moment, not at
        // slave 1. tearDown later resets that address to 1.
        waitFor("register 2010") { s.device.register(2010, s.connMgr.modbusSlaveAddr) == 1 }
        waitFor("inverter shown on") { inverter.isSelected }
    }

    @Test
    fun emsControlModeCloudWrites2241() {
        val s = connect()
        val expert = open(DeviceSettingsExpertModeActivity::class.java)
        expert.binding.kvvCtrlMode.performClick()
        val screen = expert.next(DeviceEmsCtrlModeActivity::class.java)
        screen.kvv(R.id.kvv_ctrl_mode).performClick()
        screen.clickText(screen.getString(R.string.device_ems_ctrl_mode_cloud))
        // The cloud control mode is stored as 3 in register 2241.
        waitFor("register 2241") { s.device.register(2241) == 3 }
        waitFor("cloud shown") { screen.kvv(R.id.kvv_ctrl_mode).value == screen.getString(R.string.device_ems_ctrl_mode_cloud) }
    }

    @Test
    fun autoTestStartsWith40001AndShowsTheTripValues() {
        val s = connect()
        val cert = open(DeviceCertSettingsActivity::class.java)
        cert.binding.itemAutoTest.performClick()
        val screen = cert.next(DeviceSettingsAutoTestActivity::class.java)
        val start = screen.findViewById<View>(R.id.btn_start_test)
        start.performClick()
        // Start stores 4 in register 40001. The results are written only after that, as the device
        // would report them once the run is under way.
        waitFor("register 40001") { s.device.register(40001) == 4 }
        // The device's run: UV1 at 207.0 V tripped at 205.0 V, and all items done (bits 0-8 of 40005).
        s.device.setRegister(40006, 2070)
        s.device.setRegister(40022, 2050)
        s.device.setRegister(40005, 0x01FF)
        waitFor("test complete") { start.isEnabled }
        assertEquals("207.0V -> 205.0V", screen.kvv(R.id.grid_uv1_val).value)
    }

    @Test
    fun ctSelfTestDialogShowsBothResultsAndItsOkClearsThem() {
        // Off-grid multi-inverter mode (bit 2 of 2232) on an EBOX system: the two-row dialog.
        val s = connect(null, 2232 to 0x0004)
        // The system scene is set after connecting but before the expert screen opens, so the
        // screen starts with EBOX.
        s.connMgr.sysScene = DeviceSysScene.EBOX
        val expert = open(DeviceSettingsExpertModeActivity::class.java)
        waitFor("off-grid parallel shown on") { expert.binding.itemParallelGridOffCtrl.isSelected }
        expert.binding.itemCtSelfTest.performClick()
        // The first dialog is only a confirmation. Its positive button is what brings up
        // DeviceCTTestDialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DeviceCTTestDialog
        // Started on the next home data (working status 3, register 161).
        waitFor("register 2231") { s.device.register(2231) == 1 }
        // The device's results (high bytes), both tests ended (low bytes): 8 = passed.
        s.device.setRegister(2231, 0x0800)
        s.device.setRegister(2245, 0x0800)
        val ok = dialog.findViewById<View>(R.id.btn_ok)
        waitFor("both results") { ok.visibility == View.VISIBLE }
        assertEquals(
            ConnConstantsV2.getCTTestResultText(expert, 8),
            dialog.findViewById<TextView>(R.id.tv_ct_test_status_2).text.toString()
        )
        ok.performClick()
        // OK must write 0 to both result registers.
        waitFor("registers 2231 and 2245 cleared") { s.device.register(2231) == 0 && s.device.register(2245) == 0 }
    }

    @Test
    fun ctSelfTestCancelledInItsConfirmationIsNotStarted() {
        val s = connect()
        val expert = open(DeviceSettingsExpertModeActivity::class.java)
        expert.binding.itemCtSelfTest.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_negative).performClick()
        // Home data keeps coming (working status 3, register 161), but the user said no.
        var homeData = 0
        // Each ACTION_APP_HOME_DATA broadcast adds one to the count. Two reads give the screen two
        // chances to start the test, and register 2231 must still be 0 after them.
        s.observe<Any>("ACTION_APP_HOME_DATA") { homeData++ }
        waitFor("two home data reads") { homeData >= 2 }
        assertEquals(0, s.device.register(2231))
    }

    @Test
    fun certFixedPowerFactorModeWritesBitFourOf2408() {
        val s = connect()
        val cert = open(DeviceCertSettingsActivity::class.java)
        cert.binding.itemFixPowerFactor.performClick()
        val mode = cert.next(DeviceCertSettingsSubActivity::class.java).binding.itemFixedPfMode
        mode.endImageView.performClick()
        // In Kotlin the infix shl binds tighter than ==, so this checks register 2408 == 16: bit 4
        // set and every other bit clear.
        waitFor("register 2408") { s.device.register(2408) == 1 shl 4 }
        waitFor("mode shown on") { mode.endImageView.isSelected }
    }

    @Test
    fun pvInputSourceOfPhaseOtherWrites2060AtTheIoTAddress() {
        val s = connect("AP300")
        // The screen talks to address 0; there PV1's advanced function is listed (2084 = 2, off).
        s.device.setRegister(2084, 2, 0)
        val adv = open(DeviceAdvSettingsPortablePowerActivity::class.java)
        adv.binding.itemDcInputSource.performClick()
        val rows = adv.next(DeviceSettingsDCInputSourceOfPhaseActivity::class.java).findViewById<RecyclerView>(R.id.rv_pv_phase)
        // other() looks the view up again on every call, because the row may not exist yet or may
        // be rebound between checks.
        fun other() = rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.kvv_other)
        waitFor("PV1 row") { other() != null }
        other()!!.performClick()
        // Choosing "other" for PV1 stores 3 in register 2060 at address 0.
        waitFor("register 2060") { s.device.register(2060, 0) == 3 }
        waitFor("other shown") { other()?.isSelected == true }
    }
}
