/*
 * Drives DeviceConnectionActivityN, and the alarm list it opens, against a ConnectedStandIn link
 * that setUp connects before each test and tearDown stops after it. Each test builds a screen
 * through Robolectric and waits on the link until the screen shows what the device reports. It
 * then taps a view and checks either the register the device now holds or the activity class that
 * was started. Frames stay paused for the whole class, so list layout and the time between taps
 * are moved on by hand.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.ConnectedStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DeviceConnectionActivityNTest {
    /**
     * Connected anew in setUp before each test and stopped in tearDown after it.
     */
    private lateinit var link: ConnectedStandIn

    @Before
    fun setUp() {
        // The home's energy lines restart their animators on end: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        link = ConnectedStandIn().connect()
    }

    @After
    fun tearDown() = link.stop()

    /**
     * Returns the class name of the next activity the screen started, or null when none was
     * started; Robolectric removes each started intent as it is read, so two calls in one test see
     * two different starts.
     */
    private fun startedBy(activity: DeviceConnectionActivityN): String? =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun theAcSwitchWritesItsRegisterAndShowsTheStateReadBack() {
        val activity = Robolectric.buildActivity(DeviceConnectionActivityN::class.java).setup().get()
        // Starts from the on state read back from the device, so the later wait for off shows a
        // change rather than an unread default.
        link.waitFor("the AC state read back") { activity.binding.stvCtrlAc.isSelected }
        link.waitFor("the title") { activity.binding.titleBar.title.toString() == "AC3002235000000001" }

        activity.binding.stvCtrlAc.endImageView.performClick()
        // The tap on the end image opens a confirmation dialog, and its positive button is pressed
        // to go ahead with the write.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()

        // Register 3007 taking 0 is the AC switched off; the following wait then needs the screen
        // to show off as well.
        link.waitFor("register 3007 written") { link.device.register(3007) == 0 }
        link.waitFor("the AC switch shown off") { !activity.binding.stvCtrlAc.isSelected }
    }

    @Test
    fun theTitleBarOpensTheAlarmListAndTheSettingsHub() {
        val activity = Robolectric.buildActivity(DeviceConnectionActivityN::class.java).setup().get()
        // The stand-in reports an alarm (register 54), so the fault icon shows beside the settings icon.
        link.waitFor("the fault icon") { activity.binding.titleBar.rightView.isShown }
        assertTrue(activity.binding.titleBar.tvRight.isShown)

        activity.binding.titleBar.rightView.performClick()
        assertEquals(DeviceCurrentFaultActivity::class.java.name, startedBy(activity))
        // Taps closer than half a second apart are dropped.
        Thread.sleep(600)
        // Thread.sleep moves the wall clock and idleFor moves the main looper's clock and runs its
        // due tasks, so the second tap falls past the half-second window whichever clock is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        activity.binding.titleBar.tvRight.performClick()
        assertEquals(DeviceConnSettingsProtocolV1ActivityUI2::class.java.name, startedBy(activity))
    }

    @Test
    fun theAlarmListLabelsAFaultAsAFault() {
        // The stand-in reports an alarm (register 54) and a fault (register 58).
        val activity = Robolectric.buildActivity(DeviceCurrentFaultActivity::class.java).setup().get()
        val list = activity.binding.rvContent
        // With frames paused the RecyclerView is not laid out by itself, so each poll lays it out
        // at 1080 by 1920 to create its row views before counting them.
        link.waitFor("both rows") { list.layout(0, 0, 1080, 1920); list.childCount == 2 }
        val labels = (0 until 2).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_type).text.toString() }
        // Sorted because the test fixes which labels appear, not the order of the rows.
        assertEquals(listOf("Alarm", "Fault"), labels.sorted())
    }

    @Test
    fun theBatteryOfTheEnergyViewOpensThePacks() {
        val activity = Robolectric.buildActivity(DeviceConnectionActivityN::class.java).setup().get()
        link.waitFor("the energy view") { activity.binding.energyViewPortable.isShown }
        activity.binding.energyViewPortable.binding.llSoc.performClick()
        assertEquals(DeviceBmsPackActivity::class.java.name, startedBy(activity))
    }
}
