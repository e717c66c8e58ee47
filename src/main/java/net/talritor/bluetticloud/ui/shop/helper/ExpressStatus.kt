/*
 * Each shipping state carries its integer code in value.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class ExpressStatus(val value: Int) {
    SHIPMENTS(10),
    CANCEL(28),
    SIGN(29)
}
