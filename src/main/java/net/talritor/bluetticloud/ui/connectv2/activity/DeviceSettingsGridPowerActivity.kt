/*
 * Lets the user view and change a device's grid power settings over the connection: a switch
 * writes a bit value to register 40001, and a list holds one editable power value for each grid
 * phase at registers 40002 and up. Each write is queued through connMgr.getSetTask and
 * addTaskItem, and is skipped while isIntercepted() or isAppReadOnly() is true. Current values
 * arrive as HomeStorageSettingsBean events on the "HOME_STORAGE_SETTINGS" bus key. Each event
 * closes the loading dialog, sets the switch and copies the L1 to L3 powers into the list rows.
 * initView must run before initData, because the observer reads the lateinit binding and
 * powerPhaseAdapter.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.databinding.DeviceSettingGridPowerActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.HomeStorageSettingsBean
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch

class DeviceSettingsGridPowerActivity : BaseConnActivity() {

    private lateinit var binding: DeviceSettingGridPowerActivityBinding
    /**
     * Holds the last settings received from the bus; it starts as a default bean until the first
     * event arrives.
     */
    private var homeStorageSettings: HomeStorageSettingsBean = HomeStorageSettingsBean()

    private lateinit var powerPhaseAdapter: DeviceGridPowerSettingsAdapter

    override fun initView() {
        super.initView()
        binding = DeviceSettingGridPowerActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.switchView.apply {
            onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
                override fun onClick(view: Int) {
                    // Returns without queuing a write when interception or read-only mode is on,
                    // so the switch has no effect on the device then. With the value below,
                    // SWITCH_OFF writes 2 (1 shl 1) and the other option writes 1 (1 shl 0).
                    if (isIntercepted() || this@DeviceSettingsGridPowerActivity.isAppReadOnly())
                        return
                    // Grid power switch register: bit 1 for the second option, bit 0 otherwise
                    addTaskItem(
                        connMgr.getSetTask(40001, 1 shl if (view == SWITCH_OFF) 1 else 0),
                        true
                    )
                }
            })
        }
        powerPhaseAdapter =
            DeviceGridPowerSettingsAdapter(this) { position, newVal, mRangeSettingView ->
                if (!isIntercepted() && !isAppReadOnly()) {
                    // The row's bean supplies the register address, so the same callback serves
                    // every phase row.
                    val reg = powerPhaseAdapter.data[position]
                    addTaskItem(connMgr.getSetTask(reg.regAddr, newVal), true)
                    // The range view is locked only after a write has been queued, never when the
                    // write is skipped.
                    mRangeSettingView.settingLock()
                }
            }
        powerPhaseAdapter.setList(
            mutableListOf<DeviceGridPowerBean>().apply {
                // One power register per grid phase, starting at 40002
                repeat(connMgr.deviceFunc.gridPhaseNum) {
                    // For example, three phases give registers 40002, 40003 and 40004, and zero
                    // phases give an empty list.
                    add(DeviceGridPowerBean(regAddr = 40002 + it))
                }
            })
        binding.rvPowerPhase.adapter = powerPhaseAdapter
    }

    override fun initData() {
        super.initData()
        connMgr.timerScene = TimerScene.COMM_DATA_OTHER
        LiveEventBus.get("HOME_STORAGE_SETTINGS", HomeStorageSettingsBean::class.java)
            .observe(this) {
                loadingDialog.close()
                homeStorageSettings = it
                // The switch is on only when the first element of settingEnable1 is exactly 1; any
                // other value shows it as off.
                binding.switchView.switchStatus = if (homeStorageSettings.settingEnable1[0] == 1) SWITCH_ON else SWITCH_OFF

                val power = listOf(
                    homeStorageSettings.gridPowerL1,
                    homeStorageSettings.gridPowerL2,
                    homeStorageSettings.gridPowerL3
                )
                var update = false
                // Only the smaller count is copied, so a one-phase device takes L1 only, and rows
                // past the third are never touched.
                repeat(minOf(powerPhaseAdapter.data.size, power.size)) {
                    val bean = powerPhaseAdapter.data.getOrNull(it)
                    if (bean != null && bean.power != power[it]) {
                        update = true
                        bean.power = power[it]
                    }
                }
                // The list is redrawn only when at least one power value changed, so an unchanged
                // event does not refresh every row.
                if (update){
                    powerPhaseAdapter.notifyDataSetChanged()
                }
            }
    }

}
