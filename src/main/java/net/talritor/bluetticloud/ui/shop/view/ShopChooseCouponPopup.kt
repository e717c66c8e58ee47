/*
 * Shows a bottom-anchored popup that lists checkout coupons, lets the user keep at most one
 * selected, and passes the selected coupon (or null) to the confirm callback before closing. The
 * popup's height depends on how many coupons there are. show() dims the activity, and the dismiss
 * listener undoes that on every way the popup closes.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.CouponChooseDialogBinding
import net.talritor.bluetticloud.ui.shop.adapter.CouponChooseAdapter
import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutCoupon
import net.talritor.lib_base.utils.backgroundAlpha
import net.talritor.lib_base.utils.getScreenHeight

/**
 * 选择优惠券弹出框
 */
class ShopChooseCouponPopup(
    val activity: Activity,
    private val couponList: MutableList<ShopCheckoutCoupon>,
    confirm: (selectedCoupon: ShopCheckoutCoupon?) -> Unit
) :
    PopupWindow(activity) {
    val binding =
        CouponChooseDialogBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        width = WindowManager.LayoutParams.MATCH_PARENT
        // Three or more coupons get 85% of the screen height, fewer get 65%; for example, on a
        // 2000 px screen two coupons give 1300 px.
        height = if (couponList.size >= 3) {
            (activity.getScreenHeight() * 0.85).toInt()
        } else {
            (activity.getScreenHeight() * 0.65).toInt()
        }
        isFocusable = true
        isOutsideTouchable = true
        // A transparent background drawable keeps the layout's own look while outside taps still
        // close the popup.
        setBackgroundDrawable(ColorDrawable(0x00000000))
        animationStyle = R.style.AnimationFromBottom
        // Runs for the close icon, confirm and outside taps alike, so the dim from show() is
        // always undone.
        setOnDismissListener {
            activity.backgroundAlpha(1f)
        }
        binding.apply {
            ivClose.setOnClickListener {
                dismiss()
            }
            btnConfirm.setOnClickListener {
                // Reads the isSelected flags that the item click listener sets on couponList; this
                // is null when nothing is selected.
                val coupon = couponList.firstOrNull { it.isSelected }
                confirm.invoke(coupon)
                dismiss()
            }
            with(rvCoupon) {
                val couponChooseAdapter = CouponChooseAdapter().apply {
                    // The tapped coupon toggles and every other coupon is cleared, so at most one
                    // stays selected; tapping the selected coupon again leaves none selected.
                    setOnItemClickListener { _, _, position ->
                        couponList.forEachIndexed { index, couponBean ->
                            couponBean.isSelected =
                                if (index == position) !couponBean.isSelected else false
                        }
                        notifyDataSetChanged()
                    }
                    setNewInstance(couponList)
                }
                adapter = couponChooseAdapter
            }
        }
    }

    fun show() {
        // Dims the activity to 0.6 before the popup appears; the dismiss listener sets it back to
        // 1.
        activity.backgroundAlpha(0.6f)
        showAtLocation(
            activity.window.decorView,
            Gravity.BOTTOM,
            0,
            0
        )
    }
}
