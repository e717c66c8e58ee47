/*
 * Runs once after the description text is laid out. It shows the expand control, and clamps the
 * text to three lines, only when the text needs more than three.
 */
package net.talritor.bluetticloud.ui.shop.activity

import android.view.ViewTreeObserver
import androidx.core.view.isVisible

private class GoodsDescLayoutListener(
    private val activity: ShopGoodsDetailsActivity,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.binding.tvGoodsDescExpand.isVisible = activity.binding.tvGoodsDesc.lineCount > 3
        if (activity.binding.tvGoodsDesc.lineCount > 3) {
            activity.binding.tvGoodsDesc.maxLines = 3
        }
        // Removing itself stops the check from running again when the maxLines change lays the
        // view out a second time.
        activity.binding.tvGoodsDesc.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}

internal fun goodsDescLayoutListener(activity: ShopGoodsDetailsActivity): ViewTreeObserver.OnGlobalLayoutListener =
    GoodsDescLayoutListener(activity)
