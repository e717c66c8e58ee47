/*
 * Shows a country list in a drop-down popup anchored under a view. Tapping an item hands the
 * adapter's Int to itemClick and then closes the popup. The popup sizes itself to its content.
 */
package net.talritor.bluetticloud.ui.device.view.dialog

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.DeviceManualCountryDialogBinding
import net.talritor.bluetticloud.ui.device.data.Kvalue
import net.talritor.lib_base.utils.dp2px

class ManualCountryDialog(
    val activity: Activity,
    val countryList: List<Kvalue>,
    val itemClick: (Int) -> Unit
) :
    PopupWindow(activity) {
    lateinit var binding: DeviceManualCountryDialogBinding

    init {
        binding = DeviceManualCountryDialogBinding.inflate(LayoutInflater.from(activity))
        contentView = View.inflate(activity, R.layout.device_manual_country_dialog, null)
        binding = DeviceManualCountryDialogBinding.bind(contentView)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focus, outside touch and a transparent background let a tap outside the popup or the
        // back key close it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) //背景透明
        binding.llParent.setPadding(0, 0, activity.dp2px(20f), 0)
        // The callback calls itemClick first and then dismisses the popup, so the caller reacts
        // before the popup goes away.
        binding.rvContent.adapter = ManualCountryAdapter {
            itemClick(it)
            dismiss()
        }.apply {
            addData(countryList)
        }
    }

    /**
     * Places the popup below view, offset by x and y pixels.
     */
    fun showAtView(view: View, x: Int = 0, y: Int = 0) {
        showAsDropDown(view, x, y)
    }
}
