package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn
import net.talritor.bluetticloud.ui.connectv2.V2DeviceStandIn.Companion.waitFor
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
import org.robolectric.shadows.ShadowDialog

/**
 * Battery, charger, RV and sub-device screens of protocol-v2 devices, reading and writing the registers of the
 * stand-in device.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceBatteryScreensV2Test {
    private lateinit var standIn: V2DeviceStandIn

    @Before
    fun setUp() {
        standIn = V2DeviceStandIn().connect()
    }

    @After
    fun tearDown() = standIn.stop()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun RecyclerView.rows() = (adapter as BaseQuickAdapter<*, *>).data

    /** The button of this id in the newest open window that has one (pop-ups have no handle on the activity). */
    @Suppress("UNCHECKED_CAST")
    private fun buttonInWindows(id: Int): View? {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        return (views as List<View>).toList().mapNotNull { it.findViewById<View>(id) }.lastOrNull()
    }

    @Test
    fun packListHasARowForEachOnlinePackOfBlock6000() {
        standIn.device.setRegister(6001, 2)
        standIn.device.setRegister(6002, 0b11)
        val list = open(DeviceBatteryPackListActivity::class.java).findViewById<RecyclerView>(R.id.rv_pack_list)
        waitFor("pack rows") { list.rows().size == 2 }
    }

    @Test
    fun packItemShowsTheSocOfBlock6100() {
        // Register 6113: the pack's SOC in its low byte.
        standIn.device.setRegister(6113, 55)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryPackItemInfoActivity::class.java)
            .putExtra("packID", 0)
        val soc = open(DeviceBatteryPackItemInfoActivity::class.java, intent).findViewById<KeyValueVerticalView>(R.id.pack_soc)
        waitFor("pack SOC") { soc.value == "55%" }
    }

    @Test
    fun packHeatingIsSwitchedOnAfterTheReminder() {
        val activity = open(DeviceBatterySettingsActivity::class.java)
        activity.findViewById<SettingItemView>(R.id.item_soc_heat_enable).endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        waitFor("register 7002") { standIn.device.register(7002) == 1 }
    }

    @Test
    fun chargerVoltageChosenByModelWrites15601() {
        val activity = open(ChargerSettingsVoltageActivityV2::class.java)
        activity.findViewById<View>(R.id.tv_operation_confirm).performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        activity.findViewById<View>(R.id.btn_model_select).performClick()
        val select = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChargerVoltageSelectActivity::class.java.name, select.intent.component?.className)
        shadowOf(activity).receiveResult(
            select.intent, Activity.RESULT_OK,
            Intent().putExtra("valueSelected", 28).putExtra("modelSelected", "Model A")
        )
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        buttonInWindows(R.id.btn_positive)!!.performClick()
        waitFor("register 15601") { standIn.device.register(15601) == 280 }
    }

    @Test
    fun rvSocHoldSwitchWrites2075() {
        open(DeviceRVSettingsSOCActivity::class.java).findViewById<TextViewSwitch>(R.id.switch_view)
            .onViewClickListener!!.onClick(2)
        waitFor("register 2075") { standIn.device.register(2075) == 2 }
    }

    @Test
    fun rvSceneYachtWrites2274() {
        val activity = open(DeviceRVSettingsSceneSelectActivity::class.java)
        activity.findViewById<View>(R.id.item_yacht).performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("register 2274") { standIn.device.register(2274) == 3 }
    }

    @Test
    fun hostLogListsTheRegistersOfBlock40127() {
        standIn.device.setRegister(40127, 77)
        val list = open(DeviceRVHostLogActivity::class.java).findViewById<RecyclerView>(R.id.rv_params)
        waitFor("log row 40127") { list.rows().any { it is DeviceDictionaryBean && it.key == "40127" && it.value == "77" } }
    }

    @Test
    fun nodeUpgradeIconOpensTheParallelUpgradeForThatNode() {
        val group = DeviceSubDeviceGroupItem(2004, mutableListOf(DeviceNodeMeshItem(slaveAddress = 5, upgrade = 1, sn = "2345000000005")))
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceSubDeviceNodeListActivity::class.java)
            .putExtra("subDeviceGroup", group)
        val activity = open(DeviceSubDeviceNodeListActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.rv_sub_device)
        waitFor("node row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_action).performClick()
        val upgrade = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceUpgradeBatchParallelActivity::class.java.name, upgrade.component?.className)
        assertEquals(5, standIn.connMgr.modbusSlaveAddr)
    }

    @Test
    fun microInverterGuideOpensTheBindStepForTheSystem() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BalconyPVAddDeviceGuideActivity::class.java)
            .putExtra("device_bean", DeviceBean(sn = "A802345000000001", model = "A80")).putExtra("scene", 3)
        val activity = open(BalconyPVAddDeviceGuideActivity::class.java, intent)
        activity.findViewById<View>(R.id.btn_next).performClick()
        val bind = shadowOf(activity).nextStartedActivity
        assertEquals("A802345000000001", bind.getStringExtra("deviceSn"))
        assertEquals(3, bind.getIntExtra("pageScene", 0))
    }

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
