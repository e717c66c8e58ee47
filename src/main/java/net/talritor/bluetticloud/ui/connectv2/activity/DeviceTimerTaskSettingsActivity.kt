/*
 * Lets the user add, edit or delete one weekly timer entry in a list of timer entries passed in by
 * intent, then sends the whole rebuilt list to the device. initView fills the hour and minute
 * wheels, the on/off switch and the day label, either from the entry being edited or with
 * defaults. The seven-slot weekSelected list is shared by that pre-fill, the day dialog and the
 * save path. Confirm and delete both rebuild a copy of the full list, pad it to ten entries and
 * pass it to addUpdateTask, which queues a protocol-specific task. initData waits on LiveEventBus
 * for the write result and finishes with a success code.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.graphics.Typeface
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zyyoona7.wheel.WheelView
import com.zyyoona7.wheel.adapter.ArrayWheelAdapter
import com.zyyoona7.wheel.listener.OnItemSelectedListener
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.getParcelableArrayListExtraCompat
import net.talritor.bluetticloud.databinding.DeviceTimerTaskSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnectConstants
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettingsItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.connectv2.view.DeviceWeekSelectDialog
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.lib_base.base.ktxRunOnUiDelay
import kotlin.math.max

/**
 * Acts as its own click listener; onClick dispatches on view id for the delete button, the day row
 * and the confirm button.
 */
class DeviceTimerTaskSettingsActivity : BaseConnActivity(false), View.OnClickListener {
    /**
     * Read lazily from the intent; when it is null, addUpdateTask queues no task.
     */
    private val pornTimer: AT1TimerSettings? by lazy {
        intent.getParcelableExtra("pornTimer")
    }
    /**
     * Non-null means edit mode: it shows the delete button, pre-fills the form and skips the count
     * limit on save. It is also matched against allTimerList by hour, min, action and weekSetBit
     * to find the entry to replace or remove.
     */
    private val editItem: AT1TimerSettingsItem? by lazy {
        intent.getParcelableExtra("timerItem")
    }
    /**
     * The save and delete paths copy this list into a new one before removing, sorting or
     * replacing entries.
     */
    private val allTimerList: ArrayList<AT1TimerSettingsItem> by lazy {
        intent.getParcelableArrayListExtraCompat("allTimerListOfPorn", AT1TimerSettingsItem::class.java)
    }

    /**
     * One 0/1 flag per day, in the same index order as R.array.week_array; it always holds seven
     * entries and is copied into the saved entry's weekSetBit.
     */
    private val weekSelected: MutableList<Int> by lazy {
        mutableListOf<Int>().apply {
            for (i in 0..6) {
                this.add(0)
            }
        }

    }

    /**
     * Limit on active entries, checked only when adding a new entry and shown in the limit
     * message.
     */
    private var maxNumSet = 10

    lateinit var binding: DeviceTimerTaskSettingsActivityBinding

    override fun initView() {
        super.initView()
        binding = DeviceTimerTaskSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //----------初始化title------begin----------------------
        binding.titleBar.rightView.visibility = if (editItem != null) View.VISIBLE else View.GONE
        binding.titleBar.rightView.setOnClickListener(this)
        //----------初始化title------end----------------------

        //-------------事件监听-------begin---------------------
        binding.kvvSelectWeek.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        //-------------事件监听-------end---------------------

        binding.wvHour.apply {
            setTypeface(Typeface.DEFAULT, true)
        }
        binding.wvMin.apply {
            setTypeface(Typeface.DEFAULT, true)
        }
        binding.wvHour.data = ConnectConstants.hourFormatList
        binding.wvMin.data = ConnectConstants.minuteFormatList

        binding.wvHour.selectedPosition = 0
        binding.wvMin.selectedPosition = 0

        //设置可选择数
        binding.wvMin.setSelectableRange(0, ConnectConstants.minuteFormatList.size - 1)
        binding.wvHour.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(wheelView: WheelView, adapter: ArrayWheelAdapter<*>, position: Int) {
                //选中小时无需处理
            }
        })
        //关闭 / 开启
        binding.switchView.apply {
            switchStatus = SWITCH_OFF
            onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
                override fun onClick(view: Int) {
                    // Stores the clicked state so the confirm path can read switchStatus and save
                    // action 1 for on, 0 for off.
                    binding.switchView.switchStatus = view
                }
            })
        }

        editItem?.let { editItem ->
            binding.switchView.switchStatus = if (editItem.action == 1) SWITCH_ON else SWITCH_OFF

            val weekArray = resources.getStringArray(R.array.week_array)
            val titleList = mutableListOf<String>()
            for (i in 0..6) {
                // Bit i selects the i-th name in week_array, e.g. bits [0,1,0,1,0,0,0] show names
                // 1 and 3 joined by ", " and set the same two flags.
                if (editItem.weekSetBit[i] == 1) {
                    titleList.add(weekArray[i])
                    weekSelected[i] = 1
                }
            }
            if (titleList.isNotEmpty()) {
                binding.kvvSelectWeek.setValue(titleList.joinToString(separator = ", "))
            } else {
                binding.kvvSelectWeek.setValue(getString(R.string.device_time_select_msg))
            }

            //延迟设置时间
            ktxRunOnUiDelay(500) {
                binding.wvHour.selectedPosition = editItem.hour
                binding.wvMin.selectedPosition = editItem.min
            }
        }
            ?: run {
                // A new entry starts with only day index 1 selected and its name shown.
                weekSelected[1] = 1
                binding.kvvSelectWeek.setValue(resources.getStringArray(R.array.week_array)[1])
            }

    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // Reacts only while this activity is current; any result whose addr lies in
                // 19305..19565 is treated as success, sets the result code and closes the screen.
                if (currActivityIsThis) {
                    if (it.addr in 19305..19565) {
                        setResult(DeviceConstants.CODE_SETUP_SUCCESS)
                        finish()
                    }
                }
            }

    }

    override fun onClick(v: View?) {
        // Clicks do nothing while either check returns true.
        if (isIntercepted()) {
            return
        }
        if (isAppReadOnly()) {
            return
        }
        when (v?.id) {
            binding.titleBar.rightView.id -> {
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.smart_timer_task_delete_msg),
                    title = getString(R.string.common_reminder),
                    positiveMethod = {
                        deleteItem()
                    }
                )

            }

            binding.kvvSelectWeek.id -> {
                showWeekSelectedDialog()
            }

            binding.btnConfirm.id -> {
                //校验数量
                val settedList = mutableListOf<AT1TimerSettingsItem>()
                // Counts active entries: both hour and min not 255, at least one day bit set, and
                // action not 0.
                allTimerList.forEach { timerItem ->
                    //hour小时无操作为255  分钟为255 不处理
                    if (timerItem.hour != 255 && timerItem.min != 255) {
                        //首先判断所有的数据中是否设置有一天或一天以上  如果没设置也不处理
                        var isBitSeted = false
                        for (bitSetItem in timerItem.weekSetBit) {
                            if (bitSetItem != 0) {
                                isBitSeted = true
                                break
                            }
                        }
                        //如果存在设置的值  用其它的值添加到list
                        //action 为0时时设置了时间但是未操作时间  要直接跳过
                        if (isBitSeted) {
                            if (timerItem.action != 0) {
                                settedList.add(timerItem)
                            }
                        }
                    }
                }
                // New entries are refused once ten active ones exist; edits replace an entry and
                // so are never blocked here.
                if (editItem == null && settedList.size >= maxNumSet) {
                    val dialogMsg = getString(R.string.device_task_max_count_msg, maxNumSet)
                    XToastUtils.show(this, dialogMsg)
                    return
                } else if (weekSelected.isEmpty()) {
                    XToastUtils.show(this, getString(R.string.device_time_select_msg))
                    return
                }

                // Saving needs at least one selected day; all seven flags at 0 shows the prompt
                // instead.
                var isBitSeted = false
                for (bitSetItem in weekSelected) {
                    if (bitSetItem != 0) {
                        isBitSeted = true
                        break
                    }
                }
                if (!isBitSeted) {
                    XToastUtils.show(this, getString(R.string.device_time_select_msg))
                    return
                }
                //处理选中时间
                val selectedHour = (binding.wvHour.selectedItem as String?)?.toInt() ?: 0
                val selectedMin = (binding.wvMin.selectedItem as String?)?.toInt() ?: 0


                val editList = mutableListOf<AT1TimerSettingsItem>().also {
                    it.addAll(allTimerList)
                }
                // The entry being edited is removed from the copy so it is not kept twice; with no
                // editItem the index is -1 and nothing is removed.
                val foundListItemIndex =
                    editList.indexOfFirst { listItem ->
                        editItem?.let { editItem ->
                            listItem.hour == editItem.hour
                                    && listItem.min == editItem.min
                                    && listItem.action == editItem.action
                                    && listItem.weekSetBit == editItem.weekSetBit
                        } ?: false
                    }
                if (foundListItemIndex != -1) {
                    editList.removeAt(foundListItemIndex)
                }

                var insertIndex = 0
                // Descending by minutes of day, so slots stored as 255:255 (255*60+255 = 15555)
                // come before real times such as 23:59 (1439) and the slot search below reaches
                // them first.
                editList.sortByDescending {
                    it.hour * 60 + it.min
                }
                //更新或者新增
                val currEditItem: AT1TimerSettingsItem =
                    editItem ?: AT1TimerSettingsItem(weekSelected)
                currEditItem.hour = selectedHour
                currEditItem.min = selectedMin
                currEditItem.action = if (binding.switchView.switchStatus == SWITCH_ON) 1 else 0
                weekSelected.forEachIndexed { i, value ->
                    currEditItem.weekSetBit[i] = value
                }
                // The saved entry goes into the first slot with no day bits set. If every slot has
                // days, it replaces the first entry with action 0, or is appended when there is none.
                insertIndex = -1
                for ((index, item) in editList.withIndex()) {
                    //判断数据的全部格式字典  值是否为空，空为删除数据
                    var isBitSeted = false
                    for (value in item.weekSetBit) {
                        if (value != 0) {
                            isBitSeted = true
                            break
                        }
                    }
                    if (!isBitSeted) {
                        insertIndex = index
                        break
                    }
                }
                if (insertIndex == -1) { //没有找到位置
                    insertIndex = editList.indexOfFirst { it.action == 0 }
                }
                if (insertIndex == -1) {
                    editList.add(currEditItem)
                } else {
                    editList[insertIndex] = currEditItem
                }

                // Ascending by minutes of day, so 08:30 (510) is sent before 23:05 (1385).
                if (editList.size > 1) {
                    editList.sortBy {
                        it.hour * 60 + it.min
                    }
                }
                // Entries with no day bit set are dropped here and padded back at the end of the
                // list.
                val updateList = editList.filter {
                    var isBitSeted = false
                    for (value in it.weekSetBit) {
                        if (value != 0) {
                            isBitSeted = true
                            break
                        }
                    }//只要有一个存在即不删除
                    isBitSeted
                }.toMutableList()
                // Pads with empty entries up to ten; if the list already holds ten or more, the
                // range is empty and nothing is added.
                val nullSize = 10 - updateList.size
                for (i in 0 until nullSize) {
                    val weekSelected = mutableListOf<Int>().apply {
                        for (i in 0..6) {
                            this.add(0)
                        }
                    }
                    updateList.add(AT1TimerSettingsItem(weekSelected))
                }
                addUpdateTask(updateList)
            }

        }
    }

    /**
     * The dialog starts from weekSelected and returns one bean per day, in index order; the label
     * and the flags are both updated from that list.
     */
    private fun showWeekSelectedDialog() {
        DeviceWeekSelectDialog(
            this,
            getString(R.string.device_repeat), weekSelected
        ) {
            // The label lists the shown names of the selected days, or the select-day prompt when
            // none are selected.
            val selectedList = it.filter {
                it.isSelected
            }
            if (selectedList.isNotEmpty()) {//若选中日期 则显示选中的所有日期
                binding.kvvSelectWeek.setValue(selectedList.joinToString(separator = ", ") {
                    it.showName
                })
            } else {
                binding.kvvSelectWeek.setValue(getString(R.string.device_time_select_msg))
            }
            // Writes 1 or 0 per index so the confirm path sees the dialog's final choice.
            it.forEachIndexed { index, selectTextBean ->
                weekSelected.set(index, if (selectTextBean.isSelected) 1 else 0)
            }
        }.show()
    }


    /**
     * 删除编辑项
     */
    private fun deleteItem() {
        // Works on a copy; the same four-field match as the save path finds the entry to drop.
        val editList = mutableListOf<AT1TimerSettingsItem>().also {
            it.addAll(allTimerList)
        }
        val foundListItemIndex =
            editList.indexOfFirst { listItem ->
                editItem?.let { editItem ->
                    listItem.hour == editItem.hour
                            && listItem.min == editItem.min
                            && listItem.action == editItem.action
                            && listItem.weekSetBit == editItem.weekSetBit
                } ?: false
            }
        if (foundListItemIndex != -1) {
            editList.removeAt(foundListItemIndex)
        }
        //不足位数补齐
        val nullSize = max(0, 10 - editList.size)
        for (i in 0 until nullSize) {
            val weekSelected = mutableListOf<Int>().apply {
                for (i in 0..6) {
                    this.add(0)
                }
            }
            // Unlike the save path, padding here marks empty entries with hour and min 255.
            editList.add(AT1TimerSettingsItem(weekSelected, hour = 255, min = 255))
        }
        addUpdateTask(editList)
    }

    /**
     * Shows the loading dialog, then queues one task holding the whole list; the screen closes
     * only when initData sees a matching result.
     */
    private fun addUpdateTask(newList: MutableList<AT1TimerSettingsItem>) {
        loadingDialog.show()
        pornTimer?.let { portTimer ->
            val task = if (connMgr.iotModel == DeviceModel.AT1.realName) {
                AT1Parser.buildTimerSetTask(newList, portTimer.porn, portTimer.position)
            } else {
                ProtocolParserV2.buildTimerSetTask(newList, portTimer.num)
            }
            addTaskItem(task, true)
        }

    }
}
