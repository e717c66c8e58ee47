/*
 * Shows the expert-mode settings screen for the connected inverter and routes each row to an
 * action. Row visibility depends on the connected model (`connMgr.deviceModel`) and on the
 * optional `DeviceBean` passed in the intent. The inverter-control switch takes its state from the
 * "settingsData" extra and from later "BASE_SETTINGS_INFO" events. Tapping the switch queues set
 * task 2010 through `connMgr`. Other rows open detail activities, and factory reset queues set
 * task 2206 with value 3 after the user confirms.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.MicroInvSettingsExpertModeActivityBinding
import net.talritor.bluetticloud.ui.connect.DeviceModel
import net.talritor.bluetticloud.ui.connect.PhaseDataType
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.utils.XToastUtils

class MicroInvExpertModeSettingsActivity : BaseConnActivity(false), View.OnClickListener {

    private lateinit var binding: MicroInvSettingsExpertModeActivityBinding

    /**
     * Read lazily from the "device_bean" extra and null when the extra is absent. It feeds the
     * certificate row's visibility, the scene-type checks and both phase-info screens.
     */
    private val deviceBean: DeviceBean? by lazy {
        intent.getParcelableExtra("device_bean")
    }

    override fun initView() {
        super.initView()
        binding = MicroInvSettingsExpertModeActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Visibility is an exact string match on the connected model. For example, "D100S" shows
        // this row, but a model string with any suffix hides it.
        binding.itemInverterCtrl.visibility = if (arrayOf(
                "D100S",
                "D100P",
                DeviceModel.COMBOX.realName
            ).contains(connMgr.deviceModel)
        ) View.VISIBLE else View.GONE

        binding.itemBatteryInfo.visibility = if (arrayOf(
                "D100S",
                "D100P",
            ).contains(connMgr.deviceModel)
        ) View.VISIBLE else View.GONE

        // The row is shown if the connected model matches, or if any sub-device in `deviceBean` is
        // an A80 or A80P. A null bean or device list makes the `== true` check false.
        binding.itemCertSettings.visibility =
            if (arrayOf(
                    "A80",
                    "A80P",
                    DeviceModel.COMBOX.realName
                ).contains(connMgr.deviceModel) || (deviceBean?.devices?.any {
                    arrayOf(
                        "A80",
                        "A80P",
                    ).contains(it.model)
                } == true)
            ) View.VISIBLE else View.GONE

        // The switch is not flipped here; the inverted value is sent instead. For example, a
        // selected switch sends 0. In the shown code, `isSelected` changes only from settings
        // data, in `initData` and the event observer.
        binding.itemInverterCtrl.endImageView.setOnClickListener {
            val isSelected = !binding.itemInverterCtrl.isSelected
            val command = connMgr.getSetTask(2010, if (isSelected) 1 else 0)
            addTaskItem(command)
        }

        binding.itemPvInfo.setOnClickListener(this)
        binding.itemOutputInfo.setOnClickListener(this)
        binding.itemCertSettings.setOnClickListener(this)
        binding.itemBatteryInfo.setOnClickListener(this)
        binding.btnFactoryReset.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // The loading dialog is closed only when initial settings arrive with the intent. Without
        // them, the switch stays unselected until an event comes.
        intent.getParcelableExtra<InvBaseSettings>("settingsData")?.let {
            binding.itemInverterCtrl.isSelected = it.ctrlInverter == 1
            loadingDialog.close()
        }

        // `observe(this)` ties delivery to this activity's lifecycle, so updates stop once it is
        // destroyed.
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) { settingsInfo ->
                binding.itemInverterCtrl.isSelected = settingsInfo.ctrlInverter == 1
            }
    }

    override fun onClick(v: View?) {
        val deviceName = if (connMgr.deviceSn.contains(connMgr.deviceModel)) {
            connMgr.deviceSn
        } else {
            connMgr.deviceModel + connMgr.deviceSn
        }
        when (v?.id) {
            binding.itemPvInfo.id -> {
                DevicePhaseInfoActivityV2.start(
                    this,
                    binding.itemPvInfo.startText.toString(),
                    PhaseDataType.PV,
                    deviceBean = deviceBean
                )
            }

            binding.itemOutputInfo.id -> {
                DevicePhaseInfoActivityV2.start(
                    this,
                    binding.itemOutputInfo.startText.toString(),
                    PhaseDataType.GRID,
                    deviceBean = deviceBean
                )
            }

            binding.itemCertSettings.id -> {
                // For scene type 2, navigation is blocked unless the first node with model number
                // 2003 reports `meshOnline` equal to 1. A missing `nodeInfo` or no such node
                // yields null, which also blocks it.
                if (deviceBean?.sceneType == 2 && connMgr.nodeInfo?.nodeList?.firstOrNull { it.modelNumber == 2003 }?.meshOnline != 1) {
                    XToastUtils.show(
                        this,
                        getString(R.string.device_micro_inv_setting_when_offline_tips)
                    )
                    return
                }

                Intent(
                    this,
                    DeviceCertSettingsActivity::class.java
                ).apply {
                    startActivity(this)
                }
            }

            binding.itemBatteryInfo.id -> {
                startActivity(Intent(this, DeviceBatteryInfoTotalActivity::class.java))
            }

            binding.btnFactoryReset.id -> {
                val title = getString(R.string.device_factory_reset)
                val message = getString(R.string.device_factory_reset_tips)
                ShowDialogUtils.showCommonDialog(this, message = message, title = title) {
                    lifecycleScope.launch {
                        // Send the factory reset command twice, 200 ms apart
                        repeat(2) {
                            val command = connMgr.getSetTask(2206, 3)
                            addTaskItem(command, true)
                            delay(200)
                        }
                        this.cancel()
                    }
                    // Recorded once per confirmation, right after the coroutine starts, without
                    // waiting for the queued commands.
                    addDeviceSettingsClickEvent("factory_reset")
                }
            }
        }
    }

    /**
     * Each time the activity comes back from being stopped in scene type 2, the Modbus slave
     * address is set back to 0 before further commands are queued.
     */
    override fun onRestart() {
        super.onRestart()
        if (deviceBean?.sceneType == 2) {
            connMgr.setModbusSlaveAddr(0)
        }
    }
}
