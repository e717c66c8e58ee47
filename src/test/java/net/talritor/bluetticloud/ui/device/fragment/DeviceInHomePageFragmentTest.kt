/*
 * Checks the home page's device card under Robolectric. A bare FragmentActivity hosts
 * DeviceInHomePageFragment, updateDevice is given two devices, and the card's labels and click
 * target are then read back. The assertions expect only the first device in the list to appear,
 * with its batSOC of 76 shown as "76%".
 */
package net.talritor.bluetticloud.ui.device.fragment

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
import net.talritor.bluetticloud.ui.device.view.DeviceListItemViewV2
import net.talritor.lib_base.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class DeviceInHomePageFragmentTest {

    @Test
    fun theHomeCardShowsTheFirstHomeDeviceAndATapOpensTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = DeviceInHomePageFragment()
        // commitNow attaches the fragment synchronously, so requireView works on the next lines. A
        // plain commit would leave the view uncreated at that point.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        fragment.updateDevice(
            listOf(
                DeviceBean(id = "d-1", sn = "AC3002235000000001", name = "Cabin AC300", model = "AC300", sessionState = DeviceState.Online, batSOC = 76),
                DeviceBean(id = "d-2", sn = "S12335000000002", name = "Desk plug", model = "S1")
            )
        )

        val card = fragment.requireView()
        assertEquals("Cabin AC300", card.findViewById<TextView>(R.id.tv_device_name).text.toString())
        assertEquals("76%", card.findViewById<TextView>(R.id.tv_soc).text.toString())

        // The click goes to the item view's first child. The next activity started on the
        // application must be the device list.
        card.findViewById<DeviceListItemViewV2>(R.id.home_device_view).getChildAt(0).performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DeviceListActivityV2::class.java.name, started.component?.className)
    }
}
