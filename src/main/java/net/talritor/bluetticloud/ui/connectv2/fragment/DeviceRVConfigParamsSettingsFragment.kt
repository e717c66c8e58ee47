/*
 * Shows and edits a connected device's RV configuration parameters, either as step 2 of the
 * creation flow or opened later outside it. Base and advanced settings come from the cached device
 * data in initData and then from LiveEventBus events while the BASE_SETTINGS timer scene polls;
 * both paths refresh the same switches and value rows. Each user edit becomes a set task (register
 * address plus value) queued with addTaskItem. The complete button writes register 2274, and the
 * DATA_SET_RESULT event for that address closes the activity. The loading dialog opened in
 * initView stays up until base settings first arrive.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceRvConfigParamsSettingsFragmentBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVConfigCreateActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceConnHomeActivityV2
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.data.model.DeviceBindConfigurationViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_base.utils.AppManager

/**
 * Serves as the click listener for the value rows and the complete button, dispatching on view id
 * in onClick.
 */
class DeviceRVConfigParamsSettingsFragment : DeviceConnBaseFragment(), View.OnClickListener {

    private lateinit var binding: DeviceRvConfigParamsSettingsFragmentBinding
    /**
     * Read once on first use; a missing intent or extra counts as the config flow. It decides
     * which rows are visible and whether the complete button writes register 2274 or just
     * finishes.
     */
    private val isConfigInit by lazy { activity?.intent?.getBooleanExtra("isConfigInit", true) ?: true } // 是否来自从配置流程 (默认来自配置)
    /**
     * Lazy, so the activity stack is checked at first access, which is inside the
     * completion-result observer, not at fragment creation.
     */
    private val isFromHomePage by lazy { AppManager.getInstance().isActivityExist(DeviceConnHomeActivityV2::class.java) }
    /**
     * Makes sure the initial loading dialog is closed only on the first base-settings update.
     */
    private var isDataLoaded = false // 是否已加载过数据

    private lateinit var deviceBindVM: DeviceBindConfigurationViewModel

    override fun getLayoutResId(): Int = R.layout.device_rv_config_params_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = DeviceRvConfigParamsSettingsFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun getAdvSettings(): InvAdvancedSettings {
        // Falls back to a default InvAdvancedSettings when nothing has been received yet, so the
        // edit dialogs still have a value to prefill.
        return connMgr.getDeviceDataV2().advSettings ?: InvAdvancedSettings()
    }

    override fun initView() {
        deviceBindVM = ViewModelProvider(requireActivity()).get(DeviceBindConfigurationViewModel::class.java)

        loadingDialog.show() // 刚进入先显示等待框
        (requireActivity() as DeviceRVConfigCreateActivity).setStep(2)

        // pv2类型
        binding.switchViewPv2.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(view: Int) {
                // SWITCH_OFF writes 2 shl 1 = 4 to register 2061, otherwise 0; updateViewPV2Type
                // shows pv2type 4 as SWITCH_OFF and the PV2 rows.
                val pv2Value = if (view == SWITCH_OFF) 2 shl 1 else 0
                val task = connMgr.getSetTask(2061, pv2Value)
                addTaskItem(task, true)
            }
        })

        // 驾驶限充模式
        binding.switchViewDcVolt.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(view: Int) {
                // The mode goes in the high byte: OFF gives "02"+"00" = 0x0200 = 512, ON gives
                // "0100" = 256. Read-back maps dcVoltSet 1 to ON and 2 to OFF.
                val limitType = if (view == SWITCH_OFF) 2 else 1
                val address = String.format("%02X", limitType) + "00"
                val regData = address.toInt(16)
                addTaskItem(connMgr.getSetTask(2271, regData), true)
            }
        })

        // 行车充电使能
        binding.stvDrivingChgEnable.getEndImageView().setOnClickListener {
            // Uses the selection state before the click: selected sends 1 shl 3 = 8, unselected 1
            // shl 2 = 4, both to register 2276. The displayed state is refreshed from rvEnableList
            // index 1.
            val value = (if (it.isSelected) 1 shl 3 else 1 shl 2)
            val task = connMgr.getSetTask(2276, value)
            addTaskItem(task, true)
        }

        // 智能关机使能
        binding.stvSmartOffEnable.getEndImageView().setOnClickListener {
            // Shares register 2276 with driving charge but uses lower bits: selected sends 2,
            // unselected 1; read-back comes from rvEnableList index 0.
            val value = if (it.isSelected) 1 shl 1 else 1 shl 0
            val task = connMgr.getSetTask(2276, value)
            addTaskItem(task, true)
        }

        // 充电设置
        binding.kvvPv2ChgCurrent.setOnClickListener(this) // pv2充电电流上限
        binding.kvvPv2VoltThreshold.setOnClickListener(this) // pv2阈值电压
        binding.kvvAcGridMaxCurrent.setOnClickListener(this) // ac充电电流上限

        binding.kvvDelayOff.setOnClickListener(this) // 延时停机

        // 配置完成按钮
        binding.btnComplete.setOnClickListener(this) // 配置完成

        // In the config flow these three stay visible; outside it they are hidden, and
        // updateViewPV2Type instead drives the driving-charge and smart-off rows.
        binding.switchViewDcVolt.isVisible = isConfigInit // 仅配置流程显示

        binding.kvvAcGridMaxCurrent.isVisible = isConfigInit // 仅配置流程显示
        binding.llBtmBtn.isVisible = isConfigInit
    }

    override fun initData() {

        // Applies whatever is already cached so the page fills immediately; the observers below
        // handle later polling results.
        connMgr.getDeviceDataV2().baseSettings?.let {
            // 切换pv2类型
            updateViewPV2Type(it)
        }

        connMgr.getDeviceDataV2().advSettings?.let {
            // 更新设置参数
            updateViewAdvSettings(it)
        }

        // 监听 base setting info 回调
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this, Observer {
                // 切换pv2类型
                updateViewPV2Type(it)
            })

        // 监听 advanced settings info 回调
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this, Observer {
                // 更新设置参数
                updateViewAdvSettings(it)
            })

        // Only the result for register 2274 (the completion write) is acted on here; results for
        // other addresses are ignored by this observer.
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this, Observer {
                // 配置完成设置成功
                if (it.addr == 2274) {
                    loadingDialog.close()
                    activity?.let { activity ->
                        if (!isFromHomePage) { // 不是从首页启动的新建流程，需要跳转到设备列表
                            startActivity(Intent(activity, DeviceListActivityV2::class.java))
                        }
                        // Finishes the activity in both cases; the device list is opened first
                        // only when the home page is not already on the stack.
                        activity.finish()
                    }
                }
            })
    }

    override fun onStart() {
        super.onStart()
        // 设置定时器任务中的任务场景,即：在某一场景页面，要请求的轮询数据
        connMgr.setTimerScene(TimerScene.BASE_SETTINGS)
        connMgr.startTimer()
    }

    private fun updateViewPV2Type(settings: InvBaseSettings) {
        if (!isDataLoaded) {
            isDataLoaded = true
            loadingDialog.close()
        }
        // pv2type 4 is the only value that turns the switch off and shows the PV2 current and
        // voltage rows; any other value hides them.
        binding.switchViewPv2.switchStatus = if (settings.pv2type == 4) SWITCH_OFF else SWITCH_ON
        val isPV2 = settings.pv2type == 4
        binding.kvvPv2ChgCurrent.isVisible = isPV2
        binding.kvvPv2VoltThreshold.isVisible = isPV2
        // Outside the config flow the driving-charge and smart-off rows appear only for pv2type 4;
        // inside it their visibility is left as the layout sets it.
        if (!isConfigInit) {
            binding.stvDrivingChgEnable.isVisible = isPV2
            binding.llSmartOff.isVisible = isPV2
        }
    }

    private fun updateViewAdvSettings(settings: InvAdvancedSettings) {
        binding.kvvPv2ChgCurrent.setValue("${settings.pvChgMaxCurrent}A")
        // The voltage is stored in tenths of a volt, e.g. 135 displays as "13.5V".
        binding.kvvPv2VoltThreshold.setValue("${settings.chgMaxVoltage / 10.0f}V")
        binding.kvvAcGridMaxCurrent.setValue("${settings.gridMaxCurrent}A")
        // 驾驶限充模式
        if (settings.dcVoltSet == 1 || settings.dcVoltSet == 2)
            binding.switchViewDcVolt.switchStatus = if (settings.dcVoltSet == 1) SWITCH_ON else SWITCH_OFF
        // 行车充电使能
        val bit2 = settings.rvEnableList?.getOrNull(1) ?: 0
        binding.stvDrivingChgEnable.setSelected(bit2 == 1)
        // 智能关机使能
        val bit0 = settings.rvEnableList?.getOrNull(0) ?: 0
        binding.stvSmartOffEnable.setSelected(bit0 == 1)
        // 延时关机时间
        binding.kvvDelayOff.setValue("${settings.altOutputOffDelay}s")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.kvvPv2ChgCurrent.id -> { // pv2充电电流上限
                // Dialog limits input to 10–50 A; the value goes to register 2212 as an integer,
                // queued without the second flag that the switch writes pass.
                DeviceViewUtils.showSetupValueDialog(
                    requireActivity(),
                    binding.kvvPv2ChgCurrent.title.toString(),
                    "A",
                    getAdvSettings().pvChgMaxCurrent.toString(),
                    minValue = 10,
                    maxValue = 50,
                    hintMsg = "10-50",
                    onCallback = { _, value ->
                        val task = connMgr.getSetTask(2212, value.toInt())
                        addTaskItem(task)
                    }
                )
            }
            binding.kvvPv2VoltThreshold.id -> { // pv2阈值电压
                // Accepted ranges are 12–13.5 V and 24–27 V. The dialog bounds span 120–270 in
                // tenths, so values in the gap, such as 20 V, pass the dialog and are rejected
                // only by the callback check.
                val hint = floatArrayOf(12f, 13.5f) // 12V或24V系统内
                val hint24 = floatArrayOf(24f, 27f)
                val rangeHint = getString(
                    R.string.device_pv2_volt_threshold_desc,
                    hint[0].toString(), hint[1].toString(),
                    hint24[0].toString(), hint24[1].toString()
                )
                DeviceViewUtils.showSetupValueDialog(
                    requireActivity(), binding.kvvPv2VoltThreshold.title.toString(), "V",
                    "${getAdvSettings().chgMaxVoltage / 10.0f}",
                    minValue = (hint[0] * 10).toInt(), maxValue = (10 * hint24[1]).toInt(),
                    factor = 10f, numOfDecimals = 1,
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL, // 输入框只允许输入数字小数
                    hintMsg = "${hint[0]}~${hint[1]}; ${hint24[0]}~${hint24[1]}",
                    helpTips = rangeHint,
                    autoDismiss = false, // 值合法时由回调关闭弹框
                    onCallback = { dialog, value ->
                        val valueFloat = value.toFloatOrNull() ?: 0f
                        if (!(valueFloat in hint[0]..hint[1] || valueFloat in hint24[0]..hint24[1])) {
                            // An invalid or unparseable value (parsed as 0f) shows the range text
                            // and keeps the dialog open, since autoDismiss is false; a valid 13.5
                            // is sent to register 2211 as 135.
                            XToastUtils.show(requireActivity(), rangeHint)
                            return@showSetupValueDialog
                        }
                        dialog.dismiss()
                        val task = connMgr.getSetTask(2211, (valueFloat * 10).toInt())
                        addTaskItem(task, true)
                    }
                )
            }
            binding.kvvAcGridMaxCurrent.id -> { // ac充电电流上限
                // Same 10–50 A range as the PV2 current, written to register 2214.
                DeviceViewUtils.showSetupValueDialog(
                    requireActivity(),
                    binding.kvvAcGridMaxCurrent.title.toString(),
                    "A",
                    getAdvSettings().gridMaxCurrent.toString(),
                    minValue = 10,
                    maxValue = 50,
                    hintMsg = "10-50",
                    onCallback = { _, value ->
                        val task = connMgr.getSetTask(2214, value.toInt())
                        addTaskItem(task)
                    }
                )
            }
            binding.kvvDelayOff.id -> { // 延时停机
                // Accepts 20–300 seconds, written as-is to register 2275.
                DeviceViewUtils.showSetupValueDialog(
                    requireActivity(),
                    binding.kvvDelayOff.title.toString(),
                    "s",
                    getAdvSettings().altOutputOffDelay.toString(),
                    minValue = 20,
                    maxValue = 300,
                    hintMsg = "20-300",
                    onCallback = { _, value ->
                        val task = connMgr.getSetTask(2275, value.toInt())
                        addTaskItem(task)
                    }
                )
            }
            binding.btnComplete.id -> { // 配置完成按钮
                // In the config flow this writes "0001" parsed as hex, i.e. 1, to register 2274;
                // the activity closes only when the DATA_SET_RESULT observer sees that address.
                if (isConfigInit) {
                    val value = "0001".toInt(16)
                    val task = connMgr.getSetTask(2274, value)
                    addTaskItem(task, true)
                } else {
                    // 个人中心进来，点击返回
                    (activity)?.finish()
                }
            }
        }

    }

}
