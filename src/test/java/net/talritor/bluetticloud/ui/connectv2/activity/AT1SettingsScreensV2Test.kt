/*
 * Robolectric tests of AT1 settings screens against a freshly connected V2DeviceStandIn. Most
 * tests first call asAT1, which tells the app's ConnectManager to treat the device as an AT1 at
 * Modbus address 0 and marks smart load 1 as a normal load. Then they open a screen, tap through
 * it, and wait until a register in the device holds the written bits. Where the screen shows the
 * value, they also wait for it to be read back. Screens are chained by following the intent that
 * the previous activity started, using Robolectric's shadow. The tests read registers with the
 * same trailing argument 0 that asAT1 writes them with.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.ui.main.idle
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** AT1 port, switch, SOC-threshold, delay and timer screens against the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class AT1SettingsScreensV2Test {
    /**
     * Connected again before every test and stopped after it.
     */
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Robolectric's setup() takes the activity through create, start and resume before it is
     * returned. By default the intent simply targets cls.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Talks to the device as to an AT1 box (its IoT model, Modbus address 0), smart load 1 a normal load (type 5). */
    private fun asAT1(vararg registers: Pair<Int, Int>) {
        // Called before any screen is opened in the tests that use it.
        standIn.connMgr.iotModel = DeviceModel.AT1.realName
        standIn.connMgr.modbusSlaveAddr = 0
        (listOf(17410 to (5 shl 3)) + registers).forEach { (addr, value) -> standIn.device.setRegister(addr, value, 0) }
    }

    /**
     * Defaults to the time-switch list; other screens pass their own list id.
     */
    private fun Activity.list(id: Int = R.id.rv_time_switch) = findViewById<RecyclerView>(id)

    /** Opens the screen that the activity started last. */
    @Suppress("UNCHECKED_CAST")
    private fun startedBy(activity: Activity): Activity = shadowOf(activity).nextStartedActivity.let {
        // Consumes the last started intent. The intent must name an explicit component, or the !!
        // throws.
        open(Class.forName(it.component!!.className) as Class<Activity>, it)
    }

    /** Taps a row of the AT1 block of the advanced settings and opens the screen it starts. */
    private fun openFromAdvancedSettings(rowId: Int): Activity =
        open(DeviceAdvSettingsPortablePowerActivity::class.java).also { it.findViewById<View>(rowId).performClick() }
            .let(::startedBy)

    /**
     * The switch widget that several screens share under the same id.
     */
    private fun Activity.switch() = findViewById<TextViewSwitch>(R.id.switch_view)

    @Test
    fun portTypeOfSmartLoad1IsWrittenTo17410AndReadBack() {
        // No asAT1 here: the port type is set entirely through the screen.
        val activity = open(AT1PornSettingsActivity::class.java)
        activity.findViewById<View>(R.id.kvv_porn).performClick()
        activity.clickText(activity.getString(R.string.device_porn_smart_load_1))
        activity.findViewById<View>(R.id.kvv_type).performClick()
        activity.clickText(activity.getString(R.string.device_load))
        // Type 5 sits in bits 3 to 5, so the register must read 5 shl 3, which is 40.
        waitFor("register 17410") { standIn.device.register(17410) == 5 shl 3 }
        val type = activity.findViewById<KeyValueVerticalView>(R.id.kvv_type)
        // The field must show the label of the type written, which confirms the value was read
        // back from the device.
        waitFor("type read back") { type.value == activity.getString(R.string.device_load) }
    }

    @Test
    fun socThresholdOfSmartLoad1IsWrittenTo19003AndListed() {
        asAT1()
        val settings = open(DeviceAT1SOCThresholdSettingsActivity::class.java)
        // The confirm tap is only made once smart load 1 is offered as a choice.
        waitFor("smart load 1 offered") { settings.findText(settings.getString(R.string.device_porn_smart_load_1_l1)) != null }
        // "Lower than" 20 %: enable bit 7 and SOC 20 in the low byte.
        settings.findViewById<View>(R.id.btn_confirm).performClick()
        // Bit 7 is 0x80 and SOC 20 is 0x14, which together make 0x94.
        waitFor("register 19003") { standIn.device.register(19003, 0) == 0x94 }
        // Opening the list screen reads the threshold back from the device into its adapter.
        val adapter = open(DeviceAT1SOCThresholdActivity::class.java).list().adapter as DeviceAT1SOCSettingsAdapter
        waitFor("threshold listed") { adapter.data.singleOrNull()?.soc == 20 }
    }

    @Test
    fun delayOfSmartLoad1IsListedAndItsActionWrittenBack() {
        // Delay 4 (smart load 1, line 1) at 07:30: register 19100 + 8 + 3.
        asAT1(19111 to 0x071E)
        // 0x071E keeps the hour 0x07 in the high byte and the minutes 0x1E, which is 30, in the
        // low byte.
        val list = open(DeviceDelaySwitchActivity::class.java)
        val adapter = list.list().adapter as DeviceAT1DelaySwitchAdapter
        // The row must be bound as well as loaded, because the next step clicks its view.
        waitFor("delay listed") { adapter.data.size == 1 && list.list().findViewHolderForAdapterPosition(0) != null }
        list.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The list starts the settings screen for a result, so the intent is taken from that
        // queue.
        val settings = open(DeviceDelaySwitchSettingsActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent)
        waitFor("load listed") { (settings.list(R.id.rv_load_target).adapter?.itemCount ?: 0) > 0 }
        idle(600)
        // The listener is called directly with action 1 rather than through a touch.
        settings.findViewById<TextViewSwitch>(R.id.switch_view).onViewClickListener!!.onClick(1)
        settings.findViewById<View>(R.id.btn_confirm).performClick()
        // Action 1 of delay 4 sits in bits 6-7 of 19104; its time stays 07:30.
        waitFor("register 19104") { standIn.device.register(19104, 0) == 1 shl 6 }
        // After the write, the list must show action 1 for its single delay.
        waitFor("action read back") { adapter.data.singleOrNull()?.action == 1 }
        // The time register must still hold 07:30, so writing the action changed nothing else.
        assertEquals(0x071E, standIn.device.register(19111, 0))
    }

    @Test
    fun timerAddedForSmartLoad1IsWrittenAt19365AndReadBack() {
        asAT1()
        val list = open(DeviceAT1TimerTaskListActivity::class.java)
        val loads = list.list().adapter as DeviceTimerTaskEnableAdapter
        // asAT1 leaves smart load 1 as the only normal load, so exactly one entry is expected.
        waitFor("smart load 1 listed") { loads.data.size == 1 }
        // The sub-list is opened directly with that load as the "pornTimer" extra instead of
        // tapping the list.
        val sub = open(
            DeviceTimerTaskSubListActivity::class.java,
            Intent(list, DeviceTimerTaskSubListActivity::class.java).putExtra("pornTimer", loads.data[0])
        )
        // Adding a timer starts the settings screen for a result.
        sub.findViewById<View>(R.id.btn_add).performClick()
        val settings = open(DeviceTimerTaskSettingsActivity::class.java, shadowOf(sub).nextStartedActivityForResult.intent)
        // Confirms with the settings as the screen opens them, with no field changed.
        settings.findViewById<View>(R.id.btn_confirm).performClick()
        // A new timer starts on week day 1: bit 1 of the first register of smart load 1's group.
        waitFor("register 19365") { standIn.device.register(19365, 0) == 2 }
        // weekSetBit[1] being 1 matches the register value 2, which is 1 shl 1.
        waitFor("timer read back") { loads.data[0].timerList[0].weekSetBit[1] == 1 }
    }

    @Test
    fun forcedOnOfSmartLoad1WritesBitZeroOf17401() {
        asAT1()
        // The forced-disable row leads to a screen whose list uses the recycler_view id.
        val list = openFromAdvancedSettings(R.id.item_forced_disable).list(R.id.recycler_view)
        waitFor("smart load 1 listed") { list.findViewHolderForAdapterPosition(0) != null }
        (list.findViewHolderForAdapterPosition(0)!!.itemView as SettingItemView).endImageView.performClick()
        // Line 1 of smart load 1 owns bits 0-1 of 17401; the 17400 block is not read back into forceEnable.
        waitFor("register 17401") { standIn.device.register(17401, 0) == 1 }
    }

    @Test
    fun generatorAutoStartOnWritesBitEightOf17487AndReadsItBack() {
        // Here switchStatus 2 is waited on as off and 1 as on.
        asAT1()
        val switch = openFromAdvancedSettings(R.id.kvv_generator_auto_start).switch()
        waitFor("switch read off") { switch.switchStatus == 2 }
        switch.onViewClickListener!!.onClick(1)
        // Bit 8 alone gives 1 shl 8, which is 256.
        waitFor("register 17487") { standIn.device.register(17487, 0) == 1 shl 8 }
        waitFor("switch read back on") { switch.switchStatus == 1 }
    }

    @Test
    fun overVoltageProtectionOfTheGridWritesBitZeroOf17412AndReadsItBack() {
        asAT1()
        val protections = openFromAdvancedSettings(R.id.item_protection_enable)
        val porn = protections.findViewById<KeyValueVerticalView>(R.id.kvv_porn)
        // The grid must be the selected port before its protection item is touched.
        waitFor("grid selected") { porn.value == protections.getString(R.string.device_grid) }
        val item = protections.findViewById<SettingItemView>(R.id.item_ov_protection)
        item.endImageView.performClick()
        waitFor("register 17412") { standIn.device.register(17412, 0) == 1 }
        // The item turns selected only once the value is read back.
        waitFor("read back on") { item.isSelected }
    }

    @Test
    fun overloadProtectionOfTheGridWritesBit12Of17412AndReadsItBack() {
        asAT1()
        val protections = openFromAdvancedSettings(R.id.item_protection_enable)
        val porn = protections.findViewById<KeyValueVerticalView>(R.id.kvv_porn)
        waitFor("grid selected") { porn.value == protections.getString(R.string.device_grid) }
        // The overload row starts its own switch screen, which startedBy opens next.
        protections.findViewById<View>(R.id.kvv_overload_protection).performClick()
        val switch = startedBy(protections).switch()
        waitFor("switch read off") { switch.switchStatus == 2 }
        switch.onViewClickListener!!.onClick(1)
        // Bit 12 alone gives 1 shl 12, which is 4096.
        waitFor("register 17412") { standIn.device.register(17412, 0) == 1 shl 12 }
        waitFor("switch read back on") { switch.switchStatus == 1 }
    }
}
