/*
 * Pairs each bucks level from 1 to 5 with the mipmap resource id of its award picture.
 */
package net.talritor.bluetticloud.ui.shop.helper

import net.talritor.bluetticloud.R

enum class BucksLevelReachType(val level:Int,val res:Int) {
    FIRST(1, R.mipmap.shop_award_first),
    SECOND(2, R.mipmap.shop_award_second),
    THIRD(3, R.mipmap.shop_award_third),
    FORTH(4, R.mipmap.shop_award_forth),
    FIFTH(5, R.mipmap.shop_award_fifth)
}
