/*
 * Opens the push message detail directly with title, message, type and itemType extras. It checks
 * the two shown texts through the view binding and checks that the device list link opens
 * DeviceListActivityV2.
 */
package net.talritor.bluetticloud.ui.push

import android.content.Intent
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.push.activity.PushMessageDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageDetailActivityTest {

    @Test
    fun aDeviceMessageShowsItsTextAndOpensTheDeviceList() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PushMessageDetailActivity::class.java)
            .putExtra("title", "Firmware ready").putExtra("message", "Your AC300 can be updated.")
            .putExtra("type", 1).putExtra("itemType", 1)
        // No LoginStandIn is used here, so the screen shows only what the intent extras carry.
        val activity = Robolectric.buildActivity(PushMessageDetailActivity::class.java, intent).setup().get()
        assertEquals("Firmware ready", activity.mViewBinding.tvTitle.text.toString())
        assertEquals("Your AC300 can be updated.", activity.mViewBinding.tvMessage.text.toString())

        // The click is recorded rather than carried out, and the next started intent names the
        // target screen.
        activity.mViewBinding.tvDeviceList.performClick()
        assertEquals(DeviceListActivityV2::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
