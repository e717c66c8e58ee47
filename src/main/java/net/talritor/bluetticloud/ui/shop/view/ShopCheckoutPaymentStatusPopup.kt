/*
 * Centered popup that shows the state of a payment as one of three panels: loading, success or
 * failure. The caller calls show() and switches panels with updateStatus and the STATUS_
 * constants. Taps outside do not dismiss it, so it closes through its buttons or from code. The
 * order and retry buttons dismiss the popup, then hand control to viewOrderFun or queryAgainFun.
 * Closing while the success panel is showing also finishes the host activity.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutStatusBinding
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_common_ui.utils.getScreenWidth

class ShopCheckoutPaymentStatusPopup(val activity: Activity, val viewOrderFun: () -> Unit, val queryAgainFun: () -> Unit): PopupWindow(activity) {
    var binding: ShopPopupCheckoutStatusBinding = ShopPopupCheckoutStatusBinding.inflate(LayoutInflater.from(activity))

    init {
        val contentView = View.inflate(activity, R.layout.shop_popup_checkout_status, null)
        setContentView(contentView)
        binding = ShopPopupCheckoutStatusBinding.bind(contentView)
        // The width is 85% of the screen width, truncated to an int. On a 1080 px wide screen this
        // gives 918 px.
        width = (getScreenWidth(activity) * 0.85).toInt()
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = false
        isOutsideTouchable = false
        animationStyle = R.style.AnimationFromBottom
        setOnDismissListener {
            backgroundAlpha(activity, 1f)
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            // This is checked when the close button is tapped, so the activity finishes only if
            // the success panel is visible at that moment.
            if (binding.layoutSuccess.visibility == View.VISIBLE)
                activity.finish()
        }
        binding.btnToOrder.setOnClickListener {
            dismiss()
            viewOrderFun()
        }
        binding.btnTryAgain.setOnClickListener {
            dismiss()
            queryAgainFun()
        }
    }

    fun show(){
        backgroundAlpha(activity, 0.6f)
        showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }

    companion object {
        const val STATUS_LOADING = 1
        const val STATUS_SUCCESS = 2
        const val STATUS_FAILED = 3
    }

    /**
     * Each branch sets all three panels, so exactly one is visible afterwards and no earlier state
     * is left over. A value other than the three constants matches no branch and changes nothing.
     */
    fun updateStatus(status: Int) {
        when (status) {
            STATUS_LOADING -> {
                binding.layoutLoading.visibility = View.VISIBLE
                binding.layoutSuccess.visibility = View.GONE
                binding.layoutFailure.visibility = View.GONE
            }
            STATUS_SUCCESS -> {
                binding.layoutLoading.visibility = View.GONE
                binding.layoutSuccess.visibility = View.VISIBLE
                binding.layoutFailure.visibility = View.GONE
            }
            STATUS_FAILED -> {
                binding.layoutLoading.visibility = View.GONE
                binding.layoutSuccess.visibility = View.GONE
                binding.layoutFailure.visibility = View.VISIBLE
            }
        }
    }
}
