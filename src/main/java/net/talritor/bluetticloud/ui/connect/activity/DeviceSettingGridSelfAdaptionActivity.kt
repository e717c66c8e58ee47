/*
 * Shows and edits a connected device's grid self-adaption settings: an on/off switch plus
 * under/over voltage and under/over frequency thresholds, each with a trip time. initData
 * subscribes to one LiveEventBus channel chosen by protocol version, and each event replaces the
 * cached settings object and redraws every row through updateViewV1 or updateViewV2. Tapping a row
 * goes through onClick, which picks the range bean, the current raw value and the register for
 * that protocol. showSetupValueDialog then scales the entered number by the bean's factor and
 * queues a write with addTaskItem. The activity never writes to the view locally; rows change only
 * when the next settings event arrives.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.text.InputType
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.pow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingGridSelfAdaptionActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertParams
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceValueSettingBean
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch

class DeviceSettingGridSelfAdaptionActivity : BaseConnActivity(), View.OnClickListener {

    /**
     * Assigned in initView, so initView must run before any observer callback or click can use it.
     */
    private lateinit var binding: DeviceSettingGridSelfAdaptionActivityBinding
    /**
     * Set to false on the first settings event, so the loading dialog is closed once and later
     * events only redraw.
     */
    private var isInit = true
    /**
     * Holds the latest settings for protocol versions below 2000; each event replaces it rather
     * than merging fields.
     */
    private var settingsInfoV1 = DeviceSettableData()
    /**
     * Holds the latest settings for protocol 2000 and above, and is also read by the switch's
     * model and evEnable check. On the older protocol no observer here ever refreshes it, so that
     * check sees its initial value.
     */
    private var invAdvSettings = InvAdvancedSettings()

    // Setting ranges for the grid under/over voltage and frequency parameters
    private val params by lazy {
        // min and max are in raw register units, and the factor converts them to what the user
        // types. Percent values use factor 1, so 85 stays 85. Times and frequencies use factor
        // 100, so a time range of 10..1000 is entered as 0.10..10.00 s.
        DeviceCertParams(
            gridUV1Value = DeviceValueSettingBean(min = 55, max = 85, unit = "%", factor = 1f, numOfDecimals = 0),
            gridUV1Time = DeviceValueSettingBean(min = 10, max = 1000, unit = "s", factor = 100f, numOfDecimals = 2),
            gridOV1Value = DeviceValueSettingBean(min = 110, max = 115, unit = "%", factor = 1f, numOfDecimals = 0),
            gridOV1Time = DeviceValueSettingBean(min = 10, max = 1000, unit = "s", factor = 100f, numOfDecimals = 2),
            gridUF1Value = DeviceValueSettingBean(min = 310, max = 350, unit = "Hz", factor = 100f, numOfDecimals = 2),
            gridUF1Time = DeviceValueSettingBean(min = 10, max = 1000, unit = "s", factor = 100f, numOfDecimals = 2),
            gridOF1Value = DeviceValueSettingBean(min = 310, max = 350, unit = "Hz", factor = 100f, numOfDecimals = 2),
            gridOF1Time = DeviceValueSettingBean(min = 10, max = 1000, unit = "s", factor = 100f, numOfDecimals = 2)
        )
    }

    override fun initView() {
        super.initView()
        binding = DeviceSettingGridSelfAdaptionActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        // Sends one write per switch change and does not set switchStatus itself. The switch only
        // shows the new state once a settings event reports it.
        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
            override fun onClick(switchVal: Int) {
                // Read-only or intercepted states drop the tap before any dialog or write.
                if (isIntercepted() || isAppReadOnly()) return
                if (switchVal == SWITCH_ON) {
                    // Only turning the switch on is blocked, and only for these three models when
                    // evEnable is 1. A reminder dialog is shown instead, and turning it off is
                    // always sent.
                    if (setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName, DeviceModel.PLP025.realName)
                            .contains(connMgr.deviceModel) && invAdvSettings.evEnable == 1
                    ) {
                        ShowDialogUtils.showCommonDialog(
                            this@DeviceSettingGridSelfAdaptionActivity,
                            getString(R.string.device_charging_pile_enable_tips2),
                            title = getString(R.string.common_reminder),
                            positiveText = getString(R.string.common_got_it),
                            showNegativeButton = false
                        ) {}
                        // Leaves without queueing a write, so the device setting stays unchanged.
                        return
                    }
                }
                // Protocol V1 uses register 3002, newer protocols use 2225
                addTaskItem(
                    connMgr.getSetTask(
                        if (connMgr.protocolVer < 2000) 3002 else 2225,
                        if (switchVal == SWITCH_OFF) 0 else 1
                    ),
                    true
                )
            }
        })

        binding.gridUv1Val.setOnClickListener(this)
        binding.gridUv1Time.setOnClickListener(this)
        binding.gridOv1Val.setOnClickListener(this)
        binding.gridOv1Time.setOnClickListener(this)
        binding.gridUfVal.setOnClickListener(this)
        binding.gridUfTime.setOnClickListener(this)
        binding.gridOfVal.setOnClickListener(this)
        binding.gridOfTime.setOnClickListener(this)

        // Extension parameter groups are made visible only when the device reports
        // gridSelfAdaptionExtensions. Otherwise their visibility stays whatever the layout
        // declares.
        connMgr.deviceFunc.invAdvSettingsParams?.let {
            if (it.gridSelfAdaptionExtensions) {
                binding.llUvParams.visibility = View.VISIBLE
                binding.llOvParams.visibility = View.VISIBLE
                binding.llUfParams.visibility = View.VISIBLE
                binding.llOfParams.visibility = View.VISIBLE
            }
        }
    }

    override fun initData() {
        super.initData()
        // The version test decides which event channel feeds this screen. Only one of the two
        // settings objects is kept current.
        if (connMgr.protocolVer < 2000) {
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java).observe(this) {
                if (isInit) {
                    isInit = false
                    loadingDialog.close()
                }
                settingsInfoV1 = it
                updateViewV1()
            }
        } else {
            LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java).observe(this) {
                if (isInit) {
                    isInit = false
                    loadingDialog.close()
                }
                invAdvSettings = it
                updateViewV2()
            }
        }
    }

    private fun updateViewV1() {
        // gridPlusMode 1 shows the switch as on, and any other value shows it as off.
        binding.switchView.switchStatus = (if (settingsInfoV1.gridPlusMode == 1) SWITCH_ON else SWITCH_OFF)
        // The percentage is printed next to the rated voltage, not multiplied by it. For example,
        // rateVoltage 230 and gridUVValue 85 give "230V x 85%".
        binding.gridUv1Val.setValue(
            String.format(
                "%dV x %d%%",
                connMgr.rateVoltage,
                settingsInfoV1.gridUVValue
            )
        )
        // Raw times are in hundredths of a second, so 150 shows as "1.50s".
        binding.gridUv1Time.setValue(String.format("%.2fs", settingsInfoV1.gridUVTime / 100f))
        binding.gridOv1Val.setValue(
            String.format(
                "%dV x %d%%",
                connMgr.rateVoltage,
                settingsInfoV1.gridOVValue
            )
        )
        binding.gridOv1Time.setValue(
            String.format(
                "%.2fs",
                settingsInfoV1.gridOVTime / 100f
            )
        )
        // A frequency code of 0 means 50 Hz, and any other code means 60 Hz.
        val frequency = if (settingsInfoV1.frequency == 0) 50 else 60
        // The stored value is a deviation in hundredths of a hertz shown beside the nominal
        // frequency. For example, 320 at 50 Hz shows "50Hz - 3.20Hz", and the over-frequency row
        // uses "+" instead.
        binding.gridUfVal.setValue(
            String.format(
                "%dHz - %.2fHz",
                frequency,
                settingsInfoV1.gridUFValue / 100f
            )
        )
        binding.gridUfTime.setValue(
            String.format(
                "%.2fs",
                settingsInfoV1.gridUFTime / 100f
            )
        )
        binding.gridOfVal.setValue(
            String.format(
                "%dHz + %.2fHz",
                frequency,
                settingsInfoV1.gridOFValue / 100f
            )
        )
        binding.gridOfTime.setValue(String.format("%.2fs", settingsInfoV1.gridOFTime / 100f))
    }

    private fun updateViewV2() {
        // Mirrors updateViewV1 field for field, but reads ctrlGridEnhanced for the switch and
        // invFreq for the nominal frequency.
        binding.switchView.switchStatus = (if (invAdvSettings.ctrlGridEnhanced == 1) SWITCH_ON else SWITCH_OFF)
        binding.gridUv1Val.setValue(
            String.format(
                "%dV x %d%%",
                connMgr.rateVoltage,
                invAdvSettings.gridUVValue
            )
        )
        binding.gridUv1Time.setValue(String.format("%.2fs", invAdvSettings.gridUVTime / 100f))
        binding.gridOv1Val.setValue(
            String.format(
                "%dV x %d%%",
                connMgr.rateVoltage,
                invAdvSettings.gridOVValue
            )
        )
        binding.gridOv1Time.setValue(
            String.format(
                "%.2fs",
                invAdvSettings.gridOVTime / 100f
            )
        )
        val frequency = if (invAdvSettings.invFreq == 0) 50 else 60
        binding.gridUfVal.setValue(
            String.format(
                "%dHz - %.2fHz",
                frequency,
                invAdvSettings.gridUFValue / 100f
            )
        )
        binding.gridUfTime.setValue(
            String.format(
                "%.2fs",
                invAdvSettings.gridUFTime / 100f
            )
        )
        binding.gridOfVal.setValue(
            String.format(
                "%dHz + %.2fHz",
                frequency,
                invAdvSettings.gridOFValue / 100f
            )
        )
        binding.gridOfTime.setValue(String.format("%.2fs", invAdvSettings.gridOFTime / 100f))
    }

    /**
     * Each branch pairs a range bean with the raw value currently cached for the active protocol.
     * The dialog therefore opens with the last value the device reported, not with anything typed
     * earlier.
     */
    override fun onClick(v: View?) {
        if (isIntercepted() || isAppReadOnly()) return
        // The threshold comes from ProtocolVer here, while initView and initData compare against
        // the literal 2000.
        val isV1 = connMgr.protocolVer < ProtocolVer.VER_2000.value
        // Protocol V1 registers are 3082..3089, newer protocols use 2258..2265
        when (v?.id) {
            binding.gridUv1Val.id -> {
                showSetupValueDialog(
                    params.gridUV1Value,
                    binding.gridUv1Val.title.toString(),
                    if (isV1) settingsInfoV1.gridUVValue else invAdvSettings.gridUVValue,
                    if (isV1) 3082 else 2258
                )
            }

            binding.gridUv1Time.id -> {
                showSetupValueDialog(
                    params.gridUV1Time,
                    binding.gridUv1Time.title.toString(),
                    if (isV1) settingsInfoV1.gridUVTime else invAdvSettings.gridUVTime,
                    if (isV1) 3083 else 2259
                )
            }

            binding.gridOv1Val.id -> {
                showSetupValueDialog(
                    params.gridOV1Value,
                    binding.gridOv1Val.title.toString(),
                    if (isV1) settingsInfoV1.gridOVValue else invAdvSettings.gridOVValue,
                    if (isV1) 3084 else 2260
                )
            }

            binding.gridOv1Time.id -> {
                showSetupValueDialog(
                    params.gridOV1Time,
                    binding.gridOv1Time.title.toString(),
                    if (isV1) settingsInfoV1.gridOVTime else invAdvSettings.gridOVTime,
                    if (isV1) 3085 else 2261
                )
            }

            binding.gridUfVal.id -> {
                showSetupValueDialog(
                    params.gridUF1Value,
                    binding.gridUfVal.title.toString(),
                    if (isV1) settingsInfoV1.gridUFValue else invAdvSettings.gridUFValue,
                    if (isV1) 3086 else 2262
                )
            }

            binding.gridUfTime.id -> {
                showSetupValueDialog(
                    params.gridUF1Time,
                    binding.gridUfTime.title.toString(),
                    if (isV1) settingsInfoV1.gridUFTime else invAdvSettings.gridUFTime,
                    if (isV1) 3087 else 2263
                )
            }

            binding.gridOfVal.id -> {
                showSetupValueDialog(
                    params.gridOF1Value,
                    binding.gridOfVal.title.toString(),
                    if (isV1) settingsInfoV1.gridOFValue else invAdvSettings.gridOFValue,
                    if (isV1) 3088 else 2264
                )
            }

            binding.gridOfTime.id -> {
                showSetupValueDialog(
                    params.gridOF1Time,
                    binding.gridOfTime.title.toString(),
                    if (isV1) settingsInfoV1.gridOFTime else invAdvSettings.gridOFTime,
                    if (isV1) 3089 else 2265
                )
            }
        }
    }

    /**
     * Does nothing when bean is null. Otherwise it converts the raw register value into the
     * editable text and range hint, and converts the user's entry back to a raw integer for
     * regAddr.
     */
    fun showSetupValueDialog(
        bean: DeviceValueSettingBean?,
        title: String,
        oldValue: Int,
        regAddr: Int
    ) {
        if (bean != null) {
            val unit = bean.unit
            // Values with decimals are divided by the factor, so a raw time of 150 becomes "1.5".
            // Values without decimals keep their raw integer, so 85 stays "85".
            val value = if (bean.numOfDecimals > 0) {
                (oldValue / bean.factor).toString()
            } else {
                oldValue.toString()
            }
            val minValue = bean.min
            val maxValue = bean.max
            val factor = bean.factor
            val numOfDecimals = bean.numOfDecimals
            // The decimal flag is set only for beans with decimals, so percentage fields take
            // whole numbers only.
            val inputType = if (bean.numOfDecimals > 0) {
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            } else {
                InputType.TYPE_CLASS_NUMBER
            }
            // The hint divides min and max by 10 to the power numOfDecimals, not by factor. For
            // the time bean this gives 10/100 and 1000/100, so the hint reads "0.10s - 10.00s".
            // For the frequency bean it reads "3.10Hz - 3.50Hz".
            val tips = if (bean.numOfDecimals > 0) {
                "%.${bean.numOfDecimals}f%s - %.${bean.numOfDecimals}f%s".format(
                    bean.min.toFloat() / 10f.pow(bean.numOfDecimals),
                    bean.unit,
                    bean.max.toFloat() / 10f.pow(bean.numOfDecimals),
                    bean.unit
                )
            } else {
                "${bean.min}${bean.unit} - ${bean.max}${bean.unit}"
            }
            // min, max, factor and decimals are passed to the shared dialog helper. This method
            // adds no range check of its own before writing.
            DeviceViewUtils.showSetupValueDialog(
                this,
                title,
                unit,
                value,
                minValue = minValue,
                maxValue = maxValue,
                factor = factor,
                numOfDecimals = numOfDecimals,
                inputType = inputType,
                hintMsg = tips,
                onCallback = { dialog, newValue ->
                    newValue.toBigDecimalOrNull()?.let {
                        // The text is parsed with BigDecimal before multiplying, so "2.35" with
                        // factor 100 gives exactly 235. Text that does not parse as a number sends
                        // nothing.
                        val bigData = it.multiply(
                            bean.factor.toBigDecimal()
                        )
                        // toInt drops any extra fraction, so "2.357" with factor 100 gives 235.7
                        // and writes 235.
                        addTaskItem(
                            connMgr.getSetTask(
                                regAddr,
                                bigData.toInt()
                            )
                        )
                    }

                }
            )
        }
    }
}
