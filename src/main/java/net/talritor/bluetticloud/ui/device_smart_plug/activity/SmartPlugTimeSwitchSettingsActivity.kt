/*
 * Adds, edits or deletes one timed on/off entry in a smart plug's six-slot schedule. initView
 * fills the hour and minute wheels from a passed timer (edit mode) or from the current time (add
 * mode). initData loads the active timers from the home screen's settings and replaces them
 * whenever new settings are posted on the bus. Confirm and delete both rebuild a padded six-slot
 * list, and addUpdateTask writes it to the device over BLE as a Modbus multi-register frame at
 * 14712 plus a two-bit-per-slot status mask at 14704. A DATA_SET_RESULT for 14704 closes the
 * loading dialog and finishes the screen.
 */
package net.talritor.bluetticloud.ui.device_smart_plug.activity

import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSmartPlugTimerSwitchSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectConstants
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.view.DeviceWeekSelectDialog
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugSettingsBean
import net.talritor.bluetticloud.ui.device_smart_plug.bean.SmartPlugTimerItem
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_ble.utils.CRC16
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getThemeAttr
import java.util.Calendar

class SmartPlugTimeSwitchSettingsActivity : BaseConnActivity(false), View.OnClickListener {

    private lateinit var binding: DeviceSmartPlugTimerSwitchSettingsActivityBinding
    private var timerItem: SmartPlugTimerItem? = null
    private var smartPlugSettings = SmartPlugSettingsBean()
    private val timerList = mutableListOf<SmartPlugTimerItem>()
    /**
     * Seven day flags, 1 = selected, indexed like R.array.week_array; new timers are built from
     * this list and the duplicate check compares against it.
     */
    private val weekSelected by lazy { MutableList(7) { 0 } }

    override fun initView() {
        super.initView()
        binding = DeviceSmartPlugTimerSwitchSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.wvHour.setTypeface(Typeface.DEFAULT, true)
        binding.wvMin.setTypeface(Typeface.DEFAULT, true)
        binding.wvHour.setData(ConnectConstants.hourFormatList)
        binding.wvMin.setData(ConnectConstants.minuteFormatList)
        // A non-null timerItem puts the screen in edit mode: edit title, delete icon, and values
        // taken from the item.
        timerItem = intent.getParcelableExtra("timerItem")
        timerItem?.let { timerItem ->
            binding.titleBar.setTitle(getString(R.string.common_edit))
            binding.titleBar.setRightIcon(getThemeAttr(this, R.attr.tool_bar_ic_delete).resourceId)
            // action 1 means the plug switches on at this time; any other value shows the switch
            // off.
            binding.switchView.switchStatus = if (timerItem.action == 1) SWITCH_ON else SWITCH_OFF
            binding.wvHour.setSelectedPosition(timerItem.hour)
            binding.wvMin.setSelectedPosition(timerItem.min)
            val weekList = mutableListOf<String>()
            for (i in 0 until 7) {
                if (timerItem.week[i] == 1) {
                    val showName = resources.getStringArray(R.array.week_array)[i]
                    weekList.add(showName)
                }
            }
            binding.kvvSelectWeek.setValue(if (weekList.isNotEmpty()) weekList.joinToString(", ") else getString(R.string.device_time_select_msg))
        } ?: run {
            binding.titleBar.setTitle(getString(R.string.device_add_text))
            binding.switchView.switchStatus = SWITCH_ON
            binding.wvHour.setSelectedPosition(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))
            binding.wvMin.setSelectedPosition(Calendar.getInstance().get(Calendar.MINUTE))
        }

        binding.titleBar.rightView.setOnClickListener(this)
        binding.kvvSelectWeek.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // Only the first six slots are read, and slots whose status is 0 count as empty and are
        // dropped.
        SmartPlugHomeActivity.smartPlugSettings.get()?.apply {
            this.timerList?.let { it ->
                this@SmartPlugTimeSwitchSettingsActivity.timerList.addAll(
                    it.subList(0, 6).filter {
                        it.status != 0
                    }
                )
            }
        }
        // Each posted settings bean replaces timerList, so the duplicate check and rebuilt list
        // use the latest device state.
        LiveEventBus.get("SMART_PLUG_SETTINGS", SmartPlugSettingsBean::class.java).observe(this) {
            smartPlugSettings = it
            timerList.clear()
            timerList.addAll(
                it.timerList.subList(0, 6).filter {
                    it.status != 0
                }
            )
        }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this) {
            if (it.addr == 14704) {
                ktxRunOnUiDelay(500) {
                    loadingDialog.close()
                    finish()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleBar.rightView.id -> {
                ShowDialogUtils.showCommonDialog(
                    this,
                    getString(R.string.smart_timer_task_delete_msg),
                    title = getString(R.string.common_reminder)
                ) {
                    deleteItem()
                }
            }

            binding.kvvSelectWeek.id -> {
                showWeekSelectedDialog()
            }

            binding.btnConfirm.id -> {
                // Wheel items are strings; with no selection the value falls back to 0.
                val h = (binding.wvHour.selectedItem as String?)?.toInt() ?: 0
                val m = (binding.wvMin.selectedItem as String?)?.toInt() ?: 0
                val datList = mutableListOf<SmartPlugTimerItem>()
                datList.addAll(timerList)
                // Drops the entry being edited, matched by hour and minute, so it cannot clash
                // with itself; in add mode timerItem is null, so nothing matches.
                datList.removeAll { it.hour == timerItem?.hour && it.min == timerItem?.min }
                for (dat in datList) {
                    if (dat.hour == h && dat.min == m) {
                        // An entry counts as a duplicate only when both its time and all seven day
                        // flags equal the new ones.
                        if (dat.week.zip(weekSelected).all { it.first == it.second }) {
                            // 当前设定时间，和已有时间重复了
                            ShowDialogUtils.showCommonDialog(
                                this,
                                title = getString(R.string.smart_timer_task_repeat_msg),
                                showNegativeButton = false
                            ) {

                            }
                            return
                        }
                    }
                }
                // Edit mode changes the passed item in place; add mode builds a new item around
                // weekSelected.
                val timer = timerItem ?: SmartPlugTimerItem(weekSelected)
                timer.hour = h
                timer.min = m
                timer.action = if (binding.switchView.switchStatus == SWITCH_ON) 1 else 0
                timer.status = 1
                datList.add(timer)
                // Orders slots by minutes since midnight, e.g. 07:30 gives 450 and sorts before
                // 08:05 at 485.
                datList.sortBy {
                    it.hour * 60 + it.min
                }
                // Pads to six with blank timers; e.g. four active timers plus the new one give
                // five, so one blank is added. With six or more nothing is added.
                val remainingSize = 6 - datList.size
                for (i in 0 until remainingSize) {
                    datList.add(SmartPlugTimerItem(MutableList(7) { 0 }))
                }
                addUpdateTask(datList)
            }
        }
    }

    private fun showWeekSelectedDialog() {
        DeviceWeekSelectDialog(
            this,
            getString(R.string.device_repeat),
            timerItem?.week ?: weekSelected
        ) {
            // The label shows the names of the selected days, joined by commas.
            binding.kvvSelectWeek.setValue(it.filter { it.isSelected }.joinToString(", ") { it.showName })
            // Copies the choice into weekSelected and, in edit mode, into timerItem.week when that
            // is a MutableList.
            it.forEachIndexed { index, deviceWeekBean ->
                weekSelected[index] = if (deviceWeekBean.isSelected) 1 else 0
                (timerItem?.week as? MutableList<Int>)?.set(index, if (deviceWeekBean.isSelected) 1 else 0)
            }
        }.show()
    }


    private fun deleteItem() {
        val datList = mutableListOf<SmartPlugTimerItem>()
        datList.addAll(timerList)
        // Deletion keeps every other active timer and pads the freed slots with blanks.
        datList.removeAll { it.hour == timerItem?.hour && it.min == timerItem?.min }
        val remainingSize = 6 - datList.size
        for (i in 0 until remainingSize) {
            datList.add(SmartPlugTimerItem(MutableList(7) { 0 }))
        }
        addUpdateTask(datList, true)
    }


    private fun addUpdateTask(timerList: List<SmartPlugTimerItem>, isDelete: Boolean = false) {
        loadingDialog.show()
        lifecycleScope.launch {
            if (isDelete) {
                // two bits per timer status, the first timer in the lowest bits
                val binary = timerList.map {
                    it.status.toString(2).padStart(2, '0')
                }.reversed().joinToString("").padStart(16, '0')
                // Statuses [1,1,0,0,0,0] map to "01","01","00"…; reversed and joined they give
                // "000000000101", padded to 16 bits that is 5. On delete this mask is written
                // before the timer data.
                addTaskItem(connMgr.getSetTask(14704, Integer.parseInt(binary, 2)).also { it.replyTask = true }, showLoading = false)
            }
            // Leaves a 250 ms gap between consecutive writes.
            delay(250)
            // Modbus write frame: slave address, function 0x10, start register, register count, byte count
            val sb = StringBuilder()
            // 14712 is 0x3978; each timer takes two registers (four bytes), so six timers give
            // register count 000C and byte count 18.
            sb.append(String.format("%02X", connMgr.modbusSlaveAddr))
                .append("10").append(String.format("%04X", 14712))
                .append(String.format("%04X", timerList.size * 2))
                .append(String.format("%02X", timerList.size * 4))

            timerList.forEach {
                // Seven day flags plus the action give eight bits; reversing puts week[0] in bit 0
                // and the action in bit 7. E.g. week [1,1,0,0,0,0,0] with action 0 gives
                // "00000011" = 3, written as 0003.
                val binary = (it.week.take(7) + it.action).joinToString("").reversed().toString().toInt(2)
                sb.append(String.format("%04X", binary))
                // Hour and minute take one byte each, e.g. 07:30 becomes 071E.
                sb.append(String.format("%02X%02X", it.hour, it.min))
            }
            val result = sb.toString()
            // The Modbus CRC16 of the hex frame is appended before the task is queued.
            val bleTaskItem = BleTaskItem(
                14712,
                result + CRC16.CRC16_Modbus(result), timerList.size * 4,
                modbusSlaveAddr = connMgr.modbusSlaveAddr
            )
            // A reply is awaited for the timer data only when saving.
            bleTaskItem.replyTask = !isDelete
            addTaskItem(
                bleTaskItem, showLoading = false
            )
            // The delete path stops here because its status mask was already sent before the data.
            if (isDelete) {
                cancel()
                return@launch
            }
            delay(250)
            // When saving, the status mask is sent after the timer data; the new slot carries
            // status 1, so it is set in the mask.
            val binary = timerList.map {
                it.status.toString(2).padStart(2, '0')
            }.reversed().joinToString("").padStart(16, '0')
            addTaskItem(connMgr.getSetTask(14704, Integer.parseInt(binary, 2)), showLoading = false)
            // Ends the coroutine once all tasks are queued.
            cancel()
        }
    }
}
