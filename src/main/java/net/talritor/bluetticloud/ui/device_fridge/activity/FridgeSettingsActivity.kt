/*
 * Shows and changes the settings of a fridge reached through the connection manager. Setting
 * changes are sent to the device as command strings through addTask, while rename, home display
 * and unbind go through DeviceBaseModel. The device record comes from the "device_bean" intent
 * extra in initView; if it is missing, the controls that need a record stay hidden and the name
 * comes from the connection. Live readings arrive as FridgeMainDataBean events on the "MAIN_DATA"
 * bus, are cached in mainData and drawn by updateView. The selection popups then mark their
 * current option from that cached copy.
 */
package net.talritor.bluetticloud.ui.device_fridge.activity

import android.content.Intent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.common.bluettiLoadUrl
import net.talritor.bluetticloud.databinding.FridgeSettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.device.activity.DeviceListActivityV2
import net.talritor.bluetticloud.ui.device.activity.DeviceProductManualActivity
import net.talritor.bluetticloud.ui.device.activity.DeviceShareActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.ui.device.view.dialog.DeviceUpdateNameDialog
import net.talritor.bluetticloud.ui.device_fridge.data.FridgeMainDataBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_ble.bean.BleTaskItem
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AnalyticsUtils

/**
 * Handles clicks for most rows itself: initView registers this activity as the listener and
 * onClick picks the action by view id.
 */
class FridgeSettingsActivity : FridgeConnBaseActivity(), View.OnClickListener {

    private lateinit var binding: FridgeSettingsActivityBinding

    /**
     * Null when the intent carries no "device_bean" extra, so every record-based action either
     * checks for null or passes null-safe values.
     */
    var deviceBean: DeviceBean? = null

    val viewModel: DeviceBaseModel by viewModel()

    /**
     * Holds a default bean until the first "MAIN_DATA" event replaces it, so a popup opened before
     * then marks its option from the default field values.
     */
    private var mainData = FridgeMainDataBean()

    override fun initView() {
        super.initView()
        binding = FridgeSettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        deviceBean = intent.getParcelableExtra("device_bean")
        binding.ivDevice.bluettiLoadUrl(deviceBean?.imgUrl)

        // The serial number, rename icon, unbind button, bound section and home-display row are
        // shown only when a device record exists.
        if (deviceBean != null) {
            binding.tvDeviceSn.visibility = View.VISIBLE
            binding.ivDeviceNameEdit.visibility = View.VISIBLE
            binding.btnDelDevice.visibility = View.VISIBLE
            binding.llBound.visibility = View.VISIBLE
            binding.itemShowInHome.visibility = View.VISIBLE

            binding.itemShowInHome.isSelected = deviceBean?.homeDisplay ?: false
            // The share-member row is shown only when the record says the user is the owner.
            binding.kvvShareMember.visibility = if (deviceBean?.isOwner ==true) View.VISIBLE else View.GONE
            binding.tvDeviceName.text = deviceBean?.name
            binding.tvDeviceSn.text = deviceBean?.sn
            binding.kvvShareMember.setValue(deviceBean?.sn ?: "")
        } else {
            // Without a record, the title falls back to the connection's Bluetooth name.
            binding.tvDeviceName.text = connMgr.btName
            binding.tvDeviceSn.visibility = View.GONE
            binding.ivDeviceNameEdit.visibility = View.GONE
        }

        binding.ivDeviceNameEdit.setOnClickListener(this)
        binding.kvvShareMember.setOnClickListener(this)
        binding.itemManual.setOnClickListener(this)
        binding.kvvTempUnit.setOnClickListener(this)
        binding.kvvBatteryProtect.setOnClickListener(this)
        binding.kvvScreenTime.setOnClickListener(this)
        binding.kvvSystemMode.setOnClickListener(this)
        binding.itemAbout.setOnClickListener(this)
        binding.btnDelDevice.setOnClickListener(this)

        // Toggles by sending the payload ending in 000 when the end image is selected and 001
        // otherwise. The row itself is not changed here; updateView sets itemChildLock's selection
        // when a later data event reports childLock.
        binding.itemChildLock.endImageView.setOnClickListener{
            val payload = if (it.isSelected) "/S06/6/000\n" else "/S06/6/001\n"
            addTask(BleTaskItem(0, payload, 0))
        }

        binding.itemShowInHome.endImageView.setOnClickListener {
            // Turning the option on needs confirmation in a dialog first, while turning it off is
            // sent at once.
            if (!binding.itemShowInHome.isSelected) {
                ShowDialogUtils.showCommonDialog(
                    context = this,
                    title = getString(R.string.device_show_in_home_page),
                    message = getString(R.string.device_show_in_home_page_msg),
                    positiveMethod = {
                        setDeviceHomeDisplay(true)
                    },
                )
            } else {
                setDeviceHomeDisplay(false)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Each device data event closes the loading dialog, redraws the rows and then calls
        // settingTimerReset.
        LiveEventBus.get("MAIN_DATA", FridgeMainDataBean::class.java).observe(this) {
            getLoadingDialog().close()
            updateView(it)
            settingTimerReset()
        }

        viewModel.getDeviceModelInfo(connMgr.deviceModel).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    // The manual row needs both hasManual from the model info and a device record;
                    // any other result hides it.
                    binding.itemManual.visibility =
                        if (it.data?.hasManual == true && deviceBean != null) View.VISIBLE else View.GONE
                    // Shows the bound section when the manual row is visible but the section is
                    // still hidden.
                    if (binding.llBound.visibility == View.GONE && binding.itemManual.visibility == View.VISIBLE) {
                        binding.llBound.visibility = View.VISIBLE
                    }
                }

                is ApiResult.Error -> {
                }
            }
        }

        // Without a record, the member list is requested with an empty serial number.
        viewModel.deviceShareMemberList(deviceBean?.sn ?: "").observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    binding.kvvShareMember.setValue(
                        getString(
                            R.string.device_shared_member_number,
                            it.data?.size.toString()
                        )
                    )
                }

                is ApiResult.Error -> {
                }
            }
        }
    }

    private fun updateView(mainData: FridgeMainDataBean) {
        this.mainData = mainData
        // 温度单位
        binding.kvvTempUnit.setValue(getString(if (mainData.temperatureUnit == 1) R.string.fridge_temp_celsius else R.string.fridge_temp_f))
        // 电池保护设置
        val batteryProtectLevel = mainData.batteryProtectLevel
        // Levels 1 to 3 map to low, mid and high; any other value leaves the row blank.
        binding.kvvBatteryProtect.setValue(
            when (batteryProtectLevel) {
                1 -> getString(R.string.fridge_battery_protect_low)
                2 -> getString(R.string.fridge_battery_protect_mid)
                3 -> getString(R.string.fridge_battery_protect_high)
                else -> ""
            }
        )
        // 屏幕关闭时间
        val screenTime: Int = mainData.screenTime
        // Both 0 and any unknown value show "90s"; the same 0 to 3 scale is used by
        // showScreenTimeSelectDialog.
        binding.kvvScreenTime.setValue(
            when (screenTime) {
                1 -> "2min"
                2 -> "5min"
                3 -> getString(R.string.screen_time_light)
                else -> "90s"
            }
        )
        // 系统运行模式
        binding.kvvSystemMode.setValue(getString(if (mainData.systemRunningMode == 2) R.string.fridge_running_mode_strong else R.string.fridge_running_mode_eco))

        // 儿童锁
        binding.itemChildLock.isSelected = mainData.childLock == 1
    }

    override fun onClick(v: View) {
        v.let {
            when (it.id) {
                binding.ivDeviceNameEdit.id -> {
                    showUpdateNamePopup()
                }
                binding.kvvShareMember.id -> {
                    // The connection manager's timer is cancelled only before opening the share
                    // screen, not on the other navigation paths here.
                    connMgr.cancelTimer()
                    startActivity(Intent(this, DeviceShareActivity::class.java).putExtra(
                        "device_bean", deviceBean))
                }
                binding.itemManual.id -> {
                    DeviceProductManualActivity.goFromDevice(this, connMgr.deviceModel)
                    AnalyticsUtils.logEvent("set_device") {
                        putString("setting", "app_guidelines")
                    }
                }
                binding.kvvTempUnit.id -> {
                    // The chosen index is sent as index+1, so Celsius at index 0 sends
                    // "/S02/6/001\n". This matches the values 1 and 2 used to mark the current
                    // unit.
                    BottomSelectPopup(
                        this,
                        titleText = getString(R.string.fridge_temp_unit),
                        options = mutableListOf(
                            SelectTextBean(showName = getString(R.string.fridge_temp_celsius), isSelected = mainData.temperatureUnit == 1),
                            SelectTextBean(showName = getString(R.string.fridge_temp_f), isSelected = mainData.temperatureUnit == 2)
                        ),
                        optionSelected = { index ->
                            addTask(BleTaskItem(0, "/S02/6/00${index+1}\n", 0))
                        }
                    ).show()
                }
                binding.kvvBatteryProtect.id -> {
                    // Index i sends level i+1, for example high at index 2 sends "/S07/6/003\n",
                    // which is the same 1 to 3 scale that updateView reads.
                    BottomSelectPopup(
                        this,
                        titleText = getString(R.string.fridge_battery_protect),
                        options = mutableListOf(
                            SelectTextBean(showName = getString(R.string.fridge_battery_protect_low), isSelected = mainData.batteryProtectLevel == 1),
                            SelectTextBean(showName = getString(R.string.fridge_battery_protect_mid), isSelected = mainData.batteryProtectLevel == 2),
                            SelectTextBean(showName = getString(R.string.fridge_battery_protect_high), isSelected = mainData.batteryProtectLevel == 3),
                        ),
                        optionSelected = { index ->
                            addTask(BleTaskItem(0, "/S07/6/00${index+1}\n", 0))
                        }
                    ).show()
                }
                binding.kvvSystemMode.id -> {
                    // Eco at index 0 sends 1 and strong at index 1 sends 2, matching the
                    // systemRunningMode checks used to mark the current mode.
                    BottomSelectPopup(
                        this,
                        titleText = getString(R.string.fridge_running_mode),
                        options = mutableListOf(
                            SelectTextBean(showName = getString(R.string.fridge_running_mode_eco), isSelected = mainData.systemRunningMode == 1),
                            SelectTextBean(showName = getString(R.string.fridge_running_mode_strong), isSelected = mainData.systemRunningMode == 2)
                        ),
                        optionSelected = { index ->
                            addTask(BleTaskItem(0, "/S05/6/00${index+1}\n", 0))
                        }
                    ).show()
                }
                binding.kvvScreenTime.id -> {
                    showScreenTimeSelectDialog()
                }
                binding.itemAbout.id -> {
                    startActivity(Intent(this, FridgeAboutActivity::class.java).putExtra(
                        "device_bean", deviceBean))
                }
                binding.btnDelDevice.id -> {
                    // Owners see the unbind prompt and others see the cancel-share prompt. Both
                    // confirm with the same deviceBaseUnBind call, which takes the record id and
                    // boardSn.
                    ShowDialogUtils.showCommonDialog(
                        context = this,
                        title = getString(if (deviceBean?.isOwner == true) R.string.device_device_unbind_tips else R.string.device_shared_cancel_tips),
                        positiveMethod = {
                            viewModel.deviceBaseUnBind(deviceBean?.id, this.deviceBean?.boardSn, false)
                                .observe(this) {
                                    when (it) {
                                        is ApiResult.Success -> {
                                            // On success the device list is told to refresh, and
                                            // the device list screen is then opened.
                                            LiveEventBus.get<Any>("device_update_list")
                                                .post("device_update_list")
                                            startActivity(Intent(this, DeviceListActivityV2::class.java))
                                        }
                                        is ApiResult.Error -> {
                                            XToastUtils.show(this, it.exception.msg.toString())
                                        }
                                    }
                                }
                        },
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Updates the record before the request and puts the old value back if the request fails, so
     * deviceBean matches the server after either result.
     */
    private fun setDeviceHomeDisplay(display: Boolean) {
        if (deviceBean == null) {
            return
        }
        val oldDisplay = deviceBean!!.homeDisplay
        deviceBean?.homeDisplay = display
        // The non-null assertions rely on the early return above.
        viewModel.deviceBaseUpdate(deviceBean!!).observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    XToastUtils.showSuccess(this, getString(R.string.set_success))
                    // The row's selection is only changed after the server accepts the update.
                    binding.itemShowInHome.isSelected = deviceBean?.homeDisplay ?: false
                    LiveEventBus.get<Any>("device_update_list").post("device_update_list")
                }
                is ApiResult.Error -> {
                    // Only the field is restored on error; the row was never changed, so it still
                    // shows the old state.
                    deviceBean?.homeDisplay = oldDisplay
                    XToastUtils.showError(this, it.exception.msg.toString())
                }
            }
        }
    }

    private fun showUpdateNamePopup() {
        // The dialog starts with the current name, or an empty one when there is no record.
        DeviceUpdateNameDialog(
            activity = this,
            oldName = deviceBean?.name ?: "",
            onCompleteCall = {
                deviceBean?.let { deviceBean ->
                    deviceBean.name = it
                    // The new name is written into deviceBean before the request is sent.
                    viewModel.deviceBaseUpdate(deviceBean).observe(this@FridgeSettingsActivity) {
                        when (it) {
                            is ApiResult.Success -> {
                                XToastUtils.showSuccess(
                                    this,
                                    getString(R.string.set_success)
                                )
                                // Result code 803 returns the updated record to the screen that
                                // opened this one.
                                setResult(803, Intent().putExtra("device_bean", this.deviceBean))
                                this.deviceBean?.let { binding.tvDeviceName.text = it.name  }
                                LiveEventBus.get<Any>("device_update_list").post("device_update_list")
                            }

                            is ApiResult.Error -> {
                                XToastUtils.showError(this, it.exception.msg.toString())
                            }
                        }
                    }
                }
            },
        ).showAtBottom()
    }

    /**
     * 显示屏幕关闭时间弹框
     */
    private fun showScreenTimeSelectDialog() {
        // Unlike the other popups, this scale starts at 0, so each option stores its own value
        // instead of using index+1.
        val selectList = mutableListOf(
            SelectTextBean(isSelected = mainData.screenTime == 0, showName = "90s", value = 0),
            SelectTextBean(isSelected = mainData.screenTime == 1, showName = "2min", value = 1),
            SelectTextBean(isSelected = mainData.screenTime == 2, showName = "5min", value = 2),
            SelectTextBean(isSelected = mainData.screenTime == 3, showName = getString(R.string.screen_time_light), value = 3)
        )
        // The payload uses the stored value, so "5min" at index 2 sends "/S11/6/002\n".
        BottomSelectPopup(this, titleText = getString(R.string.lcd_screen_time), options = selectList, optionSelected = { index ->
            addTask(BleTaskItem(0, "/S11/6/00${selectList[index].value}\n", 0))
        }).show()
    }
}
