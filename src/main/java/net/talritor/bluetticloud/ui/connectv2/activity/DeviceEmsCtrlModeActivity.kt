/*
 * Shows and changes the device's EMS control mode: code 4 is local and code 3 is cloud. The label
 * starts from connMgr.baseConfig and is redrawn whenever an ADVANCED_SETTINGS_INFO event arrives.
 * Picking an option in the bottom popup queues a set task for register 2241. When a
 * DATA_SET_RESULT for that register comes back, the screen closes loading, shows a toast and
 * queues read task 1. A description dialog opens from the title bar's right view, and once on its
 * own after a short delay on first entry.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingsCtrlModeActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.DeviceOperationResult
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.InvAdvancedSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.ui.device.data.model.DeviceBaseModel
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getSpValue
import com.jeremyliao.liveeventbus.LiveEventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * EMS 控制模式（本地 / 云端）设置
 */

class DeviceEmsCtrlModeActivity : BaseConnActivity(false) {

    /**
     * update() writes to this view, so inflation here must come before any update call.
     */
    private lateinit var binding: DeviceSettingsCtrlModeActivityBinding
    private val deviceBaseVM: DeviceBaseModel by viewModel()

    override fun initView() {
        super.initView()
        binding = DeviceSettingsCtrlModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.rightView.setOnClickListener {
            // Same arguments as the first-entry dialog in onAttachedToWindow, so both show the
            // same description and use the same preference key.
            DeviceSettingsFuncDescDialog(this, "ems_ctrl_mode", "device_ems_ctrl_mode_desc_showed") {}
                .show()
        }

        binding.kvvCtrlMode.setOnClickListener {
            // Read again on each tap from deviceDataV2, not the baseConfig used in initData; when
            // advSettings is null, neither option starts selected.
            val emsCtrlMode = connMgr.deviceDataV2.advSettings?.emsCtrlMode
            // 4 = 本地控制，3 = 云端控制
            val list = mutableListOf(
                SelectTextBean(
                    value = 4,
                    showName = getString(R.string.device_ems_ctrl_mode_local),
                    isSelected = emsCtrlMode == 4
                ),
                SelectTextBean(
                    value = 3,
                    showName = getString(R.string.device_ems_ctrl_mode_cloud),
                    isSelected = emsCtrlMode == 3
                ),
            )
            // index is the tapped position in list, so picking the second row sends
            // getSetTask(2241, 3); a null value queues nothing.
            val popup = BottomSelectPopup(this, binding.kvvCtrlMode.title, options = list) { index ->
                list[index].value?.also { value ->
                    addTaskItem(connMgr.getSetTask(2241, value), true)
                }
            }
            popup.show()
        }

        binding.itemPriceAutoScheduling.endImageView.setOnClickListener { }
    }

    override fun initData() {
        super.initData()
        update(connMgr.baseConfig.emsCtrlMode)
        LiveEventBus.get("ADVANCED_SETTINGS_INFO", InvAdvancedSettings::class.java)
            .observe(this) {
                update(it.emsCtrlMode)
            }

        LiveEventBus.get("DATA_SET_RESULT", DeviceOperationResult::class.java)
            .observe(this) {
                // The bus carries results for every address, and only 2241 is handled here.
                when (it.addr) {
                    2241 -> {
                        closeLoading()
                        XToastUtils.showSuccess(this, getString(R.string.set_success))
                        // 重新读数系列，更新界面
                        addTaskItem(connMgr.getReadTask(1), true, showLoading = false)
                    }
                }
            }
    }

    private fun update(emsCtrlMode: Int) {
        binding.kvvCtrlMode.value =
            if (emsCtrlMode == 3)
                getString(R.string.device_ems_ctrl_mode_cloud)
            else getString(R.string.device_ems_ctrl_mode_local)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Waits 800 ms, then shows the dialog only while the preference flag is still false.
        ktxRunOnUiDelay(800) {
            // 首次进入，显示一下功能说明
            if (!getSpValue("device_ems_ctrl_mode_desc_showed", false)) {
                DeviceSettingsFuncDescDialog(this, "ems_ctrl_mode", "device_ems_ctrl_mode_desc_showed") {}
                    .show()
            }
        }
    }
}
