/*
 * Shows a bottom-anchored popup listing country calling codes and reports the index of the tapped
 * row to the caller. The constructor builds everything: it inflates the layout, sizes the popup,
 * and wires a PhoneCodesAdapter over dataList. Open it with showAtBottom, which hides the keyboard
 * and lowers backgroundAlpha. The overridden dismiss puts the alpha back, and both the close icon
 * and a row tap go through it.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.data.model.CountryItemBean
import net.talritor.bluetticloud.databinding.PartnerDialogSelectPhoneCodeBinding
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.getScreenHeight
import net.talritor.lib_base.utils.hideKeyboard

class PhoneCodeSelectDialog(
    val activity: Activity,
    val dataList: MutableList<CountryItemBean>,
    val onItemSelected: (Int) -> Unit
) : PopupWindow() {

    init {
        contentView = View.inflate(activity, R.layout.partner_dialog_select_phone_code, null)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // The popup takes 80% of the screen height, truncated to whole pixels. For example, a 2000
        // px screen gives 1600.
        height = (getScreenHeight(activity) * 0.8).toInt()
        isFocusable = true
        // Outside touches close a PopupWindow only when it has a background drawable, so the
        // transparent drawable set below is needed for this to work.
        isOutsideTouchable = true
        val binding = PartnerDialogSelectPhoneCodeBinding.bind(contentView)
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationFromBottom
        binding.ivClose.setOnClickListener { this.dismiss() }

        binding.rvPhoneCodes.adapter = PhoneCodesAdapter(dataList).apply {
            // The callback gets only the row index into dataList, not the bean, so the caller must
            // look it up in that same list. It runs before the popup closes.
            setOnItemClickListener { _, _, position ->
                onItemSelected(position)
                dismiss()
            }
        }
    }

    override fun dismiss() {
        // Resets backgroundAlpha to 1.0f before closing, undoing the 0.6f set in showAtBottom.
        activity.backgroundAlpha(1.0f)
        super.dismiss()

    }

    fun showAtBottom() {
        activity.hideKeyboard()
        activity.backgroundAlpha(0.6f)
        showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
    }

}
