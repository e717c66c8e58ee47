/*
 * Shows a popup where the user picks an ice-making mode and an ice cube size from two radio
 * groups, then reports the choice through confirm. The preset selection in init and the read-back
 * in positiveClick use the same integer codes. Mode 2 is normal and any other mode is full power;
 * size 1 is small and any other size is large. The tips action opens a CommonTipsDialog that
 * describes both modes.
 */
package net.talritor.bluetticloud.ui.device_fridge.view

import android.app.Activity
import android.view.LayoutInflater
import android.view.View

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.FridgeIceMakingModeDialogBinding
import net.talritor.bluetticloud.widget.dialog.BluettiBasePopup
import net.talritor.bluetticloud.widget.dialog.CommonTipsDialog
import net.talritor.bluetticloud.widget.dialog.TipsOptionBean

class FridgeIceMakingModeDialog(
    private val activity: Activity,
    currMode: Int,
    currSize: Int,
    val confirm: (mode: Int, size: Int) -> Unit
) : BluettiBasePopup(
    activity,
    activity.getString(R.string.fridge_select_mode),
    null,
    true
) {

    /**
     * Assigned in dialogContentView. The init block reads it, so the base constructor must already
     * have called dialogContentView, or the lateinit access throws.
     */
    private lateinit var binding: FridgeIceMakingModeDialogBinding

    init {
        // Unknown codes fall to the second option: currMode 0 preselects full power and comes back
        // as 1 if left unchanged.
        binding.rgIceMakingMode.check(
            if (currMode == 2) {
                binding.rbNormal.id
            } else {
                binding.rbFullPower.id
            }
        )
        binding.rgIceCubeSize.check(
            if (currSize == 1) {
                binding.rbIceCubeSm.id
            } else {
                binding.rbIceCubeLg.id
            }
        )
    }

    override fun dialogContentView(): View {
        binding = FridgeIceMakingModeDialogBinding.inflate(LayoutInflater.from(contentView.context))
        return binding.root
    }

    /**
     * confirm runs after the base click handling and before the popup is dismissed.
     */
    override fun positiveClick() {
        super.positiveClick()
        val mode =
            if (binding.rgIceMakingMode.checkedRadioButtonId == binding.rbNormal.id) 2 else 1
        val size = if (binding.rgIceCubeSize.checkedRadioButtonId == binding.rbIceCubeSm.id) 1 else 2
        confirm.invoke(mode, size)
        dismiss()
    }

    override fun showTips() {
        super.showTips()
        CommonTipsDialog(
            activity,
            getString(R.string.fridge_ice_making_mode),
            null,
            mutableListOf(
                TipsOptionBean(
                    getString(R.string.fridge_ice_making_normal),
                    getString(R.string.fridge_ice_making_normal_tips)
                ),
                TipsOptionBean(
                    getString(R.string.fridge_ice_making_fullpower),
                    getString(R.string.fridge_ice_making_fullpower_msg1)
                )
            )
        ).show()
    }
}
