/*
 * Builds a popup that shows PV production and CO2 reduction values, and shows the tips line only
 * when the data did not come from the server.
 */
package net.talritor.bluetticloud.ui.connect.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible

import net.talritor.bluetticloud.databinding.DeviceDialogPvProductionDetailsBinding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup

class DevicePVProductionDetailsDialog(
    activity: Activity,
    pvProduction: String,
    co2Reduction: String,
    dataFromServer: Boolean,
) : BluettiBasePopup(activity) {

    private lateinit var binding: DeviceDialogPvProductionDetailsBinding

    /**
     * init reads binding, so dialogContentView must already have run during the base class
     * constructor; otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    init {
        binding.kvvPvProduction.setValue(pvProduction)
        binding.kvvCo2Reduction.setValue(co2Reduction)
        binding.tvTips.isVisible = !dataFromServer
    }

    override fun dialogContentView(): View {
        binding = DeviceDialogPvProductionDetailsBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }
}
