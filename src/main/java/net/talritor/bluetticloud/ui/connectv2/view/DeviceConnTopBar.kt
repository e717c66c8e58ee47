/*
 * Status banner at the top of a device connection screen, switched between states by its update
 * methods: an unbound micro-inverter warning for D100S or D100P, sleep mode, incomplete RV
 * parameter setup, and device lock. All of them write to the same title, message, icon and action
 * views and to the root click listener. Each method sets only some of these, so values from an
 * earlier call remain on the rest. For example, updateSleepMode leaves tvMsg and ivStatus
 * visibility as they were, and updateDeviceLockStatus keeps any earlier root listener. Sleep mode
 * and RV setup also rebuild the layout so the icon and title are centered vertically.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintSet

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceConnTopBarBinding
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceRVConfigCreateActivity
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSysAddDeviceGuideActivity
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.lib_base.utils.dp
import net.talritor.lib_base.utils.getThemeAttr
import net.talritor.lib_base.utils.putSpValue

class DeviceConnTopBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
): BaseViewGroup(context,attrs,defStyleAttr) {

    var binding: DeviceConnTopBarBinding

    init {
        binding = DeviceConnTopBarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Other models leave the banner unchanged.
     */
    fun updateForDCDCNoBindMicroInv(deviceBean: DeviceBean){
        if (deviceBean.model in arrayOf("D100S", "D100P")) {
            // If any attached device is an A80 or A80P, nothing changes; a null devices list makes
            // the comparison false, so the warning is shown.
            if (deviceBean.devices?.any { it.model in arrayOf("A80", "A80P") } == true) return
            // Tapping the banner opens the add-device guide with the bean and scene 3.
            binding.root.setOnClickListener {
                context.startActivity(
                    Intent(context, DeviceSysAddDeviceGuideActivity::class.java)
                        .putExtra("device_bean", deviceBean as Parcelable)
                        .putExtra("scene", 3)
                )
            }
            binding.tvMsg.visibility = GONE
            binding.tvTitle.text = context.getString(R.string.device_not_bind_micro_inv1_msg1)
            binding.ivStatus.setImageResource(R.mipmap.dark_ic_warn_sm_2)
            binding.ivAction.visibility = VISIBLE
            // Dismissing stores false under a key that includes the serial number, so the choice
            // is kept per device, and then hides the whole banner.
            binding.ivAction.setOnClickListener {
                context.putSpValue("dcdc_not_bind_micro_inv_remind_${deviceBean.sn}",false)
                binding.root.visibility = GONE
            }
        }
    }

    fun updateSleepMode(){
        // Clears any listener from an earlier state, so tapping the sleep banner does nothing.
        binding.root.setOnClickListener(null)
        binding.tvTitle.text = context.getString(R.string.device_in_sleep_mode)
        binding.ivStatus.setImageResource(R.mipmap.device_ic_sleep_mode_sm)
        binding.ivAction.visibility = GONE
        setViewCenterInVertical()
    }

    /**
     * 提示配置参数未完成
     */
    fun updateRVConfigNotCompleted(){
        // Tapping opens the RV config screen with isConfigInit set to true.
        binding.root.setOnClickListener {
            context.startActivity(
                Intent(context,DeviceRVConfigCreateActivity::class.java)
                    .putExtra("isConfigInit",true)
            )
        }
        binding.tvTitle.text = context.getString(R.string.device_params_settings_not_completed)
        binding.ivStatus.setVisibility(VISIBLE)
        binding.ivStatus.setImageResource(R.mipmap.device_ic_item_device_sm)
        binding.ivAction.setVisibility(VISIBLE)
        binding.ivAction.setImageResource(context.getThemeAttr(R.attr.common_ic_arrow_next).resourceId)
        setViewCenterInVertical()
    }

    /**
     * tvAction runs the given action; when showActivateButton is false, both the button and the
     * message are hidden, leaving only the title and the lock icon.
     */
    fun updateDeviceLockStatus(showActivateButton:Boolean,action:()->Unit){
        binding.tvTitle.text = context.getString(R.string.device_locked)
        binding.tvMsg.text = context.getString(R.string.device_input_code_to_reactivate)
        binding.ivStatus.setImageResource(R.mipmap.ic_device_locked)
        binding.tvAction.setOnClickListener { action() }
        binding.tvAction.visibility = if (showActivateButton) VISIBLE else GONE
        binding.tvMsg.visibility = if (showActivateButton) VISIBLE else GONE
        binding.ivStatus.visibility = VISIBLE
        binding.ivAction.visibility = GONE
    }

    /**
     * Starts from an empty ConstraintSet, so only ivStatus and tvTitle get new constraints. A
     * target of 0 is the parent, because ConstraintSet.PARENT_ID is 0. The icon is pinned to the
     * parent's start and centered by its top and bottom links. The title stretches from the icon's
     * end to ivAction's start, is centered the same way, and gets a 10dp start margin.
     */
    private fun setViewCenterInVertical(){
        val set = ConstraintSet()
        // Removes any constraints already set for the icon in this set before they are rebuilt.
        set.clear(binding.ivStatus.id)
        set.constrainWidth(binding.ivStatus.id, ConstraintSet.WRAP_CONTENT)
        set.constrainHeight(binding.ivStatus.id, ConstraintSet.WRAP_CONTENT)
        set.connect(binding.ivStatus.id, ConstraintSet.START, 0, ConstraintSet.START)
        set.connect(binding.ivStatus.id, ConstraintSet.TOP, 0, ConstraintSet.TOP)
        set.connect(binding.ivStatus.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        set.clear(binding.tvTitle.id)
        set.constrainWidth(binding.tvTitle.id, ConstraintSet.MATCH_CONSTRAINT)
        set.constrainHeight(binding.tvTitle.id, ConstraintSet.WRAP_CONTENT)
        set.connect(binding.tvTitle.id,ConstraintSet.START,binding.ivStatus.id,ConstraintSet.END)
        set.connect(binding.tvTitle.id,ConstraintSet.END,binding.ivAction.id,ConstraintSet.START)
        set.connect(binding.tvTitle.id,ConstraintSet.TOP,0,ConstraintSet.TOP)
        set.connect(binding.tvTitle.id,ConstraintSet.BOTTOM,0,ConstraintSet.BOTTOM)
        set.setMargin(binding.tvTitle.id,ConstraintSet.START,10.dp.toInt())
        // Applying to the root replaces the layout's own constraints for these two views.
        set.applyTo(binding.root)
    }
}
