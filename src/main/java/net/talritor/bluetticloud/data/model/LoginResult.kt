/*
 * Carries the token, refresh value and ttl, all as non-null strings.
 */
package net.talritor.bluetticloud.data.model

data class LoginResult(
    val token: String,
    val refresh: String,
    val ttl: String
)
