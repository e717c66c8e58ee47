/*
 * Shows a percentage label while a SOC slider thumb is dragged and hides it again when sliding
 * finishes.
 */
package net.talritor.bluetticloud.ui.connect.activity

import android.view.View
import net.talritor.bluetticloud.databinding.DeviceDialogSocSettingBinding
import net.talritor.bluetticloud.ui.connect.view.DeviceSliderLineView

internal class SocSliderCallback(private val popBinding: DeviceDialogSocSettingBinding): DeviceSliderLineView.SlipCallBack {
    override fun inSliding(left: Int, right: Int, isLeft: Boolean) {
        popBinding.tvSlideValue.visibility = View.VISIBLE
        // A double slider shows the dragged thumb's value (left when isLeft is true); a single
        // slider always shows the right value.
        if (popBinding.socSliderView.viewType == DeviceSliderLineView.TYPE_SLIDER_DOUBLE) { //左右滑动
            popBinding.tvSlideValue.text = (if (isLeft) "$left%" else "$right%")
        } else {
            popBinding.tvSlideValue.text = ("$right%")
        }
    }

    override fun slipFinish(left: Int, right: Int) {
        // INVISIBLE keeps the label's layout space, so the dialog does not shift when the label
        // hides.
        popBinding.tvSlideValue.visibility = View.INVISIBLE
    }
}
