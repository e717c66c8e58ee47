package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
import net.talritor.bluetticloud.widget.TextViewSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Battery screens of protocol-v2 devices reading the pack registers of the stand-in device. */
@RunWith(RobolectricTestRunner::class)
class DeviceBatteryScreensV2Test {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    @Test
    fun packTotalsShowTheSocAndSohOfBlock6000() {
        standIn.device.setRegister(6005, 87)
        standIn.device.setRegister(6006, 99)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryInfoTotalActivity::class.java)
        val activity = Robolectric.buildActivity(DeviceBatteryInfoTotalActivity::class.java, intent).setup().get()
        waitFor("pack main info") { activity.binding.tvSoc2.text.toString() == "87%" }
        assertEquals("99%", activity.binding.tvSoh.text.toString())
    }

    @Test
    fun chargerMaintenanceSwitchSendsItsCommand() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChargerSettingsMaintenanceActivity::class.java)
        val activity = Robolectric.buildActivity(ChargerSettingsMaintenanceActivity::class.java, intent).setup().get()
        activity.findViewById<TextViewSwitch>(R.id.switch_view).onViewClickListener!!.onClick(1)
        waitFor("register 17487") { standIn.device.register(17487) == 32 }
    }

    @Test
    fun rvWizardGoesFromSceneToBatterySettings() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceRVConfigCreateActivity::class.java)
        val activity = Robolectric.buildActivity(DeviceRVConfigCreateActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        assertEquals(R.id.rvConfigBatterySettingsFrag, host.navController.currentDestination?.id)
    }

    @Test
    fun smartPlugGuideNeedsTheConfirmationBeforeNext() {
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceSysAddDeviceGuideActivity::class.java)
            .putExtra("scene", 4)
        val activity = Robolectric.buildActivity(DeviceSysAddDeviceGuideActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(false, activity.isFinishing)
        activity.findViewById<View>(R.id.tv_operation_confirm).performClick()
        activity.findViewById<View>(R.id.btn_next).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
