/*
 * Lets the user add, edit or clear one delayed on/off task for a device load, then writes the
 * whole delay table back to the device. The view is set up first: hour and minute wheels, an
 * on/off switch and a load list, with an existing entry's values restored a little later. The load
 * list is then filled for AT1 or EPANEL devices. Confirm and delete copy allDelayList, change the
 * affected entries and pass the full list to ProtocolParserV2.buildDelaysTask and addTaskItem. A
 * DATA_SET_RESULT event for an address in 19100..19199 then closes the screen with a success code.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.graphics.Typeface
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.getParcelableArrayListExtraCompat
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDelaySwitchSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectConstants
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDelayItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.connectv2.tools.PanelParser
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_base.base.ktxRunOnUiDelay

class DeviceDelaySwitchSettingsActivity : BaseConnActivity(false), View.OnClickListener {

    lateinit var binding: DeviceDelaySwitchSettingsActivityBinding

    /**
     * The caller's full delay table. getList2Set and deleteItem copy each entry before editing, so
     * this list is never changed in place.
     */
    private val allDelayList: ArrayList<DeviceDelayItem> by lazy {
        intent.getParcelableArrayListExtraCompat("allDelayList", DeviceDelayItem::class.java)
    }
    /**
     * When null, the screen is in add mode: delete is hidden and every eligible load is listed.
     * When set, only this entry's load is listed, preselected.
     */
    private val delayItem: DeviceDelayItem? by lazy {
        intent.getParcelableExtra("delayItem")
    }

    /**
     * Load names keyed by string. A missing or wrongly typed extra gives null, so every name
     * lookup falls back to string resources or PanelParser.
     */
    private val componentNames: HashMap<String, String>? by lazy {
        intent.getSerializableExtra("componentNames") as? HashMap<String, String>
    }

    private val loadAdapter: DeviceDelayLoadSelectAdapter by lazy {
        DeviceDelayLoadSelectAdapter()
    }

    override fun initView() {
        super.initView()
        binding = DeviceDelaySwitchSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.rightView.visibility = if (delayItem == null) View.GONE else View.VISIBLE
        binding.titleBar.rightView.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

        binding.wvHour.setTypeface(Typeface.DEFAULT, true)
        binding.wvMin.setTypeface(Typeface.DEFAULT, true)

        binding.wvHour.data = ConnectConstants.hourFormatList
        binding.wvMin.data = ConnectConstants.minuteFormatList
        binding.wvHour.selectedPosition = 0
        // The minute starts at position 1 and position 0 is excluded, so the default hour of 0 can
        // never be paired with minute 0.
        binding.wvMin.selectedPosition = 1
        binding.wvMin.setSelectableRange(1, ConnectConstants.minuteFormatList.size - 1)// 默认不选中0
        binding.wvHour.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                // Changing the hour also resets the minute. For example, picking hour position 0
                // allows minutes 1..last and selects 1, while picking hour position 3 allows
                // 0..last and selects 0.
                binding.wvMin.setSelectableRange(if (position == 0) 1 else 0, ConnectConstants.minuteFormatList.size - 1) //第一个小时不能选0
                binding.wvMin.selectedPosition = if (position == 0) 1 else 0
            }
        })

        binding.rvLoadTarget.adapter = loadAdapter

        binding.switchView.apply {
            switchStatus = SWITCH_OFF
            onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
                override fun onClick(view: Int) {
                    switchStatus = view
                }
            })
        }

        delayItem?.let { item ->
            loadAdapter.isEdit = true
            // The saved values are applied 500 ms later, after the wheel setup above. An action of
            // 1 shows ON and any other value shows OFF. The hour and minute are used directly as
            // wheel positions.
            ktxRunOnUiDelay(500L) {
                binding.switchView.switchStatus = if (item.action == 1) SWITCH_ON else SWITCH_OFF
                binding.wvHour.selectedPosition = item.hour
                binding.wvMin.selectedPosition = item.min
            }
        }

    }

    override fun initData() {
        super.initData()
        // AT1 is detected through iotModel and EPANEL through deviceModel, and getList2Set and
        // deleteItem use the same checks. For any other model the load list stays empty, so
        // confirm only shows a toast.
        if (connMgr.iotModel == DeviceModel.AT1.realName) {
            val at1BaseSettings = connMgr.deviceDataV2.at1BaseSettings
            if (at1BaseSettings != null) {
                loadingDialog.close()
                initAT1LoadList(at1BaseSettings)
            }
            // Later settings updates build the list only while it is still empty and this screen
            // is current. This prevents loads from being added twice when cached settings were
            // already used.
            LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java).observe(this) { baseSettings ->
                loadingDialog.close()
                if(loadAdapter.data.isEmpty() && currActivityIsThis) {
                    initAT1LoadList(baseSettings)
                }
            }
        } else if (connMgr.deviceModel == DeviceModel.EPANEL.realName) {
            initPanelLoadList()
        }

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this) {
            if (!currActivityIsThis) return@observe
            val addr = it.addr
            // Only write results in this address range are treated as the delay table being saved.
            if (addr in 19100..19199) {
                closeLoading()
                setResult(DeviceConstants.CODE_SETUP_SUCCESS)
                finish()
            }
        }
    }

    private fun initAT1LoadList(baseSettings: AT1BaseSettings) {
        val components = listOf(
            Pair(baseSettings.configSL1, Pair(componentNames?.get("atsSL1L1Name"), componentNames?.get("atsSL1L2Name"))),
            Pair(baseSettings.configSL2, Pair(componentNames?.get("atsSL2L1Name"), componentNames?.get("atsSL2L2Name"))),
            Pair(baseSettings.configSL3, Pair(componentNames?.get("atsSL3L1Name"), componentNames?.get("atsSL3L2Name"))),
        )
        // Edit mode: only the config whose porn matches delayItem is listed. The name comes from
        // the L1 or L2 key according to delayItem's position (2 means L2), falling back to the
        // config's resource name.
        components.firstOrNull { it.first.porn == delayItem?.porn }?.let {
            val atConfig = it.first
            val name = it.second
            loadAdapter.addData(DeviceDelayItem(porn = atConfig.porn, position = delayItem?.position ?: 1, isSelected = true, loadName = if (delayItem?.position == 2) name.second ?: getString(atConfig.nameResL2) else name.first ?: getString(atConfig.nameResL1)))
        } ?: run {
            // Add mode: each LOAD_NORMAL config is listed as position 1. Its position 2 load is
            // added only when linkageEnable is 2, so three normal configs with one linked give
            // four rows.
            components.forEach {
                val atConfig = it.first
                val name = it.second
                if (atConfig.type == AT1PornType.LOAD_NORMAL.value) {
                    loadAdapter.addData(DeviceDelayItem(porn = atConfig.porn, position = 1, loadName = name.first ?: getString(atConfig.nameResL1)))
                    if (atConfig.linkageEnable == 2) {
                        loadAdapter.addData(DeviceDelayItem(porn = atConfig.porn, position = 2, loadName = name.second ?: getString(atConfig.nameResL2)))
                    }
                }
            }
            // Preselects the first row so confirm works without a tap. getOrNull leaves an empty
            // list untouched.
            loadAdapter.data.getOrNull(0)?.isSelected = true
        }
    }

    private fun initPanelLoadList() {
        delayItem?.let {
            // Edit mode lists only the load with delayItem's num. Otherwise the loads are numbered
            // from 1 in the order PanelParser returns them, so three names give nums 1, 2 and 3
            // with the first selected.
            loadAdapter.addData(DeviceDelayItem(num = it.num, position = delayItem?.position ?: 1, loadName = PanelParser.getLoadNamesByNum(it.num, componentNames), isSelected = true))
        } ?: run {
            val loadNames = PanelParser.getAllLoadNames(componentNames).mapIndexed { index, name -> DeviceDelayItem(num = index + 1, loadName = name, isSelected = index == 0) }
            loadAdapter.setList(loadNames)
        }
    }

    override fun onClick(v: View?) {
        if (isIntercepted()) return
        when (v?.id) {
            binding.titleBar.rightView.id -> {
                if (isAppReadOnly()) return
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.smart_timer_task_delete_msg),
                    title = getString(R.string.common_reminder)
                ) {
                    deleteItem()
                }
            }

            binding.btnConfirm.id -> {
                if (isAppReadOnly()) return
                if (loadAdapter.data.any { it.isSelected }) {
                    // If buildDelaysTask returns null, nothing is sent and no message is shown.
                    val cmdItem = ProtocolParserV2.buildDelaysTask(getList2Set()) ?: return
                    addTaskItem(cmdItem, true)
                } else {
                    XToastUtils.show(this, getString(R.string.device_delay_switch_add_msg1))
                }
            }
        }
    }

    private fun getList2Set(): List<DeviceDelayItem> {
        // Each selected adapter item is itself stamped with the wheel and switch values (action 1
        // for on, 2 for off, linkageEnable 1). It then replaces every copied entry with the same
        // porn and position on AT1, or the same num on EPANEL. A selected load with no matching
        // entry is not added to the list.
        val list2Set = allDelayList.map { it.copy() }.toMutableList()
        val loadList2Edit = loadAdapter.data.filter { it.isSelected }
        loadList2Edit.forEach { editItem ->
            editItem.hour = binding.wvHour.selectedPosition
            editItem.min = binding.wvMin.selectedPosition
            editItem.action = if (binding.switchView.switchStatus == SWITCH_ON) 1 else 2
            editItem.linkageEnable = 1
            list2Set.forEachIndexed { index, delayItem ->
                if (connMgr.iotModel == DeviceModel.AT1.realName && editItem.porn == delayItem.porn && editItem.position == delayItem.position) {
                    list2Set[index] = editItem
                } else if (connMgr.deviceModel == DeviceModel.EPANEL.realName && editItem.num == delayItem.num) {
                    list2Set[index] = editItem
                }
            }
        }
        return list2Set
    }

    /**
     * Clears the edited entry by zeroing hour, min, action and linkageEnable on its copy, then
     * sends the full table. If no entry matches delayItem, or the model is neither AT1 nor EPANEL,
     * nothing is sent.
     */
    private fun deleteItem() {
        val list2Set = allDelayList.map { it.copy() }.toMutableList()
        list2Set.find {
            if (connMgr.iotModel == DeviceModel.AT1.realName) {
                delayItem != null && it.porn == delayItem!!.porn && it.position == delayItem!!.position
            } else {
                connMgr.deviceModel == DeviceModel.EPANEL.realName &&
                        delayItem != null && it.num == delayItem!!.num
            }
        }?.let { deleteItem ->
            deleteItem.hour = 0
            deleteItem.min = 0
            deleteItem.action = 0
            deleteItem.linkageEnable = 0
            ProtocolParserV2.buildDelaysTask(list2Set)?.let { cmdItem -> addTaskItem(cmdItem, true) }
        }
    }


}
