package net.talritor.bluetticloud.ui.common.adapter

import android.content.Intent
import androidx.annotation.DrawableRes

/**
 * Setting gridNum to 1 makes the item fill a row at screen width minus margins. Any other value
 * takes one column.
 */
data class CardSettingItemBean(
    @DrawableRes
    val icon: Int = 0,
    val title: String,
    /** 点击事件跳转 */
    var intent: Intent? = null,
    /** 是否占满一行, 默认不占满 */
    val isFullSpan: Boolean = false,
    /** 标识该条目的 Key */
    val key: String? = null,
    var url: String? = null,
    /** 首页动态编排的排序序号 */
    var orderNumber: Int = 0,
    /** 布局跨度, 为 1 时占满一行 */
    val gridNum: Int = 2,
    @DrawableRes
    var tagRes: Int = 0,
    var tagUrl: String? = null,
    /** 优先于 [intent] 触发 */
    var onClicked: (() -> Any)? = null
)
