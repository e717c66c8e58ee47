/*
 * Groups orders by stage, each constant carrying the integer code exposed as value.
 */
package net.talritor.bluetticloud.ui.partner.data

enum class PartnerOrderGroup(val value: Int) {
    TO_TAKE(1), // 待提货
    SERVING(2), // 待服务
    COMPLETED(3) // 已完成
}
