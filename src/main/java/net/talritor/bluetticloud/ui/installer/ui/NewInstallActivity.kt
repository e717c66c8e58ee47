/*
 * Runs a five-step installer wizard: customer record (0), Bluetooth connection (1), device
 * settings (2), firmware detection (3) and install guide (4). Every child screen is opened through
 * the single launcher startAdd. Its result is routed by extras: "customerInfo", then
 * "bleDeviceSn", then "action". Each finished step or sub-step is written back with
 * updateSetResult, whose success re-fetches the record. The detail observer then rebuilds
 * stepStates, the header icons and both sub-step lists from the server's activeStep and steps.
 * Sub-step rows need a live Bluetooth link to the device whose name equals deviceSn; otherwise a
 * scan runs, and the jump happens later from the home-data event.
 */
package net.talritor.bluetticloud.ui.installer.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.getParcelableExtraCompat
import net.talritor.bluetticloud.databinding.ActivityNewInstallBinding
import net.talritor.bluetticloud.ui.connect.DeviceConnScene
import net.talritor.bluetticloud.ui.connect.DeviceSetSteps
import net.talritor.bluetticloud.ui.connect.FirmwareDetection
import net.talritor.bluetticloud.ui.connect.InstallerSteps
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseBluetoothScanConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceConnectionActivityN
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceCertSettingsActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceConnHomeActivityV2
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSettingsExpertModeActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeActivityV2
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeBatchActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceUpgradeBatchParallelActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.connectv2.tools.ConnConstantsV2
import net.talritor.bluetticloud.ui.device.activity.DeviceBluetoothScanActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceModelSimple
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.installer.adapter.DeviceSetAdapter
import net.talritor.bluetticloud.ui.installer.bean.DeviceSetStepsBean
import net.talritor.bluetticloud.ui.installer.bean.InstallmentDetail
import net.talritor.bluetticloud.ui.installer.vm.InstallerViewModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Screen hosting the installer wizard; it inherits the Bluetooth scan and connection handling and
 * the connMgr connection manager from BaseBluetoothScanConnActivity.
 */
class NewInstallActivity : BaseBluetoothScanConnActivity(), View.OnClickListener {

    /**
     * NEW_INSTALL and ONGOING are the accepted values of the "scene" extra read in initView; ID is
     * the intent extra key holding the installation record id.
     */
    companion object {
        const val NEW_INSTALL = "new_install"
        const val ONGOING = "ongoing"
        const val ID = "id"
    }

    private lateinit var mViewBinding: ActivityNewInstallBinding
    /**
     * Supplies the list of supported device models used to filter the Bluetooth scan.
     */
    internal val deviceBaseVM by viewModel<DeviceBaseModel>()
    private val mViewModel by viewModel<InstallerViewModel>()
    /**
     * One launcher serves every child screen, so the callback tells results apart by their extras
     * and ignores any result other than RESULT_OK. A returned "customerInfo" parcelable means the
     * customer step was saved. With no "bleDeviceSn", a sub-step screen finished and is named by
     * "action". Otherwise a device was picked in the scan.
     */
    private val startAdd =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val customerInfo =
                    it.data?.getParcelableExtraCompat("customerInfo", InstallmentDetail::class.java)
                if (customerInfo != null) {
                    // The returned record replaces the current one, so later updateSetResult calls
                    // edit this record.
                    currentInstallmentDetail = it.data?.getParcelableExtraCompat(
                        "customerInfo", InstallmentDetail::class.java
                    )
                    with(mViewBinding.kvvCustomer) {
                        setValue(currentInstallmentDetail?.customerName)
                        valueVisible = true
                    }
                    // Only index 0 is marked done here; stepStates entries already true stay true
                    // until the re-fetch below applies the server's activeStep.
                    currentStep = 0
                    // Lets whoever opened this screen know an installation record was created or
                    // changed.
                    setResult(RESULT_OK)
                    updateStepUI(currentStep)
                    // The id is kept so that editResult successes can re-fetch the same record.
                    id = currentInstallmentDetail?.id
                    if (id != null) {
                        mViewModel.getPowerStationDetails(BluettiUtils.getUserId(), id!!)
                    }
                } else {
                    // No device serial means the result came from a sub-step screen; its "action"
                    // extra holds the sub-step code that jumpToDeviceSet sent out.
                    if (it.data?.getStringExtra("bleDeviceSn").isNullOrEmpty()) {
                        val deviceSerialNumber = it.data?.getStringExtra("action")
                        if (!deviceSerialNumber.isNullOrEmpty()) {
                            when (it.data?.getStringExtra("action")) {
                                // More parameters only moves currentStep; its row is added with
                                // status 1 by the detail observer, so no status change or server
                                // write is needed.
                                DeviceSetSteps.MORE_PARAMETERS.value -> {
                                    currentStep = 2
                                }

                                // The row is marked done (status 1) and redrawn with the item as
                                // payload. The same code and status are then sent to the server
                                // with a null serial, which keeps the stored one.
                                DeviceSetSteps.STANDBY_POWER_TEST.value -> {
                                    currentStep = 2
                                    val item =
                                        deviceSetAdapter.getItemByValue(DeviceSetSteps.STANDBY_POWER_TEST.value)
                                    if (item != null) {
                                        item.status = 1
                                        deviceSetAdapter.notifyItemChanged(
                                            deviceSetAdapter.getItemPosition(item), item
                                        )
                                        updateSetResult(
                                            null, DeviceSetStepsBean(
                                                DeviceSetSteps.STANDBY_POWER_TEST.value,
                                                getString(DeviceSetSteps.STANDBY_POWER_TEST.nameRes),
                                                1,
                                                null
                                            )
                                        )
                                    }

                                }

                                // Certification country, output voltage and output frequency
                                // follow the same path as the standby power test: mark the row
                                // done, redraw it, report it.
                                DeviceSetSteps.CERTIFICATION_COUNTRY.value -> {
                                    currentStep = 2
                                    val item =
                                        deviceSetAdapter.getItemByValue(DeviceSetSteps.CERTIFICATION_COUNTRY.value)
                                    if (item != null) {
                                        item.status = 1
                                        deviceSetAdapter.notifyItemChanged(
                                            deviceSetAdapter.getItemPosition(item), item
                                        )
                                        updateSetResult(
                                            null, DeviceSetStepsBean(
                                                DeviceSetSteps.CERTIFICATION_COUNTRY.value,
                                                getString(DeviceSetSteps.CERTIFICATION_COUNTRY.nameRes),
                                                1,
                                                null
                                            )
                                        )
                                    }
                                }

                                DeviceSetSteps.OUTPUT_VOLTAGE.value -> {
                                    currentStep = 2
                                    val item =
                                        deviceSetAdapter.getItemByValue(DeviceSetSteps.OUTPUT_VOLTAGE.value)
                                    if (item != null) {
                                        item.status = 1
                                        deviceSetAdapter.notifyItemChanged(
                                            deviceSetAdapter.getItemPosition(item), item
                                        )
                                        updateSetResult(
                                            null, DeviceSetStepsBean(
                                                DeviceSetSteps.OUTPUT_VOLTAGE.value,
                                                getString(DeviceSetSteps.OUTPUT_VOLTAGE.nameRes),
                                                1,
                                                null
                                            )
                                        )
                                    }
                                }

                                DeviceSetSteps.OUTPUT_FREQUENCY.value -> {
                                    currentStep = 2
                                    val item =
                                        deviceSetAdapter.getItemByValue(DeviceSetSteps.OUTPUT_FREQUENCY.value)
                                    if (item != null) {
                                        item.status = 1
                                        deviceSetAdapter.notifyItemChanged(
                                            deviceSetAdapter.getItemPosition(item), item
                                        )
                                        updateSetResult(
                                            null, DeviceSetStepsBean(
                                                DeviceSetSteps.OUTPUT_FREQUENCY.value,
                                                getString(DeviceSetSteps.OUTPUT_FREQUENCY.nameRes),
                                                1,
                                                null
                                            )
                                        )
                                    }
                                }

                                DeviceSetSteps.DEVICE_ELECTRICITY_SELF_TEST.value -> {
                                    currentStep = 2
                                    // A missing "result" extra reads as 0, so ctResult is null
                                    // only when the result carried no data.
                                    val ctResult = it.data?.getIntExtra("result", 0)
                                    val item =
                                        deviceSetAdapter.getItemByValue(DeviceSetSteps.DEVICE_ELECTRICITY_SELF_TEST.value)
                                    if (item != null && ctResult != null) {
                                        // Only code 8 gives status 1; any other code gives status
                                        // 2, with text from getCTTestResultText. Example: ctResult
                                        // 3 stores status 2 and its text. Because checkSubSteps
                                        // blocks only on status 0, a status-2 row still lets the
                                        // wizard move to step 3.
                                        item.status = if (ctResult == 8) 1 else 2
                                        item.description = ConnConstantsV2.getCTTestResultText(
                                            this, ctResult
                                        )
                                        deviceSetAdapter.notifyItemChanged(
                                            deviceSetAdapter.getItemPosition(item), item
                                        )
                                        updateSetResult(
                                            null, DeviceSetStepsBean(
                                                DeviceSetSteps.DEVICE_ELECTRICITY_SELF_TEST.value,
                                                getString(DeviceSetSteps.DEVICE_ELECTRICITY_SELF_TEST.nameRes),
                                                if (ctResult == 8) 1 else 2,
                                                item.description
                                            )
                                        )
                                    }
                                }

                                // Firmware rows are marked done (status 1) whether or not a newer
                                // version exists; only the description tells the two cases apart.
                                FirmwareDetection.IOT_VERSION.value -> {
                                    currentStep = 3
                                    val hasNewVersion =
                                        it.data?.getBooleanExtra("hasNewVersion", false) ?: false
                                    val item =
                                        firmwareDetectionAdapter.getItemByValue(FirmwareDetection.IOT_VERSION.value)
                                    if (item != null) {
                                        item.status = 1
                                        item.description =
                                            if (hasNewVersion) getString(R.string.device_has_new_version)
                                            else getString(R.string.device_upgrade_no_new_version_tips)
                                        firmwareDetectionAdapter.notifyItemChanged(
                                            firmwareDetectionAdapter.getItemPosition(item), item
                                        )
                                        updateSetResult(
                                            null, DeviceSetStepsBean(
                                                FirmwareDetection.IOT_VERSION.value,
                                                getString(FirmwareDetection.IOT_VERSION.nameRes),
                                                1,
                                                item.description
                                            )
                                        )
                                    }
                                }

                                FirmwareDetection.SYSTEM_VERSION.value -> {
                                    currentStep = 3
                                    val hasNewVersion =
                                        it.data?.getBooleanExtra("hasNewVersion", false) ?: false
                                    val item =
                                        firmwareDetectionAdapter.getItemByValue(FirmwareDetection.SYSTEM_VERSION.value)
                                    if (item != null) {
                                        item.status = 1
                                        item.description =
                                            if (hasNewVersion) getString(R.string.device_has_new_version)
                                            else getString(R.string.device_upgrade_no_new_version_tips)
                                        firmwareDetectionAdapter.notifyItemChanged(
                                            firmwareDetectionAdapter.getItemPosition(item), item
                                        )
                                        updateSetResult(
                                            null, DeviceSetStepsBean(
                                                FirmwareDetection.SYSTEM_VERSION.value,
                                                getString(FirmwareDetection.SYSTEM_VERSION.nameRes),
                                                1,
                                                item.description
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // The scan screen returned the chosen device's serial number.
                        val deviceSerialNumber = it.data?.getStringExtra("bleDeviceSn")
                        if (!TextUtils.isEmpty(deviceSerialNumber)) {
                            // Only a different device is recorded: deviceSn changes, currentStep
                            // becomes 1 and the serial is saved with the connection step.
                            // Re-picking the same device sends nothing.
                            if (deviceSerialNumber != deviceSn) {
                                deviceSn = deviceSerialNumber
                                currentStep = 1
                                updateSetResult(
                                    deviceSerialNumber, DeviceSetStepsBean(
                                        InstallerSteps.BLUETOOTH_CONNECTION.value,
                                        getString(InstallerSteps.BLUETOOTH_CONNECTION.nameRes),
                                        1,
                                        null
                                    )
                                )
                            }
                        } else {
                            XToastUtils.showError(
                                this,
                                getString(R.string.device_sn) + ":null"
                            )
                        }
                    }
                }
            }
        }
    /**
     * Installation record being edited; it is null until a customer is saved or details load, and
     * updateSetResult does nothing while it is null.
     */
    private var currentInstallmentDetail: InstallmentDetail? = null
    /**
     * Index (0..4) of the furthest step reached; the server's 1-based activeStep is stored here
     * minus one.
     */
    private var currentStep = 0
    /**
     * stepStates[i] is true once step i is reached; the shown code only ever sets entries to true.
     * updateStepUI writes indexes 0..currentStep, so currentStep must stay at most 4.
     */
    private val stepStates = BooleanArray(5) // 记录每一步的完成状态
    /**
     * Record id, taken from the intent or from a saved customer record and used for every details
     * fetch.
     */
    private var id: String? = null
    /**
     * Serial of the device chosen in step 1; clickDeviceSetStep compares it with connMgr.btName to
     * decide whether the right device is already connected.
     */
    private var deviceSn: String? = null
    /**
     * Code of the last clicked sub-step row, dispatched on by jumpToDeviceSet; header clicks reset
     * it to "" so a later jump launches nothing.
     */
    internal var childStep: String = ""
    /**
     * Set after a BLE connection made for a sub-step; it makes the next home-data event trigger
     * jumpToDeviceSet once.
     */
    internal var hereGetHomeData = false
    /**
     * Model list passed to the scan screen as model names; filled from initData's request or, if
     * still empty on click, by awaitDeviceModelList.
     */
    private val supportModelList: ArrayList<DeviceModelSimple> by lazy { ArrayList<DeviceModelSimple>() }
    /**
     * Two instances of the same adapter: one lists device-setting sub-steps (step 2), the other
     * firmware checks (step 3).
     */
    private val deviceSetAdapter: DeviceSetAdapter by lazy { DeviceSetAdapter() }
    private val firmwareDetectionAdapter: DeviceSetAdapter by lazy { DeviceSetAdapter() }

    override fun initView() {
        super.initView()
        mViewBinding = ActivityNewInstallBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
//         如果是new_install，则显示新建安装，
        // 如果是ongoing，则显示继续安装
        val scene = intent?.getStringExtra("scene")
        // Any other or missing scene leaves the layout's default title.
        when (scene) {
            NEW_INSTALL -> {
                mViewBinding.headTopView.setTitle(R.string.new_install)
            }

            ONGOING -> {
                mViewBinding.headTopView.setTitle(R.string.continue_install)
            }
        }
        // Every details response rebuilds the wizard, both when the screen opens and after each
        // successful edit.
        mViewModel.detailsResult.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // 处理设备详情
                    currentInstallmentDetail = it.data
                    if (currentInstallmentDetail?.activeStep != null) {
                        deviceSn = currentInstallmentDetail?.sn
                        // Example: activeStep 3 gives currentStep 2, so updateStepUI marks steps
                        // 0, 1 and 2 done.
                        currentStep = currentInstallmentDetail?.activeStep!!.toInt() - 1
                        updateStepUI(currentStep)
                    }
                    // Keeps server steps whose code is a DeviceSetSteps value and sorts them in
                    // enum declaration order. A More parameters row with status 1 is then
                    // appended, so it never blocks checkSubSteps. With no matching steps, or no
                    // steps at all, the chain yields null and the list is hidden.
                    if (currentInstallmentDetail?.steps?.filter { columnsBean ->
                            DeviceSetSteps.values()?.any { it -> it.value == columnsBean.code } == true
                        }?.sortedBy { bean -> DeviceSetSteps.values().indexOfFirst { it.value == bean.code } }
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { deviceSetAdapter.setList(it + DeviceSetStepsBean(DeviceSetSteps.MORE_PARAMETERS.value, getString(DeviceSetSteps.MORE_PARAMETERS.nameRes), 1, null)) } == null) {
                        mViewBinding.rvDeviceSet.visibility = View.GONE
                    }
                    // Firmware rows keep the server's order and get no extra row; an empty or
                    // missing match hides the list.
                    if (currentInstallmentDetail?.steps?.filter { columnsBean ->
                            FirmwareDetection.values()?.any { it ->
                                it.value == columnsBean.code
                            } == true
                        }?.takeIf { it.isNotEmpty() }?.let {
                            firmwareDetectionAdapter.setList(it)
                        } == null) {
                        mViewBinding.rvFirmwareDetection.visibility = View.GONE
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
        // After a successful edit the record is fetched again, so statuses and activeStep come
        // from the server rather than local state.
        mViewModel.editResult.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // 重新获取设备详情
                    if (id != null) {
                        mViewModel.getPowerStationDetails(BluettiUtils.getUserId(), id!!)
                    }
                }

                is ApiResult.Error -> {
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
        // A row click records its code and needs step 1 done (index 2 gate); the firmware list
        // below uses index 3, which also needs every device-setting row to have a non-zero status.
        deviceSetAdapter.setOnItemClickListener { adapter, view, position ->
            val deviceSetStepsBean = adapter.getItem(position) as DeviceSetStepsBean
            childStep = deviceSetStepsBean.code
            clickDeviceSetStep(2, ::jumpToDeviceSet)
        }
        firmwareDetectionAdapter.setOnItemClickListener { adapter, view, position ->
            val firmwareDetection = adapter.getItem(position) as DeviceSetStepsBean
            childStep = firmwareDetection.code
            clickDeviceSetStep(3, ::jumpToDeviceSet)
        }
        mViewBinding.rvDeviceSet.apply {
            layoutManager = LinearLayoutManager(this@NewInstallActivity)
            adapter = deviceSetAdapter
        }
        mViewBinding.rvFirmwareDetection.apply {
            layoutManager = LinearLayoutManager(this@NewInstallActivity)
            adapter = firmwareDetectionAdapter
        }
        mViewBinding.kvvCustomer.setOnClickListener(this)
        mViewBinding.kvvConnect.setOnClickListener(this)
        mViewBinding.kvvDeviceSet.setOnClickListener(this)
        mViewBinding.kvvFirmwareDetection.setOnClickListener(this)
        mViewBinding.kvvGuide.setOnClickListener(this)
    }

    /**
     * Loads the record named by the intent and starts loading supported models.
     */
    override fun initData() {
        super.initData()
        id = intent?.getStringExtra(ID)
        if (id != null) {
            mViewModel.getPowerStationDetails(BluettiUtils.getUserId(), id!!)
        }
        // Models are appended on success and any other result is ignored; the connect click then
        // fetches them itself if the list is still empty.
        deviceBaseVM.getModelListByFuncId(3).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    supportModelList.addAll(it.data ?: arrayListOf())
                }
                else -> {}
            }
        }

        // Fires when this screen started the connection. The timer stops even if no home data
        // exists yet. The jump and flag reset happen only when connMgr already holds home data, so
        // a later event can still trigger the jump.
        LiveEventBus.get(
            "ACTION_APP_HOME_DATA", DeviceHomeData::class.java
        ).observe(this) {
            if (hereGetHomeData) {
                connMgr.cancelTimer()
                if (connMgr.deviceDataV2.homeData != null) {
                    jumpToDeviceSet()
                    hereGetHomeData = false
                }
            }
        }

    }

    /**
     * After connecting, connMgr polls home info with its timer; the flag routes the resulting
     * home-data event to jumpToDeviceSet.
     */
    override fun onBleConnSuccess() {
        connMgr.setTimerScene(TimerScene.HOME_INFO)
        connMgr.startTimer()
        hereGetHomeData = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Opens the customer screen in create mode when no record exists yet, or in edit mode
            // with its id otherwise; the result comes back through startAdd.
            mViewBinding.kvvCustomer.id -> {
                // 处理客户信息点击事件
                childStep = ""
                val intent = Intent(this, PowerStationInfoActivity::class.java)
                if (currentInstallmentDetail == null) {
                    intent.putExtra("action", PowerStationInfoActivity.NEW_INSTALL)
                } else {
                    intent.putExtra("action", PowerStationInfoActivity.EDIT)
                    intent.putExtra("id", currentInstallmentDetail?.id)
                }
                startAdd.launch(intent)
            }

            // Needs step 0 done. If the model list is still empty it is fetched on the IO
            // dispatcher before the scan screen opens. A failed or empty fetch opens nothing.
            mViewBinding.kvvConnect.id -> {
                // 处理连接设备点击事件
                childStep = ""
                if (!checkAndProceed(1)) return
                if (supportModelList.isEmpty()) {
                    lifecycleScope.launch {
                        val result = withContext(Dispatchers.IO) {
                            awaitDeviceModelList(this@NewInstallActivity)
                        }
                        when (result) {
                            is ApiResult.Success -> {
                                result.data?.let {
                                    supportModelList.clear()
                                    supportModelList.addAll(it)
                                    // Runs back on the main thread because lifecycleScope launches
                                    // there; null model names are passed as empty strings.
                                    startAdd.launch(
                                        DeviceBluetoothScanActivity.startIntent(
                                            this@NewInstallActivity,
                                            ArrayList(supportModelList.map { m -> m.model ?: "" }),
                                            currentInstallmentDetail?.id,
                                            "BLUETOOTH_CONN_INSTALLER"
                                        )
                                    )
                                }
                            }
                            else -> {}
                        }
                    }
                } else {
                    startAdd.launch(
                        DeviceBluetoothScanActivity.startIntent(
                            this,
                            ArrayList(supportModelList.map { m -> m.model ?: "" }),
                            currentInstallmentDetail?.id,
                            "BLUETOOTH_CONN_INSTALLER"
                        )
                    )
                }
            }

            // The header's view tag holds the arrow angle, 90f when expanded. A null tag counts as
            // collapsed, so the first click expands the list.
            mViewBinding.kvvDeviceSet.id -> {
                // 处理设置设备点击事件
                childStep = ""
                if (!checkAndProceed(2)) return
                val tag = mViewBinding.kvvDeviceSet
                if (tag.tag == 90f) {
                    tag.rotateArrowIcon(0f)
                    tag.tag = 0f
                    mViewBinding.rvDeviceSet.visibility = View.GONE
                } else {
                    tag.rotateArrowIcon(90f)
                    tag.tag = 90f
                    mViewBinding.rvDeviceSet.visibility = View.VISIBLE
                }
            }

            // Same toggle for the firmware list, gated on step 2 and on every device-setting row
            // having a non-zero status.
            mViewBinding.kvvFirmwareDetection.id -> {
                // 处理固件检测点击事件
                childStep = ""
                if (!checkAndProceed(3)) return
                val tag = mViewBinding.kvvFirmwareDetection
                if (tag.tag == 90f) {
                    tag.rotateArrowIcon(0f)
                    tag.tag = 0f
                    mViewBinding.rvFirmwareDetection.visibility = View.GONE
                } else {
                    tag.rotateArrowIcon(90f)
                    tag.tag = 90f
                    mViewBinding.rvFirmwareDetection.visibility = View.VISIBLE
                }
            }

            // Needs step 3 done, all firmware rows non-zero and a known device serial; the guide
            // gets the serial and the whole record.
            mViewBinding.kvvGuide.id -> {
                // 处理指导点击事件
                childStep = ""
                if (!checkAndProceed(4)) return
                if (TextUtils.isEmpty(deviceSn)) {
                    XToastUtils.showError(
                        this, getString(R.string.device_sn) + ":null"
                    )
                    return
                }
                val intent = Intent(this, InstallGuideActivity::class.java)
                intent.putExtra("deviceSn", deviceSn)
                intent.putExtra("installmentDetail", currentInstallmentDetail)
                startActivity(intent)
            }
        }
    }

    /**
     * Step n needs stepStates[n-1]. For steps 3 and 4 it also needs the previous step's rows
     * finished. Example: step 4 needs stepStates[3] and no firmware row with status 0; step 2
     * needs only stepStates[1].
     */
    private fun checkAndProceed(step: Int): Boolean {
        // 前一步未完成，提示并返回 false
        if (step > 0 && !stepStates[step - 1]) {
            XToastUtils.show(
                this, getString(R.string.complete_in_order_and_click_done)
            )
            return false
        }
        // 检查前一步的子步骤
        return when (step - 1) {
            2 -> checkSubSteps(deviceSetAdapter)
            3 -> checkSubSteps(firmwareDetectionAdapter)
            else -> true // 默认返回 true，表示可以继续
        }
    }

    /**
     * An empty list passes, and so does any list whose rows all have a status other than 0.
     */
    private fun checkSubSteps(adapter: DeviceSetAdapter): Boolean {
        // 检查 DeviceSetStep 的子步骤是否完成
        if (adapter.data.isNotEmpty() && adapter.data.any { it.status == 0 }) {
            XToastUtils.show(this, getString(R.string.complete_in_order_and_click_done))
            return false
        }
        return true
    }

    /**
     * Selects header icons 0..currentStep and fills customer and serial values when present. The
     * parameter shadows the field, but both callers pass the field, so the check on
     * this.currentStep sees the same number.
     */
    private fun updateStepUI(currentStep: Int) {
        // 遍历步骤并更新 UI
        for (i in 0..currentStep) {
            stepStates[i] = true
            when (i) {
                0 -> {
                    mViewBinding.kvvCustomer.showTvLeftIconSelected(true)
                    if (!TextUtils.isEmpty(currentInstallmentDetail?.customerName)) {
                        with(mViewBinding.kvvCustomer) {
                            setValue(currentInstallmentDetail?.customerName)
                            valueVisible = true
                        }
                    }
                }

                1 -> {
                    mViewBinding.kvvConnect.showTvLeftIconSelected(true)
                    if (!TextUtils.isEmpty(currentInstallmentDetail?.sn)) {
                        with(mViewBinding.kvvConnect) {
                            setValue(currentInstallmentDetail?.sn)
                            valueVisible = true
                        }
                    }
                    // Landing exactly on step 1 means a device was (re)connected: later header
                    // icons are unselected and sub-step statuses are cleared locally, while
                    // stepStates keeps its true entries.
                    if (this.currentStep == 1) {
                        mViewBinding.kvvDeviceSet.showTvLeftIconSelected(false)
                        mViewBinding.kvvFirmwareDetection.showTvLeftIconSelected(false)
                        mViewBinding.kvvGuide.showTvLeftIconSelected(false)
                        clearSubStepsStatus()
                    }
                }

                2 -> {
                    mViewBinding.kvvDeviceSet.showTvLeftIconSelected(true)
                }

                3 -> mViewBinding.kvvFirmwareDetection.showTvLeftIconSelected(true)
                4 -> mViewBinding.kvvGuide.showTvLeftIconSelected(true)
            }
        }
    }

    private fun clickDeviceSetStep(idx: Int, toDo: () -> Unit) {
        if (!checkAndProceed(idx)) return
        if (TextUtils.isEmpty(deviceSn)) {
            XToastUtils.showError(this, getString(R.string.device_sn) + ":null")
            return
        }
        // 已连接目标设备时直接执行，否则先扫描连接
        if (connMgr.isBluetoothConnected && connMgr.btName == deviceSn) {
            toDo()
        } else {
            bluetoothScan(deviceSn, DeviceConnScene.INSTALLER_MNG)
        }
    }

    /**
     * Each launched screen gets the sub-step code as "action", which the startAdd callback uses to
     * update the matching row; an empty childStep launches nothing.
     */
    internal fun jumpToDeviceSet() {
        connMgr.setConnScene(DeviceConnScene.INSTALLER_MNG)
        when (childStep) {
            DeviceSetSteps.CERTIFICATION_COUNTRY.value -> {
                startAdd.launch(
                    Intent(
                        this, DeviceCertSettingsActivity::class.java
                    )?.putExtra("action", DeviceSetSteps.CERTIFICATION_COUNTRY.value)
                )
            }

            DeviceSetSteps.OUTPUT_VOLTAGE.value -> {
                startAdd.launch(
                    Intent(
                        this, DeviceSettingsExpertModeActivity::class.java
                    )?.putExtra("action", DeviceSetSteps.OUTPUT_VOLTAGE.value)
                )
            }

            DeviceSetSteps.OUTPUT_FREQUENCY.value -> {
                startAdd.launch(
                    Intent(
                        this, DeviceSettingsExpertModeActivity::class.java
                    )?.putExtra("action", DeviceSetSteps.OUTPUT_FREQUENCY.value)
                )
            }

            DeviceSetSteps.DEVICE_ELECTRICITY_SELF_TEST.value -> {
                startAdd.launch(
                    Intent(
                        this, DeviceSettingsExpertModeActivity::class.java
                    )?.putExtra("action", DeviceSetSteps.DEVICE_ELECTRICITY_SELF_TEST.value)
                )
            }

            DeviceSetSteps.STANDBY_POWER_TEST.value -> {
                startAdd.launch(
                    Intent(
                        this, BackupPowerDetectionActivity::class.java
                    )?.putExtra("action", DeviceSetSteps.STANDBY_POWER_TEST.value)
                )
            }

            FirmwareDetection.IOT_VERSION.value -> {
                startAdd.launch(
                    Intent(
                        this, DeviceUpgradeActivityV2::class.java
                    )?.putExtra("isAllowUpgrade", true)
                        ?.putExtra("action", FirmwareDetection.IOT_VERSION.value)
                )
            }

            FirmwareDetection.SYSTEM_VERSION.value -> {
                // The parallel batch upgrade screen is chosen when connMgr reports grid-off or EMS
                // parallel mode, or support for broadcast upgrade.
                val targetIntent = if (connMgr.isGridOffOrEmsParallel || connMgr.deviceFunc.isSupportBroadcastUpgrade) {
                    Intent(
                        this, DeviceUpgradeBatchParallelActivity::class.java
                    )
                } else {
                    Intent(
                        this, DeviceUpgradeBatchActivity::class.java
                    )
                }
                startAdd.launch(
                    targetIntent?.putExtra("isAllowUpgrade", true)
                        ?.putExtra("action", FirmwareDetection.SYSTEM_VERSION.value)
                )
            }

            DeviceSetSteps.MORE_PARAMETERS.value -> {
                // Devices reporting a protocol version below 2000 use the older connection screen;
                // needDisconnect false is passed so the link is kept for the wizard.
                val targetActivity = if (connMgr.protocolVer < 2000) {
                    DeviceConnectionActivityN::class.java
                } else {
                    DeviceConnHomeActivityV2::class.java
                }
                val intent = Intent(
                    this@NewInstallActivity, targetActivity
                )?.putExtra("needDisconnect", false)
                    ?.putExtra("action",
                        DeviceSetSteps.MORE_PARAMETERS.value)
                startAdd.launch(
                    intent
                )
            }

        }
    }

    /**
     * Edits the current record in place: the serial changes only when one is given, and step is
     * replaced each time. The whole record is then sent, and the editResult observer re-fetches
     * it.
     */
    private fun updateSetResult(sn: String?, step: DeviceSetStepsBean) {
        currentInstallmentDetail?.let {
            if (sn != null) {
                it.sn = sn
            }
            it.step = step
            mViewModel.editPowerStation(it)
        }
    }

    /**
     * Local reset only, nothing is sent to the server. Every firmware row and every device-setting
     * row except More parameters go back to status 0, so More parameters stays finished.
     */
    private fun clearSubStepsStatus() {
        deviceSetAdapter.run {
            data.filter { it.code != DeviceSetSteps.MORE_PARAMETERS.value }.forEach {
                it.status = 0
                it.description = ""
            }
            notifyDataSetChanged()
        }
        firmwareDetectionAdapter.run {
            data.forEach {
                it.status = 0
                it.description = ""
            }
            notifyDataSetChanged()
        }
    }

    /**
     * Disconnects in a new IO scope because lifecycleScope is already being cancelled during
     * destroy; cancel() then ends that scope once disconnectDevice returns.
     */
    override fun onDestroy() {
        super.onDestroy()
        CoroutineScope(Dispatchers.IO).launch {
            connMgr.disconnectDevice()
            cancel()
        }

    }

}
