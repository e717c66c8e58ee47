/*
 * Shows the grid protection thresholds: two stages each of under- and over-voltage and under- and
 * over-frequency, each with a value and a time. It also runs the device's automatic test over
 * them. initData subscribes to "HOME_STORAGE_SETTINGS" events, and each event replaces
 * settingsData and redraws through updateView. The start button queues a set task and spins eight
 * loading icons. Later events stop each icon when its autoTestEnable slot reads 1, and slot 8 ends
 * the run. onDestroy cancels every animator and queues a second set task built from 40001 and 8.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.pow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingsAutoTestActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.HomeStorageSettingsBean
import net.talritor.bluetticloud.widget.dialog.CustomToastPopup
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSettingsAutoTestActivity : BaseConnActivity() {

    /**
     * Becomes true on the first start press and is never reset here. From then on, valueFormat
     * shows each field as "stored -> tested" instead of the stored value alone.
     */
    private var hasTested: Boolean = false
    /**
     * True only from a start press until an event reports slot 8. This keeps updateView from
     * stopping spinners or showing the completion popup for events that arrive outside a test run.
     */
    private var isTesting: Boolean = false

    /**
     * Makes only the first settings event close loadingDialog.
     */
    private var isInit: Boolean = true
    /**
     * Holds the default bean until the first event arrives. After that, each event replaces it
     * whole.
     */
    private var settingsData = HomeStorageSettingsBean()
    private lateinit var binding: DeviceSettingsAutoTestActivityBinding

    /**
     * Each animator is created on first access, which must happen after initView has assigned
     * binding. onDestroy touches all eight, so it creates any that were never started.
     */
    private val loadingAnimUV1: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingUv1)
    }
    private val loadingAnimUV2: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingUv2)
    }
    private val loadingAnimOV1: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingOv1)
    }
    private val loadingAnimOV2: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingOv2)
    }
    private val loadingAnimUF1: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingUf1)
    }
    private val loadingAnimUF2: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingUf2)
    }
    private val loadingAnimOF1: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingOf1)
    }
    private val loadingAnimOF2: ObjectAnimator by lazy {
        initAnim(binding.ivLoadingOf2)
    }


    /**
     * Inflates and assigns binding before anything else. The lazy animators and updateView both
     * depend on it.
     */
    override fun initView() {
        super.initView()
        binding = DeviceSettingsAutoTestActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleUv1.text = "${getString(R.string.device_uv_params)}-1"
        binding.titleUv2.text = "${getString(R.string.device_uv_params)}-2"
        binding.titleGridOv1.text = "${getString(R.string.device_ov_params)}-1"
        binding.titleGridOv2.text = "${getString(R.string.device_ov_params)}-2"
        binding.titleGridOv2.text = "${getString(R.string.device_ov_params)}-2"
        binding.titleGridUf1.text = "${getString(R.string.device_uf_params)}-1"
        binding.titleGridUf2.text = "${getString(R.string.device_uf_params)}-2"
        binding.titleGridOf1.text = "${getString(R.string.device_of_params)}-1"
        binding.titleGridOf2.text = "${getString(R.string.device_of_params)}-2"
        binding.btnStartTest.setOnClickListener {
            // A blocked press returns before any flag, button or animation changes.
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            isTesting = true
            hasTested = true
            // The button stays disabled until slot 8 re-enables it, so a second set task cannot be
            // queued mid-run.
            binding.btnStartTest.isEnabled = false
            // Queues the set task built from 40001 and 4 through connMgr, then starts the spinners
            // right away without waiting for a reply.
            addTaskItem(connMgr.getSetTask(40001, 4), true)
            startLoadingAnim()
        }
    }

    override fun initData() {
        super.initData()
        connMgr.setTimerScene(TimerScene.COMM_DATA_OTHER)
        // The observer is bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        LiveEventBus.get("HOME_STORAGE_SETTINGS", HomeStorageSettingsBean::class.java)
            .observe(this) {
                if (isInit) {
                    isInit = false
                    loadingDialog.close()
                }
                settingsData = it
                updateView()
            }

    }

    /**
     * Rewrites all sixteen value/time fields on every event, then checks autoTestEnable. Slots 0
     * to 7 map in order to UV1, UV2, OV1, OV2, UF1, UF2, OF1 and OF2, and slot 8 marks completion.
     * The array needs at least nine entries, or this indexing throws.
     */
    private fun updateView() {
        // Voltages use one decimal, so raw 2300 shows as "230.0V". Times use two, so 150 shows as
        // "1.50S". Frequencies use two, so 5000 shows as "50.00Hz".
        binding.gridUv1Val.setValue(
            valueFormat(
                settingsData.gridUV1Value, settingsData.gridUV1ValueTest, 1, "V"
            )
        )
        binding.gridUv1Time.setValue(
            valueFormat(
                settingsData.gridUV1Time, settingsData.gridUV1TimeTest, 2, "S"
            )
        )
        binding.gridUv2Val.setValue(
            valueFormat(
                settingsData.gridUV2Value, settingsData.gridUV2ValueTest, 1, "V"
            )
        )
        binding.gridUv2Time.setValue(
            valueFormat(
                settingsData.gridUV2Time, settingsData.gridUV2TimeTest, 2, "S"
            )
        )
        binding.gridOv1Val.setValue(
            valueFormat(
                settingsData.gridOV1Value, settingsData.gridOV1ValueTest, 1, "V"
            )
        )
        binding.gridOv1Time.setValue(
            valueFormat(
                settingsData.gridOV1Time, settingsData.gridOV1TimeTest, 2, "S"
            )
        )
        binding.gridOv2Val.setValue(
            valueFormat(
                settingsData.gridOV2Value, settingsData.gridOV2ValueTest, 1, "V"
            )
        )
        binding.gridOv2Time.setValue(
            valueFormat(
                settingsData.gridOV2Time, settingsData.gridOV2TimeTest, 2, "S"
            )
        )
        binding.gridUfValue.setValue(
            valueFormat(
                settingsData.gridUF1Value, settingsData.gridUF1ValueTest, 2, "Hz"
            )
        )
        binding.gridUfTime.setValue(
            valueFormat(
                settingsData.gridUF1Time, settingsData.gridUF1TimeTest, 2, "S"
            )
        )
        binding.gridUf2Value.setValue(
            valueFormat(
                settingsData.gridUF2Value, settingsData.gridUF2ValueTest, 2, "Hz"
            )
        )
        binding.gridUf2Time.setValue(
            valueFormat(
                settingsData.gridUF2Time, settingsData.gridUF2TimeTest, 2, "S"
            )
        )
        binding.gridOfValue.setValue(
            valueFormat(
                settingsData.gridOF1Value, settingsData.gridOF1ValueTest, 2, "Hz"
            )
        )
        binding.gridOfTime.setValue(
            valueFormat(
                settingsData.gridOF1Time, settingsData.gridOF1TimeTest, 2, "S"
            )
        )
        binding.gridOf2Value.setValue(
            valueFormat(
                settingsData.gridOF2Value, settingsData.gridOF2ValueTest, 2, "Hz"
            )
        )
        binding.gridOf2Time.setValue(
            valueFormat(
                settingsData.gridOF2Time, settingsData.gridOF2TimeTest, 2, "S"
            )
        )
        // A slot that stays 1 over several events cancels its animator again and sets the success
        // icon again, which leaves the same result.
        if (settingsData.autoTestEnable[0] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimUV1, binding.ivLoadingUv1)
        }
        if (settingsData.autoTestEnable[1] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimUV2, binding.ivLoadingUv2)
        }
        if (settingsData.autoTestEnable[2] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimOV1, binding.ivLoadingOv1)
        }
        if (settingsData.autoTestEnable[3] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimOV2, binding.ivLoadingOv2)
        }
        if (settingsData.autoTestEnable[4] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimUF1, binding.ivLoadingUf1)
        }
        if (settingsData.autoTestEnable[5] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimUF2, binding.ivLoadingUf2)
        }
        if (settingsData.autoTestEnable[6] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimOF1, binding.ivLoadingOf1)
        }
        if (settingsData.autoTestEnable[7] == 1 && isTesting) {
            cancelLoadingAnim(loadingAnimOF2, binding.ivLoadingOf2)
        }
        // This check comes after the eight per-item checks, so items reported in the same event
        // are marked before the run ends. Clearing isTesting stops later events from repeating the
        // popup.
        if (settingsData.autoTestEnable[8] == 1 && isTesting) {
            binding.btnStartTest.isEnabled = true
            binding.btnStartTest.text = getString(R.string.device_auto_test_again)
            isTesting = false
            // The popup is offset to sit just below the title bar, at the title bar's y plus its
            // height.
            CustomToastPopup(
                this,
                getString(R.string.device_auto_test_complete),
                getString(R.string.device_auto_test_pass)
            ) {
            }.show(offsetY = (binding.titleBar.y + binding.titleBar.height).toInt())
        }

    }


    /**
     * Each animator starts from its icon's current rotation. The icon is then made visible and
     * given the themed loading image, so a success icon from an earlier run is swapped back.
     */
    private fun startLoadingAnim() {
        loadingAnimUV1.start()
        binding.ivLoadingUv1.visibility = View.VISIBLE
        binding.ivLoadingUv1.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
        loadingAnimUV2.start()
        binding.ivLoadingUv2.visibility = View.VISIBLE
        binding.ivLoadingUv2.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
        loadingAnimOV1.start()
        binding.ivLoadingOv1.visibility = View.VISIBLE
        binding.ivLoadingOv1.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
        loadingAnimOV2.start()
        binding.ivLoadingOv2.visibility = View.VISIBLE
        binding.ivLoadingOv2.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
        loadingAnimUF1.start()
        binding.ivLoadingUf1.visibility = View.VISIBLE
        binding.ivLoadingUf1.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
        loadingAnimUF2.start()
        binding.ivLoadingUf2.visibility = View.VISIBLE
        binding.ivLoadingUf2.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
        loadingAnimOF1.start()
        binding.ivLoadingOf1.visibility = View.VISIBLE
        binding.ivLoadingOf1.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
        loadingAnimOF2.start()
        binding.ivLoadingOf2.visibility = View.VISIBLE
        binding.ivLoadingOf2.setImageResource(getThemeAttr(this, R.attr.common_ic_loading_bar).resourceId)
    }

    /**
     * cancel() leaves the view at whatever angle it had reached. Resetting rotation to 0 makes the
     * success icon upright, and the next start then spins a full 0 to 360.
     */
    private fun cancelLoadingAnim(animator: ObjectAnimator, ivLoading: ImageView) {
        animator.cancel()
        ivLoading.rotation = 0f
        ivLoading.setImageResource(getThemeAttr(this, R.attr.common_ic_success_sm_2).resourceId)
    }

    private fun initAnim(view: View): ObjectAnimator {
        // With only an end value, the animator takes its start from the view's rotation when
        // start() runs. Each turn lasts 1000 ms and repeats forever, and the linear interpolator
        // keeps the speed even.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 360f)
        animator.duration = 1000
        animator.repeatCount = ValueAnimator.INFINITE
        animator.interpolator = LinearInterpolator()
        return animator
    }

    /**
     * Divides the raw integer by 10^numOfDecimals and prints it with that many decimals. For
     * example, value 2300, testValue 2530, 1 and "V" give "230.0V -> 253.0V" after a test and
     * "230.0V" before one. String.format uses the default locale, so the decimal separator follows
     * the device locale.
     */
    private fun valueFormat(value: Int, testValue: Int, numOfDecimals: Int = 0, unit: String): String {
        return if (hasTested) {
            if (numOfDecimals > 0) {
                String.format(
                    "%." + numOfDecimals + "f%s -> %." + numOfDecimals + "f%s",
                    value.toFloat() / 10f.pow(numOfDecimals),
                    unit,
                    testValue.toFloat() / 10f.pow(numOfDecimals),
                    unit
                )
            } else {
                // Integer path used when numOfDecimals is 0. Every call in updateView passes 1 or
                // 2.
                String.format(
                    "%d%s ->%d%s",
                    value,
                    unit,
                    testValue,
                    unit
                )
            }
        } else {
            if (numOfDecimals > 0) {
                String.format(
                    "%." + numOfDecimals + "f%s",
                    value.toFloat() / 10f.pow(numOfDecimals),
                    unit
                )
            } else {
                String.format(
                    "%d%s",
                    value,
                    unit
                )
            }
        }
    }

    /**
     * All animators are cancelled before super.onDestroy(), so none keep running against views
     * after the screen closes. The set task built from 40001 and 8 is queued only after that
     * teardown.
     */
    override fun onDestroy() {
        listOf(
            loadingAnimUV1, loadingAnimUV2, loadingAnimOV1, loadingAnimOV2,
            loadingAnimUF1, loadingAnimUF2, loadingAnimOF1, loadingAnimOF2
        ).forEach { it.cancel() }
        super.onDestroy()
        addTaskItem(connMgr.getSetTask(40001, 8), true)
    }

}
