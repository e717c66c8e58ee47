/*
 * Builds an order "more" popup menu whose five rows are shown or hidden by the constructor flags.
 * The init block inflates the layout, makes it the content view and wires each row. The record,
 * rule and refund rows call the caller's first, second and third lambdas. The contact and feedback
 * rows open UserFeedbackActivity directly. Every row then dismisses the popup, and callers open it
 * below an anchor view with showAtView.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopOrderMoreDialogBinding
import net.talritor.bluetticloud.ui.service.activity.UserFeedbackActivity
import net.talritor.lib_base.utils.dp2px

class ShopOrderMoreDialog(
    val activity: Activity,
    val showContact: Boolean = false,
    val showRefund: Boolean = false,
    val showFeedback: Boolean = false,
    val showRecord: Boolean = false,
    val showRule: Boolean = false,
    val first: () -> Unit = {},
    val second: () -> Unit = {},
    val third: () -> Unit = {}
) :
    PopupWindow(activity) {

    // The init block replaces this binding with one bound to the view that becomes contentView, so
    // visibility changes and listeners act on the rows actually displayed.
    var binding: ShopOrderMoreDialogBinding = ShopOrderMoreDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        val view = View.inflate(activity, R.layout.shop_order_more_dialog, null)
        contentView = view
        binding = ShopOrderMoreDialogBinding.bind(view)
        this.width = WindowManager.LayoutParams.WRAP_CONTENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // Together with isFocusable, this lets a tap outside the popup dismiss it, and the
        // transparent background leaves only the layout's own styling visible.
        isOutsideTouchable = true
        val drawable = ColorDrawable(0x00000000)
        setBackgroundDrawable(drawable)
        // Adds 20dp of right padding, converted to pixels for the device density.
        binding.llParent.setPadding(0,0, dp2px(activity,20f),0)
        // GONE rather than INVISIBLE, so hidden rows take no space and the menu shrinks to the
        // enabled entries.
        binding.tvContact.visibility = if (showContact) View.VISIBLE else View.GONE
        binding.tvRefund.visibility = if (showRefund) View.VISIBLE else View.GONE
        binding.tvFeedback.visibility = if (showFeedback) View.VISIBLE else View.GONE
        binding.tvRecord.visibility = if (showRecord) View.VISIBLE else View.GONE
        binding.tvRule.visibility = if (showRule) View.VISIBLE else View.GONE
        //查看申报记录
        binding.tvRecord.setOnClickListener {
            first.invoke()
            dismiss()
        }
        //查看申报规则
        binding.tvRule.setOnClickListener {
            second.invoke()
            dismiss()
        }
        //申请退款
        binding.tvRefund.setOnClickListener {
            third.invoke()
            dismiss()
        }
        //联系退款专员
        binding.tvContact.setOnClickListener {
            // The contact row opens the feedback screen at feedbackServiceFragment, while the
            // feedback row below uses the activity's default destination.
            UserFeedbackActivity.start(activity,destinationId = R.id.feedbackServiceFragment)
            dismiss()
        }
        //意见反馈
        binding.tvFeedback.setOnClickListener {
            UserFeedbackActivity.start(activity)
            dismiss()
        }

    }

    // Offsets x and y are measured from the anchor's bottom-left corner, and both default to zero.
    fun showAtView(view : View, x: Int = 0, y: Int = 0){
        showAsDropDown(view, x, y)
    }

}
