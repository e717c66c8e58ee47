package net.talritor.bluetticloud.ui.device_fridge

import android.os.Looper
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device_fridge.activity.FridgeMainActivity
import net.talritor.bluetticloud.ui.device_fridge.tools.FridgeDataAnalyse
import net.talritor.lib_base.base.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class FridgeMainActivityTest {

    @Test
    fun aStatusReportInTwoNotificationsIsShownOnTheFridgeScreen() {
        val activity = Robolectric.buildActivity(FridgeMainActivity::class.java).setup().get()
        // A full status report ("/S" ... newline) may arrive split over two notifications.
        FridgeDataAnalyse.dataChange("/S0/0/1,1,1,4,4,3,3,1,0,2,0,1,55,25,".toByteArray())
        FridgeDataAnalyse.dataChange("124,2,1,0,0,3,12,0,0,0,0,0\n".toByteArray())
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("55%", activity.findViewById<TextView>(R.id.tv_battery_soc).text.toString())
        assertEquals("3pcs", activity.findViewById<TextView>(R.id.tv_ice_quantity).text.toString())
        assertEquals("12.4V", activity.findViewById<TextView>(R.id.tv_battery_volt).text.toString())
    }
}
