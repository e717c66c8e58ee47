/*
 * Shows the delay-switch entries a connected device reports, lets the user open one for editing or
 * add a new one, and in edit mode lets them select entries and delete them. Data comes in over
 * LiveEventBus channels. The AT1 settings channel fills at1BaseSettings and hasNormalLoad. The
 * delay channel refills allDelayList and, outside edit mode, filters and labels the entries before
 * updateView hands them to the adapter. onResume sets the connection timer scene and starts the
 * timer, and deletion writes a full copy of allDelayList with the chosen entries zeroed, after
 * which the write-result observer leaves edit mode.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDelaySwitchActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDelayItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.connectv2.tools.PanelParser
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeviceDelaySwitchActivity : BaseConnActivity(), View.OnClickListener {

    /**
     * Read lazily from the launch intent; null when the extra is absent, and passed on unchanged
     * to the settings screen.
     */
    private val deviceBean by lazy { intent.getParcelableExtra<DeviceBean>("device_bean") }

    private lateinit var binding: DeviceDelaySwitchActivityBinding

    /**
     * Decides whether an item tap toggles a selection or opens the entry, and while true it keeps
     * the delay observer from replacing the shown list under the user's selections.
     */
    private var isEditMode = false

    private var isDataInitialized = false

    /**
     * Null until the first AT1 settings event, so it both marks that first event (the
     * no-smart-load dialog shows only then) and gives the port configs that delay entries are
     * matched against by porn.
     */
    private var at1BaseSettings: AT1BaseSettings? = null

    /**
     * Keeps every entry from the last delay event, unfiltered, because deletion and the settings
     * screen need the whole table and not only the rows shown.
     */
    private val allDelayList = mutableListOf<DeviceDelayItem>()

    private lateinit var switchAdapter: DeviceAT1DelaySwitchAdapter

    private var hasNormalLoad = false

    /**
     * Filled from the server only when logged in; until then it is null and the name lookups
     * receive null.
     */
    private var componentNames: Map<String, String>? = null

    private val deviceBaseVM: DeviceBaseModel by viewModel()



    /**
     * The edit icon starts hidden and only becomes visible once updateView has at least one entry
     * to show.
     */
    override fun initView() {
        super.initView()
        binding = DeviceDelaySwitchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.setTitle(getString(R.string.device_delay_switch))

        binding.titleBar.tvRight.setCompoundDrawablesLeft( getThemeAttr(this, R.attr.tool_bar_ic_edit).resourceId)
        binding.titleBar.tvRight.visibility = View.GONE

        binding.titleBar.leftView.setOnClickListener(this)
        binding.titleBar.rightView.setOnClickListener(this)
        binding.titleBar.tvRight.setOnClickListener(this)

        binding.btnAdd.setOnClickListener(this)
        binding.btnDel.setOnClickListener(this)
        binding.tvCheckAll.setOnClickListener(this)

        switchAdapter = DeviceAT1DelaySwitchAdapter().apply {
            setEmptyView(PlaceHolderView(this@DeviceDelaySwitchActivity))

            // In edit mode a tap toggles the row's selection; otherwise it opens the settings
            // screen with that entry to edit.
            setOnItemClickListener { _, _, position ->
                if (isEditMode) {
                    handleItemChecked(position)
                } else {
                    start2AddActivity(data[position])
                }
            }
            // The child click listener fires only for registered ids, so this registration is what
            // makes the checkbox itself toggle selection.
            addChildClickViewIds(R.id.iv_check)
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    R.id.iv_check -> handleItemChecked(position)
                }
            }
        }
        binding.rvTimeSwitch.adapter = switchAdapter
    }

    override fun initData() {
        super.initData()

        // Only AT1 subscribes to its settings; for any other model at1BaseSettings stays null.
        if (connMgr.iotModel == DeviceModel.AT1.realName) {
            LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java)
                .observe(this) {
                    // True when at least one of the three configs has the LOAD_NORMAL type.
                    hasNormalLoad = it.configSL1.type == AT1PornType.LOAD_NORMAL.value
                            || it.configSL2.type == AT1PornType.LOAD_NORMAL.value
                            || it.configSL3.type == AT1PornType.LOAD_NORMAL.value

                    // With no such port there is nothing to list, so the bottom buttons hide, the
                    // loading dialog closes and the polling timer is cancelled.
                    if (!hasNormalLoad) {
                        binding.clBtmBtn.visibility = View.GONE
                        loadingDialog.close()
                        connMgr.cancelTimer()
                    }

                    // 没有智能负载
                    if (at1BaseSettings == null && !hasNormalLoad) {
                        // Because of the null check, the dialog appears only for the first
                        // settings event, 500 ms later.
                        ktxRunOnUiDelay(500) {
                            DeviceSettingsFuncDescDialog(this, "at1_settings_no_smart_load").show()
                        }
                    }

                    // Assigned after the checks above so that their null test still tells whether
                    // this is the first event.
                    at1BaseSettings = it
                }
        }


        // The list arrives untyped, so filterIsInstance keeps only DeviceDelayItem elements.
        LiveEventBus.get("COMM_SETTINGS_DELAY", List::class.java)
            .observe(this, Observer { list ->

                val delayList = list.filterIsInstance<DeviceDelayItem>()
                // Refreshed even in edit mode, so a delete always writes the latest table while
                // the shown rows stay frozen.
                allDelayList.clear()
                allDelayList.addAll(delayList)

                if (!isEditMode) {
                    loadingDialog.close()
                    if (connMgr.iotModel == DeviceModel.AT1.realName) {
                        // Before any settings event all three are null, no entry finds a matching
                        // config and the shown list is empty.
                        val dataList = listOf(
                            at1BaseSettings?.configSL1,
                            at1BaseSettings?.configSL2,
                            at1BaseSettings?.configSL3
                        )

                        // Entries with a null porn keep whatever loadName they already had.
                        delayList.forEach {
                            it.porn?.let { porn ->
                                it.loadName = AT1Parser.getSmartLoadName(
                                    this, porn, it.position,
                                    componentNames
                                )
                            }
                        }

                        val commonLoadDelayList = mutableListOf<DeviceDelayItem>()
                        delayList.forEach {
                            val data = dataList.firstOrNull { data -> data?.porn == it.porn }
                            if (data?.type == AT1PornType.LOAD_NORMAL.value) {
                                // Example: for a LOAD_NORMAL port with linkageEnable 1 only the
                                // entry at position 1 is kept; with linkageEnable 0 all its
                                // positions are kept; entries of ports of any other type are
                                // dropped.
                                if (data.linkageEnable != 1 || it.position == 1) {
                                    commonLoadDelayList.add(it)
                                }
                            }
                        }

                        updateView(commonLoadDelayList)
                    } else if (connMgr.deviceModel == DeviceModel.EPANEL.realName) {

                        delayList.forEach {
                            it.loadName =
                                PanelParser.getLoadNamesByNum(it.num, componentNames)
                        }

                        updateView(delayList)
                    } else {
                        updateView(delayList)
                    }
                }
            })

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) { result ->
                if (!currActivityIsThis) return@observe
                if (isEditMode) {
                    // Only writes to addresses 19100 through 19199 count here; the upper bound is
                    // excluded by the ..< range.
                    if (result.addr in 19100..<19200) {
                        XToastUtils
                            .showSuccess(this, getString(R.string.delsuccess))

                        setEditMode(false)
                    }
                }
            }



        // Uses the full IoT serial when an iotModel is set, otherwise the device serial.
        val iotSn = connMgr.iotModel?.let { connMgr.iotSnFull } ?: connMgr.deviceSnFull
        if (BluettiUtils.isLogin(this)) {
            // The names arrive asynchronously; if they land after a delay event, they show on the
            // next one, since updateView compares loadName.
            deviceBaseVM.getDeviceExtendField(iotSn).observe(this) {
                if (it is ApiResult.Success) {
                    componentNames = it.data?.componentNames
                }
            }
        }
    }


    private fun updateView(delayList: List<DeviceDelayItem>) {
        // Keeps entries whose time is not 0:00 and where neither hour nor min is 255, then orders
        // them by minutes of the day, e.g. 1:30 gives 90 and sorts before 2:05 at 125.
        val refreshList = delayList.filter {
            (it.hour > 0 || it.min > 0) && (it.hour != 255 && it.min != 255)
        }.sortedBy {
            it.hour * 60 + it.min
        }

        // Skips the refresh when the new list matches the shown one pair by pair on porn, hour,
        // min, action and load name, so the periodic data doesn't rebuild the list each time. Two empty lists
        // also return here.
        if (switchAdapter.data.size == refreshList.size) {
            val zip = switchAdapter.data.zip(refreshList)
            if (zip.isEmpty() || zip.all {
                    it.first.porn == it.second.porn
                            && it.first.hour == it.second.hour
                            && it.first.min == it.second.min
                            && it.first.action == it.second.action
                            && it.first.loadName == it.second.loadName
                }) return
        }
        switchAdapter.setList(refreshList)
        switchAdapter.notifyDataSetChanged()

        // The edit button shows only while there are rows to select.
        binding.titleBar.tvRight.visibility = if (refreshList.isNotEmpty()) View.VISIBLE else View.GONE
    }


    override fun onResume() {
        super.onResume()

        // Set on every resume, so returning from the settings screen polls this scene again; the
        // timer starts only if it isn't already running.
        connMgr.setTimerScene(TimerScene.COMM_SETTINGS_DELAY)
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    private fun handleItemChecked(position: Int) {
        // Flips the flag on the adapter's own row object. Check-all is marked only when every row
        // is selected, and the delete label shows the count, e.g. two of three selected gives
        // "(2)" with check-all off.
        switchAdapter.data[position].isSelected =
            !switchAdapter.data[position].isSelected
        switchAdapter.notifyItemChanged(position)
        binding.tvCheckAll.isSelected =
            switchAdapter.data.all { it.isSelected }
        binding.btnDel.text = getString(R.string.del) +
                "(${switchAdapter.data.count { it.isSelected }})"
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleBar.leftView.id -> {
                // Back first leaves edit mode, and only closes the screen when not editing.
                if (isEditMode) {
                    setEditMode(false)
                } else {
                    finish()
                }
            }

            binding.titleBar.tvRight.id -> {

                // In read-only mode edit, add, delete and check-all all do nothing.
                if (isAppReadOnly()) {
                    return
                }
                setEditMode(!isEditMode)
            }

            binding.titleBar.rightView.id -> {
                DeviceSettingsFuncDescDialog(this@DeviceDelaySwitchActivity, "device_delay_switch").show()
            }

            binding.btnAdd.id -> {

                if (isAppReadOnly()) {
                    return
                }
                start2AddActivity()
            }

            binding.btnDel.id -> {

                if (isAppReadOnly()) {
                    return
                }
                // The confirmation appears only when at least one row is selected, and deletion
                // runs from its confirm callback.
                if (switchAdapter.data.any { it.isSelected }) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        message = getString(R.string.common_delete_tips),
                        title = getString(R.string.common_reminder)
                    ) {
                        deleteItem()
                    }
                }
            }

            binding.tvCheckAll.id -> {

                if (isAppReadOnly()) {
                    return
                }
                // The view's toggled state is copied to every row, so check-all selects or clears
                // all of them.
                v.isSelected = !v.isSelected
                switchAdapter.data.forEach {
                    it.isSelected = v.isSelected
                }
                switchAdapter.notifyDataSetChanged()
                binding.btnDel.text = getString(R.string.del) +
                        "(${switchAdapter.data.count { it.isSelected }})"
            }
        }
    }


    private fun deleteItem() {
        // Works on copies, so zeroing changes neither allDelayList nor the adapter rows; the whole
        // table is sent, with unselected entries unchanged.
        val dupDelayList = allDelayList.map { it.copy() }.toList()
        dupDelayList.forEach { item ->
            switchAdapter.data.filter { it.isSelected }.forEach {
                // AT1 entries match by porn and position; for other models only EPANEL matches, by
                // num.
                val isMatch = if (connMgr.iotModel == DeviceModel.AT1.realName) {
                    item.porn == it.porn && item.position == it.position
                } else {
                    connMgr.deviceModel == DeviceModel.EPANEL.realName && item.num == it.num
                }
                if (isMatch) {
                    // A zeroed entry has time 0:00, which updateView filters out, so the row
                    // disappears once the device reports the new table.
                    item.hour = 0
                    item.min = 0
                    item.action = 0
                    item.linkageEnable = 0
                }
            }
        }

        // When the builder returns null, nothing is queued.
        val packet = ProtocolParserV2.buildDelaysTask(dupDelayList)
        packet?.let {
            addTaskItem(it, true)
        }
    }


    /**
     * A null item means adding a new entry. The component names are copied into a HashMap, empty
     * when none are loaded, because the intent extra needs a serializable map.
     */
    private fun start2AddActivity(item: DeviceDelayItem? = null) {
        actLauncher.launch(
            Intent(this, DeviceDelaySwitchSettingsActivity::class.java)
                .putExtra("delayItem", item)
                .putParcelableArrayListExtra("allDelayList", allDelayList as ArrayList<out Parcelable>)
                .putExtra("componentNames", HashMap(componentNames ?: mapOf()))
                .putExtra("device_bean",deviceBean)
        )
    }


    /**
     * Registered in a property initializer, so registration happens during construction, before
     * the activity starts. Only CODE_SETUP_SUCCESS shows a toast; the list itself refreshes from
     * polling.
     */
    private val actLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == DeviceConstants.CODE_SETUP_SUCCESS) {
            XToastUtils.showSuccess(this, getString(R.string.set_success))
        }
    }

    private fun setEditMode(isEdit: Boolean) {
        isEditMode = isEdit

        // Leaving edit mode resets check-all and the delete count, and clears the item isSelected
        // flags.
        if (!isEditMode) {
            switchAdapter.data.forEach { it.isSelected = false }
            binding.tvCheckAll.isSelected = false
            binding.btnDel.text = getString(R.string.del) + "(0)"
        }
        // The adapter's flag is set before the notify so every row redraws in the new mode.
        switchAdapter.isEditMode = isEdit
        switchAdapter.notifyDataSetChanged()

        // The delete group and the add button swap, so only one of them is visible at a time.
        binding.groupDel.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if (isEdit) View.GONE else View.VISIBLE
    }
}
