/*
 * Shows and edits the per-porn settings of an AT1 device through the connection manager. The
 * settings object arrives on the AT1_SETTINGS_PART1 event bus channel and is shared with
 * DeviceAT1PornSettingsViewModel. Each event or porn selection re-runs updateView, which picks the
 * grid, smart-load or PCS layout and sets which rows are visible. Register edits do not touch
 * at1Settings; they are queued through connMgr.getSetTask and addTaskItem, so the stored settings
 * change only when a later event replaces them. Load names are the exception: they live in the
 * device extend field, fetched by serial number and saved back through DeviceBaseModel.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceAt1PornSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.numberAccuracyHandle
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.connectv2.viewmodel.DeviceAT1PornSettingsViewModel
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceUpdateNameDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_network.ApiResult

import org.koin.androidx.viewmodel.ext.android.viewModel

class AT1PornSettingsActivity : BaseConnActivity(), View.OnClickListener {

    private lateinit var binding: DeviceAt1PornSettingsActivityBinding
    private val deviceBaseVM: DeviceBaseModel by viewModel()
    private val pornSettingsVM: DeviceAT1PornSettingsViewModel by viewModel()


    /**
     * Nullable: without a "device_bean" extra, both the extend-field fetch in initData and the
     * name upload in updateLoadName are skipped.
     */
    private val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }

    /**
     * Filled asynchronously from the server. Until it arrives, names are built from null
     * componentNames and name edits are not uploaded.
     */
    private var deviceExtendField: DeviceExtendFieldBean? = null

    /**
     * Which AT1Porn the screen shows and edits. It starts at GRID and is changed in this class
     * only by showPornSelectDialog. Every handler branches on it.
     */
    var pornSelected = AT1Porn.GRID
    /**
     * PCS entries write max current unscaled (multiplier 1) and write their type to register
     * 17409; the others scale by 100 and use 17410.
     */
    fun isPCS() = pornSelected in setOf(AT1Porn.PCS1, AT1Porn.PCS2)

    /**
     * Replaced wholesale by each AT1_SETTINGS_PART1 event. The default instance is what the first
     * grid layout shows before any event arrives.
     */
    var at1Settings: AT1BaseSettings = AT1BaseSettings()

    override fun initView() {
        super.initView()

        binding = DeviceAt1PornSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Draws the grid layout from the default settings, so the screen matches the initial GRID
        // selection before the first event.
        updateGridView()
        binding.kvvPorn.value = getString(pornSelected.nameRes)
        binding.kvvLoadNameL1.title = "L1 ${getString(R.string.device_load_name)}"
        binding.kvvLoadNameL2.title = "L2 ${getString(R.string.device_load_name)}"


        binding.titleBar.rightView.setOnClickListener(this)
        binding.kvvPorn.setOnClickListener(this)
        binding.kvvType.setOnClickListener(this)
        binding.kvvMaxCurrent.setOnClickListener(this)
        binding.kvvVoltLevel.setOnClickListener(this)
        binding.kvvLoadNameL1.setOnClickListener(this)
        binding.kvvLoadNameL2.setOnClickListener(this)
        // Sends one bit to register 17411, and its position depends on the smart load and the
        // current toggle state. SMART_LOAD_1 sends 4 when unselected and 8 when selected.
        // SMART_LOAD_2 sends 32 when selected and 16 otherwise. SMART_LOAD_3 sends 128 when
        // selected and 64 otherwise. Other entries return without writing. The toggle is not
        // flipped here; it changes only when the next settings event redraws it.
        binding.itemIntermittentLinkage.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            val value = when(pornSelected) {
                AT1Porn.SMART_LOAD_1 -> 1 shl if (!it.isSelected) 2 else 3
                AT1Porn.SMART_LOAD_2 -> 1 shl if (it.isSelected) 5 else 4
                AT1Porn.SMART_LOAD_3 -> 1 shl if (it.isSelected) 7 else 6
                else -> return@setOnClickListener
            }
            val task = connMgr.getSetTask(17411, value)
            addTaskItem(task, true)
        }

    }

    override fun initData() {
        super.initData()
        // Each event closes the loading dialog, replaces the local settings and the view model's
        // copy together, then redraws for the current selection.
        LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java).observe(this) {
            loadingDialog.close()
            at1Settings = it
            pornSettingsVM.at1Settings = it
            updateView()
        }


        // The extend field holds custom load names. Its arrival does not trigger a redraw, so the
        // names appear from the next updateView.
        deviceBean?.sn?.let {
            deviceBaseVM.getDeviceExtendField(it).observe(this) {
                if (it is ApiResult.Success) {
                    deviceExtendField = it.data
                }
            }
        }
    }

    private fun updateView() {
        binding.kvvEnergySysModel.value = connMgr.deviceModel

        // L1 and L2 names are recomputed on every redraw and written into the selected smart
        // load's config, overwriting whatever the event carried.
        val lumpL1 =
            AT1Parser.getSmartLoadName(this, pornSelected, 1, deviceExtendField?.componentNames)
        val lumpL2 =
            AT1Parser.getSmartLoadName(this, pornSelected, 2, deviceExtendField?.componentNames)

        when (pornSelected) {
            AT1Porn.GRID -> updateGridView()
            AT1Porn.SMART_LOAD_1 -> {
                at1Settings.configSL1.nameL1 = lumpL1
                at1Settings.configSL1.nameL2 = lumpL2
                updateSmartLoadView(at1Settings.configSL1)
            }
            AT1Porn.SMART_LOAD_2 -> {
                at1Settings.configSL2.nameL1 = lumpL1
                at1Settings.configSL2.nameL2 = lumpL2
                updateSmartLoadView(at1Settings.configSL2)
            }
            AT1Porn.SMART_LOAD_3 -> {
                at1Settings.configSL3.nameL1 = lumpL1
                at1Settings.configSL3.nameL2 = lumpL2
                updateSmartLoadView(at1Settings.configSL3)
            }
            AT1Porn.SMART_LOAD_4 -> {
                at1Settings.configSL4.nameL1 = lumpL1
                at1Settings.configSL4.nameL2 = lumpL2
                updateSmartLoadView(at1Settings.configSL4)
            }
            // PCS entries take no load names and use their own layout.
            AT1Porn.PCS1 -> updatePCSView(at1Settings.configPCS1)
            AT1Porn.PCS2 -> updatePCSView(at1Settings.configPCS2)
        }
    }

    private fun updateGridView() {
        binding.kvvType.visibility = View.GONE
        binding.kvvEnergySysModel.visibility = View.GONE
        binding.kvvVoltLevel.visibility = View.GONE
        binding.itemIntermittentLinkage.visibility = View.GONE
        binding.kvvLoadNameL1.visibility = View.GONE
        binding.kvvLoadNameL2.visibility = View.GONE

        // Grid max current is stored scaled. It goes through numberAccuracyHandle with 100 and 2
        // before the unit is appended.
        binding.kvvMaxCurrent.value = "${numberAccuracyHandle(at1Settings.configGrid.maxCurrent,100,2)}A"
    }

    private fun updateSmartLoadView(configItem: AT1BaseConfigItem) {
        // getType may return null for an unknown code, and the type row then gets a null value.
        val type = AT1PornType.getType(configItem.type)

        binding.kvvType.visibility = View.VISIBLE
        binding.kvvType.value = type?.let { getString(it.nameRes) }

        binding.kvvMaxCurrent.value = "${numberAccuracyHandle(configItem.maxCurrent,100,2)}A"

        // 智能负载2为发电机类型时才显示电压等级，值为 120V 或 240V
        binding.kvvVoltLevel.visibility =
            if ((pornSelected == AT1Porn.SMART_LOAD_2) && (type == AT1PornType.GENERATOR))
                View.VISIBLE else View.GONE

        // Voltage level is one device-wide field: code 1 shows 120V, 4 shows 240V, and any other
        // code shows --.
        binding.kvvVoltLevel.value = when(at1Settings.voltLevelSet) {
            1 -> "120V"
            4 -> "240V"
            else -> "--"
        }

        // 负载类型是负载时，才显示 间歇联动设置
        val showLinkage = type == AT1PornType.LOAD_NORMAL
        binding.itemIntermittentLinkage.visibility = if (showLinkage) View.VISIBLE else View.GONE
        // Selected when the row is hidden or when linkageEnable equals 1. It is cleared only when
        // the row is shown and linkageEnable is not 1. Example: LOAD_NORMAL with linkageEnable 0
        // leaves it unselected, which in turn shows the L2 name row below.
        binding.itemIntermittentLinkage.isSelected = !(showLinkage && (configItem.linkageEnable != 1))

        binding.kvvEnergySysModel.visibility = if (type == AT1PornType.ESS) View.VISIBLE else View.GONE

        // 负载类型是负载时，才显示
        binding.kvvLoadNameL1.visibility = if (showLinkage) View.VISIBLE else View.GONE
        // 负载类型是负载 且未选中间歇联动时才显示
        binding.kvvLoadNameL2.visibility = if (showLinkage && !binding.itemIntermittentLinkage.isSelected) View.VISIBLE else View.GONE

        binding.kvvLoadNameL1.value = configItem.nameL1
        binding.kvvLoadNameL2.value = configItem.nameL2

    }

    private fun updatePCSView(configItem: AT1BaseConfigItem) {
        val type = AT1PornType.getType(configItem.type)

        binding.kvvType.visibility = View.VISIBLE
        binding.kvvType.value = type?.let { getString(it.nameRes) }

        // Unlike the smart-load layout, PCS max current is shown as stored, matching the
        // multiplier of 1 used when writing it.
        binding.kvvMaxCurrent.value = "${configItem.maxCurrent}A"

        binding.kvvEnergySysModel.visibility = if (type == AT1PornType.ESS) View.VISIBLE else View.GONE
        binding.itemIntermittentLinkage.visibility = View.GONE
        binding.kvvVoltLevel.visibility = View.GONE
        binding.kvvLoadNameL1.visibility = View.GONE
        binding.kvvLoadNameL2.visibility = View.GONE
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            binding.titleBar.rightView.id -> {
                DeviceSettingsFuncDescDialog(this, "at1_porn_setting").show()
            }

            binding.kvvPorn.id -> showPornSelectDialog()

            binding.kvvType.id -> showPornTypeDialog()

            binding.kvvMaxCurrent.id -> {
                if (isIntercepted() || isAppReadOnly()) {
                    return
                }

                // mult converts the picked amps into the stored unit. For example, 40A on a smart
                // load is written as 4000, and on a PCS as 40.
                val mult = if (isPCS()) 1f else 100f
                // The picker runs from 20A up to 200A for GRID, up to 100A for PCS1 and PCS2, and
                // up to 80A for the rest.
                val maxVal = when {
                    pornSelected == AT1Porn.GRID -> 200
                    pornSelected == AT1Porn.PCS1 -> 100
                    pornSelected == AT1Porn.PCS2 -> 100
                    else -> 80
                }
                // GRID steps by 10 and the rest by 5. Example: GRID gives 20, 30, … 200, nineteen
                // entries; SMART_LOAD_1 gives 20, 25, … 80.
                val numList = (20..maxVal step if (pornSelected == AT1Porn.GRID) 10 else 5).toList()
                // Converts the stored value back to amps for preselection. Integer division drops
                // the remainder, so 4050 reads as 40.
                val oldSelected = when (pornSelected) {
                    AT1Porn.GRID -> at1Settings.configGrid.maxCurrent  / 100
                    AT1Porn.SMART_LOAD_1 -> at1Settings.configSL1.maxCurrent  / 100
                    AT1Porn.SMART_LOAD_2 -> at1Settings.configSL2.maxCurrent  / 100
                    AT1Porn.SMART_LOAD_3 -> at1Settings.configSL3.maxCurrent  / 100
                    AT1Porn.SMART_LOAD_4 -> at1Settings.configSL4.maxCurrent  / 100
                    AT1Porn.PCS1 -> at1Settings.configPCS1.maxCurrent
                    AT1Porn.PCS2 -> at1Settings.configPCS2.maxCurrent
                }
                // indexOf gives -1 when the stored amps are not in the list, for example 45 on the
                // grid list. The picker then opens on the first entry.
                var selIdx = numList.indexOf(oldSelected)
                ShowDialogUtils.createPickerBuilder(
                    this,
                    numList.map { "${it}A" },
                    binding.kvvMaxCurrent.title.toString(),
                    if (selIdx > 0) selIdx else 0
                ) { options1, _, _, _ ->
                    val value = numList[options1]

                    // 不同端口对应不同的最大电流寄存器
                    val regAddr = when (pornSelected) {
                        // SMART_LOAD_3 and SMART_LOAD_4 share 17445, and both PCS entries share
                        // 17447.
                        AT1Porn.GRID -> 17442
                        AT1Porn.PCS1, AT1Porn.PCS2 -> 17447
                        AT1Porn.SMART_LOAD_1 -> 17443
                        AT1Porn.SMART_LOAD_2 -> 17444
                        AT1Porn.SMART_LOAD_3, AT1Porn.SMART_LOAD_4 -> 17445
                    }
                    val setValue = (value * mult).toInt()

                    // 电网最大电流设置
                    if (pornSelected == AT1Porn.GRID && listOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName).contains(connMgr.deviceModel)) {
                        // Applies only to GRID on AC380 or AC_HUB models. A missing
                        // advanced-settings block counts as 0, so no warning can appear then.
                        val old = connMgr.deviceDataV2.advSettings?.gridMaxCurrentInput2 ?: 0
                        // 选择的值小于当前输入电流时，弹窗提示。
                        if (value < old) {
                            // Lowering below the current input asks for confirmation. Declining
                            // writes nothing, because the picker callback returns right after
                            // showing the dialog.
                            ShowDialogUtils.showCommonDialog(
                                this,
                                message = getString(R.string.device_max_current_set_msg1, connMgr.deviceDataV2.advSettings?.gridMaxCurrentInput2?: 0, value),
                                messageGravity = Gravity.START,
                                title = getString(R.string.common_reminder),
                                positiveMethod = {
                                    lifecycleScope.launch {
                                        // On confirm, the scaled value goes to the max-current
                                        // register. After one second, the unscaled amps go to
                                        // register 2272, and cancel() then ends the launched
                                        // coroutine.
                                        var task = connMgr.getSetTask(regAddr, setValue)
                                        addTaskItem(task, true)
                                        delay(1000)
                                        task = connMgr.getSetTask(2272, value)
                                        addTaskItem(task, true)
                                        cancel()
                                    }
                                }
                            )
                            return@createPickerBuilder
                        }
                    }

                    // PCS2 is written shifted left by 8, for example 50A becomes 12800. Every
                    // other entry writes setValue as is.
                    val task = connMgr.getSetTask(regAddr, if (pornSelected != AT1Porn.PCS2) setValue else setValue shl 8)
                    addTaskItem(task, true)
                }
            }

            // 电压等级
            binding.kvvVoltLevel.id -> showVoltageSelectDialog()

            binding.kvvLoadNameL1.id -> {
                // The label is updated before the key is chosen. For entries other than
                // SMART_LOAD_1 to 3, the new name therefore shows on screen but is not stored.
                DeviceUpdateNameDialog(this, binding.kvvLoadNameL1.value.toString(), "at1_porn_load_name") {
                    binding.kvvLoadNameL1.value = it
                    // 先获取原始数据
                    val oldMap = deviceExtendField?.componentNames ?: mapOf()
                    // 转为可变并修改需要的字段
                    val newMap = oldMap.toMutableMap()
                    when (pornSelected) {
                        AT1Porn.SMART_LOAD_1 -> newMap["atsSL1L1Name"] = it
                        AT1Porn.SMART_LOAD_2 -> newMap["atsSL2L1Name"] = it
                        AT1Porn.SMART_LOAD_3 -> newMap["atsSL3L1Name"] = it
                        else -> return@DeviceUpdateNameDialog
                    }
                    // The edited copy is assigned back. When deviceExtendField is null, nothing is
                    // stored and updateLoadName returns early.
                    deviceExtendField?.componentNames = newMap
                    updateLoadName(deviceExtendField)
                }.showAtBottom()
            }

            binding.kvvLoadNameL2.id -> {
                // Same flow as the L1 name, but writing the L2 keys.
                DeviceUpdateNameDialog(this, binding.kvvLoadNameL2.value.toString(), "at1_porn_load_name") {
                    binding.kvvLoadNameL2.value = it
                    // 先获取原始数据
                    val oldMap = deviceExtendField?.componentNames ?: mapOf()
                    // 转为可变并修改需要的字段
                    val newMap = oldMap.toMutableMap()
                    when (pornSelected) {
                        AT1Porn.SMART_LOAD_1 -> newMap["atsSL1L2Name"] = it
                        AT1Porn.SMART_LOAD_2 -> newMap["atsSL2L2Name"] = it
                        AT1Porn.SMART_LOAD_3 -> newMap["atsSL3L2Name"] = it
                        else -> return@DeviceUpdateNameDialog
                    }
                    deviceExtendField?.componentNames = newMap
                    updateLoadName(deviceExtendField)
                }.showAtBottom()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The scene is set on every resume, before the timer is started if it is not already
        // running.
        connMgr.timerScene = TimerScene.AT1_SETTINGS_1
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    private fun updateLoadName(deviceExtendField: DeviceExtendFieldBean?) {
        // Needs both a serial number and an extend field. The whole field object is sent, and the
        // result only drives a success or error toast.
        deviceBean?.sn?.let { sn ->
            deviceExtendField?: return

            deviceBaseVM.updateDeviceExtendField(sn, deviceExtendField).observe(this) {
                if (it is ApiResult.Success) {
                    XToastUtils.showSuccess(this, getString(R.string.set_success))
                } else if (it is ApiResult.Error) {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    // 选择Porn
    private fun showPornSelectDialog() {
        if (isIntercepted() || isAppReadOnly()) return

        // Six choices; SMART_LOAD_4 is not offered here.
        val listData = mutableListOf(
            SelectTextBean(showName = getString(AT1Porn.GRID.nameRes)),
            SelectTextBean(showName = getString(AT1Porn.SMART_LOAD_1.nameRes)),
            SelectTextBean(showName = getString(AT1Porn.SMART_LOAD_2.nameRes)),
            SelectTextBean(showName = getString(AT1Porn.SMART_LOAD_3.nameRes)),
            SelectTextBean(showName = getString(AT1Porn.PCS1.nameRes)),
            SelectTextBean(showName = getString(AT1Porn.PCS2.nameRes)),
        )

        listData.forEach {
            // The choice is matched by localized display name, both for the check mark and when
            // mapping the pick back to an AT1Porn.
            it.isSelected = it.showName == getString(pornSelected.nameRes)
        }

        BottomSelectPopup(this, getString(R.string.device_porn), options = listData) {
            val showName = listData[it].showName
            // If two entries share a display name, the first in declaration order wins. If none
            // matches, pornSelected stays unchanged while the label still changes.
            AT1Porn.values().firstOrNull { porn ->
                getString(porn.nameRes) == showName
            }?.let { porn -> pornSelected = porn }
            binding.kvvPorn.value = showName
            updateView()
        }.show()
    }

    // 选择电压等级
    private fun showVoltageSelectDialog() {
        if (isIntercepted() || isAppReadOnly()) return

        var listData = mutableListOf(
            SelectTextBean(value = 1, showName = "120V"),
            SelectTextBean(value = 4, showName = "240V")
        )

        listData.forEach {
            it.isSelected = (it.value == at1Settings.voltLevelSet)
        }

        BottomSelectPopup(this, binding.kvvVoltLevel.title, options = listData) {
            // The label changes at once, while at1Settings.voltLevelSet only follows the next
            // settings event. Code 1 or 4 is written to register 17488.
            binding.kvvVoltLevel.value = listData[it].showName
            val value = listData[it].value?: 0
            val task = connMgr.getSetTask(17488, value)
            addTaskItem(task, true)
        }.show()
    }

    // 选择Porn Type
    private fun showPornTypeDialog() {
        if (isIntercepted() || isAppReadOnly()) return

        // Options come from the view model, which holds the same settings object received in
        // initData.
        val listSelection = pornSettingsVM.getPornTypeSelectOptions(this, pornSelected)

        BottomSelectPopup(this, getString(R.string.device_porn_settings), options = listSelection.toMutableList()) {
            var pornType = listSelection[it].value ?: 0

            // GRID, GENERATOR and EV_CHARGE may each be held by only one of smart loads 1 to 3;
            // other types may repeat.
            val isBaseItem = pornType in setOf(
                AT1PornType.GRID.value, AT1PornType.GENERATOR.value,
                AT1PornType.EV_CHARGE.value)

            // For each smart load, this holds the raw types of the other two loads and the bit
            // offset of its own type field.
            val pairMap = mapOf(
                AT1Porn.SMART_LOAD_1 to Pair(listOf(at1Settings.configSL2.type, at1Settings.configSL3.type), 3),
                AT1Porn.SMART_LOAD_2 to Pair(listOf(at1Settings.configSL1.type, at1Settings.configSL3.type), 6),
                AT1Porn.SMART_LOAD_3 to Pair(listOf(at1Settings.configSL1.type, at1Settings.configSL2.type), 9),
            )

            when {
                // 选择的是智能负载1~3，电网、发电机、充电桩类型不能与其他智能负载重复
                pornSelected in pairMap.keys -> {
                    val data = pairMap[pornSelected]?: return@BottomSelectPopup
                    val existList = data.first

                    // The unshifted code is compared against the stored types of the other two
                    // loads.
                    if (isBaseItem && existList.contains(pornType)) {
                        XToastUtils.show(this,
                            getString(R.string.device_porn_type_select_msg1))
                        return@BottomSelectPopup
                    }

                    // Example: a type code of 2 on SMART_LOAD_2 becomes 2 shl 6 = 128.
                    pornType = pornType shl data.second
                }

                pornSelected == AT1Porn.PCS1 -> {
                    // PCS1 无需移位
                }

                pornSelected == AT1Porn.PCS2 -> {
                    pornType = pornType shl 3
                }

                else -> return@BottomSelectPopup
            }


            // PCS entries write to 17409 and smart loads to 17410. GRID and SMART_LOAD_4 never
            // reach this point, because the when above returns for them.
            val type = if (isPCS()) 17409 else 17410
            addTaskItem(connMgr.getSetTask(type, pornType), true)
        }.show()
    }

}
