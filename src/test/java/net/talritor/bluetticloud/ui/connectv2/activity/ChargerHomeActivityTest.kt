/*
 * One Robolectric test of ChargerHomeActivity against a V2DeviceStandIn named "CHARGER 1",
 * connected freshly in setUp. The test checks the device category, waits for the title to show the
 * device's Bluetooth name, taps the car icon and follows the started intent. In the input details
 * screen it waits for the input voltage held in register 15510.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.widget.HeadTopView
import net.talritor.lib_common_ui.layout.SettingItemView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChargerHomeActivityTest {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        // The model name is set before connecting, so the connection already sees a charger.
        standIn = V2DeviceStandIn().model("CHARGER 1").connect()
        // Block 15500: input voltage 13.2 V (register 15510, tenths).
        standIn.device.setRegister(15510, 132)
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun chargerHomeTakesTheChargerBlockAndOpensTheInputDetails() {
        // The category follows from the model name written before connect.
        assertEquals(DeviceCategory.CHARGER, standIn.connMgr.deviceCategory)
        val activity = Robolectric.buildActivity(ChargerHomeActivity::class.java).setup().resume().get()
        val title = activity.findViewById<HeadTopView>(R.id.title_bar)
        // The title changing to the device's Bluetooth name is what marks block 15500 as read.
        waitFor("charger block 15500") { title.title == standIn.device.bluetoothName }

        activity.findViewById<android.view.View>(R.id.icon_car).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ChargerInputDetailsActivity::class.java.name, next.component?.className)
        val details = Robolectric.buildActivity(ChargerInputDetailsActivity::class.java, next).setup().get()
        val voltage = details.findViewById<SettingItemView>(R.id.item_voltage)
        // 132 tenths of a volt is shown as "13.2V".
        waitFor("input voltage") { voltage.endTextView.text.toString() == "13.2V" }
    }
}
