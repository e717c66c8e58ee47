/*
 * Groups email contact entries and phone contact entries into two separate mutable lists.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class ContactInfo(
    val contactEmail: MutableList<ContactEmailPhone>,
    val contactPhone: MutableList<ContactEmailPhone>
)
