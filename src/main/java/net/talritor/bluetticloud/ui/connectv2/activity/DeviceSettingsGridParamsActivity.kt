/*
 * Shows and edits a device's grid charging and feed-to-grid settings: two on/off toggles plus
 * maximum power and current limits in each direction. initView decides which rows appear from the
 * device's capability flags in connMgr.deviceFunc. initData fills the rows from the cached
 * advanced settings and then from every later ADVANCED_SETTINGS_INFO event, with updateView as the
 * single place that copies invAdvSettings into the views. Each user change is turned into a task
 * through connMgr.getSetTask and queued with addTaskItem, so the screen only changes once the
 * refreshed settings come back.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import androidx.core.view.children
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingsGridParamsActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsSingleRangeActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.utils.CommonUtils

/**
 * Acts as its own click listener for the four limit rows; the two toggles get separate lambdas in
 * initClickListener.
 */
class DeviceSettingsGridParamsActivity: BaseConnActivity(), View.OnClickListener {

    private lateinit var binding: DeviceSettingsGridParamsActivityBinding

    /**
     * Read lazily from the "device_bean" extra and may be null, so every use goes through a safe
     * call.
     */
    private val deviceBean by lazy {
        intent.getParcelableExtra<DeviceBean>("device_bean")
    }

    /**
     * Latest settings snapshot; it is replaced whole by initData or by the event bus, and
     * updateView and the dialogs' initial values read from it.
     */
    private var invAdvSettings = InvAdvancedSettings()

    /**
     * Ensures the loading dialog is closed only on the first updateView call, even though
     * updateView can run once for cached data and again for each event.
     */
    private var isDataInitialized = false

    override fun initView() {
        super.initView()
        binding = DeviceSettingsGridParamsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initClickListener()
        // If invAdvSettings params are null, nothing here runs, so all rows keep their layout
        // defaults.
        connMgr.deviceFunc.invAdvSettingsParams?.apply {
            binding.itemGridInputCtrl.visibility =
                if (gridChargeCtrl) View.VISIBLE else View.GONE
            binding.kvvGridMaxInputPower.visibility =
                if (maxGridChgPower) View.VISIBLE else View.GONE
            binding.kvvGridMaxInputCurrent.visibility =
                if (maxGridChgCurrent) View.VISIBLE else View.GONE
            // Hides the whole group when none of its children is visible; this must stay after the
            // child visibility assignments above, or it would see stale states.
            binding.llGridConsumptionParams.run {
                visibility = if(this.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
            }
            binding.itemGridOutputCtrl.visibility =
                if (feedIntoGridCtrl) View.VISIBLE else View.GONE
            binding.kvvGridMaxOutputPower.visibility =
                if (maxGridDsgPower) View.VISIBLE else View.GONE
            binding.kvvGridMaxOutputCurrent.visibility =
                if (maxGridDsgCurrent) View.VISIBLE else View.GONE

            binding.titleFeedToGrid.visibility =
                if (feedIntoGridCtrl) View.VISIBLE else View.GONE
            binding.llFeedToGridParams.run {
                visibility = if(this.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
            }

            // False only for an EP13K with more than four packs, for example packNum 5, which
            // makes the input and output limit rows non-clickable and hides their arrows.
            val isEnable =
                (connMgr.deviceModel != DeviceModel.EP13K.realName || connMgr.packNum <= 4)
            binding.kvvGridMaxInputPower.isClickable = isEnable
            binding.kvvGridMaxInputPower.showArrowIcon(isEnable)
            binding.kvvGridMaxInputCurrent.isClickable = isEnable
            binding.kvvGridMaxInputCurrent.showArrowIcon(isEnable)

            // Output limits also need hasDeviceRoles, so they can be locked even when the input
            // limits are open.
            binding.kvvGridMaxOutputPower.isClickable = isEnable && hasDeviceRoles
            binding.kvvGridMaxOutputPower.showArrowIcon(isEnable && hasDeviceRoles)
            binding.kvvGridMaxOutputCurrent.isClickable = isEnable && hasDeviceRoles
            binding.kvvGridMaxOutputCurrent.showArrowIcon(isEnable && hasDeviceRoles)
            // In grid-parallel mode, machine type 2 hides the grid settings unless its address setting is 17
            if (isGridParallel) {
                if (deviceBean?.machineType == 2) {
                    if (deviceBean?.machineAddressSetting == 17) {
                        // This return leaves initView entirely, so rows keep the visibilities set
                        // from the capability flags above.
                        return
                    }
                    binding.itemGridInputCtrl.visibility = View.GONE
                    binding.kvvGridMaxInputPower.visibility = View.GONE
                    binding.kvvGridMaxInputCurrent.visibility = View.GONE
                    binding.itemGridOutputCtrl.visibility = View.GONE
                    binding.kvvGridMaxOutputPower.visibility = View.GONE
                    binding.kvvGridMaxOutputCurrent.visibility = View.GONE
                    binding.llGridConsumptionParams.visibility = View.GONE
                    binding.llFeedToGridParams.visibility = View.GONE
                    binding.titleFeedToGrid.visibility = View.GONE
                }
            }
        }
    }

    private fun initClickListener() {
        binding.kvvGridMaxInputPower.setOnClickListener(this)
        binding.kvvGridMaxInputCurrent.setOnClickListener(this)
        binding.kvvGridMaxOutputPower.setOnClickListener(this)
        binding.kvvGridMaxOutputCurrent.setOnClickListener(this)
        // The toggle sends the opposite of its current state: 1 when not selected, 0 when
        // selected. isSelected itself is not changed here; it only follows the next settings
        // refresh through updateView.
        binding.itemGridInputCtrl.endImageView.setOnClickListener {
            // Intercepted or read-only sessions ignore the tap without queuing anything.
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(
                connMgr.getSetTask(2207, if (!it.isSelected) 1 else 0)
            )
            addDeviceSettingsClickEvent("charge_from_grid")
        }
        binding.itemGridOutputCtrl.endImageView.setOnClickListener {
            if (isIntercepted() || isAppReadOnly()) return@setOnClickListener
            addTaskItem(
                connMgr.getSetTask(2208, if (!it.isSelected) 1 else 0)
            )
            addDeviceSettingsClickEvent("feed_into_grid")
        }
    }

    /**
     * Cached settings are applied first so the screen does not wait for the bus. The observer is
     * bound to this activity's lifecycle and overwrites invAdvSettings with each new payload.
     */
    override fun initData() {
        super.initData()
        connMgr.deviceDataV2.advSettings?.run {
            invAdvSettings = this
            updateView()
        }
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) {
                invAdvSettings = it
                updateView()
            }
    }

    override fun onResume() {
        super.onResume()
        // The timer scene is set before the timer starts, so the periodic polling targets advanced
        // settings while this screen is visible.
        connMgr.setTimerScene(TimerScene.ADVANCE_SETTINGS)
        connMgr.startTimer()
    }

    /**
     * Rebuilds the toggles and values from invAdvSettings on every call, so it can safely run
     * repeatedly.
     */
    private fun updateView() {
        if (!isDataInitialized) {
            loadingDialog.close()
            isDataInitialized = true
        }

        // A toggle counts as selected only when the value equals exactly 1; any other value shows
        // as off.
        binding.itemGridInputCtrl.isSelected = invAdvSettings.ctrlGrid == 1
        binding.itemGridOutputCtrl.isSelected = invAdvSettings.ctrlFeedback == 1

        binding.kvvGridMaxInputPower.setValue("${invAdvSettings.gridMaxPower}W")
        binding.kvvGridMaxInputCurrent.setValue("${invAdvSettings.gridMaxCurrent}A")
        binding.kvvGridMaxOutputPower.setValue("${invAdvSettings.feedbackMaxPower}W")
        binding.kvvGridMaxOutputCurrent.setValue("${invAdvSettings.feedbackMaxCurrent}A")
    }

    override fun onClick(v: View?) {
        // A 500 ms fast-click guard applies to all four rows before the per-row read-only check.
        if (isIntercepted() || CommonUtils.isFastClicked(500L)) return
        when (v?.id) {
            binding.kvvGridMaxInputPower.id -> {
                if (isAppReadOnly()) return
                // Missing range data falls back to 0 for both bounds. For example, a range of [0,
                // 3000] gives the hint "0-3000", while equal bounds, such as both defaulting to 0,
                // give the hint "0".
                val min = connMgr.deviceFunc.valRangeObj?.maxGridInputPower?.get(0) ?: 0
                val max = connMgr.deviceFunc.valRangeObj?.maxGridInputPower?.get(1) ?: 0
                // The dialog starts from the current value, and the entered value is truncated
                // with toInt before it is queued with 2213.
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    binding.kvvGridMaxInputPower.title.toString(),
                    "W",
                    "${invAdvSettings.gridMaxPower}",
                    minValue = min,
                    maxValue = max,
                    hintMsg = if (min != max) "$min-$max" else "0",
                    onCallback = { _, value ->
                        addTaskItem(
                            connMgr.getSetTask(2213, value.toInt())
                        )
                        addDeviceSettingsClickEvent("grid_max_input_power")
                    }
                )
            }
            binding.kvvGridMaxInputCurrent.id -> {
                if (isAppReadOnly()) return
                // EP800 and EP900 with protocolVer 2008 or newer edit the input current on a
                // separate screen, keyed by "grid_current_phase", instead of through the dialog;
                // the return skips the dialog path.
                if (connMgr.deviceModel in listOf("EP800", "EP900") && connMgr.protocolVer >= 2008) {
                    DeviceSettingsSingleRangeActivity.start(
                        this,
                        binding.kvvGridMaxInputCurrent.title.toString(),
                        "grid_current_phase",
                        invAdvSettings.gridMaxCurrent,
                        deviceBean
                    )
                    return
                }
                // Same fallback and hint rule as the input power row, using the maxGridChgCurrent
                // range and a fixed string resource as the dialog title.
                val min = connMgr.deviceFunc.valRangeObj?.maxGridChgCurrent?.get(0) ?: 0
                val max = connMgr.deviceFunc.valRangeObj?.maxGridChgCurrent?.get(1) ?: 0
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    getString(R.string.max_input_current_of_grid),
                    "A",
                    "${invAdvSettings.gridMaxCurrent}",
                    minValue = min,
                    maxValue = max,
                    hintMsg = if (min != max) "$min-$max" else "0",
                    onCallback = { _, value ->
                        addTaskItem(
                            connMgr.getSetTask(2214, value.toInt())
                        )
                        addDeviceSettingsClickEvent("grid_max_input_current")
                    }
                )
            }
            // Reachable only when isEnable and hasDeviceRoles left the row clickable in initView.
            // The value is queued with 2215.
            binding.kvvGridMaxOutputPower.id -> {
                if (isAppReadOnly()) return
                val min = connMgr.deviceFunc.valRangeObj?.maxGridOutputPower?.get(0) ?: 0
                val max = connMgr.deviceFunc.valRangeObj?.maxGridOutputPower?.get(1) ?: 0
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    binding.kvvGridMaxOutputPower.title.toString(),
                    "W",
                    "${invAdvSettings.feedbackMaxPower}",
                    minValue = min,
                    maxValue = max,
                    hintMsg = if (min != max) "$min-$max" else "0",
                    onCallback = { _, value ->
                        addTaskItem(
                            connMgr.getSetTask(2215, value.toInt())
                        )
                        addDeviceSettingsClickEvent("grid_max_discharge_power")
                    }
                )
            }
            // The output current dialog mirrors the output power row, using the
            // maxGridOutputCurrent range, the "A" unit and 2216.
            binding.kvvGridMaxOutputCurrent.id -> {
                if (isAppReadOnly()) return
                val min = connMgr.deviceFunc.valRangeObj?.maxGridOutputCurrent?.get(0) ?: 0
                val max = connMgr.deviceFunc.valRangeObj?.maxGridOutputCurrent?.get(1) ?: 0
                DeviceViewUtils.showSetupValueDialog(
                    this,
                    binding.kvvGridMaxOutputCurrent.title.toString(),
                    "A",
                    "${invAdvSettings.feedbackMaxCurrent}",
                    minValue = min,
                    maxValue = max,
                    hintMsg = if (min != max) "$min-$max" else "0",
                    onCallback = { _, value ->
                        addTaskItem(
                            connMgr.getSetTask(2216, value.toInt())
                        )
                        addDeviceSettingsClickEvent("grid_max_discharge_current")
                    }
                )
            }
        }
    }
}
