/*
 * Shows a device's image, name and serial number in a header card. The init block adds the
 * inflated layout and reads two XML attributes that set whether the name is editable and whether
 * the bottom divider starts visible; callers then push data through updateView and may toggle the
 * divider later.
 */
package net.talritor.bluetticloud.ui.device.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.bluettiLoadRound
import net.talritor.bluetticloud.databinding.DeviceBaseinfoViewBinding
import net.talritor.bluetticloud.ui.device.data.bean.DeviceBean
import net.talritor.lib_base.utils.getThemeAttr

class DeviceInfoView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	var binding = DeviceBaseinfoViewBinding.inflate(LayoutInflater.from(context))

	val deviceNameView: TextView = binding.tvDeviceName
	val deviceSnView: TextView = binding.tvDeviceSn

	var showBottomLine: Boolean = false
		set(value) {
			field = value
			binding.line.isVisible = value
		}


	init {
		addView(binding.root)
		val s = context.obtainStyledAttributes(attrs, R.styleable.DeviceInfoView)
		// Editable defaults to true: the name gets a trailing edit icon from the theme and stays
		// enabled, while false removes the icon and disables the name view.
		val ediable = s.getBoolean(R.styleable.DeviceInfoView_div_isEditable, true)
		val dsl = s.getBoolean(R.styleable.DeviceInfoView_div_showBottomLine, false)
		binding.tvDeviceName.setCompoundDrawablesWithIntrinsicBounds(
			0, 0,
			if (ediable) context.getThemeAttr(R.attr.device_ic_edit).resourceId else 0, 0
		)
		binding.tvDeviceName.isEnabled = ediable
		// Here the divider is hidden as INVISIBLE, which keeps its space, whereas the
		// showBottomLine setter switches between VISIBLE and GONE.
		binding.line.isInvisible = !dsl
		s.recycle()
	}

	fun updateView(device: DeviceBean) {
		binding.run {
			tvDeviceName.text = device.name
			// masterDeviceSn is shown when non-null, otherwise sn.
			tvDeviceSn.text = device.masterDeviceSn ?: device.sn
			ivDevice.bluettiLoadRound(device.imgUrl)
		}
	}
}
