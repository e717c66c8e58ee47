/*
 * Each return and refund state carries a two-digit string code in value, not an integer.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class ReturnStatus(val value: String) {
    APPLYING("10"),
    REJECT_UPDATE("21"),
    AUDIT_PASS("22"),
    WAIT_REFUND("30"),
    FAST_REFUND("31"),
    REFUND_FINISH("40"),
    REPEAL("90"),
    REFUND_CLOSE("91"),
    REJECT_REFUND("92")
}
