package net.talritor.bluetticloud.common

/**
 * The agreement and info pages; AgreementUrl builds each one's URL.
 */
enum class AgreementType {
    USER_AGREEMENT,
    PRIVACY_POLICY,
    CLOSE_ACCOUNT,
    PARTNER_AGREEMENT,
    AFTER_SALE_AGREEMENT,
    ABOUT_US,
    V1_USER_AGREEMENT,
    V1_PRIVACY_POLICY,
    V1_CLOSE_ACCOUNT,
    SUBSCRIBE_BRAND_PROTOCOL,
    SUBSCRIBE_PROTOCOL
}
