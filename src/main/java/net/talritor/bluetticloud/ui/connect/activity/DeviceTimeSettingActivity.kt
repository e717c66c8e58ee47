/*
 * Edits six scheduled working-time slots on a connected device, each with a start/end time and a
 * mode of charge, discharge or standby. The six slots live in ctrlTimeList, which the adapter
 * renders. Taps either open a wheel dialog to set the times or send a mode change, and every write
 * goes through addTaskItem into connMgr's task queue. Device state comes back through a
 * LiveEventBus broadcast, chosen by protocol version, and updateData copies it into the same slot
 * objects. The observers call mAdapter, so initView must assign it before any broadcast is
 * handled.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceTimeSettingActivityBinding
import net.talritor.bluetticloud.databinding.DeviceTimeSettingItemBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimeFlag
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.ui.connect.bean.DeviceSettableData
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.device.view.dialog.ChargingTimeDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.listener.OnItemRadioGroupCheckedChangeListener
import net.talritor.lib_ble.bean.BleTaskItem

class DeviceTimeSettingActivity : BaseConnActivity(false) {

    /**
     * Built on first access, which happens in initView, so the protocol version at that moment
     * fixes the register addresses. Slots sit three addresses apart and each passes startAddr and
     * startAddr+1 to the constructor, e.g. the second slot on a VER_2000+ device gets 2033 and
     * 2034.
     */
    private val ctrlTimeList by lazy {
        val addr = if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            2030
        } else {
            3039
        }
        val times = ArrayList<DeviceCtrlTime>()
        // On older protocols the six slots start at 3039, 3042, 3045, 3048, 3051 and 3054.
        repeat(6) {
            val startAddr = addr + it * 3
            val timeData = DeviceCtrlTime(
                0, 0, 0, 0,
                null,
                TimeFlag.DISABLE,
                0,
                startAddr,
                startAddr+1,
                false,

            )
            times.add(timeData)
        }
        times
    }

    lateinit var binding: DeviceTimeSettingActivityBinding
    private var isInit = true

    override fun initView() {
        binding = DeviceTimeSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mAdapter = WorkingTimeAdapter(ctrlTimeList)
        mAdapter.addChildClickViewIds(R.id.tvTime, R.id.tv_charge, R.id.tv_discharge, R.id.tv_standby)
        // Position is the zero-based slot index, while the dialog title and checkWorkingTime use
        // the one-based slot number.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val timeItem = adapter.getItem(position) as DeviceCtrlTime
            when(view.id){
                R.id.tvTime ->{
                    val nowTime = adapter.getItem(position) as DeviceCtrlTime
                    var preTime: DeviceCtrlTime? = null
                    // A slot can be edited only when the slot before it is set. Tapping slot 3
                    // while slot 2 is 00:00-00:00 does nothing, and slot 1 is always editable.
                    if (position >= 1) {
                        val data = adapter.getItem(position - 1) as DeviceCtrlTime
                        if (data.startHour == 0 && data.startMin == 0
                            && data.endHour == 0 && data.endMin == 0
                        ) {
                            return@setOnItemChildClickListener
                        } else {
                            preTime = adapter.getItem(position - 1) as DeviceCtrlTime
                        }
                    }
                    // The wheels start at the slot's own times if it is set. Otherwise start and
                    // end are both prefilled with the previous slot's end time, e.g. 08:30-08:30,
                    // or 00:00 for the first slot.
                    ChargingTimeDialog().showWheelView(this@DeviceTimeSettingActivity,getString(R.string.time_period_text,position+1),{ times, type ->
                        if (!DeviceConnUtil.checkWorkingTime(times,ctrlTimeList,position+1)) {
                            XToastUtils.show(this@DeviceTimeSettingActivity,getString(R.string.device_invalid_time_selection))
                            return@showWheelView
                        }
                        // The shared item is changed in place before the write is queued, so the
                        // list shows the new times before the device confirms them. The next
                        // broadcast overwrites them with the device's values.
                        val item = adapter.getItem(position) as DeviceCtrlTime
                        item.startHour = times[0]
                        item.startMin = times[1]
                        item.endHour = times[2]
                        item.endMin = times[3]
                        adapter.notifyDataSetChanged()
                        // The second argument is 1 unless connMgr reports a second-generation IoT
                        // link, in which case it is 0.
                        val task = ProtocolParse.getWorkingTimeTask(
                            item,
                            if (!connMgr.is2GenerationIoT()) 1 else 0
                        )
                        addTaskItem(task)
                    },
                        if (isSetting(nowTime)) nowTime.startHour else preTime?.endHour ?: 0,
                        if (isSetting(nowTime)) nowTime.startMin else preTime?.endMin ?: 0,
                        if (isSetting(nowTime)) nowTime.endHour else preTime?.endHour ?: 0,
                        if (isSetting(nowTime)) nowTime.endMin else preTime?.endMin ?: 0
                    )
                }
                R.id.tv_standby -> setTimeFlag(timeItem, TimeFlag.STANDBY.value)
                R.id.tv_charge -> {
                    // On HOME_POWER devices, tapping the active mode again switches the slot to
                    // standby.
                    if (connMgr.deviceFunc.deviceCategory == DeviceCategory.HOME_POWER
                        && timeItem.timeLabel == TimeFlag.CHARGE_TIME
                    ) {
                        setTimeFlag(timeItem, TimeFlag.STANDBY.value)
                    } else {
                        setTimeFlag(timeItem, TimeFlag.CHARGE_TIME.value)
                    }
                }
                R.id.tv_discharge ->{
                    if (connMgr.deviceFunc.deviceCategory == DeviceCategory.HOME_POWER
                        && timeItem.timeLabel == TimeFlag.DISCHARGE_TIME) {
                        setTimeFlag(timeItem, TimeFlag.STANDBY.value)
                    } else {
                        setTimeFlag(timeItem, TimeFlag.DISCHARGE_TIME.value)
                    }
                }
            }
        }
        binding.recyclerview.adapter = mAdapter
        // The header's right button resets all slots after the user confirms.
        binding.headTopView.rightView.setOnClickListener {
            ShowDialogUtils.showCommonDialog(this,
                title = getString(R.string.device_reset_working_time_prompt),
                positiveMethod = {
                    lifecycleScope.launch {
                        // Waits 500 ms before queueing. Newer protocols send one fixed set task,
                        // while older ones reset six slots from the first slot's address and clear
                        // the pending queue.
                        delay(500)
                        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
                            addTaskItem(connMgr.getSetTask(0x7d6,0x100))
                        } else {
                            val task = ProtocolParse.resetWorkingTimeTask(
                                ctrlTimeList[0].labelAddr,
                                6,
                                if (!connMgr.is2GenerationIoT()) 1 else 0
                            )
                            addTaskItem(task, true)
                        }
                        // Cancels only this launched coroutine, which has already finished its
                        // work; lifecycleScope itself stays active.
                        cancel()
                    }
                })
        }
        // The loading dialog appears only after the user acknowledges this notice. It is closed
        // when the first data broadcast arrives.
        ShowDialogUtils.showCommonDialog(
            this,
            title = getString(R.string.attention),
            message = getString(R.string.time_setting_tips),
            messageGravity = Gravity.START,
            showNegativeButton = false,
            positiveMethod = {
                loadingDialog.show()
            })
    }

    /**
     * A slot counts as set unless all four time fields are zero, so a real 00:00-00:00 range reads
     * as unset here and in the adapter.
     */
    private fun isSetting(timeItem: DeviceCtrlTime):Boolean{
        return !(timeItem.startHour == 0 && timeItem.startMin == 0
                && timeItem.endHour == 0 && timeItem.endMin == 0)
    }

    /**
     * Unset slots are ignored. The new flag is written to the slot's labelAddr without changing
     * the local timeLabel, so the selected button changes only after the device reports back
     * through updateData.
     */
    private fun setTimeFlag(timeItem: DeviceCtrlTime, timeFlag: Int){
        if (timeItem.startHour == 0 && timeItem.startMin == 0
            && timeItem.endHour == 0 && timeItem.endMin == 0
        ) {
            return
        } else {
            addTaskItem(connMgr.getSetTask(timeItem.labelAddr, timeFlag))
        }
    }

    /**
     * Protocol VER_2000 and newer report through the base-settings event, while older protocols
     * use the settable-data event. Each payload closes the loading dialog and refreshes the list.
     */
    override fun initData() {
        if (connMgr.protocolVer >= ProtocolVer.VER_2000.value) {
            LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
                .observe(this) {
                    if (isInit) isInit = false
                    loadingDialog.close()
                    updateData(it.ctrlTimeList)
                }
        } else {
            LiveEventBus.get("SETTABLE_DATA_CHANGE", DeviceSettableData::class.java)
                .observe(this) {
                    if (isInit) isInit = false
                    loadingDialog.close()
                    updateData(it.ctrlTimeList)
                }
        }
    }

    /**
     * Lists shorter than six entries are dropped whole, and entries after the sixth are ignored.
     * Fields are copied into the existing objects, so the adapter, which holds the same objects,
     * sees the changes.
     */
    private fun updateData(newTimesList: List<DeviceCtrlTime>) {
        if (newTimesList.size < ctrlTimeList.size) return
        ctrlTimeList.forEachIndexed { index, timeItem ->
            val newTimeItem = newTimesList[index]
            if (timeItem.timeLabel != newTimeItem.timeLabel) {
                timeItem.timeLabel = newTimeItem.timeLabel
            }
            // A DISABLE label is shown as STANDBY, so one of the three mode buttons is always
            // selected once device data has arrived.
            if(timeItem.timeLabel == TimeFlag.DISABLE) {
                timeItem.timeLabel = TimeFlag.STANDBY
            }
            if (timeItem.startHour != newTimeItem.startHour) {
                timeItem.startHour = newTimeItem.startHour
            }
            if (timeItem.startMin != newTimeItem.startMin) {
                timeItem.startMin = newTimeItem.startMin
            }
            if (timeItem.endHour != newTimeItem.endHour) {
                timeItem.endHour = newTimeItem.endHour
            }
            if (timeItem.endMin != newTimeItem.endMin) {
                timeItem.endMin = newTimeItem.endMin
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    lateinit var mAdapter: WorkingTimeAdapter
    /**
     * clearTask is passed on to connMgr, where the reset path uses it to drop queued tasks. The
     * loading dialog and countDownTimer are started on the UI thread because the reset path calls
     * this from a coroutine.
     */
    fun addTaskItem(taskItem: BleTaskItem, clearTask: Boolean = false) {
        connMgr.addTaskItem(taskItem,clearTask)
        runOnUiThread {
            loadingDialog.show()
            countDownTimer.start()
        }
    }

    /**
     * toMutableList makes a new list that holds the same DeviceCtrlTime objects, so changes made
     * in place through ctrlTimeList appear after notifyDataSetChanged.
     */
    inner class WorkingTimeAdapter(dataList: List<DeviceCtrlTime>) :
        BaseQuickAdapter<DeviceCtrlTime, BaseViewHolder>(R.layout.device_time_setting_item, dataList.toMutableList()) {

        var onCheckedChangeListener: OnItemRadioGroupCheckedChangeListener? = null

        /**
         * An unset slot shows only its title and drops the mode row and its vertical padding.
         */
        override fun convert(holder: BaseViewHolder, item: DeviceCtrlTime) {
            val binding = DeviceTimeSettingItemBinding.bind(holder.itemView)
            val show =
                !(item.startHour == 0 && item.startMin == 0 && item.endHour == 0 && item.endMin == 0)
            binding.tvTime.run {
                setStartText(holder.itemView.context.getString(R.string.time_period_text, holder.layoutPosition + 1))
                // For example, a slot from 8:05 to 17:30 is shown as 08:05-17:30.
                setEndText(if (show) String.format("%02d:%02d-%02d:%02d", item.startHour,item.startMin,item.endHour,item.endMin) else "")
                showBottomLine(show)
            }
            binding.llType.visibility = if (show) View.VISIBLE else View.GONE
            val horizontalPadding =
                context.resources.getDimensionPixelSize(R.dimen.common_horizontal_padding)
            val verticalPadding =
                context.resources.getDimensionPixelSize(R.dimen.common_vertical_padding)
            binding.root.setPadding(
                horizontalPadding,
                if (show) verticalPadding else 0,
                horizontalPadding,
                if (show) verticalPadding else 0
            )
            // At most one mode button is selected. The DISABLE label that new slots start with
            // selects none until the first update maps it to STANDBY.
            binding.tvCharge.isSelected = item.timeLabel == TimeFlag.CHARGE_TIME
            binding.tvDischarge.isSelected = item.timeLabel == TimeFlag.DISCHARGE_TIME
            binding.tvStandby.isSelected = item.timeLabel == TimeFlag.STANDBY
        }
    }
}
