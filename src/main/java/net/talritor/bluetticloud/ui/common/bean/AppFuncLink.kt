/*
 * Groups the link strings behind app functions; seven are required, and the last four default to
 * null when not supplied.
 */
package net.talritor.bluetticloud.ui.common.bean

data class AppFuncLink(
    /**
     * 以旧换新
     */
    val tradeIn: String,
    /**
     * 产品注册
     */
    val registerProduct: String,
    /**
     * 退款政策
     */
    val refundPolicy: String,
    /**
     * 保修延期政策
     */
    val warrantyExtension: String,
    /**
     * 保修政策
     */
    val warrantyPolicy: String,
    /**
     * 社区
     */
    val community: String,
    /**
     * 视频教程
     */
    val videos: String,

    val bluettiDesign: String? = null,

    val laaf: String? = null,
    /**
     * 年度报告
     */
    val annualReport: String? = null,

    /**
     * Referral
     */
    val referral: String? = null
)
