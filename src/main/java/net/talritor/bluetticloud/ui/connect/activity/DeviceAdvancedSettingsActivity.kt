/*
 * Shows and edits an inverter/charger's grid, power, frequency and switch settings over the app's
 * connection, and offers a factory reset. initView builds the screen and shows a loading dialog;
 * initData listens on LiveEventBus for DeviceSettableData snapshots, which close the dialog and
 * refresh the rows. Every edit, whether from a number dialog, the frequency popup, a switch or the
 * reset confirmation, becomes a ProtocolParse.commonSetTask(register, value) queued through
 * addTaskItem. settableData is the screen's copy of device values: the first snapshot replaces it,
 * and later snapshots are merged into it field by field.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.Gravity
import android.view.View

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xiasuhuei321.loadingdialog.view.LoadingDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceAdvancedSettingsActivityBinding
import net.talritor.bluetticloud.databinding.DeviceDialogFactoryResetBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.device.view.DeviceDataSetDialog
import net.talritor.bluetticloud.widget.TextSelectPopup
import net.talritor.lib_base.base.BaseFullActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_ble.bean.BleTaskItem

class DeviceAdvancedSettingsActivity : BaseFullActivity() {

    lateinit var binding: DeviceAdvancedSettingsActivityBinding

    /**
     * Created on first use from the application context, so the manager holds no reference to this
     * activity.
     */
    private val connectManager: ConnectManager by lazy { ConnectManager.getInstance(applicationContext) }

    /** 记录设备可设置的数据 */
    private var settableData = DeviceSettableData()

    /** 加载对话框 */
    internal val loadingDialog: LoadingDialog by lazy {
        // Shared by initView, addTaskItem and the settable-data observer, which each show or close
        // the same instance.
        LoadingDialog(this).setLoadingText(getString(R.string.prompt_loading)).setInterceptBack(false)
    }

    /** 首次连接时 */
    private var isInit = true

    /**
     * The binding must be inflated before initClickListener runs, because every listener is
     * attached to views in it; the loading dialog stays up until the first settable-data event
     * closes it.
     */
    override fun initView() {
        binding = DeviceAdvancedSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.blockTitle.tvTitle.setText(R.string.title_inverter_charger_setting)

        initClickListener()
        loadingDialog.show()
    }

    /**
     * 点击等监听
     */
    private fun initClickListener() {
        // Listeners are attached only here, so if the device is disconnected when the screen
        // opens, no row responds for the rest of this activity's life.
        if (!connectManager.isConnected) {
            toast(R.string.device_disconnected)
            return
        }
        // 并网最大充电功率
        binding.maxChargingPower.setOnClickListener {
            // Writes register 3057; the current value pre-fills the dialog and the dialog receives
            // 10000 as its maximum.
            showSetupValueDialog(
                3057,
                getString(R.string.max_charging_power),
                "W",
                settableData.maxChargingPowerOfGrid,
                10000,
                "0-10000W"
            )
        }

        // 并网最大放电功率
        binding.maxDischargePower.setOnClickListener {
            showSetupValueDialog(
                3058,
                getString(R.string.max_discharge_power),
                "W",
                settableData.maxDischargePowerOfGrid,
                10000,
                "0-10000W"
            )
        }

        // 并网最大充电电流
        binding.maxChargeCurrent.setOnClickListener {
            showSetupValueDialog(
                3019,
                getString(R.string.max_charging_current_of_grid),
                "A",
                settableData.maxChgCurrentOfGrid,
                1000,
                "0-1000A"
            )
        }

        // 并网最大放电电流
        binding.maxDischargeCurrent.setOnClickListener {
            showSetupValueDialog(
                3020,
                getString(R.string.max_discharging_current_of_grid),
                "A",
                settableData.maxDischargingCurrentOfGrid,
                1000,
                "0-1000A"
            )
        }

        // 逆变频率设置
        binding.inverterFrequency.setOnClickListener {
            showFrequencySettingPopup()
        }

        // 最大光伏输入电流
        binding.maxPvChargeCurrent.setOnClickListener {
            showSetupValueDialog(
                3014,
                getString(R.string.max_pv_charge_current),
                "A",
                settableData.pvMaxCurrent,
                1000,
                "0-1000A"
            )
        }

        // 恢复出厂设置
        binding.factoryReset.setOnClickListener {
            showFactoryResetDialog()
        }

        // 上网开关
        binding.feedGridEnable.endImageView.setOnClickListener {
            // The switch flips and settableData changes before any reply from the device, so an
            // incoming snapshot with the same value changes nothing, while a different reported
            // value repaints the switch in updateView. Example: unselected becomes selected,
            // feedSwitch becomes 1, and 1 is written to register 3010.
            it.isSelected = !it.isSelected
            settableData.feedSwitch = if (it.isSelected) 1 else 0
            addTaskItem(ProtocolParse.commonSetTask(3010, if (it.isSelected) 1 else 0))
        }

        // 并网充电开关
        binding.gridChargeEnable.endImageView.setOnClickListener {
            // Same optimistic toggle as the feed switch, writing 0 or 1 to register 3011.
            it.isSelected = !it.isSelected
            settableData.gridCharging = if (it.isSelected) 1 else 0
            addTaskItem(ProtocolParse.commonSetTask(3011, if (it.isSelected) 1 else 0))
        }
    }

    override fun initData() {

        // 监听数据变化
        LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
            .observe(this) { data ->
                loadingDialog.close()
                // The first snapshot is adopted as the object itself and every row is painted;
                // later snapshots go through the per-field diff so only changed rows are redrawn.
                if (isInit) {
                    isInit = false
                    settableData = data
                    updateView()
                } else {
                    updateView(data)
                }
            }

        // 监听设置结果
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) { bean ->
                if (bean.addr == 3062) {
                    // Only results for register 3062 (factory reset) produce a toast; results for
                    // other registers are ignored here.
                    toast(R.string.set_success)
                }
            }
    }

    /**
     * 更新视图
     */
    private fun updateView(newData: DeviceSettableData? = null) {
        // Each field is compared to settableData, copied in only when it differs, and only that
        // row is re-rendered. Example: frequency stored 0, new 1, so settableData.frequency
        // becomes 1 and the row shows "60Hz"; unchanged fields are left alone.
        if (newData != null) {
            if (settableData.maxChgCurrentOfGrid != newData.maxChgCurrentOfGrid) {
                settableData.maxChgCurrentOfGrid = newData.maxChgCurrentOfGrid
                binding.maxChargeCurrent.setEndText("${settableData.maxChgCurrentOfGrid}A")
            }
            if (settableData.maxDischargingCurrentOfGrid != newData.maxDischargingCurrentOfGrid) {
                settableData.maxDischargingCurrentOfGrid = newData.maxDischargingCurrentOfGrid
                binding.maxDischargeCurrent.setEndText("${settableData.maxDischargingCurrentOfGrid}A")
            }
            if (settableData.frequency != newData.frequency) {
                settableData.frequency = newData.frequency
                // Frequency 0 is shown as 50Hz and any other value as 60Hz.
                binding.inverterFrequency.setEndText("${if (settableData.frequency == 0) 50 else 60}Hz")
            }
            if (settableData.pvMaxCurrent != newData.pvMaxCurrent) {
                settableData.pvMaxCurrent = newData.pvMaxCurrent
                binding.maxPvChargeCurrent.setEndText("${settableData.pvMaxCurrent}A")
            }
            if (settableData.maxChargingPowerOfGrid != newData.maxChargingPowerOfGrid) {
                settableData.maxChargingPowerOfGrid = newData.maxChargingPowerOfGrid
                binding.maxChargingPower.setEndText("${settableData.maxChargingPowerOfGrid}W")
            }
            if (settableData.maxDischargePowerOfGrid != newData.maxDischargePowerOfGrid) {
                settableData.maxDischargePowerOfGrid = newData.maxDischargePowerOfGrid
                binding.maxDischargePower.setEndText("${settableData.maxDischargePowerOfGrid}W")
            }
            if (settableData.feedSwitch != newData.feedSwitch) {
                settableData.feedSwitch = newData.feedSwitch
                binding.feedGridEnable.endImageView.isSelected = settableData.feedSwitch == 1
            }
            if (settableData.gridCharging != newData.gridCharging) {
                settableData.gridCharging = newData.gridCharging
                binding.gridChargeEnable.endImageView.isSelected = settableData.gridCharging == 1
            }
        } else {
            // 初次连接更新全部数据
            binding.maxChargeCurrent.setEndText("${settableData.maxChgCurrentOfGrid}A")
            binding.maxDischargeCurrent.setEndText("${settableData.maxDischargingCurrentOfGrid}A")
            binding.inverterFrequency.setEndText("${if (settableData.frequency == 0) 50 else 60}Hz")
            binding.maxPvChargeCurrent.setEndText("${settableData.pvMaxCurrent}A")
            binding.maxChargingPower.setEndText("${settableData.maxChargingPowerOfGrid}W")
            binding.maxDischargePower.setEndText("${settableData.maxDischargePowerOfGrid}W")
            binding.feedGridEnable.endImageView.isSelected = settableData.feedSwitch == 1
            binding.gridChargeEnable.endImageView.isSelected = settableData.gridCharging == 1
        }
    }

    /**
     * 发送设置命令到队列中
     */
    private fun addTaskItem(task: BleTaskItem, clearTask: Boolean = false) {
        // The task is passed on with clearTask (default false), and the loading dialog is shown
        // and then closed after a fixed 1000 ms, whatever the device replies.
        connectManager.addTaskItem(task, clearTask)
        loadingDialog.show()
        // The coroutine is started on a new scope on the main dispatcher, not one tied to this
        // activity.
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000)
            runOnUiThread { loadingDialog.close() }
        }
    }

    /**
     * 弹窗设置数值
     */
    private fun showSetupValueDialog(addr: Int, title: String, unit: String, oldValue: Int = 0, maxValue: Int, hintMsg: String = getString(R.string.hint_input_value)) {
        // The callback fires with the raw input text; the old value is passed as a string and the
        // maximum as a Double, and the hint defaults to a generic prompt when no range text is
        // given.
        DeviceDataSetDialog.Builder(this,
            object : DeviceDataSetDialog.DialogCallBack {
                override fun onCallBack(dialog: DeviceDataSetDialog, value: String) {
                    // Empty input shows a prompt and returns without dismissing, so the user can
                    // retry in the same dialog.
                    if (value.isEmpty()) {
                        toast(R.string.prompt_input_value)
                        return
                    }
                    // The text is converted with toInt and written to the register this dialog was
                    // opened for; the dialog closes only after the task is queued.
                    addTaskItem(ProtocolParse.commonSetTask(addr, value.toInt()))
                    dialog.dismiss()
                }
            }
        ).setTitle(title).setUnit(unit).setInputHint(hintMsg).setOldValue(oldValue.toString()).setMaxValue(maxValue.toDouble()).create().show()
    }

    /**
     * 弹窗 频率设置
     */
    private fun showFrequencySettingPopup() {
        // The option matching the current frequency is marked, and choosing one writes 0 (50Hz) or
        // 1 (60Hz) to register 3003.
        val popup = TextSelectPopup(this, "")
        popup.addOption("50Hz", settableData.frequency == 0) {
            addTaskItem(ProtocolParse.commonSetTask(3003, 0))
        }
        popup.addOption("60Hz", settableData.frequency == 1) {
            addTaskItem(ProtocolParse.commonSetTask(3003, 1))
        }
        popup.showAtBottom()
    }

    /**
     * 恢复出厂设置
     */
    private fun showFactoryResetDialog() {
        // The reset confirmation is inflated by hand and bound afterwards, so the popup and the
        // binding share the same view.
        val view = View.inflate(this, R.layout.device_dialog_factory_reset, null)
        val popupWindow = ShowDialogUtils.createCommonPopupWindow(this, view)
        val binding = DeviceDialogFactoryResetBinding.bind(view)
        binding.run {
            // The close and No buttons only dismiss; nothing is sent to the device.
            close.setOnClickListener { popupWindow.dismiss() }
            btnNo.setOnClickListener { popupWindow.dismiss() }
            btnYes.setOnClickListener {
                // The connection is checked again at confirm time, because the check in
                // initClickListener ran only once when the screen was built.
                if (!connectManager.isConnected) {
                    toast(R.string.device_disconnected)
                    return@setOnClickListener
                }
                // Writes 1 to register 3062; the success toast comes later through the
                // DATA_SET_RESULT observer in initData.
                addTaskItem(ProtocolParse.commonSetTask(3062, 1))
                popupWindow.dismiss()
            }
        }
        // The popup is anchored to the window's decor view at the bottom with no offset.
        popupWindow.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
    }

}
