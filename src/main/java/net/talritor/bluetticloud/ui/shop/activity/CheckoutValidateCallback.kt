/*
 * Decides what follows a checkout validation on the goods details screen. A non-checkout call, or
 * a result that lacks a detail or carries errors, records the checkout number, puts error messages
 * on their variants and refreshes the SKU popup if it is showing. A clean checkout opens the
 * checkout screen with the selected variant and closes the popup.
 */
package net.talritor.bluetticloud.ui.shop.activity

import net.talritor.bluetticloud.ui.shop.data.bean.ShopCheckoutResult
import net.talritor.bluetticloud.utils.XToastUtils

private class CheckoutValidateCallback(
    private val isCheckout: Boolean,
    private val activity: ShopGoodsDetailsActivity,
) : (ShopCheckoutResult) -> Unit {
    override fun invoke(checkoutResult: ShopCheckoutResult) {
        if (!isCheckout || (checkoutResult.checkoutDetail?.detail == null || checkoutResult.errorDetails != null || checkoutResult.error != null)) {
            activity.checkoutNo = checkoutResult.checkoutDetail?.detail?.checkoutNo
            // Each error's message goes onto every variant whose id matches its variantId.
            checkoutResult.errorDetails?.takeIf { it.isNotEmpty() }?.let { errors ->
                errors.forEach { error ->
                    activity.goodsBean?.variantList?.forEach {
                        if (error.variantId == it.id) {
                            it.message = error.message
                        }
                    }
                }
            }?:run {
                // Reached only when errorDetails is null or empty.
                if (isCheckout) {
                    checkoutResult.error?.let { XToastUtils.showError(activity, it) }
                }
            }
            activity.skuSelectPopup?.takeIf {
                it.isShowing
            }?.let {
                activity.goodsBean?.let { goods ->
                    it.updateView(goods, activity.checkoutAddress, activity.addCartTag)
                }
            }
        } else {
            // With no selected variant, return leaves invoke and the popup stays open.
            activity.startToCheckoutActivity(mutableListOf(activity.selectedVariant ?: return))
            activity.skuSelectPopup?.dismiss()
        }
    }
}

internal fun checkoutValidateCallback(isCheckout: Boolean, activity: ShopGoodsDetailsActivity): (ShopCheckoutResult) -> Unit =
    CheckoutValidateCallback(isCheckout, activity)
