/*
 * Shows and edits the charger maintenance settings of the connected device. Settings arrive as
 * DCDCSettings snapshots, first from the cached connMgr.deviceDataV2 copy and then from
 * DCDC_SETTINGS_INFO bus events; each replaces dcdcSettings and is drawn by update(). Edits from
 * the switch and the two bottom popups are never applied to the screen directly: each queues a
 * getSetTask on 15625 with a single bit set, and the screen changes only when a new snapshot
 * arrives. Edits are ignored while isIntercepted() or isAppReadOnly() is true, and onResume points
 * the connection timer at the DCDC_INFO scene and starts it.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceChargerSettingMaintenanceActivityBinding
import net.talritor.bluetticloud.ui.connect.TimerScene
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.bean.DCDCSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.getSpValue

class ChargerSettingsMaintenanceActivity : BaseConnActivity(false) {

    private lateinit var binding: DeviceChargerSettingMaintenanceActivityBinding
    /**
     * Holds the most recent snapshot and is the only input update() reads; it is replaced as a
     * whole, not merged.
     */
    private var dcdcSettings = DCDCSettings()

    override fun initView() {
        super.initView()
        binding = DeviceChargerSettingMaintenanceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.rightView.setOnClickListener {
            DeviceSettingsFuncDescDialog(this, "charger_maintenance").show()
        }
        binding.kvvMode.setOnClickListener{
            if (!isIntercepted() && !isAppReadOnly()){
                showModeSelectDialog()
            }
        }

        binding.kvvFrequency.setOnClickListener {
            if (!isIntercepted() && !isAppReadOnly()){
                showFrequencySelectDialog()
            }
        }
        // Shown as on before any data arrives; the first update() overwrites it.
        binding.switchView.switchStatus = SWITCH_ON
        binding.switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener{
            // The status passed in only picks which bit is sent; the switch is set from the
            // device's value on the next update().
            override fun onClick(status: Int) {
                if (!isIntercepted() && !isAppReadOnly()){
                    // Maintenance enable is the field at bits 10-11 of 15625: bit 10 turns it on,
                    // bit 11 turns it off.
                    addTaskItem(connMgr.getSetTask(15625, 1 shl (if (status == SWITCH_ON) 10 else 11)), true)
                }
            }
        })
    }

    override fun initData() {
        super.initData()
        // A cached snapshot is drawn at once, so the screen does not wait for the next bus event.
        connMgr.deviceDataV2.dcdcSettings?.let {
            dcdcSettings = it
            update()
        }

        // Bound to this activity's lifecycle, so every later snapshot replaces the field and
        // redraws while the screen is alive.
        LiveEventBus.get("DCDC_SETTINGS_INFO", DCDCSettings::class.java).observe(this){
            dcdcSettings = it
            update()
        }
    }

    private fun update(){
        binding.switchView.switchStatus = if (dcdcSettings.maintenanceEnable == 1) SWITCH_ON else SWITCH_OFF
        // Only a maintenanceEnable of exactly 1 counts as on; any other value shows the switch off
        // and hides the mode row.
        binding.llMode.visibility = if (dcdcSettings.maintenanceEnable == 1) View.VISIBLE else View.GONE

        binding.kvvMode.setValue(
            when(dcdcSettings.maintenanceMode){
                1->{
                    getString(R.string.device_maintenance_mode_01)
                }
                2->{
                    getString(R.string.device_maintenance_mode_02)
                }
                else->{
                    "--"
                }
            }
        )
        // The frequency row appears only in mode 2; a frequency other than 1 or 2 shows "--".
        binding.kvvFrequency.visibility = if(dcdcSettings.maintenanceMode == 2) View.VISIBLE else View.GONE
        binding.kvvFrequency.setValue(
            when(dcdcSettings.maintenanceFrequency){
                1-> "50Hz"
                2-> "60Hz"
                else->"--"
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After an 800 ms delay the intro dialog is shown unless the stored flag is true; the
        // default is false when the key is absent.
        ktxRunOnUiDelay(800){
            // The device serial is part of the key, so each device has its own flag.
            val key = "charger_maintenance_mode_desc_showed_${connMgr.deviceSn}"
            if (!(this@ChargerSettingsMaintenanceActivity.getSpValue(key, false))){
                DeviceSettingsFuncDescDialog(this@ChargerSettingsMaintenanceActivity, "charger_maintenance", key) {

                }.show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        connMgr.setTimerScene(TimerScene.DCDC_INFO)
        connMgr.startTimer()
    }

    private fun showModeSelectDialog(){
        // The value is a bit position, not a mode code: mode 01 sends 1 shl 12 = 4096 and mode 02
        // sends 1 shl 13 = 8192. isSelected still compares against mode codes 1 and 2.
        val dataList = mutableListOf(
            SelectTextBean(
                value = 12,
                showName = getString(R.string.device_maintenance_mode_01),
                isSelected = dcdcSettings.maintenanceMode == 1
            ),
            SelectTextBean(
                value = 13,
                showName = getString(R.string.device_maintenance_mode_02),
                isSelected = dcdcSettings.maintenanceMode == 2
            )
        )

        BottomSelectPopup(this, binding.kvvMode.title, options = dataList){
            // it is the index of the chosen option; a null value sends nothing.
            dataList[it].value?.let { it1 ->
                addTaskItem(
                    connMgr.getSetTask(15625, (1 shl it1)),
                    true
                )
            }
        }.show()
    }

    private fun showFrequencySelectDialog(){
        // 50Hz sends 1 shl 8 = 256 and 60Hz sends 1 shl 9 = 512 to the same 15625 target.
        val dataList = mutableListOf(
            SelectTextBean(value = 8, showName = "50Hz", isSelected = dcdcSettings.maintenanceFrequency == 1),
            SelectTextBean(value = 9, showName = "60Hz", isSelected = dcdcSettings.maintenanceFrequency == 2)
        )

        BottomSelectPopup(this, binding.kvvFrequency.title, options = dataList){
            dataList[it].value?.let { it1 ->
                addTaskItem(
                    connMgr.getSetTask(15625, (1 shl it1)),
                    true
                )
            }
        }.show()
    }
}
