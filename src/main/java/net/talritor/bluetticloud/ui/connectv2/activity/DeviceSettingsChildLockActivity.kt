/*
 * Shows and sets the child lock: an on/off switch written to address 2072 and two lock levels
 * written to address 2076. The widgets reflect the device only once a BASE_SETTINGS_INFO event
 * arrives, because initData reads no stored settings first. Switch and level taps are ignored
 * while intercepted or read-only. The title bar's right button opens the child_lock description
 * dialog in every state.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceSettingsChildLockActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connectv2.bean.InvBaseSettings
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.widget.SWITCH_OFF
import net.talritor.bluetticloud.widget.SWITCH_ON
import net.talritor.bluetticloud.widget.TextViewSwitch

class DeviceSettingsChildLockActivity : BaseConnActivity(false), View.OnClickListener {
    private lateinit var binding: DeviceSettingsChildLockActivityBinding


    override fun initView() {
        super.initView()
        binding = DeviceSettingsChildLockActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            layoutTitle.apply {
                tvTitle.text = getString(R.string.device_child_lock_switch)
                tvNotes.visibility = View.GONE
            }
            titleBar.rightView.setOnClickListener(this@DeviceSettingsChildLockActivity)
            kvvLevel1.setOnClickListener(this@DeviceSettingsChildLockActivity)
            kvvLevel2.setOnClickListener(this@DeviceSettingsChildLockActivity)
            switchView.onViewClickListener = (object : TextViewSwitch.OnViewClickListener {
                override fun onClick(clickPosition: Int) {
                    if (isIntercepted() || isAppReadOnly()) return
                    // SWITCH_OFF gives status 1 and value 1 shl 5 = 32, and any other position
                    // gives 1 shl 4 = 16.
                    val status = if (clickPosition == SWITCH_OFF) 1 else 0
                    val value = 1.shl(status + 4)
                    addTaskItem(
                        connMgr.getSetTask(2072, value)
                    )
                }
            })
        }
    }

    override fun initData() {
        super.initData()
        LiveEventBus.get("BASE_SETTINGS_INFO", InvBaseSettings::class.java)
            .observe(this) {
                // A childLockCtrl of 1 shows the switch on, and any other value shows it off. A
                // childLockLevel other than 1 or 2 leaves neither level selected.
                binding.switchView.switchStatus = if (it.childLockCtrl == 1) SWITCH_ON else SWITCH_OFF
                binding.kvvLevel1.isSelected = it.childLockLevel == 1
                binding.kvvLevel2.isSelected = it.childLockLevel == 2
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Not gated by isIntercepted or isAppReadOnly, so the dialog opens even in read-only
            // mode.
            binding.titleBar.rightView.id -> {
                val descDialog =
                    DeviceSettingsFuncDescDialog(this, "child_lock") {}
                descDialog.show()
            }
            binding.kvvLevel1.id -> {
                if (isIntercepted() || isAppReadOnly()) return
                // Levels 1 and 2 send their own number as the value for 2076. The highlight
                // changes only when the next BASE_SETTINGS_INFO event reports the new level.
                addTaskItem(
                    connMgr.getSetTask(2076, 1)
                )
            }
            binding.kvvLevel2.id -> {
                if (isIntercepted() || isAppReadOnly()) return
                addTaskItem(
                    connMgr.getSetTask(2076, 2)
                )
            }
        }
    }
}
