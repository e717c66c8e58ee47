/*
 * Base screen for certificate settings that listens on the "CERT_SETTINGS_INFO" event bus channel
 * and hands each DeviceCertSettings update to subclasses. The first update seen while in the
 * foreground is stored in certInfo and triggers dataInitialized. Every update then recomputes
 * certParams and calls dataHandle. Resuming switches the connection manager's timer to the
 * certificate scene. The helpers scale raw register values for display and convert user input back
 * into raw values, then queue a write task.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.graphics.Typeface
import android.text.InputType
import android.text.SpannableString
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertParams
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCertSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceValueSettingBean
import net.talritor.bluetticloud.ui.connectv2.tools.DeviceCertConfig
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.getThemeAttr

abstract class DeviceCertSettingsBaseActivity : BaseConnActivity() {
    /**
     * Stays true until the first event handled in the foreground; certInfo is only assigned then,
     * not on later events.
     */
    var isInit = true
    protected var certInfo: DeviceCertSettings = DeviceCertSettings()

    protected var certParams: DeviceCertParams? = null
    protected val isEditEnable by lazy {
        intent.getBooleanExtra("isEditEnable", true)
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("CERT_SETTINGS_INFO", DeviceCertSettings::class.java)
            .observe(this) {
                // Events arriving while in the background are dropped entirely, so the first-event
                // handling waits until the screen is visible.
                if (!isInForeground()) return@observe
                loadingDialog.close()
                if (isInit) {
                    isInit = false
                    this.certInfo = it
                    dataInitialized()
                }
                // Recomputed on every event from the device model, the event's grid country and
                // the protocol version, before dataHandle runs.
                certParams =
                    DeviceCertConfig.certParams(
                        connMgr.deviceModel, it.gridCertCountry, connMgr.protocolVer
                    )
                dataHandle(it)
            }
    }

    override fun onResume() {
        super.onResume()
        // The timer is only restarted when another scene was active, so repeated resumes on this
        // screen do not restart it.
        if (connMgr.timerScene != TimerScene.CERT_SETTINGS) {
            connMgr.timerScene = TimerScene.CERT_SETTINGS
            connMgr.startTimer()
        }
    }

    @JvmName("intValueFormat")
    protected fun Int.valueFormat(numOfDecimals: Int = 0, unit: String): String = valueFormat(this, numOfDecimals, unit)

    /**
     * Divides by 10^numOfDecimals; for example value 2305, numOfDecimals 1 and unit "V" gives
     * 230.5 and "230.5V", while numOfDecimals 0 gives "2305V".
     */
    protected fun valueFormat(value: Int, numOfDecimals: Int = 0, unit: String): String {
        return if (numOfDecimals > 0) {
            String.format(
                "%." + numOfDecimals + "f%s", value.toFloat() / 10.0.pow(numOfDecimals).toFloat(), unit
            )
        } else {
            String.format("%d%s", value, unit)
        }
    }

    /**
     * Builds "value unit" with only the value part styled in the theme's primary color, primary
     * text size and bold.
     */
    protected fun getColorSpan(value: String, unit: String): SpannableString = TextViewUtils.colorSpan(
        "$value $unit",
        value,
        getThemeAttr(R.attr.app_color_primary).data,
        resources.getDimension(R.dimen.text_size_primary).toInt(),
        Typeface.DEFAULT_BOLD,
    )

    /**
     * Nothing is shown when params is null; if oldValue is outside min..max, the picker starts at
     * index 0.
     */
    protected fun createSelectPicker(params: DeviceValueSettingBean?, oldValue: Int, regAddr: Int) {
        params?.let { valueParams ->
            var index = 0
            // Options are shown scaled down by the factor; the current raw value selects the initial item
            val valueRange =
                (valueParams.min..(valueParams.max)).mapIndexed { i, rawValue ->
                    if (rawValue == oldValue) index = i
                    (rawValue / valueParams.factor).toString()
                }
            ShowDialogUtils.createPickerBuilder(this, valueRange, null, index, false) { i, _, _, _ ->
                val value = (valueRange[i].toFloat() * valueParams.factor).toInt()
                addSetTask(regAddr, value, true)
            }
        }
    }

    protected fun showSetupValueDialog(
        params: DeviceValueSettingBean?,
        title: String,
        oldValue: Int,
        numOfDecimals: Int = 0,
        inputType: Int = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL,
        regAddr: Int
    ) {
        params?.let { valueParams ->
            DeviceViewUtils.showSetupValueDialog(
                this@DeviceCertSettingsBaseActivity,
                title,
                valueParams.unit,
                (oldValue / valueParams.factor).toString(),
                minValue = valueParams.min,
                maxValue = valueParams.max,
                factor = valueParams.factor,
                numOfDecimals = numOfDecimals,
                inputType = inputType,
                hintMsg = "${valueParams.min / valueParams.factor}-${valueParams.max / valueParams.factor}"
            ) { _, value ->
                val factor = BigDecimal(valueParams.factor.toString())
                // The factor goes through its string form into BigDecimal so the product is
                // computed in decimal; unparsable input yields null and no task is queued.
                val toStr = value.toBigDecimalOrNull()?.multiply(factor)
                toStr?.let { newValue ->
                    addSetTask(regAddr, newValue.toInt(), clearTask = true)
                }
            }
        }
    }

    protected fun addSetTask(
        regAddr: Int,
        value: Int,
        clearTask: Boolean = false,
    ) {
        // The value is the raw register value already scaled by the factor.
        val item = connMgr.getSetTask(regAddr, value)
        connMgr.addTaskItem(item, clearTask)
        loadingDialog.show()
        // Hide the loading dialog again after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            delay(1_000)
            runOnUiThread { loadingDialog.close() }
            cancel()
        }
    }

    /**
     * Called once, after certInfo holds the first settings.
     */
    abstract fun dataInitialized()

    /**
     * Called on every handled event, after certParams has been refreshed.
     */
    abstract fun dataHandle(newInfo: DeviceCertSettings? = null)
}
