/*
 * Shows a one-at-a-time carousel of smart switch functions and writes the chosen function, or a
 * reset value, to device register 2072. On start, initData reads the device's current
 * customFuncEnum through connMgr and maps it to a position in options. selectOption then draws the
 * centre card and the preview icons on either side. onClick moves through the list, opens the
 * description and working mode screens, and queues register writes with addTaskItem. After a write
 * it shows a toast and closes the screen on fixed delays. selectedIndex is the state that
 * navigation and confirm share, so it must always match the card on screen.
 */
package net.talritor.bluetticloud.ui.connectv2.activity

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.DeviceSettingsCustomSwitchActivityBinding
import net.talritor.bluetticloud.ui.connect.activity.BaseConnActivity
import net.talritor.bluetticloud.ui.connect.activity.DeviceSettingsWorkingModeActivity
import net.talritor.bluetticloud.ui.connectv2.view.DeviceSettingsFuncDescDialog
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.setCompoundDrawablesLeft

class DeviceSettingsCustomSwitchActivity : BaseConnActivity(false), View.OnClickListener {
    private lateinit var binding: DeviceSettingsCustomSwitchActivityBinding

    /**
     * List order sets the carousel order, and the previews show each option's neighbours in this
     * order. regValue is the byte written for the option, and it is also what a device value is
     * matched against. A descRes of 0 means the option has no description text.
     */
    private val options by lazy {
        mutableListOf(
            DeviceCustomSwitchOption(
                nameRes = R.string.device_custom_switch_time_of_use,
                descRes = R.string.device_custom_switch_time_of_use_desc,
                nameOnRes = R.string.home_storage_mode_scheduled_charge_discharge,
                nameOffRes = R.string.home_storage_mode_backup,
                iconRes = R.mipmap.device_ic_smart_switch_time_of_use,
                regValue = 1
            ),
            DeviceCustomSwitchOption(
                nameRes = R.string.device_custom_switch_self_consumption,
                descRes = R.string.device_custom_switch_self_consumption_desc,
                nameOnRes = R.string.home_storage_mode_self_use,
                nameOffRes = R.string.home_storage_mode_backup,
                iconRes = R.mipmap.device_ic_smart_switch_self_consumption,
                regValue = 2
            ),
            DeviceCustomSwitchOption(
                nameRes = R.string.device_child_lock_switch,
                descRes = 0,
                nameOnRes = R.string.device_turn_on,
                nameOffRes = R.string.device_turn_off,
                iconRes = R.mipmap.device_ic_smart_switch_child_lock,
                regValue = 3
            ),
            DeviceCustomSwitchOption(
                nameRes = R.string.grid_enhanced_model,
                descRes = 0,
                nameOnRes = R.string.device_turn_on,
                nameOffRes = R.string.device_turn_off,
                iconRes = R.mipmap.device_ic_smart_switch_grid_self_adaption,
                regValue = 4
            ),
            DeviceCustomSwitchOption(
                nameRes = R.string.device_power_lifting_mode,
                descRes = 0,
                nameOnRes = R.string.device_turn_on,
                nameOffRes = R.string.device_turn_off,
                iconRes = R.mipmap.device_ic_smart_switch_power_lifting,
                regValue = 5
            )
        )
    }

    /**
     * Index into options for the card on screen. initData and the bounds checks in onClick keep it
     * within 0..options.size-1.
     */
    private var selectedIndex = 0

    override fun initView() {
        super.initView()
        binding = DeviceSettingsCustomSwitchActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.layoutTitle.apply {
            tvTitle.text = getString(R.string.device_smart_switch)
            tvNotes.visibility = View.GONE
        }
        binding.titleBar.tvRight.apply {
            //加一个前方图标
            setCompoundDrawablesLeft(
                getThemeAttr(
                    this@DeviceSettingsCustomSwitchActivity,
                    R.attr.tool_bar_ic_reset
                ).resourceId
            )
        }
        binding.titleBar.tvRight.setOnClickListener(this)
        binding.titleBar.rightView.setOnClickListener(this)
        binding.ivPreviousBtn.setOnClickListener(this)
        binding.ivNextBtn.setOnClickListener(this)
        binding.tvToSet.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
    }

    override fun initData() {
        super.initData()
        // When baseSettings is null the mode becomes 0, which is outside 1..254, so the first
        // option is shown.
        val mode = connMgr.getDeviceDataV2().baseSettings?.customFuncEnum ?: 0
        // For example, mode 3 matches the child lock option at index 2. A mode in range that
        // matches no regValue, such as 9, gives -1, and the next line turns that into 0.
        val index = if (mode in 1..254)
            options.indexOfFirst { it.regValue == mode } else 0
        selectedIndex = if (index == -1) 0 else index
        selectOption(selectedIndex)

    }

    override fun onClick(v: View?) {
        when (v?.id){
            // The info icon only opens the description dialog and writes nothing, so it skips the
            // intercept and read-only checks.
            binding.titleBar.rightView.id -> {
                DeviceSettingsFuncDescDialog(this, "smart_switch") {}.show()
            }
            binding.titleBar.tvRight.id -> {
                if(isIntercepted() || isAppReadOnly()) return
                // Once the dialog is confirmed, the reset writes 0xFF00 to register 2072. This
                // puts 0xFF in the high byte, the same place where confirm puts an option value.
                ShowDialogUtils.showCommonDialog(
                    this,
                    message = getString(R.string.device_custom_switch_reset_msg),
                    title = getString(R.string.common_reminder),
                    positiveMethod = {
                        addTaskItem(connMgr.getSetTask(2072, 0xFF00), true)
                        lifecycleScope.launch(Dispatchers.Main){
                            // The success toast and finish follow fixed waits of 1 s and then 1.5
                            // s after the write is queued.
                            delay(1000L)
                            XToastUtils.showSuccess(this@DeviceSettingsCustomSwitchActivity, getString(R.string.done))
                            delay(1500L)
                            finish()
                            cancel()
                        }
                    }
                )
            }
            binding.ivPreviousBtn.id -> {
                if(isIntercepted() || isAppReadOnly()) return
                // The carousel does not wrap, so a click on the first option does nothing.
                if(selectedIndex<=0) return
                // selectOption gets the new index before the counter changes, and both end on the
                // same value. Changing one without the other would leave the card and the value
                // written on confirm out of step.
                selectOption(selectedIndex -1)
                selectedIndex--
            }
            binding.ivNextBtn.id -> {
                if(isIntercepted() || isAppReadOnly()) return
                // Like the previous button, this does nothing on the last option.
                if(selectedIndex>=options.size-1) return
                selectOption(selectedIndex +1)
                selectedIndex++
            }
            binding.tvToSet.id -> {
                // This link is visible only for options with regValue 1 or 2, and it opens the
                // working mode screen.
                startActivity(Intent(this, DeviceSettingsWorkingModeActivity::class.java))
            }
            binding.btnConfirm.id -> {
                if(isIntercepted() || isAppReadOnly()) return
                options.getOrNull(selectedIndex)?.let {
                    val value = it.regValue
                    // For example, regValue 5 formats as "05" and becomes "0500", which is 0x0500
                    // or 1280. The low byte is always 00.
                    val hexString = String.format("%02X", value)
                    // option value goes into the high byte of the register
                    addTaskItem(connMgr.getSetTask(2072, "${hexString}00".toInt(16)), true)
                    lifecycleScope.launch(Dispatchers.Main){
                        delay(1000L)
                        XToastUtils.showSuccess(this@DeviceSettingsCustomSwitchActivity, getString(R.string.set_success))
                        delay(1500L)
                        finish()
                        cancel()
                    }
                }
            }
        }

    }

    /**
     * Redraws the centre card from options[index], then the two side previews. An out-of-range
     * index leaves the centre card as it was, but the previews are still updated.
     */
    private fun selectOption(index: Int) {
        options.getOrNull(index)?.let {
            binding.tvName.text = getString(it.nameRes)
            binding.tvNameOn.text = getString(it.nameOnRes)
            binding.tvNameOff.text = getString(it.nameOffRes)
            binding.ivFuncSelect.setImageResource(it.iconRes)
            // Options with a descRes of 0 hide the description instead of showing stale text from
            // the option shown before.
            binding.tvDesc.visibility = if(it.descRes>0) View.VISIBLE else View.GONE
            if(it.descRes>0)binding.tvDesc.text = getString(it.descRes)
            // Only options 1 and 2 offer the link to the working mode settings.
            binding.tvToSet.visibility = if(it.regValue in arrayOf(1,2)) View.VISIBLE else View.GONE
        }
        // At index 0, index - 1 is -1, so getOrNull returns null and the previous preview is
        // hidden. At the last index, the next preview is hidden in the same way below.
        options.getOrNull(index - 1)?.let {
            binding.ivFuncPrevious.visibility = View.VISIBLE
            binding.ivFuncPrevious.setImageResource(it.iconRes)
        }?: run {
            binding.ivFuncPrevious.visibility = View.GONE
        }
        options.getOrNull(index + 1)?.let {
            binding.ivFuncNext.visibility = View.VISIBLE
            binding.ivFuncNext.setImageResource(it.iconRes)
        }?: run {
            binding.ivFuncNext.visibility = View.GONE
        }
    }



}
