/*
 * Bottom sheet checkout popup that lists payment channels, shows the total and the billing
 * address, and passes the chosen channel to onComplete. The selection lives in the isSelected
 * flags of the paymentOptions items. List taps and updatePaymentAttr write these flags, and the
 * pay button reads them. The caller fills in the amount and address with the update methods, then
 * calls show(), which calls backgroundAlpha with 0.6 until dismissal. Tapping the billing address
 * dismisses the sheet before calling onBillingAddressClick.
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
import net.talritor.bluetticloud.databinding.ShopPopupCheckoutBinding
import net.talritor.bluetticloud.ui.common.bean.PaymentChannel
import net.talritor.bluetticloud.ui.settings.bean.UserAddressBean
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.lib_base.utils.backgroundAlpha

import unnamed.AnalyticsUtils

class ShopCheckoutPopup(
    val activity: Activity,
    val paymentOptions: MutableList<PaymentChannel>,
    onBillingAddressClick: () -> Unit,
    onComplete: (PaymentChannel) -> Unit,
) : PopupWindow(activity) {
    private var paymentMethodId: String? = null

    /**
     * The adapter is created on first access, at the end of init. Its items are the same objects
     * as in paymentOptions, so flags set here are the ones btnPay checks.
     */
    private val paymentMethodsAdapter: ShopPaymentMethodsAdapter by lazy {
        ShopPaymentMethodsAdapter().apply {
            // A tap clears every flag and then sets the tapped one, leaving exactly that channel
            // selected.
            setOnItemClickListener { _, _, position ->
                data.forEach { it.isSelected = false }
                data[position].isSelected = true
                notifyDataSetChanged()
            }
            setNewInstance(paymentOptions)
        }
    }
    var binding: ShopPopupCheckoutBinding = ShopPopupCheckoutBinding.inflate(LayoutInflater.from(activity))

    init {
        val contentView = View.inflate(activity, R.layout.shop_popup_checkout, null)
        setContentView(contentView)
        binding = ShopPopupCheckoutBinding.bind(contentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))//点击外部popuWindow消失
        animationStyle = R.style.AnimationFromBottom
        setOnDismissListener {
            backgroundAlpha(activity, 1f)
        }
        binding.ivClose.setOnClickListener {
            AnalyticsUtils.logEvent("click_checkout_close")
            dismiss()
        }
        binding.tvBillingAddress.setOnClickListener {
            dismiss()
            onBillingAddressClick()
        }
        binding.btnPay.setOnClickListener {
            // Paying requires a selected channel. If none is selected, a toast asks for one and
            // the popup stays open. Otherwise onComplete runs first, then the analytics event is
            // logged and the popup is dismissed.
            val selectedChannel = paymentOptions.firstOrNull { it.isSelected }
            if (selectedChannel != null) {
                onComplete(selectedChannel)
                AnalyticsUtils.logEvent("click_checkout_now") {}
                dismiss()
            } else {
                XToastUtils.show(activity, activity.getString(R.string.shop_select_payment_attr_require_tips))
            }
        }
        binding.rvPaymentMethod.adapter = paymentMethodsAdapter
    }

    /**
     * @param amountFormat: 总金额字符串, 例如： "$552.00 USD"
     */
    fun updatePaymentAmount(amountFormat: String, chargeTax: Int? = null) {
        binding.tvPaymentAmount.text = amountFormat
    }

    fun updatePaymentAttr(paymentAttr: PaymentChannel) {
        // The selection moves to the option with the same abilityId, and only that object is
        // flagged. If no option matches, the current flags are kept. Example: with options A and B
        // and A selected, passing B's id leaves only B selected.
        paymentMethodId = paymentAttr.abilityId
        paymentOptions.find { it.abilityId == paymentAttr.abilityId }?.let { match ->
            paymentOptions.forEach { it.isSelected = it === match }
        }
        paymentMethodsAdapter.notifyDataSetChanged()
    }

    fun updateBillAddress(address: UserAddressBean?) {
        if (address != null) {
            // The first formatted line from addressFormatMap is preferred, with addressFormat used
            // when the map or that line is null. With no address, a default option label is shown
            // instead.
            binding.tvBillingAddress.text = address.addressFormatMap?.addressFormat1 ?: address.addressFormat
        } else {
            binding.tvBillingAddress.text = activity.getString(R.string.shop_billing_address_option1)
        }
    }

    fun show(){
        backgroundAlpha(activity, 0.6f)
        showAtLocation(binding.root, Gravity.BOTTOM, 0, 0)
    }
}
