/*
 * Runs a batch firmware upgrade screen for three layouts: an A80/A80P micro-inverter alone, a
 * D100S with attached devices, or a unit with battery packs. On start it stops the connection
 * timer, queues one read of the inverter version block and listens for pack summary and per-pack
 * item events to build packList. upgradeQueue holds firmware to flash in order and downloadQueue
 * holds entries that still lack a local file. upgradeTaskNext polls one entry into fmUpgrading and
 * either flashes it through fmUpgrade or downloads it first. Every OTA completion or failure calls
 * upgradeTaskNext again, and when the queue is empty upgradeComplete shows a summary.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.MicroInvUpgradeBatchActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceConnUtil
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.UpgradeStatus
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceUpgradeBaseActivity
import net.talritor.bluetticloud.ui.connectv2.adpter.DevicePackFmVersionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionAdapter
import net.talritor.bluetticloud.ui.connectv2.adpter.DeviceUpgradeFmSectionItem
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.OTAStatus
import net.talritor.bluetticloud.ui.connectv2.bean.PackItemInfo
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceFmVer
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.NetworkUtil
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_ble.callback.BleOtaCallback
import net.talritor.lib_ble.callback.OtaError
import net.talritor.lib_network.ApiResult
import java.util.concurrent.LinkedBlockingQueue

class MicroInvUpgradeBatchActivity : DeviceUpgradeBaseActivity() {
    lateinit var binding: MicroInvUpgradeBatchActivityBinding
    private var deviceBean: DeviceBean? = null

    private lateinit var invFmVersionAdapter: DeviceUpgradeFmSectionAdapter
    private lateinit var packFmVersionAdapter: DevicePackFmVersionAdapter
    private val invFmList2 = mutableListOf<DeviceUpgradeFmSectionItem>()
    private var invInfoList = mutableListOf<InvBaseInfo>()
    /**
     * Filled once from the first PACK_MAIN_INFO event, then updated in place by PACK_ITEM_INFO
     * data; packFmVersionAdapter is given this same list instance, so it sees those changes.
     */
    private var packList = mutableListOf<PackItemInfo>()
    private var packInfoReadTimes = 0
    /**
     * ID of the pack whose item info is requested next; packInfoHandle sets it to the first entry
     * after reversing packList, and setPackId sends it to the device.
     */
    private var currPackId = 0
    /**
     * Set by the first pack summary; later summaries are ignored, and item events arriving before
     * it are dropped.
     */
    private var isPackInited: Boolean = false
    private val packModbusAddrList by lazy { ArrayList<Int>() }
    /**
     * Lazy, so connMgr.deviceModel is read once on first use and the answer is cached.
     */
    private val isMicroInvSingle by lazy { connMgr.deviceModel in arrayOf("A80", "A80P") }
    /**
     * False when deviceBean is null or has no devices. Being lazy, it caches its first result, so
     * it must not be read before initView has set deviceBean.
     */
    private val isBalconyPv by lazy {
        connMgr.deviceModel == "D100S" && deviceBean?.devices?.isNotEmpty() == true
    }
    /**
     * Size of upgradeQueue right after it was filled. A smaller current size means at least one
     * entry has already been polled for flashing.
     */
    private var upgradeFmNumber = 0
    private val downloadQueue = LinkedBlockingQueue<DeviceFmVer>()
    internal val upgradeQueue = LinkedBlockingQueue<DeviceFmVer>()
    override fun getUpgradeCallBack() = object : BaseUpgradeActivityCallBack {
        override fun startUpgrade() {

        }

        override fun downloadSuccess(firmware: DeviceFmVer) {
            // Flashes immediately only once the batch has started and the downloaded file has the
            // same firmwareType as fmUpgrading. For example, with 4 queued and one polled, the
            // size is 3, which is below 4. Otherwise the next pending download starts.
            if (upgradeQueue.size < upgradeFmNumber && fmUpgrading.firmwareType == firmware.firmwareType) {
                fmUpgrading.isDownload = true
                //如果下载完成的固件和正在升级的固件类型相同，则可以立即升级
                fmUpgrade()
            } else {
                downloadTaskNext()
            }
        }

        override fun upgradeSuccess(firmwareType: Int) {

        }

        override fun upgradeFailed() {

        }

    }

    override fun initView() {
        super.initView()
        binding = MicroInvUpgradeBatchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // May be null; every later use of deviceBean is null-safe.
        deviceBean = intent.getParcelableExtra("device_bean")

        binding.headTopView.leftView.setOnClickListener {
            // Same rule as the hardware back key in onKeyDown: during OTA ask first, otherwise
            // close.
            if (connMgr.isOTA){
                showOnBackDialog()
            }else{
                finish()
            }
        }

        // Both adapters get !isAllowUpgrade, the same flag that shows llTop below.
        invFmVersionAdapter = DeviceUpgradeFmSectionAdapter(invFmList2, !isAllowUpgrade)
        // Given the very list it was built with, so later edits to invFmList2 appear after notify
        // calls.
        invFmVersionAdapter.setNewInstance(invFmList2)
        binding.rvFmVerMicroInv.adapter = invFmVersionAdapter
        // Disabling the animator lets the frequent notifyItemChanged progress updates redraw rows
        // without the default change animation.
        binding.rvFmVerMicroInv.itemAnimator = null
        //更新电池信息
        packFmVersionAdapter = DevicePackFmVersionAdapter(packList, !isAllowUpgrade)
        packFmVersionAdapter.setNewInstance(packList)
        binding.rvUpgradePack.adapter = packFmVersionAdapter
        binding.rvUpgradePack.itemAnimator = null
        binding.llTop.visibility = if (!isAllowUpgrade) View.VISIBLE else View.GONE
        binding.btnUpgrade.setOnClickListener {
            // The lambda starts the queue with delay 0 instead of the 5000 ms default and swaps
            // the button for the tips and animation. If nothing has been queued, upgradeTaskNext
            // goes straight to the completion dialog.
            showUpgradePrepareDialog(
                null,
                {
                upgradeTaskNext(0)
                binding.btnUpgrade.isVisible = false
                binding.icUpgrade.isVisible = false
                binding.tvTips1.isVisible = true
                binding.tvTips2.isVisible = true
                binding.viewAnimUpgrade.isVisible = true
            }
            )
        }
    }

    override fun initData() {
        super.initData()
        //关闭定时任务
        connMgr.cancelTimer()
        // This dialog is closed by packInfoHandle when the summary reports no packs, or by the
        // version lookup in getFirmwareVer.
        loadingDialog.setMessage(getString(R.string.device_upgrade_read_version_tips))
        loadingDialog.show()
        binding.tvDcdcSn.text = deviceBean?.sn
        // Picks the first attached A80/A80P. With none, the SN text is set to null.
        val microInv = deviceBean?.devices?.firstOrNull { it.model in arrayOf("A80", "A80P") }
        binding.tvMicroInvSn.text = microInv?.sn
        // isMicroInvSingle is tested first, so an A80 or A80P never takes the balcony branch.
        // Anything that is neither case gets the battery layout.
        when {
            isMicroInvSingle -> {
                //只有微型逆变器的直接显示界面
                binding.clMicroInv.isVisible = true
            }
            isBalconyPv -> {
                binding.clDcdc.isVisible = true
                binding.clMicroInv.isVisible = true
            }
            else -> {
                //有电池的
                binding.clDcdc.isVisible = true
                binding.rvUpgradePack.isVisible = true
            }
        }

        getInvVerInfo()
        LiveEventBus.get("INV_BASE_INFO", InvBaseInfo::class.java).observe(this) { info ->
            if (!isMicroInvSingle && !isBalconyPv) {
            }
        }

        //监听pack完整信息
        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java).observe(this) {
            packInfoHandle(it)
        }

        // A slot matches on packModbusAddr for EBOX devices and on packID otherwise. It is
        // replaced only while its softwareNumber is 0, so once a report with software info lands,
        // later reports for that slot are skipped.
        LiveEventBus.get("PACK_ITEM_INFO", PackItemInfo::class.java).observe(this) { data ->
            if (!isPackInited) {
                return@observe
            }
            packList.forEachIndexed { index, packItemInfo ->
                if ((if (isEBOX) data.packModbusAddr == packItemInfo.packModbusAddr else data.packID == packItemInfo.packID)
                    && packItemInfo.softwareNumber == 0
                ) {
                    // These four fields are copied from the existing slot so values set from the
                    // summary survive the replacement.
                    data.packOnlineState = packList[index].packOnlineState
                    data.packCapOnline = packList[index].packCapOnline
                    data.packModbusAddr = packList[index].packModbusAddr
                    data.packMainModbusAddr = packList[index].packMainModbusAddr

                    packList[index] = data
                }
            }
        }
        //观察OTA升级状态
        LiveEventBus.get("OTA_STATUS", OTAStatus::class.java).observe(this) {
            if (!connMgr.isOTA) {
                return@observe
            }
        }
    }

    /**
     * cancel() cancels this coroutine's own job, so the second iteration's delay throws
     * CancellationException. In effect one read task for 1100 is queued, 500 ms after launch.
     */
    private fun getInvVerInfo(modbusSlave: Int = 0) {
        //获取微型逆变器版本信息
        lifecycleScope.launch {
            repeat(2) {
                delay(500)
                val invReadTask = connMgr.getReadTask(1100, modbusSlave)
                connMgr.addTaskItem(invReadTask)
                cancel()
            }
        }
    }

    private fun getPackInfo() {
        //设置监控数据
        connMgr.timerScene = TimerScene.PACK_MAIN_INFO
        // Pack summaries are read from the device's own slave address.
        connMgr.packSumModbusAddr = connMgr.modbusSlaveAddr
        //开启定时任务
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    /**
     * Second-generation IoT devices select a pack by switching the pack slave address derived from
     * the device address and currPackId. Other devices receive a set task writing currPackId to
     * 7000.
     */
    private fun setPackId() {
        packInfoReadTimes = 0
        if (connMgr.is2GenerationIoT) {
            connMgr.packModbusSlaveAddr =
                DeviceConnUtil.getPackModbusAddr(connMgr.modbusSlaveAddr, currPackId)
        } else {
            connMgr.addTaskItem(
                connMgr.getSetTask(7000, currPackId)
            )
        }
    }


    //pack完整信息
    private fun packInfoHandle(packMain: PackMainInfo) {
        if (isPackInited) {
            return
        }
        isPackInited = true
        // Only flags equal to 1 survive the filter, and the index in the filtered list becomes the
        // packID and the packMos index. For example, packOnline [1,0,1] yields packs 0 and 1, read
        // from packMos[0] and packMos[1].
        if (packMain.packCnts > 0) {
            val onlineList = packMain.packOnline.filter { it == 1 }
            // This local packList shadows the field; the field is reached through this.packList.
            val packList = onlineList.mapIndexed { index, it ->
                PackItemInfo(index, packOnlineState = it, packCapOnline = packMain.packMos[index])
            }
            this.packList.addAll(packList)
            if (this.packList.isNotEmpty()) {
                packFmVersionAdapter.notifyDataSetChanged()
                binding.rvUpgradePack.isVisible = this.packList.isNotEmpty()
                // Reversal puts the last online pack first. For example, IDs [0,1] become [1,0],
                // so currPackId is 1 and that pack's item info is requested first.
                this.packList.reverse()
                currPackId = this.packList[0].packID
                // Switches the timer to per-pack item reads before the pack is selected.
                connMgr.timerScene = TimerScene.PACK_ITEM_INFO
                setPackId()
            }

        } else {
            // With no packs, nothing further is requested and the read-version dialog is
            // dismissed.
            loadingDialog.close()
        }
    }

    //根据pack版本信息获取平台最新固件做比较
    private fun getFirmwareVer() {
        // Builds one request per pack. sn is packType followed by packSN, with "0" replaced by
        // "000000"; for example, type "X" with SN "0" gives "X000000". firmwareVers pairs each
        // software entry's mcuType with its version.
        loadingDialog.setMessage(R.string.device_upgrade_get_latest_version_tips)
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        val requestList = mutableListOf<MutableMap<String, Any>>()
        packList.forEach {
            val firmwareVers = arrayListOf<MutableMap<String, Any>>()
            it.softwareList.forEach {
                firmwareVers.add(mutableMapOf("firmwareId" to it.mcuType, "ver" to it.version))
            }
            val sn = it.packSN.takeIf { packSn -> packSn != "0" } ?: "000000"

            requestList.add(
                mutableMapOf(
                    "sn" to (it.packType.plus(sn)),
                    "model" to (it.packType),
                    "firmwareVers" to firmwareVers
                )
            )
        }

        // The dialog closes on any result. A successful response, empty or not, shows the list and
        // ends in handleNoNewVersion; other results only close the dialog.
        val result = deviceVerVM.firmwareVerListBatch(requestList)
        result.observe(this) {
            loadingDialog.close()
            if (it is ApiResult.Success) {
                it.data.let { verList ->
                    binding.nestedScrollView.isVisible = true
                    if (verList.isNullOrEmpty()) {
                        handleNoNewVersion()
                    } else {
                        verList.forEach { verReqList ->
                        }
                        handleNoNewVersion()
                    }
                }
            }
        }


    }

    /**
     * Refreshes both adapters so rows show their current version state under the no-new-version
     * tip.
     */
    private fun handleNoNewVersion() {
        loadingDialog.close()
        binding.tvTips1.setText(R.string.device_upgrade_no_new_version_tips)
        binding.tvTips1.isVisible = true
        binding.tvTips2.isVisible = false

        ShowDialogUtils.showCommonDialog(
            this,
            title = getString(R.string.device_upgrade_no_new_version_tips),
            iconRes = getThemeAttr(R.attr.device_ic_upgrade).resourceId,
            positiveText = getString(R.string.common_ok),
            positiveMethod = {}
        )
        invFmVersionAdapter.notifyDataSetChanged()
        packFmVersionAdapter.notifyDataSetChanged()
    }

    /**
     * Needs a live Bluetooth link; otherwise it only shows a toast and the queue is not advanced.
     * It works on fmUpgrading, which upgradeTaskNext sets before calling it.
     */
    internal fun fmUpgrade() {
        if (connMgr.isBluetoothConnected) {
            //更新状态
            if (!invFmVersionAdapter.isUpgradeStarted) {
                invFmVersionAdapter.isUpgradeStarted = true
                invFmVersionAdapter.notifyDataSetChanged()
            }
            if (!packFmVersionAdapter.isUpgradeStarted) {
                packFmVersionAdapter.isUpgradeStarted = true
                packFmVersionAdapter.notifyDataSetChanged()
            }
            upgradeProgress = 0
            //保存升级记录
            callSaveUpgradeRecord(UpgradeStatus.UPGRADING)

            // The file path is resolved before the OTA start command is built from the same
            // firmware record.
            fmUpgrading.localFilePath = downloadVM.getFirmwareFilePath(this, fmUpgrading)
            //根据升级文件信息得到升级指令
            fmUpgrading.otaCmd = ProtocolParse.otaStartCmd(
                fmUpgrading,
                connMgr.deviceModel,
                connMgr.protocolVer,
                1,
                null,
                0
            )

            connMgr.otaRequest(fmUpgrading, object : BleOtaCallback {
                override fun onUpgradeProgress(progress: Int) {
                    Log.d("UpgradeBatch", "=============onUpgradeProgress============= $progress%")
                    //更新ota升级进度
                    runOnUiThread {
                        // Integer division: a reported 90 is stored as 30, and 100 as 33.
                        fmUpgrading.otaProgress = progress / 3
                        // Group 1 rows live in invFmList2 and are matched on mcuType, then
                        // idOfOTAGroup. Every other group is searched in packList by idOfOTAGroup
                        // and firmwareType together.
                        if (fmUpgrading.otaGroup == 1) {
                            //微型逆变器升级
                            invFmList2.forEachIndexed { index, item ->
                                if (item.mcuType == fmUpgrading.firmwareType) {
                                    item.fmList.forEach {
                                        if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup) {
                                            it.otaProgress = fmUpgrading.otaProgress
                                            invFmVersionAdapter.notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        } else {
                            //pack升级
                            packList.forEachIndexed { index, item ->
                                item.fmList.forEach {
                                    if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup && it.firmwareType == fmUpgrading.firmwareType) {
                                        it.otaProgress = fmUpgrading.otaProgress
                                        packFmVersionAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                }

                // upgradeTaskNext does its UI work through runOnUiThread and lifecycleScope, so it
                // is called directly from this callback. The next firmware starts after the
                // default 5000 ms.
                override fun onUpgradeComplete() {
                    Log.d("UpgradeBatch", "=============onUpgradeComplete=============")
                    //保存升级记录
                    callSaveUpgradeRecord(UpgradeStatus.SUCCESS)
                    //继续下一个升级任务
                    upgradeTaskNext()
                }

                // A failure is recorded on the row but does not stop the batch. upgradeComplete
                // later counts it as a partial result.
                override fun onUpgradeFailed(error: OtaError, errCode: Int) {
                    Log.d("UpgradeBatch", "=============onUpgradeFailed=============")
                    //保存升级记录
                    callSaveUpgradeRecord(UpgradeStatus.FAILURE)
                    //显示升级失败信息
                    runOnUiThread {
                        // The error is stored both on fmUpgrading and on every matching row.
                        fmUpgrading.otaError = error
                        if (fmUpgrading.otaGroup == 1) {
                            //微型逆变器升级
                            invFmList2.forEachIndexed { index, item ->
                                if (item.mcuType == fmUpgrading.firmwareType) {
                                    item.fmList.forEach {
                                        if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup) {
                                            it.otaError = error
                                            invFmVersionAdapter.notifyItemChanged(index)
                                        }
                                    }
                                }
                            }
                        } else {
                            //pack升级
                            packList.forEachIndexed { index, item ->
                                item.fmList.forEach {
                                    // Failures, like progress updates, are matched on the
                                    // firmware's idOfOTAGroup.
                                    if (it.idOfOTAGroup == fmUpgrading.idOfOTAGroup && it.firmwareType == fmUpgrading.firmwareType) {
                                        it.otaError = error
                                        packFmVersionAdapter.notifyItemChanged(index)
                                    }
                                }
                            }
                        }
                    }
                    //如果升级失败则继续下一个升级任务
                    upgradeTaskNext()
                }
            })

        } else {
            XToastUtils.show(this, getString(R.string.device_disconnected))
        }
    }

    /**
     * A firmware with hasNewVersion counts as failed if it has an otaError or if
     * otaFileStatus?.errorCode is not 0. A null otaFileStatus also counts, because null != 0 is
     * true.
     */
    private fun upgradeComplete() {
        //判断是否有无任务失败,有的话显示升级一部分，全部成功显示升级成功
        var isAllSuccess = true
        invFmList2.forEach { item ->
            if (item.fmList.any { fm -> fm.hasNewVersion && (fm.otaError != null || fm.otaFileStatus?.errorCode != 0) }) {
                isAllSuccess = false
                // return@forEach only ends the current item's lambda, so the loop keeps scanning.
                return@forEach
            }
        }
        packList.forEach { item ->
            if (item.fmList.any { fm -> fm.hasNewVersion && (fm.otaError != null || fm.otaFileStatus?.errorCode != 0) }) {
                isAllSuccess = false
                return@forEach
            }
        }

        ShowDialogUtils.showCommonDialog(
            this,
            message = getString(R.string.device_upgrade_complete_tips, connMgr.deviceModel),
            title = getString(if (isAllSuccess) R.string.device_upgrade_success else R.string.device_upgrade_complete),
            iconRes = getThemeAttr(if (isAllSuccess) R.attr.common_ic_success_lg else R.attr.common_ic_warn_lg).resourceId,
            positiveText = getString(R.string.common_ok),
            positiveMethod = {
                if (isAllSuccess) {
                    finishUpgradeActivity()
                }
            }
        )
    }

    //将fmList2中的所有固件加入升级和下载队列
    private fun putFmList2Queue() {
        // Inverter firmware is queued before pack firmware, which is the order they are flashed.
        // queueTaskAdd drops entries without a URL and duplicates.
        invFmList2.forEach { item ->
            item.fmList.forEach { fmVersion ->
                queueTaskAdd(fmVersion)
            }
        }
        packList.forEach { item ->
            item.fmList.forEach { fmVersion ->
                queueTaskAdd(fmVersion)
            }
        }

        upgradeFmNumber = upgradeQueue.size
        downloadQueue.clear()
        // Rebuilt from scratch with every queued firmware not yet marked downloaded.
        downloadQueue.addAll(upgradeQueue.filter { !it.isDownload })
    }

    /**
     * Adds a pre-check on top of queueTaskAdd. Inverter firmware already queued with the same
     * firmwareId is skipped, while pack firmware must match both idOfOTAGroup and firmwareId to be
     * skipped.
     */
    private fun putFmList2QueueEms() {
        invFmList2.forEach { item ->
            l@ for (fmVersion in item.fmList) {
                for (queue in upgradeQueue) {
                    if (queue.firmwareId == fmVersion.firmwareId) {
                        // Jumps to the next fmVersion of the outer loop.
                        continue@l
                    }
                }
                queueTaskAdd(fmVersion)
            }
        }

        packList.forEach { item ->
            l@ for (fmVersion in item.fmList) {
                for (queue in upgradeQueue) {
                    if (queue.idOfOTAGroup == fmVersion.idOfOTAGroup && queue.firmwareId == fmVersion.firmwareId) {
                        continue@l
                    }
                }
                queueTaskAdd(fmVersion)
            }
        }

        upgradeFmNumber = upgradeQueue.size
        downloadQueue.clear()
        downloadQueue.addAll(upgradeQueue.filter { !it.isDownload })
    }

    /**
     * Only the head is checked against existing files on each call. For example, with [A (file
     * present), B], A is dropped and B is polled and downloaded.
     */
    private fun downloadTaskNext() {
        downloadQueue.peek()?.let {
            if (downloadVM.isFirmwareFileExits(applicationContext, it)) {
                downloadQueue.remove(it)
            }
        }
        downloadQueue.poll()?.let {
            firmwareDownload(it, false, false)
        }
    }

    /**
     * Any running OTA is cancelled first. When the queue is empty, the completion summary is shown
     * on the UI thread instead.
     */
    internal fun upgradeTaskNext(delayTime:Long = 5000L) {
        connMgr.otaCancel()
        if (upgradeQueue.isEmpty()) {
            runOnUiThread { upgradeComplete() }
            return
        }
        lifecycleScope.launch {
            delay(delayTime)
            // Polling removes the entry, so upgradeQueue.size drops below upgradeFmNumber;
            // downloadSuccess relies on this to start flashing once this firmware's file arrives.
            val fmVersion = upgradeQueue.poll()
            fmVersion?.let { version ->
                fmUpgrading = version
                if (downloadVM.isFirmwareFileExits(this@MicroInvUpgradeBatchActivity, version)) {
                    fmUpgrade()
                } else {
                    runOnUiThread {
                        // The toast only warns; the download below is attempted even without a
                        // network.
                        if (!NetworkUtil.isAvailable(this@MicroInvUpgradeBatchActivity)) {
                            XToastUtils.showError(
                                this@MicroInvUpgradeBatchActivity,
                                getString(R.string.http_network_disconnection)
                            )
                        }
                    }
                    firmwareDownload(version, false, false)
                }
            }
        }

    }

    //添加到升级队列
    private fun queueTaskAdd(fmVersion: DeviceFmVer) {
        // Firmware with a null or empty URL is never queued. An entry counts as a duplicate when
        // both sn and firmwareId match.
        if (fmVersion.downloadUrl.isNullOrEmpty()) {
            return
        }
        upgradeQueue.forEach { item ->
            if (item.sn == fmVersion.sn && item.firmwareId == fmVersion.firmwareId) {
                return
            }
        }
        // An unbounded LinkedBlockingQueue, so put does not block.
        upgradeQueue.put(fmVersion)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //拦截返回键
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            //在OTA过程中，点击返回键会进行提示
            if (connMgr.isOTA) {
                showOnBackDialog()
                // super is skipped here, so the normal back handling is not started and the screen
                // stays open behind the dialog.
                return false
            }
            super.onKeyDown(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any polling timer, such as one started by getPackInfo, once the screen is gone.
        connMgr.cancelTimer()
    }

}
