/*
 * Drives the main screen of a Bluetooth cooler: it polls the device for status, redraws the screen
 * from each status snapshot, and turns taps into short text commands. A coroutine queues the
 * status query every 3 seconds. Each FridgeMainDataBean that arrives on the MAIN_DATA bus goes
 * through updateView, which stores it in mainData and rebuilds the visible panels from it. Most
 * click handlers read mainData to choose a command, so they act on the last reported state rather
 * than on what the user just tapped. Commands are strings of the form /Sxx/6/yyy ending in a
 * newline, and the polling loop runs from initData until onDestroy cancels it and disconnects.
 */
package net.talritor.bluetticloud.ui.device_fridge.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.FridgeMainActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.device.activity.DeviceAlarmSolutionActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device_fridge.data.FridgeMainDataBean
import net.talritor.bluetticloud.ui.device_fridge.tools.FridgeProtocolParser
import net.talritor.bluetticloud.ui.device_fridge.view.FridgeAutoCleanDialog
import net.talritor.bluetticloud.ui.device_fridge.view.FridgeIceMakingModeDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_base.utils.setCompoundDrawablesTop
import net.talritor.lib_ble.bean.BleTaskItem

/**
 * Passes true to FridgeConnBaseActivity and routes most taps through a single onClick that
 * dispatches by view id; the three switch images, the seek bar and the result launcher have their
 * own lambdas.
 */
class FridgeMainActivity : FridgeConnBaseActivity(true), View.OnClickListener {

    private lateinit var binding: FridgeMainActivityBinding

    private var connCountDown: Int = 0
    private var deviceBean: DeviceBean? = null
    private var isInitialized: Boolean = false
    /**
     * Both counters track taps since the last status snapshot. updateView zeroes both, and a tap
     * on one button zeroes the other, so a run of taps is always measured from the last reported
     * setting.
     */
    private var tempAddClickNumber: Int = 0// 温度增加按钮点击次数
    private var tempSubClickNumber: Int = 0// 温度减少按钮点击次数
    /**
     * Starts as a default bean, so any handler that runs before the first MAIN_DATA push reads
     * that bean's default field values.
     */
    private var mainData = FridgeMainDataBean()

    // 定时查询主页数据
    private val timerJob by lazy {
        // launch starts the coroutine as soon as the lazy value is first read, so the loop begins
        // on that first access and only ends when the job or lifecycleScope is cancelled.
        lifecycleScope.launch {
            while (true) {
                // Queued directly on connMgr rather than through addTask, once every 3 seconds
                // while the job is active.
                connMgr.addTaskItem(BleTaskItem(0, "/S00/6/-01\n", 0))
                delay(3000)
            }
        }
    }

    /**
     * Receives the settings screen's result: only result codes 803 or 100 replace deviceBean,
     * which updateView uses for the toolbar title; any other code keeps the current bean.
     */
    private val actResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 803 || result.resultCode == 100) {
                deviceBean = result.data?.getParcelableExtra("device_bean")
            }
        }

    @SuppressLint("PrivateResource")
    override fun initView() {
        super.initView()
        binding = FridgeMainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the intent carries no such extra; updateView then falls back to the default
        // title.
        deviceBean = intent.getParcelableExtra("device_bean")

        // 设置tool bar右侧按钮
        binding.toolBar.tvRight.setCompoundDrawablesLeft(
            this.getThemeAttr(R.attr.tool_bar_ic_settings).resourceId
        )
        binding.toolBar.tvRight.setOnClickListener(this)
        binding.errorBar.root.setOnClickListener(this)
        binding.ivTempAdd.setOnClickListener(this)
        binding.ivTempSub.setOnClickListener(this)
        binding.kvvIceMakingMode.setOnClickListener(this)
        binding.itemAutoClean.setOnClickListener(this)
        binding.ivChildLock.setOnClickListener(this)
        binding.ivIceMode.setOnClickListener(this)
        binding.ivLackWater.setOnClickListener(this)
        binding.ivIceFull.setOnClickListener(this)
        binding.ivCleaning.setOnClickListener(this)
        binding.ivSocLow.setOnClickListener(this)
        binding.ivCharging.setOnClickListener(this)
        // isSelected mirrors isIceMaking as set by updateView, so a selected switch sends
        // /S08/6/000 and an unselected one sends /S08/6/001; the switch itself only changes when
        // the next snapshot arrives.
        binding.itemIceMakingSwitch.endImageView.setOnClickListener {
            // These endImageView handlers bypass onClick, so they repeat its disconnected check
            // themselves.
            if (!connMgr.isDeviceConnected()) {
                XToastUtils.show(this, getString(R.string.device_disconnected))
                return@setOnClickListener
            }
            if (it.isSelected) {
                addTask(BleTaskItem(0, "/S08/6/000\n", 0))
            } else {
                addTask(BleTaskItem(0, "/S08/6/001\n", 0))
            }
        }
        binding.itemPower.endImageView.setOnClickListener {
            if (!connMgr.isDeviceConnected()) {
                XToastUtils.show(this, getString(R.string.device_disconnected))
                return@setOnClickListener
            }

            // boxStatus 0 means the box is off: powering on is sent at once, while powering off
            // needs the dialog's positive button before /S01/6/000 is queued.
            if (mainData.boxStatus == 0) {
                // power on
                addTask(BleTaskItem(0, "/S01/6/001\n", 0))
            } else {
                ShowDialogUtils.showCommonDialog(
                    context = this,
                    message = getString(R.string.device_power_off_tips1),
                    iconRes = this.getThemeAttr(R.attr.common_ic_warn_lg).resourceId,
                    positiveMethod = {
                        addTask(BleTaskItem(0, "/S01/6/000\n", 0))
                    }
                )
            }
        }
        binding.itemCleaning.endImageView.setOnClickListener {
            // Does nothing while no cleaning is running; otherwise the stop command /S10/6/000 is
            // queued only after confirmation.
            if (mainData.cleaningStatus == 0) return@setOnClickListener
            ShowDialogUtils.showCommonDialog(
                context = this,
                message = getString(R.string.fridge_cleaning_stop_msg),
                iconRes = this.getThemeAttr(R.attr.common_ic_warn_lg).resourceId,
                positiveMethod = {
                    addTask(BleTaskItem(0, "/S10/6/000\n", 0))
                }
            )
        }

        binding.seekbarTemp.setOnSeekBarChangeListener(@SuppressLint("AppCompatCustomView")
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The bar is inverted, with progress 0 at the top of the range. For Celsius, max
                // 40 and offset 20 turn progress 15 into 40 - 15 - 20 = 5; for Fahrenheit, max 72
                // and offset 4 turn progress 28 into 72 - 28 - 4 = 40. The bar spans -20..20 ℃ or
                // -4..68 ℉. Before the first snapshot the label is left alone.
                if (!isInitialized) return
                val showValue = (seekBar.max) - progress - if (mainData.temperatureUnit == 1) 20 else 4
                binding.tvTargetTemp.text =
                    showValue.toString() + if (mainData.temperatureUnit == 1) "℃" else "℉"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Uses the same inverted mapping as the label. A Fahrenheit value is converted
                // with tempFToC because every caller of tempSetting passes Celsius. Unlike
                // onProgressChanged, this runs even before isInitialized is set.
                val setVal = seekBar.max - (seekBar.progress) - if (mainData.temperatureUnit == 1) 20 else 4
                tempSetting(
                    if (mainData.temperatureUnit == 1) setVal else FridgeProtocolParser.tempFToC(
                        setVal
                    )
                )

            }
        })

    }

    override fun initData() {
        super.initData()
        // This is the first read of timerJob, which already launches the loop; start() on a job
        // that is already running has no further effect.
        timerJob.start()
        // Only the two states below swap the icon; any other status leaves it unchanged.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(this) {
            when (it) {
                ConnStatus.CONNECTED_SUCCESS -> {
                    // 连接成功
                    binding.ivConnStatus.setImageResource(
                        this.getThemeAttr(R.attr.device_ic_conn_bluetooth_online).resourceId
                    )
                }

                ConnStatus.BLE_DISCONNECTED -> {
                    // 连接断开
                    binding.ivConnStatus.setImageResource(
                        this.getThemeAttr(R.attr.device_ic_conn_bluetooth_offline).resourceId
                    )
                }

                else -> {}
            }
        }
        // Each snapshot redraws the screen, closes the loading dialog, and resets connCountDown
        // and the setting timer. The first snapshot also sets isInitialized, which lets seek-bar
        // moves update the target label.
        LiveEventBus.get("MAIN_DATA", FridgeMainDataBean::class.java).observe(this) {
            updateView(it)
            loadingDialog.close()
            connCountDown = 0
            settingTimerReset()
            if (!isInitialized) {
                isInitialized = true
            }
        }
    }

    @SuppressLint("SetTextI18n", "PrivateResource")
    private fun updateView(it: FridgeMainDataBean) {
        // Any snapshot ends the current tap run, so later taps count from the newly reported
        // setting.
        tempAddClickNumber = 0
        tempSubClickNumber = 0
        mainData = it
        // Falls back to MultiCooler when the bean has no name or its name equals connMgr's
        // Bluetooth name.
        binding.toolBar.setTitle(
            if (deviceBean?.name.isNullOrEmpty() || deviceBean?.name == connMgr.btName)
                "MultiCooler" else deviceBean?.name
        )
        // Set on every snapshot as well as on CONNECTED_SUCCESS, so arriving data also restores
        // the online icon.
        binding.ivConnStatus.setImageResource(this.getThemeAttr(R.attr.device_ic_conn_bluetooth_online).resourceId)
        binding.ivChildLock.isVisible = it.childLock == 1
        binding.ivIceMode.isVisible = it.iceMakingMode != 0
        binding.ivLackWater.isVisible = it.waterShortageAlarm == 1
        binding.ivIceFull.isVisible = it.iceFullAlarm == 1
        binding.ivCleaning.isVisible = it.cleaningStatus != 0
        // Shown only when a built-in battery exists and its SOC is 10 or below.
        binding.ivSocLow.isVisible = it.hasBuiltInBattery == 1 && (it.builtInBatterySoc <= 10)
        // Hidden by default; the external-power branches below turn it back on.
        binding.ivCharging.isVisible = false
        // Colour bands: 0..20 error, 21..79 warn, anything else (80 and up, or a negative value)
        // success. The branch without a built-in battery overrides this with the primary colour.
        binding.tvBatterySoc.setTextColor(
            this.getThemeAttr(
                if (it.builtInBatterySoc in 0..20) R.attr.app_textColor_error
                else if (it.builtInBatterySoc in 21..79) R.attr.app_textColor_warn
                else R.attr.app_textColor_success
            ).data
        )

        if (it.hasBuiltInBattery == 1) {
            // 可用电量
            binding.tvBatterySoc.text = it.builtInBatterySoc.toString() + "%"
            // Battery mode applies when powerVoltage is 0 or less, or exactly 8; any other
            // positive voltage counts as external power. builtInBatteryTime is divided by 10
            // before display, so 35 renders as ≈ 3.5h.
            if (!(it.powerVoltage > 0f && it.powerVoltage != 8f)) {
                val subStr = String.format("≈ %.01fh", it.builtInBatteryTime / 10f)
                binding.tvSocTime.text = subStr
                binding.tvBatteryVolt.text = it.builtIntBatteryVolt.toString() + "V"
                binding.tvBatterySoc.setCompoundDrawablesTop(
                    this.getThemeAttr(R.attr.fridge_ic_battery_soc).resourceId
                )
                binding.tvSocTime.setCompoundDrawablesTop(
                    this.getThemeAttr(R.attr.fridge_ic_battery_soc_time).resourceId
                )
            } else {
                binding.tvSocTime.text = getString(R.string.fridge_power_on)
                binding.ivCharging.isVisible = true
                binding.tvBatteryVolt.text = it.powerVoltage.toString() + "V"
                binding.tvBatterySoc.setCompoundDrawablesTop(
                    this.getThemeAttr(R.attr.fridge_ic_external_power_charging).resourceId
                )
                binding.tvSocTime.setCompoundDrawablesTop(
                    this.getThemeAttr(R.attr.fridge_ic_battery_soc_time).resourceId
                )
            }

        } else {
            // 外部电源
            binding.tvBatterySoc.text = "100%"
            // Without a built-in battery the SOC shows a fixed 100% in the primary colour,
            // together with the charging icon and the external supply voltage.
            binding.tvBatterySoc.setTextColor(this.getThemeAttr(R.attr.app_textColor_primary).data)
            binding.tvBatterySoc.setCompoundDrawablesTop(
                this.getThemeAttr(R.attr.fridge_ic_external_power).resourceId
            )
            binding.tvSocTime.setCompoundDrawablesTop(
                this.getThemeAttr(R.attr.fridge_ic_battery_soc_time).resourceId
            )
            binding.tvSocTime.text = getString(R.string.fridge_power_on)
            binding.ivCharging.isVisible = true
            binding.tvBatteryVolt.text = it.powerVoltage.toString() + "V"
        }

        // 当前温度
        val max = if (it.temperatureUnit == 1) 40 else 72 // 进度条总进度
        val min = if (it.temperatureUnit == 1) 20 else 4 // 温度范围最小值（非进度条最小值，进度条总是0）
        val tempVal =
            if (it.temperatureUnit == 1) (min + min(it.boxTempLeft, 20)) else (min + min(
                it.boxTempLeft,
                68
            )) // 温度值
        // The current-temperature bar in Celsius uses max 40 and offset 20, so boxTempLeft 5 gives
        // tempVal 25 and (40 - 25) / 40 * 100 = 37.5, truncated to 37. Only the upper end is
        // clamped, at 20 ℃ or 68 ℉.
        val progressWidth = (max - tempVal) / max.toFloat() * 100 // 当前温度的进度长度
        binding.viewTempProgress.progress = progressWidth.toInt()
        binding.tvCurrentTemp.text =
            it.boxTempLeft.toString() + if (it.temperatureUnit == 1) "℃" else "℉"

        // 设置温度
        val setTemp = it.boxTempLeftSettingShow
        // The label shows boxTempLeftSettingShow directly, and the seek bar below is set to the
        // inverse of the drag mapping: 5 ℃ gives progress 40 - (20 + 5) = 15. Once isInitialized
        // is true, a changed progress also fires onProgressChanged, which writes the same text
        // again.
        binding.tvTargetTemp.text =
            setTemp.toString() + if (it.temperatureUnit == 1) "℃" else "℉"

        // 进度条范围
        binding.seekbarTemp.max =
            if (it.temperatureUnit == 1)
                (min + 20)
            else
                (72)
        // 设置进度条的值
        binding.seekbarTemp.progress =
            binding.seekbarTemp.max - if (it.temperatureUnit == 1) (min + min(setTemp, 20)) else (min + min(
                setTemp,
                68
            ))


        // 故障报警
        binding.errorBar.root.isVisible = it.error != 0
        // Formatted even when the bar is hidden; error 0 would read E0, but the bar is not visible
        // in that case.
        binding.errorBar.tvTitle.text = String.format("E%d", it.error)
        // 电源
        binding.itemPower.isSelected = it.boxStatus != 0
        // The settings button and the temperature and ice panels appear only while the box is on.
        // clIce is set again further down with the cleaning state, and that later value is the one
        // that takes effect.
        binding.toolBar.tvRight.isVisible = it.boxStatus != 0
        binding.clTempCtrl.isVisible = it.boxStatus != 0
        binding.clIce.isVisible = it.boxStatus != 0

        // 已开启制冰模式时
        val isIceMaking = it.iceMakingMode != 0
        // 减
        binding.ivTempSub.isEnabled = !isIceMaking
        // While ice making runs, both temperature buttons and the seek bar are disabled and
        // greyed; onClick also checks iceMakingMode before acting on these buttons.
        binding.ivTempAdd.isEnabled = !isIceMaking
        binding.ivTempSub.setImageResource(
            this.getThemeAttr(
                if (isIceMaking)
                    R.attr.fridge_ic_temperature_sub_unable
                else
                    R.attr.fridge_ic_temperature_sub
            ).resourceId
        )
        binding.ivTempAdd.setImageResource(
            this.getThemeAttr(
                if (isIceMaking)
                    R.attr.fridge_ic_temperature_add_unable
                else
                    R.attr.fridge_ic_temperature_add
            ).resourceId
        )
        binding.seekbarTemp.isEnabled = !isIceMaking
        binding.seekbarTemp.progressDrawable =
            AppCompatResources.getDrawable(
                this,
                if (isIceMaking) R.drawable.fridge_progressbar_unable else R.drawable.fridge_progressbar
            ) // 设置不可用状态下的进度条样式
        binding.seekbarTemp.invalidate() // 刷新进度条，确保样式生效

        binding.iceMakingAnimView.isInvisible = !isIceMaking
        if (isIceMaking) binding.iceMakingAnimView.startAnim() else binding.iceMakingAnimView.stopAnim()
        binding.itemIceMakingSwitch.isSelected = isIceMaking
        binding.kvvIceMakingMode.isVisible = isIceMaking
        binding.itemAutoClean.isVisible = !isIceMaking
        // 制冰进度
        val iceMakingProgress = if (isIceMaking) {
            // Each unit of iceMakingProgress counts as 12.5 percent: 4 gives 50 and 8 gives 100.
            val p = (it.iceMakingProgress * 0.125f * 100).roundToInt()
            p
        } else 0
        // The percentage appears only in status 1. During de-icing or waiting it stays hidden,
        // although its text is still updated.
        binding.tvIceMakingProgress.isVisible =
            isIceMaking && it.iceMakingStatus == 1

        binding.tvIceMakingProgress.text = "$iceMakingProgress%"
        // 制冰状态
        binding.tvIceModeStatus.text =
            if (isIceMaking)
                when (it.iceMakingStatus) {
                    1/*制冰中*/ -> getString(R.string.fridge_ice_making)
                    2/*制冰除冰中*/ -> getString(R.string.fridge_ice_making_deicing)
                    else/*等待制冰*/ -> getString(R.string.fridge_ice_making_waiting)
                }
            else
                getString(R.string.fridge_ice_making_unopened)

        binding.tvIceModeStatus.setTextColor(
            this.getThemeAttr(
                if (isIceMaking)
                    R.attr.fridge_color_ice_making
                else
                    R.attr.app_textColor_secondary
            ).data
        )
        // 制冰开关图标
        binding.ivIceModeStart.setImageResource(
            this.getThemeAttr(
                if (it.iceMakingMode != 0)
                    R.attr.fridge_ic_ice_making_on
                else
                    R.attr.fridge_ic_ice_making_off
            ).resourceId
        )
        // 当前冰块数量
        binding.tvIceQuantity.text = String.format("%dpcs", it.iceCubesCurr)
        // 制冰模式
        binding.kvvIceMakingMode.setTitle(if (it.iceMakingMode == 2) R.string.fridge_ice_making_normal else R.string.fridge_ice_making_fullpower)
        // 冰块大小
        binding.kvvIceMakingMode.setValue(getString(if (it.iceCubesSize == 1) R.string.fridge_ice_cube_small else R.string.fridge_ice_cube_large))
        // As with the value text above, size 1 picks the small icon and any other value the large
        // one. The title reads normal only for mode 2.
        binding.kvvIceMakingMode.setIconLeft(
            this.getThemeAttr(if (it.iceCubesSize == 1) R.attr.fridge_ic_ice_cubes_sm else R.attr.fridge_ic_ice_cubes_lg).resourceId
        )

        // 清洗
        binding.clCleaning.isVisible = it.cleaningStatus != 0 && it.boxStatus != 0
        binding.itemCleaning.isSelected = it.cleaningStatus != 0
        // Replaces the earlier clIce visibility: during cleaning, clCleaning takes the ice panel's
        // place.
        binding.clIce.isVisible = it.cleaningStatus == 0 && it.boxStatus != 0
        if (it.cleaningStatus != 0) {
            // Written only while cleaning is active, so bubbleView keeps its last progress after
            // cleaning stops.
            binding.bubbleView.progress = it.cleaningProgress
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        // Every branch below needs a live link, including the status icons that only show a toast.
        if (!connMgr.isDeviceConnected()) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }
        when (v.id) {
            binding.toolBar.tvRight.id -> {
                // 设置按钮
                if (CommonUtils.isFastClicked(200)) return
                // The result comes back through actResult, which may replace deviceBean.
                actResult.launch(
                    Intent(
                        this,
                        FridgeSettingsActivity::class.java
                    ).putExtra("device_bean", deviceBean)
                )
            }

            // Maps error 1..9 to a fault string and a code from E1 to E9. Any other value yields
            // resource 0 and a null code, and both are still passed on.
            binding.errorBar.root.id, binding.toolBar.rightView.id -> {
                if (CommonUtils.isFastClicked(200)) return
                val faultRes = when (mainData.error) {
                    1 -> R.string.fridge_fault_01
                    2 -> R.string.fridge_fault_02
                    3 -> R.string.fridge_fault_03
                    4 -> R.string.fridge_fault_04
                    5 -> R.string.fridge_fault_05
                    6 -> R.string.fridge_fault_06
                    7 -> R.string.fridge_fault_07
                    8 -> R.string.fridge_fault_08
                    9 -> R.string.fridge_fault_09
                    else -> 0
                }
                val faultCode = when (mainData.error) {
                    1 -> "E1"
                    2 -> "E2"
                    3 -> "E3"
                    4 -> "E4"
                    5 -> "E5"
                    6 -> "E6"
                    7 -> "E7"
                    8 -> "E8"
                    9 -> "E9"
                    else -> null
                }
                DeviceAlarmSolutionActivity.start(
                    this@FridgeMainActivity,
                    "F045D",
                    null,
                    AlarmFaultInfo(nameResId = faultRes, codeFormat = faultCode, type = 2)
                )
            }

            binding.ivTempAdd.id -> {
                // Repeats the ice-making block because the disabled state is only applied when
                // updateView runs.
                if (mainData.iceMakingMode != 0) {
                    // 当开启制冰模式时，不允许设置温度
                    return
                }
                // The counter grows with each tap until the next snapshot. For example, with a
                // reported 5 ℃, three quick taps send 6, 7 and 8.
                tempAddClickNumber++
                tempSubClickNumber = 0
                tempAddSetting(tempAddClickNumber)
            }

            binding.ivTempSub.id -> {
                if (mainData.iceMakingMode != 0) {
                    // 当开启制冰模式时，不允许设置温度
                    return
                }
                tempSubClickNumber++
                tempAddClickNumber = 0
                tempSubSetting(tempSubClickNumber)
            }

            binding.kvvIceMakingMode.id -> {
                if (CommonUtils.isFastClicked(200)) return
                FridgeIceMakingModeDialog(
                    this@FridgeMainActivity,
                    mainData.iceMakingMode,
                    mainData.iceCubesSize
                ) { iceMakingMode, iceCubesSize ->
                    lifecycleScope.launch {
                        // The dialog opens with the current mode and size. Its callback sends the
                        // mode and then the size 500 ms apart, each formatted as 00 followed by
                        // the value, so the field stays three digits only for single-digit values.
                        addTask(BleTaskItem(0, "/S08/6/00$iceMakingMode\n", 0))
                        delay(500)
                        addTask(BleTaskItem(0, "/S09/6/00$iceCubesSize\n", 0))
                        cancel()
                    }
                }.show()
            }

            binding.itemAutoClean.id -> {
                if (CommonUtils.isFastClicked(200)) return
                // The start-cleaning command /S10/6/001 is sent only from the dialog's callback.
                FridgeAutoCleanDialog(this@FridgeMainActivity) {
                    addTask(BleTaskItem(0, "/S10/6/001\n", 0))
                }.show()
            }

            binding.ivChildLock.id -> {
                // The status icons shown by updateView only explain themselves with a toast and
                // send nothing.
                XToastUtils.show(
                    this@FridgeMainActivity,
                    getString(R.string.fridge_status_text_child_lock)
                )
            }

            binding.ivIceMode.id -> {
                XToastUtils.show(
                    this@FridgeMainActivity,
                    getString(R.string.fridge_ice_making)
                )
            }

            binding.ivLackWater.id -> {
                XToastUtils.show(
                    this@FridgeMainActivity,
                    getString(R.string.fridge_status_text_lack_water)
                )
            }

            binding.ivIceFull.id -> {
                XToastUtils.show(
                    this@FridgeMainActivity,
                    getString(R.string.fridge_status_text_ice_full)
                )
            }

            binding.ivCleaning.id -> {
                XToastUtils.show(this@FridgeMainActivity, getString(R.string.fridge_cleaning))
            }

            binding.ivSocLow.id -> {
                XToastUtils.show(
                    this@FridgeMainActivity,
                    getString(R.string.fridge_status_text_low_soc)
                )
            }

            binding.ivCharging.id -> {
                XToastUtils.show(
                    this@FridgeMainActivity,
                    getString(R.string.fridge_status_text_charging)
                )
            }
        }
    }

    /**
     * 温度增加量的设置
     */
    private fun tempAddSetting(addNumber: Int) {
        // Limits are in the display unit (20 ℃ or 68 ℉), matching the top of the seek bar; a tap
        // run that would pass the limit sends nothing.
        val max = if (mainData.temperatureUnit == 1) 20f else 68f
        val currentIsC = mainData.temperatureUnit == 1
        val currentSetting: Int =
            if (currentIsC) (mainData.boxTempLeftSettingShow + addNumber) else mainData.boxTempLeftSettingShow + addNumber
        if (currentSetting > max) return
        // Converted to Celsius for sending. If the result equals the stored Celsius setting
        // boxTempLeftSetting, it is bumped by addNumber so the command still differs from the
        // current value.
        var v = if (currentIsC) currentSetting else FridgeProtocolParser.tempFToC(currentSetting)
        val lastC = mainData.boxTempLeftSetting
        if (v == lastC) {
            v += addNumber
        }
        tempSetting(v)
    }

    /**
     * 温度减去量的设置
     */
    private fun tempSubSetting(subNumber: Int) {
        // The lower limits of -20 ℃ or -4 ℉ match the bottom of the seek bar. The conversion and
        // bump rule are the same as in tempAddSetting, in the other direction.
        val min = if (mainData.temperatureUnit == 1) -20f else -4f
        val currentIsC = mainData.temperatureUnit == 1
        val currentSetting =
            if (currentIsC) mainData.boxTempLeftSettingShow - subNumber else mainData.boxTempLeftSettingShow - subNumber
        if (currentSetting < min) return
        var v = if (currentIsC) currentSetting else FridgeProtocolParser.tempFToC(currentSetting)
        val lastC = mainData.boxTempLeftSetting
        if (v == lastC) {
            v -= subNumber
        }
        tempSetting(v)
    }

    /**
     * 设置温度
     */
    private fun tempSetting(tempToSet: Int) {
        // Encodes the Celsius value in three characters: 5 becomes 005 and -5 becomes -05, giving
        // /S03/6/005 or /S03/6/-05.
        val abs = Math.abs(tempToSet)
        val s = if (tempToSet < 0) String.format("-%02d", abs) else String.format("%03d", abs)
        addTask(BleTaskItem(0, "/S03/6/$s\n", 0), true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the polling loop so no further status query is queued, then asks connMgr to drop
        // the device link.
        if (timerJob.isActive) {
            timerJob.cancel()
        }
        connMgr.disconnectDevice()
    }

}
