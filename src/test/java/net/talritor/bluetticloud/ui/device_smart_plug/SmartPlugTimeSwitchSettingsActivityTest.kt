package net.talritor.bluetticloud.ui.device_smart_plug

import android.view.View
import com.zyyoona7.wheel.WheelView
import net.talritor.bluetticloud.BluettiApp
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugTimeSwitchSettingsActivity
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugTimerSwitchActivity
import net.talritor.bluetticloud.ui.main.app
import net.talritor.bluetticloud.ui.main.clickText
import net.talritor.bluetticloud.ui.main.findText
import net.talritor.bluetticloud.widget.HeadTopView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = BluettiApp::class)
class SmartPlugTimeSwitchSettingsActivityTest {
    private val plug = V2DeviceStandIn("stubs/device/smart-plug-s1.json").connect()

    @After
    fun tearDown() = plug.stop()

    @Test
    fun aNewTimerIsWrittenToTheScheduleRegisters() {
        // The home reads the plug's settings (its timer slots), as before the timer list opens.
        Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup()
        V2DeviceStandIn.waitFor("the settings read") { SmartPlugHomeActivity.smartPlugSettings.get()?.timerList?.isNotEmpty() == true }
        val now = Calendar.getInstance()
        val activity = Robolectric.buildActivity(SmartPlugTimeSwitchSettingsActivity::class.java).setup().get()
        // Monday is picked in the week dialog's list as repeat day.
        activity.findViewById<View>(R.id.kvv_select_week).performClick()
        val week = shadowOf(app).latestPopupWindow!!.contentView
        week.rootView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        activity.clickText(activity.getString(R.string.week_monday))
        week.findViewById<View>(R.id.btn_positive).performClick()
        assertNotNull(activity.findText(activity.getString(R.string.week_monday)))
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // Slot 1: the days (bit 1: Monday) and the action (bit 7: on), then the hour and the minute; 14704: slot 1 enabled.
        V2DeviceStandIn.waitFor("the timer status written") { plug.device.register(14704) == 1 }
        assertEquals(0x82, plug.device.register(14712))
        assertEquals((now.get(Calendar.HOUR_OF_DAY) shl 8) or now.get(Calendar.MINUTE), plug.device.register(14713))
    }

    @Test
    fun theTimerReadFromThePlugIsListedSwitchedOffAndDeleted() {
        // Slot 1 of the plug: enabled (14704), no days and the action on (bit 7), 07:30.
        plug.device.setRegister(14704, 1)
        plug.device.setRegister(14712, 0x80)
        plug.device.setRegister(14713, 0x071E)
        val home = Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup().get()
        V2DeviceStandIn.waitFor("the settings read") {
            SmartPlugHomeActivity.smartPlugSettings.get()?.timerList?.firstOrNull()?.let { it.status == 1 && it.hour == 7 && it.min == 30 } == true
        }
        home.findViewById<View>(R.id.item_timer_switch).performClick()
        val list = Robolectric.buildActivity(SmartPlugTimerSwitchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        list.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertNotNull(list.findText("07:30"))
        // The switch of an enabled timer asks for status 2 (off) in its two bits.
        list.findViewById<View>(R.id.iv_switch).performClick()
        V2DeviceStandIn.waitFor("the timer switched off") { plug.device.register(14704) == 2 }

        list.clickText("07:30")
        val edit = Robolectric.buildActivity(SmartPlugTimeSwitchSettingsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        edit.findViewById<HeadTopView>(R.id.title_bar).rightView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // Deleted: the status bits cleared, and the slots rewritten (a 10 write with its CRC) empty.
        V2DeviceStandIn.waitFor("the timer deleted") { plug.device.register(14704) == 0 && plug.device.register(14713) == 0 }
        assertEquals(0, plug.device.register(14712))
        // The next read shows no timer (the settings are shared, so the next test starts from an empty list).
        V2DeviceStandIn.waitFor("the empty list read") { SmartPlugHomeActivity.smartPlugSettings.get()?.timerList?.all { it.status == 0 } == true }
    }

    @Test
    fun aTimerAfterAnUnusedSlotIsSwitchedOffInItsOwnSlot() {
        // Slot 1 of the plug unused; slot 2 enabled (14704 bits 2-3), no days and the action on, 08:30.
        plug.device.setRegister(14704, 4)
        plug.device.setRegister(14714, 0x80)
        plug.device.setRegister(14715, 0x081E)
        val home = Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup().get()
        V2DeviceStandIn.waitFor("the settings read") {
            SmartPlugHomeActivity.smartPlugSettings.get()?.timerList?.getOrNull(1)?.let { it.status == 1 && it.hour == 8 && it.min == 30 } == true
        }
        home.findViewById<View>(R.id.item_timer_switch).performClick()
        val list = Robolectric.buildActivity(SmartPlugTimerSwitchActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        list.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
        }
        assertNotNull(list.findText("08:30"))
        list.findViewById<View>(R.id.iv_switch).performClick()
        // Status 2 (off) in slot 2's bits, slot 1 left unused.
        V2DeviceStandIn.waitFor("the timer switched off") { plug.device.register(14704) != 4 }
        assertEquals(8, plug.device.register(14704))
    }

    @Test
    fun aSecondTimerAtTheSameTimeOnAnotherDayIsWritten() {
        // Slot 1 of the plug: enabled (14704), Monday and the action on (bits 1 and 7), 07:30.
        plug.device.setRegister(14704, 1)
        plug.device.setRegister(14712, 0x82)
        plug.device.setRegister(14713, 0x071E)
        Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup()
        V2DeviceStandIn.waitFor("the settings read") {
            SmartPlugHomeActivity.smartPlugSettings.get()?.timerList?.firstOrNull()?.let { it.status == 1 && it.hour == 7 && it.min == 30 } == true
        }
        val activity = Robolectric.buildActivity(SmartPlugTimeSwitchSettingsActivity::class.java).setup().get()
        // Tuesday is picked in the week dialog's list as repeat day, and the wheels are turned to 07:30.
        activity.findViewById<View>(R.id.kvv_select_week).performClick()
        val week = shadowOf(app).latestPopupWindow!!.contentView
        week.rootView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, measuredHeight)
        }
        activity.clickText(activity.getString(R.string.week_tuesday))
        week.findViewById<View>(R.id.btn_positive).performClick()
        activity.findViewById<WheelView>(R.id.wv_hour).setSelectedPosition(7)
        activity.findViewById<WheelView>(R.id.wv_min).setSelectedPosition(30)
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // Both slots enabled (two status bits each); slot 2: Tuesday (bit 2) and the action on, 07:30.
        V2DeviceStandIn.waitFor("the timer status written") { plug.device.register(14704) == 5 }
        assertEquals(0x84, plug.device.register(14714))
        assertEquals(0x071E, plug.device.register(14715))
    }
}
