/*
 * Shows and edits the timer entries of one load, whose settings arrive as the "pornTimer" intent
 * extra. Timer data pushed over LiveEventBus goes through updateView, which filters and sorts it
 * with getValidTimerList before it reaches the adapter; while isEditMode is true, incoming pushes
 * are ignored so they don't wipe the user's selection. Adding or editing an entry opens
 * DeviceTimerTaskSettingsActivity. Deleting rebuilds the whole timer table without the selected
 * rows and sends it as one task. A matching DATA_SET_RESULT event then leaves edit mode.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDelaySwitchActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettings
import net.talritor.bluetticloud.ui.connectv2.bean.AT1TimerSettingsItem
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceCommTimerSettings
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Porn
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

/**
 * @Description:智能负载定时开关
 */
class DeviceTimerTaskSubListActivity : BaseConnActivity(), View.OnClickListener {
    private var isDataInitialized: Boolean = false  // 标记数据是否已经被初始化
    private lateinit var binding: DeviceDelaySwitchActivityBinding
    private var isEditMode = false
    private lateinit var listAdapter: DeviceTimerSwitchAdapter
    private var porn: AT1Porn? = null
    /**
     * Read lazily from the intent, so it is null when the extra is absent; then the title is null,
     * the first updateView in initView is skipped, and deleteItems sends nothing.
     */
    private val pornTimer by lazy {
        intent.getParcelableExtra<AT1TimerSettings?>("pornTimer")
    }
    /**
     * Every slot of this load as last received, empty slots included; it is handed to the settings
     * screen as-is.
     */
    private val allTimerListOfPorn = arrayListOf<AT1TimerSettingsItem>()
    /**
     * Caps both the rows shown and the add button; the delete path pads to a literal 10, which
     * matches this value.
     */
    private var maxNumSet = 10
    private val actLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only shows a toast; the list itself changes only when a new settings event arrives.
            if (it.resultCode == DeviceConstants.CODE_SETUP_SUCCESS) {
                XToastUtils.showSuccess(this, getString(R.string.set_success))
            }
        }

    override fun initView() {
        super.initView()
        binding = DeviceDelaySwitchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(pornTimer?.loadName)
        binding.titleBar.tvRight.visibility = View.GONE
        binding.titleBar.tvRight.setCompoundDrawablesLeft(
            getThemeAttr(this, R.attr.tool_bar_ic_edit).resourceId
        )
        binding.titleBar.leftView.setOnClickListener(this)
        binding.titleBar.rightView.setOnClickListener(this)
        binding.titleBar.tvRight.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnDel.setOnClickListener(this)
        binding.tvCheckAll.setOnClickListener(this)
        listAdapter = DeviceTimerSwitchAdapter().apply {
            setEmptyView(PlaceHolderView(this@DeviceTimerTaskSubListActivity))
            setOnItemClickListener { adapter, _, position ->
                if ((adapter as DeviceTimerSwitchAdapter).isEditMode) {
                    handleItemChecked(position)
                } else {
                    // Outside edit mode, a tap opens the existing entry for editing rather than
                    // selecting it.
                    start2SettingsActivity(adapter.data[position])
                }
            }
            addChildClickViewIds(R.id.iv_check)
            setOnItemChildClickListener { _, view, position ->
                if (view.id == R.id.iv_check) {
                    handleItemChecked(position)
                }
            }
        }
        binding.rvTimeSwitch.adapter = listAdapter
        // Draws whatever the caller passed, before any live data arrives.
        pornTimer?.let { updateView(it) }
    }


    override fun initData() {
        super.initData()
        // Picks the event that carries this load's timers, e.g. an AT1 whose porn is SMART_LOAD_3
        // listens on AT1_SETTINGS_TIMER_SL3_SL4; for other models num 7 or more selects
        // COMM_SETTINGS_TIMER_2, and a null num counts as 0, giving COMM_SETTINGS_TIMER_1.
        if (connMgr.getIotModel() == DeviceModel.AT1.realName) {
            val isSmartLoad3OrSmartLoad4 = listOf(
                AT1Porn.SMART_LOAD_3, AT1Porn.SMART_LOAD_4
            ).contains(pornTimer?.porn)
            observeTimerSettings(if (isSmartLoad3OrSmartLoad4) "AT1_SETTINGS_TIMER_SL3_SL4" else "AT1_SETTINGS_TIMER_SL1_SL2")
        } else {
            observeTimerSettings(if ((pornTimer?.num ?: 0) >= 7) "COMM_SETTINGS_TIMER_2" else "COMM_SETTINGS_TIMER_1")
        }
        LiveEventBus.get(
            "COMM_SETTINGS_TIMER", DeviceCommTimerSettings::class.java
        ).observe(this) {
            // This generic event is used only when the device reports at most two timed loads, and
            // never while the user is selecting rows.
            if (isEditMode || getPornNumOfTimer() > 2) return@observe
            val timerSetting = pornTimer?.let { p -> it.timerList.firstOrNull { t -> t.num == p.num } }
            if (timerSetting != null && !isEditMode) {
                updateView(timerSetting)
            }
        }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this) { settingResult ->
            if (!currActivityIsThis && !listAdapter.data.any { it.isSelected }) return@observe
            // Only results whose addr lies in the half-open range 19305 until 19566 count as this
            // delete finishing; any other write result is ignored.
            val result = settingResult.addr in 19305 until 19566
            if (!result) return@observe
            XToastUtils.showSuccess(this, getString(R.string.delsuccess))
            setEditMode(false)
        }
    }

    private fun observeTimerSettings(event: String) {
        LiveEventBus.get(event, List::class.java).observe(this) { list ->
            val settingsList = list.filterIsInstance<AT1TimerSettings>()
            // AT1 entries are matched on both porn and position; other models match on num alone.
            val timerSetting = settingsList.firstOrNull { t ->
                if (connMgr.getIotModel() == DeviceModel.AT1.realName) {
                    pornTimer?.porn == t.porn && pornTimer?.position == t.position
                } else pornTimer?.num == t.num
            }
            if (timerSetting != null && !isEditMode) {
                updateView(timerSetting)
            }
        }
    }

    private fun setEditMode(value: Boolean) {
        isEditMode = value
        // Leaving edit mode clears every selection and resets the delete label to a count of zero.
        if (!isEditMode) {
            binding.tvCheckAll.isSelected = false
            listAdapter.data.forEach { it.isSelected = false }
            binding.btnDel.text = getString(R.string.del) + "(0)"
        }
        listAdapter.isEditMode = isEditMode
        listAdapter.notifyDataSetChanged()
        // The bottom bar is hidden only outside edit mode with a full list, because then neither
        // add nor delete is available.
        binding.clBtmBtn.visibility = if (!isEditMode && (listAdapter.itemCount >= maxNumSet)) View.GONE else View.VISIBLE
        binding.groupDel.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if (isEditMode) View.GONE else View.VISIBLE
    }

    private fun updateView(timer: AT1TimerSettings) {
        // The loading dialog is closed only on the first update, so later pushes don't close a
        // dialog opened by deleteItems.
        if (!isDataInitialized) {
            loadingDialog.close()
            isDataInitialized = true
        }
        porn = timer.porn
        allTimerListOfPorn.clear()
        allTimerListOfPorn.addAll(timer.timerList)

        // 获取有效列表
        val validTimers = getValidTimerList(timer)

        // 数据有变化时才刷新列表
        if (listAdapter.data != validTimers) {
            listAdapter.setList(validTimers)
        }

        // 更新视图
        binding.titleBar.tvRight.visibility = if (validTimers.isNotEmpty()) View.VISIBLE else View.GONE
        binding.clBtmBtn.visibility = if (validTimers.size < maxNumSet) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if (validTimers.size < maxNumSet) View.VISIBLE else View.GONE
    }

    private fun getPornNumOfTimer(): Int {
        // Uses the IoT function set when it reports timer support, otherwise falls back to the
        // device function set.
        val funcStatus = connMgr.getIotFunc()?.takeIf { it.hasTimerTask } ?: connMgr.getDeviceFunc()
        return funcStatus.pornNumOfTimer
    }


    /**
     * 获取有效的定时列表数据
     */
    private fun getValidTimerList(timer: AT1TimerSettings): List<AT1TimerSettingsItem> {
        // A slot is empty when hour or min is 0xFF or no weekday bit is set. The first 10 valid
        // slots in device order are kept, then sorted by minutes since midnight, e.g. 06:45 (405)
        // comes before 07:30 (450).
        return timer.timerList.filter {
            (it.hour != 0XFF && it.min != 0XFF) &&
                    !it.weekSetBit.all { week -> week == 0 }
        }.take(maxNumSet).sortedBy {
            it.hour * 60 + it.min
        }
    }

    private fun handleItemChecked(selectedPosition: Int) {
        val selectTimer = listAdapter.data[selectedPosition]
        // Toggles the row, then refreshes the check-all state and the delete count, e.g. two
        // selected rows give the delete label plus "(2)".
        selectTimer.isSelected = listAdapter.data[selectedPosition].isSelected.not()
        listAdapter.notifyItemChanged(selectedPosition)
        binding.tvCheckAll.isSelected = listAdapter.data.all { it.isSelected }
        binding.btnDel.text = getString(R.string.del) + "(${listAdapter.data.count { it.isSelected }})"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleBar.leftView.id -> {
                if (isEditMode) setEditMode(false) else finish()
            }

            binding.titleBar.tvRight.id -> {
                // Edit mode, deletion and select-all are all refused when isIntercepted or
                // isAppReadOnly returns true.
                if (isIntercepted() || isAppReadOnly()) return
                setEditMode(!isEditMode)
            }

            binding.titleBar.rightView.id -> {
                DeviceSettingsFuncDescDialog(this, "device_timer_switch").show()
            }

            binding.btnAdd.id -> {
                // Adding stops at maxNumSet visible entries with a toast instead of opening the
                // settings screen.
                if (listAdapter.data.size >= maxNumSet) {
                    XToastUtils.show(
                        this, getString(R.string.device_task_max_count_msg, maxNumSet)
                    )
                    return
                }
                start2SettingsActivity()
            }

            binding.btnDel.id -> {
                if (isIntercepted() || isAppReadOnly()) return
                // The confirmation dialog appears only when at least one row is selected;
                // otherwise the tap does nothing.
                if (listAdapter.data.any { it.isSelected }) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.common_delete_tips),
                        title = getString(R.string.common_reminder),
                        positiveMethod = { deleteItems() }
                    )
                }
            }

            binding.tvCheckAll.id -> {
                if (isIntercepted() || isAppReadOnly()) return
                // Select-all flips its own state and copies it to every row, so a second tap
                // clears them all.
                v.isSelected = !v.isSelected
                listAdapter.data.forEach { it.isSelected = v.isSelected }
                listAdapter.notifyDataSetChanged()
                binding.btnDel.text = getString(R.string.del) + "(${listAdapter.data.count { it.isSelected }})"
            }
        }
    }

    private fun deleteItems() {
        val deleteItem = mutableListOf<AT1TimerSettingsItem>().apply {
            // Keeps copies of the rows not selected, then pads to 10 slots with entries whose hour
            // and min are 255 and whose weekdays are all zero, e.g. 3 kept rows get 7 filler
            // slots. The table is written back whole.
            addAll(listAdapter.data.filter { !it.isSelected }.map { it.copy() })
            val fillSize = (10 - size).coerceAtLeast(0)
            repeat(fillSize) {
                add(AT1TimerSettingsItem(MutableList(7) { 0 }, hour = 255, min = 255))
            }
        }
        loadingDialog.show()
        pornTimer?.let {
            // AT1 tasks address the load by porn and position; other models address it by num.
            val task = if (connMgr.getIotModel() == DeviceModel.AT1.realName) {
                AT1Parser.buildTimerSetTask(deleteItem, it.porn, it.position)
            } else {
                ProtocolParserV2.buildTimerSetTask(deleteItem, it.num)
            }
            addTaskItem(task, true)
        }
    }

    private fun start2SettingsActivity(timer: AT1TimerSettingsItem? = null) {
        // A null timer makes the settings screen create a new entry; the full slot list is passed
        // along with it.
        val intent = Intent(this@DeviceTimerTaskSubListActivity, DeviceTimerTaskSettingsActivity::class.java).apply {
            putExtra("timerItem", timer)
            putExtra("pornTimer", pornTimer)
            putParcelableArrayListExtra("allTimerListOfPorn", allTimerListOfPorn)
        }
        actLauncher.launch(intent)
    }
}
