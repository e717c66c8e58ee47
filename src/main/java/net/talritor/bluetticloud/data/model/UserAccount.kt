/*
 * Mutable account record: id and userId are required, enable defaults to 0, and the other fields
 * are nullable.
 */
package net.talritor.bluetticloud.data.model

data class UserAccount(
    var id: String,
    var enable: Int = 0,
    var userId: String,
    var phone: String? = null,
    var mail: String? = null,
    var password: String? = null,
    var salt: String? = null
)
