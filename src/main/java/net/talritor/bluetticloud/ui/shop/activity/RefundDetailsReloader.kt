package net.talritor.bluetticloud.ui.shop.activity

/**
 * 退货详情重新加载器。
 *
 * 此类实现了一个可调用对象，用于在需要时重新加载退货详情。它保持对退货详情
 * 活动的引用，以便在必要时调用其 [refundDetails] 方法。
 *
 * @property activity 退货详情活动的引用，用于调用其 [refundDetails] 方法。
 *
 */
internal class RefundDetailsReloader(
    private val activity: ShopRefundDetailsActivity
) : () -> Unit {
    /**
     * Each call refetches refund details on the held activity. The reloader keeps that reference
     * for its whole lifetime.
     */
    override fun invoke() {
        activity.refundDetails()
    }
}
