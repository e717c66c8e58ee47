/*
 * Displays one phase row of power, voltage and current inside a FrameLayout, with a settable
 * title. Four update methods fill the same three text fields from PV, grid, inverter or load phase
 * data. Each method writes over all three fields, so the row shows whichever source was pushed
 * last.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import net.talritor.bluetticloud.databinding.DevicePhaseInfoItemBinding
import net.talritor.bluetticloud.ui.connectv2.bean.InvACPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvGridPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPVPhaseInfo
import net.talritor.bluetticloud.ui.connectv2.bean.InvPhaseInfo

class DevicePhaseItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated without a parent; addView then gives the root FrameLayout's default params, not
     * those from the XML root.
     */
    private val binding: DevicePhaseInfoItemBinding =
        DevicePhaseInfoItemBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * The setter copies each assigned value to the title view at once; the default empty string is
     * never pushed to the view.
     */
    var title: String = ""
        set(value) {
            field = value
            binding.tvTitle.text = value
        }

    /**
     * The value is formatted by string template plus a unit suffix, e.g. inputPower 350 gives
     * "350W" and inputVoltage 48 gives "48V".
     */
    fun updatePVInfo(item: InvPVPhaseInfo) {
        binding.tvPower.text = "${item.inputPower}W"
        binding.tvVoltage.text = "${item.inputVoltage}V"
        binding.tvCurrent.text = "${item.inputCurrent}A"
    }

    fun updateGridInfo(item: InvGridPhaseInfo) {
        binding.tvPower.text = "${item.gridPower}W"
        binding.tvVoltage.text = "${item.gridVoltage}V"
        binding.tvCurrent.text = "${item.gridCurrent}A"
    }

    fun updateInvInfo(item: InvPhaseInfo) {
        binding.tvPower.text = "${item.invPower}W"
        binding.tvVoltage.text = "${item.invVoltage}V"
        binding.tvCurrent.text = "${item.invCurrent}A"
    }

    fun updateLoadInfo(item: InvACPhaseInfo) {
        binding.tvPower.text = "${item.loadPower}W"
        binding.tvVoltage.text = "${item.loadVoltage}V"
        binding.tvCurrent.text = "${item.loadCurrent}A"
    }
}
