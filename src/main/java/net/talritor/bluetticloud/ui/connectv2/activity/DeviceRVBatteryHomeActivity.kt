/*
 * Shows the home screen for an RV battery device and keeps it in step with pack data arriving over
 * LiveEventBus. initView inflates the layout, reads the device bean from the intent, names the
 * screen and wires click handling. initData observes PACK_MAIN_INFO events. The first event
 * received while this activity is current finishes initialization, and every event redraws the
 * status, fault icon, energy view and statistics rows. Clicks are ignored until that first event
 * has set isDataInitialized. After that they open the fault list, the connection settings or the
 * charge and discharge time dialogs, and onResume keeps the connection manager's timer running in
 * the RV battery scene.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.ui.connectv2.view.DeviceEnergyViewRVBattery
import android.content.Intent
import android.view.View
import androidx.core.view.children
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceRvBatteryHomeActivityBinding
import net.talritor.bluetticloud.ui.connect.ConnMode
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnHomeActivitySuper
import net.talritor.bluetticloud.ui.connect.activity.BaseUpgradeActivityCallBack
import net.talritor.bluetticloud.ui.connect.activity.DeviceCurrentFaultActivity
import net.talritor.bluetticloud.ui.connect.utils.DeviceViewUtils
import net.talritor.bluetticloud.ui.connectv2.bean.PackMainInfo
import net.talritor.bluetticloud.ui.connectv2.view.DeviceChgFullTimeInfoDialog
import net.talritor.lib_base.utils.CommonUtils

class DeviceRVBatteryHomeActivity : BaseConnHomeActivitySuper(), View.OnClickListener {

    private lateinit var binding: DeviceRvBatteryHomeActivityBinding
    /**
     * Stays null until the first PACK_MAIN_INFO event arrives, so it marks whether any pack data
     * has been seen; energy view clicks and the time dialogs depend on it.
     */
    private var packMainInfo: PackMainInfo? = null

    override fun initView() {
        super.initView()
        binding = DeviceRvBatteryHomeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be read before deviceIntentHandle below, which builds the title and serial number
        // from deviceBean.
        deviceBean = intent.getParcelableExtra("device_bean")
        titleBarInit(binding.titleBar)

        rssiViewInit(binding.ivRssi)
        connStatusViewInit(binding.ivConnStatus)
        initViewByDeviceFunc()
        setViewClickListener()
        deviceIntentHandle()

        setConneStatus(false, true)

        // Taps do nothing until pack data exists or while the disconnection check intercepts them;
        // only index 1 is handled, opening the battery totals screen and recording an
        // "about_battery" settings event.
        binding.energyView.onViewClickListener = DeviceEnergyViewRVBattery.OnViewClickListener { targetIndex ->
            if (packMainInfo == null)
                return@OnViewClickListener
            if (isDisconnectionIntercepted())
                return@OnViewClickListener
            when (targetIndex) {
                1 -> {
                    startActivity(
                        Intent(
                            this@DeviceRVBatteryHomeActivity,
                            DeviceBatteryInfoTotalActivity::class.java
                        )
                            .putExtra("device_bean", deviceBean)
                    )
                    addDeviceSettingsClickEvent("about_battery")
                }
            }
        }
    }

    override fun initViewByDeviceFunc() {

    }

    private fun setViewClickListener() {
        binding.kvvChgFullTime.setOnClickListener(this)
        binding.kvvDsgEmptyTime.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("PACK_MAIN_INFO", PackMainInfo::class.java).observe(this) {
            // Because packMainInfo is assigned further down on every event, this block can run at
            // most once, on the first event, and only if this activity is then current.
            if (packMainInfo == null && currActivityIsThis) {
                isDataInitialized = true
                loadingDialog.close()
                connMgr.setSystemTime()
                setGADefaultParams()
            }
            packMainInfo = it
            setConneStatus(true)
            // The fault icon shows when any protect status is present or the BMS error flag equals
            // 1; a null homeData makes the second test false.
            updateFaultIconStatus(it.protectStatus.isNotEmpty() || connMgr.deviceDataV2.homeData?.iotKeyStatus?.bmsErrorFlag == 1)
            binding.energyView.updateView(it)
            binding.kvvChgFullTime.visibility =
                if (connMgr.deviceFunc.hasChgFullTime && it.chargingStatus == 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            binding.kvvDsgEmptyTime.visibility =
                if (connMgr.deviceFunc.hasDsgEmptyTime && it.chargingStatus != 1) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Both values are written even for a hidden row, so a row that later becomes visible
            // already shows current data.
            binding.kvvChgFullTime.value =
                DeviceViewUtils.formatMin(this, it.packChgFullTime.toLong(), true)
            binding.kvvDsgEmptyTime.value =
                DeviceViewUtils.formatMin(this, it.packDsgEmptyTime.toLong(), true)
            binding.kvvBatteryTemp.value = "${it.averageTemp}\u2103"

            // Hide the statistics row when empty; add vertical padding only when more than one item shows
            val linearLayout = binding.llStatics
            // This count must come after the visibility updates above. For example, one visible
            // child shows the row with zero top and bottom padding, while two visible children add
            // common_padding_secondary above and below.
            val count = linearLayout.children.count { child -> child.visibility == View.VISIBLE }
            linearLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
            linearLayout.setPadding(
                linearLayout.paddingStart,
                if (count > 1) linearLayout.context.resources.getDimension(R.dimen.common_padding_secondary)
                    .toInt() else 0,
                linearLayout.paddingEnd,
                if (count > 1) linearLayout.context.resources.getDimension(R.dimen.common_padding_secondary)
                    .toInt() else 0,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The scene is set again on each resume, for example after returning from settings, and
        // the timer is started only when it is not already running.
        connMgr.setTimerScene(TimerScene.RV_BATTERY_HOME)
        if (!connMgr.isTimerRunning) {
            connMgr.startTimer()
        }
    }

    override fun deviceIntentHandle() {
        // The title falls back from a non-empty name to the serial number and then to the
        // Bluetooth name; a name of "" with serial "AB1" gives "AB1".
        binding.titleBar.setTitle(
            deviceBean?.name?.ifEmpty { null }
                ?: deviceBean?.sn ?: connMgr.btName
        )
        binding.itemDevice.setDeviceSN(deviceBean?.sn ?: connMgr.btName)
    }

    override fun energyViewAnimStart() {

    }

    override fun energyViewAnimCancel() {
        binding.energyView.stopAnim()
    }

    override fun resetView() {
        // Puts the signal indicator back to 0 and the energy view back to its default look.
        binding.ivRssi.setRssiValue(0)
        binding.energyView.setDefaultStatus()
    }

    override fun getUpgradeCallBack(): BaseUpgradeActivityCallBack {
        TODO("Not yet implemented")
    }

    override fun onClick(v: View?) {
        // Clicks before the first data event, or ones the base class intercepts, are dropped;
        // repeated taps within 500 ms are ignored.
        if (!isDataInitialized || isIntercepted())
            return
        if (CommonUtils.isFastClicked(500L)) {
            return
        }
        when (v?.id) {
            binding.titleBar.rightView.id -> {
                DeviceCurrentFaultActivity.start(this, DeviceCurrentFaultActivity.CURR_ERR_TYPE_PACK_MAIN)
            }

            binding.titleBar.tvRight.id -> {
                if (connMgr.connMode == ConnMode.REMOTE && !isDataInitialized) {
                    return
                }

                // Guests see a reminder dialog instead of reaching the settings screen.
                if (isGuest) {
                    ShowDialogUtils.showCommonDialog(
                        context = this@DeviceRVBatteryHomeActivity,
                        message = getString(R.string.device_guest_mode_msg1),
                        title = getString(R.string.common_reminder),
                        positiveText = getString(R.string.common_got_it),
                        showNegativeButton = false
                    ) {
                    }
                    return
                }

                // Launched through actResult, so any result from the settings screen comes back to
                // that launcher.
                actResult.launch(
                    Intent(
                        this@DeviceRVBatteryHomeActivity,
                        DeviceConnSettingsProtocolV2ActivityUI2::class.java
                    ).putExtra("device_bean", deviceBean)
                )
            }

            binding.kvvChgFullTime.id -> {
                // Dialog type 1 is used for time to full and type 2 below for time to empty; the
                // elvis return leaves onClick without a dialog when no pack data exists.
                DeviceChgFullTimeInfoDialog(
                    this,
                    1,
                    packMainInfo?.packChgFullTime ?: return
                ).show()
            }

            binding.kvvDsgEmptyTime.id -> {
                DeviceChgFullTimeInfoDialog(
                    this,
                    2,
                    packMainInfo?.packDsgEmptyTime ?: return
                ).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineScope(Dispatchers.IO).launch {
            cancel()
        }
    }
}
