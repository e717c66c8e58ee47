/*
 * Opens settings screens of two kinds of device: some tests connect a ConnectedStandIn through
 * connect, and the rest create a V2DeviceStandIn, each kept in its own field so tearDown stops
 * whichever was made. A screen reached by a tap is opened with openStarted, which rebuilds it from
 * the intent the app started, so a test can walk from a hub to a detail screen. Each test acts on
 * a view through a tap, a confirmed dialog or a callback invoked directly. It then waits until the
 * register it expects holds the new value.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import net.talritor.bluetticloud.ui.connect.view.DeviceSoCSeekBar
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.bluetticloud.widget.edittext.CommonEditTextLayout
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The working-mode, SOC, time-table, ECO, single-value and extreme-weather screens against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private var link: ConnectedStandIn? = null
    /**
     * Each test sets exactly one of link and v2; the other stays null for tearDown to skip.
     */
    private var v2: V2DeviceStandIn? = null

    @After
    fun tearDown() {
        link?.stop()
        v2?.stop()
    }

    private fun connect(setUp: ConnectedStandIn.() -> Unit = {}) = ConnectedStandIn().apply(setUp).connect().also { link = it }

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Opens the screen that the last tap started, with the intent the app gave it. */
    private fun openStarted(): Activity {
        // Reading the started intent removes it from Robolectric's queue, so each call opens the
        // next screen started.
        val intent = shadowOf(app).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /**
     * Every test polls through V2DeviceStandIn.waitFor with a 30 second limit, whichever kind of
     * device it connected.
     */
    private fun waitFor(what: String, condition: () -> Boolean) = V2DeviceStandIn.waitFor(what, 30_000, condition)

    @Test
    fun workingModeGridChargingAndSocLimitsReachTheirRegisters() {
        val device = connect().device
        val workingMode = open(DeviceSettingsWorkingModeActivity::class.java)
        val grid = workingMode.findViewById<SettingItemView>(R.id.item_ctrl_grid)
        // Waiting for the on state first makes the off state checked below a change shown after
        // the write.
        waitFor("grid charging shown on (3011 = 1)") { grid.isSelected }
        grid.endImageView.performClick()
        waitFor("register 3011 written") { device.register(3011) == 0 }
        waitFor("grid charging shown off") { !grid.isSelected }

        workingMode.findViewById<View>(R.id.kvv_soc_setting).performClick()
        val soc = openStarted() as DeviceSettingsSOCActivity
        val value = soc.findViewById<TextView>(R.id.tv_soc_value)
        waitFor("SOC limits 3015/3016 shown") { value.text.toString() == "10% - 90%" }
        // The seek bar's callback is called with 20 and 80 directly, as if a drag had ended there,
        // without any touch events.
        soc.findViewById<DeviceSoCSeekBar>(R.id.seek_bar_soc).getSlipCallBack()!!.slipFinish(20, 80)
        waitFor("registers 3015/3016 written") { device.register(3015) == 20 && device.register(3016) == 80 }
    }

    @Test
    fun timeTableShowsThePeriodAndDeleteAllClearsTheSixPeriods() {
        // Period 1: charge (flag 1), 08:00-12:00.
        val device = connect {
            device.setRegister(3039, 1); device.setRegister(3040, 0x0800); device.setRegister(3041, 0x0C00)
        }.device
        val workingMode = open(DeviceSettingsWorkingModeActivity::class.java)
        workingMode.findViewById<View>(R.id.item_time_setting).performClick()
        val table = openStarted() as DeviceTimeSettingActivityV2
        waitFor("period shown") { table.findText("08:00-12:00") != null }

        table.findViewById<HeadTopView>(R.id.title_bar).rightView.performClick()
        table.findViewById<View>(R.id.btn_delete_all).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Six periods of three registers each start at 3039, so the flags sit at 3039, 3042, 3045,
        // 3048, 3051 and 3054, and period 1's start time at 3040 must drop to 0.
        waitFor("the six periods cleared (flag 2, no times)") {
            (0 until 6).all { device.register(3039 + it * 3) == 2 } && device.register(3040) == 0
        }
    }

    @Test
    fun legacyTimeTableStandbyButtonWritesStandby() {
        // Period 1: discharge (flag 2), 08:00-12:00.
        val device = connect {
            device.setRegister(3039, 2); device.setRegister(3040, 0x0800); device.setRegister(3041, 0x0C00)
        }.device
        val table = open(DeviceTimeSettingActivity::class.java)
        waitFor("period shown") { table.findText("08:00-12:00") != null }
        table.findViewById<View>(R.id.tv_standby).performClick()
        // The standby button replaces period 1's discharge flag 2 with 3.
        waitFor("register 3039 written with standby (3)") { device.register(3039) == 3 }
    }

    @Test
    fun ecoScreenFromTheSettingsHubWritesTheAcEcoSwitch() {
        // An AC500 on protocol 1021: AC ECO, and the settable block long enough to hold it (3067).
        val device = connect {
            // Registers 10 to 15 take the six words in list order.
            listOf(0x4143, 0x3530, 0x3000, 0, 0, 0).forEachIndexed { i, word -> device.setRegister(10 + i, word) }
            device.setRegister(16, 1021)
        }.device
        val hub = open(DeviceConnSettingsProtocolV1ActivityUI2::class.java)
        // isDataInitialized is polled so the ECO row's visibility is checked only after the block
        // was read.
        waitFor("the settable block read") { hub.isDataInitialized }
        assertEquals(View.VISIBLE, hub.binding.itemEco.visibility)
        // The same 600 ms real-time pause as before the download tap in DeviceDetailScreensTest.
        Thread.sleep(600)
        hub.binding.itemEco.performClick()
        val eco = openStarted() as DeviceSettingsECOActivity
        val acEco = eco.findViewById<SettingItemView>(R.id.item_ac_eco_ctrl)
        assertEquals(View.VISIBLE, eco.findViewById<View>(R.id.ll_ac_eco).visibility)
        acEco.endImageView.performClick()
        waitFor("register 3067 written") { device.register(3067) == 1 }
        waitFor("AC ECO shown on") { acEco.isSelected }
    }

    @Test
    fun singleSwitchScreenWritesItsRegister() {
        val standIn = V2DeviceStandIn().also { v2 = it }
        // The register is set before connect, so the device starts at 1 and the wait for 0 shows a
        // change.
        standIn.device.setRegister(2226, 1)
        standIn.connect()
        // As DeviceSettingsSingleSwitchActivity.start(context, "system_switch_recovery", oldValue = 1) opens it.
        val intent = Intent(app, DeviceSettingsSingleSwitchActivity::class.java)
            .putExtra("paramType", "system_switch_recovery").putExtra("oldValue", 1)
        val screen = open(DeviceSettingsSingleSwitchActivity::class.java, intent)
        // The switch's listener is called with 2 directly instead of tapping a view, and the test
        // expects that to write 0.
        screen.findViewById<TextViewSwitch>(R.id.switch_view).onViewClickListener!!.onClick(2)
        waitFor("register 2226 written") { standIn.device.register(2226) == 0 }
    }

    @Test
    fun extremeWeatherWarningSwitchWritesItsRegisterAndShowsTheStateReadBack() {
        val standIn = V2DeviceStandIn().connect().also { v2 = it }
        val screen = open(DeviceDisasterWarningActivity::class.java)
        val status = screen.findViewById<TextView>(R.id.tv_switch_status)
        // The disabled text is waited for first, so the enabled text checked later follows the
        // write.
        waitFor("state read (12163)") { status.text.toString() == screen.getString(R.string.device_status_disabled) }
        screen.findViewById<View>(R.id.btn_switch).performClick()
        waitFor("register 12163 written") { standIn.device.register(12163) == 1 }
        waitFor("shown enabled") { status.text.toString() == screen.getString(R.string.device_status_enabled) }
    }

    @Test
    fun singleRangeScreenWritesTheTypedValueToItsRegister() {
        val standIn = V2DeviceStandIn().connect().also { v2 = it }
        // As the V2 settings hub's pre-set consumption power row opens it (DeviceSettingsSingleRangeActivity.start).
        val intent = Intent(app, DeviceSettingsSingleRangeActivity::class.java)
            .putExtra("title", "Preset power").putExtra("paramType", "pre_power").putExtra("oldValue", 0)
        val screen = open(DeviceSettingsSingleRangeActivity::class.java, intent)
        // Tapping the value opens an input dialog; the typed 500 is sent by its set button.
        screen.findViewById<View>(R.id.tv_value).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.edt_value).setText("500")
        dialog.findViewById<View>(R.id.btn_set).performClick()
        // 0x0814 is register 2068 in decimal.
        waitFor("register 0x0814 written") { standIn.device.register(0x0814) == 500 }
    }

    @Test
    fun advancedSocScreenWritesTheSocHoldingLimits() {
        val standIn = V2DeviceStandIn().connect().also { v2 = it }
        val screen = open(DeviceSettingsSOCAdvActivity::class.java)
        // The callback's two values go to separate registers, the lower one to 2075 and the upper
        // one to 2083.
        screen.findViewById<DeviceSoCSeekBar>(R.id.seek_bar_soc).getSlipCallBack()!!.slipFinish(25, 85)
        waitFor("registers 2075/2083 written") { standIn.device.register(2075) == 25 && standIn.device.register(2083) == 85 }
    }

    @Test
    fun networkSetUpFromTheSettingsHubSendsTheWifiThroughTheBindFlowFragments() {
        val device = connect().device
        val hub = open(DeviceConnSettingsProtocolV1ActivityUI2::class.java)
        waitFor("the settable block read") { hub.isDataInitialized }
        Thread.sleep(600)
        hub.binding.itemNetSetup.performClick()
        // DeviceBindConfigurationActivity, network setting only: the status fragment, then "change Wi-Fi" to the input one.
        val bind = openStarted()
        bind.findViewById<View>(R.id.btn_change_wifi).performClick()
        // The set-up button exists only once the input page has replaced the status page, so its
        // lookup is polled until it is not null.
        waitFor("the Wi-Fi input page") { bind.findViewById<View>(R.id.btn_setup) != null }
        bind.findViewById<CommonEditTextLayout>(R.id.wifi_name).setContent("HomeNet")
        bind.findViewById<CommonEditTextLayout>(R.id.edt_wifi_password).setContent("secret-123")
        bind.findViewById<View>(R.id.btn_setup).performClick()
        // Two characters a register, the second in the high byte: "Ho" is 0x6F48.
        waitFor("the Wi-Fi name written (5017)") { device.register(5017) == 0x6F48 }
    }
}
