/*
 * Builds a coroutine block, exposed through goodsDetailsErrorBlock, that waits two seconds and
 * then finishes the goods details activity.
 */
package net.talritor.bluetticloud.ui.shop.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Command: wait 2 seconds and then finish the Activity.
 */
private class FinishAfterDelay(private val activity: ShopGoodsDetailsActivity) {
    suspend operator fun invoke() {
        delay(2000)
        activity.finish()
    }
}

internal fun goodsDetailsErrorBlock(activity: ShopGoodsDetailsActivity): suspend CoroutineScope.() -> Unit =
    { FinishAfterDelay(activity)() }
