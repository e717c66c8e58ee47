package net.talritor.bluetticloud.ui.partner.data

/**
 * value currently equals ordinal, but reading value keeps codes stable if entries are reordered.
 */
enum class TaxExemptStatus(val value: Int) {
    PENDING(0), // 待审批
    APPROVED(1), // 审批通过
    REJECTED(2), // 审查未通过
    EXPIRED(3), // 免税已失效
}
