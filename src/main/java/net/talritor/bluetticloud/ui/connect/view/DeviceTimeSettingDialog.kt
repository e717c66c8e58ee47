/*
 * A bottom popup for editing one time period. It has four hour/minute wheels, and either a
 * charge/discharge choice or a power value, depending on the model reported by ConnectManager. The
 * constructor fills the views from item, keeps a copy of it in newTime and sets up the wheels. The
 * end of prepareItem and the start of nextItem bound the hours and minutes that can be picked. The
 * wheel listeners keep the end after the start as the user scrolls. Confirm checks the input,
 * writes the selection into newTime and passes it to callback; delete calls delete. Both then
 * dismiss.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceTimeSettingDialogBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolVer
import net.talritor.bluetticloud.ui.connect.TimeFlag
import net.talritor.bluetticloud.ui.connect.bean.DeviceCtrlTime
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.edittext.MaxNumberFilter
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.getScreenHeight
import kotlin.math.min

/**
 * item is the period being edited; prepareItem and nextItem are its neighbours, whose end and
 * start bound the wheels and are checked in confirm. params is read only for its "powerMin" and
 * "powerMax" keys.
 */
class DeviceTimeSettingDialog(
    val activity: Activity,
    val item: DeviceCtrlTime,
    val prepareItem: DeviceCtrlTime? = null,
    val nextItem: DeviceCtrlTime? = null,
    val deviceModel: String,
    val params: Map<String, Any?>? = null,
    val delete: () -> Unit,
    val callback: (DeviceCtrlTime) -> Unit,
) :
    PopupWindow(activity), View.OnClickListener {
    private val binding: DeviceTimeSettingDialogBinding =
        DeviceTimeSettingDialogBinding.inflate(LayoutInflater.from(activity))
    /**
     * When true the delete button is hidden. It is decided in init, by a different rule in each
     * mode.
     */
    private var isAdd = true
    /**
     * These four bounds are wheel positions, that is, indexes into the hour and minute lists. They
     * stay -1 until initTimeWheelView sets them from a neighbour, and otherwise they fall back to
     * the full list range.
     */
    private var hourSelectableMin = -1
    private var hourSelectableMax = -1
    private var minuteSelectableMin = -1
    private var minuteSelectableMax = -1
    private val connMgr by lazy {
        ConnectManager.getInstance(activity.application)
    }
    /**
     * Holds item.copy(). confirm fills it from the wheels and other inputs before handing it to
     * callback.
     */
    private lateinit var newTime: DeviceCtrlTime

    init {
        contentView = binding.root
        width = ConstraintLayout.LayoutParams.MATCH_PARENT
        // The popup takes 90% of the screen height and the full width.
        height = (getScreenHeight(activity) * 0.9f).toInt()
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationFromBottom
        // Undoes the 0.6 alpha that show() applies to the activity.
        setOnDismissListener {
            backgroundAlpha(activity, 1.0f)
        }

        binding.title.tvTitle.text = activity.getString(R.string.device_time_period_select_msg)

        binding.groupTimeType.visibility = if(isBalconySolar2()) View.GONE else View.VISIBLE
        binding.groupConsumptionPower.visibility = if(isBalconySolar2()) View.VISIBLE else View.GONE

        if(isBalconySolar2()){
            // If all four fields are 0 the sum is 0, so an item at 00:00–00:00 opens in add mode
            // with an empty power field.
            isAdd = (item.endHour+item.endMin+item.startHour*60+item.startMin)==0
            // Missing keys fall back to 0 and 0xffff. The two bounds limit what the filter accepts
            // and form the hint, for example "100 - 800".
            val powerMin = params?.getOrDefault("powerMin", 0) as Int
            val powerMax = params?.getOrDefault("powerMax", 0xffff) as Int
            binding.edtConsumptionPower.filters = arrayOf<InputFilter>(MaxNumberFilter(powerMin, powerMax, 0))
            binding.edtConsumptionPower.hint = "$powerMin - $powerMax"
            if(!isAdd){
                binding.edtConsumptionPower.setText(item.power.toString())
            }
        }else{
            // Micro inverter models get other texts on the two working-state options.
            val isMicroInv = DeviceConnUtil.getDeviceFunc(deviceModel).deviceCategory == DeviceCategory.MICRO_INV

            binding.kvvCharging.value = activity.getString(if(isMicroInv){
                R.string.device_charging_msg_micro_inv
            }else{
                R.string.device_charging_msg
            })
            binding.kvvDischarging.value = activity.getString(if(isMicroInv){
                R.string.device_discharging_msg_micro_inv
            }else{
                R.string.device_discharging_msg
            })
            binding.tvDefaultMsg.text = getDefaultModeMsg()

            // The two options start selected to mirror the item's label. An item labelled with
            // neither opens in add mode.
            binding.kvvCharging.isSelected = item.timeLabel == TimeFlag.CHARGE_TIME
            binding.kvvDischarging.isSelected = item.timeLabel == TimeFlag.DISCHARGE_TIME
            isAdd = item.timeLabel != TimeFlag.CHARGE_TIME && item.timeLabel != TimeFlag.DISCHARGE_TIME
            binding.kvvCharging.setOnClickListener(this)
            binding.kvvDischarging.setOnClickListener(this)
        }

        binding.btnDelete.visibility = if(isAdd) View.GONE else View.VISIBLE
        binding.title.ivClose.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)

        newTime = item.copy()
        initTimeWheelView()
    }

    /**
     * Each list index holds its own value padded to two digits, so parsing the selected string
     * gives the hour or minute. When nothing is selected the result is 0.
     */
    private fun getStartHourSelected():Int = (binding.wvStartHour.selectedItem as String?)?.toInt() ?: 0
    private fun getStartMinSelected():Int = (binding.wvStartMin.selectedItem as String?)?.toInt() ?: 0
    private fun getEndHourSelected():Int = (binding.wvEndHour.selectedItem as String?)?.toInt() ?: 0
    private fun getEndMinSelected():Int = (binding.wvEndMin.selectedItem as String?)?.toInt() ?: 0

    /**
     * Checks ConnectManager's deviceModel, not the constructor's deviceModel, against two model
     * names. The result picks the shown input group, the isAdd rule and the confirm branch.
     */
    private fun isBalconySolar2(): Boolean = connMgr.deviceModel in arrayOf("D100P", "A80P")

    /**
     * Models not listed in the first two branches get message 4 if their category is micro
     * inverter, and message 1 otherwise.
     */
    private fun getDefaultModeMsg(): String {
        return activity.getString(when (deviceModel) {
            "EP800", "EP900",
            DeviceModel.AC380.realName,
            DeviceModel.AC_HUB.realName,
            DeviceModel.PLP025.realName,
            "AP9",
            DeviceModel.EP6K.realName,
            DeviceModel.EP13K.realName,
            DeviceModel.EP18K.realName,
            "EP2000"-> {
                R.string.device_time_setting_default_msg_3
            }
            "EP600", "EP760",
            DeviceModel.EP5K.realName,
            "EP1500"-> {
                R.string.device_time_setting_default_msg_2
            }
            else -> {
                if(DeviceConnUtil.getDeviceFunc(deviceModel).deviceCategory == DeviceCategory.MICRO_INV){
                    R.string.device_time_setting_default_msg_4
                }else{
                    R.string.device_time_setting_default_msg_1
                }
            }
        })
    }

    private fun initTimeWheelView() {
        binding.wvStartHour.setTypeface(Typeface.DEFAULT, true)
        binding.wvStartMin.setTypeface(Typeface.DEFAULT, true)
        binding.wvEndHour.setTypeface(Typeface.DEFAULT, true)
        binding.wvEndMin.setTypeface(Typeface.DEFAULT, true)

        binding.wvStartHour.setData(getHourList())
        binding.wvStartMin.setData(getMinuteList())
        binding.wvEndHour.setData(getHourList())
        binding.wvEndMin.setData(getMinuteList())
        // Position equals value here because list index i holds value i.
        binding.wvStartHour.setSelectedPosition(item.startHour)
        binding.wvStartMin.setSelectedPosition(item.startMin)
        binding.wvEndHour.setSelectedPosition(item.endHour)
        binding.wvEndMin.setSelectedPosition(item.endMin)

        // A previous period ending at 08:30 gives prepareMins 510, so hourSelectableMin is 8 and
        // minuteSelectableMin is 30.
        prepareItem?.let { p ->
            val prepareMins = p.endHour*60+p.endMin
            hourSelectableMin = getHourList().indexOf(String.format("%02d", prepareMins/60))
            minuteSelectableMin = getMinuteList().indexOf(String.format("%02d", prepareMins%60))
        }

        // A next period starting at 17:45 gives nextMins 1065, so hourSelectableMax is 17 and
        // minuteSelectableMax is 45.
        nextItem?.let { n ->
            val nextMins = n.startHour*60+n.startMin
            hourSelectableMax = getHourList().indexOf(String.format("%02d", nextMins/60))
            minuteSelectableMax = getMinuteList().indexOf(String.format("%02d", nextMins%60))
        }
        // A missing neighbour, or a value not in the lists (an hour of 24 formats as "24" and
        // gives -1), opens the range to 0..23 and 0..59.
        if(hourSelectableMin == -1){
            hourSelectableMin = 0
        }
        if(hourSelectableMax == -1){
            hourSelectableMax = getHourList().size-1
        }
        if(minuteSelectableMin == -1){
            minuteSelectableMin = 0
        }
        if(minuteSelectableMax == -1){
            minuteSelectableMax = getMinuteList().size-1
        }
        // The ranges are set after a 500 ms delay on the UI thread. Start minutes begin at
        // minuteSelectableMin only when the start hour is on the lowest allowed hour. End minutes
        // stop at minuteSelectableMax when item.endHour is at or past the highest one, so with a
        // next period at 17:45 and an end hour of 17 they run from 0 to 45.
        ktxRunOnUiDelay(500){
            binding.wvStartHour.setSelectableRange(hourSelectableMin, hourSelectableMax)
            binding.wvStartMin.setSelectableRange(if(binding.wvStartHour.selectedPosition == hourSelectableMin) minuteSelectableMin else 0, getMinuteList().size-1)

            binding.wvEndHour.setSelectableRange(hourSelectableMin, hourSelectableMax)
            binding.wvEndMin.setSelectableRange(0, when(item.endHour >= hourSelectableMax){
                true -> minuteSelectableMax
                false -> getMinuteList().size-1
            })
        }

        // On the boundary hour the start minute wheel is limited to minuteSelectableMin and jumps
        // there. Any other hour frees it and resets it to 0. The end wheels are then recomputed
        // from the new start.
        binding.wvStartHour.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                binding.wvStartMin.setSelectableRange(when(position == hourSelectableMin){
                    true -> minuteSelectableMin
                    false -> 0
                }, getMinuteList().size-1)
                binding.wvStartMin.setSelectedPosition(when(position == hourSelectableMin){
                    true -> minuteSelectableMin
                    false -> 0
                })
                startTimeSelectedUpdate()
            }
        })

        binding.wvStartMin.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                startTimeSelectedUpdate()
            }
        })

        binding.wvEndHour.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                // An end hour before the start hour is pulled forward by startTimeSelectedUpdate.
                if(position < binding.wvStartHour.selectedPosition){
                    startTimeSelectedUpdate()
                }else if(position == binding.wvStartHour.selectedPosition){
                    // An end minute not after the start minute on the same hour moves to start+1,
                    // capped at 59. For example, 10:20 to 10:05 becomes 10:20 to 10:21.
                    if(binding.wvEndMin.selectedPosition <= binding.wvStartMin.selectedPosition){
                        binding.wvEndMin.setSelectedPosition(min(binding.wvStartMin.selectedPosition+1, getMinuteList().size-1))
                    }
                    // After that move the end minute is above the start, so the lower bound is 0.
                    // It is the start minute only when both are at 59.
                    binding.wvEndMin.setSelectableRange(when(binding.wvEndMin.selectedPosition <= binding.wvStartMin.selectedPosition){
                        true -> binding.wvStartMin.selectedPosition
                        else -> 0
                    }, getMinuteList().size-1)
                }else if(position == hourSelectableMax){
                    // On the hour of the next period the end minutes stop at its start minute.
                    binding.wvEndMin.setSelectableRange(0, minuteSelectableMax)
                }else{
                    // Any other later hour allows every minute and resets the end minute to 0.
                    binding.wvEndMin.setSelectableRange(0, getMinuteList().size-1)
                    binding.wvEndMin.setSelectedPosition(0)
                }
            }
        })

        binding.wvEndMin.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                // Keeps the end minute after the start minute when both wheels show the same hour.
                if(binding.wvEndHour.selectedPosition == binding.wvStartHour.selectedPosition
                    && binding.wvEndMin.selectedPosition <= binding.wvStartMin.selectedPosition){
                    binding.wvEndMin.setSelectedPosition(min(binding.wvStartMin.selectedPosition+1, getMinuteList().size-1))
                }
            }
        })
    }

    /**
     * 开始时间改变 更新结束时间选择范围
     */
    private fun startTimeSelectedUpdate(){
        // Adds one minute to the start time and finds its hour. A start of 09:59 gives 600, so
        // hour 10. The end hour wheel is then limited to 10..hourSelectableMax. An end hour before
        // 10 moves there with minute 00.
        val startHM = getStartHourSelected()*60 + getStartMinSelected()
        val hmPlusOne = startHM+1
        // At 23:59 the sum is 1440, so the hour is 24. "24" is not in the list, so indexOf gives
        // -1 and the end hour range is left unchanged.
        val hourPlusOne = getHourList().indexOf(String.format("%02d", hmPlusOne/60))
        if(hourPlusOne != -1){
            binding.wvEndHour.setSelectableRange(hourPlusOne, hourSelectableMax)
            if(hourPlusOne>binding.wvEndHour.selectedPosition){
                binding.wvEndHour.setSelectedPosition(hourPlusOne)
                binding.wvEndMin.setSelectedPosition(0)
            }
        }

        // Covers a start and end on the same hour after the range update, pushing the end to
        // start+1 minute, capped at 59.
        if(binding.wvEndHour.selectedPosition == binding.wvStartHour.selectedPosition
            && binding.wvEndMin.selectedPosition <= binding.wvStartMin.selectedPosition){
            binding.wvEndMin.setSelectedPosition(min(binding.wvStartMin.selectedPosition+1, getMinuteList().size-1))
        }
    }

    /**
     * The two working-state options exclude each other, but a tap on the selected one clears it,
     * so both can be off.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.title.ivClose.id -> {
                dismiss()
            }
            binding.kvvCharging.id -> {
                v!!.isSelected = !v.isSelected
                binding.kvvDischarging.isSelected = false
            }
            binding.kvvDischarging.id -> {
                v!!.isSelected = !v.isSelected
                binding.kvvCharging.isSelected = false
            }
            binding.btnDelete.id -> {
                delete()
                dismiss()
            }
            binding.btnConfirm.id -> {
                confirm()
            }
            else -> {}
        }
    }

    /**
     * A failed check shows a toast and returns, leaving the popup open and not calling callback.
     * The wheel values are written into newTime before the time checks run.
     */
    private fun confirm() {
        if(isBalconySolar2()){
            val power = binding.edtConsumptionPower.text.toString().toIntOrNull() ?: 0
            // An empty field, or a value below powerMin, is rejected here. The upper bound is kept
            // by the input filter.
            if(binding.edtConsumptionPower.text.isNullOrEmpty() || power < (params?.getOrDefault("powerMin", 0) as Int)){
                XToastUtils.show(activity, activity.getString(R.string.common_input_tips))
                return
            }
            newTime?.power = power
        }else{
            // Requires one of the two working states to be chosen before a label is assigned.
            if(!binding.kvvCharging.isSelected && !binding.kvvDischarging.isSelected){
                XToastUtils.show(activity, activity.getString(R.string.device_working_status_select_msg))
                return
            }
            newTime?.timeLabel = when{
                binding.kvvCharging.isSelected -> TimeFlag.CHARGE_TIME
                binding.kvvDischarging.isSelected -> TimeFlag.DISCHARGE_TIME
                else -> if(connMgr.protocolVer < ProtocolVer.VER_2000.value) TimeFlag.DISABLE else TimeFlag.STANDBY
            }
        }
        newTime?.startHour = getStartHourSelected()
        newTime?.startMin = getStartMinSelected()
        newTime?.endHour = getEndHourSelected()
        newTime?.endMin = getEndMinSelected()
        //开始时间不早于结束时间
        if(getStartHourSelected()*60 + getStartMinSelected() >= getEndHourSelected()*60 + getEndMinSelected()){
            XToastUtils.show(activity, activity.getString(R.string.device_invalid_time_selection))
            return
        }
        //开始时间早于前一项结束时间
        if(prepareItem != null && getStartHourSelected()*60 + getStartMinSelected() < prepareItem.endHour*60 + prepareItem.endMin){
            XToastUtils.show(activity, activity.getString(R.string.device_invalid_time_selection))
            return
        }
        //结束时间晚于后一项开始时间
        if(nextItem != null && getEndHourSelected()*60 + getEndMinSelected() > nextItem.startHour*60 + nextItem.startMin){
            XToastUtils.show(activity, activity.getString(R.string.device_invalid_time_selection))
            return
        }
        // Only reached when every check passes. dismiss then also restores the activity alpha.
        callback(newTime)
        dismiss()
    }

    /**
     * Builds start..end inclusive, padded to two digits. The defaults give the same 00–23 list as
     * getHourList.
     */
    private fun getTimeOptions(start: Int = 0, end: Int = 23): List<String> {
        val list = mutableListOf<String>()
        for (i in start..end) {
            // 使用格式化保证两位数显示
            list.add(String.format("%02d", i))
        }
        return list
    }
    /**
     * Builds a new "00".."23" list on each call. Because index equals value, indexOf on a
     * formatted number gives a wheel position.
     */
    private fun getHourList(): List<String>{
        val list = mutableListOf<String>()
        for (i in 0 until 24) {
            // 使用格式化保证两位数显示
            list.add(String.format("%02d", i))
        }
        return list
    }

    /**
     * Same as the hour list, for "00".."59".
     */
    private fun getMinuteList(): List<String>{
        val list = mutableListOf<String>()
        for (i in 0 until 60) {
            // 使用格式化保证两位数显示
            list.add(String.format("%02d", i))
        }
        return list
    }

    /**
     * Dims the activity to 0.6 and then shows the popup at the bottom of its decor view. The
     * dismiss listener set in init restores full alpha.
     */
    fun show(){
        backgroundAlpha(activity, 0.6f)
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

}
