/*
 * Shows live details for one battery pack inside a unit and lets the user drill into its faults,
 * cells and BMUs. initView sets field visibility from the device's batteryPackParams flags and the
 * user's roles, and wires click navigation. initData selects the pack on the device: for
 * second-generation IoT it sets a Modbus slave address, otherwise it writes the pack ID to
 * register 7000 over Bluetooth. It then subscribes to PACK_ITEM_INFO events, and each matching
 * event goes to updateView, which renders it and stores it in packInfo for the click handlers.
 * onResume re-asserts the polling scene and restarts the timer, and the BMU grid exists only for
 * protocolVer 2009 and above.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.ClipData
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceBatteryPackItemInfoActivityBinding
import net.talritor.bluetticloud.ui.connect.BMSChargingStatus
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSoftwareVerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUItem
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.FullyGridLayoutManager
import net.talritor.bluetticloud.widget.GridSpacingItemDecoration
import net.talritor.bluetticloud.widget.KeyValueVerticalView
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr

/**
 * 机组内部单独电池包
 */
class DeviceBatteryPackItemInfoActivity : BaseConnActivity() {

    private lateinit var binding: DeviceBatteryPackItemInfoActivityBinding
    private lateinit var softwareVerAdapter: DevicePackSoftwareVerAdapter
    /**
     * Starts as a default PackItemInfo and is replaced by each updateView; click handlers read
     * cell, NTC and BMU counts from it, so a click before the first event passes the default
     * values.
     */
    private var packInfo = PackItemInfo()

    /**
     * Lazy, so the adapter is created only when first used; every use in this class sits behind
     * the protocolVer >= 2009 check.
     */
    private val bmusAdapter by lazy {
        DeviceBatteryPacksAdapter(ArrayList<PackBMUItem>())
    }

    override fun initView() {
        super.initView()
        binding = DeviceBatteryPackItemInfoActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.device_battery_group))

        val batteryPackParams = connMgr.deviceFunc.batteryPackParams
        // When batteryPackParams is null this block is skipped and these rows keep the visibility
        // set in the layout.
        batteryPackParams?.run {
            binding.packParallelStatus.visibility = if (packParallelStatus) View.VISIBLE else View.GONE
            // 电池包输入输出功率
            binding.packPower.visibility = if (packPower) View.VISIBLE else View.GONE
            // 电池包电压
            binding.packVolt.visibility = if (packVoltage) View.VISIBLE else View.GONE
            // 电池包电流
            binding.packCurrent.visibility = if (packCurrent) View.VISIBLE else View.GONE
            // 电池包温度
            binding.packTemp.visibility = if (packTemp) View.VISIBLE else View.GONE
            // 电池包健康度
            binding.packSoh.visibility = if (packSOH) View.VISIBLE else View.GONE
        }
        // The copy icon stays hidden until updateView makes it visible after a pack event has
        // arrived.
        binding.packSn.iconRight.visibility = View.GONE

        val hasPer = mutableListOf<String>(
            UserRole.ADMIN.value,
            UserRole.FACTORY_TESTER_USER.value,
            UserRole.INTERNAL_TESTER_USER.value
        )
        // True when at least one of the user's roles is in hasPer; an empty role list gives false.
        val anyMatch = BluettiUtils.getUserRoles().stream().anyMatch { hasPer.contains(it) }

        // Needs both the packAdvInfo capability and a matching role; a null batteryPackParams
        // hides the row.
        binding.packAdvancedInfo.visibility = if (batteryPackParams?.packAdvInfo == true && anyMatch) View.VISIBLE else View.GONE

        // The alarm, fault and protection rows all open the same fault screen, and the type
        // constant selects which pack item list it shows.
        binding.packAlarm.setOnClickListener {
            DeviceCurrentFaultActivity.start(this, DeviceCurrentFaultActivity.CURR_ERR_TYPE_PACK_ITEM_ALARM)
        }
        binding.packFault.setOnClickListener {
            DeviceCurrentFaultActivity.start(this, DeviceCurrentFaultActivity.CURR_ERR_TYPE_PACK_ITEM_FAULT)
        }
        binding.packProtectStatus.setOnClickListener {
            DeviceCurrentFaultActivity.start(this, DeviceCurrentFaultActivity.CURR_ERR_TYPE_PACK_ITEM_PRO_STATUS)
        }
        binding.packAdvancedInfo.setOnClickListener {
            // Counts come from the latest packInfo at click time, not from when the listener was
            // set.
            startActivity(Intent(this, DeviceBatteryCellsInfoActivity::class.java)
                .apply {
                    putExtra("cellCnt", packInfo.totalCellCnt)
                    putExtra("ntcCnt", packInfo.ntcCellCnt)
                })
        }

        binding.packSn.iconRight.setOnClickListener {
            val cmb = getClipboardManager(this)
            // Copies whatever text packSn currently shows.
            cmb?.setPrimaryClip(ClipData.newPlainText("batterySN", binding.packSn.value))
            XToastUtils.show(this, getString(R.string.partner_copy_success))
        }

        softwareVerAdapter = DevicePackSoftwareVerAdapter()
        binding.rvSoftwareVersion.adapter = softwareVerAdapter

        // BMU grid setup: three columns with spacing taken from a dimension resource.
        if (connMgr.protocolVer >= 2009) {
            bmusAdapter.setOnItemClickListener { _, _, position ->
                val item = bmusAdapter.data[position]
                startActivity(Intent(this, DeviceBatteryPackBMUItemActivity::class.java).apply {
                    putExtra("cellCnt", packInfo.totalCellCnt)
                    putExtra("ntcCnt", packInfo.ntcCellCnt)
                    putExtra("bmuCnt", packInfo.bmuCnt)
                    putExtra("bmuId", item.bmuId)
                    putExtra("bmuModel", item.model)
                })
            }
            binding.rvSubPack.layoutManager =
                FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
            binding.rvSubPack.addItemDecoration(
                GridSpacingItemDecoration(
                    3,
                    resources.getDimension(R.dimen.grid_item_space_span).toInt(),
                    false
                )
            )
            binding.rvSubPack.adapter = bmusAdapter
        }
    }

    override fun initData() {
        super.initData()
        connMgr.timerScene = TimerScene.PACK_ITEM_INFO
        // Missing extras fall back to 0 for both the pack ID and the Modbus address.
        val pid = intent.getIntExtra("packID", 0)
        val modbusAddr = intent.getIntExtra("packModbusAddr", 0)
        val mqttTopic = intent.getStringExtra("mqttTopic")
        if (connMgr.is2GenerationIoT()) {
            connMgr.packModbusSlaveAddr = modbusAddr
        } else {
            // Sends three register writes 200 ms apart, with the first one after 200 ms, then
            // cancels this launched coroutine.
            lifecycleScope.launch {
                //蓝牙
                repeat(3) {
                    delay(200)
                    // 设置当前包ID寄存器
                    connMgr.addTaskItem(ProtocolParse.commonSetTask(7000, pid), true)
                }
                cancel()
            }
        }
        // Observing with this activity ties delivery to its lifecycle.
        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java).observe(this) {
            if (connMgr.multipleTopicEnable) {
                // With multiple topics enabled, events from any other topic are dropped; a missing
                // mqttTopic extra only matches events whose topic is also null.
                if (it.mqttTopic != mqttTopic) {
                    return@observe
                }
            }
            // An event is dropped only when both the ID and the address differ. For example, with
            // pid=2 and modbusAddr=0, an event with packID=3 and packModbusAddr=0 is still
            // accepted.
            if (it.packID != pid && it.packModbusAddr != modbusAddr) {
                return@observe
            }
            // Runs on every accepted event, not only the first.
            loadingDialog.close()
            updateView(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-set on every resume, not only in initData, and the timer is started if it is stopped
        // so polling continues after returning to this screen.
        connMgr.timerScene = TimerScene.PACK_ITEM_INFO
        if (connMgr.isTimerRunning().not()) {
            connMgr.startTimer()
        }
    }

    private fun updateView(packInfo: PackItemInfo) {
        // Kept so the BMU and advanced-info click handlers pass current counts.
        this.packInfo = packInfo

        // 电池包型号
        binding.packModel.setValue(packInfo.packType)
        // 电池包序列号
        binding.packSn.setValue(packInfo.packSN)
        binding.packSn.iconRight.visibility = View.VISIBLE
        // 电池包SOC
        binding.packSoc.setValue("${packInfo.packSoc}%")
        // 电池包总功率
        binding.packPower.setValue("${(packInfo.current * packInfo.voltage).toInt()}w")
        // 电池包电压
        binding.packVolt.setValue("${packInfo.voltage}V")
        // 电池包电流
        binding.packCurrent.setValue("${packInfo.current}A")
        // 电池包温度
        binding.packTemp.setValue( "${packInfo.averageTemp}℃")
        // 电池包健康度
        binding.packSoh.setValue( "${packInfo.packSoh}%")
        // 电池包状态
        binding.packStatus.setValue(
            getString( when(packInfo.chargingStatus) {
                // Any chargingStatus other than the CHARGE or DISCHARGE values is shown as NONE.
                BMSChargingStatus.CHARGE.value -> {
                    BMSChargingStatus.CHARGE.nameResId
                }
                BMSChargingStatus.DISCHARGE.value -> {
                    BMSChargingStatus.DISCHARGE.nameResId
                }
                else -> {
                    BMSChargingStatus.NONE.nameResId
                }
            } ))

        // 电池包组状态
        binding.packParallelStatus.setEndIcon(getThemeAttr(this@DeviceBatteryPackItemInfoActivity,
            if (packInfo.packCapOnline == 1) R.attr.device_ic_is_bond_true else R.attr.device_ic_is_bond_false).resourceId
        )

        // 电池包告警
        binding.packAlarm.setEndIcon(getThemeAttr(this@DeviceBatteryPackItemInfoActivity,
            if (packInfo.packHighVoltAlarm.isNotEmpty()) R.attr.device_ic_fault_yes_light else R.attr.device_ic_fault_no_gray).resourceId
        )

        // 电池包故障
        binding.packFault.setEndIcon(getThemeAttr(this@DeviceBatteryPackItemInfoActivity,
            if (packInfo.packSysErr.isNotEmpty() || packInfo.packDCDCErr.isNotEmpty()) R.attr.device_ic_fault_yes_light else R.attr.device_ic_fault_no_gray).resourceId
        )

        // 电池包保护
        binding.packProtectStatus.setEndIcon(getThemeAttr(this@DeviceBatteryPackItemInfoActivity,
            if (packInfo.packProtect.isNotEmpty() || packInfo.packDCDCProtect != null || packInfo.packProtect2.isNotEmpty()) R.attr.device_ic_fault_yes_light else R.attr.device_ic_fault_no_gray).resourceId
        )

        // Replaces the whole software version list on each event.
        softwareVerAdapter.setList(packInfo.softwareList)

        softwareVerAdapter.notifyDataSetChanged()

        if (connMgr.protocolVer >= 2009) {
            // BMU
            val bmuVisibily = packInfo.bmuCnt > 0 && connMgr.getDeviceModel() == DeviceModel.EP2000.realName
            binding.clBmu.visibility = if (bmuVisibily) View.VISIBLE else View.GONE
            binding.tvBmuNumber.text = packInfo.bmuCnt.toString()
            // One item per index from 0 to bmuCnt-1, with the fault flag taken from bmuFaultBit at
            // the same index or 0 past its end. For example, bmuCnt=3 with bmuFaultBit=[1] gives
            // flags 1, 0, 0, and a bmuCnt of 0 or less gives an empty list.
            bmusAdapter.setList((0 until packInfo.bmuCnt).map {
                PackBMUItem(it, packInfo.packType, faultFlag = packInfo.bmuFaultBit.getOrNull(it) ?: 0)
            })
            bmusAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Inner class, so it can use the activity's context; it renders one KeyValueVerticalView per
     * version entry.
     */
    inner class DevicePackSoftwareVerAdapter :
        BaseQuickAdapter<DeviceSoftwareVerInfo, BaseViewHolder>(R.layout.device_software_version_item) {

        override fun convert(holder: BaseViewHolder, item: DeviceSoftwareVerInfo) {
            val kvView = holder.itemView as KeyValueVerticalView
            // The title is the device_mcu_type array entry at mcuType; an out-of-range mcuType
            // yields a null title.
            kvView.setTitle(holder.itemView.context.resources.getStringArray(R.array.device_mcu_type)
                .getOrNull(item.mcuType))
            // The version is converted to a string before formatting with deviceFmVerFormat.
            kvView.setValue(item.version.toString().deviceFmVerFormat())
        }
    }

}
