/*
 * Shows a device's SOC threshold entries as a list, with an edit mode for deleting them and a
 * separate settings screen for adding or editing one. Data arrives over LiveEventBus. Each
 * "COMM_SETTINGS_SOC_THRESHOLD" list passes through dataUpdate. On AT1 models that method checks
 * items against the smart loads taken from "AT1_SETTINGS_PART1". dataUpdate reads smartLoadList as
 * it is when a threshold list arrives, so a later smart-load update does not re-filter rows that
 * are already shown. Deleting rebuilds every register group from allSOCItems and writes it from
 * address 19000. A "DATA_SET_RESULT" in that address range ends edit mode.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceDelaySwitchActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseConfigItem
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceSOCThresholdItem
import net.talritor.bluetticloud.ui.connectv2.tools.AT1Parser
import net.talritor.bluetticloud.ui.connectv2.tools.AT1PornType
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.ui.connectv2.tools.at1NumPairMap
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.tools.DeviceConstants
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.PlaceHolderView
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * AT1 电池阈值（智能负载）设置页
 * 根据iot型号区分SOC阈值数据
 */
class DeviceAT1SOCThresholdActivity: BaseConnActivity(),View.OnClickListener {
    private lateinit var binding: DeviceDelaySwitchActivityBinding
    private val deviceBaseVM: DeviceBaseModel by viewModel()
    /**
     * Read lazily from the launching intent and only passed on to the settings screen.
     */
    private val deviceBean: DeviceBean? by lazy { intent.getParcelableExtra("device_bean") } //父页面传入的设备信息
    private var deviceExtendField: DeviceExtendFieldBean? = null //用户定义的设备名称等
    /**
     * Keeps the full unfiltered list because deleteItems rewrites every register group, including
     * rows that are hidden.
     */
    private val allSOCItems: MutableList<DeviceSOCThresholdItem> = mutableListOf() //所有SOC阈值项数据源(非AT1设备只取前4组)
    private val smartLoadList: MutableList<AT1BaseConfigItem> = mutableListOf() //智能负载状态列表
    private lateinit var listAdapter: DeviceAT1SOCSettingsAdapter //条目适配器
    private var isEditMode = false //是否编辑模式
    private var isDataInitialized = false //数据是否已经初始化

    /**
     * Only CODE_SETUP_SUCCESS shows a toast. New rows appear through the polled bus data, not
     * through this result.
     */
    private val actLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if(it.resultCode == DeviceConstants.CODE_SETUP_SUCCESS){
                XToastUtils.showSuccess(this, getString(R.string.set_success))
            }
        }

    private fun setEditMode(isEdit: Boolean){
        isEditMode = isEdit
        if (!isEdit) {
            binding.tvCheckAll.isSelected = false
            // Leaving edit mode resets the label to a count of 0 and clears check-all, but it does
            // not touch the items' isSelected flags.
            binding.btnDel.text = "${getString(R.string.del)}(0)"
        }
        listAdapter.isEditMode = isEdit
        listAdapter.notifyDataSetChanged()
        //非编辑模式下列表满6组时隐藏底部按钮
        binding.clBtmBtn.visibility = if(isEdit || listAdapter.itemCount<6) View.VISIBLE else View.GONE
        binding.groupDel.visibility = if(isEdit) View.VISIBLE else View.GONE
        binding.btnAdd.visibility = if(isEdit) View.GONE else View.VISIBLE
    }

    override fun initView() {
        super.initView()
        binding = DeviceDelaySwitchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.setTitle(getString(R.string.device_battery_threshold_smart_settings))
        binding.titleBar.tvRight.setCompoundDrawablesLeft(getThemeAttr(this,R.attr.tool_bar_ic_delete).resourceId)
        binding.titleBar.leftView.setOnClickListener(this)
        binding.titleBar.rightView.setOnClickListener(this)
        binding.titleBar.tvRight.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnDel.setOnClickListener(this)
        binding.tvCheckAll.setOnClickListener(this)
        listAdapter = DeviceAT1SOCSettingsAdapter().apply {
            setEmptyView(PlaceHolderView(this@DeviceAT1SOCThresholdActivity))
            // In edit mode, tapping a row toggles it like its check icon does. Otherwise the row
            // opens the settings screen with that item for editing.
            setOnItemClickListener { _, _, position ->
                if(isEditMode){
                    handleItemChecked(position)
                } else {
                    val item = data[position]
                    start2SettingActivity(item)
                }
            }
            addChildClickViewIds(R.id.iv_check)
            setOnItemChildClickListener { _, view, position ->
                when(view.id){
                    R.id.iv_check ->{
                        handleItemChecked(position)
                    }
                }
            }
        }
        binding.rvTimeSwitch.adapter = listAdapter
    }

    override fun initData() {
        super.initData()
        // Only AT1 models track smart loads. Other models skip this filter in dataUpdate.
        if(connMgr.iotModel == DeviceModel.AT1.realName){
            //获取已设置的智能负载信息
            LiveEventBus.get("AT1_SETTINGS_PART1", AT1BaseSettings::class.java).observe(this){
                smartLoadList.clear()
                //智能负载为配置SL1~SL3中类型为普通负载的项
                smartLoadList.addAll(
                    listOf(it.configSL1, it.configSL2, it.configSL3).filter {
                        it.type == AT1PornType.LOAD_NORMAL.value
                    }
                )
                // With no normal smart loads, the rows are cleared and the bottom bar is hidden.
                // On the first load, the loading dialog closes and an explanation dialog follows
                // 500 ms later.
                if(smartLoadList.isEmpty()){
                    if(listAdapter.data.isNotEmpty()){
                        listAdapter.data.clear()
                        listAdapter.notifyDataSetChanged()
                    }
                    binding.clBtmBtn.visibility = View.GONE
                    if(!isDataInitialized){
                        loadingDialog.close()
                        ktxRunOnUiDelay (500){
                            DeviceSettingsFuncDescDialog(this, "at1_settings_no_smart_load").show()
                        }
                    }
                }
            }
        }
        //监听SOC阈值数据
        LiveEventBus.get("COMM_SETTINGS_SOC_THRESHOLD", List::class.java).observe(this){
            // Updates are skipped while editing so the selection flags and row positions stay
            // stable. The first arrival still marks the data as initialized.
            if(!isEditMode){ //非编辑模式刷新适配器，避免编辑中途刷新问题
                dataUpdate(it.filterIsInstance<DeviceSOCThresholdItem>())
            }
            if (!isDataInitialized) {
                loadingDialog.close()
                isDataInitialized = true
            }
        }
        //监听数据设置结果
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java).observe(this){
            // Results are ignored unless this screen is the current one.
            if(!currActivityIsThis) {
                return@observe
            } //当前页面不在前台，不处理结果
            when(it.addr){
                in 19000 until 19000+99 ->{
                    loadingDialog.close()
                    XToastUtils.showSuccess(this, getString(R.string.set_success))
                    setEditMode(false)
                }
            }
        }
        //用户自定义信息
        connMgr.iotSnFull?.let { sn ->
            if(BluettiUtils.isLogin(this)){
                deviceBaseVM.getDeviceExtendField(sn).observe(this){
                    when(it){
                        is ApiResult.Success -> {
                            deviceExtendField = it.data
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        //加定时器
        connMgr.setTimerScene(TimerScene.COMM_SETTINGS_SOC)
        if(!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    /**
     * 列表数据更新
     */
    private fun dataUpdate(list: List<DeviceSOCThresholdItem>){
        allSOCItems.clear()
        allSOCItems.addAll(list)
        // onEach changes the objects themselves, so the adapter rows and allSOCItems share the
        // same instances.
        val newList = if(connMgr.iotModel == DeviceModel.AT1.realName){
                allSOCItems.onEach {
                    // at1NumPairMap gives a (porn, position) pair for each num. When num has no
                    // entry, porn stays null and position defaults to 1.
                    val refe = at1NumPairMap[it.num]
                    it.porn = refe?.first //对应智能负载负载类型
                    it.position = refe?.second ?: 1 //对应智能负载负载位置
                    //根据负载类型和位置获取负载名称
                    if(it.porn != null){
                        it.loadName = AT1Parser.getSmartLoadName(this, it.porn!!, it.position, deviceExtendField?.componentNames)
                    }
                }.filter { thresholdItem ->
                    if (thresholdItem.soc !in 1..100) return@filter false
                    val loadItem = smartLoadList.firstOrNull { it.porn == thresholdItem.porn }
                    // A row needs a normal smart load with the same porn. When that load has
                    // linkageEnable 1, only position 1 shows, so its position 2 row is hidden.
                    return@filter loadItem != null && loadItem.type == AT1PornType.LOAD_NORMAL.value && ( loadItem.linkageEnable != 1 || thresholdItem.position == 1 )
                }
            }else{
                // Non-AT1 models use the first four items. num 1 is named DC, num 2 AC, and the
                // others get a null name.
                val take = allSOCItems.take(4)
                take.onEach {
                    it.loadName = when(it.num){
                        1 -> getString(R.string.DC)
                        2 -> getString(R.string.AC)
                        else -> null
                    }
                }.filter { it.soc in 1..100 }
            }
        listAdapter.setList(newList)
    }

    /**
     * Toggles one row, then sets check-all to whether every row is selected and updates the count
     * on the delete button.
     */
    private fun handleItemChecked(selectedPosition: Int){
        val item = listAdapter.data[selectedPosition]
        item.isSelected = !item.isSelected
        listAdapter.notifyItemChanged(selectedPosition)
        binding.tvCheckAll.isSelected = listAdapter.data.all { it.isSelected }
        binding.btnDel.text = "${getString(R.string.del)}(${listAdapter.data.count { it.isSelected }})"
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when(v.id){
            binding.titleBar.leftView.id ->{
                if(isEditMode){
                    setEditMode(false)
                } else {
                    finish()
                }
            }
            binding.titleBar.tvRight.id ->{
                // Returns early when either of the base class's intercept or read-only checks is
                // true.
                if(isIntercepted() || isAppReadOnly() ){
                    return
                }
                setEditMode(!isEditMode)
            }
            binding.titleBar.rightView.id ->{
                DeviceSettingsFuncDescDialog(this, "at1_battery_threshold").show()
            }
            //添加
            binding.btnAdd.id -> start2SettingActivity()
            //删除
            binding.btnDel.id ->{
                if(isIntercepted() || isAppReadOnly() ){
                    return
                }
                val title = getString(R.string.common_reminder)
                val tips = getString(R.string.common_delete_tips)
                // deleteItems runs only when the dialog is confirmed.
                ShowDialogUtils.showCommonDialog(this, message = tips, title = title){
                    deleteItems()
                }
            }
            binding.tvCheckAll.id ->{
                if(isIntercepted() || isAppReadOnly() ){
                    return
                }
                // Check-all flips its own state and copies it to every row.
                v.isSelected = !v.isSelected
                listAdapter.data.forEach { item ->  item.isSelected = v.isSelected }
                listAdapter.notifyDataSetChanged()
                binding.btnDel.text = "${getString(R.string.del)}(${listAdapter.data.count { it.isSelected }})"
            }
        }
    }

    /**
     * 删除操作立即保存：逻辑删除，将soc/valid 对应位置改为255/1
     */
    private fun deleteItems(){
        //跟随列表过滤出数据源中选中项
        val deleteList = listAdapter.data.filter { it.isSelected }
        // With nothing selected, no write is sent.
        if(deleteList.isEmpty()) return
        //修改副本，不改动数据源
        val cloneItems = allSOCItems.map { it.copy() }
        cloneItems.forEach { item ->
            deleteList.forEach { delItem ->
                if(item.num == delItem.num && item.action == delItem.action){
                    // 255 lies outside 1..100, so dataUpdate stops showing the entry once the
                    // device reports it back.
                    item.soc = 0xFF
                    item.valid = 1
                }
            }
        }
        //修改的数据根据每组寄存器地址排序
        val newSOCData = cloneItems.sortedBy { it.regAddr }
        //按负载+位置分组
        val socGroup = newSOCData.groupBy { it.porn to it.position  }
        val regValueList = mutableListOf<Int>()
        for (group in socGroup.values) {
            //任一分组缺少上下限项时放弃删除
            val downItem = group.firstOrNull { it.action == 2 } ?: return
            val upItem = group.firstOrNull { it.action == 1 } ?: return
            val socEntry = ProtocolParserV2.buildSOCThresholdRegValue(downItem, upItem)
            regValueList.add(socEntry)
        }

        // Each value becomes four hex digits, so 0x1A becomes "001a". Three groups give 12
        // characters, which is written as 3 registers.
        val newCmdHex = regValueList.joinToString("") { it.toString(16).padStart(4, '0') }
        Log.e("TAG", "delete task cmd hex: $newCmdHex")

        if(newCmdHex.length % 4 == 0 ){
            // The register count is the hex length divided by 4. The loading dialog is closed by
            // the DATA_SET_RESULT observer.
            addTaskItem(ProtocolParse.getMutiRegSetTask(19000, newCmdHex, newCmdHex.length/4, 0), true)
        }
    }

    /**
     * 跳转设置、编辑页面
     */
    private fun start2SettingActivity(editInfo: DeviceSOCThresholdItem? = null){
        // With no argument the extra "item" is null, and the settings screen opens for adding a
        // new entry.
        actLauncher.launch(Intent(this, DeviceAT1SOCThresholdSettingsActivity::class.java).apply {
            putExtra("item", editInfo)
            putExtra("device_bean", deviceBean)
        })
    }
}
