/*
 * Shows a device's battery packs and drives the polling that fills them in. initData sets a
 * main-info timer scene, and the PACK_MAIN_INFO observer builds packList in one of three ways: by
 * MQTT topic for grid parallel, by main Modbus address for EBOX parallel, or by slot for a single
 * device. It then sets isInited. After that, PACK_ITEM_INFO replies refresh rows and move polling
 * to the next pack, wrapping round to the first. The heat switch writes address 7002 through the
 * task queue, the preset pack number goes through DeviceBaseModel, and onDestroy resets the timer
 * scene to DEFAULT.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.ClipData
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceBatteryPackListActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.view.DeviceBatteryPackNumSetDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_common_ui.layout.SettingItemView
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceBatteryPackListActivity : BaseConnActivity() {

    /**
     * Binds each PackItemInfo to a device_battery_item row; it writes into the activity's packList
     * directly, so every change to that list must be followed by a notify call on this adapter.
     */
    inner class DevicePackListAdapter(packList: MutableList<PackItemInfo>) :
        BaseQuickAdapter<PackItemInfo, BaseViewHolder>(R.layout.device_battery_item, packList) {
        override fun convert(holder: BaseViewHolder, item: PackItemInfo) {
            // The number shown is the row position plus one, not packID, so a list built from
            // packOnline [0,1,1] is labelled 1 and 2 even though its IDs are 1 and 2 by slot.
            holder.getViewOrNull<TextView>(R.id.tv_pack_index)
                ?.run {
                    text =
                        context.getString(R.string.device_battery_pack) + "${holder.layoutPosition.plus(1)}"
                }
            holder.getViewOrNull<KeyValueVerticalView>(R.id.kvv_pack_device)
                ?.run {
                    setValue(item.packType)
                }
            holder.getViewOrNull<KeyValueVerticalView>(R.id.kvv_pack_sn)
                ?.run {
                    setValue(item.packSN)
                    // The tap on the right icon of the SN row copies the serial to the clipboard
                    // under the label "packSn" and confirms with a toast; a null clipboard manager
                    // skips the copy but still shows the toast.
                    iconRight.setOnClickListener {
                        val clipboardManager =
                            getClipboardManager(this@DeviceBatteryPackListActivity)
                        clipboardManager?.setPrimaryClip(
                            ClipData.newPlainText(
                                "packSn",
                                item.packSN
                            )
                        )
                        XToastUtils.show(
                            this@DeviceBatteryPackListActivity,
                            getString(R.string.partner_copy_success)
                        )
                    }
                }
            holder.getViewOrNull<SettingItemView>(R.id.pack_fault)?.run {
                // The fault icon turns to the light "yes" variant when either the system error
                // list or the DCDC error list is non-empty, and stays gray only when both are
                // empty.
                setEndIcon(
                    getThemeAttr(
                        this@DeviceBatteryPackListActivity,
                        if (item.packSysErr.isEmpty() && item.packDCDCErr.isEmpty()) R.attr.device_ic_fault_no_gray else R.attr.device_ic_fault_yes_light
                    ).resourceId
                )
                setOnClickListener {
                    // Opens the fault screen with category 4 for this pack's ID; the alarm and
                    // protection rows below use 3 and 5 in the same way.
                    DeviceCurrentFaultActivity.start(
                        this.context,
                        4,
                        id = item.packID
                    )
                }
            }
            holder.getViewOrNull<SettingItemView>(R.id.pack_alarm)?.run {
                // Only the high-voltage alarm list decides this icon; any entry in it shows the
                // light variant.
                setEndIcon(
                    getThemeAttr(
                        this@DeviceBatteryPackListActivity,
                        if (item.packHighVoltAlarm.isNotEmpty()) R.attr.device_ic_fault_yes_light else R.attr.device_ic_fault_no_gray
                    ).resourceId
                )
                setOnClickListener {
                    DeviceCurrentFaultActivity.start(
                        this.context,
                        3,
                        id = item.packID
                    )
                }
            }
            holder.getViewOrNull<SettingItemView>(R.id.pack_protect_status)?.run {
                // Protection counts as present when packProtect has entries or packDCDCProtect is
                // non-null, even if that object holds nothing.
                setEndIcon(
                    getThemeAttr(
                        this@DeviceBatteryPackListActivity,
                        if (item.packProtect.isEmpty() && item.packDCDCProtect == null) R.attr.device_ic_fault_no_gray else R.attr.device_ic_fault_yes_light
                    ).resourceId
                )
                setOnClickListener {
                    DeviceCurrentFaultActivity.start(
                        this.context,
                        5,
                        id = item.packID
                    )
                }
            }
        }
    }

    /**
     * Injected through Koin and used only for reading and writing the device extend field that
     * holds the preset pack number.
     */
    private val viewModel:DeviceBaseModel by viewModel()

    /** Intent传入的设备数据 */
    private val deviceBean:DeviceBean? by lazy { intent.getParcelableExtra("device_bean") }

    /**
     * Becomes true once packList has been built from main info; until then PACK_ITEM_INFO replies
     * are ignored and onResume leaves the timer scene alone.
     */
    private var isInited = false

    lateinit var binding: DeviceBatteryPackListActivityBinding
    private lateinit var batteryListAdapter: DevicePackListAdapter
    private val packList = mutableListOf<PackItemInfo>()
    /**
     * Lazy list of main-unit Modbus addresses. When the slave address is 0 it takes each online
     * inverter ID plus one, so IDs 0 and 2 give [1, 3]; otherwise it holds just the slave address.
     * The EBOX handler walks this list in order.
     */
    private val packMainModbusAddrList by lazy {
        mutableListOf<Int>().apply {
            if(connMgr.modbusSlaveAddr == 0){
                connMgr.getInvOnlineId().forEach {
                    this.add(it.toInt().plus(1))
                }
            }else{
                this.add(connMgr.modbusSlaveAddr)
            }
        }
    }
    /**
     * Snapshot of the pack addresses taken when the EBOX scan finishes; the item observer cycles
     * through it to choose the next pack to read.
     */
    private val packModbusAddrList by lazy { mutableListOf<Int>() }
    private val packMainInfoListWithTopics by lazy { mutableMapOf<String, PackMainInfo>() }
    private val packListWithTopics by lazy { mutableMapOf<String, List<PackItemInfo>>() }

    override fun initView() {
        super.initView()
        // The binding must be inflated and set before any view below is touched, because every
        // later step, including the llSettings check, reads from it.
        binding = DeviceBatteryPackListActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setTitle(getString(R.string.device_battery_info))
        batteryListAdapter = DevicePackListAdapter(packList)
        // With no packs the list shows a placeholder view rather than an empty area.
        batteryListAdapter.setEmptyView(PlaceHolderView(this))
        binding.rvPackList.adapter = batteryListAdapter

        // The heat switch appears only on HOME_POWER devices whose protocol version is at least
        // 2004.
        binding.itemSocHeatEnable.visibility =
            if (connMgr.deviceCategory != DeviceCategory.HOME_POWER || connMgr.protocolVer < 2004) View.GONE else View.VISIBLE
        binding.itemSocHeatEnable.endImageView.setOnClickListener {
            // Taps do nothing while input is intercepted or the app is read-only.
            if (!isIntercepted() && !isAppReadOnly()) {
                addDeviceSettingsClickEvent("battery_heat_enable")
                // A selected switch writes 0 straight away; an unselected one first shows a
                // confirmation dialog and writes 1 only when the user accepts. The write is
                // confirmed later through DATA_SET_RESULT.
                if (it.isSelected) {
                    addTaskItem(connMgr.getSetTask(7002, if (!it.isSelected) 1 else 0), true)
                } else {
                    // The reminder text is formatted with a threshold in the user's temperature
                    // unit, Fahrenheit when the unit is ℉ or °F and Celsius otherwise.
                    val temp =
                        if (listOf("℉", "°F").contains(BluettiUtils.getUserAdditions()?.temperatureUnit)) "59℉" else "15℃"
                    ShowDialogUtils.showCommonDialog(
                        this@DeviceBatteryPackListActivity,
                        message = getString(R.string.device_soc_heat_enable_msg, temp),
                        title = getString(R.string.common_reminder)
                    ) {
                        addTaskItem(
                            connMgr.getSetTask(7002, if (!it.isSelected) 1 else 0),
                            true
                        )
                    }
                }
            }
        }
        // The tips icon shows the same threshold message as the confirmation dialog, titled with
        // the switch's own label.
        binding.itemSocHeatEnable.tipsIcon.setOnClickListener {
            val temp =
                if (listOf("℉", "°F").contains(BluettiUtils.getUserAdditions()?.temperatureUnit)) "59℉" else "15℃"
            CommonTipsDialog(
                this@DeviceBatteryPackListActivity,
                binding.itemSocHeatEnable.startText,
                getString(R.string.device_soc_heat_enable_msg, temp)
            ).show()
        }
        // 户用储能设备且packArchitecture不为1时显示
        binding.kvvPackNum.visibility =
            if ((!hasDeviceRoles && deviceBean == null) || connMgr.deviceFunc.deviceCategory != DeviceCategory.HOME_POWER ||
                connMgr.deviceFunc.packArchitecture == 1) View.GONE else View.VISIBLE
        // Shows the value from the intent first; initData replaces it once the server copy
        // arrives.
        binding.kvvPackNum.setValue((deviceBean?.extendField?.packsPresetNum ?: 0).toString())
        binding.kvvPackNum.setOnClickListener {
            DeviceBatteryPackNumSetDialog(
                this,
                deviceBean?.extendField?.packsPresetNum ?: 0
            ) { result ->
                val currValue = result.toIntOrNull() ?: 0
                // Prefers the master device serial and falls back to the device's own serial; with
                // neither, the dialog result is dropped and no request is sent.
                val masterSn = deviceBean?.masterDeviceSn ?: deviceBean?.sn ?: return@DeviceBatteryPackNumSetDialog
                viewModel.updateDeviceExtendField(
                    masterSn,
                    DeviceExtendFieldBean(currValue)
                ).observe(this) { result->
                    when (result) {
                        is ApiResult.Success -> {
                            // Updates the in-memory bean so the dialog opens with the new value
                            // next time; if extendField is null, only the label changes.
                            deviceBean?.extendField?.packsPresetNum = currValue
                            binding.kvvPackNum.setValue(currValue.toString())
                            XToastUtils.showSuccess(this, getString(R.string.set_success))
                        }
                        is ApiResult.Error -> {
                            XToastUtils.showError(this, "${result.exception.msg}")
                        }
                    }

                }
            }.show()
        }
        // Must run after every visibility decision above, because it hides the whole settings
        // block when none of its children is visible.
        binding.llSettings.visibility =
            if (binding.llSettings.children.any { it.isVisible }) View.VISIBLE else View.GONE
    }

    override fun initData() {
        super.initData()
        // For grid-off or EMS parallel systems and second-generation IoT, the pack summary read is
        // pointed at the first main address, falling back to the slave address when no inverter is
        // online.
        if(connMgr.isGridOffOrEmsParallel() || connMgr.is2GenerationIoT()){
            val packMainModbusAddr = packMainModbusAddrList.getOrNull(0) ?: connMgr.modbusSlaveAddr
            connMgr.setPackSumModbusAddr(packMainModbusAddr)
        }
        // Polling starts in the main-info scene; the PACK_MAIN_INFO handlers below switch to
        // per-pack scenes once the list exists.
        connMgr.setTimerScene(TimerScene.PACK_MAIN_INFO_V2)

        // Selects pack 0 before any list exists, so the first item replies have a target.
        setPackId()

        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java)
            .observe(this) {
                // Routing is decided per message: grid parallel comes first, EBOX only when the
                // message carries a non-zero main address, and everything else is treated as a
                // single device.
                if (connMgr.sysScene == DeviceSysScene.PARALLEL_GRID) {
                    handleForGridParallel(it)
                } else if (isEBOX && it.packMainModbusAddr != 0) {
                    handleForParallel(it)
                } else {
                    handleForSingleDevice(it)
                }
            }
        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java)
            .observe(this) {
                // Item info that arrives before the list is built, or while it is empty, is thrown
                // away rather than stored.
                if(!isInited || packList.isEmpty()){
                    return@observe
                }
                // EBOX entries match on Modbus address. Other entries match on packID, and also on
                // MQTT topic when multiple topics are enabled, because the same slot ID can repeat
                // across hosts.
                packList.forEachIndexed { index, packItemInfo ->
                    if(
                        if(isEBOX){
                            (it.packModbusAddr == packItemInfo.packModbusAddr)
                        }else{
                            (it.packID == packItemInfo.packID && (!connMgr.multipleTopicEnable || it.mqttTopic == packItemInfo.mqttTopic))
                        }
                    ){
                        loadingDialog.close()
                        // 软件版本有变化时刷新
                        var needUpdate = it.softwareList.size != packItemInfo.softwareList.size
                        if(!needUpdate){
                            for (i in packItemInfo.softwareList.indices) {
                                if (packItemInfo.softwareList[i].version != it.softwareList[i].version) {
                                    needUpdate = true
                                }
                            }
                        }
                        if (needUpdate) {
                            // Incoming item info lacks the values that came from main info, so
                            // online state, capacity, address and topic are copied from the old
                            // row before it is replaced.
                            it.packOnlineState = packList[index].packOnlineState
                            it.packCapOnline = packList[index].packCapOnline
                            it.packModbusAddr = packList[index].packModbusAddr
                            it.mqttTopic = packList[index].mqttTopic
                            packList[index] = it
                            batteryListAdapter.notifyItemChanged(index)
                        }
                    }
                }
                if (isEBOX) {
                    // Round robin over the address snapshot. With [a, b, c], a reply from c gives
                    // index 2, which is the last, so reading wraps to a; an address not in the
                    // list gives -1 and moves to a as well.
                    val packIndex = packModbusAddrList.indexOf(it.packModbusAddr)
                    connMgr.setPackModbusSlaveAddr(
                        packModbusAddrList[if (packIndex < packModbusAddrList.size - 1) packIndex + 1 else 0]
                    )
                } else if(it.packID == currPackId){
                    val packIdList = packList.map { it.packID }
                    val nextIndex = packIdList.indexOf(currPackId) + 1
                    currPackId = if (nextIndex >= packIdList.size) packIdList[0] else packIdList[nextIndex]
                    setPackId()
                }
            }
        LiveEventBus.get("PACK_SETTING_INFO", PackSettingsInfo::class.java).observe(this) {
            // The switch follows the device's reported heat setting, 1 meaning on.
            binding.itemSocHeatEnable.isSelected = it.packHeat == 1
        }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Only results for 7002, the address the heat switch writes, are handled here; the
                // switch state follows the reported result rather than the tap.
                if (7002 == it.addr) {
                    XToastUtils.showSuccess(this, getString(R.string.set_success))
                    binding.itemSocHeatEnable.isSelected = it.result == 1
                }
            }
        // Without any serial the method returns here, after all event observers are registered, so
        // only the preset pack number fetch is skipped.
        val masterSn = deviceBean?.masterDeviceSn ?: deviceBean?.sn ?: return
        viewModel.getDeviceExtendField(masterSn).observe(this) { result ->
            if (result is ApiResult.Success) {
                // Stores the server copy in the bean so the number dialog opens with it.
                deviceBean?.extendField = result.data
                binding.kvvPackNum.setValue((result.data?.packsPresetNum ?: 0).toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // After init, returning to the screen restores a per-pack scene: PACK_ITEM_INFO when
        // multiple topics are enabled, otherwise PACK_OTA_SOFTWARE_VER.
        if(isInited){
            connMgr.setTimerScene(
                if(connMgr.multipleTopicEnable){
                    TimerScene.PACK_ITEM_INFO
                }else{
                    TimerScene.PACK_OTA_SOFTWARE_VER
                }
            )
        }
        // Restarts polling if the timer was stopped while the screen was away.
        if(!connMgr.isTimerRunning()){
            connMgr.startTimer()
        }
    }

    /**
     * ID of the pack being read in non-EBOX modes; setPackId sends it to the device, and
     * packInfoReadTimes is reset to 0 on each such switch.
     */
    private var currPackId = 0
    private var packInfoReadTimes = 0

    private fun isPackInfoFromNode() = connMgr.deviceFunc.isPackInfoFromNode || (connMgr.iotFunc?.isPackInfoFromNode ?: false)

    /**
     * 单机场景：根据PackMainInfo生成PACK列表，并通过setPackId切换读取的PACK
     * */
    private fun handleForSingleDevice(packMainInfo: PackMainInfo) {
        // The first main info builds the list and starts item polling; later messages only
        // reconcile the list against the online flags.
        if (!isInited) {
            isInited = true
            if(packMainInfo.packCnts > 0){
                // Here packID is the slot index in packOnline, so packOnline [0,1,1] gives
                // IDs 1 and 2, and packMos is read at that same slot.
                packList.addAll(packMainInfo.packOnline.mapIndexedNotNull { index, i ->
                    if (i == 1) PackItemInfo(index, packCapOnline = packMainInfo.packMos[index], packOnlineState = i) else null
                })
                batteryListAdapter.notifyDataSetChanged()
            }else{
                // With no packs reported, the loading dialog is closed and the empty placeholder
                // stays, but the scene still switches and pack 0 is selected.
                loadingDialog.close()
            }
            connMgr.setTimerScene(TimerScene.PACK_OTA_SOFTWARE_VER)
            currPackId = packList.getOrElse(0) { null }?.packID ?: 0
            setPackId()
        } else {
            // 在线PACK数量变化时重建列表，否则只更新在线状态
            if (packMainInfo.packOnline.withIndex().filter { it.value == 1 }.map { it.index } != packList.map { it.packID }) {
                packList.clear()
                packMainInfo.packOnline.forEachIndexed { index, i ->
                    if (i == 1) packList.add(
                        PackItemInfo(index, packCapOnline = packMainInfo.packMos[index], packOnlineState = i)
                    )
                }
                batteryListAdapter.notifyDataSetChanged()
            } else {
                var data = false
                // With the same set of packs, online state and capacity are updated in place, and
                // the adapter is refreshed only if any row changed.
                for (i in packList.indices) {
                    packList[i].run {
                        if (packOnlineState != packMainInfo.packOnline[packID] ||
                            packCapOnline != packMainInfo.packMos[packID]
                        ) {
                            if (packOnlineState != packMainInfo.packOnline[packID])
                                packOnlineState = packMainInfo.packOnline[packID]
                            if (packCapOnline != packMainInfo.packMos[packID])
                                packCapOnline = packMainInfo.packMos[packID]
                            data = true
                        }
                    }
                }
                if (data) {
                    batteryListAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * EBOX多主机并联场景：
     * 1、根据主机地址和在线状态计算出PACK的Modbus地址并生成列表
     * 2、依次切换到下一主机，全部主机读取完后更新packModbusAddrList
     * */
    private fun handleForParallel(packMainInfo: PackMainInfo) {
        // EBOX lists are built once; main info that arrives after the last main unit has been
        // scanned is ignored.
        if (isInited) {
            return
        }
        packMainInfo.packOnline.forEachIndexed { index, i ->
            if (i == 1) {
                // Each online slot becomes a pack address derived from its main unit's address.
                // Duplicates are skipped, so repeated messages from the same main unit add
                // nothing.
                val packAddr = DeviceConnUtil.getPackModbusAddr(packMainInfo.packMainModbusAddr, index)
                if(packList.none { it.packModbusAddr == packAddr }){
                    packList.add(
                        PackItemInfo(
                            index,
                            packModbusAddr = packAddr,
                            packOnlineState = i,
                            packCapOnline = packMainInfo.packMos[index]
                        )
                    )
                }
            }
        }
        // 未到最后一个主机时切换到下一主机
        if (packMainModbusAddrList.indexOf(packMainInfo.packMainModbusAddr) < packMainModbusAddrList.size - 1) {
            val index = packMainModbusAddrList.indexOf(packMainInfo.packMainModbusAddr)
            connMgr.setPackSumModbusAddr(if(index >= packMainModbusAddrList.size - 1) 0 else packMainModbusAddrList[index + 1])
        } else {
            // After the last main unit reports, the list is shown and, if it has packs, item
            // polling starts at the first pack's address.
            isInited = true
            batteryListAdapter.notifyDataSetChanged()
            loadingDialog.close()
            if (packList.isNotEmpty()) {
                connMgr.setTimerScene(TimerScene.PACK_OTA_SOFTWARE_VER)
                connMgr.setPackModbusSlaveAddr(packList.getOrNull(0)?.packModbusAddr ?: 0)
            }
            // The address snapshot is taken only here, so the round robin in the item observer
            // sees exactly the packs found in this scan.
            packModbusAddrList.clear()
            packModbusAddrList.addAll(packList.map { it.packModbusAddr })
        }
    }

    /**
     * 并网场景：各主机的PackMainInfo通过mqttTopic区分，按topic拼装packList，
     * 所有订阅的topic都收到后开始轮询PACK信息
     * */
    private fun handleForGridParallel(packMainInfo: PackMainInfo) {
        if(isInited){
            return
        }
        // Each topic contributes its packs once, tagged with that topic so item replies can be
        // matched back to them.
        if(packList.none { it.mqttTopic == packMainInfo.mqttTopic }){
            val temp = packMainInfo.packOnline.mapIndexedNotNull { index, i->
                if (i == 1) PackItemInfo(
                    index,
                    packOnlineState = i,
                    packCapOnline = packMainInfo.packMos[index],
                    mqttTopic = packMainInfo.mqttTopic
                ) else null
            }
            packList.addAll(temp)
            loadingDialog.close()
            batteryListAdapter.notifyDataSetChanged()
        }
        connMgr.deviceSubsTopics?.run {
            // Polling starts only when the number of distinct topics in the list equals the number
            // of subscribed topics. A topic whose message had no online pack adds no rows and is
            // not counted; a null topic set never starts polling.
            if(packList.map { it.mqttTopic }.toSet().size == this.size){
                isInited = true
                currPackId = packList.getOrElse(0) { null }?.packID ?: 0
                connMgr.setTimerScene(TimerScene.PACK_ITEM_INFO)
                setPackId()
            }
        }
    }

    private fun setPackId() {
        packInfoReadTimes = 0
        // Second-generation IoT selects the pack by slave address: balcony PV scenes use
        // currPackId plus 91, and other scenes derive the address from the main slave address.
        // Other devices queue a write of currPackId to address 7000 instead.
        if(connMgr.is2GenerationIoT()){
            connMgr.setPackModbusSlaveAddr(
                if (arrayOf(
                        DeviceSysScene.BALCONY_PV,
                        DeviceSysScene.BALCONY_PV_2
                    ).contains(connMgr.sysScene)
                ) currPackId + 91 else DeviceConnUtil.getPackModbusAddr(
                    connMgr.modbusSlaveAddr,
                    currPackId
                )
            )
        }else{
            connMgr.addTaskItem(connMgr.getSetTask(7000, currPackId), true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving the screen returns the shared timer scene to DEFAULT, so polling no longer
        // targets packs.
        connMgr.setTimerScene(TimerScene.DEFAULT)
    }
}
