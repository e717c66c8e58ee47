/*
 * Each fulfillment state carries its integer code in value.
 */
package net.talritor.bluetticloud.ui.shop.helper

enum class FulfillmentStatus(val value: Int) {
    UNSHIPMENTS(6),
    SHIPMENTS(10),
    PARTSHIPMENTS(25),
    ALLSIGN(61)
}
