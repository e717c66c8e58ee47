/*
 * Shows a live dashboard for a DC hub and keeps it current from events posted on LiveEventBus
 * under string keys. initView builds the title bar, the copyable serial number, the DC output
 * switch and the click targets. initData subscribes to hub readings, settings, home data,
 * connection status and signal strength, and each event redraws part of the screen. Taps either
 * queue a set command through connMgr or open the settings, fault or output-detail screens.
 * onResume keeps the connection manager's timer in the DC_HUB scene, and onDestroy caches the last
 * home data and disconnects the device.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.ClipData
import android.content.Intent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.data.model.UserRole
import net.talritor.bluetticloud.databinding.DeviceDcHubHomeActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.formatPower
import net.talritor.bluetticloud.ui.connect.helper.DeviceDataCacheHelper
import net.talritor.bluetticloud.ui.connectv2.bean.DCHUBSettings
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceDcHubInfo
import net.talritor.bluetticloud.ui.connectv2.bean.DeviceHomeData
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.view.OnDeviceEnergyLineViewClickListener
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getClipboardManager
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import unnamed.AnalyticsUtils

class DeviceDcHubHomeActivity : BaseConnActivity(), View.OnClickListener {

    /**
     * Inflated in initView; each other method touches it, so initView must run first.
     */
    private lateinit var binding: DeviceDcHubHomeActivityBinding

    /**
     * Starts as the launching intent's "device_bean" extra and can be replaced by the settings
     * screen's result; null means the screen falls back to values from connMgr.
     */
    private var deviceBean: DeviceBean? = null

    /**
     * Latest ACTION_APP_HOME_DATA payload, written to the cache in onDestroy; it stays an empty
     * DeviceHomeData if none ever arrived.
     */
    private var homeData = DeviceHomeData()

    /**
     * Only result code 803 or 100 replaces deviceBean, and any other code keeps the current one. A
     * result with no data or no extra sets it to null.
     */
    private val actResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == 803 || result.resultCode == 100) {
            deviceBean = result.data?.getParcelableExtra("device_bean")
        }
    }

    override fun initView() {
        super.initView()
        // Inflating and setting the content view comes first, because every later step reads views
        // through binding.
        binding = DeviceDcHubHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean = intent.getParcelableExtra("device_bean")

        binding.titleBar.apply {
            // The title uses the bean's name when it is non-empty; otherwise, including when
            // deviceBean is null, it uses connMgr.btName.
            setTitle(
                if (deviceBean?.name.isNullOrEmpty()) {
                    connMgr.btName
                } else {
                    deviceBean?.name
                }
            )
            tvRight.run {
                visibility = View.VISIBLE
                setCompoundDrawablesLeft(
                    getThemeAttr(
                        this@DeviceDcHubHomeActivity,
                        R.attr.tool_bar_ic_settings
                    ).resourceId
                )
                setOnClickListener(this@DeviceDcHubHomeActivity)
            }
            // The fault icon starts hidden and is shown only by the ACTION_APP_HOME_DATA observer
            // when alarm or fault data arrives.
            rightView.apply {
                visibility = View.GONE
                setRightIcon(
                    getThemeAttr(
                        this@DeviceDcHubHomeActivity,
                        R.attr.device_ic_fault_toolbar_new
                    ).resourceId
                )
                setOnClickListener(this@DeviceDcHubHomeActivity)
            }
        }

        // Shows the serial number, or the Bluetooth name when no bean is present; tapping it
        // copies whichever text is shown.
        binding.itemDevice.setStartText(deviceBean?.sn ?: connMgr.btName)
        binding.itemDevice.startTextView.setOnClickListener {
            getClipboardManager(this)?.setPrimaryClip(
                ClipData.newPlainText("deviceSn", binding.itemDevice.startText)
            )
            XToastUtils.show(
                this@DeviceDcHubHomeActivity,
                getString(R.string.partner_copy_success)
            )
        }

        // Toggle the DC output: 2 turns it off, 1 turns it on
        binding.stvCtrlDc.endImageView.setOnClickListener {
            // The value sent depends on the clicked image's selected state, so a selected image
            // sends 2 and an unselected one sends 1.
            addTaskItem(
                connMgr.getSetTask(
                    15750,
                    if (it.isSelected) 2 else 1
                ),
                true
            )
        }

        // These six items share onClick, which maps each one to a position on the output-details
        // screen.
        binding.itemCigaretteLighter1.setOnClickListener(this)
        binding.itemCigaretteLighter2.setOnClickListener(this)
        binding.itemUsbA.setOnClickListener(this)
        binding.itemTypeC1.setOnClickListener(this)
        binding.itemTypeC2.setOnClickListener(this)
        binding.itemAnderson.setOnClickListener(this)
        binding.energyView.onDeviceEnergyLineViewClickListener = (object :
            OnDeviceEnergyLineViewClickListener {
            override fun onViewClicked(view: Int) {
                // Only code 1 (battery) is handled; any other code does nothing.
                when (view) {
                    1 -> {
                        startActivity(
                            Intent(
                                this@DeviceDcHubHomeActivity,
                                DeviceBatteryInfoTotalActivity::class.java
                            ).putExtra("device_bean", deviceBean)
                        )
                        addDeviceSettingsClickEvent("about_battery")
                    }
                }
            }

        })

        // Draws the energy view from an empty DeviceHomeData so it has a starting state before the
        // first event.
        binding.energyView.updateView(null, DeviceHomeData())

    }

    override fun initData() {
        super.initData()
        // Each hub reading also closes the loading dialog and marks the link online, so arriving
        // data counts as proof of connection.
        LiveEventBus.get("DC_HUB_INFO", DeviceDcHubInfo::class.java).observe(
            this,
            { data ->
                loadingDialog.close()
                setConnStatus(true)
                binding.energyView.updateView(data)
                binding.tvCigaretteLighter1Power.text =
                    formatPower(data.cigaretteLighter1Power)
                binding.tvCigaretteLighter2Power.text =
                    formatPower(data.cigaretteLighter2Power)
                binding.tvUsbAPower.text = formatPower(data.usbAOutputPower)
                binding.tvTypeC1Power.text = formatPower(data.typeC1Power)
                binding.tvTypeC2Power.text = formatPower(data.typeC2Power)
                binding.tvAndersonPower.text =
                    formatPower(data.andersonOutputPower)
                // An outlet's icon switches to "on" for any power above 0; zero or negative
                // readings show "off".
                binding.ivStatusCigaretteLighter1.setImageResource(if (data.cigaretteLighter1Power > 0) R.mipmap.device_ic_cigarette_lighter_on else R.mipmap.device_ic_cigarette_lighter_off)
                binding.ivStatusCigaretteLighter2.setImageResource(if (data.cigaretteLighter2Power > 0) R.mipmap.device_ic_cigarette_lighter_on else R.mipmap.device_ic_cigarette_lighter_off)
                binding.ivStatusUsbA.setImageResource(if (data.usbAOutputPower > 0) R.mipmap.device_ic_usb_a_on else R.mipmap.device_ic_usb_a_off)
                binding.ivStatusTypeC1.setImageResource(if (data.typeC1Power > 0) R.mipmap.device_ic_type_c_on else R.mipmap.device_ic_type_c_off)
                binding.ivStatusTypeC2.setImageResource(if (data.typeC2Power > 0) R.mipmap.device_ic_type_c_on else R.mipmap.device_ic_type_c_off)
                binding.ivStatusAndersonInterface.setImageResource(if (data.andersonOutputPower > 0) R.mipmap.device_ic_anderson_on else R.mipmap.device_ic_anderson_off)
            })

        LiveEventBus.get("DC_HUB_SETTINGS",DCHUBSettings::class.java).observe(this
        ) {
            // The DC switch is selected only when dcEnable equals 1; any other value deselects it.
            binding.stvCtrlDc.isSelected = it.dcEnable == 1
        }

        LiveEventBus.get("ACTION_APP_HOME_DATA", DeviceHomeData::class.java).observe(
            this,
            { data ->
                loadingDialog.close()
                setConnStatus(true)
                // The fault icon is visible when either the alarm list or the fault list is
                // non-empty, and hidden only when both are empty.
                binding.titleBar.rightView.visibility = if (data.alarmInfo.isEmpty() && data.faultInfo.isEmpty()) View.GONE else View.VISIBLE
                binding.energyView.updateView(null, data)
                // homeData holds the same object as data, so the dcEnable written on the next line
                // also ends up in the snapshot cached in onDestroy.
                homeData = data
                // dcEnable is copied from the switch state: 1 if selected, otherwise 0.
                data.ctrlStatus.dcEnable = if (binding.stvCtrlDc.isSelected) 1 else 0
            })

        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java).observe(
            this,
            { status ->
                when (status) {
                    ConnStatus.CONNECTED_SUCCESS -> {
                        // After each successful connection, the timer is put in the DC_HUB scene
                        // and started.
                        connMgr.timerScene = TimerScene.DC_HUB
                        connMgr.startTimer()
                        setConnStatus(true)
                    }
                    ConnStatus.BLE_DISCONNECTED -> {
                        // Other statuses are ignored and leave the display as it is.
                        setConnStatus(false)
                    }
                    else -> {
                    }
                }
            })

        LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(this) {
            val cur = binding.ivRssi.rssiValue
            // The icons are redrawn only when the reading differs from the shown value; a new
            // reading also sets the link icon to online.
            if (it == null || cur != it) {
                binding.ivConnStatus.setImageResource(
                    getThemeAttr(
                        this,
                        R.attr.device_ic_conn_bluetooth_online
                    ).resourceId
                )
                binding.ivRssi.setRssiValue(it)
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Another screen may have switched the shared manager to a different scene, so returning
        // here switches it back. The timer is started only if it is not already running.
        if (connMgr.timerScene != TimerScene.DC_HUB) {
            connMgr.timerScene = TimerScene.DC_HUB
        }
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    /**
     * Connected only swaps the icon. Disconnected also sets the signal reading to 0 and resets the
     * energy view.
     */
    private fun setConnStatus(isConnected: Boolean = true) {
        binding.ivConnStatus.setImageResource(
            getThemeAttr(
                this@DeviceDcHubHomeActivity,
                if (isConnected) R.attr.device_ic_conn_bluetooth_online else R.attr.device_ic_conn_bluetooth_offline
            ).resourceId
        )
        if (!isConnected) {
            binding.ivRssi.setRssiValue(0)
            binding.energyView.setDefaultStatus()
        }
    }

    override fun onClick(v: View?) {
        // A null view returns at once; otherwise the branch is chosen by comparing its id with
        // each bound view's id.
        when (v?.id ?: return) {
            binding.titleBar.tvRight.id -> {
                // The settings screen is blocked only when all four conditions hold: there is no
                // bean, the user lacks the internal tester role, the connection is Bluetooth and
                // guestMode is 1. In that case a non-cancelable notice is shown and the method
                // returns.
                if (
                    deviceBean == null && !BluettiUtils.getUserRoles()
                        .contains(UserRole.INTERNAL_TESTER_USER.value) && connMgr.connMode == ConnMode.BLUETOOTH && connMgr.guestMode == 1
                ) {
                    ShowDialogUtils.showCommonDialog(
                        this@DeviceDcHubHomeActivity,
                        message = getString(R.string.device_guest_mode_msg1),
                        positiveText = getString(R.string.common_got_it),
                        showNegativeButton = false,
                        title = getString(R.string.common_reminder),
                        cancelable = false
                    ) { }
                    return
                }
                // Reuses this activity's own intent, so every extra it was launched with is passed
                // on along with the current bean.
                intent.setClass(this@DeviceDcHubHomeActivity, DeviceDcHubSettingsActivity::class.java)
                intent.putExtra("device_bean", deviceBean)
                // Going through actResult lets the settings screen send back an updated bean.
                actResult.launch(intent)
            }

            binding.titleBar.rightView.id -> {
                // 11: current faults of the DC hub
                startActivity(
                    Intent(this@DeviceDcHubHomeActivity, DeviceCurrentFaultActivity::class.java).putExtra(
                        "curr_err_type", DeviceCurrentFaultActivity.CURR_ERR_DC_HUB
                    )
                )
            }

            binding.itemCigaretteLighter1.id, binding.itemCigaretteLighter2.id,
            binding.itemUsbA.id,
            binding.itemTypeC1.id, binding.itemTypeC2.id, binding.itemAnderson.id -> {
                // The first cigarette lighter opens the details at position 0, the second at 1.
                val targetPosition = when (v?.id ?: return) {
                    binding.itemCigaretteLighter2.id -> {
                        1
                    }
                    binding.itemUsbA.id -> {
                        2
                    }
                    binding.itemTypeC1.id -> {
                        3
                    }
                    binding.itemTypeC2.id -> {
                        4
                    }
                    binding.itemAnderson.id -> {
                        5
                    }
                    else -> 0
                }
                startActivity(
                    Intent(
                        this@DeviceDcHubHomeActivity,
                        DeviceDcHubOutputDetailsActivity::class.java
                    ).putExtra("targetPosition", targetPosition)
                )
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is cancelled before teardown so it does not keep running after the activity is
        // gone.
        countDownTimer.cancel()
        // The save runs in a new scope rather than the activity's, so it can finish after destroy.
        // cancel() then ends that scope once the write returns.
        CoroutineScope(Dispatchers.IO).launch {
            DeviceDataCacheHelper.homeDataV2Save(this@DeviceDcHubHomeActivity, homeData)
            cancel()
        }
        // The device is disconnected after the save has been launched, but the save does not wait
        // for the disconnect.
        connMgr.disconnectDevice()
        // Clears the default analytics parameters, so events after this screen no longer carry
        // them.
        AnalyticsUtils.setDefaultEventParameters(null)
    }


}
