/*
 * Home screen for a connected panel device. initView inflates the layout, reads the device bean
 * passed in the intent, fills in the title, signal and connection-status views, and wires click
 * handlers. initData subscribes to "DEVICE_PANEL_INFO" events; each event refreshes connection
 * status, the fault icon and the energy view, and the first one also finishes setup. onResume puts
 * the shared connection manager into the panel-info timer scene and starts its timer, which keeps
 * those events coming. onClick sends taps to the fault list, the settings screen or the DC/AC
 * power detail screens.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DevicePanelHomeActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnHomeActivitySuper
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceFaultActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.lib_base.utils.CommonUtils

/**
 * 面板设备主页
 */
class PanelHomeActivity : BaseConnHomeActivitySuper(), View.OnClickListener {

    /**
     * Latest panel snapshot; each bus event replaces it whole.
     */
    private var panelInfo = DevicePanelInfo()
    /**
     * lateinit, so any method that touches binding must run only after initView assigns it here.
     */
    private lateinit var binding: DevicePanelHomeActivityBinding

    /**
     * 各界面初始化
     */
    override fun initView(){
        super.initView()
        binding = DevicePanelHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // Assigned before deviceIntentHandle and the visibility check below, both of which read
        // deviceBean.
        deviceBean = intent.getParcelableExtra("device_bean")


        titleBarInit(binding.titleBar)
        rssiViewInit(binding.ivRssi)
        connStatusViewInit(binding.ivConnStatus)
        initViewByDeviceFunc()
        deviceIntentHandle()
        setConneStatus(false, true)

        binding.itemDc.setOnClickListener(this)
        binding.itemAc.setOnClickListener(this)
        // Hidden only when all three hold. For example, no device bean, guestMode 1 and not an
        // internal tester gives GONE, while any other mix gives VISIBLE.
        binding.llDcAc.visibility =
            if (deviceBean == null && connMgr.guestMode == 1 && !isInternalTester()) View.GONE else View.VISIBLE

        binding.itemEnergyStatistics.visibility = if (!showEnergyView) View.GONE else View.VISIBLE
        binding.itemEnergyStatistics.setOnClickListener {
            dataAuthHandle(1, deviceBean?.sn ?: connMgr.btName)
        }

    }

    /**
     * 订阅数据
     */
    override fun initData() {
        super.initData()
        LiveEventBus
            .get("DEVICE_PANEL_INFO", DevicePanelInfo::class.java)
            .observe(this) {
                // One-time setup runs only on the first event: close the loading dialog, sync
                // system time, and set analytics defaults.
                if (!isDataInitialized) {
                    isDataInitialized = true
                    loadingDialog.close()
                    connMgr.setSystemTime()
                    setGADefaultParams()
                }
                panelInfo = it
                setConneStatus(true)
                // 设置 iot 状态
                val hasFaultTag = it.alarmList.isNotEmpty() || (it.iotKeyStatus?.iotErrorFlag == 1)
                updateFaultIconStatus(hasFaultTag)
                binding.energyViewPanel.updateView(it)
            }
    }

    /**
     * 恢复，主要是启动定时查询
     */
    override fun onResume() {
        super.onResume()
        connMgr.timerScene = TimerScene.PANEL_BASE_INFO
        // The check keeps resuming from starting a second timer.
        if (!connMgr.isTimerRunning()) {
            connMgr.startTimer()
        }
    }

    /**
     * 显示设备名称和 SN
     */
    override fun deviceIntentHandle() {
        // Fallback order is name, then SN, then Bluetooth name. An empty name counts as missing,
        // so name "" with SN "X1" gives "X1".
        binding.titleBar.title =
            deviceBean?.name.takeIf { !it.isNullOrEmpty() } ?: deviceBean?.sn ?: connMgr.btName
        binding.itemDevice.setDeviceSN(deviceBean?.sn ?: connMgr.btName)
    }

    override fun initViewByDeviceFunc() {

    }

    /**
     * 重置界面
     */
    override fun resetView(){
        // Returns the signal icon and energy panel to their no-data state.
        binding.ivRssi.setRssiValue(0)
        binding.energyViewPanel.setDefaultStatus()
    }

    /**
     * 获取 升级界面固件完成后回调
     */
    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack {
        TODO("Not yet implemented")
    }

    /**
     * 监听各个界面的点击事件
     */
    override fun onClick(v: View?) {
        // A tap is dropped when isIntercepted() or CommonUtils.isFastClicked(500) returns true.
        if (isIntercepted() || CommonUtils.isFastClicked(500)) {
            return
        }
        when(v?.id) {
            binding.titleBar.rightView.id -> {
                val intent = Intent(this, DeviceFaultActivity::class.java)
                    .putExtra("curr_err_type", DeviceCurrentFaultActivity.CURR_ERR_PANEL)
                startActivity(intent)
            }
            binding.titleBar.tvRight.id -> {
                // 远程模式下数据未初始化时不打开设置界面
                if (connMgr.connMode == ConnMode.REMOTE) {
                    // isDataInitialized turns true only after the first panel-info event, so
                    // remote users cannot open settings before data arrives.
                    if (!isDataInitialized) {
                        return
                    }
                }
                // Guests get a one-button reminder dialog instead of the settings screen.
                if (isGuest) {
                    ShowDialogUtils.showCommonDialog(
                        this,
                        getString(R.string.device_guest_mode_msg1),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        showNegativeButton = false
                    ) { }
                    return
                }
                // Launched through actResult so this activity receives the settings screen's
                // result.
                actResult.launch(Intent(this, DeviceConnSettingsProtocolV2ActivityUI2::class.java)
                    .putExtra("device_bean", deviceBean))
            }
            // DC 功率详情
            binding.itemDc.id -> {
                startPanelPowerDetail("dc")
            }
            // AC 功率详情
            binding.itemAc.id -> {
                startPanelPowerDetail("ac")
            }
        }
    }

    /**
     * dataType is "dc" or "ac" from onClick. The flags clear any activities stacked above an
     * existing instance, and overridePendingTransition(0, 0) turns off the switch animation.
     */
    private fun startPanelPowerDetail(dataType: String) {
        val intent = Intent(this, PanelPornPowerDetailsActivity::class.java)
        intent.putExtra("device_bean", deviceBean)
        intent.putExtra("dataType", dataType)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        overridePendingTransition(0, 0)
    }
}
