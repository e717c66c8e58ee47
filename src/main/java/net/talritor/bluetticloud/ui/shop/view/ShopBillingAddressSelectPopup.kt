/*
 * Bottom sheet popup that asks whether the billing address is the same as the shipping address
 * (reported as 1) or a new one (reported as 2) through onSelected. Construction builds the
 * content, preselects a radio button from isAddressSame and sets backgroundAlpha back to 1 on
 * dismiss. show() calls backgroundAlpha with 0.6 and anchors the sheet at the bottom. Every exit,
 * whether back or either option, dismisses before calling onSelected.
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
import net.talritor.bluetticloud.databinding.ShopPopupSelectBillingAddressBinding
import net.talritor.lib_base.utils.backgroundAlpha

class ShopBillingAddressSelectPopup(val activity: Activity, val isAddressSame: Boolean = true, val onSelected: ( Int) -> Unit): PopupWindow(activity) {
    var binding: ShopPopupSelectBillingAddressBinding = ShopPopupSelectBillingAddressBinding.inflate(LayoutInflater.from(activity))

    init {
        val contentView = View.inflate(activity, R.layout.shop_popup_select_billing_address, null)
        setContentView(contentView)
        // The binding is rebuilt from the view that is actually set as content, so the listeners
        // below reach the visible widgets.
        binding = ShopPopupSelectBillingAddressBinding.bind(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        animationStyle = R.style.AnimationFromBottom
        setOnDismissListener {
            backgroundAlpha(activity, 1f)
        }
        binding.ivBack.setOnClickListener {
            dismiss()
            // Back reports the preselected choice unchanged: with isAddressSame false it sends 2.
            onSelected(if (isAddressSame) 1 else 2)
        }
        binding.radioGroup.check(if (isAddressSame) R.id.rb_same_as_shipping_address else R.id.rb_new)
        binding.rbSameAsShippingAddress.setOnClickListener {
            dismiss()
            onSelected(1)
        }
        binding.rbNew.setOnClickListener {
            dismiss()
            onSelected(2)
        }
    }

    fun show(){
        backgroundAlpha(activity, 0.6f)
        showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }
}
