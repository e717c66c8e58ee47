/*
 * Shows the AC and DC power totals of a DevicePanelInfo as formatted labels beside themed on or
 * off icons. updateView chooses each icon from a theme attribute by whether its flag equals 1 and
 * formats each total through formatPower. setDefaultStatus resets both icons to their off variants
 * and leaves the labels as they are.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater

import java.math.BigDecimal
import java.math.RoundingMode

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceEnergyViewPanelBinding
import net.talritor.bluetticloud.ui.connectv2.bean.DevicePanelInfo
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.utils.TextViewUtils
import net.talritor.lib_base.utils.getThemeAttr

class DeviceEnergyViewPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : BaseViewGroup(context, attrs, defStyleAttr) {

    private val binding =
        DeviceEnergyViewPanelBinding.inflate(LayoutInflater.from(context)).also {
            addView(it.root)
        }

    init {
        binding.groupDc.setOnClickListener {
        }
        binding.groupAc.setOnClickListener {
        }
    }

    fun updateView(panelInfo: DevicePanelInfo) {
        binding.tvAcPower.text = formatPower(panelInfo.acPowerTotal)
        binding.tvDcPower.text = formatPower(panelInfo.dcPowerTotal)
        // Icons come from theme attributes resolved against the context, so the drawable that
        // appears depends on the active theme.
        binding.iconAc.setImageResource(
            context.getThemeAttr(
                if (panelInfo.acIcon == 1) R.attr.device_ic_energy_line_ac_on else R.attr.device_ic_energy_line_ac_off
            ).resourceId
        )
        binding.iconDc.setImageResource(
            context.getThemeAttr(
                if (panelInfo.dcIcon == 1) R.attr.device_ic_energy_line_dc_on else R.attr.device_ic_energy_line_dc_off
            ).resourceId
        )
    }

    fun setDefaultStatus() {
        binding.iconDc.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_dc_off).resourceId)
        binding.iconAc.setImageResource(context.getThemeAttr(R.attr.device_ic_energy_line_ac_off).resourceId)
    }

    /**
     * Below 1000 the raw integer is shown with a lowercase w suffix. From 1000 up the value is
     * divided by 1000 and truncated to one decimal, so 1999 gives 1.999, which becomes 1.9 and is
     * shown as 1.9kW.
     */
    private fun formatPower(power: Int): SpannableString {
        val realPow = if (power < 1000) {
            String.format("%sw", power)
        } else {
            String.format(
                "%skW",
                BigDecimal(power).divide(BigDecimal.valueOf(1000)).setScale(
                    1,
                    RoundingMode.DOWN
                ).toString()
            )
        }
        // The unit suffix is passed separately so buildSizeSpan can style it with the secondary
        // text size and a normal typeface.
        return TextViewUtils.buildSizeSpan(
            realPow, if (power < 1000) "W" else "kW",
            context.resources.getDimension(R.dimen.text_size_secondary).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
    }
}
