/*
 * Shows a smart switch introduction popup with a Lottie animation and a second description line,
 * and its positive button opens the custom switch settings screen. A placeholder image stays
 * visible until the animation's composition loads. Tapping the animation replays it only while it
 * is idle.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceDialogSmartSwitchBinding
import net.talritor.bluetticloud.ui.connectv2.activity.DeviceSettingsCustomSwitchActivity
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.lib_base.utils.getThemeAttr

class DeviceSmartSwitchDialog(val activity: Activity) : BluettiBasePopup(
    activity,
    activity.getString(R.string.device_smart_switch_desc1),
    btnPositiveText = activity.getString(R.string.device_experience_now)
) {

    private lateinit var binding: DeviceDialogSmartSwitchBinding
    override fun dialogContentView(): View {
        binding = DeviceDialogSmartSwitchBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    init {
        binding.lottie.apply {
            // A repeat count of 0 plays the animation once, so any replay depends on the click
            // listener below.
            this.repeatCount = 0
            addLottieOnCompositionLoadedListener {
                binding.ivPlaceholder.visibility = View.GONE
            }
            setOnClickListener {
                if (!binding.lottie.isAnimating)
                    binding.lottie.playAnimation()
            }
        }
        // The base description view is made visible and filled here, because the constructor only
        // passes the first description as the title.
        getTvDesc().visibility = View.VISIBLE
        getTvDesc().text = getString(R.string.device_smart_switch_desc2)
        getTvDesc().setTextColor(activity.getThemeAttr(R.attr.app_textColor_primary).data)
    }

    override fun positiveClick() {
        // Base handling runs first, then the settings screen is started from the stored activity.
        super.positiveClick()
        activity.startActivity(Intent(activity, DeviceSettingsCustomSwitchActivity::class.java))
    }
}
