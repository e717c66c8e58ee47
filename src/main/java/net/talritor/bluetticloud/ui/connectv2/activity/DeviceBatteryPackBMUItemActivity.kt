/*
 * Shows the details of one BMU and keeps them fresh by polling. A timer queues a read task on the
 * connection manager every 1.5 s. Replies come back as a string list on the "PACK_BMU_INFO" event
 * bus. The observer parses all BMUs from that list, keeps only the one whose bmuId matches, and
 * fills the model, serial, alarm icon and version rows. Polling stops when the cell-info screen
 * opens or the activity is destroyed, and onResume starts it again.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.ClipData
import android.content.Intent
import android.util.Log
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Timer
import java.util.TimerTask
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceBatteryPackBmuItemActivityBinding
import net.talritor.bluetticloud.ui.connect.deviceFmVerFormat
import net.talritor.bluetticloud.ui.connect.ProtocolParse
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connectv2.bean.PackBMUItem
import net.talritor.bluetticloud.ui.connectv2.tools.ProtocolParserV2
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr

class DeviceBatteryPackBMUItemActivity : BaseConnActivity() {

    lateinit var binding: DeviceBatteryPackBmuItemActivityBinding
    /**
     * Zero-based index that the parsed BMU list is searched by; it defaults to 0 when the extra is
     * missing.
     */
    private val bmuId by lazy { intent.getIntExtra("bmuId", 0) }
    private val bmuCnt by lazy { intent.getIntExtra("bmuCnt", 0) }

    private var isTimerRunning = false

    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private var bmuItem = PackBMUItem()

    override fun initView() {
        super.initView()
        binding = DeviceBatteryPackBmuItemActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The title is one-based, so bmuId 0 shows "BMU 1".
        binding.titleBar.setTitle("BMU ${bmuId + 1}")

        // True when any of the user's roles equals one of the three listed role values; the
        // advanced-info row also needs packAdvInfo from the device functions.
        val hasPermission = BluettiUtils.userRoles.stream()
            .anyMatch { s -> listOf(UserRole.ADMIN.value, UserRole.FACTORY_TESTER_USER.value, UserRole.INTERNAL_TESTER_USER.value).contains(s) }
        binding.packAdvancedInfo.visibility =
            if (connMgr.deviceFunc.batteryPackParams?.packAdvInfo == true && hasPermission) View.VISIBLE else View.GONE

        // 2010 is the same protocol threshold that picks the read multiplier in the timer task.
        binding.packVersion.visibility = if (connMgr.protocolVer < 2010) View.GONE else View.VISIBLE

        binding.packAlarm.setOnClickListener {
            // Opens the fault screen for this BMU and forwards bmuCnt, which this screen also uses
            // to size its own reads.
            startActivity(
                DeviceCurrentFaultActivity.startIntent(
                    this@DeviceBatteryPackBMUItemActivity, 10, 0, bmuId
                ).putExtra("bmuCnt", bmuCnt)
            )
        }

        binding.packAdvancedInfo.setOnClickListener {
            // 判断单体数和NTC数是否都为0
            if (bmuItem.cellCnt == 0 && bmuItem.ntcCnt == 0) {
                return@setOnClickListener
            }
            // Polling stops while the cell screen is shown, and onResume restarts it on return.
            cancelTimer()
            val intent = Intent(this@DeviceBatteryPackBMUItemActivity, DeviceBatteryCellsInfoActivity::class.java)
            // The cell and NTC counts forwarded here come from this activity's intent, while the
            // empty check above uses the parsed bmuItem.
            intent.putExtra("cellCnt", this.intent.getIntExtra("cellCnt", 0))
            intent.putExtra("ntcCnt", this.intent.getIntExtra("ntcCnt", 0))
            intent.putExtra("bmuItemInfo", bmuItem)
            startActivity(intent)
        }

        binding.packSn.iconRight.setOnClickListener {
            val clipboardManager = getClipboardManager()
            val clipData = ClipData.newPlainText("bmuSN", binding.packSn.value)
            // If no clipboard manager is returned nothing is copied, but the success toast still
            // shows.
            clipboardManager?.setPrimaryClip(clipData)
            XToastUtils.show(
                this, getString(R.string.partner_copy_success)
            )
        }

    }

    override fun initData() {
        super.initData()

        // 停止连接管理器的定时器
        connMgr.cancelTimer()
        // 开启定时器
        startTimer()

        LiveEventBus.get("PACK_BMU_INFO", List::class.java)
            .observe(this@DeviceBatteryPackBMUItemActivity) { rList ->
                if (rList.isEmpty()) {
                    return@observe
                }
                // Updates with no String element are dropped before the list is cast to strings
                // for parsing.
                if (rList.none { it is String }) {
                    return@observe
                }
                val packsResult = ProtocolParserV2.parsePackBMUInfo(bmuCnt, rList as MutableList<String>, connMgr.protocolVer)
                // If no parsed entry has this bmuId, the views keep their old values and the
                // loading dialog stays open.
                packsResult.bmuList.find { it.bmuId == bmuId }?.run {
                    Log.i("BMUItem", "BMU ITEM: $this")
                    loadingDialog.close()
                    bmuItem = this@run
                    // The model falls back in order: parsed model, then the "bmuModel" extra, then
                    // "--".
                    binding.packModel.setValue(bmuItem.model.takeUnless { it.isEmpty() } ?: intent.getStringExtra("bmuModel")
                        .takeUnless { it.isNullOrEmpty() } ?: "--")
                    binding.packSn.setValue(bmuItem.sn)
                    binding.packSn.iconRight.visibility = View.VISIBLE
                    // The alarm icon shows the fault state whenever the parsed fault collection is
                    // non-empty.
                    binding.packAlarm.setEndIcon(
                        getThemeAttr(
                            if (bmuItem.fault.isNotEmpty()) R.attr.device_ic_fault_yes_light
                            else R.attr.device_ic_fault_no_gray
                        ).resourceId
                    )
                    binding.packVersion.setValue(deviceFmVerFormat(bmuItem.softwareVersion.toString()))
                }
            }
    }

    override fun onResume() {
        super.onResume()
        if (!isTimerRunning) {
            startTimer()
        }
    }

    private fun startTimer() {
        if (isTimerRunning) {
            return
        }
        // 在规定的间隔后开始定时执行任务
        if (timer == null) {
            // 创建Timer
            timer = Timer()
        }

        if (timerTask == null) {
            timerTask = object : TimerTask() {
                override fun run() {
                    // The multiplier depends on the protocol version: with 3 BMUs, protocol 2009
                    // gives 3 * 8 = 24, and 2010 gives 3 * 10 = 30.
                    val multiple: Int = if (connMgr.protocolVer <  2010) {
                        8
                    } else {
                        10
                    }
                    connMgr.addTaskItem(
                        ProtocolParse.buildReadTask(
                            0x1C20, bmuCnt * multiple, connMgr.packModbusSlaveAddr
                        ),
                        true
                    )
                }
            }
        }
        isTimerRunning = true

        // The first read runs after 500 ms, then with a 1500 ms fixed delay between runs.
        timer?.schedule(timerTask!!, 500, 1500)
    }

    /**
     * Both fields are nulled because a cancelled Timer or TimerTask cannot be scheduled again, so
     * startTimer must build fresh ones.
     */
    private fun cancelTimer() {
        timerTask?.cancel()
        timer?.cancel()
        timer = null
        timerTask = null
        isTimerRunning = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without this the Timer thread would keep queuing reads after the screen is gone.
        cancelTimer()
    }

}
