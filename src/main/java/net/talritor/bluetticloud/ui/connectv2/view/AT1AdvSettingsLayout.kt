package net.talritor.bluetticloud.ui.connectv2.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceAt1AdvSettingsLayoutBinding
import net.talritor.bluetticloud.ui.connect.ConnectManager
import net.talritor.bluetticloud.ui.connect.bean.SelectTextBean
import net.talritor.bluetticloud.ui.connectv2.activity.AT1BlackStartActivity
import net.talritor.bluetticloud.ui.connectv2.activity.AT1ForceDisableActivity
import net.talritor.bluetticloud.ui.connectv2.activity.AT1GeneratorAutoStartActivity
import net.talritor.bluetticloud.ui.connectv2.activity.AT1ProtectEnableActivity
import net.talritor.bluetticloud.ui.connectv2.bean.AT1BaseSettings
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.bluetticloud.widget.dialog.BottomSelectPopup
import net.talritor.lib_base.base.ktxRunOnUiDelay
import net.talritor.lib_base.utils.AppManager

/**
 * AT1 Advanced Settings Layout
 * Contains: Off-grid Power Priority, Black Start, Generator Auto Start, 
 * Forced Disable, Protection Enable
 *
 * @param context Context
 * @param attrs AttributeSet
 * @param defStyleAttr Defines an attribute in the current theme that contains a
 *        reference to a style resource that supplies default values for
 *        the view. Can be 0 to not look for defaults.
 */
class AT1AdvSettingsLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0,
) : BaseViewGroup(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Inflated without a parent, so layout attributes on the root element are not applied; the
     * root is attached to this view in init.
     */
    private val binding = DeviceAt1AdvSettingsLayoutBinding.inflate(LayoutInflater.from(context))
    private val connMgr by lazy { ConnectManager.getInstance(context) }
    /**
     * Created on first use only, so instances that never write a setting build no dialog.
     */
    private val loadingDialog by lazy { BluettiLoadingDialog(context, false) }
    
    // AT1 specific settings
    private var aT1BaseSettings: AT1BaseSettings = AT1BaseSettings()

    init {
        addView(binding.root)
        
        // Set click listeners
        binding.kvvOffGridPowerPriority.setOnClickListener(this)
        binding.kvvBlackStart.setOnClickListener(this)
        binding.kvvGeneratorAutoStart.setOnClickListener(this)
        binding.itemForcedDisable.setOnClickListener(this)
        binding.itemProtectionEnable.setOnClickListener(this)
    }

    /**
     * A null view matches no branch and is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Popup positions follow list order, so position 0 writes 1 shl 10 = 1024 and position
            // 1 writes 1 shl 11 = 2048 as the value for 17487.
            binding.kvvOffGridPowerPriority.id -> {
                // Off-grid Power Priority: 1=Energy Storage System, 2=V2H
                BottomSelectPopup(
                    AppManager.getInstance().currentActivity,
                    binding.kvvOffGridPowerPriority.title,
                    options = mutableListOf(
                        SelectTextBean(
                            showName = context.getString(R.string.device_energy_storage_system),
                            isSelected = (aT1BaseSettings.offGridPowerPriority == 1)
                        ),
                        SelectTextBean(
                            showName = context.getString(R.string.device_v2h),
                            isSelected = (aT1BaseSettings.offGridPowerPriority == 2)
                        ),
                    )
                ) { pos ->
                    // Bit 10 selects the energy storage system, bit 11 selects V2H
                    connMgr.addTaskItem(connMgr.getSetTask(17487, 1 shl (if (pos == 0) 10 else 11)))
                    // The loading dialog is shown only while an activity is current. It closes
                    // after a fixed 1000 ms, whether or not the device has answered.
                    if (AppManager.getInstance().currentActivity != null) {
                        loadingDialog.show()
                        ktxRunOnUiDelay(1000L) {
                            loadingDialog.close()
                        }
                    }
                }.show()
            }
            binding.kvvBlackStart.id -> {
                // Black Start page
                context.startActivity(Intent(context, AT1BlackStartActivity::class.java))
            }
            binding.kvvGeneratorAutoStart.id -> {
                // Generator Auto Start page
                context.startActivity(Intent(context, AT1GeneratorAutoStartActivity::class.java))
            }
            binding.itemForcedDisable.id -> {
                // Forced Disable page
                context.startActivity(Intent(context, AT1ForceDisableActivity::class.java))
            }
            binding.itemProtectionEnable.id -> {
                // Protection Enable page
                context.startActivity(Intent(context, AT1ProtectEnableActivity::class.java))
            }
        }
    }


    private fun startSettingsActivity(activity: Class<*>) {
    }

    /**
     * Update view with AT1BaseSettings data
     */
    fun updateView(aT1BaseSettings: AT1BaseSettings) {
        // Kept so the off-grid popup can preselect the row matching the last reported value;
        // choosing a row does not change it, so the selection shows only after the next update.
        this.aT1BaseSettings = aT1BaseSettings
        
        // Update Off-grid Power Priority: 1=Energy Storage System, 2=V2H
        binding.kvvOffGridPowerPriority.setValue(
            when (aT1BaseSettings.offGridPowerPriority) {
                // Only 1 and 2 map to labels; 0 or any other code shows "--" instead of guessing a
                // mode.
                1 -> context.getString(R.string.device_energy_storage_system)
                2 -> context.getString(R.string.device_v2h)
                else -> "--"
            }
        )
        
        // Update Black Start: 1=Enabled, otherwise Disabled
        binding.kvvBlackStart.setValue(
            if (aT1BaseSettings.blackStartEnable == 1) {
                // Unlike the priority row, unknown values here fall to "Disabled" rather than
                // "--".
                context.getString(R.string.device_status_enabled)
            } else {
                context.getString(R.string.device_status_disabled)
            }
        )
        
        // Update Generator Auto Start: 1=Enabled, otherwise Disabled
        binding.kvvGeneratorAutoStart.setValue(
            if (aT1BaseSettings.generatorAutoStartEnable == 1) {
                context.getString(R.string.device_status_enabled)
            } else {
                context.getString(R.string.device_status_disabled)
            }
        )
    }
}
