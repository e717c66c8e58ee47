/*
 * Lists help sections, each pairing a numeric code with a title string and an icon resource.
 */
package net.talritor.bluetticloud.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import net.talritor.bluetticloud.R

/**
 * The codes run from 1 to 4 in declaration order.
 */
enum class WikiModule(val code: Int, @StringRes val title: Int, @DrawableRes val icon: Int) {
    HOW_TO_USE(1, R.string.how_to_use_update_text, R.mipmap.ic_how_to_use),
    PRODUCT_MANUAL(2, R.string.device_product_manual, R.mipmap.ic_product_manual),
    SCAN_TROUBLE(3, R.string.trouble_shooting, R.mipmap.ic_scan_trouble),
    COMMON_PROBLEM(4, R.string.faq, R.mipmap.ic_common_problem)
}
