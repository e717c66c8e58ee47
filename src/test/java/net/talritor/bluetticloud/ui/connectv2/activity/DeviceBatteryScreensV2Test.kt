/*
 * Exercises the battery pack, cell, BMU, charger, RV, host-log and sub-device activities against a
 * V2DeviceStandIn connected fresh in setUp and stopped in tearDown. A test either seeds registers
 * with setRegister before opening a screen and waits for the parsed values to show, or acts on the
 * screen and waits for the written register. Lists are read through rows(), the data list of their
 * BaseQuickAdapter, and navigation is checked through the intent an activity started next.
 * buttonInWindows reaches buttons of pop-ups that are not part of the activity's view tree.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackCellsInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceDictionaryBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceState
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

    /**
     * Casts the adapter to BaseQuickAdapter and returns its data list; any other adapter type
     * throws ClassCastException. The list includes rows that have not been bound to a view yet.
     */
    private fun RecyclerView.rows() = (adapter as BaseQuickAdapter<*, *>).data

    /** The button of this id in the newest open window that has one (pop-ups have no handle on the activity). */
    @Suppress("UNCHECKED_CAST")
    private fun buttonInWindows(id: Int): View? {
        // Reads the private mViews list of WindowManagerGlobal by reflection, keeps the windows
        // that contain the id and takes the last one, the newest; the result is null when no
        // window has it.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global)
        return (views as List<View>).toList().mapNotNull { it.findViewById<View>(id) }.lastOrNull()
    }

    @Test
    fun packListHasARowForEachOnlinePackOfBlock6000() {
        // With 2 in 6001 and 0b11 in 6002, bits 0 and 1 mark two online slots, so the list should
        // get two rows.
        standIn.device.setRegister(6001, 2)
        standIn.device.setRegister(6002, 0b11)
        val list = open(DeviceBatteryPackListActivity::class.java).findViewById<RecyclerView>(R.id.rv_pack_list)
        waitFor("pack rows") { list.rows().size == 2 }
    }

    @Test
    fun packListRowsKeepTheSlotsOfBlock6000() {
        // Slot 0 offline, slots 1 and 2 online.
        standIn.device.setRegister(6001, 2)
        // 0b110 sets bits 1 and 2, so the rows must carry packIDs 1 and 2, not 0 and 1.
        standIn.device.setRegister(6002, 0b110)
        val list = open(DeviceBatteryPackListActivity::class.java).findViewById<RecyclerView>(R.id.rv_pack_list)
        waitFor("pack rows") { list.rows().size == 2 }
        assertEquals(listOf(1, 2), list.rows().map { (it as PackItemInfo).packID })
    }

    @Test
    fun packItemShowsTheSocOfBlock6100() {
        // Register 6113: the pack's SOC in its low byte.
        standIn.device.setRegister(6113, 55)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryPackItemInfoActivity::class.java)
            .putExtra("packID", 0)
        // packID 0 selects the first pack; the SOC 55 in the low byte of 6113 is expected as
        // "55%".
        val soc = open(DeviceBatteryPackItemInfoActivity::class.java, intent).findViewById<KeyValueVerticalView>(R.id.pack_soc)
        waitFor("pack SOC") { soc.value == "55%" }
    }

    @Test
    fun aPackOfTheRvBatteryShowsBlock6100OfItsOwnSlaveAddress() {
        // The connection from setUp is stopped and replaced by one loaded from the RV battery
        // stub, whose node list has the pack at slave 3; tearDown then stops the new one.
        standIn.stop()
        standIn = V2DeviceStandIn("stubs/device/rv-battery-b1210.json").connect()
        // The pack at slave 3 of the node list: its SOC (register 6113) there, another at the host (slave 1).
        standIn.device.setRegister(6113, 77, 3)
        // The same register holds 77 at slave 3 and 11 at the host, so "77%" shows that the read
        // went to packModbusAddr 3.
        standIn.device.setRegister(6113, 11)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryPackItemInfoActivity::class.java)
            .putExtra("packModbusAddr", 3)
        val soc = open(DeviceBatteryPackItemInfoActivity::class.java, intent).findViewById<KeyValueVerticalView>(R.id.pack_soc)
        waitFor("pack SOC") { soc.value == "77%" }
    }

    @Test
    fun packHeatingIsSwitchedOnAfterTheReminder() {
        // Switching heating on shows a reminder dialog first; 7002 is expected to become 1 only
        // after its positive button.
        val activity = open(DeviceBatterySettingsActivity::class.java)
        activity.findViewById<SettingItemView>(R.id.item_soc_heat_enable).endImageView.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        waitFor("register 7002") { standIn.device.register(7002) == 1 }
    }

    @Test
    fun packHeatingReadBackFromBlock7000IsSwitchedOffAtOnce() {
        // With 7002 already 1 the item must first read back selected; one click then turns it off
        // with no dialog step and writes 0.
        standIn.device.setRegister(7002, 1)
        val item = open(DeviceBatterySettingsActivity::class.java).findViewById<SettingItemView>(R.id.item_soc_heat_enable)
        waitFor("heating read back") { item.isSelected }
        item.endImageView.performClick()
        waitFor("register 7002") { standIn.device.register(7002) == 0 }
    }

    @Test
    fun packGroupListsTheNodesUnderItsNodeAndOpensAPack() {
        // Slave 2 is the group's own node, slave 3 has parentNo 2 and slave 4 has parentNo 5, so
        // only slave 3 belongs under packNodeNo 2.
        standIn.connMgr.nodeInfo = DeviceNodeInfo(
            nodeList = mutableListOf(
                DeviceNodeMeshItem(slaveAddress = 2, modelNumber = DeviceModel.BAT_DOCK.number, sn = "2345000000020"),
                DeviceNodeMeshItem(slaveAddress = 3, parentNo = 2, modelNumber = 4001, sn = "2345000000030"),
                DeviceNodeMeshItem(slaveAddress = 4, parentNo = 5, modelNumber = 4001, sn = "2345000000040")
            )
        )
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryPackGroupActivity::class.java)
            .putExtra("packNodeNo", 2)
        val activity = open(DeviceBatteryPackGroupActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.rv_pack)
        // Checked without waiting, so the rows must be built from the nodeInfo set before the
        // screen opened.
        assertEquals(listOf(3), list.rows().map { (it as DeviceNodeMeshItem).slaveAddress })
        // A view holder exists only after layout, so the click waits until row 0 is bound.
        waitFor("pack row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val pack = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceBatteryPackItemInfoActivity::class.java.name, pack.component?.className)
        // The pack screen must receive the row's slave address 3 as packModbusAddr.
        assertEquals(3, pack.getIntExtra("packModbusAddr", 0))
    }

    @Test
    fun bmuShowsTheSerialAndModelOfBlock7200() {
        // Stand-in block 7200 (one BMU): serial 2345000000101 in 7200-7203, model 1 (B700) in 7207.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryPackBMUItemActivity::class.java)
            .putExtra("bmuCnt", 1).putExtra("bmuId", 0)
        // bmuCnt 1 with bmuId 0 selects the single BMU of block 7200.
        val activity = open(DeviceBatteryPackBMUItemActivity::class.java, intent)
        waitFor("BMU serial") { activity.binding.packSn.value == "2345000000101" }
        // The model is checked only once the serial has arrived, as both come from block 7200;
        // model 1 is expected as "B700".
        assertEquals("B700", activity.binding.packModel.value)
    }

    @Test
    fun cellsShowTheVoltagesAndTemperaturesOfBlock6300() {
        // Stand-in block 6300: 4 cells of 3.301-3.304 V, then 2 NTCs of 65 and 66 (25 and 26 °C).
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryCellsInfoActivity::class.java)
            .putExtra("cellCnt", 4).putExtra("ntcCnt", 2)
        // cellCnt and ntcCnt tell the screen how many cells and NTCs to read from block 6300.
        val activity = open(DeviceBatteryCellsInfoActivity::class.java, intent)
        val cells = activity.binding.rvBatteryCellsVolt
        waitFor("cell voltages") { cells.rows().size == 4 }
        // The expected volts are the raw values divided by 1000, as the 3300 to 3.3 case below
        // also shows.
        assertEquals(listOf(3.301, 3.302, 3.303, 3.304), cells.rows().map { (it as PackCellsInfo).voltage })
        // NTC rows are plain integers; from the comment above, 65 shows as 25 and 66 as 26, each
        // 40 below the raw value.
        assertEquals(listOf(25, 26), activity.binding.rvBatteryNtc.rows())
    }

    @Test
    fun cellsBeyondOneReadAreJoinedFromTheirParts() {
        // 130 cell registers take two reads (6302-6423, 6424-6431); the last cell is in the second.
        standIn.device.setRegister(6431, 3300)
        // 6431 is the last of 130 registers from 6302, since 6302 + 129 = 6431. The first read
        // covers 122 of them (6302-6423) and the second 8, and row 129 must show 3.3 V.
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryCellsInfoActivity::class.java)
            .putExtra("cellCnt", 130).putExtra("ntcCnt", 0)
        val cells = open(DeviceBatteryCellsInfoActivity::class.java, intent).binding.rvBatteryCellsVolt
        waitFor("130 cells") { cells.rows().size == 130 }
        assertEquals(3.3, (cells.rows()[129] as PackCellsInfo).voltage, 0.0)
    }

    @Test
    fun chargerVoltageChosenByModelWrites15601() {
        // The operation notice is ticked and confirmed before the model selection button is
        // pressed.
        val activity = open(ChargerSettingsVoltageActivityV2::class.java)
        activity.findViewById<View>(R.id.tv_operation_confirm).performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        activity.findViewById<View>(R.id.btn_model_select).performClick()
        val select = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ChargerVoltageSelectActivity::class.java.name, select.intent.component?.className)
        // receiveResult hands the activity a result as if ChargerVoltageSelectActivity had
        // returned it. The chosen value 28 is expected in 15601 as 280, ten times the value.
        shadowOf(activity).receiveResult(
            select.intent, Activity.RESULT_OK,
            Intent().putExtra("valueSelected", 28).putExtra("modelSelected", "Model A")
        )
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        // Idling the main looper lets the confirmation pop-up appear before buttonInWindows looks
        // for its positive button.
        shadowOf(Looper.getMainLooper()).idle()
        buttonInWindows(R.id.btn_positive)!!.performClick()
        waitFor("register 15601") { standIn.device.register(15601) == 280 }
    }

    @Test
    fun rvSocHoldSwitchWrites2075() {
        // The switch listener is called directly with option 2, without a touch, and the same 2 is
        // expected in 2075.
        open(DeviceRVSettingsSOCActivity::class.java).findViewById<TextViewSwitch>(R.id.switch_view)
            .onViewClickListener!!.onClick(2)
        waitFor("register 2075") { standIn.device.register(2075) == 2 }
    }

    @Test
    fun rvSceneYachtWrites2274() {
        val activity = open(DeviceRVSettingsSceneSelectActivity::class.java)
        // Yacht is written only after btn_confirm; its expected code in 2274 is 3.
        activity.findViewById<View>(R.id.item_yacht).performClick()
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("register 2274") { standIn.device.register(2274) == 3 }
    }

    @Test
    fun hostLogListsTheRegistersOfBlock40127() {
        standIn.device.setRegister(40127, 77)
        val list = open(DeviceRVHostLogActivity::class.java).findViewById<RecyclerView>(R.id.rv_params)
        // Each log row is a DeviceDictionaryBean keyed by the register number as a string, with
        // the value also as a string.
        waitFor("log row 40127") { list.rows().any { it is DeviceDictionaryBean && it.key == "40127" && it.value == "77" } }
    }

    @Test
    fun smartPlugListShowsTheNodeStatusOfBlock21000() {
        // Stand-in block 21000 holds an S1 node of serial 2335000000002 that has an upgrade.
        val plug = DeviceBean(sn = "S12335000000002", subSn = "2335000000002", model = "S1", sessionState = DeviceState.Online)
        // The plug's subSn matches the serial that block 21000 holds, and the system bean lists
        // the plug in devices so the list has a row for it.
        val system = DeviceBean(sn = "AC1802345000000002", model = standIn.connMgr.deviceModel, devices = listOf(plug))
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceSubDeviceListActivity::class.java)
            .putExtra("device_bean", system)
        val activity = open(DeviceSubDeviceListActivity::class.java, intent)
        val list = activity.findViewById<RecyclerView>(R.id.rv_sub_device)
        // The row's tip must become device_has_new_version once the node status from block 21000
        // shows the upgrade.
        waitFor("upgrade tip of the plug") {
            list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_tips)?.text ==
                activity.getString(R.string.device_has_new_version)
        }
    }

    @Test
    fun nodeGroupsOpenTheSolarXNodesOfBlock21000AndTheirUpgrade() {
        // Stand-in block 21000 holds a SolarX 4K node (3009) at slave address 5 that has an upgrade.
        standIn.connMgr.setDeviceModel(net.talritor.bluetticloud.ui.connect.DeviceModel.AC380.realName)
        // The model was set to AC380 first; the first group must then count the one SolarX node as
        // "(1)".
        val groups = open(DeviceSubDevicesGroupActivity::class.java)
        val groupList = groups.findViewById<RecyclerView>(R.id.rv_sub_device)
        waitFor("group count") {
            groupList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_device_quantity)?.text == "(1)"
        }
        groupList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent that the group row started is used as is to open the node list, so the node
        // screen gets the group screen's extras.
        val nodeIntent = shadowOf(groups).nextStartedActivity
        val activity = open(DeviceSubDeviceNodeListActivity::class.java, nodeIntent)
        val list = activity.findViewById<RecyclerView>(R.id.rv_sub_device)
        waitFor("node row") { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("2345000000005", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_device_sn).text)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_action).performClick()
        val upgrade = shadowOf(activity).nextStartedActivity
        assertEquals(DeviceUpgradeBatchParallelActivity::class.java.name, upgrade.component?.className)
        // Opening the upgrade must also set the connection manager's modbusSlaveAddr to the node's
        // slave address 5.
        assertEquals(5, standIn.connMgr.modbusSlaveAddr)
    }

    @Test
    fun aNodeWithAWarningAndAnUpgradeOpensItsFaultPage() {
        // 7 sets the three low flag bits together; with the warning set, the same action button
        // must open the fault page instead of the upgrade.
        standIn.device.setRegister(21012, 7) // the SolarX node's flags: online, upgrade and warning
        standIn.connMgr.setDeviceModel(DeviceModel.AC380.realName)
        val groups = open(DeviceSubDevicesGroupActivity::class.java)
        val groupList = groups.findViewById<RecyclerView>(R.id.rv_sub_device)
        waitFor("group count") {
            groupList.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_device_quantity)?.text == "(1)"
        }
        groupList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val activity = open(DeviceSubDeviceNodeListActivity::class.java, shadowOf(groups).nextStartedActivity)
        val list = activity.findViewById<RecyclerView>(R.id.rv_sub_device)
        waitFor("node row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_action).performClick()
        assertEquals(DeviceCurrentFaultActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun microInverterGuideOpensTheBindStepForTheSystem() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BalconyPVAddDeviceGuideActivity::class.java)
            .putExtra("device_bean", DeviceBean(sn = "A802345000000001", model = "A80")).putExtra("scene", 3)
        // scene 3 must reach the bind step as pageScene, and the bean's serial as deviceSn.
        val activity = open(BalconyPVAddDeviceGuideActivity::class.java, intent)
        activity.findViewById<View>(R.id.btn_next).performClick()
        val bind = shadowOf(activity).nextStartedActivity
        assertEquals("A802345000000001", bind.getStringExtra("deviceSn"))
        assertEquals(3, bind.getIntExtra("pageScene", 0))
    }

    @Test
    fun packTotalsShowTheSocAndSohOfBlock6000() {
        // 6005 is expected as the SOC and 6006 as the SOH, each shown as a percent.
        standIn.device.setRegister(6005, 87)
        standIn.device.setRegister(6006, 99)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceBatteryInfoTotalActivity::class.java)
        val activity = Robolectric.buildActivity(DeviceBatteryInfoTotalActivity::class.java, intent).setup().get()
        // The SOH is asserted only once the SOC has shown, both being taken from block 6000.
        waitFor("pack main info") { activity.binding.tvSoc2.text.toString() == "87%" }
        assertEquals("99%", activity.binding.tvSoh.text.toString())
    }

    @Test
    fun packTotalsShowTheTimeUntilEmptyWhileDischarging() {
        // Register 6009: discharging; 6017 and 6018: minutes until full and until empty.
        standIn.device.setRegister(6009, 2)
        // With 6009 at 2 the row must show the 90 minutes until empty, not the 30 until full;
        // formatMin builds the expected text as the app formats it.
        standIn.device.setRegister(6017, 30)
        standIn.device.setRegister(6018, 90)
        val activity = open(DeviceBatteryInfoTotalActivity::class.java)
        waitFor("time until empty") { activity.binding.kvvChgDsgTime.value == DeviceViewUtils.formatMin(activity, 90) }
    }

    @Test
    fun chargerMaintenanceSwitchSendsItsCommand() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChargerSettingsMaintenanceActivity::class.java)
        val activity = Robolectric.buildActivity(ChargerSettingsMaintenanceActivity::class.java, intent).setup().get()
        // Option 1 is expected as bit 10 alone in 15625: 1 shl 10 = 1024.
        activity.findViewById<TextViewSwitch>(R.id.switch_view).onViewClickListener!!.onClick(1)
        waitFor("register 15625") { standIn.device.register(15625) == 1 shl 10 }
    }

    @Test
    fun chargerMaintenanceSwitchOffWritesBitElevenOf15625() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChargerSettingsMaintenanceActivity::class.java)
        val activity = Robolectric.buildActivity(ChargerSettingsMaintenanceActivity::class.java, intent).setup().get()
        // Option 2 sets bit 11 rather than clearing bit 10: 15625 must hold 1 shl 11 = 2048.
        activity.findViewById<TextViewSwitch>(R.id.switch_view).onViewClickListener!!.onClick(2)
        waitFor("register 15625") { standIn.device.register(15625) == 1 shl 11 }
    }

    @Test
    fun smartPlugGuideFromTheEmptyListNeedsTheConfirmationBeforeTheBindStep() {
        val system = DeviceBean(sn = "AC1802345000000002", model = standIn.connMgr.deviceModel)
        val intent = Intent(RuntimeEnvironment.getApplication(), DeviceSubDeviceListActivity::class.java)
            .putExtra("device_bean", system)
        // The bean has no devices, so the list is empty and its btn_action starts the add-device
        // guide.
        val list = open(DeviceSubDeviceListActivity::class.java, intent)
        list.findViewById<View>(R.id.btn_action).performClick()
        val guideIntent = shadowOf(list).nextStartedActivity
        val activity = open(DeviceSysAddDeviceGuideActivity::class.java, guideIntent)
        activity.findViewById<View>(R.id.btn_next).performClick()
        // Without the confirmation ticked, btn_next must start nothing.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        activity.findViewById<View>(R.id.tv_operation_confirm).performClick()
        activity.findViewById<View>(R.id.btn_next).performClick()
        val bind = shadowOf(activity).nextStartedActivity
        assertEquals("AC1802345000000002", bind.getStringExtra("deviceSn"))
        assertEquals(4, bind.getIntExtra("pageScene", 0))
        // After starting the bind step the guide must finish itself.
        assertEquals(true, activity.isFinishing)
    }
}
