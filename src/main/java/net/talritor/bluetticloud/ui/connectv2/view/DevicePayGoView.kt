/*
 * Custom view showing a pay-as-you-go activation state: an activation code with a copy button, the
 * remaining time and an activate button. The initial state comes from the dpgv_status XML
 * attribute and is later replaced by updateView with data from a DataActiveInfo. Button taps go to
 * a single listener set through setClickActivateListener and are ignored while it is null.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.core.view.isGone
import androidx.core.view.isVisible

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DevicePayGoViewLayoutBinding
import net.talritor.bluetticloud.ui.connectv2.bean.DataActiveInfo
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup

@SuppressLint("CustomViewStyleable")
class DevicePayGoView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    BaseViewGroup(context, attrs, defStyleAttr) {
    var binding: DevicePayGoViewLayoutBinding

    interface OnClickConfirmButtonListener {
        fun clickActivateButton()

        fun clickCopyButton(content: String)
    }

    private var listener: OnClickConfirmButtonListener? = null

    /**
     * Status values, compared both with the XML attribute and with actStatus.
     */
    companion object {
        const val EXPIRED = 0
        const val ACTIVATED = 1
        const val FOREVER = 2
    }

    init {
        binding = DevicePayGoViewLayoutBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        val array = context.obtainStyledAttributes(attrs, R.styleable.DevicePayGoView)
        // Defaults to EXPIRED when the attribute is absent, and the typed array is recycled once
        // the value is read.
        updateViewByStatus(array.getInt(R.styleable.DevicePayGoView_dpgv_status, EXPIRED))
        array.recycle()
        binding.ivCopy.setOnClickListener {
            // Copies whatever code text is shown at the moment of the tap.
            listener?.clickCopyButton(binding.tvCode.text.toString())
        }
        binding.tvActivated.setOnClickListener {
            listener?.clickActivateButton()
        }
    }

    fun updateView(activeInfo: DataActiveInfo, showButton: Boolean) {
        // Status is applied first, so the remaining time set next replaces the "0min" that EXPIRED
        // writes.
        updateViewByStatus(activeInfo.actStatus)
        binding.tvCode.text = activeInfo.actCodeNo.toString()
        binding.tvTimeRemaining.text = formatTime(activeInfo)
        // The activate button stays hidden for FOREVER even when showButton is true.
        binding.tvActivated.isVisible = showButton && activeInfo.actStatus != FOREVER
    }

    private fun updateViewByStatus(status: Int) {
        // Any other status value changes nothing and keeps the previous state.
        when (status) {
            EXPIRED -> {
                binding.groupTime.isVisible = true
                binding.tvTimeRemaining.text = "0min"
                binding.tvTimeRemainingTitle.text =
                    context.getString(R.string.device_time_remaining_available)
            }

            ACTIVATED -> {
                binding.groupTime.isVisible = true
                binding.tvTimeRemainingTitle.text =
                    context.getString(R.string.device_time_remaining_available)
            }

            FOREVER -> {
                binding.groupTime.isGone = true
                binding.tvTimeRemainingTitle.text = context.getString(R.string.device_forever)
            }
        }
    }

    fun setClickActivateListener(listener: OnClickConfirmButtonListener?) {
        this.listener = listener
    }

    /**
     * Lists only the positive parts: 2 days, 0 hours and 5 minutes gives "2d 5min". Trim drops the
     * trailing space, and when every part is zero or below the result is "0min".
     */
    private fun formatTime(activeInfo: DataActiveInfo): String {
        val builder = StringBuilder()
        if (activeInfo.actExpirationDays > 0) {
            builder.append("${activeInfo.actExpirationDays}d ")
        }
        if (activeInfo.actExpirationHours > 0) {
            builder.append("${activeInfo.actExpirationHours}h ")
        }
        if (activeInfo.actExpirationMinutes > 0) {
            builder.append("${activeInfo.actExpirationMinutes}min ")
        }
        return builder.toString().trim().run {
            this.ifEmpty { "0min" }
        }
    }
}
