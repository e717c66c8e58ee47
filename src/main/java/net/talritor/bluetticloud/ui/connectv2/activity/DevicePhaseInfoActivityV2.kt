/*
 * Shows live per-phase details for one of PV, grid or load of the connected device, chosen by the
 * data_type extra; INVERTER only gets a title and queues nothing. initView builds the layout and
 * creates the adapter that matches the type from the connection manager's phase params. initData
 * relies on that: it starts a Timer that queues register reads and subscribes to LiveEventBus keys
 * whose payloads fill the adapter. Protocol versions below 2000 pair older read addresses with
 * older keys, and newer versions use the INV_* keys. The first payload closes the loading dialog,
 * and onDestroy stops the timer and resets the modbus slave address.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DevicePhaseInfoActivityV2Binding
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.DeviceSpec
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceAdditionalData
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.InvACPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvInvInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvLoadInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import unnamed.AnalyticsUtils
import java.util.Timer
import java.util.TimerTask

class DevicePhaseInfoActivityV2 : BaseConnActivity() {
    companion object {

        /**
         * dataType is read back with getSerializableExtra, so the type passed here travels as a
         * Serializable extra.
         */
        fun start(
            ctx: Context,
            title: String,
            type: PhaseDataType,
            deviceBean: DeviceBean? = null
        ) = ctx.startActivity(
            Intent(ctx, DevicePhaseInfoActivityV2::class.java)
                .putExtra("title", title)
                .putExtra("data_type", type)
                .putExtra("device_bean", deviceBean)
        )
    }

    /**
     * Set by the first payload any observer receives. For new-protocol load data it also decides
     * between replacing the list and updating existing rows in place.
     */
    private var isDataInitialized = false
    /**
     * Created lazily by startReadDataTimer and nulled in onDestroy. A null timerTask is how the
     * advanced-settings observer tells that reading has not started yet.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    lateinit var binding: DevicePhaseInfoActivityV2Binding
    private lateinit var dataType: PhaseDataType
    /**
     * Only the adapter that matches dataType is assigned, and only when its phase params are
     * non-null. An observer touching an unassigned one throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pvAdapter: DevicePhaseInfoPVAdapter
    private lateinit var gridAdapter: DeviceGridInfoAdapter
    private lateinit var loadAdapter: DeviceLoadInfoAdapter
    override fun initView() {
        super.initView()
        binding = DevicePhaseInfoActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(intent.getStringExtra("title"))
        // The type heading and tips appear only for HOME_POWER devices. Other categories instead
        // get a fixed title bar text per data type below.
        binding.tvTypeTitle.isVisible = getConnMgr().deviceCategory == DeviceCategory.HOME_POWER
        binding.tvTypeTips.isVisible = getConnMgr().deviceCategory == DeviceCategory.HOME_POWER
        binding.layoutTotal.tvPower.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        binding.layoutTotal.tvFreq.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // The cast is to a non-null type, so a missing extra throws here.
        dataType = intent.getSerializableExtra("data_type") as PhaseDataType
        if (getConnMgr().deviceCategory != DeviceCategory.HOME_POWER) {
            val title = when (dataType) {
                PhaseDataType.PV -> getString(R.string.title_solar_charge_info)
                PhaseDataType.GRID -> getString(R.string.title_grid_input_info)
                PhaseDataType.LOAD -> getString(R.string.title_load_info)
                PhaseDataType.INVERTER -> getString(R.string.title_inverter_info)
            }
            binding.titleBar.setTitle(title)
        }
        when (dataType) {
            PhaseDataType.PV -> pvPhaseInitView()
            PhaseDataType.GRID -> {
                binding.tvTypeTitle.text = getString(R.string.device_grid_info_of_home)
                binding.tvTypeTips.text = getString(R.string.device_grid_info_tips)
                getConnMgr().deviceFunc.gridPhaseParams?.let {
                    // The total row is shown when the params ask for a total, or always when the
                    // IoT model is AT1.
                    binding.layoutTotal.root.isVisible =
                        it.total || getConnMgr().iotModel == DeviceModel.AT1.realName
                    gridAdapter = DeviceGridInfoAdapter(it)
                    binding.rvPhaseInfo.adapter = gridAdapter
                }
            }

            PhaseDataType.LOAD -> {
                binding.tvTypeTitle.text = getString(R.string.title_load_info)
                binding.tvTypeTips.text = getString(R.string.device_load_info_tips)
                getConnMgr().deviceFunc.acPhaseParams?.let {
                    loadAdapter = DeviceLoadInfoAdapter(it)
                    binding.rvPhaseInfo.adapter = loadAdapter
                }
            }
            else -> {}
        }
    }

    private fun pvPhaseInitView() {
        binding.tvTypeTitle.text = getString(R.string.device_pv_info_details)
        binding.tvTypeTips.text = getString(R.string.device_pv_info_tips)
        // IoT function params take precedence over the device function params. updatePvInfo
        // repeats the same lookup.
        val pvParams = getConnMgr().iotFunc?.pvPhaseParams ?: getConnMgr().deviceFunc.pvPhaseParams
        pvParams?.apply {
            pvAdapter = DevicePhaseInfoPVAdapter(pvParams, getConnMgr().deviceModel)
            pvAdapter.setEmptyView(R.layout.layout_place_holder_view)
            binding.rvPhaseInfo.adapter = pvAdapter
        }
        // Mesh nodes whose model number is AC380. The first one supplies the default text for the
        // device picker.
        val ac380List = getConnMgr().nodeInfo?.nodeList?.filter { it -> it.modelNumber == DeviceModel.AC380.number }
        ac380List?.getOrNull(0)?.let {  nodeMeshItem ->
            if (getConnMgr().iotModel == DeviceModel.AC_HUB.realName && ac380List.isNotEmpty()) {
                getConnMgr().setModbusSlaveAddr(nodeMeshItem.slaveAddress)
                binding.itemDevice.isVisible = true
            }
            binding.itemDevice.setStartText(DeviceModel.AC380.realName + nodeMeshItem.sn)
            binding.itemDevice.setOnClickListener {
                // Builds one option per AC380 node and marks the one whose slave address matches
                // the current address. For example, nodes at 1 and 2 with the current address 2
                // pre-select the second option.
                val spinnerList = ac380List.map {
                    var name = DeviceModel.getFromNumber(it.modelNumber)?.realName + it.sn
                    SelectTextBean(
                        value = it.slaveAddress, showName = name,
                        isSelected = getConnMgr().modbusSlaveAddr == it.slaveAddress
                    )
                }
                BottomSelectPopup(
                    this,
                    getString(R.string.device_working_mode),
                    options = spinnerList.toMutableList()
                ) {
                    // The callback receives the chosen index. A null option value falls back to
                    // address 0.
                    getConnMgr().setModbusSlaveAddr(spinnerList[it].value ?: 0)
                    binding.itemDevice.setStartText(spinnerList[it].showName)
                }.show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Stops the connection manager's own polling, so this screen's timer decides what gets
        // read.
        getConnMgr().cancelTimer()
        // AC380 and AC_HUB load views first read advanced settings. Their timer starts only once
        // the ADVANCED_SETTINGS_INFO observer has adjusted acPhaseParams.
        if (dataType == PhaseDataType.LOAD
            && listOf(
                DeviceModel.AC380.realName,
                DeviceModel.AC_HUB.realName
            ).contains(getConnMgr().deviceModel)) {
            getConnMgr().readInvAdvSettings()
        } else {
            startReadDataTimer()
        }
        // Either disconnect status only shows a toast; the screen stays open.
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this) {
                if (it == ConnStatus.BLE_DISCONNECTED
                    || it == ConnStatus.MQTT_DISCONNECTED
                ) {
                    XToastUtils.show(this, getString(R.string.device_disconnected))
                }
            }
        when (dataType) {
            PhaseDataType.PV -> {
                // This key must match the address the timer reads for PV: below 2000 it pairs with
                // 157, otherwise with 1200.
                val key =
                    if (getConnMgr().protocolVer < 2000)
                        "PV_CHARGE_DATA"
                    else "INV_PV_INFO"
                LiveEventBus.get(key, InvPVInfo::class.java)
                    .observe(this) {
                        updatePvInfo(it)
                    }
            }

            PhaseDataType.GRID -> {
                // Old-protocol grid rows take per-phase power, voltage and current but the shared
                // gridFreq, so every row shows the same frequency. Dividing by 1.0F only converts
                // to Float.
                if (getConnMgr().protocolVer < ProtocolVer.VER_2000.value) {
                    LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java)
                        .observe(this) {
                            if (!isDataInitialized) {
                                dataInitialized()
                            }
                            gridAdapter.setList(
                                it.phaseData.map { item ->
                                    InvGridPhaseInfo(
                                        item.gridPower,
                                        item.gridVoltage / 1.0F,
                                        item.gridCurrent,
                                        it.gridFreq / 1.0F,
                                    )
                                }
                            )
                        }
                } else {
                    LiveEventBus.get("INV_GRID_INFO", InvGridInfo::class.java)
                        .observe(this) {
                            if (!isDataInitialized) {
                                dataInitialized()
                            }
                            // An empty phase list shows a placeholder. The total frequency comes
                            // from the first phase, or 0 when there is none.
                            if (it.phaseList.isEmpty()) {
                                gridAdapter.setEmptyView(PlaceHolderView(this))
                            }
                            gridAdapter.setList(it.phaseList)
                            binding.layoutTotal.tvPower.text = "${it.totalChgPower}W"
                            binding.layoutTotal.tvFreq.text = "${it.phaseList.getOrNull(0)?.gridFreq ?: 0}Hz"
                        }
                }
            }

            PhaseDataType.LOAD -> {
                if (getConnMgr().protocolVer < ProtocolVer.VER_2000.value) {
                    LiveEventBus.get("ADDITIONAL_DATA", DeviceAdditionalData::class.java)
                        .observe(this) {
                            if (!isDataInitialized) {
                                dataInitialized()
                            }
                            // Voltage and frequency here are device-wide values copied into every
                            // row; only power and current differ per phase.
                            loadAdapter.setList(it.phaseData.map { item ->
                                InvACPhaseInfo(
                                    loadPower = item.loadPower,
                                    loadVoltage = it.invOutputVolt / 1.0F,
                                    loadCurrent = item.loadCurrent,
                                    loadFreq = it.outputFreq / 1.0F
                                )
                            })
                        }
                } else {
                    LiveEventBus.get("INV_LOAD_INFO", InvLoadInfo::class.java)
                        .observe(this) {
                            // For AC380 or AC_HUB with a single phase, the row's power is
                            // overwritten with the total load power so the row and the total
                            // agree. This mutates the payload before it is used.
                            if (
                                setOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName)
                                    .contains(getConnMgr().deviceModel)
                                && it.phaseList.size == 1
                            ) {
                                it.phaseList[0].loadPower = it.acLoadTotalPower.toInt()
                            }
                            // The first payload replaces the list. Later ones copy power, voltage
                            // and current into the existing rows by index, keeping loadFreq and
                            // showTipsIcon, which other observers set. Payload phases beyond the
                            // current rows are ignored, and missing ones leave the old values.
                            // These rows are redrawn by the notify calls in the inverter and pack
                            // observers.
                            if (!isDataInitialized) {
                                dataInitialized()
                                loadAdapter.setList(it.phaseList)
                            } else {
                                loadAdapter.data.forEachIndexed { index, item ->
                                    item.let { loadInfo ->
                                        it.phaseList.getOrNull(index)?.let {
                                            loadInfo.loadPower = it.loadPower
                                            loadInfo.loadVoltage = it.loadVoltage
                                            loadInfo.loadCurrent = it.loadCurrent
                                        }
                                    }
                                }
                                // EP2000 third phase: power above 0 and below 300 times invNumber,
                                // with no tips icon yet, queues a read at 6000 with the flag set.
                                // For example, invNumber 2 triggers for powers 1 to 599.
                                it.phaseList.getOrNull(2)?.let {
                                    if (
                                        getConnMgr().deviceModel == DeviceModel.EP2000.realName
                                        && it.loadPower > 0
                                        && it.loadPower < 300 * getConnMgr().invNumber
                                        && loadAdapter.data.getOrNull(2)?.showTipsIcon != true
                                    ) {
                                        getConnMgr().addTaskItem(getConnMgr().getReadTask(6000), true)
                                    }
                                }
                            }
                            binding.layoutTotal.tvPower.text = "${it.acLoadTotalPower}W"
                        }
                    // Fills the total frequency and each row's loadFreq by index, then redraws
                    // every row.
                    LiveEventBus.get("INV_INVERTER_INFO", InvInvInfo::class.java)
                        .observe(this) {
                            binding.layoutTotal.tvFreq.text = "${it.frequency}Hz"
                            loadAdapter.data.forEachIndexed { index, invPhaseInfo ->
                                invPhaseInfo.let { loadInfo ->
                                    it.phaseList.getOrNull(index)?.let {
                                        loadInfo.loadFreq = it.invFreq
                                    }
                                }
                            }
                            loadAdapter.notifyDataSetChanged()
                        }
                    LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java)
                        .observe(this) {
                            // Only the third row carries the tips icon, shown while
                            // bcuBalancePower is positive, so only that row is refreshed.
                            loadAdapter.data.getOrNull(2)?.let { item ->
                                item.showTipsIcon = it.bcuBalancePower > 0
                                loadAdapter.notifyItemChanged(2)
                            }
                        }
                    // Settings can arrive more than once. The timerTask check keeps this from
                    // scheduling the same TimerTask again, which java.util.Timer rejects with
                    // IllegalStateException.
                    LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
                        .observe(this) {
                            if (
                                listOf(DeviceModel.AC380.realName, DeviceModel.AC_HUB.realName)
                                    .contains(getConnMgr().deviceModel)
                            ) {
                                ap300LoadInit(it)
                                if (timerTask == null) startReadDataTimer()
                            }
                        }
                }
            }
            else -> {}
        }
    }

    /**
     * Closes the loading dialog from the base activity. It is called once, guarded by the flag at
     * each call site.
     */
    private fun dataInitialized() {
        isDataInitialized = true
        loadingDialog.close()
    }

    override fun onResume() {
        super.onResume()
        if (BluettiUtils.isLogin(this)) {
            // The screen name follows the data type and is only reported for logged-in users.
            AnalyticsUtils.screenView(
                when (dataType) {
                    PhaseDataType.PV -> "pv_detail"
                    PhaseDataType.GRID -> "grid_detail"
                    PhaseDataType.LOAD -> "load_detail"
                    PhaseDataType.INVERTER -> "inverter_detail"
                }
            )
        }
    }

    private fun updatePvInfo(pvInfo: InvPVInfo) {
        if (!isDataInitialized) {
            dataInitialized()
        }
        // The shown PV count is the configured pvNumber, or the payload's totalNumber when
        // pvNumber is 0, or 0 without params. For example, pvNumber 2 with four payload entries
        // shows the first two.
        val pvMax =
            (getConnMgr().iotFunc?.pvPhaseParams ?: getConnMgr().deviceFunc.pvPhaseParams)?.let {
                if (it.pvNumber == 0) pvInfo.totalNumber
                else it.pvNumber
            } ?: 0
        if (pvMax < pvInfo.phaseList.size) {
            pvAdapter.setList(pvInfo.phaseList.subList(0, pvMax))
        } else {
            pvAdapter.setList(pvInfo.phaseList)
        }
        // A placeholder view is set whenever trimming or the payload leaves no rows.
        if (pvAdapter.data.isEmpty()) {
            pvAdapter.setEmptyView(PlaceHolderView(this))
        }
        pvAdapter.notifyDataSetChanged()
    }

    private fun ap300LoadInit(advSettings: InvAdvancedSettings) {
        getConnMgr().deviceFunc.acPhaseParams?.let {
            // Single-AC mode applies for JP spec, a nonzero voltType, EV enabled, or voltType 0
            // with phaseMode 1. It hides the total row, sets acNumber to 1 and shows frequency per
            // row. Otherwise the total row is shown, acNumber is 0 and per-row frequency is off.
            // This writes into the params object held by the connection manager, not a copy.
            val other = getConnMgr().baseConfig.specs == DeviceSpec.JP.value
                    || getConnMgr().voltType != 0
                    || advSettings.evEnable == 1
                    || (getConnMgr().voltType == 0
                    && advSettings.phaseMode == 1)
            it.total = !other
            it.acNumber = if (other) 1 else 0
            it.acFreq = other
            binding.layoutTotal.root.isVisible = it.total
        }
    }

    /**
     * Creates the timer and task only once. The first run is after 1 s and then every 3 s on the
     * Timer's background thread, which only queues reads. Addresses pair with the observed keys:
     * PV 157 or 1200, GRID 70 or 1300, LOAD 70 or 1400 then 1500.
     */
    private fun startReadDataTimer() {
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    when (dataType) {
                        PhaseDataType.PV -> {
                            val address =
                                if (getConnMgr().protocolVer < 2000) 157
                                else 1200
                            getConnMgr().addTaskItem(getConnMgr().getReadTask(address))
                        }

                        PhaseDataType.GRID -> {
                            val address =
                                if (getConnMgr().protocolVer >= 2000) 1300
                                else 70
                            getConnMgr().addTaskItem(getConnMgr().getReadTask(address))
                        }

                        PhaseDataType.LOAD -> {
                            if (getConnMgr().protocolVer < ProtocolVer.VER_2000.value) {
                                getConnMgr().addTaskItem(getConnMgr().getReadTask(70))
                            } else {
                                // The two new-protocol load reads are spaced 250 ms apart in
                                // lifecycleScope. That coroutine is cancelled when the activity is
                                // destroyed.
                                lifecycleScope.launch {
                                    getConnMgr().addTaskItem(getConnMgr().getReadTask(1400))
                                    delay(250)
                                    getConnMgr().addTaskItem(getConnMgr().getReadTask(1500))
                                }
                            }
                        }
                        else -> {}
                    }

                }
            }
        }
        // Each call schedules the task, so a second call without the null check at the settings
        // observer would fail.
        timer?.schedule(timerTask, 1000, 3000)
    }

    /**
     * Cancelling the task and the timer stops further reads and ends the Timer thread. Nulling
     * both lets a new instance start clean.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
        // A visible picker means this screen changed the slave address, so it is reset to 0 for
        // later reads.
        if (binding.itemDevice.isVisible) {
            getConnMgr().setModbusSlaveAddr(0)
        }

    }
}
