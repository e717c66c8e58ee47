package net.talritor.bluetticloud.ui.device_smart_plug

import android.os.Looper
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.device_smart_plug.activity.SmartPlugHomeActivity
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugInfoBean
import net.talritor.bluetticloud.ui.device_smart_plug.tools.SmartPlugParser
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
class SmartPlugHomeActivityTest {

    /** Registers 14500-14527 as the plug answers them: "S1", SN, version, one outlet, 4.5 W, on, 1.2 kWh, 1.5 h. */
    private val registers = listOf(
        0x5331, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1012, 0, 1, 45, 0, 1205, 37, 600, 0x0020, 0, 0, 12, 0, 5400, 0, 0, 0, 0
    )

    @Test
    fun thePlugsInfoIsShownOnItsHomeScreen() {
        val activity = Robolectric.buildActivity(SmartPlugHomeActivity::class.java).setup().get()
        val bytes = registers.flatMap { listOf("%02X".format(it shr 8), "%02X".format(it and 0xFF)) }
        val info = SmartPlugParser.baseInfoParse(bytes)
        assertEquals(1, info.powerStatus)
        LiveEventBus.get("SMART_PLUG_INFO", SmartPlugInfoBean::class.java).post(info)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.smart_plug_consumption), activity.findViewById<TextView>(R.id.tv_status).text.toString())
        assertEquals("4.5", activity.findViewById<TextView>(R.id.tv_output_power).text.toString())
        assertEquals("W", activity.findViewById<TextView>(R.id.tv_power_unit).text.toString())
    }
}
