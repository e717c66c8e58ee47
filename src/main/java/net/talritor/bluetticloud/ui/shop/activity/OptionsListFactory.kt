/*
 * Supplies a new empty mutable list of goods options on each call.
 */
package net.talritor.bluetticloud.ui.shop.activity

import net.talritor.bluetticloud.ui.shop.data.bean.GoodsOption

internal object OptionsListFactory : () -> ArrayList<GoodsOption> {
    override fun invoke(): ArrayList<GoodsOption> = arrayListOf()
}
