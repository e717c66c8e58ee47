/*
 * Wraps a list of CreditLineBean entries in one content field.
 */
package net.talritor.bluetticloud.ui.partner.data.bean

data class CreditLine(
    val content: List<CreditLineBean>
)
