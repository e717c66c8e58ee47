/*
 * Displays a device serial number with an optional power icon and copies the shown number to the
 * clipboard when tapped. The binding is inflated and attached in init, so the deviceSN and
 * showPowerIcon setters, which write straight to the views, work from construction onward. ivPower
 * and tvDeviceSN expose the inner views to callers.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.ClipData
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceLayoutSnViewBinding
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.AppManager
import net.talritor.lib_base.utils.getClipboardManager

class DeviceSNView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseViewGroup(context, attrs, defStyleAttr) {

    private lateinit var binding: DeviceLayoutSnViewBinding

    fun setDeviceSN(sn: String?) { deviceSN = sn }
    fun setShowPowerIcon(show: Boolean) { showPowerIcon = show }

    var deviceSN: String? = null
        /**
         * The JvmName renames avoid clashing with the explicit setDeviceSN and setShowPowerIcon
         * functions above.
         */
        @JvmName("deviceSNValue") set(value) {
            field = value
            binding.tvDeviceSn.text = value
        }

    var showPowerIcon: Boolean = false
        @JvmName("showPowerIconValue") set(value) {
            field = value
            binding.ivPower.visibility = if (value) View.VISIBLE else View.GONE
        }

    init {
        binding = DeviceLayoutSnViewBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.tvDeviceSn.setOnClickListener {
            // Null or empty text is ignored, so a tap then copies nothing and shows no toast.
            if (!binding.tvDeviceSn.text.isNullOrEmpty()) {
                getClipboardManager(context)?.setPrimaryClip(
                    ClipData.newPlainText(
                        "deviceSn", binding.tvDeviceSn.text
                    )
                )
                // The success toast needs the current activity; when there is none, the copy still
                // happens silently.
                AppManager.getInstance().currentActivity?.let {
                    XToastUtils.showSuccess(it, context.getString(R.string.partner_copy_success))
                }
            }
        }
    }

    val ivPower: ImageView
        get() = binding.ivPower

    val tvDeviceSN: TextView
        get() = binding.tvDeviceSn

}
