/*
 * Runs the home screen of a Bluetooth-connected charger. It shows live readings and settings that
 * arrive on LiveEventBus channels, and it turns taps into set tasks on the shared connection
 * manager. The fields chargerInfo, chargerSettings and deviceBean are shared by the observers, the
 * click handlers and the teardown. The first charger-info event closes the loading dialog and sets
 * analytics defaults. onResume points the manager's timer at the charger-info scene, and onDestroy
 * disconnects and caches the last received info.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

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
import net.talritor.bluetticloud.databinding.DeviceChargerHomeActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.ConnStatus
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.helper.DeviceDataCacheHelper
import net.talritor.bluetticloud.ui.connect.view.ChargerEnergyView
import net.talritor.bluetticloud.ui.connectv2.bean.ChargerInfo
import net.talritor.bluetticloud.ui.connectv2.bean.ChargerSettings
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft
import unnamed.AnalyticsUtils

class ChargerHomeActivity : BaseConnActivity(), View.OnClickListener {
    private lateinit var binding: DeviceChargerHomeActivityBinding
    /**
     * Stays null until the first CHARGER_INFO event, and the info observer uses that null to
     * detect the first event.
     */
    private var chargerInfo: ChargerInfo? = null
    /**
     * Starts as a default instance, so the voltage screen always receives an object even before
     * any settings event arrives.
     */
    private var chargerSettings = ChargerSettings()
    /**
     * A null value feeds into isGuest and into the "bluetooth" analytics mode.
     */
    private var deviceBean: DeviceBean? = null

    /**
     * Only result codes 803 and 100 replace deviceBean, and a result without the extra sets it to
     * null; any other code keeps the current value.
     */
    private val actResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when (it.resultCode) {
            803, 100 -> {
                deviceBean = it.data?.getParcelableExtra("device_bean")
            }
        }
    }

    //蓝牙直连且开启访客模式
    private val isGuest: Boolean
        get() = deviceBean == null
                && !BluettiUtils.userRoles.contains(UserRole.INTERNAL_TESTER_USER.value)
                && connMgr.connMode == ConnMode.BLUETOOTH
                && connMgr.guestMode == 1

    override fun initView() {
        super.initView()
        binding = DeviceChargerHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before the visibility check below, because isGuest reads deviceBean.
        deviceBean = intent.getParcelableExtra("device_bean")
        binding.titleBar.tvRight.setCompoundDrawablesLeft(getThemeAttr(this@ChargerHomeActivity, R.attr.tool_bar_ic_settings).resourceId)
        binding.ivRssi.rssiType = 2
        binding.groupSettingsItem.visibility = if (!isGuest) View.VISIBLE else View.GONE
        binding.titleBar.rightView.setOnClickListener(this)
        binding.titleBar.tvRight.setOnClickListener(this)
        binding.itemChargingVolt.setOnClickListener(this)
        binding.ivSilentMode.setOnClickListener(this)
        // The clicked part's index is forwarded as "type", along with the current info, which may
        // still be null.
        binding.energyView.onViewClickListener = (object : ChargerEnergyView.OnViewClickListener {
            override fun onClick(view: Int) {
                startActivity(Intent(this@ChargerHomeActivity, ChargerInputDetailsActivity::class.java)
                    .putExtra("chargerInfo", chargerInfo)
                    .putExtra("type", view)
                )
            }
        })
        binding.itemChargingCtrl.getEndImageView().setOnClickListener {
            addDeviceSettingsClickEvent("charge_switch")
            // Writes to register 15600, sending 0b10 (2) when the item is selected and 0b01 (1)
            // otherwise; the selection mirrors dcCtrl == 1 from the settings observer.
            addTaskItem(
                connMgr.getSetTask(15600, (if (it.isSelected) 0b10 else 0b01)), true)
        }
        binding.itemSilentMode.getEndImageView().setOnClickListener {
            addDeviceSettingsClickEvent("silent_charging")
            // Uses the same register as the charge switch but its own bit pair, sending 0b1000 (8)
            // when selected and 0b100 (4) otherwise.
            addTaskItem(
                connMgr.getSetTask(15600, (if (it.isSelected) 0b1000 else 0b100)), true)
        }
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("CHARGER_INFO", ChargerInfo::class.java)
            .observe(this@ChargerHomeActivity) { chargerInfo ->
                if (this.chargerInfo == null) {
                    loadingDialog.close()
                    setGADefaultParams()
                }
                this.chargerInfo = chargerInfo
                // Falls back to the Bluetooth name when the device has no name or its name is
                // empty.
                binding.titleBar.title = if (deviceBean?.name.isNullOrEmpty()) {
                    connMgr.btName
                } else deviceBean?.name
                //有故障时显示故障入口
                binding.titleBar.rightView.visibility =
                    if (chargerInfo.fault.isNotEmpty()) View.VISIBLE else View.GONE
                // The icon is set only when faults exist, while the visibility above is
                // recalculated on every event.
                if (chargerInfo.fault.isNotEmpty())
                    binding.titleBar.setRightIcon(
                        getThemeAttr(this@ChargerHomeActivity, R.attr.device_ic_fault_toolbar_new).resourceId)
                binding.energyView.updateView(chargerInfo)
            }
        LiveEventBus.get("CHARGER_SETTINGS_INFO", ChargerSettings::class.java)
            .observe(this) { data ->
                this.chargerSettings = data
            // Copies dcCtrl into the current info so the cached copy carries the latest switch
            // state; nothing is copied before the first info event.
            chargerInfo?.dcCtrl = data.dcCtrl
            binding.ivSilentMode.visibility = if (data.silentModeCtrl == 1) View.VISIBLE else View.GONE
            binding.itemChargingCtrl.isSelected = chargerSettings.dcCtrl == 1
            binding.itemChargingCtrl.setStarIcon(
                if (chargerSettings.dcCtrl == 1) R.mipmap.device_ic_item_charging_ctrl_on
                else R.mipmap.device_ic_item_charging_ctrl_off)
            binding.itemSilentMode.isSelected = chargerSettings.silentModeCtrl == 1
            // dcOutputVolt is in tenths of a volt, so for example 545 becomes 54.5 and shows as
            // "54.5V".
            binding.itemChargingVolt.value = String.format("%sV", chargerSettings.dcOutputVolt / 10f)
        }
        LiveEventBus.get("CONNECTION_STATUS", ConnStatus::class.java)
            .observe(this) {
                when(it) {
                    ConnStatus.CONNECTED_SUCCESS -> {
                        binding.ivConnStatus.setImageResource(getThemeAttr(this, R.attr.device_ic_conn_bluetooth_online).resourceId)
                    }

                    // On disconnect the signal strength goes to 0, the energy view returns to
                    // defaults and the charge switch icon shows off.
                    ConnStatus.BLE_DISCONNECTED -> {
                        binding.ivRssi.rssiValue = 0
                        binding.ivConnStatus.setImageResource(getThemeAttr(this, R.attr.device_ic_conn_bluetooth_offline).resourceId)
                        binding.energyView.setDefaultStatus()
                        binding.itemChargingCtrl.setStarIcon(R.mipmap.device_ic_item_charging_ctrl_off)
                    }
                    else -> {}
                }
            }
        LiveEventBus.get("BLUETOOTH_RSSI", Int::class.java).observe(this) {
            // Updates only on a changed reading, and each changed reading also switches the status
            // icon back to online.
            if (binding.ivRssi.rssiValue != it) {
                binding.ivConnStatus.setImageResource(getThemeAttr(this, R.attr.device_ic_conn_bluetooth_online).resourceId)
                binding.ivRssi.rssiValue = it
            }
        }
    }

    private fun setGADefaultParams() {
        // Nothing is set for logged-out users. Otherwise the first matching branch picks the mode:
        // for example, with a deviceBean whose isOwner is true the mode is "my_device_bluetooth",
        // and an isOwner of null falls through to "".
        if (!BluettiUtils.isLogin(this)) return
        AnalyticsUtils.setDefaultEventParameters {
            putString("type", "other")
            putString("device", connMgr.deviceModel)
            putString("mode", when {
                !BluettiUtils.isLogin(this@ChargerHomeActivity) -> "offline_mode"
                deviceBean == null && connMgr.connMode == ConnMode.BLUETOOTH -> "bluetooth"
                deviceBean != null && deviceBean?.isOwner == true -> "my_device_bluetooth"
                deviceBean != null && deviceBean?.isOwner == false -> "shadre_device_bluetooth"
                else -> ""
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // The scene is reset on every resume, and the timer is started only when it is not already
        // running, so a running timer is not started again.
        connMgr.timerScene = TimerScene.CHARGER_INFO
        if (!connMgr.isTimerRunning)
            connMgr.startTimer()
    }

    override fun onClick(v: View?) {
        // Every click, including the fault entry and the silent-mode hint, is refused with a toast
        // while Bluetooth is disconnected.
        if (!connMgr.isBluetoothConnected) {
            XToastUtils.show(this, getString(R.string.device_disconnected))
            return
        }
        when(v?.id) {
            binding.titleBar.rightView.id ->
                DeviceCurrentFaultActivity.start(this@ChargerHomeActivity, DeviceCurrentFaultActivity.CURR_ERR_DCDC)
            // Guests get a dialog that cannot be cancelled instead of the settings screen. Other
            // users open the settings screen through actResult, so a returned deviceBean is picked
            // up.
            binding.titleBar.tvRight.id ->
                if (isGuest) {
                    ShowDialogUtils.showCommonDialog(this@ChargerHomeActivity,
                        getString(R.string.device_guest_mode_msg1),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it), showNegativeButton = false,
                        cancelOnOutside = false, cancelable = false, positiveMethod = {})
                } else actResult.launch(Intent(
                    this@ChargerHomeActivity,
                    DeviceConnSettingsProtocolV2ActivityUI2::class.java
                ).putExtra("device_bean", deviceBean))
            binding.itemChargingVolt.id -> {
                addDeviceSettingsClickEvent("charge_voltage")
                startActivity(
                    Intent(this@ChargerHomeActivity, ChargerSettingsVoltageActivityV2::class.java)
                        .putExtra("chargerSettings", chargerSettings)
                        .putExtra("batteryType", chargerInfo?.batteryTypeInput ?: 0))
            }
            binding.ivSilentMode.id ->
                XToastUtils.show(this@ChargerHomeActivity, getString(R.string.device_silent_mode))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The device is disconnected before the last info is saved. The save and the list-update
        // post run on the IO dispatcher, happen only if info was ever received, and the coroutine
        // then cancels its own scope.
        connMgr.disconnectDevice()
        CoroutineScope(Dispatchers.IO).launch {
            chargerInfo?.let {
                //保存数据
                DeviceDataCacheHelper.chargerDataSave(this@ChargerHomeActivity, it)
                LiveEventBus.get<Any>("device_update_list")
                    .post("device_update_list")
            }
            cancel()
        }
        // Clears the analytics defaults that were set on the first info event.
        AnalyticsUtils.setDefaultEventParameters(null)
    }
}
