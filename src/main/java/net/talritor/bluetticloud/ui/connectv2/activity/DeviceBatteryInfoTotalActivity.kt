/*
 * Shows a battery summary (total SOC, SOH, charge state and time to full or empty) and a list of
 * sub-packs, driven by LiveEventBus events. initView picks one of two layouts from
 * isPackInfoFromNode. In node mode, packGroupsAdapter lists mesh nodes fed by "DEVICE_NODE_INFO".
 * Otherwise, packsAdapter shows a three-column grid built from "PACK_MAIN_INFO". onResume sets the
 * timer scene and asks for the node list when none is cached. In EBOX and parallel-grid setups,
 * packMainInfoList gathers reports from several sources, and connMgr.packSumModbusAddr is
 * rewritten to step through the pack main addresses.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceBatteryInfoTotalActivityBinding
import net.talritor.bluetticloud.ui.connect.BMSChargingStatus
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr

class DeviceBatteryInfoTotalActivity : BaseConnActivity() {

    lateinit var binding: DeviceBatteryInfoTotalActivityBinding

    private var packMainInfo: PackMainInfo? = null
    /**
     * Nullable, read from the "device_bean" extra on first use; it is passed on to the settings
     * screen and used to match MQTT topics in updateForGridParallel.
     */
    private val deviceBean by lazy { intent.getParcelableExtra<DeviceBean>("device_bean") }
    private val packsAdapter: DeviceBatteryPacksAdapter<PackItemInfo> by lazy { DeviceBatteryPacksAdapter(
        ArrayList()
    ) }

    private val packGroupsAdapter: DeviceBatteryPackGroupsAdapter by lazy { DeviceBatteryPackGroupsAdapter() }
    private val packMainInfoList by lazy { mutableListOf<PackMainInfo>() }
    /**
     * Each online inverter id plus one, e.g. invOnlineId [0, 1] gives [1, 2]; being lazy, it is
     * computed once, so later changes to invOnlineId are not seen.
     */
    private val packMainModbusAddrList by lazy { connMgr.invOnlineId.map { it + 1 } }

    override fun initView() {
        super.initView()
        binding = DeviceBatteryInfoTotalActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The settings entry in the title bar is only added for HOME_POWER devices.
        if (connMgr.deviceCategory == DeviceCategory.HOME_POWER) {
            binding.titleBar.apply {
                setRightIcon(
                    this@DeviceBatteryInfoTotalActivity.getThemeAttr(
                        R.attr.tool_bar_ic_settings
                    ).resourceId
                )
                rightView.isVisible = true
                rightView.setOnClickListener {
                    startActivity(
                        Intent(
                            this@DeviceBatteryInfoTotalActivity,
                            DeviceBatterySettingsActivity::class.java
                        )
                            .putExtra("device_bean", deviceBean)
                    )
                }
            }
        }

        if (isPackInfoFromNode()) {
            // RV100 models show the combined SOC/SOH group plus the capacity and charge/discharge
            // time rows, while other models show only the plain SOC group.
            binding.groupSoc.isVisible = !isRV100Models()
            binding.groupSocSoh.isVisible = isRV100Models()
            binding.kvvCapacityTotal.isVisible = isRV100Models()
            binding.kvvChgDsgTime.isVisible = isRV100Models()

            packGroupsAdapter.apply {
                setOnItemClickListener { adapter, view, position ->
                    if (CommonUtils.isFastClicked(500)) return@setOnItemClickListener
                    if (isDisconnectionIntercepted()) return@setOnItemClickListener
                    val item = adapter.data[position] as DeviceNodeMeshItem
                    // A BAT_DOCK node opens the group screen, titled with the model name followed
                    // by the serial and keyed by its slave address; any other node opens the
                    // single-pack screen.
                    if (item.modelNumber == DeviceModel.BAT_DOCK.number) {
                        startActivity(
                            Intent(this@DeviceBatteryInfoTotalActivity, DeviceBatteryPackGroupActivity::class.java)
                                .putExtra("packGroupName", "${DeviceModel.getFromNumber(item.modelNumber)?.realName}${item.sn}")
                                .putExtra("packNodeNo", item.slaveAddress)
                        )
                    } else {
                        startActivity(
                            Intent(this@DeviceBatteryInfoTotalActivity, DeviceBatteryPackItemInfoActivity::class.java)
                                .putExtra("packModbusAddr", item.slaveAddress)
                        )
                    }
                }
            }
            binding.rvSubPack.apply {
                layoutManager = LinearLayoutManager(this@DeviceBatteryInfoTotalActivity)
                adapter = packGroupsAdapter
            }
        } else {
            packsAdapter.apply {
                // The grid path forwards packID, the Modbus address and the MQTT topic, so the
                // pack screen can tell packs apart that come from different topics.
                setOnItemClickListener { _, view, position ->
                    if (CommonUtils.isFastClicked()) return@setOnItemClickListener
                    if (isDisconnectionIntercepted()) return@setOnItemClickListener
                    val item = data[position]
                    if (item is PackItemInfo) {
                        startActivity(
                            Intent(this@DeviceBatteryInfoTotalActivity, DeviceBatteryPackItemInfoActivity::class.java)
                                .putExtra("packID", item.packID)
                                .putExtra("packModbusAddr", item.packModbusAddr)
                                .putExtra("mqttTopic", item.mqttTopic)
                        )
                    }
                }
            }

            binding.rvSubPack.apply {
                // Three columns, with the spacing decoration using the same span count of 3.
                layoutManager =
                    FullyGridLayoutManager(this@DeviceBatteryInfoTotalActivity, 3, GridLayoutManager.VERTICAL, false)
                addItemDecoration(
                    GridSpacingItemDecoration(
                        3,
                        resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                        false
                    )
                )
                adapter = packsAdapter
            }
        }
    }

    override fun initData() {
        super.initData()

        // For second-generation IoT in grid-off or EMS-parallel mode, the pack summary address is
        // set to the device's own slave address before any event arrives.
        if (connMgr.is2GenerationIoT() && connMgr.isGridOffOrEmsParallel()) {
            connMgr.packSumModbusAddr = connMgr.modbusSlaveAddr
        }

        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java).observe(this, {
            // Each report takes one route: parallel grid goes to updateForGridParallel; an EBOX
            // master (slave address 0) with a non-zero pack main address is aggregated below; the
            // rest fall through to updateView.
            if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) {
                updateForGridParallel(it)
                return@observe
            }
            if (isEBOX && connMgr.modbusSlaveAddr == 0 && it.packMainModbusAddr != 0) {
                // Only one report per pack main address is kept, so repeated polls of one inverter
                // do not add duplicates.
                if (!packMainInfoList.any { item -> item.packMainModbusAddr == it.packMainModbusAddr }) {
                    packMainInfoList.add(it)
                }
                // The grid is built only once every online inverter has reported, e.g. two
                // inverters need reports from both addresses; until then the loading dialog stays
                // open.
                if (packMainInfoList.size == connMgr.invOnlineId.size) {
                    loadingDialog.close()
                    val packInfoList = arrayListOf<PackItemInfo>()
                    packMainInfoList.forEach { packMain ->
                        packMain.packOnline?.forEachIndexed { index, packOnline ->
                            if (packOnline == 1) {
                                val packModbusAddr = DeviceConnUtil.getPackModbusAddr(packMain.packMainModbusAddr, index)
                                val packItemInfo = PackItemInfo(
                                    index,
                                    packModbusAddr = packModbusAddr,
                                    packOnlineState = packOnline,
                                    packCapOnline = packMain.packMos[index].toInt(),
                                    faultFlag = packMain.packFaultBit.getOrElse(index) { 0 }
                                )
                                packInfoList.add(packItemInfo)
                            }
                        }
                    }
                    packsAdapter.setList(packInfoList)
                    binding.tvSubPackNumber.text = packsAdapter.data.size.toString()
                }
                // Moves to the next address, e.g. with [1, 2] a report from 1 gives 2, and a
                // report from 2 gives 0; an address not in the list gives index -1, which picks
                // the first entry.
                val idx = packMainModbusAddrList.indexOf(it.packMainModbusAddr)
                connMgr.packSumModbusAddr = if (idx >= packMainModbusAddrList.size - 1) 0 else packMainModbusAddrList[idx + 1]
                return@observe
            }
            if (isEBOX && connMgr.modbusSlaveAddr == 0) {
                // An EBOX master whose report carries address 0 is pointed at the first inverter
                // address, or 0 if none is online, and the loading dialog stays open.
                connMgr.packSumModbusAddr = packMainModbusAddrList.getOrNull(0) ?: 0
            } else {
                loadingDialog.close()
            }

            updateView(it)
        })

        if (isPackInfoFromNode()) {
            // Node events are observed only in node mode, matching the adapter chosen in initView.
            LiveEventBus.get("DEVICE_NODE_INFO", DeviceNodeInfo::class.java).observe(this, {
                updatePackListForNodeInfo(it)
            })
        }

        if (isRV100Models()) {
            LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java).observe(this, {
                // batteryCapacity is divided by 10, so 1000 is shown as "100.0Ah".
                binding.kvvCapacityTotal.setValue("${it.batteryCapacity / 10f}Ah")
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The timer scene is set again on every resume, and the timer is started only if it is not
        // already running.
        connMgr.timerScene = TimerScene.PACK_MAIN_INFO_V2
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }

        // pack info from device node
        if (isPackInfoFromNode()) {
            // 读取节点列表
            if (connMgr.nodeInfo?.nodeList.isNullOrEmpty()) {
                // With no cached nodes, a set task built from 21000 and 1 is queued; otherwise the
                // cached nodeInfo is rendered at once, before any new event arrives.
                connMgr.addTaskItem(connMgr.getSetTask(21000, 1), true)
            } else {
                connMgr.nodeInfo?.let {
                    updatePackListForNodeInfo(it)
                }
            }
        }
    }

    /**
     * 子节点信息是否来自设备节点
     */
    private fun isPackInfoFromNode(): Boolean {
        // True if either flag is set; a null iotFunc counts as false.
        return connMgr.deviceFunc.isPackInfoFromNode || connMgr.iotFunc?.isPackInfoFromNode == true

    }

    private fun isRV100Models(): Boolean {
        // Matches by comparing each model's realName string against connMgr.deviceModel.
        return setOf(
            DeviceModel.PLP025.realName,
            DeviceModel.BAT_DOCK.realName,
            DeviceModel.B4810.realName,
            DeviceModel.B1210.realName,
            DeviceModel.B1232.realName
        ).contains(connMgr.deviceModel)
    }

    private fun updateView(it: PackMainInfo) {
        packMainInfo = it
        binding.apply {
            // 0–20 uses the low style and 21–79 the warning style; any other value, including 80
            // and values outside 0–100, gets the high style. The text colour below follows the
            // same ranges.
            pbSoc.progressDrawable = AppCompatResources.getDrawable(this@DeviceBatteryInfoTotalActivity, when (it.totalSOC) {
                in 0..20 -> R.drawable.device_progressbar_soc_low
                in 21 until 80 -> R.drawable.device_progressbar_soc_warn
                in 81..100 -> R.drawable.device_progressbar_soc_high
                else -> R.drawable.device_progressbar_soc_high
            })

            pbSoc.progress = it.totalSOC

            tvSocValue.apply {
                text = "${it.totalSOC}%"
                setTextColor(getThemeAttr(when (it.totalSOC) {
                    in 0..20 -> R.attr.app_textColor_error
                    in 21 until 80 -> R.attr.app_textColor_warn
                    in 81..100 -> R.attr.app_textColor_success
                    else -> R.attr.app_textColor_success
                }).data)
            }

            // Any status other than CHARGE or DISCHARGE shows the NONE label.
            kvvBatteryStatus.setValue(getString(when(it.chargingStatus) {
                BMSChargingStatus.CHARGE.value -> BMSChargingStatus.CHARGE.nameResId
                BMSChargingStatus.DISCHARGE.value -> BMSChargingStatus.DISCHARGE.nameResId
                else -> BMSChargingStatus.NONE.nameResId
            }))

            tvSoc2.text = "${it.totalSOC}%"
            tvSoh.text = "${it.totalSOH}%"

            // The title and value switch together: while charging, it shows packChgFullTime as
            // time to full; in any other state, packDsgEmptyTime as time to empty, both formatted
            // as minutes.
            kvvChgDsgTime.apply {
                setTitle(
                    getString(
                        if (it.chargingStatus == BMSChargingStatus.CHARGE.value) {
                            R.string.device_chg_full_time
                        } else {
                            R.string.device_dsg_empty_time
                        }
                    )
                )

                setValue(
                    DeviceViewUtils.formatMin(
                        this@DeviceBatteryInfoTotalActivity,
                        (if (it.chargingStatus == BMSChargingStatus.CHARGE.value) it.packChgFullTime else it.packDsgEmptyTime).toLong()
                    )
                )
            }
        }

        // pack info from device node
        if (isPackInfoFromNode()) {
            // In node mode the pack list comes from node info, so only the summary is updated
            // here.
            return
        }

        // The grid is rebuilt from this report, replacing the old list, unless the scene is
        // PARALLEL_GRID or EBOX; an EBOX on a non-zero slave address is rebuilt here as well.
        if (connMgr.sysScene !in arrayOf(DeviceSysScene.PARALLEL_GRID, DeviceSysScene.EBOX) || (isEBOX && connMgr.modbusSlaveAddr != 0)) {
            val packInfoList = arrayListOf<PackItemInfo>()
            // Only entries equal to 1 become items, and the index is kept as the pack id. packMos
            // must have at least as many entries as packOnline, while a missing fault bit defaults
            // to 0.
            it.packOnline?.forEachIndexed { index, packOnline ->
                if (packOnline == 1) {
                    // balcony PV packs are polled from address 91 upwards
                    val packModbusAddr: Int =
                        if (connMgr.sysScene in arrayOf(DeviceSysScene.BALCONY_PV, DeviceSysScene.BALCONY_PV_2)) {
                            index + 91
                        } else if (connMgr.deviceModel == DeviceModel.DC_HUB.realName) {
                            // For DC_HUB, pack index 0 maps to address 1, index 1 to 2, and so on.
                            index + 1
                        } else {
                            DeviceConnUtil.getPackModbusAddr(it.packMainModbusAddr, index)
                        }
                    val packItemInfo = PackItemInfo(
                        index,
                        packModbusAddr = packModbusAddr,
                        packOnlineState = packOnline,
                        packCapOnline = it.packMos[index].toInt(),
                        faultFlag = it.packFaultBit.getOrElse(index) { 0 }
                    )
                    packInfoList.add(packItemInfo)
                }
            }
            packsAdapter.setList(packInfoList)
            binding.tvSubPackNumber.text = packsAdapter.data.size.toString()
        }
    }

    private fun updateForGridParallel(it: PackMainInfo) {
        // The summary only follows the report whose topic contains the subSn of the device at
        // machine address 0x11; reports from other topics only add their packs to the grid.
        it.mqttTopic?.apply {
            if (contains(
                    deviceBean?.devices?.firstOrNull { item ->
                        item.machineAddressSetting == 0x11
                    }?.subSn.toString()
                )
            ) {
                loadingDialog.close()
                updateView(it)
            }
        }

        // The first report from each topic is kept; later reports from a known topic return here,
        // so their packs are never refreshed.
        if (!packMainInfoList.any { item -> item.mqttTopic == it.mqttTopic }) {
            packMainInfoList.add(it)
        } else return

        val packInfoList = arrayListOf<PackItemInfo>()
        it.packOnline?.forEachIndexed { index, packOnline ->
            if (packOnline == 1) {
                val packModbusAddr = DeviceConnUtil.getPackModbusAddr(it.packMainModbusAddr, index)
                val packItemInfo = PackItemInfo(
                    index,
                    packModbusAddr = packModbusAddr,
                    packOnlineState = packOnline,
                    packCapOnline = it.packMos[index].toInt(),
                    faultFlag = it.packFaultBit.getOrElse(index) { 0 },
                    mqttTopic = it.mqttTopic
                )
                packInfoList.add(packItemInfo)
            }
        }

        // New packs are appended rather than replacing the list, so the grid grows as each topic
        // reports, and the count is taken from itemCount.
        packsAdapter.data.addAll(packInfoList)
        packsAdapter.notifyDataSetChanged()
        binding.tvSubPackNumber.text = packsAdapter.itemCount.toString()
    }

    /**
     * 更新子包列表，来自于节点信息
     */
    private fun updatePackListForNodeInfo(nodeInfo: DeviceNodeInfo) {
        // Keeps top-level nodes (parentNo 0) whose model number is in 4000–4999 or is AC380,
        // BAT_DOCK or EP6K.
        val packGroups = nodeInfo.nodeList.filter {
            (it.modelNumber in 4000..4999 || listOf(
                DeviceModel.AC380.number,
                DeviceModel.BAT_DOCK.number,
                DeviceModel.EP6K.number
            ).contains(it.modelNumber)) && it.parentNo == 0
        }.toMutableList()

        // Redrawing is skipped when the filtered list is non-empty and its size matches what is
        // shown; only the count is compared, so changes that keep the count are not shown. An
        // empty result always redraws, clearing the list and closing the loading dialog.
        if (packGroups.isNotEmpty() && packGroupsAdapter.data.size == packGroups.size) {
            return
        } else {
            loadingDialog.close()
            packGroupsAdapter.setList(packGroups)
            packGroupsAdapter.notifyDataSetChanged()
            binding.tvSubPackNumber.text = packGroupsAdapter.data.size.toString()
        }
    }
}
