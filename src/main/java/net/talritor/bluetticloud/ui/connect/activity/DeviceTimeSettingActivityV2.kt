/*
 * Displays and edits a device's schedule of up to six time periods, and writes each change back to
 * the device as protocol tasks. initData subscribes to one event-bus channel, chosen by protocol
 * version, and every update goes through updateData. updateData merges the update into
 * ctrlTimeList, which holds the device's state, then rebuilds showList, which the adapter renders,
 * by adding "add" entries for the gaps around the active periods. Adding, editing or deleting a
 * period rebuilds a six-entry list and sends it through ProtocolParse.getWorkingTimeTask and
 * addTaskItem. Microinverters that are not the two balcony models also get a weekday mask written
 * to address 5000.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceTimeSettingActivityV2Binding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimeFlag
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.WorkingMode
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connect.view.DeviceTimeSettingDialog
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceTimeCtrlInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceWeekSelectDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.CommonUtils

class DeviceTimeSettingActivityV2 : BaseConnActivity(false), View.OnClickListener {

    private lateinit var binding: DeviceTimeSettingActivityV2Binding
    private lateinit var timeCtrlAdapter: DeviceTimeSettingAdapter
    /**
     * Set to false on the first update. Only the legacy path uses it to decide when to close the
     * loading dialog; the version 2000 path closes it on every update.
     */
    private var isInit: Boolean = true

    /**
     * Null when the intent has no "device_bean" extra; then the A80P check in showTimeSelectDialog
     * is false and the upper power limit is 1000.
     */
    private val deviceBean by lazy { intent.getParcelableExtra<DeviceBean>("device_bean") }

    private var invBaseSettings: InvBaseSettings = InvBaseSettings()
    /**
     * Six fixed slots, each with its label register at base + 3 * index and its power register one
     * above. With protocol 2000 or later the labels are at 2030, 2033, … 2045 and the powers at
     * 2031, … 2046; with the legacy protocol the labels run from 3039 to 3054. connMgr.protocolVer
     * is read on first access, so it must already be known at that point.
     */
    internal val ctrlTimeList by lazy {
        val labelAddr = if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            2030
        } else {
            3039
        }
        ArrayList<DeviceCtrlTime>().apply {
            val addrStep = 3
            repeat(6) {//默认添加6个时间列表
                val labelAddress = labelAddr + it * addrStep
                this.add(
                    DeviceCtrlTime(
                        timeLabel = TimeFlag.DISABLE,
                        labelAddr = labelAddress,
                        powerAddr = labelAddress + 1
                    )
                )
            }
        }
    }

    /**
     * The adapter's backing list. updateData clears and refills it in place, so the adapter keeps
     * the same reference.
     */
    private val showList = mutableListOf<DeviceCtrlTime>()

    /**
     * Entries 0–6 are the weekdays in week_array order; showWeekSelectedDialog also forces entries
     * 7 and 8 to 1 before writing.
     */
    private var deviceTimeCtrlInfo: DeviceTimeCtrlInfo =
        DeviceTimeCtrlInfo(MutableList(16) { 0 })

    internal fun isBalconySolar2(): Boolean {
        return connMgr.deviceModel in arrayOf("D100P", "A80P")
    }

    /**
     * Returns a new list in ctrlTimeList slot order on each call. A balcony slot counts as active
     * if any of its time fields is nonzero; other models count a slot only if it is labelled
     * charge or discharge. Callers that change ctrlTimeList must call this again rather than reuse
     * an older result.
     */
    internal fun getFilterList(): MutableList<DeviceCtrlTime> {
        return if (isBalconySolar2()) {
            ctrlTimeList.filter {
                it.endHour + it.endMin + it.startHour + it.startMin > 0
            }.toMutableList()
        } else {
            ctrlTimeList.filter {
                it.timeLabel == TimeFlag.CHARGE_TIME || it.timeLabel == TimeFlag.DISCHARGE_TIME
            }.toMutableList()
        }
    }

    override fun initView() {
        binding = DeviceTimeSettingActivityV2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // The same condition gates the TIME_CTRL_INFO subscription in initData, so the weekday row
        // only appears when data will arrive for it.
        if (connMgr.deviceFunc.deviceCategory == DeviceCategory.MICRO_INV && !isBalconySolar2()) {
            binding.kvvSelectWeek.isVisible = true
            binding.tvWeekSettingMsg.isVisible = true
        }

        // The adapter renders showList directly, so position here indexes gap entries as well as
        // real periods.
        timeCtrlAdapter =
            DeviceTimeSettingAdapter(showList, isBalconySolar2()).apply {
                addChildClickViewIds(R.id.iv_add, R.id.iv_delete)
                setOnItemChildClickListener { adapter, view, position ->
                    val data = adapter.getItem(position) as DeviceCtrlTime
                    when (view.id) {
                        R.id.iv_add -> {
                            // Clicks within 500 ms of the last one, and clicks in read-only mode,
                            // are ignored.
                            if (CommonUtils.isFastClicked(500L) || isAppReadOnly()) return@setOnItemChildClickListener
                            showTimeSelectDialog(position)
                        }

                        R.id.iv_delete -> {
                            deleteItem(data)
                        }
                    }
                }
                setOnItemClickListener { _, _, position ->
                    if (CommonUtils.isFastClicked(500L) || isAppReadOnly()) return@setOnItemClickListener
                    // In delete mode a row click does nothing; only the delete icon acts.
                    if (!timeCtrlAdapter.isDelete) showTimeSelectDialog(position)
                }
            }
        binding.recyclerview.adapter = timeCtrlAdapter
        binding.titleBar.rightView.setOnClickListener(this)
        binding.kvvSelectWeek.setOnClickListener(this)
        binding.tvWeekSettingMsg.setOnClickListener(this)
        binding.btnDeleteAll.setOnClickListener(this)
        binding.btnDone.setOnClickListener(this)
    }


    override fun initData() {
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            // The version 2000 settings event reports grid charging as ctrlGridChg, which
            // updateData receives as gridChgEnable.
            LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
                .observe(this) {
                    if (isInit) {
                        isInit = false
                    }
                    loadingDialog.close()
                    invBaseSettings = it
                    updateData(it.ctrlTimeList, it.workingMode, it.ctrlGridChg)
                }

            if (connMgr.deviceFunc.deviceCategory == DeviceCategory.MICRO_INV && !isBalconySolar2()) {
                // The timer scene is set to TIME_CTRL_INFO before subscribing to that channel.
                connMgr.timerScene = TimerScene.TIME_CTRL_INFO
                LiveEventBus.get("TIME_CTRL_INFO", DeviceTimeCtrlInfo::class.java)
                    .observe(this@DeviceTimeSettingActivityV2) {
                        deviceTimeCtrlInfo = it
                        val selectWeek = mutableListOf<String>()
                        // Only the first seven mask entries are weekdays. If none is set, the row
                        // shows the selection prompt; otherwise it joins the names with "、".
                        for (index in 0 until 7) {
                            if (it.weekModeBinary[index].toInt() == 1) {
                                selectWeek.add(
                                    resources.getStringArray(R.array.week_array)[index]
                                )
                            }
                        }
                        binding.kvvSelectWeek.value = if (selectWeek.isEmpty()) getString(
                            R.string
                                .device_time_select_msg
                        ) else selectWeek.joinToString("、")
                    }
            }

        } else {

            // The legacy protocol carries the schedule in the settable-data event.
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) {
                    if (isInit) {
                        isInit = false
                        loadingDialog.close()
                    }
                    updateData(it.ctrlTimeList, it.workingMode, it.gridCharging)
                }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleBar.rightView.id -> {
                if (isAppReadOnly()) return
                // The title's right button toggles delete mode and shows or hides the action bar
                // to match.
                timeCtrlAdapter.isDelete = !timeCtrlAdapter.isDelete
                binding.clAction.visibility =
                    if (timeCtrlAdapter.isDelete) View.VISIBLE else View.GONE
            }

            binding.kvvSelectWeek.id -> {
                if (isAppReadOnly()) return
                showWeekSelectedDialog()
            }

            binding.btnDeleteAll.id -> {
                if (isAppReadOnly()) return
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_reset_working_time_prompt),
                    positiveMethod = {
                        lifecycleScope.launch {
                            // Protocol 2000 or later resets all periods with one write of 256 to
                            // address 2006. The legacy path resets six slots starting at the first
                            // label address, passing 1 when the device is not second-generation
                            // IoT.
                            if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                                val task = connMgr.getSetTask(
                                    2006, 256
                                )
                                addTaskItem(
                                    task,
                                    showLoading = true,
                                )
                            } else {
                                addTaskItem(
                                    ProtocolParse.resetWorkingTimeTask(
                                        ctrlTimeList[0].labelAddr, 6,
                                        if (!connMgr.is2GenerationIoT()) 1 else 0
                                    ),
                                    showLoading = true
                                )
                            }
                            // Cancels this launched coroutine once the task is queued. Delete mode
                            // is cleared right after launch, without waiting for the task.
                            cancel()
                        }
                        timeCtrlAdapter.isDelete = false
                        binding.clAction.visibility = View.GONE
                    }
                )
            }

            binding.btnDone.id -> {
                // Toggles delete mode and hides the action bar.
                timeCtrlAdapter.isDelete = !timeCtrlAdapter.isDelete
                binding.clAction.visibility = View.GONE
            }
        }
    }

    /**
     * 根据返回的数据更新布局显示
     * @param newTimesList List<DeviceCtrlTime>
     */
    private fun updateData(
        newTimesList: List<DeviceCtrlTime>,
        workingMode: Int,
        gridChgEnable: Int
    ) {
        //便携式电源：支持电网控制、自定义UPS模式且电网充电未开启时，充电时间段不可编辑
        val isGridChargingEnable = (connMgr.deviceCategory == DeviceCategory.PORTABLE_POWER
                && connMgr.deviceFunc.gridCtrl
                && workingMode == WorkingMode.CUSTOMIZED_UPS.value
                && gridChgEnable == 0)

        // The note appears only when charge periods are locked and at least one charge period
        // exists. Its text is set whenever charging is locked, even if the note stays hidden.
        binding.tvNotes.visibility =
            if (isGridChargingEnable && newTimesList.any { it.timeLabel == TimeFlag.CHARGE_TIME }) View.VISIBLE else View.GONE
        binding.tvNotes.text = if (isGridChargingEnable) {
            getString(R.string.time_setting_tips2)
        } else {
            ""
        }

        //标记充电标签的时间段是否可点击
        newTimesList.filter { it.timeLabel == TimeFlag.CHARGE_TIME }
            .forEach { it.isChargingEnable = !isGridChargingEnable }

        // The charging-enable flags are already set at this point. An update with fewer entries
        // than the six slots is otherwise ignored.
        if (newTimesList.size < ctrlTimeList.size) return
        var dataChange = false

        // update ctrlTimeList
        ctrlTimeList.forEachIndexed { index, deviceCtrlTime ->
            val newItem = newTimesList[index]

            //处理只能下发功率的时间段
            if (timeCtrlAdapter.powerSetEnable && deviceCtrlTime.power != newItem.power) {
                // When the adapter allows power setting and the power differs, only the power is
                // copied. The label comparison for that slot is skipped on this pass.
                deviceCtrlTime.power = newItem.power
                dataChange = true
            } else {
                if (deviceCtrlTime.timeLabel != newItem.timeLabel) {
                    deviceCtrlTime.timeLabel = newItem.timeLabel
                    dataChange = true
                }
            }

            // A period of all-zero times is relabelled DISABLE below protocol 2000 and STANDBY
            // otherwise. This does not set dataChange, so the relabel alone does not refresh the
            // view.
            if (newItem.startHour == 0 && newItem.startMin == 0 && newItem.endHour == 0 && newItem.endMin == 0) {
                deviceCtrlTime.timeLabel =
                    if (connMgr.protocolVer < 2000) TimeFlag.DISABLE else TimeFlag.STANDBY
            }

            if (deviceCtrlTime.startHour != newItem.startHour) {
                deviceCtrlTime.startHour = newItem.startHour
                dataChange = true
            }

            if (deviceCtrlTime.startMin != newItem.startMin) {
                deviceCtrlTime.startMin = newItem.startMin
                dataChange = true
            }

            if (deviceCtrlTime.endHour != newItem.endHour) {
                deviceCtrlTime.endHour = newItem.endHour
                dataChange = true
            }

            if (deviceCtrlTime.endMin != newItem.endMin) {
                deviceCtrlTime.endMin = newItem.endMin
                dataChange = true
            }
            if (deviceCtrlTime.isChargingEnable != newItem.isChargingEnable) {
                deviceCtrlTime.isChargingEnable = newItem.isChargingEnable
                dataChange = true
            }
        }

        //刷新原始列表
        showList.clear()
        //刷新显示列表
        if (getFilterList().isEmpty()) {
            // With no active periods, the list shows one addable entry covering 00:00–23:59.
            showList.add(
                DeviceCtrlTime(
                    startHour = 0,
                    startMin = 0,
                    endHour = 23,
                    endMin = 59,
                    isAdd = true
                )
            )
        } else {
            // Before each period, a gap entry is added if it starts after the previous period's
            // end; the first period is compared with 00:00. For example, periods 06:00–08:00 and
            // 10:30–12:00 produce 00:00–06:00, the first period, 08:00–10:30, then the second.
            // Periods are taken in slot order, and a gap is added only when the difference is
            // positive.
            getFilterList().forEachIndexed { index, deviceCtrlTime ->
                val startRealTime = deviceCtrlTime.startHour * 60 + deviceCtrlTime.startMin
                val lastPreviousItem = getFilterList().getOrNull(index - 1) ?: DeviceCtrlTime(
                    endHour = 0,
                    endMin = 0,
                    isAdd = true
                )
                val lastEndRealTime =
                    lastPreviousItem.endHour * 60 + lastPreviousItem.endMin
                if (startRealTime - lastEndRealTime > 0) {
                    showList.add(
                        DeviceCtrlTime(
                            startHour = lastPreviousItem.endHour,
                            startMin = lastPreviousItem.endMin,
                            endHour = deviceCtrlTime.startHour,
                            endMin = deviceCtrlTime.startMin,
                            isAdd = true
                        )
                    )
                }
                showList.add(deviceCtrlTime)

                if (index == getFilterList().size - 1) {
                    // A last period ending before 23:59 (minute 1439) gets a trailing addable
                    // entry running to 23:59.
                    if (deviceCtrlTime.endHour * 60 + deviceCtrlTime.endMin < 23 * 60 + 59) {
                        showList.add(
                            DeviceCtrlTime(
                                startHour = deviceCtrlTime.endHour,
                                startMin = deviceCtrlTime.endMin,
                                endHour = 23,
                                endMin = 59,
                                isAdd = true
                            )
                        )
                    }
                }
            }
        }

        // showList is rebuilt on every valid update, but the adapter and the time scale are
        // refreshed only when a slot changed.
        if (dataChange) {
            loadingDialog.close()
            timeCtrlAdapter.notifyDataSetChanged()
            binding.viewTimeScale.updateView(ctrlTimeList, isBalconySolar2())
        }
    }

    private fun showTimeSelectDialog(position: Int) {
        // The position indexes showList, which holds gap entries as well as real periods.
        val ctrlTime = (timeCtrlAdapter.data[position])

        // Balcony models treat an all-zero or invalid entry as new; other models treat any entry
        // not labelled charge or discharge, such as a gap entry, as new.
        val isAdd = if (isBalconySolar2()) {
            ctrlTime.endHour + ctrlTime.endMin + ctrlTime.startHour + ctrlTime.startMin == 0 || ctrlTime.isInvalid
        } else {
            ctrlTime.timeLabel != TimeFlag.CHARGE_TIME && ctrlTime.timeLabel != TimeFlag.DISCHARGE_TIME
        }

        // Adding is refused with a toast when all six slots are already active.
        if (isAdd && getFilterList().size == ctrlTimeList.size) {
            XToastUtils.show(this, getString(R.string.time_setting_tips))
            return
        }
        // Finds the neighbours passed to the dialog: the last period ending at or before this
        // entry's start, and the first starting at or after its end. For the gap 08:00–10:30
        // above, these are 06:00–08:00 and 10:30–12:00.
        val lastItem =
            getFilterList().findLast { ctrlTime.startHour * 60 + ctrlTime.startMin >= it.endHour * 60 + it.endMin }

        val nextFirstItem =
            getFilterList().find { it.startHour * 60 + it.startMin >= ctrlTime.endHour * 60 + ctrlTime.endMin }

        // 阳台光伏机型的功率可设置范围，含A80P子设备时上限取额定交流功率
        val powerRange = if (isBalconySolar2()) {
            // The balcony power range is 0 up to the rated AC power when any child device is an
            // A80P, and 0 to 1000 otherwise. Other models pass null.
            mutableMapOf(
                "powerMin" to 0,
                "powerMax" to if (deviceBean?.devices?.any { it.model == "A80P" } == true) {
                    invBaseSettings.rateAcPower
                } else {
                    1000
                }
            )
        } else {
            null
        }

        DeviceTimeSettingDialog(
            this, ctrlTime, lastItem, nextFirstItem, connMgr.deviceModel, powerRange,
            delete = {
                deleteItem(ctrlTime)
            }
        ) {
            it?.let { ctrlTime ->
                if (isAdd) {
                    val mutableList = mutableListOf<DeviceCtrlTime>().apply {
                        addAll(getFilterList())
                    }

                    // Inserts the new period into the active list in time order. For periods
                    // [06:00–08:00, 12:00–14:00] and a new 09:00–11:00, lastIndex is 0 and
                    // addToIndex is 1, so it goes in at index 1. With no earlier period it goes
                    // first; with no later period it is appended.
                    val lastIndex = getFilterList().indexOfLast {
                        ctrlTime.startHour * 60 + ctrlTime.startMin >= it.endHour * 60 + it.endMin
                    }
                    val addToIndex = getFilterList().indexOfFirst {
                        it.startHour * 60 + it.startMin >= ctrlTime.endHour * 60 + ctrlTime.endMin
                    }
                    if (lastIndex == -1) {
                        mutableList.add(0, ctrlTime)
                    } else if (addToIndex == -1) {
                        mutableList.add(ctrlTime)
                    } else {
                        mutableList.add(lastIndex + 1, ctrlTime)
                    }
                    // Pads the list to six entries with DISABLE (legacy) or STANDBY labels,
                    // because the task always covers all six slots.
                    if (mutableList.size < 6) {
                        val needAddTimes = (6 - mutableList.size)
                        val initLabel = if (connMgr.protocolVer < ProtocolVer.VER_2000.value) {
                            TimeFlag.DISABLE
                        } else {
                            TimeFlag.STANDBY
                        }
                        for (i in 0 until needAddTimes) {
                            mutableList.add(
                                DeviceCtrlTime(
                                    timeLabel = initLabel
                                )
                            )
                        }
                    }
                    val task = ProtocolParse.getWorkingTimeTask(
                        mutableList, connMgr.protocolVer,
                        if (!connMgr.is2GenerationIoT()) 1 else 0, isBalconySolar2()
                    )
                    // getWorkingTimeTask can return null; in that case nothing is sent and no
                    // loading dialog is shown.
                    task?.let {
                        loadingDialog.show()
                        addTaskItem(task, true, 0, false)
                    }
                } else {
                    // Editing an existing period sends a task for that single period only.
                    loadingDialog.show()
                    addTaskItem(
                        ProtocolParse
                            .getWorkingTimeTask(
                                ctrlTime,
                                if (!connMgr.is2GenerationIoT()) 1 else 0, isBalconySolar2()
                            ),
                        true, 0, false
                    )
                }
            }
        }.show()
    }

    private fun showWeekSelectedDialog() {
        val title = getString(R.string.device_execution_time)
        val binaryList = deviceTimeCtrlInfo.weekModeBinary

        // Only the seven weekday entries go to the dialog.
        val dialog = DeviceWeekSelectDialog(
            this,
            title,
            weekList = binaryList.subList(0, 7)
        ) {
            binding.kvvSelectWeek.value = it.filter {
                it.isSelected
            }.joinToString("、") { it.showName }

            // Selections are stored in the shared mask before it is encoded, so a later dialog
            // opens with them.
            it.forEachIndexed { index, selectTextBean ->
                deviceTimeCtrlInfo.weekModeBinary[index] = if (selectTextBean.isSelected) 1 else 0
            }

            deviceTimeCtrlInfo.weekModeBinary[7] = 1
            deviceTimeCtrlInfo.weekModeBinary[8] = 1

            // Reversing the joined digits makes entry 0 the least significant bit. For example,
            // with only entry 0 set plus the forced entries 7 and 8, the string becomes
            // 0000000110000001, which is 385, and that value is written to address 5000.
            val binaryString = deviceTimeCtrlInfo.weekModeBinary.joinToString("") {
                it.toString()
            }.reversed()

            addTaskItem(
                connMgr.getSetTask(
                    5000, binaryString.toInt(2)
                ),
                showLoading = true
            )
        }
        dialog.show()
    }

    /**
     * Removes the period from the active list and pads back to six entries with default
     * DeviceCtrlTime objects. Both the row delete icon and the dialog's delete callback call this.
     * If no task is produced it returns without sending, and it does not show the loading dialog.
     */
    private fun deleteItem(item: DeviceCtrlTime) {
        val mutableList = mutableListOf<DeviceCtrlTime>().apply {
            addAll(getFilterList())
        }
        mutableList.remove(item)

        val needAddTimes = (6 - mutableList.size)
        for (i in 0 until needAddTimes) {
            mutableList.add(
                DeviceCtrlTime()
            )
        }

        val task = ProtocolParse.getWorkingTimeTask(
            mutableList, connMgr.protocolVer,
            if (!connMgr.is2GenerationIoT()) 1 else 0,
            isBalconySolar2()
        ) ?: return
        addTaskItem(task)
    }
}
