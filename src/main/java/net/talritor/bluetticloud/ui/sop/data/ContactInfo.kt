package net.talritor.bluetticloud.ui.sop.data

/**
 * 联系人
 */
data class ContactInfo(
    /**
     * 电邮联系信息
     */
    val contactEmail: List<ContactEmail> = listOf(),
    /**
     * 电话联系信息
     */
    val contactPhone: List<ContactPhone> = listOf()
)
