/*
 * Shows the connected device's current alarms and faults in a list that LiveEventBus events fill.
 * initData picks one feed from the protocol version and the error type passed in the host
 * activity's intent. The feed can be a panel-only feed, or an off-grid or parallel feed that
 * merges inverter and pack lists. It can also be home data merged with cached IoT, pack and AT1
 * lists, or, on older protocols, base data alone. Some events only refill a cached list, which
 * then shows on the next event that calls updateView. onResume picks the connection manager's
 * timer scene and starts its timer.
 */
package net.talritor.bluetticloud.ui.connect.fragment

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.jeremyliao.liveeventbus.LiveEventBus

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.CommonLayoutListBinding
import net.talritor.bluetticloud.ui.connect.DeviceSysScene
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.bean.AlarmFaultInfo
import net.talritor.bluetticloud.ui.connect.bean.DeviceBaseData
import net.talritor.bluetticloud.ui.connect.bean.DeviceIotInfo
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.activity.DeviceAlarmSolutionActivity

class DeviceFaultFragment : DeviceConnBaseFragment() {
    private lateinit var binding: CommonLayoutListBinding
    private lateinit var faultAdapter: DeviceFaultAdapter
    private val faultList = mutableListOf<AlarmFaultInfo>()
    private var isDataInitialized = false
    /**
     * Keyed by MQTT topic, so each topic's newest list replaces only that topic's entry, and the
     * merged view covers every topic seen so far.
     */
    private val alarmListMap by lazy { mutableMapOf<String, List<AlarmFaultInfo>>() }
    private val faultListMap by lazy { mutableMapOf<String, List<AlarmFaultInfo>>() }
    private val logType by lazy {
        // requireActivity throws if the fragment is not attached, so this lazy value must first be
        // read after attachment.
        requireActivity().intent.getIntExtra("curr_err_type", DeviceCurrentFaultActivity.CURR_ERR_TYPE_BASE)
    }
    /**
     * These caches are refilled by their own events and only merged into the list when a
     * display-triggering event arrives.
     */
    private val iotFaultList = mutableListOf<AlarmFaultInfo>()
    private val invAlarmList = mutableListOf<AlarmFaultInfo>()
    private val packAlarmList = mutableListOf<AlarmFaultInfo>()
    private val at1AlarmList = mutableListOf<AlarmFaultInfo>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is lateinit, so any read of it before this assignment throws
        // UninitializedPropertyAccessException.
        binding = CommonLayoutListBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutResId(): Int {
        return R.layout.common_layout_list
    }

    override fun initView() {
        faultAdapter = DeviceFaultAdapter(faultList).apply {
            setOnItemClickListener { adapter, view, position ->
                if (!BluettiUtils.isLogin(requireContext())) return@setOnItemClickListener
                DeviceAlarmSolutionActivity.start(
                    requireContext(),
                    connMgr.deviceModel,
                    connMgr.deviceModel + connMgr.deviceSn,
                    adapter.data[position] as AlarmFaultInfo
                )
            }
        }
        binding.rvContent.adapter = faultAdapter
        // The dialog stays up until updateView runs for the first time, which depends on one of
        // the observed events arriving.
        loadingDialog.show()
    }

    override fun initData() {
        // Protocol versions compare as plain integers against the 2000 threshold; anything lower
        // takes the base-data path.
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            if (logType == DeviceCurrentFaultActivity.CURR_ERR_PANEL) { // 面板单独页面
                panelFault()
            } else {
                if (connMgr.isGridOffOrEmsParallel()) { // 离网或着并联
                    parallelTotalErr()
                } else {
                    LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
                        .observe(this@DeviceFaultFragment) {
                            // Outside grid-parallel mode the device has a single source, so
                            // alarms, faults and all cached lists are merged directly.
                            if ((connMgr.sysScene == DeviceSysScene.PARALLEL_GRID).not()) {
                                updateView((it.alarmInfo + it.faultInfo + iotFaultList + packAlarmList + at1AlarmList).toMutableList())
                            } else if (it.mqttTopic.isNullOrEmpty()) {
                                updateView((it.alarmInfo + it.faultInfo + iotFaultList + packAlarmList + at1AlarmList).toMutableList())
                            } else {
                                // In this branch only the per-topic alarm and fault maps are
                                // shown. For example, topic A sends 2 alarms and topic B sends 1
                                // fault, then A sends none: the list shows B's single fault.
                                alarmListMap[it.mqttTopic!!] = it.alarmInfo
                                faultListMap[it.mqttTopic!!] = it.faultInfo
                                updateView(mutableListOf<AlarmFaultInfo>().apply {
                                    alarmListMap.forEach { (_, list) ->
                                        addAll(list)
                                    }
                                    faultListMap.forEach { (_, list) ->
                                        addAll(list)
                                    }
                                })
                            }
                        }
                    LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java)
                        .observe(this@DeviceFaultFragment) {
                            // Clearing first makes each event replace the cache instead of adding
                            // to it; no redraw happens here.
                            packAlarmList.clear()
                            packAlarmList.addAll(it.protectStatus)
                        }
                    LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java)
                        .observe(this@DeviceFaultFragment) {
                            iotFaultList.clear()
                            iotFaultList.addAll(it.errorInfo)
                        }
                    LiveEventBus.get("AT1_INFO", AT1BaseInfo::class.java)
                        .observe(this@DeviceFaultFragment) {
                            at1AlarmList.clear()
                            // Errors, warnings, per-phase warnings and protections are
                            // concatenated in that order.
                            at1AlarmList.addAll(it.errorList + it.warnList + it.warnsOfPhase + it.protectList)
                        }
                }
            }
        } else {
            LiveEventBus.get("BASE_DATA_CHANGE", DeviceBaseData::class.java)
                .observe(this@DeviceFaultFragment) {
                    // Older protocols show only the alarm and fault lists carried by base data.
                    updateView((it.alarmInfo + it.faultInfo).toMutableList())
                }
        }
    }

    /**
     * Both events redraw the list, so it shows the newest inverter entries followed by the newest
     * pack entries, whichever arrives first.
     */
    private fun parallelTotalErr() {
        LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java)
            .observe(this@DeviceFaultFragment) {
                invAlarmList.clear()
                invAlarmList.addAll(it.alarmInfo + it.faultInfo)
                updateView((invAlarmList+packAlarmList).toMutableList())
            }
        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java)
            .observe(this@DeviceFaultFragment) {
                packAlarmList.clear()
                // Here pack entries come from system errors and high-voltage alarms rather than
                // protectStatus.
                packAlarmList.addAll(it.packSysErr + it.packHighVoltAlarm)
                updateView((invAlarmList+packAlarmList).toMutableList())
            }

    }

    /**
     * Panel events draw panel alarms plus the IoT cache, while IoT events only refresh that cache.
     */
    private fun panelFault() {
        LiveEventBus.get("DEVICE_PANEL_INFO", DevicePanelInfo::class.java)
            .observe(this@DeviceFaultFragment) {
                updateView(it.alarmList + iotFaultList)
            }
        LiveEventBus.get("IOT_DATA", DeviceIotInfo::class.java)
            .observe(this@DeviceFaultFragment) {
                iotFaultList.clear()
                iotFaultList.addAll(it.errorInfo)
            }
    }

    private fun updateView(faultInfo: List<AlarmFaultInfo>) {
        // The flag makes the loading dialog close once, on the first data, not on every update.
        if (isDataInitialized.not()) {
            isDataInitialized = true
            loadingDialog.close()
        }
        faultAdapter.setList(faultInfo)
        // An empty list hides the recycler view and shows the empty-state view instead.
        binding.rvContent.isVisible = faultInfo.isNotEmpty()
        binding.viewEmpty.isVisible = faultInfo.isEmpty()
    }

    override fun onResume() {
        super.onResume()
        // Each resume reassigns the scene: panel pages use PANEL_ALARM and every other error type
        // uses HOME_FAULT.
        connMgr.timerScene =
            if (logType == DeviceCurrentFaultActivity.CURR_ERR_PANEL) TimerScene.PANEL_ALARM else TimerScene.HOME_FAULT
        connMgr.startTimer()
    }

}
