/*
 * Opens each protocol-v2 settings screen, performs one user action and waits until the register
 * that action targets holds the expected value in the V2DeviceStandIn's register map. setUp builds
 * a new V2DeviceStandIn for every test, so registers shared by several tests (2072 is written by
 * the child lock and the smart switch reset) start fresh each time. The helpers open, switchAt and
 * tapSwitchOf cover the three ways the screens are driven: building the activity, choosing a
 * position on a TextViewSwitch, and tapping the end image of a SettingItemView.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSOCThresholdItem
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.idle
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings screens of protocol-v2 devices writing to the stand-in device, which keeps what is written. */
@RunWith(RobolectricTestRunner::class)
class DeviceSettingsScreensV2Test {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    /**
     * Builds the activity through its whole create-start-resume setup. The intent defaults to a
     * plain one for the class, and a test can pass its own intent when the screen needs extras.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Calls the switch's click listener directly with a position instead of touching the view. The
     * !! throws if the screen has not installed a listener yet.
     */
    private fun Activity.switchAt(position: Int) =
        findViewById<TextViewSwitch>(R.id.switch_view).onViewClickListener!!.onClick(position)

    /**
     * Taps the end image of the SettingItemView with the given id, which is where these screens
     * place their on/off switch.
     */
    private fun Activity.tapSwitchOf(itemId: Int) = findViewById<SettingItemView>(itemId).endImageView.performClick()

    @Test
    fun at1BlackStartDisableWritesItsCommandBit() {
        open(AT1BlackStartActivity::class.java).switchAt(2)
        // 1 shl 5 is 32: only bit 5 of the command register is expected, and every other bit must
        // stay clear.
        waitFor("register 17487") { standIn.device.register(17487) == 1 shl 5 }
    }

    @Test
    fun childLockSwitchAndLevelReachTheirRegisters() {
        val activity = open(DeviceSettingsChildLockActivity::class.java)
        activity.switchAt(2)
        // The switch writes bit 5 (value 32) of 2072. The level item below writes to a separate
        // register, 2076.
        waitFor("register 2072") { standIn.device.register(2072) == 1 shl 5 }
        activity.findViewById<View>(R.id.kvv_level2).performClick()
        waitFor("register 2076") { standIn.device.register(2076) == 2 }
    }

    @Test
    fun generatorSwitchOffWritesBitNineOf2232() {
        open(DeviceSettingsGeneratorActivity::class.java).switchAt(2)
        // 1 shl 9 is 512, so bit 9 must be the only bit set in 2232.
        waitFor("register 2232") { standIn.device.register(2232) == 1 shl 9 }
    }

    @Test
    fun settingsHubEcoSwitchWrites2017() {
        val activity = open(DeviceConnSettingsProtocolV2ActivityUI2::class.java)
        activity.binding.itemEcoControl.endImageView.performClick()
        // The eco item is reached through the activity's binding, not through findViewById.
        waitFor("register 2017") { standIn.device.register(2017) == 1 }
    }

    @Test
    fun chargeModeSilentWrites2020() {
        open(DeviceSettingsChgModeActivity::class.java).findViewById<View>(R.id.item_silent).performClick()
        waitFor("register 2020") { standIn.device.register(2020) == 1 }
    }

    @Test
    fun dcInputSourceOtherWrites2269() {
        open(DeviceSettingsDCInputSourceActivity::class.java).findViewById<View>(R.id.kvv_other).performClick()
        waitFor("register 2269") { standIn.device.register(2269) == 1 }
    }

    @Test
    fun socThresholdsOfBlock19000AreListed() {
        // Register 19000: high byte = charge threshold (bit 7 on, SOC 20), low byte = discharge threshold (SOC 80).
        standIn.device.setRegister(19000, 0x9450)
        val list = open(DeviceAT1SOCThresholdActivity::class.java).findViewById<RecyclerView>(R.id.rv_time_switch)
        // Two list entries are expected from the one register word, one for each byte.
        waitFor("SOC thresholds") { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
    }

    @Test
    fun socThresholdOfTheDcLoadIsWrittenTo19000() {
        val settings = open(DeviceAT1SOCThresholdSettingsActivity::class.java)
        settings.findViewById<View>(R.id.item_load).performClick()
        settings.clickText(settings.getString(R.string.DC))
        // "Lower than" 20 %: enable bit 7 and SOC 20 in the low byte.
        settings.findViewById<View>(R.id.btn_confirm).performClick()
        // 0x94 is 0x80 plus 20. The high byte is expected to stay 0.
        waitFor("register 19000") { standIn.device.register(19000) == 0x94 }
    }

    @Test
    fun socThresholdOfTheAcLoadIsDeletedFromItsEditor() {
        // Passing an existing item as the "item" extra opens the editor for that threshold. This
        // lets the title bar's right view act on it.
        val item = DeviceSOCThresholdItem(num = 2, soc = 20, action = 2, valid = 1)
        val settings = open(DeviceAT1SOCThresholdSettingsActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), DeviceAT1SOCThresholdSettingsActivity::class.java).putExtra("item", item))
        settings.findViewById<HeadTopView>(R.id.title_bar).rightView.performClick()
        // The delete only goes ahead after the dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // A delete writes the enable bit and SOC 0x7F in the low byte of the AC word.
        waitFor("register 19001") { standIn.device.register(19001) == 0xFF }
    }

    @Test
    fun timerSwitchOfTheDcPortWritesItsEnableBit() {
        val list = open(DeviceTimerTaskListActivity::class.java).findViewById<RecyclerView>(R.id.rv_time_switch)
        // Row 0 may not be bound yet when the screen opens, so the test waits for its view holder
        // to hold a KeyValueVerticalView before casting and clicking it.
        waitFor("timer list") { list.findViewHolderForAdapterPosition(0)?.itemView is KeyValueVerticalView }
        (list.findViewHolderForAdapterPosition(0)!!.itemView as KeyValueVerticalView).iconRight.performClick()
        // The icon on the right of the first row toggles that timer, and 19300 is expected to go
        // from 0 to 1.
        waitFor("register 19300") { standIn.device.register(19300) == 1 }
    }

    @Test
    fun advancedPortableGridSelfAdaptionWrites2225() {
        open(DeviceAdvSettingsPortablePowerActivity::class.java).tapSwitchOf(R.id.item_grid_self_adaption_enable)
        waitFor("register 2225") { standIn.device.register(2225) == 1 }
    }

    @Test
    fun gridInputControlWrites2207() {
        open(DeviceSettingsGridParamsActivity::class.java).tapSwitchOf(R.id.item_grid_input_ctrl)
        waitFor("register 2207") { standIn.device.register(2207) == 1 }
    }

    @Test
    fun expertModeGridParallelWrites2229() {
        open(DeviceSettingsExpertModeActivity::class.java).tapSwitchOf(R.id.item_grid_parallel)
        waitFor("register 2229") { standIn.device.register(2229) == 1 }
    }

    @Test
    fun certIslandDetectionWritesBitTenOf2408() {
        open(DeviceCertSettingsActivity::class.java).tapSwitchOf(R.id.item_island_detection_enable)
        // 1 shl 10 is 1024, so bit 10 alone must be set in 2408.
        waitFor("register 2408") { standIn.device.register(2408) == 1 shl 10 }
    }

    @Test
    fun microInverterPresetWorkingModeWrites2005() {
        val activity = open(MicroInvWorkingModeActivity::class.java)
        activity.findViewById<View>(R.id.item_working_mode).performClick()
        activity.clickText(activity.getString(R.string.device_working_mode_preset))
        // Choosing the preset entry from the list that the working-mode item opens writes 2 to
        // 2005.
        waitFor("register 2005") { standIn.device.register(2005) == 2 }
    }

    @Test
    fun sleepModeSwitchOffWrites2073() {
        open(DeviceSettingsSleepModeActivity::class.java).switchAt(2)
        // Here position 2 of the switch writes the value 2 itself, not a bit mask as the child
        // lock and black start screens do.
        waitFor("register 2073") { standIn.device.register(2073) == 2 }
    }

    @Test
    fun smartSwitchResetWrites2072AfterTheReminder() {
        val activity = open(DeviceSettingsCustomSwitchActivity::class.java)
        activity.findViewById<HeadTopView>(R.id.title_bar).tvRight.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // 0xFF00 sets every bit of the high byte of 2072 and clears the low byte. The write is
        // only expected after the reminder dialog is confirmed.
        waitFor("register 2072") { standIn.device.register(2072) == 0xFF00 }
    }

    @Test
    fun powerOffThroughTheAcSwitchOfAHomeStationWrites2011() {
        // The default device is stopped and replaced so that the EP13K below starts with 2011
        // already set to 1. Because standIn is reassigned, tearDown stops the replacement.
        standIn.stop()
        standIn = V2DeviceStandIn().model("EP13K").apply { device.setRegister(2011, 1) }.connect()
        val activity = open(DeviceConnSettingsProtocolV2ActivityUI2::class.java)
        // The AC item must show as on before it is tapped, since the tap is meant to turn power
        // off.
        waitFor("AC switch on") { activity.binding.itemCtrlAc.isSelected }
        activity.binding.itemCtrlAc.endImageView.performClick()
        // The power-off dialog enables its confirm button after a three-second countdown.
        idle(4000)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
            .findViewById<View>(R.id.btn_confirm).performClick()
        // The AC register goes from the 1 set before connect to 0.
        waitFor("register 2011") { standIn.device.register(2011) == 0 }
    }
}
