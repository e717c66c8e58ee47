/*
 * Wraps one PartnerBankCardVo under bankCardVO, gaining data-class equality and copy.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class PartnerBankCardBean(
    val bankCardVO: PartnerBankCardVo
)
