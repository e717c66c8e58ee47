/*
 * Builds a dropdown menu popup for a partner order with four rows. Two rows open the contact-us
 * and user-feedback screens, and two run the after-sale and cancel callbacks supplied by the
 * caller. Every row dismisses the popup after acting. Callers can hide the after-sale and cancel
 * rows before showing the menu anchored below a view.
 */
package net.talritor.bluetticloud.ui.partner.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.PartnerOrderMoreDialogBinding
import net.talritor.bluetticloud.ui.service.activity.ServiceContactUsActivity
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.lib_base.utils.dp2px

class PartnerOrderMoreDialog(
    val activity: Activity,
    val afterSale: () -> Unit = {},
    val cancel: () -> Unit = {},
) :
    PopupWindow(activity) {

    var binding: PartnerOrderMoreDialogBinding

    init {

        binding = PartnerOrderMoreDialogBinding.inflate(LayoutInflater.from(activity))
        val rootView = View.inflate(activity, R.layout.partner_order_more_dialog, null)
        contentView = rootView
        // Binding to rootView makes the listeners below attach to the views that the popup
        // displays.
        binding = PartnerOrderMoreDialogBinding.bind(rootView)
        // popupWindow宽度(根据需求可自定义设置)
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // 设置popupWindow可获取焦点
        isFocusable = true
        // 设置popupWindow区域外触摸dismiss
        isOutsideTouchable = true

        // A background drawable is set here so the popup has a background, and it is transparent
        // so the layout's own styling shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Adds 20 dp of right padding, converted to pixels for this activity's density.
        binding.llParent.setPadding(0, 0, dp2px(activity,20f), 0)

        //联系我们
        binding.tvContact.setOnClickListener {
            activity.startActivity(Intent(activity, ServiceContactUsActivity::class.java))
            dismiss()
        }
        binding.tvFeedback.setOnClickListener {
            activity.startActivity(Intent(activity, UserFeedbackActivity::class.java))
            dismiss()
        }
        binding.tvApply.setOnClickListener {
            afterSale.invoke()
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            cancel.invoke()
            dismiss()
        }
    }

    // GONE rather than INVISIBLE, so a hidden row takes no space in the menu.
    fun afterSaleShow(show:Boolean){
        binding.tvApply.visibility =if(show) View.VISIBLE else View.GONE
    }
    fun cancelShow(show:Boolean){
        binding.tvCancel.visibility =if(show) View.VISIBLE else View.GONE
    }

    // Offsets are in pixels, relative to the anchor's bottom-left corner.
    fun showAtView(view: View, x: Int = 0, y: Int = 0) {
        this.showAsDropDown(view, x, y)
    }
}
