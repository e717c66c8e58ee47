/*
 * Turns the response of a refund repeal request into UI feedback. The loading dialog closes first.
 * Success shows a toast and reloads the details, and an error shows either a dialog or an error
 * toast.
 */
package net.talritor.bluetticloud.ui.shop.activity

import net.talritor.bluetticloud.R
import net.talritor.bluetticloud.common.ShowDialogUtils
import net.talritor.bluetticloud.utils.XToastUtils
import net.talritor.bluetticloud.widget.dialog.BluettiLoadingDialog
import net.talritor.lib_network.ApiResult

/**
 * 处理撤销申请结果的处理器。
 *
 * 该类实现了撤销申请的结果处理逻辑。它会在撤销申请完成后被调用，
 * 并根据结果更新 UI 状态、显示提示信息，并在需要时刷新退货详情。
 *
 * @property loading 一个 [BluettiLoadingDialog] 对象，用于显示加载状态。
 *                 在撤销申请完成后，该对话框会被关闭。
 * @property activity 一个 [ShopRefundDetailsActivity] 对象，表示当前退货详情页面的 Activity。
 *                 用于显示提示并刷新退货详情。
 */
internal class RepealApplyResultHandler(
    private val loading: BluettiLoadingDialog,
    private val activity: ShopRefundDetailsActivity,
) : (ApiResult<Any>) -> Unit {
    override fun invoke(it: ApiResult<Any>) {
        loading.dismiss()
        if (it is ApiResult.Success) {
            XToastUtils.showSuccess(activity, activity.getString(R.string.shop_repeal_success))
            activity.refundDetails()
        }
        if (it is ApiResult.Error) {
            when (it.exception.errCode) {
                // Only this error code shows the server message in a dialog whose callback reloads
                // the details. Any other code shows the message as a toast, which reads "null"
                // when the message is absent.
                20110238 -> {
                    // When the message is null for this code, no dialog appears and the details
                    // are not reloaded.
                    it.exception.msg?.let { msg ->
                        ShowDialogUtils.showCommonDialog(
                            activity,
                            msg
                        ) {
                            activity.refundDetails()
                        }
                    }
                }

                else -> XToastUtils.showError(activity, "${it.exception.msg}")
            }
        }
    }
}
