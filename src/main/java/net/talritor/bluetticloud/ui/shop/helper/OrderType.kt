/*
 * Each order category carries its integer code in value.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class OrderType(val value: Int) {
    PROCRESS(31),
    FINISHED(30),
    CANCEL(8)
}
