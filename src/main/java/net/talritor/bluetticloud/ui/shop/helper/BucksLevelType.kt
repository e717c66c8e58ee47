/*
 * Pairs bucks levels 1 to 5 with theme attribute ids, which must be resolved against a theme
 * before use as resources.
 */
package net.talritor.bluetticloud.ui.shop.helper

import androidx.annotation.AttrRes
import net.talritor.bluetticloud.R

enum class BucksLevelType(val level:Int,@AttrRes val res:Int) {
    FIRST(1, R.attr.shop_award_first_miss),
    SECOND(2, R.attr.shop_award_second_miss),
    THIRD(3, R.attr.shop_award_third_miss),
    FORTH(4, R.attr.shop_award_forth_miss),
    FIFTH(5, R.attr.shop_award_fifth_miss)
}
