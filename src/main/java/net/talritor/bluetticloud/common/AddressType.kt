package net.talritor.bluetticloud.common

/**
 * The kind of an address; code is the value the address service stores as addressType.
 */
enum class AddressType(val code: Int) {
    RECEIVER_ADDRESS(1),
    BILLING_ADDRESS(2),
    PARTNER_CUSTOMER_ADDRESS(3)
}
