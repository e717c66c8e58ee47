package net.talritor.bluetticloud.ui.shop.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 优惠推介活动信息
 */
@Parcelize
data class ShopReferralActivityInfo(
    // 可用分销券数量
    val couponStack:Int=0,
    // 总让利金额
    val discounts:Int,

    // 生效结束时间
    val effectiveEnd:String,
    // 生效开始时间
    val effectiveStart:String,

    // 活动Id
    val id:String,
    // 活动名称
    val name:String?,

    // 活动介绍
    val programIntroduction:String?,
    // 活动介绍（html格式）
    val programIntroductionHtml:String?,

    // 是否上架
    val putAway:Int=1,

    // 规则详情
    val ruleDescription:String?,
    // 规则详情（html格式）
    val ruleInstructionsHtml:String?,

    // 店铺Id
    val shopId:String?,

    val shopName:String?,

    val status:String?,
    val url:String?
) : Parcelable
