/*
 * Shows each PV input of an inverter as a list row and lets the user switch its input source type
 * and its advanced mode by queuing Modbus write tasks. Settings come from the connection manager's
 * cached base settings and then from the "BASE_SETTINGS_INFO" bus event, and every arrival
 * rebuilds the rows through updateView. While the screen is resumed, a timer queues a read of
 * register 2000 once per second, and onStop tears it down. On hub models a picker lists the AC380
 * nodes, and the chosen node's slave address is the target for reads and writes.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingDcInputSourceOfPhaseActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDCInputSourceItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceNodeMeshItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceDCInputSourceConfirmDialog
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_common_ui.layout.SettingItemView

/**
 * Ac pv input source
 *
 */
class DeviceSettingsDCInputSourceOfPhaseActivity : BaseConnActivity(), View.OnClickListener {
    private lateinit var binding: DeviceSettingDcInputSourceOfPhaseActivityBinding
    /**
     * Set on the first updateView so the loading dialog is closed only once, however many updates
     * follow.
     */
    private var isDataInitialized = false

    // ac380机器
    private var deviceSelected: DeviceNodeMeshItem? = null
    /**
     * Timer and task are rebuilt after onStop cancels them, because a cancelled java.util.Timer
     * cannot schedule again.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var isTimerRunning: Boolean = false
    /**
     * Starts empty and is replaced wholesale by the cached settings or by each bus event.
     */
    private var baseSettings = InvBaseSettings()
    private val pvAdapter: BaseQuickAdapter<DeviceDCInputSourceItem, BaseViewHolder> by lazy {
        object :
            BaseQuickAdapter<DeviceDCInputSourceItem, BaseViewHolder>(
                R.layout.device_setting_dc_input_source_item,
                null
            ) {
            /**
             * pvType 0 selects item_pv and shows the adv-mode row; any other value selects
             * kvv_other and hides that row. For example, pvType 3 with advEnable 1 shows "PVn"
             * with kvv_other selected and no adv-mode row.
             */
            override fun convert(holder: BaseViewHolder, item: DeviceDCInputSourceItem) {
                holder.getViewOrNull<TextView>(R.id.tv_pv_phase)?.text =
                    "PV${item.phase}"
                holder.getViewOrNull<KeyValueVerticalView>(R.id.kvv_other)?.isSelected =
                    item.pvType != 0
                holder.getViewOrNull<SettingItemView>(R.id.item_pv)?.isSelected =
                    item.pvType == 0
                holder.getViewOrNull<SettingItemView>(R.id.item_adv_mode)?.apply {
                    this.visibility = if (item.pvType == 0) View.VISIBLE else View.GONE
                    this.isSelected = item.advEnable == 1
                }
            }
        }.apply {
            addChildClickViewIds(R.id.kvv_other, R.id.item_pv, R.id.item_adv_mode)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.kvv_other, R.id.item_pv -> {
                        // The register is phase + 2059, so PV1 writes register 2060 and PV2 writes
                        // 2061. The value is 3 for kvv_other and 0 for item_pv, and the slave
                        // falls back to the connection manager's current address when no device is
                        // chosen.
                        addTaskItem(
                            connMgr.getSetTask(
                                data[position].phase + 2059,
                                if (view.id == R.id.kvv_other) 3 else 0,
                                deviceSelected?.slaveAddress ?: connMgr.modbusSlaveAddr
                            ),
                            true
                        )
                    }
                    R.id.item_adv_mode -> {
                        advModeHandle(view, pvAdapter.data[position].phase)
                    }
                }
            }
        }
    }

    /**
     * Recomputed on every access from mNodeList, keeping only AC380 nodes; it is empty when
     * mNodeList is null.
     */
    private val deviceList get() = mNodeList?.filter { it.modelNumber == DeviceModel.AC380.number } ?: ArrayList() // ac380

    override fun initView() {
        super.initView()
        binding = DeviceSettingDcInputSourceOfPhaseActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.rightView.setOnClickListener {
            DeviceSettingsFuncDescDialog(this, "dc_input_source_ap300").show()
        }

        // These three numbers only fill the placeholders of the notes string.
        val (closeTimeout, userModeTimeout, socMin) = Triple(16, 60, 20)
        binding.tvNotes.text = getString(
            R.string.device_dc_input_source_pv_notes,
            closeTimeout,
            userModeTimeout,
            socMin,
        )

        binding.rvPvPhase.adapter = pvAdapter

        // The device picker and batch button appear only on hub models, and the first AC380 node,
        // if any, is selected right away.
        if (connMgr.iotModel == DeviceModel.AC_HUB.realName || connMgr.deviceModel == DeviceModel.AC_HUB.realName) {
            binding.kvvDevice.visibility = View.VISIBLE
            binding.llBottomBtn.visibility = View.VISIBLE
            deviceList.getOrNull(0)?.apply { deviceSelectedHandle(this) }
        }

        binding.kvvDevice.setOnClickListener(this)
        binding.btnBatchSetting.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // Stops the connection manager's own timer, so that this screen's read timer drives
        // polling while it is open.
        connMgr.cancelTimer()
        connMgr.deviceDataV2.baseSettings?.apply {
            baseSettings = this
            updateView()
        }
        // Bound to this activity's lifecycle, so updates stop once it is destroyed.
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                baseSettings = it
                updateView()
            }
    }

    override fun onResume() {
        super.onResume()
        // Uses 0 when no device is selected.
        connMgr.setModbusSlaveAddr(deviceSelected?.slaveAddress ?: 0)
        startReadTimer()
    }

    private fun updateView() {
        if (isDataInitialized.not()) {
            isDataInitialized = true
            loadingDialog.close()
        }

        // Phases are 1-based list positions. A missing pvAdvEnable entry counts as 0.
        baseSettings.pvTypeList.mapIndexed { index, type ->
            DeviceDCInputSourceItem(
                phase = index + 1,
                pvType = type,
                pvTypeName = if (type == 0) getString(R.string.device_dc_input_source_options_02) else getString(
                    R.string.device_dc_input_source_options_03
                ),
                advEnable = baseSettings.pvAdvEnable.getOrNull(index) ?: 0
            )
        }.filter {
            // Rows whose advEnable is 0 are dropped, so only inputs with a nonzero flag are
            // listed.
            it.advEnable != 0
        }.apply {
            pvAdapter.setList(this)

            val points = this

            // Notes show only when some listed input has pvType 0 with advEnable exactly 1.
            binding.tvNotes.visibility =
                if (points.any { it.pvType == 0 && it.advEnable == 1 }) View.VISIBLE else View.GONE

        }
    }

    override fun onClick(v: View?) {
        // Both actions are ignored while interception or read-only mode applies.
        if (isIntercepted() || isAppReadOnly()) {
            return
        }
        when (v?.id) {
            // Switch devices
            binding.kvvDevice.id -> {
                deviceList.let { deviceList ->
                    val deviceNames = deviceList.map {
                        val model = DeviceModel.getFromNumber(it.modelNumber)
                        // The label is model name plus serial, and the current choice is marked by
                        // matching serial numbers.
                        SelectTextBean(value = it.modelNumber, showName = "$model${it.sn}", isSelected = deviceSelected?.sn == it.sn)
                    }
                    BottomSelectPopup(
                        this,
                        binding.kvvDevice.title,
                        options = deviceNames.toMutableList(),
                        optionSelected = { index ->
                            deviceSelectedHandle(this@DeviceSettingsDCInputSourceOfPhaseActivity.deviceList[index])
                        }
                    ).show()
                }

            }
            // 批量设置
            binding.btnBatchSetting.id -> {
                // Opens the general DC input source screen in batch mode.
                startActivity(
                    Intent(this, DeviceSettingsDCInputSourceActivity::class.java).apply {
                        putExtra("isBatchSettings", true)
                    }
                )
            }
        }

    }


    /**
     * Switch devices
     */
    private fun deviceSelectedHandle(device: DeviceNodeMeshItem) {
        deviceSelected = device
        // Later polling and writes go to this node's slave address.
        connMgr.setModbusSlaveAddr(deviceSelected?.slaveAddress ?: 0)
        binding.kvvDevice.value =
            "${DeviceModel.getFromNumber(device.modelNumber)}${device.sn}"
        updateView()
    }

    /**
     * Option 0 maps to value 3 and option 1 to value 0, matching the kvv_other/item_pv values in
     * the adapter's click handler.
     */
    private fun pvSourceSelect(item: DeviceDCInputSourceItem) {
        val title1 = getString(R.string.device_dc_input_source_options_03)
        val title2 = getString(R.string.device_dc_input_source_options_02)
        val options = mutableListOf(
            SelectTextBean(showName = title1, isSelected = item.pvType != 0),
            SelectTextBean(showName = title2, isSelected = item.pvType == 0)
        )
        BottomSelectPopup(
            this,
            getString(R.string.device_dc_input_source),
            options = options,
            optionSelected = {
                addTaskItem(
                    connMgr.getSetTask(item.phase + 2059, if (it == 0) 3 else 0, deviceSelected?.slaveAddress ?: connMgr.modbusSlaveAddr),
                    true
                )
            }
        ).show()

    }


    /**
     * adv mode handle
     */
    private fun advModeHandle(view: View, pvSelected: Int) {
        if (isIntercepted() || isAppReadOnly()) {
            return
        }
        // Register 2084 uses two bits per input. For input n, bit 2(n-1) enables and the next bit
        // up disables. For PV2, a selected row writes 1 shl 3 = 8 at once, while an unselected row
        // writes 1 shl 2 = 4 only after the confirm dialog. The slave falls back to 0 here, not to
        // the manager's address.
        if (view.isSelected) {
            addTaskItem(
                connMgr.getSetTask(2084, 1 shl ((pvSelected - 1) * 2 + 1), deviceSelected?.slaveAddress ?: 0),
                true
            )
            return
        }
        DeviceDCInputSourceConfirmDialog(
            this,
            connMgr.deviceModel
        ) {
            addTaskItem(
                connMgr.getSetTask(2084, 1 shl ((pvSelected - 1) * 2), deviceSelected?.slaveAddress ?: 0),
                true
            )
        }.show()
    }

    private fun startReadTimer() {
        // Prevents a second schedule on the same timer when onResume repeats without an onStop in
        // between.
        if (isTimerRunning) {
            return
        }
        if (timer == null) {
            timer = Timer()
        }
        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // This runs on the timer's thread, where no loading dialog may be shown.
                    addTaskItem(
                        connMgr.getReadTask(2000, deviceSelected?.slaveAddress ?: 0),
                        showLoading = false
                    )
                }

            }
        }
        isTimerRunning = true
        // First read after 100 ms, then every 1000 ms at a fixed delay.
        timer?.schedule(timerTask, 100L, 1000L)
    }

    override fun onStop() {
        super.onStop()
        // Cancels and clears both objects so the next startReadTimer builds new ones.
        timerTask?.cancel()
        timer?.cancel()
        timerTask = null
        timer = null
        isTimerRunning = false
        // 退出页面时清除对应地址
        if (binding.kvvDevice.visibility == View.VISIBLE) {
            connMgr.setModbusSlaveAddr(0)
        }
    }
}
