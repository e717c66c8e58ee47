/*
 * Pairs an AdapterPostDetailBean with an itemType, which MultiItemEntity adapters use to choose
 * row layouts.
 */
package net.talritor.bluetticloud.ui.community_v2.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import net.talritor.bluetticloud.ui.community_v2.bean.AdapterPostDetailBean

data class DetailItemEntity(
    val data: AdapterPostDetailBean,
    override val itemType: Int
) : MultiItemEntity
