package net.talritor.bluetticloud.common

/**
 * The FAQ set a screen lists; code is the businessType of the FAQ category request.
 */
enum class FaqType(val code: Int) {
    STANDARD(1),
    CONTACTUS(2),
    GUIDELINES(3)
}
