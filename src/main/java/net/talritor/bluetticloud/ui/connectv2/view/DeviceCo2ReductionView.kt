/*
 * Compound view that shows PV generation and the CO2 reduction derived from it. updateView formats
 * the energy in kWh or MWh, multiplies it by the user's emission rate, and renders both values as
 * sized spans. It also keeps the unscaled kWh text in the production view's tag. showDetailsDialog
 * reads that tag and the CO2 text, so it does nothing until updateView has run at least once.
 */
package net.talritor.bluetticloud.ui.connectv2.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.BluettiUtils
import net.talritor.bluetticloud.databinding.DeviceViewCo2ReductionBinding
import net.talritor.bluetticloud.ui.connect.view.DevicePVProductionDetailsDialog
import net.talritor.bluetticloud.ui.device.view.BaseViewGroup
import net.talritor.bluetticloud.utils.TextViewUtils

class DeviceCo2ReductionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
): BaseViewGroup(context,attrs,defStyleAttr) {

    private val binding: DeviceViewCo2ReductionBinding = DeviceViewCo2ReductionBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        addView(binding.root)
    }

    fun updateView(pvGeneration:Float){
        // Input is in kWh and stays in kWh below 1000, otherwise it is divided by 1000; for
        // example 999.5 gives "999.50kWh" and 1500 gives "1.50MWh".
        val pvValue = if (pvGeneration < 1000) {
            "%.2fkWh".format(pvGeneration)
        } else {
            "%.2fMWh".format(pvGeneration / 1000f)
        }
        // A missing or unparsable emission rate falls back to 0.959 kg per kWh, so 10 kWh gives
        // "9.59kg".
        val rates = BluettiUtils.getUserInfo().additions?.emissionRate?.toDoubleOrNull() ?: 0.959
        val co2Value = "%.2fkg".format(pvGeneration * rates)

        binding.tvValuePvProduction.text = TextViewUtils.buildSizeSpan(
            pvValue,
            if (pvGeneration >= 1000) "MWh" else "kWh",
            resources.getDimension(R.dimen.text_size_secondary).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
        // The tag always holds the kWh text, even when the label shows MWh, so the details dialog
        // gets one unit.
        binding.tvValuePvProduction.tag = "%.2fkWh".format(pvGeneration)
        binding.tvValueCo2Reduction.text = TextViewUtils.buildSizeSpan(
            co2Value,
            "kg",
            resources.getDimension(R.dimen.text_size_secondary).toInt(),
            Typeface.defaultFromStyle(Typeface.NORMAL)
        )
    }

    fun showDetailsDialog(activity: Activity, dataFromServer: Boolean){
        // A null tag means updateView has not run yet, so no dialog is opened.
        binding.tvValuePvProduction.tag?: run{return}
        DevicePVProductionDetailsDialog(activity,binding.tvValuePvProduction.tag.toString(),binding.tvValueCo2Reduction.text.toString(),dataFromServer).show()
    }
}
