/*
 * Android screen for a connected device's battery settings, offering a battery heating switch and
 * a preset battery pack count. initView inflates the layout, picks which rows show from the
 * connection manager's category, protocol version, pack architecture and model, and wires the
 * click handlers. Heating changes go to the device as set tasks for address 7002, while the pack
 * count is written to the server through the extend field calls on DeviceBaseModel. initData
 * listens on the "PACK_SETTING_INFO" and "DATA_SET_RESULT" event bus channels to mirror device
 * state, then fetches the stored extend field. onResume points the connection timer at the pack
 * settings scene and starts it.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import androidx.core.view.children
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceBatterySettingsActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceCategory
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connectv2.bean.PackSettingsInfo
import net.talritor.bluetticloud.ui.connectv2.view.DeviceBatteryPackNumSetDialog
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.data.bean.DeviceExtendFieldBean
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.lib_network.ApiResult
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 设备电池设置子页面
 */
class DeviceBatterySettingsActivity : BaseConnActivity() {

    internal lateinit var binding: DeviceBatterySettingsActivityBinding

    /**
     * Ensures closeLoading runs only for the first pack settings message; later messages just
     * refresh the switch.
     */
    private var isDataInitialized = false

    // 设备ViewModel，用于读写设备扩展信息
    private val viewModel: DeviceBaseModel by viewModel()

    // 当前设备的基本信息
    private val deviceBean: DeviceBean? by lazy {
        // Null when the extra is missing; server reads and writes are then skipped, since no
        // serial number can be found.
        intent.getParcelableExtra("device_bean")
    }

    override fun initView() {
        super.initView()
        binding = DeviceBatterySettingsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 电池加热开关仅在家储设备且协议版本>=2004时显示
        binding.itemSocHeatEnable.visibility =
            if (connMgr.deviceCategory == DeviceCategory.HOME_POWER && connMgr.protocolVer >= 2004) View.VISIBLE else View.GONE
        // 电池加热设置
        binding.itemSocHeatEnable.getEndImageView().setOnClickListener { switchView ->
            if (isIntercepted() || isAppReadOnly()) {
                return@setOnClickListener
            }
            addDeviceSettingsClickEvent("battery_heat_enable")
            // isSelected holds the current state, so the sent value is its inverse: when on
            // (true), 0 goes out at once with no prompt; when off, a reminder dialog must be
            // confirmed before 1 is sent.
            if (switchView.isSelected) {
                addTaskItem((connMgr.getSetTask(7002, if (!switchView.isSelected) 1 else 0)), true)
            } else {
                val tmUnit =
                    if (listOf<String?>("℉", "°F").contains(BluettiUtils.getUserAdditions()?.temperatureUnit)) "59℉" else "15℃"

                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_soc_heat_enable_msg, tmUnit),
                    title = getString(R.string.common_reminder)
                ) {
                    addTaskItem(
                        (connMgr.getSetTask(7002, if (!switchView.isSelected) 1 else 0)),
                        true
                    )
                }
            }
        }
        // 电池加热设置说明
        binding.itemSocHeatEnable.getTipsIcon().setOnClickListener {
            val tmUnit =
                if (listOf<String?>("℉", "°F").contains(BluettiUtils.getUserAdditions()?.temperatureUnit)) "59℉" else "15℃"
            CommonTipsDialog(
                this,
                binding.itemSocHeatEnable.getStartText(),
                getString(
                    R.string.device_soc_heat_enable_msg,
                    tmUnit,
                )
            ).show()
        }

        // 电池包预设数量
        binding.kvvPackNum.visibility =
            if (!hasDeviceRoles && deviceBean == null || connMgr.deviceFunc.deviceCategory != DeviceCategory.HOME_POWER || connMgr.deviceFunc.packArchitecture == 1 || connMgr.deviceModel == DeviceModel.EP6K.realName) View.GONE else View.VISIBLE
        // Shows the cached count, or 0 when there is none, until initData loads the server value.
        binding.kvvPackNum.setValue((deviceBean?.extendField?.packsPresetNum ?: 0).toString())
        binding.kvvPackNum.setOnClickListener {
            // Local copy of the lazy value, read once for both the dialog's start value and the
            // update below.
            val deviceBean = deviceBean
            DeviceBatteryPackNumSetDialog(
                this,
                deviceBean?.extendField?.packsPresetNum ?: 0
            ) { value ->
                val packsPresetNum = value.toIntOrNull() ?: 0
                // Input that is not a number is stored as 0. The master device serial wins over
                // the device's own; if both are null the callback returns and nothing is sent.
                viewModel.updateDeviceExtendField(
                    deviceBean?.masterDeviceSn ?: deviceBean?.sn ?: return@DeviceBatteryPackNumSetDialog,
                    DeviceExtendFieldBean(packsPresetNum = packsPresetNum)
                ).observe(this) {
                    deviceBean?.extendField?.packsPresetNum = packsPresetNum
                    binding.kvvPackNum.setValue(packsPresetNum.toString())
                    // Success and error each show a toast; other result states only update the
                    // label.
                    if (it is ApiResult.Success) {
                        XToastUtils.showSuccess(this, getString(R.string.set_success))
                    } else if (it is ApiResult.Error) {
                        XToastUtils.showError(this, it.exception.msg.toString())
                    }
                }

            }.show()
        }

        // 没有可见的设置项时隐藏整个设置区域
        binding.llSettings.visibility =
            if (binding.llSettings.children.any { it.visibility == View.VISIBLE }) View.VISIBLE else View.GONE
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("PACK_SETTING_INFO", PackSettingsInfo::class.java)
            .observe(this) {
                if (!isDataInitialized) {
                    isDataInitialized = true
                    closeLoading()
                }
                // packHeat of 1 selects the switch and any other value clears it, so each status
                // push resyncs it.
                binding.itemSocHeatEnable.isSelected = it.packHeat == 1
            }
        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                when (it.addr) {
                    // Only results for the heating address are handled; other addresses are
                    // ignored. A result of 1 means heating is now on.
                    7002 -> {
                        loadingDialog.close()
                        XToastUtils.showSuccess(this, getString(R.string.set_success))
                        binding.itemSocHeatEnable.isSelected = it.result == 1
                    }
                }
            }

        // With no serial, initData returns here, after both observers are already registered.
        viewModel.getDeviceExtendField(
            deviceBean?.masterDeviceSn ?: deviceBean?.sn ?: return
        ).observe(this) {
            if (it is ApiResult.Success) {
                // Caching the fetched fields makes the pack dialog open with the server's count.
                deviceBean?.extendField = it.data
                binding.kvvPackNum.setValue((it.data?.packsPresetNum ?: 0).toString())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The scene is set before the timer starts, so polling targets pack settings from its
        // first tick.
        connMgr.setTimerScene(TimerScene.PACK_SETTINGS)
        connMgr.startTimer()
    }
}
