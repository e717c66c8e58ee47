/*
 * Edits one battery SOC threshold rule for a device load and writes it to the device as a single
 * packed register word. The user picks a load, a direction ("higher than" or "lower than") and a
 * percentage; an existing rule passed as the "item" extra opens the page in edit mode with the
 * load fixed. LiveEventBus events feed in the state: AT1 port settings decide which loads can be
 * chosen, and the current threshold list fills allSOCItems. On confirm, setupConfirm finds the
 * opposite-direction rule for the same load and checks the new value against it, then setup
 * encodes both halves into one word. A write result whose address is in the 19000–19099 range
 * closes the page.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceAt1SocThresholdSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connect.view.DeviceSettingRangeValueLayout
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSOCThresholdItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolAddrV2
import net.talritor.bluetticloud.ui.connectv2.tools.at1NumPairMap
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceAT1SOCThresholdSettingsActivity : BaseConnActivity(false), View.OnClickListener {

    /**
     * Assigned in initView, so the bus observers and click handlers that touch it must run after
     * initView.
     */
    lateinit var binding: DeviceAt1SocThresholdSettingsActivityBinding

    private val deviceBaseVM by viewModel<DeviceBaseModel>()

    private val editItem by lazy { intent.getParcelableExtra<DeviceSOCThresholdItem>("item") }

    private var at1BaseSettings = AT1BaseSettings()
    /**
     * Component alias names keyed such as "atsSL1L1Name"; they are filled by the async
     * extend-field request in initData and stay null until it succeeds.
     */
    private var at1PornNames: Map<String, String>? = null // AT1 组件别名

    private val isAT1
        get() = connMgr.getIotModel() == DeviceModel.AT1.realName

    /**
     * 负载列表
     */
    private fun getLoadList(): List<DeviceSOCThresholdItem> {
        // The list is rebuilt on every call, so its order is the order the selection dialog shows
        // and its indices are what that dialog returns.
        val loadList = mutableListOf<DeviceSOCThresholdItem>()
        if (isAT1) {
            val items = listOf(
                at1BaseSettings.configSL1 to Pair(
                    at1PornNames?.get("atsSL1L1Name"),
                    at1PornNames?.get("atsSL1L2Name")
                ),
                at1BaseSettings.configSL2 to Pair(
                    at1PornNames?.get("atsSL2L1Name"),
                    at1PornNames?.get("atsSL2L2Name")
                ),
                at1BaseSettings.configSL3 to Pair(
                    at1PornNames?.get("atsSL3L1Name"),
                    at1PornNames?.get("atsSL3L2Name")
                )
            )
            for (item in items) {
                // Only a config whose type is LOAD_NORMAL yields loads; other port types add
                // nothing, so the list can be empty.
                if (item.first.type == AT1PornType.LOAD_NORMAL.value) {
                    loadList.add(
                        DeviceSOCThresholdItem(
                            porn = item.first.porn,
                            position = 1,
                            loadName = item.second.first ?: getString(item.first.nameResL1)
                        )
                    )
                    // Position 1 is always added, while position 2 is added only when
                    // linkageEnable is 2. For example, SL1 with linkage 2 and SL2 with linkage 1
                    // give three loads.
                    if (item.first.linkageEnable == 2) {
                        loadList.add(
                            DeviceSOCThresholdItem(
                                porn = item.first.porn,
                                position = 2,
                                loadName = item.second.second ?: getString(item.first.nameResL2)
                            )
                        )
                    }
                }
            }
        } else {
            // Non-AT1 devices have two fixed loads, and their num (1 for DC, 2 for AC) later
            // selects the register offset.
            loadList.add(DeviceSOCThresholdItem(num = 1, loadName = getString(R.string.DC)))
            loadList.add(DeviceSOCThresholdItem(num = 2, loadName = getString(R.string.AC)))
        }
        return loadList
    }

    override fun initView() {
        super.initView()
        binding = DeviceAt1SocThresholdSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The delete button on the title bar is only offered when an existing item is being
        // edited.
        binding.titleBar.rightView.visibility = if (editItem != null) View.VISIBLE else View.GONE

        binding.titleBar.rightView.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.itemLoad.setOnClickListener(this)

        binding.switchView.switchStatus = SWITCH_OFF
        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(view: Int) {
                binding.switchView.switchStatus = view
                // Flipping the direction resets the slider to a typical default: 80 for "higher
                // than", 20 for "lower than".
                binding.viewRangeSoc.progress = if (view == SWITCH_ON) 80 else 20
                binding.tvCondition.text =
                    if (view == SWITCH_ON) {
                        getString(R.string.device_soc_higher_than)
                    } else {
                        getString(R.string.device_soc_low_than)
                    }
            }
        })


        binding.viewRangeSoc.apply {
            minValue = 1
            maxValue = 100
            unit = "%"
            progress = 20
            callBack = object : DeviceSettingRangeValueLayout.OnCallBackListener {
                override fun showInputView(prg: Int) {
                    DeviceViewUtils.showSetupValueDialog(
                        this@DeviceAT1SOCThresholdSettingsActivity,
                        getString(R.string.device_battery_threshold),
                        unit.toString(),
                        prg.toString(),
                        minValue = minValue,
                        maxValue = maxValue,
                        hintMsg = "$minValue-$maxValue"
                    ) { _, s ->
                        showValue = ((s.toFloatOrNull() ?: 0f) * factor).toInt()
                    }
                }

                override fun valueUpdate(prg: Int) {
                }
            }
        }

        // Edit mode loads the stored SOC and direction, where action 1 maps to the ON switch, then
        // hides the switch and load picker so only the percentage can change.
        editItem?.let {
            binding.viewRangeSoc.progress = it.soc
            binding.switchView.switchStatus =
                if (it.action == 1) SWITCH_ON else SWITCH_OFF

            // Outside AT1 no port settings arrive to choose the load, so the edited item's num does.
            if (!isAT1) loadSelected = getLoadList().find { load -> load.num == it.num }
            binding.titleBar.setTitle(getString(R.string.device_battery_threshold))

            binding.tvTitleTop.visibility = View.GONE
            binding.switchView.visibility = View.GONE           // 充电、放电切换开关
            binding.itemLoad.visibility = View.GONE             // 负载
            binding.tvLoad.visibility = View.GONE               // 负载标题
        }

        binding.tvCondition.text = getString(
            if (binding.switchView.switchStatus == SWITCH_ON) {
                R.string.device_soc_higher_than
            } else {
                R.string.device_soc_low_than
            }
        )
    }

    private val allSOCItems = mutableListOf<DeviceSOCThresholdItem>()   // 存储所有 SOC 阈值


    override fun initData() {
        super.initData()

        // 接收 AT1 基本配置
        LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java).observe(this) {
            if (!isAT1) {
                return@observe
            }

            loadingDialog.close()

            at1BaseSettings = it
            // The load is chosen only once, on the first settings event that has any loads. Later
            // events update at1BaseSettings but do not override the selection.
            if (loadSelected == null && getLoadList().isNotEmpty()) {
                // In edit mode the load matching the item's porn and position is preferred;
                // otherwise the first load in the list is used.
                loadSelected = editItem?.let { item ->
                    getLoadList().find { load ->
                        load.porn == item.porn && load.position == item.position
                    } ?: getLoadList().firstOrNull()
                } ?: getLoadList().firstOrNull()

                binding.itemLoad.setStartText(loadSelected?.loadName)
            }
        }

        // 监听 SOC 阈值变化
        LiveEventBus.get(
            "COMM_SETTINGS_SOC_THRESHOLD", List::class.java
        ).observe(this) { list ->
            allSOCItems.clear()
            // Each AT1 item's porn and position are derived from its num through at1NumPairMap,
            // and position defaults to 1 when num has no entry.
            allSOCItems.addAll(list.filterIsInstance<DeviceSOCThresholdItem>().onEach { item ->
                if (isAT1) {
                    val pair = at1NumPairMap[item.num]
                    item.porn = pair?.first
                    item.position = pair?.second ?: 1
                }
            })
        }

        // 监听设置属性结果
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // The same event can reach other open screens, so only the foreground instance
                // reacts.
                if (!currActivityIsThis) {
                    return@observe
                }

                // Any write result addressed in 19000..19099 is treated as success for this page;
                // other addresses are ignored.
                when (it.addr) {
                    in 19000 until 19100 -> {
                        loadingDialog.close()
                        setResult(DeviceConstants.CODE_SETUP_SUCCESS)
                        finish()
                    }
                }
            }

        // The alias names arrive asynchronously, so they only appear in load names built after the
        // request succeeds.
        connMgr.getIotSnFull()?.let { iotSnFull ->
            deviceBaseVM.getDeviceExtendField(iotSnFull).observe(this) {
                if (it is ApiResult.Success) {
                    at1PornNames = it.data?.componentNames
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The polling timer is switched to the SOC-settings scene, which presumably refreshes the
        // threshold list; it is started only if it is not already running.
        connMgr.setTimerScene(TimerScene.COMM_SETTINGS_SOC)
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }


    override fun onClick(v: View?) {
        // Clicks are ignored while intercepted or in read-only mode, before any dialog or write
        // starts.
        if (isIntercepted()) {
            return
        }
        if (isAppReadOnly()) {
            return
        }
        when (v?.id) {
            binding.titleBar.rightView.id -> {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_task_delete_msg),
                    title = getString(R.string.common_reminder)
                ) {
                    // Delete runs only after the user confirms the reminder dialog.
                    setupConfirm(true)
                }
            }

            binding.btnConfirm.id -> {
                setupConfirm(false)
            }

            binding.itemLoad.id -> {
                // In edit mode the load is fixed, so the picker does not open.
                if (editItem != null) return

                showLoadSelectDialog()
            }
        }
    }

    private fun setupConfirm(isDelete: Boolean) {
        loadSelected?.let { loadItem ->
            val action = binding.switchView.switchStatus
            val soc = binding.viewRangeSoc.showValue

            // 全量获取当前页面设置列表
            val socThresholdList = if (isAT1) {
                // Values outside 1..100 are treated as unset and dropped. Porn and position are
                // then re-derived from num, and items are kept only when their porn belongs to a
                // LOAD_NORMAL port.
                allSOCItems.filter { it.soc in (1..100) }.onEach { item ->
                    // 为 SOC 阈值项设置负载
                    val pair = at1NumPairMap[item.num]
                    item.porn = pair?.first
                    item.position = pair?.second ?: 1
                }.filter { item ->
                    val pornList = listOf(
                        at1BaseSettings.configSL1,
                        at1BaseSettings.configSL2,
                        at1BaseSettings.configSL3
                    ).filter { it.type == AT1PornType.LOAD_NORMAL.value }.map { it.porn }

                    pornList.contains(item.porn)
                }
            } else {
                // Items outside 1..100 are dropped first, and only the first four remaining items
                // are kept.
                allSOCItems.filter { it.soc in (1..100) }.take(4)   // commsetting 只处理前 4 条阈值记录
            }

            // This looks up the opposite-direction rule on the same load: a new action 1 pairs
            // with an existing action 2, and a new action 2 pairs with an existing action 1.
            val item = socThresholdList.find { item ->

                if (isAT1) {
                    item.porn == loadItem.porn &&
                            item.position == loadItem.position &&
                            item.action == if (action == 1) {
                        2
                    } else {
                        1
                    }
                } else {
                    item.num == loadItem.num &&       // 判断序列号是否匹配
                            item.action == if (action == 1) {
                        2
                    } else {
                        1
                    }
                }
            }

            if (item != null) {
                if (isDelete) {         // 删除任务
                    setup(loadItem, isDelete = true, itemExist = item)
                } else {
                    // The new value must lie on the correct side of the opposite rule. For
                    // example, if the action-2 rule is at 30, an action-1 value of 25 or 30 is
                    // rejected with a toast and only 31 or more is written.
                    if (action == 1 &&
                        (item.action == 2) &&
                        soc <= item.soc
                    ) {
                        XToastUtils.show(
                            this,
                            getString(R.string.device_battery_threshold_set_msg1, item.soc)
                        )
                        return
                    } else if (action == 2 &&
                        (item.action == 1) &&
                        soc >= item.soc
                    ) {
                        XToastUtils.show(
                            this,
                            getString(R.string.device_battery_threshold_set_msg2, item.soc)
                        )
                        return
                    }
                    setup(loadItem, isDelete = false, itemExist = item)
                }
            } else {
                // With no opposite rule, the other half of the word is written as disabled.
                setup(loadItem, isDelete = isDelete, itemExist = null)
            }
        } ?: kotlin.run {
            XToastUtils.show(this, getString(R.string.device_load_select_msg))
        }
    }

    /**
     * 设置 SOC 阈值
     *      @param itemExist: 已存在的反向阈值项，用于决定下发值中另一半阈值的开关与 SOC
     */
    private fun setup(loadItem: DeviceSOCThresholdItem, itemExist: DeviceSOCThresholdItem? = null, isDelete: Boolean) {

        // An AT1 load is addressed by its porn and position, and nothing is written when it has no
        // porn. Other devices' DC and AC loads are the words of block 19000 at their num.
        (if (isAT1) loadItem.porn?.let { AT1Parser.getSOCSetRegAddr(it, loadItem.position) }
        else ProtocolAddrV2.COMM_SOC_SETTINGS + loadItem.num - 1)?.let { socSetRegAddr ->

            val action = binding.switchView.switchStatus
            // On delete the SOC becomes 0xFF, which the 7-bit mask below turns into 0x7F.
            val soc = if (isDelete) 0xFF else binding.viewRangeSoc.showValue
            // The chosen direction is always enabled. The opposite half keeps the existing rule's
            // valid flag and SOC, or is disabled with SOC 0xFF when there is no existing rule.
            val activeCharge = if (action == 1) {
                1
            } else {
                itemExist?.valid ?: 0
            }
            val activeDischarge = if (action == 1) {
                itemExist?.valid ?: 0
            } else {
                1
            }
            val socCharge = if (action == 1) {
               soc
            } else {
                itemExist?.soc ?: 0xFF
            }
            val socDischarge = if (action == 1) {
                itemExist?.soc ?: 0xFF
            } else {
                soc
            }

            // 仅在对应阈值启用时写入其 SOC 位
            val socSetBinary = (if (activeCharge == 1) (socCharge.and(0x7F)) shl 8 else 0) or
                    (activeCharge shl 15) or
                    (activeDischarge shl 7) or
                    (if (activeDischarge == 1) socDischarge.and(0x7F) else 0)
            // Worked word: action 1 at 80 with an existing rule valid 1 at 20 gives (80 shl 8) |
            // 0x8000 | 0x80 | 20 = 20480 + 32768 + 128 + 20 = 53396. The charge enable is bit 15
            // with its SOC in bits 8–14; the discharge enable is bit 7 with its SOC in bits 0–6.
            addTaskItem(
                connMgr.getSetTask(socSetRegAddr, socSetBinary),
                true
            )

        }
    }


    /**
     * The load the rule applies to; setupConfirm shows a toast and writes nothing while it is
     * null.
     */
    private var loadSelected: DeviceSOCThresholdItem? = null

    /**
     * 负载选择
     */
    private fun showLoadSelectDialog() {
        val list = getLoadList().map {
            // Each option's isSelected comes from the load item itself, not from loadSelected.
            SelectTextBean(showName = it.loadName.toString(), isSelected = it.isSelected)
        }.toMutableList()
        // The callback position indexes a freshly rebuilt getLoadList, which matches the dialog
        // only if the AT1 settings have not changed in between.
        BottomSelectPopup(
            this,
            getString(R.string.device_load),
            options = list,
            optionSelected = { position ->
                loadSelected = getLoadList()[position]
                binding.itemLoad.setStartText(loadSelected?.loadName)
            }
        ).show()
    }

}
