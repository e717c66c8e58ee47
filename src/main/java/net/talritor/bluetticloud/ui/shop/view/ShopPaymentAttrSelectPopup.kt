/*
 * Shows a bottom-anchored popup that lists payment channels and reports the one the user taps.
 * show dims the activity to 0.6 alpha, and the dismiss listener restores it to 1. Every way of
 * closing (the back icon, an outside tap or a selection) therefore undoes the dim. A tap clears
 * isSelected on all items, marks the tapped one, calls onSelected and then dismisses.
 */
package net.talritor.bluetticloud.ui.shop.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.databinding.ShopPopupSelectPaymentMethodBinding
import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.lib_base.utils.backgroundAlpha

class ShopPaymentAttrSelectPopup(
    val activity: Activity,
    val paymentOptions: List<PaymentChannel>,
    val onSelected :(PaymentChannel)-> Unit)  : PopupWindow(activity){

    var binding : ShopPopupSelectPaymentMethodBinding = ShopPopupSelectPaymentMethodBinding.inflate(LayoutInflater.from(activity))
    init {
        val inflate = View.inflate(activity, R.layout.shop_popup_select_payment_method, null)
        contentView = inflate
        binding = ShopPopupSelectPaymentMethodBinding.bind(inflate)
        this.width = ViewGroup.LayoutParams.MATCH_PARENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        val drawable = ColorDrawable(0x00000000)
        setBackgroundDrawable(drawable)
        animationStyle = R.style.AnimationFromBottom
        // Restoring alpha here rather than in each close path keeps the dim balanced however the
        // popup ends.
        setOnDismissListener {
            activity.backgroundAlpha(1f)
        }
        binding.ivBack.setOnClickListener {
            this.dismiss()
        }
        binding.rvPaymentMethod.adapter = ShopPaymentMethodsAdapter().also {
            it.setOnItemClickListener{_,_,position ->
                it.data.forEach { item->
                    item.isSelected = false
                }
                it.data[position].isSelected = true
                it.notifyDataSetChanged()
                onSelected(it.data[position])
                dismiss()
            }
            // toMutableList copies the list but not the PaymentChannel objects, so the isSelected
            // changes made on tap are visible through the caller's paymentOptions.
            it.setNewInstance(paymentOptions.toMutableList())
        }
    }

    fun show(){
        activity.backgroundAlpha(0.6f)
        // Binding.root serves only as the window token source, and the popup sits at the screen
        // bottom regardless of that view's position.
        showAtLocation(binding.root,Gravity.BOTTOM,0,0)
    }

}
