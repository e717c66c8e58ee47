/*
 * Each payment or refund state carries its integer code in value.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class FinanceStatue(val value: Int) {
    PAYED(2),
    PARTREFUND(4),
    ALLREFUND(5),
    REFUNDING(34)
}
