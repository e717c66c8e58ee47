/*
 * Holds one contact entry: a description with its phone number and email address.
 */
package net.talritor.bluetticloud.ui.service.data.bean

data class ContactEmailPhone(
    val desc: String,
    val phone: String,
    val email: String
)
