/*
 * Runs one step of an RV setup flow: it shows whether the inverter reports a supported battery
 * pack and, if not, lets the user enter a third-party battery by hand. Advanced-settings data
 * arrives on the event bus into advSettings, and updateView renders either the detected pack or a
 * not-found panel. The manual path inflates a second panel, collects type, voltage, capacity,
 * series and parallel counts into fields, and recomputes totals after each change. On confirm it
 * queues register writes. The write result for 2277 then moves to the next page, or finishes the
 * activity when the flow was not opened as an initial configuration.
 */
package net.talritor.bluetticloud.ui.connectv2.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.view.isVisible
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceRvConfigBatterySettingsFragmentBinding
import net.talritor.bluetticloud.databinding.DeviceRvConfigBatteryThirdLayoutBinding
import net.talritor.bluetticloud.ui.connect.PackModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connect.fragment.DeviceConnBaseFragment
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVConfigCreateActivity
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.bluetticloud.widget.dialog.CommonDisclaimerPopup

class DeviceRVConfigBatterySettingsFragment : DeviceConnBaseFragment(), View.OnClickListener {

    private lateinit var binding: DeviceRvConfigBatterySettingsFragmentBinding

    // 逆变器高级设置准入
    private var advSettings: InvAdvancedSettings? = null
    /**
     * Read once from the host activity's intent and defaults to true when the activity or the
     * extra is missing. When true, the flow moves on to the next page. When false, the button
     * reads "confirm" and the activity is finished instead.
     */
    private val isConfigInit: Boolean by lazy {
        activity?.intent?.getBooleanExtra("isConfigInit", true) ?: true
    }

    // 第三方电池设置布局
    private var batterySettingsBinding: DeviceRvConfigBatteryThirdLayoutBinding? = null

    // 电池类型
    private var batteryType: Int = 0
    // 电压等级
    private var batteryVolt: Int = 0
    // 电池容量
    private var batteryCapacity: Int = 0
    // 电池串联数
    private var batteryNumSeries: Int = 0
    // 电池并联数
    private var batteryNumParallel: Int = 0

    /**
     * Per-battery capacity times the parallel count, for example 200Ah × 2 = 400Ah. It stays 0
     * until both values are set.
     */
    private val batteryCapacityTotal: Int
        get() {
            val total = batteryCapacity * batteryNumParallel
            return total
        }
    /**
     * Per-battery voltage times the series count, for example 12V × 4 = 48V, the only total that
     * onClick accepts.
     */
    private val batteryVoltTotal: Int
        get() {
            return batteryVolt * batteryNumSeries
        }

    // 未检测到电池
    private var viewNotFoundInflated: View? = null

    override fun getLayoutResId(): Int = R.layout.device_rv_config_battery_settings_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding is set before the base call so it is ready by the time the base class's own
        // setup runs.
        binding = DeviceRvConfigBatterySettingsFragmentBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView() {
        (requireActivity() as DeviceRVConfigCreateActivity).setStep(1)
        // Outside the initial flow the button starts disabled; updateView enables it once device
        // data has been rendered.
        if (!isConfigInit) {
            binding.btnNext.text = getString(R.string.confirm)
            binding.btnNext.isEnabled = false
        }
        binding.btnNext.setOnClickListener(this)
    }

    override fun initData() {
        connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS)
        connMgr.startTimer()

        // The latest settings are always stored, but the screen is redrawn only while resumed. A
        // value that arrives while paused is kept but not shown until another event comes.
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(viewLifecycleOwner) { advSettings ->
                this.advSettings = advSettings
                if (!isResumed) return@observe
                updateView()
            }

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(viewLifecycleOwner) {
                // Only the result for register 2277, the capacity write made by
                // batteryCapacitySet, is handled here. Other write results are ignored.
                if (it.addr == 2277) {
                    if (isConfigInit) {
                        toPVSettingsPage()
                    } else {
                        loadingDialog.close()
                        activity?.finish()
                    }
                }
            }
    }

    private fun updateView() {

        // Model types 1–4 count as recognised packs; any other value, including a null
        // advSettings, takes the manual/not-found branch.
        if (advSettings?.batteryModelType in arrayOf(1, 2, 3, 4)) {

            // Each panel is hidden only if it is currently shown; a panel that was never inflated
            // is null and skipped.
            viewNotFoundInflated?.takeIf { it.isVisible }?.isVisible = false
            batterySettingsBinding?.root?.takeIf { it.isVisible }?.isVisible = false

            binding.ivTestStatus.setImageResource(R.mipmap.device_ic_battery_test_success)
            binding.tvTestStatus.text = getString(R.string.device_found)
            binding.groupBatteryInfo.isVisible = true
            binding.batteryType.value = when (advSettings?.batteryModelType) {
                1 -> PackModel.B4810.realName
                2 -> PackModel.B1210.realName
                3 -> PackModel.B1232.realName
                4 -> getString(R.string.device_battery_type_b300)
                else -> "--"
            }
            // The raw capacity is divided by 10 for display, so a raw 2000 shows as "200.0Ah". A
            // missing value shows "0.0Ah".
            binding.batteryCapacityTotal.value =
                "${(advSettings?.batteryCapacity?.toFloat() ?: 0F) / 10F}Ah"
            binding.batteryNumber.value =
                "${connMgr.getDeviceDataV2().baseSettings?.packNumShow ?: 0}"
            binding.btnNext.isEnabled = true
            binding.btnNext.text =
                getString(if (isConfigInit) R.string.next_step else R.string.confirm)
        } else {

            // Once the manual panel exists, only the battery type reported by the device is
            // mirrored into it. batteryType is updated too, so the enable check in
            // updateBatteryDataCalc counts it.
            batterySettingsBinding
                ?.also { binding ->
                    batteryType = advSettings?.batteryType ?: 0
                    binding.kvvBatteryType.value = when (advSettings?.batteryType) {
                        1 -> getString(R.string.device_battery_lead_acid)
                        2 -> getString(R.string.device_battery_lithium_iron_phosphate)
                        else -> "--"
                    }
                } ?: kotlin.run {
                binding.ivTestStatus.setImageResource(R.mipmap.device_ic_battery_test_failure)
                binding.tvTestStatus.text = getString(R.string.device_not_found)
                binding.groupBatteryInfo.isVisible = false
                // A ViewStub still has a parent until it is inflated. After that its parent is
                // null, and the stored view is re-shown instead.
                viewNotFoundInflated = if (binding.viewBatteryNotFound.parent != null) {
                    binding.viewBatteryNotFound.inflate()
                } else {
                    viewNotFoundInflated?.also {
                        it.isVisible = true
                    }
                }
                binding.btnNext.text = getString(R.string.device_configuration_manual)
                binding.btnNext.isEnabled = true
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // 避免加载框未关闭
        loadingDialog.close()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.btnNext.id -> {
                val supportBatteryModelTypes = arrayOf<Int?>(1, 2, 3, 4)
                // For unsupported packs there are two outcomes. If the manual panel is visible,
                // the totals are validated. Otherwise a disclaimer is shown, and confirming it
                // opens the manual panel.
                if (advSettings?.batteryModelType !in supportBatteryModelTypes) {
                    // 提示 (电池类型不在支持配置系列)
                    if (batterySettingsBinding?.root?.isVisible == true) {
                        // Accepts only a 48V total and a total capacity from 1 to 2400Ah. For
                        // example, 12V × 4 series with 200Ah × 2 parallel passes, while 24V × 1
                        // shows the tips dialog and writes nothing.
                        if (batteryVoltTotal != 48 || batteryCapacityTotal == 0 || batteryCapacityTotal > 2400) {
                            ShowDialogUtils.showCommonDialog(
                                requireContext(),
                                message = getString(R.string.device_battery_settings_tips1),
                                messageGravity = Gravity.START,
                                title = getString(R.string.common_reminder),
                                positiveText = getString(R.string.common_got_it),
                                showNegativeButton = false
                            ) { }
                        } else {
                            // Only queues the write. Leaving the page waits for the
                            // DATA_SET_RESULT for 2277 handled in initData.
                            batteryCapacitySet()
                        }
                    } else {
                        CommonDisclaimerPopup(
                            requireActivity(),
                            content = getString(R.string.device_configuration_manual_rv_battery_msg),
                            btnPositiveText = getString(R.string.confirm),
                            btnNegativeText = getString(R.string.cancel)
                        ) { result ->
                            if (result) batteryOtherPlatformsConfig()
                        }.show()
                    }
                } else {
                    // 保存pack数量
                    connMgr.getDeviceDataV2().baseSettings?.let {
                        // Queues the pack count for register 2080, then leaves immediately without
                        // waiting for a write result.
                        val packNumShow = it.packNumShow
                        addTaskItem(
                            connMgr.getSetTask(2080, packNumShow)
                        )
                    }
                    if (isConfigInit) {
                        toPVSettingsPage()
                    } else {
                        activity?.finish()
                    }
                }
            }
            // The manual-panel ids are compared only after the panel binding exists; before that
            // these branches evaluate to null ids.
            batterySettingsBinding?.kvvBatteryType?.id -> {
                // 电池类型 1-铅酸 2-磷酸铁锂
                val options = mutableListOf(
                    SelectTextBean(value = 1, showName = getString(R.string.device_battery_lead_acid)),
                    SelectTextBean(value = 2, showName = getString(R.string.device_battery_lithium_iron_phosphate))
                )
                BottomSelectPopup(requireActivity(), getString(R.string.device_battery_type), options = options) { index ->
                    batteryType = options[index].value ?: 0
                    // The chosen type goes into the high byte of register 2279, so lead-acid (1)
                    // writes 256 and lithium iron phosphate (2) writes 512.
                    addTaskItem(
                        connMgr.getSetTask(2279, batteryType shl 8)
                    )
                    updateBatteryDataCalc()
                }.show()
            }
            batterySettingsBinding?.kvvVoltagePlatform?.id -> {
                // 电压等级
                val options = mutableListOf(
                    SelectTextBean(value = 12, showName = "12V"),
                    SelectTextBean(value = 24, showName = "24V"),
                    SelectTextBean(value = 48, showName = "48V")
                )
                // The voltage level is kept locally and written nowhere. It only feeds
                // batteryVoltTotal for validation and display.
                BottomSelectPopup(requireActivity(), getString(R.string.device_adv_voltage_platform), options = options) { index ->
                    batteryVolt = options[index].value ?: 0
                    batterySettingsBinding?.kvvVoltagePlatform?.value = "${batteryVolt}V"
                    updateBatteryDataCalc()
                }.show()
            }
            // Capacity is per battery, in the range 1–2400. A zero field opens the dialog blank.
            // Non-numeric input fails toIntOrNull and leaves everything unchanged.
            batterySettingsBinding?.kvvBatteryCapacity?.id -> {
                // 电池容量
                DeviceViewUtils.showSetupValueDialog(
                    requireActivity(),
                    getString(R.string.device_battery_capacity),
                    "Ah",
                    batteryCapacity.takeIf { it != 0 }?.toString() ?: "",
                    minValue = 1,
                    maxValue = 2400,
                    hintMsg = "1-2400"
                ) { _, value ->
                    value.toIntOrNull()?.let { value ->
                        batterySettingsBinding?.kvvBatteryCapacity?.value =
                            "${value}Ah"
                        batteryCapacity = value
                        updateBatteryDataCalc()
                    }
                }
            }
            // The series count ranges from 1 to 4, so a 12V platform can reach the required 48V
            // total with 4 in series.
            batterySettingsBinding?.kvvBatteryNumSeries?.id -> {
                // 串联数量
                DeviceViewUtils.showSetupValueDialog(
                    requireActivity(),
                    getString(R.string.device_battery_num_in_series),
                    oldValue = batteryNumSeries.takeIf { it != 0 }?.toString() ?: "",
                    minValue = 1,
                    maxValue = 4,
                    hintMsg = "1-4"
                ) { _, value ->
                    value.toIntOrNull()?.let { value ->
                        batterySettingsBinding?.kvvBatteryNumSeries?.value =
                            "$value"
                        batteryNumSeries = value
                        updateBatteryDataCalc()
                    }
                }
            }
            // The parallel count ranges from 1 to 48. The 2400Ah cap on the product is enforced
            // only when confirming, for example 100Ah × 30 = 3000Ah is rejected there.
            batterySettingsBinding?.kvvBatteryNumParallel?.id -> {
                // 并联数量
                DeviceViewUtils.showSetupValueDialog(
                    requireActivity(),
                    getString(R.string.device_battery_num_in_parallel),
                    oldValue = batteryNumParallel.takeIf { it != 0 }?.toString() ?: "",
                    minValue = 1,
                    maxValue = 48,
                    hintMsg = "1-48"
                ) { _, value ->
                    value.toIntOrNull()?.let { value ->
                        batterySettingsBinding?.kvvBatteryNumParallel?.value =
                            "$value"
                        batteryNumParallel = value
                        updateBatteryDataCalc()
                    }
                }
            }
        }
    }

    /**
     * Switches the screen to the manual third-party panel. On first use it inflates the stub and
     * registers this fragment as click listener for the five fields; later calls just show the
     * existing panel again.
     */
    private fun batteryOtherPlatformsConfig() {
        binding.tvTestStatus.text = getString(R.string.device_battery_type_third)
        // In the initial flow the button stays disabled until updateBatteryDataCalc finds a
        // complete entry.
        if (isConfigInit) {
            binding.btnNext.text = getString(R.string.next_step)
            binding.btnNext.isEnabled = false
        }
        viewNotFoundInflated?.isVisible = false
        batterySettingsBinding =
            if (binding.viewBatteryThird.parent != null) {
                DeviceRvConfigBatteryThirdLayoutBinding.bind(binding.viewBatteryThird.inflate())?.also {
                    it.kvvBatteryType.setOnClickListener(this)
                    it.kvvVoltagePlatform.setOnClickListener(this)
                    it.kvvBatteryCapacity.setOnClickListener(this)
                    it.kvvBatteryNumSeries.setOnClickListener(this)
                    it.kvvBatteryNumParallel.setOnClickListener(this)
                }
            } else {
                batterySettingsBinding?.root.apply { this?.isVisible = true }
                batterySettingsBinding
            }
    }

    /**
     * Refreshes the shown totals and enables the button when a type is chosen and both totals are
     * positive. For example, a voltage with no series count gives a 0V total and keeps it
     * disabled. The 48V rule is checked only on click.
     */
    private fun updateBatteryDataCalc() {
        batterySettingsBinding?.also { binding ->
            binding.tvVoltTotal.text = "${batteryVoltTotal}V"
            binding.tvCapacityTotal.text = "${batteryCapacityTotal}Ah"
        }
        binding.btnNext.isEnabled =
            batteryType != 0 && batteryVoltTotal > 0 && batteryCapacityTotal > 0
    }

    private fun batteryCapacitySet() {
        // Takes capacity × 10 as 8 hex digits and swaps its 4-digit halves, so the second half
        // goes first. For example, 400Ah gives 4000 = 00000FA0, which is sent as 0FA0 then 0000
        // across two registers starting at 2277.
        ProtocolParse.integerToHexString(batteryCapacityTotal * 10, 8).also {
            addTaskItem(
                ProtocolParse.getMutiRegSetTask(2277, it.substring(4, 8) + it.substring(0, 4), 2, 0)
            )
        }
    }

    /**
     * Single-top launch stops a repeated navigation from stacking a second copy of the
     * destination.
     */
    private fun toPVSettingsPage() {
        // 页面跳转
        findNavController().navigate(
            R.id.action_to_rv_params_settings, null,
            NavOptions.Builder().setLaunchSingleTop(true).build()
        )
    }
}
