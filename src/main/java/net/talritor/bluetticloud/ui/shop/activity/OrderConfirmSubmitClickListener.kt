/*
 * Handles the submit tap on the order-confirm popup. With no address it prompts the user to pick
 * one; otherwise it creates a checkout and opens the returned web URL, storing the results on
 * GoodsDetailsActivity.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.View
import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.databinding.ShopPopupOrderConfirmBinding
import net.talritor.bluetticloud.ui.common.ShowWebViewActivity
import net.talritor.lib_base.utils.toast
import net.talritor.lib_network.ApiResult

/**
 * 订单确认界面提交按钮点击监听
 */
internal class OrderConfirmSubmitClickListener(
    private val binding: ShopPopupOrderConfirmBinding,
    private val activity: GoodsDetailsActivity
) : View.OnClickListener {

    override fun onClick(view: View) {

        // A missing address stops submission: confirming the dialog opens address selection, and
        // no order is created.
        if (activity.userAddress == null) {
            // 没有添加地址信息
            val tips = activity.getString(R.string.add_shipping_address_tips)
            ShowDialogUtils.showCommonDialog(activity, tips) {
                // 地址选择页面
                activity.startSelectAddressAct()
            }
        } else {
            // 已经添加了地址信息
            activity.loadingDialog.show()
            // The request is built from the quantity, the selected variant's sid and the address
            // id, and the loading dialog stays up until a reply arrives.
            activity.shopViewModel.checkoutCreate(
                activity.purchaseQuantity,
                activity.selectedVariant.sid,
                activity.userAddress?.id ?: ""
            )
                .observe(activity) { result ->
                    activity.loadingDialog.close()
                    when (result) {
                        is ApiResult.Success -> {
                            // Calling toString on a null data or id yields the text "null", so
                            // checkoutId is always a non-null string.
                            activity.checkoutId = result.data?.id.toString()
                            activity.checkoutPopup?.dismiss()
                            activity.checkoutWebUrl = result.data?.webUrl
                            // The popup is dismissed and the URL is stored on the activity before
                            // the web view is launched through activityLauncher.
                            activity.activityLauncher.launch(
                                ShowWebViewActivity.startIntent(
                                    activity,
                                    activity.checkoutWebUrl
                                )
                            )
                        }

                        is ApiResult.Error -> {
                            // On error the exception message is only shown as a toast, and the
                            // popup stays open.
                            binding.toast(activity, result.exception.msg.toString())
                        }

                        else -> {}
                    }


                }
        }
    }
}
